/*
 * Tests the atomic evolvers on a started server with one player standing beside POS. The tests
 * cover capability lookups, the slot and energy limits, opening the minergui menu on both the
 * server and the client, shift-click moves, drawing the screen, and when the menu stays valid.
 * Before each test, startServer takes the overworld from a new ModLoader.startServer call and adds
 * the player. openEvolver is the shared path that places a basic evolver and uses it to open the
 * menu.
 */
package net.mcreator.infinimaze;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

import net.mcreator.infinimaze.block.entity.AdvancedAtomicEvolverBlockEntity;
import net.mcreator.infinimaze.block.entity.BasicAtomicEvolverBlockEntity;
import net.mcreator.infinimaze.block.entity.DistinguishedAtomicEvolverBlockEntity;
import net.mcreator.infinimaze.block.entity.IntermediateAtomicEvolverBlockEntity;
import net.mcreator.infinimaze.block.entity.SuperiorAtomicEvolverBlockEntity;
import net.mcreator.infinimaze.client.gui.MinerguiScreen;
import net.mcreator.infinimaze.init.InfiniMazeModBlocks;
import net.mcreator.infinimaze.init.InfiniMazeModItems;
import net.mcreator.infinimaze.init.InfiniMazeModMenus;
import net.mcreator.infinimaze.world.inventory.MinerguiMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.registries.DeferredBlock;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AtomicEvolverTest {
	/**
	 * Every evolver is placed here; the player at (1.5, 64, 0.5) stands about 1.1 blocks from its
	 * centre.
	 */
	private static final BlockPos POS = new BlockPos(0, 64, 0);
	private ServerLevel level;
	private ServerPlayer player;

	@BeforeEach
	void startServer() {
		level = ModLoader.startServer().overworld();
		player = new ServerPlayer(level);
		player.setPos(1.5, 64, 0.5);
		level.addFreshEntity(player);
	}

	/**
	 * Places a basic evolver at POS and uses it from above as the player. The server side of
	 * useWithoutItem opens the menu, so player.containerMenu must then be a MinerguiMenu, and that
	 * menu is returned.
	 */
	private MinerguiMenu openEvolver() {
		level.setBlock(POS, InfiniMazeModBlocks.BASIC_ATOMIC_EVOLVER.get().defaultBlockState(), 3);
		BlockHitResult hit = new BlockHitResult(new Vec3(0.5, 65, 0.5), Direction.UP, POS, false);
		assertEquals(InteractionResult.SUCCESS, level.getBlockState(POS).useWithoutItem(level, player, hit));
		return assertInstanceOf(MinerguiMenu.class, player.containerMenu);
	}

	@Test
	void eachEvolverExposesItsSlotAndEnergyToPipes() {
		// Pairs each evolver block with the block entity class its supplier should produce.
		record Tier(DeferredBlock<Block> block, Class<?> blockEntity) {
		}
		for (Tier tier : List.of(new Tier(InfiniMazeModBlocks.BASIC_ATOMIC_EVOLVER, BasicAtomicEvolverBlockEntity.class),
				new Tier(InfiniMazeModBlocks.INTERMEDIATE_ATOMIC_EVOLVER, IntermediateAtomicEvolverBlockEntity.class),
				new Tier(InfiniMazeModBlocks.ADVANCED_ATOMIC_EVOLVER, AdvancedAtomicEvolverBlockEntity.class),
				new Tier(InfiniMazeModBlocks.SUPERIOR_ATOMIC_EVOLVER, SuperiorAtomicEvolverBlockEntity.class),
				new Tier(InfiniMazeModBlocks.DISTINGUISHED_ATOMIC_EVOLVER, DistinguishedAtomicEvolverBlockEntity.class))) {
			// Each pass places its tier over the previous one at POS; the first insert below
			// succeeds only if the new block entity starts with an empty slot.
			level.setBlock(POS, tier.block().get().defaultBlockState(), 3);
			assertInstanceOf(tier.blockEntity(), level.getBlockEntity(POS));
			IItemHandler items = level.getCapability(Capabilities.ItemHandler.BLOCK, POS, null);
			IEnergyStorage energy = level.getCapability(Capabilities.EnergyStorage.BLOCK, POS, null);
			// The null-side lookup and all six faces must return the very same handler and storage
			// objects.
			for (Direction side : Direction.values()) {
				assertSame(items, level.getCapability(Capabilities.ItemHandler.BLOCK, POS, side));
				assertSame(energy, level.getCapability(Capabilities.EnergyStorage.BLOCK, POS, side));
			}
			// The first focus goes in whole; the second comes back as a remainder of 1, because
			// the slot already holds a focus, and the slot count stays 1.
			assertTrue(items.insertItem(0, new ItemStack(InfiniMazeModItems.BASIC_MINING_FOCUS.get()), false).isEmpty());
			assertEquals(1, items.insertItem(0, new ItemStack(InfiniMazeModItems.BASIC_MINING_FOCUS.get()), false).getCount());
			assertEquals(1, items.getStackInSlot(0).getCount());
			// Asking for 1000 accepts only 200, the per-call receive limit. The empty loop keeps
			// filling until a call accepts nothing, 2000 accepted calls of 200 in all, which
			// leaves exactly the 400000 capacity.
			assertEquals(200, energy.receiveEnergy(1000, false));
			while (energy.receiveEnergy(1000, false) > 0) {
			}
			assertEquals(400000, energy.getEnergyStored());
		}
	}

	@Test
	void usingAnEvolverOpensMinerguiOnTheServerAndTheClient() throws IOException {
		MinerguiMenu menu = openEvolver();
		assertSame(InfiniMazeModMenus.MINERGUI.get(), menu.getType());
		// There are 37 slots: the evolver's 1, plus the player's 27 inventory and 9 hotbar slots.
		// The client screen's menu, built from the position written in useWithoutItem, must match
		// in size and point at POS.
		assertEquals(37, menu.slots.size());
		MinerguiScreen screen = assertInstanceOf(MinerguiScreen.class, Minecraft.getInstance().screen);
		assertEquals(37, screen.getMenu().slots.size());
		assertEquals(POS, screen.getMenu().pos);

		IItemHandler evolver = level.getCapability(Capabilities.ItemHandler.BLOCK, POS, null);
		// Inventory slot 9 is the first main inventory slot, which is menu slot 1 (column 0 + (row
		// 0 + 1) * 9); shift-clicking it moves the focus into evolver slot 0.
		player.getInventory().setItem(9, new ItemStack(InfiniMazeModItems.ADVANCED_MINING_FOCUS.get()));
		assertFalse(menu.quickMoveStack(player, 1).isEmpty());
		assertTrue(evolver.getStackInSlot(0).is(InfiniMazeModItems.ADVANCED_MINING_FOCUS.get()));
		assertTrue(player.getInventory().getItem(9).isEmpty());
		// Shift-clicking menu slot 0 sends the stack to menu slots 1 to 36, searched from the end,
		// so it lands in menu slot 36, which is hotbar column 8 and inventory slot 8.
		assertFalse(menu.quickMoveStack(player, 0).isEmpty());
		assertTrue(evolver.getStackInSlot(0).isEmpty());
		assertTrue(player.getInventory().getItem(8).is(InfiniMazeModItems.ADVANCED_MINING_FOCUS.get()));

		// Renders the screen into a 427 by 240 image and saves it under target for inspection. The
		// 176 by 166 panel is expected to be centred, so with integer division left = (427 - 176)
		// / 2 = 125 and top = (240 - 166) / 2 = 37.
		BufferedImage image = new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB);
		screen.render(new GuiGraphics(image), 0, 0, 0);
		new File("target").mkdirs();
		ImageIO.write(image, "png", new File("target/minergui_screen.png"));
		int left = (427 - 176) / 2;
		int top = (240 - 166) / 2;
		// Point (2, 30) in the panel touches no slot frame, so it shows the panel grey; point (80,
		// 35) is the top-left inner pixel of the evolver slot, so it shows the slot fill.
		assertEquals(0xFFC6C6C6, image.getRGB(left + 2, top + 30));
		assertEquals(0xFF8B8B8B, image.getRGB(left + 80, top + 35));
	}

	@Test
	void theMenuStaysOpenOnlyNearTheEvolver() {
		// Distance runs from the player's feet to the evolver's centre (0.5, 64.5, 0.5). At z =
		// 8.4 the squared distance is 7.9² + 0.5² = 62.66, within 64; at z = 8.6 it is 8.1² + 0.5²
		// = 65.86, beyond it.
		MinerguiMenu menu = openEvolver();
		assertTrue(menu.stillValid(player));
		player.setPos(0.5, 64, 8.4);
		assertTrue(menu.stillValid(player));
		player.setPos(0.5, 64, 8.6);
		assertFalse(menu.stillValid(player));
		// The player is moved back within reach first, so only the replacement of the evolver by
		// air can make the menu invalid.
		player.setPos(1.5, 64, 0.5);
		level.setBlock(POS, Blocks.AIR.defaultBlockState(), 3);
		assertFalse(menu.stillValid(player));
	}
}
