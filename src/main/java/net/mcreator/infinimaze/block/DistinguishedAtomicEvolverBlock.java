/*
 * Distinguished atomic evolver block: all behaviour is inherited, and it only supplies the
 * DistinguishedAtomicEvolverBlockEntity constructor.
 */
package net.mcreator.infinimaze.block;

import net.mcreator.infinimaze.block.entity.DistinguishedAtomicEvolverBlockEntity;

public class DistinguishedAtomicEvolverBlock extends AtomicEvolverBlock {
	public DistinguishedAtomicEvolverBlock() {
		super(DistinguishedAtomicEvolverBlockEntity::new);
	}
}
