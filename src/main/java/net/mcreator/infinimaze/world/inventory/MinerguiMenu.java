package net.mcreator.infinimaze.world.inventory;

import net.mcreator.infinimaze.init.InfiniMazeModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

/**
 * The minergui menu of an atomic evolver: the evolver's slots first, then the player's 27
 * inventory slots and 9 hotbar slots.
 */
public class MinerguiMenu extends AbstractContainerMenu {
	public final Level world;
	public final Player entity;
	public final BlockPos pos;
	private final Block block;
	private final IItemHandler internal;

	/**
	 * The extra data holds the evolver's position, written when the menu was opened.
	 */
	public MinerguiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(InfiniMazeModMenus.MINERGUI.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		this.pos = extraData.readBlockPos();
		this.block = world.getBlockState(pos).getBlock();
		this.internal = world.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
		for (int slot = 0; slot < internal.getSlots(); slot++)
			this.addSlot(new SlotItemHandler(internal, slot, 80 + slot * 18, 35));
		for (int row = 0; row < 3; row++)
			for (int column = 0; column < 9; column++)
				this.addSlot(new Slot(inv, column + (row + 1) * 9, 8 + column * 18, 84 + row * 18));
		for (int column = 0; column < 9; column++)
			this.addSlot(new Slot(inv, column, 8 + column * 18, 142));
	}

	/**
	 * Open while the evolver is still there and the player within 8 blocks of its centre.
	 */
	@Override
	public boolean stillValid(Player player) {
		return world.getBlockState(pos).is(block) && player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64;
	}

	/**
	 * Shift-click: a stack in the evolver goes to the player's inventory, and one in the player's
	 * inventory goes to the evolver. Returns what was in the slot, or EMPTY if nothing moved.
	 */
	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		Slot slot = this.slots.get(index);
		if (!slot.hasItem())
			return ItemStack.EMPTY;
		ItemStack stack = slot.getItem();
		ItemStack original = stack.copy();
		int evolverSlots = internal.getSlots();
		boolean moved = index < evolverSlots ? this.moveItemStackTo(stack, evolverSlots, this.slots.size(), true) : this.moveItemStackTo(stack, 0, evolverSlots, false);
		if (!moved)
			return ItemStack.EMPTY;
		if (stack.isEmpty())
			slot.set(ItemStack.EMPTY);
		else
			slot.setChanged();
		slot.onTake(playerIn, stack);
		return original;
	}
}
