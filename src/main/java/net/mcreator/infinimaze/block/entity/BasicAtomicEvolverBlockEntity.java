/*
 * Basic tier of the evolver block entity; it differs from the other tiers only in passing the
 * registered BASIC_ATOMIC_EVOLVER type to the shared base.
 */
package net.mcreator.infinimaze.block.entity;

import net.mcreator.infinimaze.init.InfiniMazeModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BasicAtomicEvolverBlockEntity extends AtomicEvolverBlockEntity {
	public BasicAtomicEvolverBlockEntity(BlockPos position, BlockState state) {
		super(InfiniMazeModBlockEntities.BASIC_ATOMIC_EVOLVER.get(), position, state);
	}
}
