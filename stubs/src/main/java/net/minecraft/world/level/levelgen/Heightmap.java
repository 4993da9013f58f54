// Stand-in for Minecraft: the heightmap kinds the mod reads.
package net.minecraft.world.level.levelgen;

public class Heightmap {
	public enum Types {
		MOTION_BLOCKING
	}
}
