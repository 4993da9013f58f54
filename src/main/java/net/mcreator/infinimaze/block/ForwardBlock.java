/*
 * A maze structure-start block whose repeating 20-tick scheduled tick runs the forward procedure
 * at its own block position.
 */
package net.mcreator.infinimaze.block;

import net.mcreator.infinimaze.procedures.ForwardStructureStartProcedure;
import net.minecraft.world.level.LevelAccessor;

public class ForwardBlock extends StructureStartBlock {
	@Override
	protected void execute(LevelAccessor world, double x, double y, double z) {
		ForwardStructureStartProcedure.execute(world, x, y, z);
	}
}
