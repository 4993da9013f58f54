/*
 * Defines a metal-sounding block that nothing can mine and that stops all light passing through
 * it.
 */
package net.mcreator.infinimaze.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class CubeOfDarknessBlock extends Block {
	public CubeOfDarknessBlock() {
		// Hardness -1 makes the block unbreakable, and 3600000 blast resistance lets it survive
		// explosions.
		super(BlockBehaviour.Properties.of().sound(SoundType.METAL).strength(-1f, 3600000));
	}

	@Override
	public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
