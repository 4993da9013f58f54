// Stand-in for Minecraft: something that stands in a level, with a position and a box of
// 0.6 by 1.8 blocks, a player's.
package net.minecraft.world.entity;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public abstract class Entity {
	private Level level;
	private double x;
	private double y;
	private double z;
	private float yRot;
	private float xRot;

	protected Entity(Level level) {
		this.level = level;
	}

	public Level level() {
		return level;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public float getYRot() {
		return yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public AABB getBoundingBox() {
		return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
	}

	public double distanceToSqr(double x, double y, double z) {
		return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
	}

	/**
	 * Moves the entity, into another level where that is given.
	 */
	public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<RelativeMovement> relativeMovements, float yRot, float xRot) {
		if (level != this.level) {
			this.level.removeEntity(this);
			this.level = level;
			level.addFreshEntity(this);
		}
		setPos(x, y, z);
		this.yRot = yRot;
		this.xRot = xRot;
		return true;
	}

	/**
	 * Calls entityInside of each block the entity's box is in, until the entity leaves the level.
	 */
	public void tick() {
		Level current = level;
		AABB box = getBoundingBox().deflate(1.0E-7);
		for (int bx = Mth.floor(box.minX); bx <= Mth.floor(box.maxX); bx++) {
			for (int by = Mth.floor(box.minY); by <= Mth.floor(box.maxY); by++) {
				for (int bz = Mth.floor(box.minZ); bz <= Mth.floor(box.maxZ); bz++) {
					if (level != current)
						return;
					BlockPos pos = new BlockPos(bx, by, bz);
					current.getBlockState(pos).entityInside(current, pos, this);
				}
			}
		}
	}
}
