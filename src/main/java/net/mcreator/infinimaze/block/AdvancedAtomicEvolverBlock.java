/*
 * Advanced atomic evolver block: it only hands AtomicEvolverBlock the constructor that makes an
 * AdvancedAtomicEvolverBlockEntity.
 */
package net.mcreator.infinimaze.block;

import net.mcreator.infinimaze.block.entity.AdvancedAtomicEvolverBlockEntity;

public class AdvancedAtomicEvolverBlock extends AtomicEvolverBlock {
	public AdvancedAtomicEvolverBlock() {
		super(AdvancedAtomicEvolverBlockEntity::new);
	}
}
