package net.mcreator.infinimaze.procedures;

import net.minecraft.world.level.LevelAccessor;

/**
 * Opens the maze around the given point: the four direction procedures each place a segment on
 * their side of it.
 */
public class SpawnsProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		LeftStructureStartProcedureProcedure.execute(world, x, y, z);
		ForwardStructureStartProcedure.execute(world, x, y, z);
		RightStructureStartProcedure.execute(world, x, y, z);
		BackwardStructureStartProcedure.execute(world, x, y, z);
	}
}
