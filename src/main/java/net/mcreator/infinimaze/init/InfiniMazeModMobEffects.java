/*
 * Registers the mod's single mob effect, S, as infini_maze:s in a deferred registry. SMobEffect is
 * constructed only when the registry fires.
 */
package net.mcreator.infinimaze.init;

import net.mcreator.infinimaze.potion.SMobEffect;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class InfiniMazeModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, "infini_maze");
	public static final DeferredHolder<MobEffect, MobEffect> S = REGISTRY.register("s", SMobEffect::new);
}
