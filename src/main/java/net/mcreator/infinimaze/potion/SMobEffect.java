/*
 * A neutral mob effect that runs SpawnsProcedure once at the affected entity's coordinates when
 * the effect starts, with no per-tick work.
 */
package net.mcreator.infinimaze.potion;

import net.mcreator.infinimaze.procedures.SpawnsProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class SMobEffect extends MobEffect {
	public SMobEffect() {
		super(MobEffectCategory.NEUTRAL, -1);
	}

	@Override
	public void onEffectStarted(LivingEntity entity, int amplifier) {
		SpawnsProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
	}
}
