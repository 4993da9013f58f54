/*
 * Superior atomic evolver block: it only hands AtomicEvolverBlock the constructor for a
 * SuperiorAtomicEvolverBlockEntity.
 */
package net.mcreator.infinimaze.block;

import net.mcreator.infinimaze.block.entity.SuperiorAtomicEvolverBlockEntity;

public class SuperiorAtomicEvolverBlock extends AtomicEvolverBlock {
	public SuperiorAtomicEvolverBlock() {
		super(SuperiorAtomicEvolverBlockEntity::new);
	}
}
