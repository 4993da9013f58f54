// Stand-in for Minecraft: which teleport coordinates are relative to the entity's own.
package net.minecraft.world.entity;

public enum RelativeMovement {
	X, Y, Z, Y_ROT, X_ROT
}
