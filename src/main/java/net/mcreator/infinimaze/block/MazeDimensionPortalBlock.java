package net.mcreator.infinimaze.block;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class MazeDimensionPortalBlock extends Block {
	/**
	 * The dimension from data/infini_maze/dimension/maze_dimension.json.
	 */
	public static final ResourceKey<Level> MAZE_DIMENSION = ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath("infini_maze", "maze_dimension"));

	public MazeDimensionPortalBlock() {
		// No collision, so entities walk into it.
		super(BlockBehaviour.Properties.of().noCollission());
	}

	/**
	 * Moves the entity from the maze dimension to the overworld, or from anywhere else to the maze
	 * dimension, at the same x and z, onto the top surface there.
	 */
	@Override
	public void entityInside(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
		if (world instanceof ServerLevel level) {
			ServerLevel destination = level.getServer().getLevel(level.dimension() == MAZE_DIMENSION ? Level.OVERWORLD : MAZE_DIMENSION);
			if (destination != null) {
				int y = destination.getHeight(Heightmap.Types.MOTION_BLOCKING, Mth.floor(entity.getX()), Mth.floor(entity.getZ()));
				entity.teleportTo(destination, entity.getX(), y, entity.getZ(), Set.of(), entity.getYRot(), entity.getXRot());
			}
		}
	}
}
