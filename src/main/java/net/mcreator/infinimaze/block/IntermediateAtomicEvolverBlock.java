/*
 * Intermediate atomic evolver block: it only hands AtomicEvolverBlock the constructor for an
 * IntermediateAtomicEvolverBlockEntity.
 */
package net.mcreator.infinimaze.block;

import net.mcreator.infinimaze.block.entity.IntermediateAtomicEvolverBlockEntity;

public class IntermediateAtomicEvolverBlock extends AtomicEvolverBlock {
	public IntermediateAtomicEvolverBlock() {
		super(IntermediateAtomicEvolverBlockEntity::new);
	}
}
