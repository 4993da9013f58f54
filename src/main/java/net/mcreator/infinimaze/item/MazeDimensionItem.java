package net.mcreator.infinimaze.item;

import net.mcreator.infinimaze.init.InfiniMazeModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class MazeDimensionItem extends Item {
	public MazeDimensionItem() {
		// Stacks of one, like the mining foci.
		super(new Item.Properties().stacksTo(1).rarity(Rarity.COMMON));
	}

	/**
	 * Used on a maze portal frame, it lights a portal in the block beside the clicked face, if that
	 * block is air. Anywhere else it does nothing.
	 */
	@Override
	public InteractionResult useOn(UseOnContext context) {
		Level world = context.getLevel();
		BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
		if (world.getBlockState(context.getClickedPos()).is(InfiniMazeModBlocks.MAZE_PORTAL_FRAME.get()) && world.isEmptyBlock(pos)) {
			world.setBlock(pos, InfiniMazeModBlocks.MAZE_DIMENSION_PORTAL.get().defaultBlockState(), 3);
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.PASS;
	}
}
