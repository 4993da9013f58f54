/*
 * Builds the mod's own creative tab and adds one item to a vanilla tab. The maze_map tab is
 * registered lazily through REGISTRY. Its icon and item list call get() on block and item holders
 * only when the game builds the tab, so those holders must be registered by then. Separately, the
 * listener below puts MAZE_DIMENSION into the tools and utilities tab each time that tab's
 * contents are built.
 */
package net.mcreator.infinimaze.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * BuildCreativeModeTabContentsEvent fires on the mod bus, so the listener must subscribe there to
 * be called.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class InfiniMazeModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "infini_maze");
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAZE_MAP = REGISTRY.register("maze_map",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.infini_maze.maze_map")).icon(() -> new ItemStack(InfiniMazeModBlocks.MAZE_PORTAL_FRAME.get())).displayItems((parameters, tabData) -> {
				tabData.accept(InfiniMazeModBlocks.LEFT_STRUCTURE_START.get().asItem());
				tabData.accept(InfiniMazeModBlocks.FORWARD.get().asItem());
				tabData.accept(InfiniMazeModBlocks.RIGHT.get().asItem());
				tabData.accept(InfiniMazeModBlocks.BACKWARD.get().asItem());
				tabData.accept(InfiniMazeModBlocks.MAZE_WALL.get().asItem());
				tabData.accept(InfiniMazeModBlocks.MAZE_FLOOR.get().asItem());
				tabData.accept(InfiniMazeModBlocks.MAZE_WALL_LIGHT.get().asItem());
				tabData.accept(InfiniMazeModBlocks.CUBE_OF_DARKNESS.get().asItem());
				tabData.accept(InfiniMazeModBlocks.MAZE_PORTAL_FRAME.get().asItem());
				tabData.accept(InfiniMazeModBlocks.BASIC_ATOMIC_EVOLVER.get().asItem());
				// Each atomic evolver tier is followed by the mining focus of the same tier; the
				// distinguished evolver at the end has no focus after it.
				tabData.accept(InfiniMazeModItems.BASIC_MINING_FOCUS.get());
				tabData.accept(InfiniMazeModBlocks.INTERMEDIATE_ATOMIC_EVOLVER.get().asItem());
				tabData.accept(InfiniMazeModItems.INTERMEDIATE_MINING_FOCUS.get());
				tabData.accept(InfiniMazeModBlocks.ADVANCED_ATOMIC_EVOLVER.get().asItem());
				tabData.accept(InfiniMazeModItems.ADVANCED_MINING_FOCUS.get());
				tabData.accept(InfiniMazeModBlocks.SUPERIOR_ATOMIC_EVOLVER.get().asItem());
				tabData.accept(InfiniMazeModItems.SUPERIOR_MINING_FOCUS.get());
				tabData.accept(InfiniMazeModBlocks.DISTINGUISHED_ATOMIC_EVOLVER.get().asItem());
			}).withSearchBar().build());

	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// The event fires once per tab, so this check leaves every tab except tools and utilities
		// unchanged.
		if (tabData.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
			tabData.accept(InfiniMazeModItems.MAZE_DIMENSION.get());
		}
	}
}
