/*
 * Intermediate tier of the evolver block entity; it differs from the others only in passing the
 * registered INTERMEDIATE_ATOMIC_EVOLVER type to the shared base.
 */
package net.mcreator.infinimaze.block.entity;

import net.mcreator.infinimaze.init.InfiniMazeModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class IntermediateAtomicEvolverBlockEntity extends AtomicEvolverBlockEntity {
	public IntermediateAtomicEvolverBlockEntity(BlockPos position, BlockState state) {
		super(InfiniMazeModBlockEntities.INTERMEDIATE_ATOMIC_EVOLVER.get(), position, state);
	}
}
