/*
 * Declares the fifteen blocks of the infini_maze namespace in one deferred registry: maze pieces,
 * portal blocks and five tiers of atomic evolver. Each field holds a supplier rather than a block,
 * and the block is only constructed when the registry fires. Other registration classes read these
 * holders to build the matching items and block entity types.
 */
package net.mcreator.infinimaze.init;

import net.mcreator.infinimaze.block.AdvancedAtomicEvolverBlock;
import net.mcreator.infinimaze.block.BackwardBlock;
import net.mcreator.infinimaze.block.BasicAtomicEvolverBlock;
import net.mcreator.infinimaze.block.CubeOfDarknessBlock;
import net.mcreator.infinimaze.block.DistinguishedAtomicEvolverBlock;
import net.mcreator.infinimaze.block.ForwardBlock;
import net.mcreator.infinimaze.block.IntermediateAtomicEvolverBlock;
import net.mcreator.infinimaze.block.LeftStructureStartBlock;
import net.mcreator.infinimaze.block.MazeDimensionPortalBlock;
import net.mcreator.infinimaze.block.MazeFloorBlock;
import net.mcreator.infinimaze.block.MazePortalFrameBlock;
import net.mcreator.infinimaze.block.MazeWallBlock;
import net.mcreator.infinimaze.block.MazeWallLightBlock;
import net.mcreator.infinimaze.block.RightBlock;
import net.mcreator.infinimaze.block.SuperiorAtomicEvolverBlock;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class InfiniMazeModBlocks {
	/**
	 * createBlocks gives a block-specific register whose holders are DeferredBlock.
	 * InfiniMazeModItems and InfiniMazeModBlockEntities accept them as DeferredHolder<Block,
	 * Block>.
	 */
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("infini_maze");
	/**
	 * The constructor reference is stored and run only at registration time. Calling get() on any
	 * holder here before then fails because it is not yet bound.
	 */
	public static final DeferredBlock<Block> LEFT_STRUCTURE_START = REGISTRY.register("left_structure_start", LeftStructureStartBlock::new);
	public static final DeferredBlock<Block> FORWARD = REGISTRY.register("forward", ForwardBlock::new);
	public static final DeferredBlock<Block> RIGHT = REGISTRY.register("right", RightBlock::new);
	public static final DeferredBlock<Block> BACKWARD = REGISTRY.register("backward", BackwardBlock::new);
	public static final DeferredBlock<Block> MAZE_DIMENSION_PORTAL = REGISTRY.register("maze_dimension_portal", MazeDimensionPortalBlock::new);
	public static final DeferredBlock<Block> MAZE_WALL = REGISTRY.register("maze_wall", MazeWallBlock::new);
	public static final DeferredBlock<Block> MAZE_FLOOR = REGISTRY.register("maze_floor", MazeFloorBlock::new);
	public static final DeferredBlock<Block> MAZE_WALL_LIGHT = REGISTRY.register("maze_wall_light", MazeWallLightBlock::new);
	public static final DeferredBlock<Block> CUBE_OF_DARKNESS = REGISTRY.register("cube_of_darkness", CubeOfDarknessBlock::new);
	public static final DeferredBlock<Block> MAZE_PORTAL_FRAME = REGISTRY.register("maze_portal_frame", MazePortalFrameBlock::new);
	/**
	 * Evolver registry names are reused as written for their block entity types. Block items copy
	 * the block's path automatically, so renaming a block here renames its item but leaves its
	 * block entity's name unchanged.
	 */
	public static final DeferredBlock<Block> BASIC_ATOMIC_EVOLVER = REGISTRY.register("basic_atomic_evolver", BasicAtomicEvolverBlock::new);
	public static final DeferredBlock<Block> INTERMEDIATE_ATOMIC_EVOLVER = REGISTRY.register("intermediate_atomic_evolver", IntermediateAtomicEvolverBlock::new);
	public static final DeferredBlock<Block> ADVANCED_ATOMIC_EVOLVER = REGISTRY.register("advanced_atomic_evolver", AdvancedAtomicEvolverBlock::new);
	public static final DeferredBlock<Block> SUPERIOR_ATOMIC_EVOLVER = REGISTRY.register("superior_atomic_evolver", SuperiorAtomicEvolverBlock::new);
	public static final DeferredBlock<Block> DISTINGUISHED_ATOMIC_EVOLVER = REGISTRY.register("distinguished_atomic_evolver", DistinguishedAtomicEvolverBlock::new);
}
