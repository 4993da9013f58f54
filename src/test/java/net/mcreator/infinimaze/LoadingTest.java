/*
 * Checks what loading the mod leaves behind on a server started once for the whole class. It
 * covers the ids in each registry, the strength, light and opacity the maze blocks report, the
 * default config that common setup writes, and the contents of the creative tabs. The ids helper
 * narrows a registry to the infini_maze namespace and keeps only the paths, so each registry check
 * compares plain id sets and fails on missing entries as well as extra ones.
 */
package net.mcreator.infinimaze;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.mcreator.infinimaze.init.InfiniMazeModBlocks;
import net.mcreator.infinimaze.init.InfiniMazeModItems;
import net.mcreator.infinimaze.init.InfiniMazeModTabs;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadingTest {
	/**
	 * The tests only read it, so the single start in load serves them all.
	 */
	private static ServerLevel overworld;

	@BeforeAll
	static void load() {
		overworld = ModLoader.startServer().overworld();
	}

	private static Set<String> ids(Registry<?> registry) {
		// For example, infini_maze:forward becomes forward, while any minecraft id is dropped.
		return registry.keySet().stream().filter(id -> id.getNamespace().equals("infini_maze")).map(ResourceLocation::getPath).collect(Collectors.toSet());
	}

	@Test
	void everythingIsRegisteredUnderTheModsIds() {
		// There are fifteen blocks: four direction starters, the portal, five maze blocks and five
		// evolvers.
		Set<String> blocks = Set.of("left_structure_start", "forward", "right", "backward", "maze_dimension_portal", "maze_wall", "maze_floor", "maze_wall_light", "cube_of_darkness", "maze_portal_frame",
				"basic_atomic_evolver", "intermediate_atomic_evolver", "advanced_atomic_evolver", "superior_atomic_evolver", "distinguished_atomic_evolver");
		assertEquals(blocks, ids(BuiltInRegistries.BLOCK));
		// Every block except the portal has an item. The maze_dimension item and four mining foci,
		// basic to superior, are added to make 19 items.
		Set<String> items = blocks.stream().filter(id -> !id.equals("maze_dimension_portal")).collect(Collectors.toCollection(HashSet::new));
		items.addAll(Set.of("maze_dimension", "basic_mining_focus", "intermediate_mining_focus", "advanced_mining_focus", "superior_mining_focus"));
		assertEquals(items, ids(BuiltInRegistries.ITEM));
		// There is one block entity type per evolver tier; the menu, effect, sound and tab
		// registries each hold a single mod id.
		assertEquals(Set.of("basic_atomic_evolver", "intermediate_atomic_evolver", "advanced_atomic_evolver", "superior_atomic_evolver", "distinguished_atomic_evolver"), ids(BuiltInRegistries.BLOCK_ENTITY_TYPE));
		assertEquals(Set.of("minergui"), ids(BuiltInRegistries.MENU));
		assertEquals(Set.of("s"), ids(BuiltInRegistries.MOB_EFFECT));
		assertEquals(Set.of("hum"), ids(BuiltInRegistries.SOUND_EVENT));
		assertEquals(Set.of("maze_map"), ids(BuiltInRegistries.CREATIVE_MODE_TAB));
		// The forward block's item form must be the registered FORWARD item, so the block and its
		// item are linked.
		assertEquals(InfiniMazeModItems.FORWARD.get(), InfiniMazeModBlocks.FORWARD.get().asItem());
	}

	@Test
	void mazeBlocksReadAsTheirConstructorsSetThem() {
		BlockPos pos = BlockPos.containing(0, 64, 0);
		// A destroy speed of -1 is Minecraft's mark for an unbreakable block; the block id serves
		// as the failure message.
		for (DeferredBlock<Block> unbreakable : List.of(InfiniMazeModBlocks.MAZE_WALL, InfiniMazeModBlocks.MAZE_FLOOR, InfiniMazeModBlocks.MAZE_WALL_LIGHT, InfiniMazeModBlocks.CUBE_OF_DARKNESS))
			assertEquals(-1f, unbreakable.get().defaultBlockState().getDestroySpeed(overworld, pos), unbreakable.getId().toString());
		// The portal frame has strength 3, the same value AtomicEvolverBlock uses, so it can be
		// mined.
		assertEquals(3f, InfiniMazeModBlocks.MAZE_PORTAL_FRAME.get().defaultBlockState().getDestroySpeed(overworld, pos));
		// The floor gives a faint light level of 1; the wall light gives 13.
		assertEquals(1, InfiniMazeModBlocks.MAZE_FLOOR.get().defaultBlockState().getLightEmission());
		assertEquals(13, InfiniMazeModBlocks.MAZE_WALL_LIGHT.get().defaultBlockState().getLightEmission());
		for (DeferredBlock<Block> block : List.of(InfiniMazeModBlocks.MAZE_WALL, InfiniMazeModBlocks.MAZE_FLOOR, InfiniMazeModBlocks.MAZE_WALL_LIGHT, InfiniMazeModBlocks.CUBE_OF_DARKNESS,
				InfiniMazeModBlocks.MAZE_PORTAL_FRAME)) {
			BlockState state = block.get().defaultBlockState();
			// A light block value of 15 means the block stops all light from passing through it.
			assertEquals(15, state.getLightBlock(overworld, pos), block.getId().toString());
		}
	}

	@Test
	void commonSetupWritesTheDefaultConfigOnlyWhereNoneIs(@TempDir Path gameDir) throws IOException {
		// Points the game directory at a fresh temporary folder, so the first setup event finds no
		// config there.
		System.setProperty("fml.gameDir", gameDir.toString());
		Path config = gameDir.resolve("config/amazingmaze.json");
		// The first setup writes the default file, which must hold exactly these four keys.
		ModLoader.postEvent(new FMLCommonSetupEvent());
		JsonObject written = JsonParser.parseString(Files.readString(config)).getAsJsonObject();
		assertEquals(false, written.get("maze_world_spawn").getAsBoolean());
		assertEquals(0.8, written.get("maze_spawn_chance").getAsDouble());
		assertEquals(0.05, written.get("glitch_spawn_chance").getAsDouble());
		assertEquals(0.05, written.get("special_structure_spawn").getAsDouble());
		assertEquals(4, written.size());
		// Overwrites the file with a one-key config. A second setup must leave it unchanged byte
		// for byte, so an existing config is neither replaced nor filled in with the missing
		// defaults.
		Files.writeString(config, "{\"maze_spawn_chance\": 0.3}");
		ModLoader.postEvent(new FMLCommonSetupEvent());
		assertEquals("{\"maze_spawn_chance\": 0.3}", Files.readString(config));
	}

	@Test
	void creativeTabsListTheModsItems() throws IOException {
		// The maze_map tab must list 18 items in this order: the four direction starters, the maze
		// blocks and the frame, then each evolver tier followed by its mining focus, with the
		// distinguished evolver last and without a focus.
		List<Item> mazeMap = InfiniMazeModTabs.MAZE_MAP.get().getDisplayItems().stream().map(ItemStack::getItem).toList();
		assertEquals(List.of(InfiniMazeModItems.LEFT_STRUCTURE_START.get(), InfiniMazeModItems.FORWARD.get(), InfiniMazeModItems.RIGHT.get(), InfiniMazeModItems.BACKWARD.get(),
				InfiniMazeModItems.MAZE_WALL.get(), InfiniMazeModItems.MAZE_FLOOR.get(), InfiniMazeModItems.MAZE_WALL_LIGHT.get(), InfiniMazeModItems.CUBE_OF_DARKNESS.get(),
				InfiniMazeModItems.MAZE_PORTAL_FRAME.get(), InfiniMazeModItems.BASIC_ATOMIC_EVOLVER.get(), InfiniMazeModItems.BASIC_MINING_FOCUS.get(),
				InfiniMazeModItems.INTERMEDIATE_ATOMIC_EVOLVER.get(), InfiniMazeModItems.INTERMEDIATE_MINING_FOCUS.get(), InfiniMazeModItems.ADVANCED_ATOMIC_EVOLVER.get(),
				InfiniMazeModItems.ADVANCED_MINING_FOCUS.get(), InfiniMazeModItems.SUPERIOR_ATOMIC_EVOLVER.get(), InfiniMazeModItems.SUPERIOR_MINING_FOCUS.get(),
				InfiniMazeModItems.DISTINGUISHED_ATOMIC_EVOLVER.get()), mazeMap);
		// The tab's title string must appear as a key in the bundled English language file.
		JsonObject english = JsonParser.parseString(new String(LoadingTest.class.getResourceAsStream("/assets/infini_maze/lang/en_us.json").readAllBytes())).getAsJsonObject();
		assertTrue(english.has(InfiniMazeModTabs.MAZE_MAP.get().getDisplayName().getString()));
		// The tools and utilities tab must hold exactly one item, maze_dimension.
		List<Item> tools = BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.TOOLS_AND_UTILITIES.location()).getDisplayItems().stream().map(ItemStack::getItem).toList();
		assertEquals(List.of(InfiniMazeModItems.MAZE_DIMENSION.get()), tools);
	}
}
