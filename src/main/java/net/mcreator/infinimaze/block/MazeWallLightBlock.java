/*
 * Defines an unbreakable stone-sounding wall block that lights its surroundings.
 */
package net.mcreator.infinimaze.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class MazeWallLightBlock extends Block {
	public MazeWallLightBlock() {
		// Every state emits level 13, and getLightBlock still stops any light passing through the
		// block itself.
		super(BlockBehaviour.Properties.of().sound(SoundType.STONE).strength(-1f, 3600000).lightLevel(state -> 13));
	}

	@Override
	public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
