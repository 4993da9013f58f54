/*
 * Declares an item without custom behavior; each stack holds one, at common rarity.
 */
package net.mcreator.infinimaze.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class BasicMiningFocusItem extends Item {
	public BasicMiningFocusItem() {
		super(new Item.Properties().stacksTo(1).rarity(Rarity.COMMON));
	}
}
