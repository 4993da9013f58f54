// Stand-in for Minecraft: an entity with mob effects.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();

	protected LivingEntity(Level level) {
		super(level);
	}

	/**
	 * An effect not yet active is added, and starts; one already active is kept as it is.
	 */
	public boolean addEffect(MobEffectInstance effectInstance) {
		MobEffect effect = effectInstance.getEffect().value();
		if (activeEffects.containsKey(effect))
			return false;
		activeEffects.put(effect, effectInstance);
		if (!level().isClientSide)
			effect.onEffectStarted(this, effectInstance.getAmplifier());
		return true;
	}
}
