/*
 * Defines an unbreakable floor block with bamboo-wood sounds that glows faintly while stopping all
 * light passing through it.
 */
package net.mcreator.infinimaze.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class MazeFloorBlock extends Block {
	public MazeFloorBlock() {
		// Every state emits light level 1, the lowest value above darkness.
		super(BlockBehaviour.Properties.of().sound(SoundType.BAMBOO_WOOD).strength(-1f, 3600000).lightLevel(state -> 1));
	}

	@Override
	public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
