/*
 * Registers the item side of the mod: a block item for each of fourteen blocks, plus the
 * standalone maze dimension item and four mining focus items. Block items borrow their block's
 * registry path, so each shares its block's name under infini_maze. MAZE_DIMENSION_PORTAL gets no
 * item here.
 */
package net.mcreator.infinimaze.init;

import net.mcreator.infinimaze.item.AdvancedMiningFocusItem;
import net.mcreator.infinimaze.item.BasicMiningFocusItem;
import net.mcreator.infinimaze.item.IntermediateMiningFocusItem;
import net.mcreator.infinimaze.item.MazeDimensionItem;
import net.mcreator.infinimaze.item.SuperiorMiningFocusItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class InfiniMazeModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("infini_maze");
	/**
	 * Static fields initialise top to bottom, so entries join REGISTRY in declaration order, with
	 * each mining focus placed right after its evolver tier.
	 */
	public static final DeferredItem<Item> LEFT_STRUCTURE_START = block(InfiniMazeModBlocks.LEFT_STRUCTURE_START);
	public static final DeferredItem<Item> FORWARD = block(InfiniMazeModBlocks.FORWARD);
	public static final DeferredItem<Item> RIGHT = block(InfiniMazeModBlocks.RIGHT);
	public static final DeferredItem<Item> BACKWARD = block(InfiniMazeModBlocks.BACKWARD);
	/**
	 * Unlike its neighbours, this item is not tied to a block, and its own class constructs it.
	 */
	public static final DeferredItem<Item> MAZE_DIMENSION = REGISTRY.register("maze_dimension", MazeDimensionItem::new);
	public static final DeferredItem<Item> MAZE_WALL = block(InfiniMazeModBlocks.MAZE_WALL);
	public static final DeferredItem<Item> MAZE_FLOOR = block(InfiniMazeModBlocks.MAZE_FLOOR);
	public static final DeferredItem<Item> MAZE_WALL_LIGHT = block(InfiniMazeModBlocks.MAZE_WALL_LIGHT);
	public static final DeferredItem<Item> CUBE_OF_DARKNESS = block(InfiniMazeModBlocks.CUBE_OF_DARKNESS);
	public static final DeferredItem<Item> MAZE_PORTAL_FRAME = block(InfiniMazeModBlocks.MAZE_PORTAL_FRAME);
	public static final DeferredItem<Item> BASIC_ATOMIC_EVOLVER = block(InfiniMazeModBlocks.BASIC_ATOMIC_EVOLVER);
	public static final DeferredItem<Item> BASIC_MINING_FOCUS = REGISTRY.register("basic_mining_focus", BasicMiningFocusItem::new);
	public static final DeferredItem<Item> INTERMEDIATE_ATOMIC_EVOLVER = block(InfiniMazeModBlocks.INTERMEDIATE_ATOMIC_EVOLVER);
	public static final DeferredItem<Item> INTERMEDIATE_MINING_FOCUS = REGISTRY.register("intermediate_mining_focus", IntermediateMiningFocusItem::new);
	public static final DeferredItem<Item> ADVANCED_ATOMIC_EVOLVER = block(InfiniMazeModBlocks.ADVANCED_ATOMIC_EVOLVER);
	public static final DeferredItem<Item> ADVANCED_MINING_FOCUS = REGISTRY.register("advanced_mining_focus", AdvancedMiningFocusItem::new);
	public static final DeferredItem<Item> SUPERIOR_ATOMIC_EVOLVER = block(InfiniMazeModBlocks.SUPERIOR_ATOMIC_EVOLVER);
	public static final DeferredItem<Item> SUPERIOR_MINING_FOCUS = REGISTRY.register("superior_mining_focus", SuperiorMiningFocusItem::new);
	public static final DeferredItem<Item> DISTINGUISHED_ATOMIC_EVOLVER = block(InfiniMazeModBlocks.DISTINGUISHED_ATOMIC_EVOLVER);

	/**
	 * Builds a plain block item with default properties. The name comes from getId(), which is
	 * known before registration, so the MAZE_WALL holder gives the path maze_wall and the item
	 * infini_maze:maze_wall. block.get() stays inside the supplier because items are created after
	 * blocks are bound.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
