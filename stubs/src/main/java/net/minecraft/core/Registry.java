// Stand-in for Minecraft: a registry of values by id.
package net.minecraft.core;

import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
	ResourceKey<? extends Registry<T>> key();

	@Nullable
	ResourceLocation getKey(T value);

	@Nullable
	T get(@Nullable ResourceLocation name);

	Set<ResourceLocation> keySet();

	@SuppressWarnings("unchecked")
	static <T> T register(Registry<? super T> registry, ResourceLocation name, T value) {
		((MappedRegistry<Object>) registry).register(name, value);
		return value;
	}
}
