/*
 * A maze structure-start block whose repeating 20-tick scheduled tick runs the backward procedure
 * at its own block position.
 */
package net.mcreator.infinimaze.block;

import net.mcreator.infinimaze.procedures.BackwardStructureStartProcedure;
import net.minecraft.world.level.LevelAccessor;

public class BackwardBlock extends StructureStartBlock {
	@Override
	protected void execute(LevelAccessor world, double x, double y, double z) {
		BackwardStructureStartProcedure.execute(world, x, y, z);
	}
}
