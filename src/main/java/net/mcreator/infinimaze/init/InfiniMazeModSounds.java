/*
 * Registers a single sound event, "hum", in the infini_maze namespace through a deferred register,
 * so the sound exists only once REGISTRY has been attached to the mod event bus.
 */
package net.mcreator.infinimaze.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class InfiniMazeModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "infini_maze");
	/**
	 * A variable-range event lets the sound's audible distance grow with the volume it is played
	 * at.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> HUM = REGISTRY.register("hum", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("infini_maze", "hum")));
}
