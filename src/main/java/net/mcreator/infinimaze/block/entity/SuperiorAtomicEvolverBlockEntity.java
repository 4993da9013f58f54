/*
 * Superior tier of the evolver block entity; it differs from the others only in passing the
 * registered SUPERIOR_ATOMIC_EVOLVER type to the shared base.
 */
package net.mcreator.infinimaze.block.entity;

import net.mcreator.infinimaze.init.InfiniMazeModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SuperiorAtomicEvolverBlockEntity extends AtomicEvolverBlockEntity {
	public SuperiorAtomicEvolverBlockEntity(BlockPos position, BlockState state) {
		super(InfiniMazeModBlockEntities.SUPERIOR_ATOMIC_EVOLVER.get(), position, state);
	}
}
