// Stand-in for Minecraft: access to the registries, which here are all built in.
package net.minecraft.core;

public interface RegistryAccess {
	RegistryAccess EMPTY = new RegistryAccess() {
	};
}
