/*
 * Defines a stone-sounding block that can be mined, with hardness 3 and blast resistance 10.
 */
package net.mcreator.infinimaze.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class MazePortalFrameBlock extends Block {
	public MazePortalFrameBlock() {
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(3f, 10));
	}

	/**
	 * Returning 15 for every state makes the block fully opaque to light.
	 */
	@Override
	public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
