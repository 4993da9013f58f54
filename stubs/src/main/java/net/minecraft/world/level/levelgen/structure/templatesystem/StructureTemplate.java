// Stand-in for Minecraft: a structure template. It holds no blocks, so placing it sets nothing;
// the placement is logged and recorded in the level.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;

public class StructureTemplate {
	private final ResourceLocation id;

	public StructureTemplate(ResourceLocation id) {
		this.id = id;
	}

	public boolean placeInWorld(ServerLevelAccessor serverLevel, BlockPos offset, BlockPos pos, StructurePlaceSettings settings, RandomSource random, int flags) {
		System.out.println("Placed structure " + id + " at " + offset + " rotated " + settings.getRotation());
		serverLevel.getLevel().placedTemplates.add(new ServerLevel.PlacedTemplate(id, offset, settings.getRotation()));
		// As in the game, a template with nothing in it reports that it placed nothing.
		return false;
	}
}
