/*
 * Distinguished tier of the evolver block entity; it differs from the others only in passing the
 * registered DISTINGUISHED_ATOMIC_EVOLVER type to the shared base.
 */
package net.mcreator.infinimaze.block.entity;

import net.mcreator.infinimaze.init.InfiniMazeModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class DistinguishedAtomicEvolverBlockEntity extends AtomicEvolverBlockEntity {
	public DistinguishedAtomicEvolverBlockEntity(BlockPos position, BlockState state) {
		super(InfiniMazeModBlockEntities.DISTINGUISHED_ATOMIC_EVOLVER.get(), position, state);
	}
}
