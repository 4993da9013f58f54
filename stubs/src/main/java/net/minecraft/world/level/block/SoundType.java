// Stand-in for Minecraft: the sounds a block makes. Only the names the mod uses; no sound plays.
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType STONE = new SoundType();
	public static final SoundType METAL = new SoundType();
	public static final SoundType BAMBOO_WOOD = new SoundType();
}
