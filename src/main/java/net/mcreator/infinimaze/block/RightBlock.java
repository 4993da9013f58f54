/*
 * A maze structure-start block whose repeating 20-tick scheduled tick runs the right procedure at
 * its own position.
 */
package net.mcreator.infinimaze.block;

import net.mcreator.infinimaze.procedures.RightStructureStartProcedure;
import net.minecraft.world.level.LevelAccessor;

public class RightBlock extends StructureStartBlock {
	@Override
	protected void execute(LevelAccessor world, double x, double y, double z) {
		RightStructureStartProcedure.execute(world, x, y, z);
	}
}
