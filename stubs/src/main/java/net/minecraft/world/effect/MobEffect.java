// Stand-in for Minecraft: a mob effect type.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
	protected MobEffect(MobEffectCategory category, int color) {
	}

	public void onEffectStarted(LivingEntity livingEntity, int amplifier) {
	}
}
