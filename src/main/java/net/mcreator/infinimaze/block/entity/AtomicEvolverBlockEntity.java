/*
 * Holds an evolver's item slot and energy store, and acts as the menu provider that
 * AtomicEvolverBlock opens on use; each of the five tier subclasses only picks its registered
 * block entity type.
 */
package net.mcreator.infinimaze.block.entity;

import io.netty.buffer.Unpooled;
import net.mcreator.infinimaze.world.inventory.MinerguiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.energy.EnergyStorage;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * An evolver holds one slot, for a mining focus, and 400000 energy that goes in and out at most
 * 200 at a time. Both are exposed as capabilities by InfiniMazeModBlockEntities.
 */
public class AtomicEvolverBlockEntity extends BlockEntity implements MenuProvider {
	private final ItemStackHandler itemHandler = new ItemStackHandler(1);
	/**
	 * The arguments are capacity, maximum receive per call and maximum extract per call, so
	 * filling from empty takes 2000 calls of 200.
	 */
	private final EnergyStorage energyStorage = new EnergyStorage(400000, 200, 200);

	public AtomicEvolverBlockEntity(BlockEntityType<?> type, BlockPos position, BlockState state) {
		super(type, position, state);
	}

	/**
	 * Returns the one handler this entity keeps, so every caller works on the same slot.
	 */
	public ItemStackHandler getItemHandler() {
		return itemHandler;
	}

	public EnergyStorage getEnergyStorage() {
		return energyStorage;
	}

	@Override
	public Component getDisplayName() {
		// The title comes from the block, so each tier's menu shows its own block name.
		return getBlockState().getBlock().getName();
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
		// Builds a fresh buffer that holds only this entity's position, the same data
		// useWithoutItem sends to the client, so the server's menu and the client's menu read the
		// same evolver.
		return new MinerguiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(worldPosition));
	}
}
