/*
 * Checks the maze dimension end to end on a server started fresh before each test. The first test
 * uses the dimension item on the faces of blocks and checks where a portal appears and where
 * nothing changes. The second ticks the server with a player standing in a portal and expects to
 * be carried to the other level and back, landing on top of a placed block.
 */
package net.mcreator.infinimaze;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.infinimaze.block.MazeDimensionPortalBlock;
import net.mcreator.infinimaze.init.InfiniMazeModBlocks;
import net.mcreator.infinimaze.init.InfiniMazeModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MazeDimensionTest {
	private MinecraftServer server;
	private ServerLevel overworld;
	private ServerLevel maze;

	@BeforeEach
	void startServer() {
		server = ModLoader.startServer();
		overworld = server.overworld();
		// If the server has no level under the portal block's key this is null, and the second
		// test then fails on its first setBlock.
		maze = server.getLevel(MazeDimensionPortalBlock.MAZE_DIMENSION);
	}

	/**
	 * Uses one dimension item on the given face of pos in the overworld and returns the item's
	 * result. The context holds no player, and its hit point is the block's lowest corner.
	 */
	private InteractionResult useItemOn(BlockPos pos, Direction face) {
		ItemStack stack = new ItemStack(InfiniMazeModItems.MAZE_DIMENSION.get());
		return stack.useOn(new UseOnContext(overworld, null, InteractionHand.MAIN_HAND, stack, new BlockHitResult(new Vec3(pos.getX(), pos.getY(), pos.getZ()), face, pos, false)));
	}

	private Block blockAt(ServerLevel level, BlockPos pos) {
		return level.getBlockState(pos).getBlock();
	}

	@Test
	void theItemLightsAPortalOnlyBesideAFrame() {
		BlockPos frame = new BlockPos(0, 64, 0);
		overworld.setBlock(frame, InfiniMazeModBlocks.MAZE_PORTAL_FRAME.get().defaultBlockState(), 3);
		// Clicking the frame's top face should succeed and turn the air above it, (0, 65, 0), into
		// a portal.
		assertEquals(InteractionResult.SUCCESS, useItemOn(frame, Direction.UP));
		assertSame(InfiniMazeModBlocks.MAZE_DIMENSION_PORTAL.get(), blockAt(overworld, frame.above()));

		overworld.setBlock(frame.relative(Direction.EAST), InfiniMazeModBlocks.MAZE_WALL.get().defaultBlockState(), 3);
		// The east neighbour (1, 64, 0) is a wall, so clicking the east face must pass and leave
		// the wall in place.
		assertEquals(InteractionResult.PASS, useItemOn(frame, Direction.EAST));
		assertSame(InfiniMazeModBlocks.MAZE_WALL.get(), blockAt(overworld, frame.relative(Direction.EAST)));

		BlockPos wall = new BlockPos(5, 64, 0);
		overworld.setBlock(wall, InfiniMazeModBlocks.MAZE_WALL.get().defaultBlockState(), 3);
		// A wall is not a frame, so clicking its top passes and (5, 65, 0) stays air.
		assertEquals(InteractionResult.PASS, useItemOn(wall, Direction.UP));
		assertTrue(overworld.getBlockState(wall.above()).isAir());
	}

	@Test
	void aPortalCarriesAPlayerToTheMazeAndBack() {
		overworld.setBlock(new BlockPos(0, 64, 0), InfiniMazeModBlocks.MAZE_DIMENSION_PORTAL.get().defaultBlockState(), 3);
		maze.setBlock(new BlockPos(0, 70, 0), InfiniMazeModBlocks.MAZE_FLOOR.get().defaultBlockState(), 3);
		ServerPlayer player = new ServerPlayer(overworld);
		// At (0.5, 64, 0.5) the player stands inside the portal block at (0, 64, 0).
		player.setPos(0.5, 64, 0.5);
		overworld.addFreshEntity(player);
		server.tickServer(() -> true);
		assertSame(maze, player.level());
		assertEquals(0.5, player.getX());
		// X and z are kept, and y 71 is the top of the floor placed at y 70.
		assertEquals(71, player.getY());
		assertEquals(0.5, player.getZ());

		// The player now stands in a new maze portal at (0, 71, 0). With the overworld wall at y
		// 80 the return lands at y 81, though the first portal still stands at y 64.
		maze.setBlock(new BlockPos(0, 71, 0), InfiniMazeModBlocks.MAZE_DIMENSION_PORTAL.get().defaultBlockState(), 3);
		overworld.setBlock(new BlockPos(0, 80, 0), InfiniMazeModBlocks.MAZE_WALL.get().defaultBlockState(), 3);
		server.tickServer(() -> true);
		assertSame(overworld, player.level());
		assertEquals(81, player.getY());
	}
}
