/*
 * Checks how the mod grows a maze by placing structure templates, with its chances read from a
 * JSON config in a temporary game directory. Each test places direction blocks, walls and players
 * around START on a fresh server, ticks it, then inspects level.placedTemplates (id, position and
 * rotation of each placed template) and the blocks left behind. The config has to be written
 * before a procedure rolls, because with no file nothing is placed and no clearing is queued.
 */
package net.mcreator.infinimaze;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.mcreator.infinimaze.init.InfiniMazeModBlocks;
import net.mcreator.infinimaze.init.InfiniMazeModMobEffects;
import net.mcreator.infinimaze.procedures.ForwardStructureStartProcedure;
import net.mcreator.infinimaze.procedures.SpawnsProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.registries.DeferredBlock;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MazeGenerationTest {
	/**
	 * Every origin, passage and player position below is measured from this block, where the
	 * direction blocks sit.
	 */
	private static final BlockPos START = new BlockPos(0, 64, 0);
	/**
	 * JUnit gives each test a new empty folder, so one test's config file cannot reach another
	 * test.
	 */
	@TempDir
	Path gameDir;
	private MinecraftServer server;
	private ServerLevel level;

	@BeforeEach
	void startServer() {
		// Points the game directory at the temporary folder before the server starts.
		System.setProperty("fml.gameDir", gameDir.toString());
		server = ModLoader.startServer();
		level = server.overworld();
	}

	private void writeConfig(double maze, double glitch, double special) throws IOException {
		Files.createDirectories(gameDir.resolve("config"));
		// The chances are printed as Java doubles, so writeConfig(1, 1, 0) writes 1.0, 1.0 and
		// 0.0; maze_world_spawn is always false.
		Files.writeString(gameDir.resolve("config/amazingmaze.json"),
				"{\"maze_world_spawn\": false, \"maze_spawn_chance\": " + maze + ", \"glitch_spawn_chance\": " + glitch + ", \"special_structure_spawn\": " + special + "}");
	}

	private ServerPlayer playerAt(double x, double y, double z) {
		ServerPlayer player = new ServerPlayer(level);
		player.setPos(x, y, z);
		level.addFreshEntity(player);
		return player;
	}

	/**
	 * The supplier always answers true, telling each tick it has time left.
	 */
	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer(() -> true);
	}

	private void set(BlockPos pos, DeferredBlock<Block> block) {
		level.setBlock(pos, block.get().defaultBlockState(), 3);
	}

	/**
	 * The 3 wide, 10 high, 2 deep passage beside the start, from its x, z offsets.
	 */
	private static List<BlockPos> passage(int[] xs, int[] zs) {
		// Pairs every x with every z, and y runs from 2 to 11 above START, so three xs and two zs
		// give 3 × 2 × 10 = 60 blocks.
		List<BlockPos> blocks = new ArrayList<>();
		for (int x : xs)
			for (int z : zs)
				for (int y = 2; y <= 11; y++)
					blocks.add(START.offset(x, y, z));
		return blocks;
	}

	private boolean allAir(List<BlockPos> blocks) {
		// An empty list counts as all air.
		return blocks.stream().allMatch(pos -> level.getBlockState(pos).isAir());
	}

	@Test
	void eachDirectionBlockGrowsTheMazeOnItsSide() throws IOException {
		// Holds a direction block, the origin its segment must be placed at, and the passage it
		// must clear.
		record Side(DeferredBlock<Block> block, BlockPos origin, List<BlockPos> passage) {
		}
		int[] across = {-1, 0, 1};
		// Forward's passage lies toward +z and Backward's toward -z, Left's toward +x and Right's
		// toward -x. Every segment is expected at COUNTERCLOCKWISE_90, for example Forward's at
		// (-19, 64, 40).
		for (Side side : List.of(new Side(InfiniMazeModBlocks.FORWARD, START.offset(-19, 0, 40), passage(across, new int[]{1, 2})),
				new Side(InfiniMazeModBlocks.BACKWARD, START.offset(-19, 0, -2), passage(across, new int[]{-2, -1})),
				new Side(InfiniMazeModBlocks.LEFT_STRUCTURE_START, START.offset(2, 0, 19), passage(new int[]{1, 2}, across)),
				new Side(InfiniMazeModBlocks.RIGHT, START.offset(-40, 0, 19), passage(new int[]{-2, -1}, across)))) {
			// Each side gets a new server and level, so the first check that nothing is placed
			// does not see the previous side's template.
			startServer();
			// Maze and glitch chances of 1 make every roll mazeglitch, as the pool test also
			// expects, so the exact list can be compared.
			writeConfig(1, 1, 0);
			// Walls fill the passage and the block two above START, so the test can see which
			// blocks the segment clears.
			side.passage().forEach(pos -> set(pos, InfiniMazeModBlocks.MAZE_WALL));
			set(START.offset(0, 2, 0), InfiniMazeModBlocks.MAZE_WALL);
			set(START, side.block());
			// The player stands in block (1, 64, 0), next to the direction block.
			playerAt(1.5, 64, 0.5);
			// No segment appears in the first 19 ticks. The 20th tick must place exactly one.
			tick(19);
			assertTrue(level.placedTemplates.isEmpty());
			tick(1);
			assertEquals(List.of(new ServerLevel.PlacedTemplate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazeglitch"), side.origin(), Rotation.COUNTERCLOCKWISE_90)), level.placedTemplates,
					side.block().getId().toString());
			// Right after placing, the direction block and the wall above it are gone, but the
			// passage still stands. Its clearing comes within the next ten ticks.
			assertTrue(level.getBlockState(START).isAir());
			assertTrue(level.getBlockState(START.offset(0, 2, 0)).isAir());
			assertTrue(side.passage().stream().noneMatch(pos -> level.getBlockState(pos).isAir()));
			tick(10);
			assertTrue(allAir(side.passage()), side.block().getId().toString());
		}
	}

	@Test
	void theSEffectOpensASegmentOnEachSideOfThePlayer() throws IOException {
		writeConfig(1, 1, 0);
		ServerPlayer player = playerAt(0.5, 64, 0.5);
		// Adding the effect, with no tick, should place four segments at the same origins the
		// direction blocks use.
		player.addEffect(new MobEffectInstance(InfiniMazeModMobEffects.S, 200));
		assertEquals(Set.of(START.offset(2, 0, 19), START.offset(-19, 0, 40), START.offset(-40, 0, 19), START.offset(-19, 0, -2)),
				level.placedTemplates.stream().map(ServerLevel.PlacedTemplate::pos).collect(Collectors.toSet()));
		// The set would hide a segment placed twice; the size check does not.
		assertEquals(4, level.placedTemplates.size());
	}

	@Test
	void aSegmentIsPlacedOnlyWithAPlayerNearAndNothingAtTheOrigin() throws IOException {
		writeConfig(1, 1, 0);
		BlockPos origin = START.offset(-19, 0, 40);
		set(START.offset(0, 2, 0), InfiniMazeModBlocks.MAZE_WALL);
		set(START, InfiniMazeModBlocks.FORWARD);
		// The player is four blocks east of START. Twenty ticks here place nothing and keep the
		// Forward block, so this distance counts as not near.
		ServerPlayer player = playerAt(4.5, 64, 0.5);
		tick(20);
		assertTrue(level.placedTemplates.isEmpty());
		assertTrue(level.getBlockState(START).is(InfiniMazeModBlocks.FORWARD.get()));

		set(origin, InfiniMazeModBlocks.MAZE_WALL);
		player.setPos(1.5, 64, 0.5);
		tick(20);
		assertTrue(level.placedTemplates.isEmpty());
		assertTrue(level.getBlockState(START).is(InfiniMazeModBlocks.FORWARD.get()));
		assertTrue(level.getBlockState(START.offset(0, 2, 0)).isAir());

		// Once the origin is air again, the next 20 ticks place one segment and remove the
		// direction block.
		level.setBlock(origin, Blocks.AIR.defaultBlockState(), 3);
		tick(20);
		assertEquals(1, level.placedTemplates.size());
		assertTrue(level.getBlockState(START).isAir());
	}

	@Test
	void thePoolsFollowTheConfigsChances() throws IOException {
		Set<String> mazes = Set.of("maze1", "maze2", "maze3", "maze4", "maze5", "maze6", "maze7", "maze8", "maze9", "maze10", "maze11", "maze12", "maze13", "maze14", "mazeset1");
		Set<String> rooms = Set.of("mazecafe", "mazebed", "mazechest", "mazecitadel", "mazeempty", "mazefarm", "mazefnt", "mazelib", "mazepillars", "mazepetplace", "mazepyramid", "mazeroadway");
		Set<String> specials = Set.of("mazewaterpark", "mazecoralreef", "mazeend");
		// A config's chances, and the set every Forward roll under them must draw from.
		record Pool(double maze, double glitch, double special, Set<String> templates) {
		}
		playerAt(1.5, 64, 0.5);
		writeConfig(1, 0, 0);
		// Every maze roll on every side places a template of its own, so all of the pool shows up.
		Map<BlockPos, Set<String>> everyMazeOnEachSide = Map.of(START.offset(2, 0, 19), mazes, START.offset(-19, 0, 40), mazes, START.offset(-40, 0, 19), mazes, START.offset(-19, 0, -2), mazes);
		Map<BlockPos, Set<String>> placedOnEachSide = Map.of();
		// placedTemplates is not cleared in this loop, so each grouping covers all runs so far.
		// The loop stops once all 15 maze templates have appeared at each of the four origins, or
		// after 1000 runs.
		for (int run = 0; run < 1000 && !placedOnEachSide.equals(everyMazeOnEachSide); run++) {
			SpawnsProcedure.execute(level, 0, 64, 0);
			placedOnEachSide = level.placedTemplates.stream().collect(Collectors.groupingBy(ServerLevel.PlacedTemplate::pos, Collectors.mapping(placed -> placed.id().getPath(), Collectors.toSet())));
		}
		assertEquals(everyMazeOnEachSide, placedOnEachSide);
		// With maze 1, a special chance of 1 changes nothing, and a glitch chance of 1 makes every
		// roll mazeglitch. With maze 0, glitch alone gives the room pool and special alone gives
		// the special pool.
		for (Pool pool : List.of(new Pool(1, 0, 1, mazes), new Pool(1, 1, 0, Set.of("mazeglitch")), new Pool(0, 1, 0, rooms), new Pool(0, 0, 1, specials))) {
			writeConfig(pool.maze(), pool.glitch(), pool.special());
			for (int roll = 0; roll < 20; roll++) {
				// Clearing first makes index 0 this roll's template. If a roll places nothing,
				// get(0) throws and the test fails.
				level.placedTemplates.clear();
				ForwardStructureStartProcedure.execute(level, 0, 64, 0);
				String placed = level.placedTemplates.get(0).id().getPath();
				assertTrue(pool.templates().contains(placed), placed);
			}
		}
	}

	@Test
	void aMissingConfigPlacesNothingAndQueuesNoClearing() throws IOException {
		Files.deleteIfExists(gameDir.resolve("config/amazingmaze.json"));
		List<BlockPos> passage = passage(new int[]{-1, 0, 1}, new int[]{1, 2});
		passage.forEach(pos -> set(pos, InfiniMazeModBlocks.MAZE_WALL));
		set(START, InfiniMazeModBlocks.MAZE_WALL);
		playerAt(1.5, 64, 0.5);
		ForwardStructureStartProcedure.execute(level, 0, 64, 0);
		// Ten ticks cleared the passage in the first test, so a passage still standing now means
		// no clearing was queued.
		tick(10);
		assertTrue(level.placedTemplates.isEmpty());
		assertTrue(level.getBlockState(START).is(InfiniMazeModBlocks.MAZE_WALL.get()));
		assertTrue(passage.stream().noneMatch(pos -> level.getBlockState(pos).isAir()));
	}
}
