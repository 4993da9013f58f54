/*
 * Places one rotated maze piece beside a trigger position when a player is close, then carves an
 * opening above and behind that position. execute reads the mod's JSON config on every call and
 * checks whether the block 19 toward negative x and 2 toward negative z is already solid. If that
 * spot is open and a player is nearby, it rolls the config chances to pick a regular piece, the
 * glitch piece, a themed room or a special structure. Every template comes from the infini_maze
 * namespace and is placed with the same corner, rotation and flags. A queued task then clears a
 * fixed block region whenever the config was read, whichever branch ran, so it also cuts through
 * anything just placed there.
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
 * Holds no state: execute is static and every value it uses is a local, so repeated calls share
 * nothing except the world and the config file.
 */
public class BackwardStructureStartProcedure {
	/**
	 * x, y and z are the trigger position. Each target block comes from BlockPos.containing, which
	 * floors the doubles, so a fractional coordinate such as 10.7 lands in block 10. The method
	 * returns nothing and reports only IOExceptions, by printing them.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// random, random2, glitch and SpecialStructure each hold one roll for one branch. They are
		// doubles, but they only ever receive whole numbers from Mth.nextInt, so the == tests
		// below match exactly.
		double random = 0;
		double xaxis = 0;
		double yaxis = 0;
		double zaxis = 0;
		double random2 = 0;
		double glitch = 0;
		double SpecialStructure = 0;
		// Resolves to config/amazingmaze.json under the game directory. The leading separator on
		// the child name doubles the slash after "config", which File collapses when it normalises
		// the path.
		File amazingmazeconfig = new File((FMLPaths.GAMEDIR.get().toString() + "/config/"), (File.separator + "amazingmaze.json"));
		try {
			// The file is reopened and reparsed on every call, so edits to it take effect on the
			// next trigger. A missing file throws FileNotFoundException, an IOException, which
			// skips everything below, including the queued clearing.
			BufferedReader bufferedReader = new BufferedReader(new FileReader(amazingmazeconfig));
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			while ((line = bufferedReader.readLine()) != null) {
				jsonstringbuilder.append(line);
			}
			bufferedReader.close();
			// Gson turns the text into a tree. The three keys read below must be present and
			// numeric, because get returns null for an absent key and getAsDouble then throws an
			// exception this catch does not handle. An empty file parses to null. Each key is read
			// only on the path that needs it, so a missing key fails only when the rolls reach it.
			JsonObject mainjsonobject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
			// The probe and every placement use this offset: 19 blocks toward negative x, 2 toward
			// negative z, same height. From a trigger at (100, 64, 50), the probe block and the
			// template's origin corner are both (81, 64, 48).
			xaxis = -19;
			yaxis = 0;
			zaxis = -2;
			// canOcclude on the probe block serves as the occupancy test. A solid block there
			// means a piece already fills that space, so only the block two above the trigger is
			// cleared. The second test on the same probe block then fails, so nothing new is
			// placed.
			if (world.getBlockState(BlockPos.containing(x + xaxis, y + yaxis, z + zaxis)).canOcclude()) {
				// Flag 3 sends both the neighbour update and the client update, so the change is
				// seen at once.
				world.setBlock(BlockPos.containing(x, (y + 2), z), Blocks.AIR.defaultBlockState(), 3);
			}
			// AABB.ofSize centres a 6 by 6 by 6 box on the trigger, so any player reaching within
			// 3 blocks on each axis counts. With no player nearby, nothing below runs except the
			// queued clearing.
			if (!world.getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(x, y, z), 6, 6, 6), e -> true).isEmpty()) {
				// Repeats the probe so pieces are only placed into open space. Air and any other
				// block that does not occlude count as open.
				if (!world.getBlockState(BlockPos.containing(x + xaxis, y + yaxis, z + zaxis)).canOcclude()) {
					// The trigger block and the block two above are removed before any roll, so
					// they are gone even when the branch that follows finds no template. A placed
					// template may still write over these spots afterwards.
					world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x, (y + 2), z), Blocks.AIR.defaultBlockState(), 3);
					// Each Math.random call is a fresh draw in [0, 1), so the nested chances
					// multiply. With maze_spawn_chance 0.6 and glitch_spawn_chance 0.05, a regular
					// piece appears with 0.6 × 0.95 = 0.57 odds, 0.038 for each of the 15, and the
					// glitch piece with 0.6 × 0.05 = 0.03. The remaining 0.4 goes to the rooms and
					// special structures. A chance of 1 always takes this branch and 0 never does.
					if (Math.random() < mainjsonobject.get("maze_spawn_chance").getAsDouble()) {
						// Compares against the complement, so glitch_spawn_chance is the
						// probability of the else branch. A value of 0 means the glitch piece
						// never appears, and 1 means no regular piece does.
						if (Math.random() < 1 - mainjsonobject.get("glitch_spawn_chance").getAsDouble()) {
							// Mth.nextInt is inclusive on both ends, so this yields 1..15, each
							// mapped to its own piece with 1 in 15 odds.
							random = Mth.nextInt(RandomSource.create(), 1, 15);
							// Each roll value has its own if rather than an else-if, but only one
							// value can match, so at most one template is placed. On a level that
							// is not a ServerLevel nothing is placed, though the trigger blocks
							// were already cleared.
							if (random == 1 && world instanceof ServerLevel _level) {
								// getOrCreate fetches the named template from the level's
								// structure manager. The null check skips placement when nothing
								// is returned.
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze10"));
								if (template != null) {
									// Origin and pivot are the same position, so the
									// counterclockwise quarter turn happens about that corner and
									// the piece stays anchored at the probed offset. y - yaxis
									// equals y because yaxis is 0. setIgnoreEntities(false) lets
									// entities saved in the template spawn, and the level's random
									// is passed for any random choices made during placement.
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
							if (random == 2 && world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze11"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
							if (random == 3 && world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze12"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
							if (random == 4 && world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze13"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
							if (random == 5 && world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze1"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
							if (random == 6 && world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze2"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
							if (random == 7 && world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze3"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
							// Template names do not follow the roll values: 1–4 give
							// maze10–maze13, 5–7 give maze1–maze3, 15 gives maze4, 8–12 give
							// maze5–maze9, 13 gives mazeset1 and 14 gives maze14. Renaming a
							// template means finding its value here; testing 15 out of order does
							// not change which one is chosen.
							if (random == 15 && world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze4"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
							if (random == 8 && world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze5"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
							if (random == 9 && world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze6"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
							if (random == 10 && world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze7"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
							if (random == 11 && world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze8"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
							if (random == 12 && world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze9"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
							if (random == 13 && world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazeset1"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
							if (random == 14 && world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze14"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						} else {
							// Mth.nextInt with bounds 1 and 1 always returns 1, so this branch
							// always places mazeglitch.
							glitch = Mth.nextInt(RandomSource.create(), 1, 1);
							if (glitch == 1 && world instanceof ServerLevel _level) {
								StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazeglitch"));
								if (template != null) {
									template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
											new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
								}
							}
						}
					} else if (Math.random() < 1 - mainjsonobject.get("special_structure_spawn").getAsDouble()) {
						// Reached when the maze roll fails. In the running example,
						// special_structure_spawn 0.1 gives these 12 rooms 0.4 × 0.9 = 0.36 odds,
						// 0.03 each. Like glitch_spawn_chance, the key is the chance of the else
						// branch, not of this one.
						random2 = Mth.nextInt(RandomSource.create(), 1, 12);
						// Rooms use the same origin, pivot, rotation and flags as the maze pieces,
						// so each is anchored at the corner the probe checked.
						if (random2 == 1 && world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazecafe"));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (random2 == 2 && world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazebed"));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (random2 == 3 && world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazechest"));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (random2 == 4 && world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazecitadel"));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (random2 == 5 && world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazeempty"));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (random2 == 6 && world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazefarm"));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (random2 == 7 && world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazefnt"));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (random2 == 8 && world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazelib"));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (random2 == 9 && world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazepillars"));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (random2 == 10 && world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazepetplace"));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (random2 == 11 && world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazepyramid"));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (random2 == 12 && world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazeroadway"));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					} else {
						// The last share, 0.4 × 0.1 = 0.04 in the running example, splits evenly
						// over three special structures, about 0.013 each. A
						// special_structure_spawn of 0 makes this branch unreachable, and 1 sends
						// every failed maze roll here.
						SpecialStructure = Mth.nextInt(RandomSource.create(), 1, 3);
						if (SpecialStructure == 1 && world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazewaterpark"));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (SpecialStructure == 2 && world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazecoralreef"));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						if (SpecialStructure == 3 && world instanceof ServerLevel _level) {
							StructureTemplate template = _level.getStructureManager().getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazeend"));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
					}
				}
			}
			// Queued through InfiniMazeMod.queueServerWork with 10 as its wait. It sits outside
			// the player and probe checks, so it runs on every call that read the config, after
			// any placement above. The lambda captures world and the coordinates, and nothing is
			// re-checked when it runs.
			InfiniMazeMod.queueServerWork(10, () -> {
				// Clears a face 3 wide (x−1 to x+1) and 10 tall (y+2 to y+11) at z−1: 30 blocks,
				// listed row by row upward with the three x positions per row. Because it runs
				// after placeInWorld, it also removes any blocks a template put there.
				world.setBlock(BlockPos.containing(x + 0, y + 2, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 2, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 2, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 3, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 3, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 3, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 4, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 4, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 4, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 5, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 5, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 5, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 6, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 6, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 6, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 7, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 7, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 7, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 8, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 8, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 8, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 9, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 9, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 9, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 10, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 10, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 10, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 11, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 11, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 11, z - 1), Blocks.AIR.defaultBlockState(), 3);
				// The same 3 × 10 face again at z−2, giving an opening 3 wide, 10 tall and 2 deep:
				// 60 blocks in all. Each call uses flag 3, so the task sends 60 separate block
				// updates when it runs.
				world.setBlock(BlockPos.containing(x + 0, y + 2, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 2, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 2, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 3, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 3, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 3, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 4, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 4, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 4, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 5, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 5, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 5, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 6, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 6, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 6, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 7, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 7, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 7, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 8, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 8, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 8, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 9, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 9, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 9, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 10, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 10, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 10, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 0, y + 11, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 11, z - 2), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x - 1, y + 11, z - 2), Blocks.AIR.defaultBlockState(), 3);
			});
		} catch (IOException e) {
			// Only I/O failures, such as a missing or unreadable config file, land here. All
			// reading happens before any block is set, so the method returns having changed
			// nothing. JSON syntax errors from Gson are unchecked and are not caught here.
			e.printStackTrace();
		}
	}
}
