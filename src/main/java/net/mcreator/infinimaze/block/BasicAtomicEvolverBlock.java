/*
 * Basic atomic evolver block: it only hands AtomicEvolverBlock the constructor for a
 * BasicAtomicEvolverBlockEntity.
 */
package net.mcreator.infinimaze.block;

import net.mcreator.infinimaze.block.entity.BasicAtomicEvolverBlockEntity;

public class BasicAtomicEvolverBlock extends AtomicEvolverBlock {
	public BasicAtomicEvolverBlock() {
		super(BasicAtomicEvolverBlockEntity::new);
	}
}
