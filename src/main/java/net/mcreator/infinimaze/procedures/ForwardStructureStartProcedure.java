/*
 * Reads spawn chances from a JSON config file and, when a player is near a given position, places
 * one randomly picked structure template at a fixed offset from that position. The single static
 * method reads the config first. It then checks the block at the placement corner and looks for
 * nearby players. After that, a chain of independent probability rolls lands on one of four
 * groups: ordinary mazes, a glitch maze, a common set of twelve rooms, or a rarer set of three
 * structures. Once execution gets past those steps, it queues a delayed task that carves an air
 * opening beside the position; no state survives between calls.
 */
package net.mcreator.infinimaze.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.mcreator.infinimaze.InfiniMazeMod;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.FMLPaths;

/**
 * Holds only the static execute entry point and has no fields, so every call works from its
 * arguments and the config file alone.
 */
public class ForwardStructureStartProcedure {
	/**
	 * x, y and z give the triggering position. Templates are placed only when world is a
	 * ServerLevel, but the air-clearing steps run on whatever LevelAccessor is passed. The config
	 * is read from disk again on every call, so edits to the file take effect on the next call.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// The roll results are held as doubles but always come from Mth.nextInt, so the equality
		// tests against whole numbers below are exact.
		double random = 0;
		double xaxis = 0;
		double yaxis = 0;
		double zaxis = 0;
		double random2 = 0;
		double glitch = 0;
		double SpecialStructure = 0;
		// File resolves the child path against its parent, so the leading separator on the child
		// does not leave the folder; the file read is amazingmaze.json in the game directory's
		// config folder.
		File amazingmazeconfig = new File((FMLPaths.GAMEDIR.get().toString() + "/config/"), File.separator + "amazingmaze.json");
		// Only IOException is caught, which covers a missing or unreadable file; no world change
		// happens before the read finishes, so such a failure leaves the world untouched.
		try {
			BufferedReader bufferedReader = new BufferedReader(new FileReader(amazingmazeconfig));
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			// Lines are appended without their line breaks; JSON treats line breaks between tokens
			// as whitespace, so the parser sees the same document.
			while ((line = bufferedReader.readLine()) != null) {
				jsonstringbuilder.append(line);
			}
			bufferedReader.close();
			// Malformed JSON makes Gson throw an unchecked syntax exception, and JsonObject.get
			// returns null for an absent key, so a missing chance key read below ends in a
			// NullPointerException; neither is caught by the IOException handler.
			JsonObject mainjsonobject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
			// The placement corner sits 19 blocks toward negative x and 40 toward positive z from
			// the trigger, at the same height: yaxis is 0, so the check below, which adds it, and
			// the placements, which subtract it, address the same block.
			xaxis = -19;
			yaxis = 0;
			zaxis = 40;
			// When the block at the placement corner can occlude, only the block two above the
			// trigger is cleared, and the second condition below is then false, so no roll and no
			// placement happen in this call.
			if (world.getBlockState(BlockPos.containing(x + xaxis, y + yaxis, z + zaxis)).canOcclude()) {
				// Flag 3 both notifies neighbouring blocks and sends the change to clients; every
				// setBlock in this method uses it.
				world.setBlock(BlockPos.containing(x, (y + 2), z), Blocks.AIR.defaultBlockState(), 3);
			}
			// AABB.ofSize builds a 6 by 6 by 6 box centred on the trigger, reaching 3 blocks out
			// on each axis, and the predicate accepts every player found there. Both parts must
			// hold: at least one player in that box and a non-occluding placement corner.
			if ((!world.getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(x, y, z), 6, 6, 6), e -> true).isEmpty())
					&& !world.getBlockState(BlockPos.containing(x + xaxis, y + yaxis, z + zaxis)).canOcclude()) {
				// Both blocks are cleared before any roll, so they are removed even when the
				// chosen branch later finds no template or the world is not a ServerLevel.
				world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x, (y + 2), z), Blocks.AIR.defaultBlockState(), 3);
				// Each Math.random call is a fresh draw in [0, 1). With maze_spawn_chance 0.8 and
				// glitch_spawn_chance 0.1, an ordinary maze comes up with chance 0.8 × 0.9 = 0.72,
				// which is 0.048 for each of the fifteen, and the glitch maze with 0.8 × 0.1 =
				// 0.08. A chance of 0 never enters this branch and 1 always does.
				if (Math.random() < mainjsonobject.get("maze_spawn_chance").getAsDouble()) {
					// Comparing against 1 minus the glitch chance makes glitch_spawn_chance the
					// probability of the else branch, not of this one.
					if (Math.random() < (1 - mainjsonobject.get("glitch_spawn_chance").getAsDouble())) {
						// Mth.nextInt includes both bounds, so each value from 1 to 15 comes up
						// with chance 1/15. The branches below are separate ifs, but each value
						// has exactly one matching branch, so exactly one template lookup happens
						// per roll.
						random = Mth.nextInt(RandomSource.create(), 1, 15);
						if (random == 1) {
							// Placement needs the server level's structure manager; on any other
							// LevelAccessor this branch does nothing, and only the queued clearing
							// below still runs.
							if (world instanceof ServerLevel _level) {
								// Templates are looked up by name in the infini_maze namespace;
								// the null check below skips placement when the lookup yields
								// nothing.
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze10"));
								// The corner is passed as both block positions. The settings turn
								// the template 90 degrees counter-clockwise, leave it unmirrored
								// and keep its saved entities, and the level's own random feeds
								// placement. Every placement in this method repeats these
								// arguments, so a change to position or settings has to be made in
								// each branch.
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						// Same placement as value 1; only the template name changes from branch to
						// branch.
						if (random == 2) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze11"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (random == 3) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze12"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (random == 4) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze13"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (random == 5) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze1"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (random == 6) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze2"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (random == 7) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze3"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						// Value 15 is handled here, between 7 and 8, and names do not follow roll
						// values: 5 to 7 give maze1 to maze3, 8 to 12 give maze5 to maze9, and 15
						// gives maze4.
						if (random == 15) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze4"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (random == 8) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze5"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (random == 9) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze6"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (random == 10) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze7"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (random == 11) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze8"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (random == 12) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze9"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						// Value 13 is the only ordinary roll whose template name breaks the mazeN
						// pattern.
						if (random == 13) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazeset1"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						// Value 14 completes the set. A sixteenth maze needs both a new branch and
						// a higher upper bound in the roll above; otherwise the new branch is
						// never reached.
						if (random == 14) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze14"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					} else {
						// Mth.nextInt with equal bounds returns that bound, so glitch is always 1
						// and mazeglitch is the only outcome of this branch; a wider range would
						// need matching branches.
						glitch = Mth.nextInt(RandomSource.create(), 1, 1);
						if (glitch == 1) {
							if (world instanceof ServerLevel _level) {
								// The glitch template goes to the same corner with the same
								// settings as the ordinary mazes, taking the place of one of them
								// for this call.
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazeglitch"));
								if (template != null)
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					}
				} else if (Math.random() < (1 - mainjsonobject.get("special_structure_spawn").getAsDouble())) {
					// Reached only when the maze roll fails, and guarded by another fresh draw.
					// With maze_spawn_chance 0.8 and special_structure_spawn 0.25, this
					// common-room branch has chance 0.2 × 0.75 = 0.15, or 0.0125 for each of its
					// twelve rooms.
					random2 = Mth.nextInt(RandomSource.create(), 1, 12);
					// Values 1 to 12 each match exactly one branch below, so the twelve room
					// templates are equally likely and exactly one is looked up.
					if (random2 == 1) {
						if (world instanceof ServerLevel _level) {
							// Room templates use the same corner and settings as the maze
							// templates, so every outcome starts from the same origin block.
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazecafe"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
					if (random2 == 2) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazebed"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
					if (random2 == 3) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazechest"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
					if (random2 == 4) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazecitadel"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
					if (random2 == 5) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazeempty"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
					if (random2 == 6) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazefarm"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
					if (random2 == 7) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazefnt"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
					if (random2 == 8) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazelib"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
					if (random2 == 9) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazepillars"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
					if (random2 == 10) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazepetplace"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
					if (random2 == 11) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazepyramid"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
					// Value 12 is the top of the range; the roll's upper bound and this chain must
					// change together.
					if (random2 == 12) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazeroadway"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
				} else {
					// This rarer set is what remains after both rolls fail; with the same example
					// numbers its chance is 0.2 × 0.25 = 0.05, about 0.0167 per structure. A
					// special_structure_spawn of 0 means this branch is never reached, and 1 means
					// the twelve rooms never are.
					SpecialStructure = Mth.nextInt(RandomSource.create(), 1, 3);
					if (SpecialStructure == 1) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazewaterpark"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
					if (SpecialStructure == 2) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazecoralreef"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
					// Value 3 is the last of the three, and each value has a single branch, so at
					// most one special structure is placed per call.
					if (SpecialStructure == 3) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazeend"));
							if (template != null)
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
						}
					}
				}
			}
			// After a short delay, clear a 3-wide, 10-high opening in the two rows in front of this block
			InfiniMazeMod.queueServerWork(10, () -> {
				// The task is queued whenever execution gets this far, including when no player
				// was near and nothing was placed, and it captures world and this call's
				// coordinates. It runs after the placement above, so it overwrites whatever the
				// template put in these 60 blocks. Heights y and y+1 are left alone, so the
				// opening begins two blocks above the trigger.
				world.setBlock(BlockPos.containing((x + 0), (y + 2), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 1), (y + 2), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x - 1), (y + 2), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 0), (y + 3), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 1), (y + 3), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x - 1), (y + 3), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 0), (y + 4), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 1), (y + 4), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x - 1), (y + 4), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 0), (y + 5), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 1), (y + 5), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x - 1), (y + 5), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 0), (y + 6), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 1), (y + 6), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x - 1), (y + 6), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 0), (y + 7), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 1), (y + 7), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x - 1), (y + 7), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 0), (y + 8), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 1), (y + 8), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x - 1), (y + 8), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 0), (y + 9), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 1), (y + 9), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x - 1), (y + 9), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 0), (y + 10), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 1), (y + 10), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x - 1), (y + 10), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 0), (y + 11), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 1), (y + 11), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x - 1), (y + 11), (z + 1)), Blocks.AIR.defaultBlockState(), 3);
				// The second row, one step further along positive z, repeats the same 3 by 10
				// pattern: x-1 to x+1 across and y+2 to y+11 up.
				world.setBlock(BlockPos.containing((x + 0), (y + 2), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 1), (y + 2), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x - 1), (y + 2), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 0), (y + 3), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 1), (y + 3), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x - 1), (y + 3), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 0), (y + 4), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 1), (y + 4), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x - 1), (y + 4), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 0), (y + 5), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 1), (y + 5), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x - 1), (y + 5), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 0), (y + 6), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 1), (y + 6), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x - 1), (y + 6), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 0), (y + 7), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 1), (y + 7), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x - 1), (y + 7), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 0), (y + 8), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 1), (y + 8), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x - 1), (y + 8), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 0), (y + 9), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 1), (y + 9), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x - 1), (y + 9), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 0), (y + 10), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 1), (y + 10), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x - 1), (y + 10), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 0), (y + 11), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing((x + 1), (y + 11), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
				// Last of the 60 removals; each is a separate setBlock, so the task forces every
				// one of these blocks to air whatever stands there when it runs.
				world.setBlock(BlockPos.containing((x - 1), (y + 11), (z + 2)), Blocks.AIR.defaultBlockState(), 3);
			});
		} catch (IOException e) {
			// The stack trace is the only report; the method then returns with the world unchanged
			// and no task queued.
			e.printStackTrace();
		}
	}
}
