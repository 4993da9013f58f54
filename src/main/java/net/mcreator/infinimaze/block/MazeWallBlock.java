/*
 * Defines an unbreakable stone-sounding maze wall that stops all light passing through it.
 */
package net.mcreator.infinimaze.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class MazeWallBlock extends Block {
	public MazeWallBlock() {
		// The int -1 widens to a float, so this matches the other unbreakable blocks.
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(-1, 3600000));
	}

	@Override
	public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
