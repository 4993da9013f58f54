/*
 * A maze structure-start block whose repeating 20-tick scheduled tick runs the left
 * structure-start procedure at its own block position.
 */
package net.mcreator.infinimaze.block;

import net.mcreator.infinimaze.procedures.LeftStructureStartProcedureProcedure;
import net.minecraft.world.level.LevelAccessor;

public class LeftStructureStartBlock extends StructureStartBlock {
	@Override
	protected void execute(LevelAccessor world, double x, double y, double z) {
		LeftStructureStartProcedureProcedure.execute(world, x, y, z);
	}
}
