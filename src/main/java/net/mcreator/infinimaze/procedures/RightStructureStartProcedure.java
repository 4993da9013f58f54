/*
 * Decides, on each call with a world and a position, whether to stamp a maze section anchored 40
 * blocks toward negative x and 19 toward positive z of that position, and which one. It reads
 * three probabilities from config/amazingmaze.json under the game directory every time. It places
 * anything only when a player stands within 3 blocks and the block at the template origin does not
 * occlude. Nested chances then pick one of 31 templates from the infini_maze namespace. Every
 * placement shares one origin and a 90-degree counterclockwise rotation. Afterwards it queues the
 * clearing of a small block region beside the call position, whether or not anything was placed.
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
 * Holds only the static entry point and no fields, so each call depends solely on its arguments,
 * the config file, the world and freshly drawn randomness.
 */
public class RightStructureStartProcedure {
	/**
	 * x, y and z are doubles turned into block coordinates by BlockPos.containing, which floors
	 * them, so 10.7 and 10.0 both name block 10 and -0.5 names block -1. Nothing is returned;
	 * every effect is a block change in world. Templates are placed only when world is a
	 * ServerLevel, while the air-setting calls work on any LevelAccessor.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// The four roll results are held as double, but each is set from a small integer range, so
		// the equality tests below compare exact whole numbers. Each stays 0 until its own branch
		// assigns it, and one call takes at most one branch, so at most one of them is ever
		// changed.
		double random = 0;
		double random2 = 0;
		double glitch = 0;
		double SpecialStructure = 0;
		// The parent keeps a trailing slash and the child starts with a separator, yet File still
		// resolves the pair to config/amazingmaze.json under the game directory. The file is
		// reopened and reparsed on every call, so edits take effect on the next call without a
		// restart.
		File amazingmazeconfig = new File(FMLPaths.GAMEDIR.get().toString() + "/config/", File.separator + "amazingmaze.json");
		try {
			BufferedReader bufferedReader = new BufferedReader(new FileReader(amazingmazeconfig));
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			// readLine returns null at end of file, which ends the loop; an empty file leaves the
			// builder empty.
			while ((line = bufferedReader.readLine()) != null) {
				jsonstringbuilder.append(line);
			}
			bufferedReader.close();
			// Lines are joined with no separator. That is harmless for JSON unless a string value
			// spans lines. For an empty file Gson returns null, and the failure then shows up only
			// when the keys are first read below, which needs a nearby player and a
			// non-occluding origin block.
			JsonObject mainjsonobject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
			// This test runs before the player check, so it applies on every call, with or without
			// a player nearby. When the template origin block occludes, the only change this call
			// makes besides the delayed clearing is the block two above the call position turning
			// to air.
			if (world.getBlockState(BlockPos.containing(x + -40, y + 0, z + 19)).canOcclude()) {
				world.setBlock(BlockPos.containing(x, y + 2, z), Blocks.AIR.defaultBlockState(), 3);
			}
			// AABB.ofSize centred on the call position with size 6 on each axis spans 3 blocks
			// each way, from x-3 to x+3 and likewise for y and z. Any player whose box touches it
			// counts, since the filter accepts every player. With no such player nothing is
			// placed, though the delayed clearing at the end is still queued.
			if (!world.getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(x, y, z), 6, 6, 6), e -> true).isEmpty()) {
				// Placement runs only while the block at the template origin (x-40, y, z+19) does
				// not occlude. The check above tests the same block with the opposite result, so on
				// one call at most one of these two branches clears blocks. Once an occluding block
				// sits at that origin, a later call from this spot places nothing.
				if (!world.getBlockState(BlockPos.containing(x + -40, y + 0, z + 19)).canOcclude()) {
					// The call position and the block two above it become air before any roll.
					// They are cleared even on a non-server level, where no template is placed.
					// Flag 3 on setBlock updates neighbours and sends the change to clients.
					world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(x, y + 2, z), Blocks.AIR.defaultBlockState(), 3);
					// Math.random returns a value in [0, 1), so a maze_spawn_chance of 0 never
					// takes this branch and 1 or more always does. The three keys read here and
					// below must be present and numeric for the reads to succeed.
					if (Math.random() < mainjsonobject.get("maze_spawn_chance").getAsDouble()) {
						// A second, independent draw, so the normal pool wins with probability 1 -
						// glitch_spawn_chance. With maze_spawn_chance 0.8 and glitch_spawn_chance
						// 0.1, a normal maze is placed 0.8 × 0.9 = 0.72 of the time and the glitch
						// template 0.8 × 0.1 = 0.08 of the time.
						if (Math.random() < (1 - mainjsonobject.get("glitch_spawn_chance").getAsDouble())) {
							// Mth.nextInt includes both bounds, so this yields 1 to 15, each with
							// chance 1/15. In the example above each normal template then comes up
							// 0.72 / 15 = 0.048 of the time. A new RandomSource is created for
							// this draw rather than using the level's random.
							random = Mth.nextInt(RandomSource.create(), 1, 15);
							// The fifteen tests below are separate ifs, not else-ifs, but they
							// test distinct values, so exactly one matches. The mapping is not in
							// numeric order. 1 to 4 pick maze10 to maze13, 5 to 7 pick maze1 to
							// maze3, and 8 to 12 pick maze5 to maze9. 13 picks mazeset1, 14 picks
							// maze14, and 15, tested out of order further down, picks maze4.
							if (random == 1) {
								// Only a ServerLevel exposes the structure manager, so on any
								// other LevelAccessor the roll is spent and nothing is placed.
								if (world instanceof ServerLevel _serverworld) {
									// The template is looked up by the resource id
									// infini_maze:maze10, so the file name under that namespace
									// has to match this path exactly.
									StructureTemplate template = (_serverworld.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze10")));
									// A null template only skips placement; the roll is already
									// used, so no other template is tried in its place on this
									// call.
									if (template != null) {
										// Every placement in this method uses origin (x-40, y,
										// z+19) with the same rotation, so all 31 templates share
										// one anchor; the second BlockPos argument repeats that
										// origin. setIgnoreEntities(false) makes entities stored
										// in the template be placed too, and flag 3 sends block
										// changes to neighbours and clients.
										template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
												BlockPos.containing(x + -40, y - 0, z + 19),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_serverworld.random, 3);
									}
								}
							}
							// Same lookup and placement as the block above with maze11 instead.
							// Only the template id differs between these blocks, so a change to
							// the origin, rotation or flags has to be repeated in every one of
							// them to keep the pools aligned.
							if (random == 2) {
								if (world instanceof ServerLevel _serverworld) {
									StructureTemplate template = (_serverworld.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze11")));
									if (template != null) {
										template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
												BlockPos.containing(x + -40, y - 0, z + 19),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_serverworld.random, 3);
									}
								}
							}
							if (random == 3) {
								if (world instanceof ServerLevel _serverworld) {
									StructureTemplate template = (_serverworld.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze12")));
									if (template != null) {
										template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
												BlockPos.containing(x + -40, y - 0, z + 19),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_serverworld.random, 3);
									}
								}
							}
							if (random == 4) {
								if (world instanceof ServerLevel _serverworld) {
									StructureTemplate template = (_serverworld.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze13")));
									if (template != null) {
										template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
												BlockPos.containing(x + -40, y - 0, z + 19),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_serverworld.random, 3);
									}
								}
							}
							if (random == 5) {
								if (world instanceof ServerLevel _serverworld) {
									StructureTemplate template = (_serverworld.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze1")));
									if (template != null) {
										template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
												BlockPos.containing(x + -40, y - 0, z + 19),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_serverworld.random, 3);
									}
								}
							}
							if (random == 6) {
								if (world instanceof ServerLevel _serverworld) {
									StructureTemplate template = (_serverworld.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze2")));
									if (template != null) {
										template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
												BlockPos.containing(x + -40, y - 0, z + 19),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_serverworld.random, 3);
									}
								}
							}
							if (random == 7) {
								if (world instanceof ServerLevel _serverworld) {
									StructureTemplate template = (_serverworld.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze3")));
									if (template != null) {
										template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
												BlockPos.containing(x + -40, y - 0, z + 19),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_serverworld.random, 3);
									}
								}
							}
							// Value 15 is tested here, between 7 and 8, and picks maze4. Its
							// position in the sequence does not change the odds, because only one
							// value can match each draw.
							if (random == 15) {
								if (world instanceof ServerLevel _serverworld) {
									StructureTemplate template = (_serverworld.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze4")));
									if (template != null) {
										template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
												BlockPos.containing(x + -40, y - 0, z + 19),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_serverworld.random, 3);
									}
								}
							}
							if (random == 8) {
								if (world instanceof ServerLevel _serverworld) {
									StructureTemplate template = (_serverworld.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze5")));
									if (template != null) {
										template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
												BlockPos.containing(x + -40, y - 0, z + 19),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_serverworld.random, 3);
									}
								}
							}
							if (random == 9) {
								if (world instanceof ServerLevel _serverworld) {
									StructureTemplate template = (_serverworld.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze6")));
									if (template != null) {
										template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
												BlockPos.containing(x + -40, y - 0, z + 19),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_serverworld.random, 3);
									}
								}
							}
							if (random == 10) {
								if (world instanceof ServerLevel _serverworld) {
									StructureTemplate template = (_serverworld.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze7")));
									if (template != null) {
										template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
												BlockPos.containing(x + -40, y - 0, z + 19),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_serverworld.random, 3);
									}
								}
							}
							if (random == 11) {
								if (world instanceof ServerLevel _serverworld) {
									StructureTemplate template = (_serverworld.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze8")));
									if (template != null) {
										template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
												BlockPos.containing(x + -40, y - 0, z + 19),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_serverworld.random, 3);
									}
								}
							}
							if (random == 12) {
								if (world instanceof ServerLevel _serverworld) {
									StructureTemplate template = (_serverworld.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze9")));
									if (template != null) {
										template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
												BlockPos.containing(x + -40, y - 0, z + 19),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_serverworld.random, 3);
									}
								}
							}
							// mazeset1 gets the same 1/15 share of the normal pool as each
							// numbered maze.
							if (random == 13) {
								if (world instanceof ServerLevel _serverworld) {
									StructureTemplate template = (_serverworld.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazeset1")));
									if (template != null) {
										template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
												BlockPos.containing(x + -40, y - 0, z + 19),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_serverworld.random, 3);
									}
								}
							}
							// Value 14 is the last one tested in this pool; together with the
							// other fourteen tests it covers every value nextInt can return from 1
							// to 15.
							if (random == 14) {
								if (world instanceof ServerLevel _serverworld) {
									StructureTemplate template = (_serverworld.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze14")));
									if (template != null) {
										template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
												BlockPos.containing(x + -40, y - 0, z + 19),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_serverworld.random, 3);
									}
								}
							}
						} else {
							// nextInt with equal bounds returns that bound, so glitch is always 1
							// and the test below always passes. The whole else branch therefore
							// places mazeglitch with probability maze_spawn_chance ×
							// glitch_spawn_chance.
							glitch = Mth.nextInt(RandomSource.create(), 1, 1);
							if (glitch == 1) {
								if (world instanceof ServerLevel _serverworld) {
									StructureTemplate template = (_serverworld.getStructureManager()
											.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazeglitch")));
									if (template != null) {
										template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
												BlockPos.containing(x + -40, y - 0, z + 19),
												new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE)
														.setIgnoreEntities(false),
												_serverworld.random, 3);
									}
								}
							}
						}
					} else if (Math.random() < (1 - mainjsonobject.get("special_structure_spawn").getAsDouble())) {
						// Reached only when the maze roll failed. The condition just above draws a
						// fresh number, so this pool of twelve rooms is chosen with probability (1
						// - maze_spawn_chance) × (1 - special_structure_spawn). With
						// maze_spawn_chance 0.8 and special_structure_spawn 0.25 that is 0.2 ×
						// 0.75 = 0.15, or 0.0125 for each room.
						random2 = Mth.nextInt(RandomSource.create(), 1, 12);
						// random2 runs from 1 to 12 inclusive, and the twelve tests map those
						// values in order onto mazecafe, mazebed, mazechest, mazecitadel,
						// mazeempty, mazefarm, mazefnt, mazelib, mazepillars, mazepetplace,
						// mazepyramid and mazeroadway.
						if (random2 == 1) {
							// As in the maze pool, a non-server level skips placement here and the
							// roll is simply lost.
							if (world instanceof ServerLevel _serverworld) {
								StructureTemplate template = (_serverworld.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazecafe")));
								if (template != null) {
									template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
											BlockPos.containing(x + -40, y - 0, z + 19), new StructurePlaceSettings()
													.setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
											_serverworld.random, 3);
								}
							}
						}
						if (random2 == 2) {
							if (world instanceof ServerLevel _serverworld) {
								StructureTemplate template = (_serverworld.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazebed")));
								if (template != null) {
									template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
											BlockPos.containing(x + -40, y - 0, z + 19), new StructurePlaceSettings()
													.setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
											_serverworld.random, 3);
								}
							}
						}
						if (random2 == 3) {
							if (world instanceof ServerLevel _serverworld) {
								StructureTemplate template = (_serverworld.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazechest")));
								if (template != null) {
									template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
											BlockPos.containing(x + -40, y - 0, z + 19), new StructurePlaceSettings()
													.setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
											_serverworld.random, 3);
								}
							}
						}
						if (random2 == 4) {
							if (world instanceof ServerLevel _serverworld) {
								StructureTemplate template = (_serverworld.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazecitadel")));
								if (template != null) {
									template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
											BlockPos.containing(x + -40, y - 0, z + 19), new StructurePlaceSettings()
													.setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
											_serverworld.random, 3);
								}
							}
						}
						if (random2 == 5) {
							if (world instanceof ServerLevel _serverworld) {
								StructureTemplate template = (_serverworld.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazeempty")));
								if (template != null) {
									template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
											BlockPos.containing(x + -40, y - 0, z + 19), new StructurePlaceSettings()
													.setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
											_serverworld.random, 3);
								}
							}
						}
						if (random2 == 6) {
							if (world instanceof ServerLevel _serverworld) {
								StructureTemplate template = (_serverworld.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazefarm")));
								if (template != null) {
									template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
											BlockPos.containing(x + -40, y - 0, z + 19), new StructurePlaceSettings()
													.setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
											_serverworld.random, 3);
								}
							}
						}
						if (random2 == 7) {
							if (world instanceof ServerLevel _serverworld) {
								StructureTemplate template = (_serverworld.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazefnt")));
								if (template != null) {
									template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
											BlockPos.containing(x + -40, y - 0, z + 19), new StructurePlaceSettings()
													.setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
											_serverworld.random, 3);
								}
							}
						}
						if (random2 == 8) {
							if (world instanceof ServerLevel _serverworld) {
								StructureTemplate template = (_serverworld.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazelib")));
								if (template != null) {
									template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
											BlockPos.containing(x + -40, y - 0, z + 19), new StructurePlaceSettings()
													.setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
											_serverworld.random, 3);
								}
							}
						}
						if (random2 == 9) {
							if (world instanceof ServerLevel _serverworld) {
								StructureTemplate template = (_serverworld.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazepillars")));
								if (template != null) {
									template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
											BlockPos.containing(x + -40, y - 0, z + 19), new StructurePlaceSettings()
													.setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
											_serverworld.random, 3);
								}
							}
						}
						if (random2 == 10) {
							if (world instanceof ServerLevel _serverworld) {
								StructureTemplate template = (_serverworld.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazepetplace")));
								if (template != null) {
									template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
											BlockPos.containing(x + -40, y - 0, z + 19), new StructurePlaceSettings()
													.setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
											_serverworld.random, 3);
								}
							}
						}
						if (random2 == 11) {
							if (world instanceof ServerLevel _serverworld) {
								StructureTemplate template = (_serverworld.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazepyramid")));
								if (template != null) {
									template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
											BlockPos.containing(x + -40, y - 0, z + 19), new StructurePlaceSettings()
													.setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
											_serverworld.random, 3);
								}
							}
						}
						if (random2 == 12) {
							if (world instanceof ServerLevel _serverworld) {
								StructureTemplate template = (_serverworld.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazeroadway")));
								if (template != null) {
									template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
											BlockPos.containing(x + -40, y - 0, z + 19), new StructurePlaceSettings()
													.setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
											_serverworld.random, 3);
								}
							}
						}
					} else {
						// Reached with probability special_structure_spawn, on the same fresh draw
						// as the else-if above. Each of the three values 1..3 is chosen 1/3 of the
						// time.
						SpecialStructure = Mth.nextInt(RandomSource.create(), 1, 3);
						// With the example values above, each of mazewaterpark, mazecoralreef and
						// mazeend is placed 0.2 × 0.25 / 3 ≈ 0.0167 of the time. The chances of
						// all branches add up to 1, so a call that passes the player and origin
						// checks on a ServerLevel always attempts one placement.
						if (SpecialStructure == 1) {
							if (world instanceof ServerLevel _serverworld) {
								StructureTemplate template = (_serverworld.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazewaterpark")));
								if (template != null) {
									template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
											BlockPos.containing(x + -40, y - 0, z + 19), new StructurePlaceSettings()
													.setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
											_serverworld.random, 3);
								}
							}
						}
						if (SpecialStructure == 2) {
							if (world instanceof ServerLevel _serverworld) {
								StructureTemplate template = (_serverworld.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazecoralreef")));
								if (template != null) {
									template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
											BlockPos.containing(x + -40, y - 0, z + 19), new StructurePlaceSettings()
													.setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
											_serverworld.random, 3);
								}
							}
						}
						if (SpecialStructure == 3) {
							if (world instanceof ServerLevel _serverworld) {
								StructureTemplate template = (_serverworld.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazeend")));
								if (template != null) {
									template.placeInWorld(_serverworld, BlockPos.containing(x + -40, y - 0, z + 19),
											BlockPos.containing(x + -40, y - 0, z + 19), new StructurePlaceSettings()
													.setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
											_serverworld.random, 3);
								}
							}
						}
					}
				}
			}
			// The clearing is queued after the placement step on every call that parses the
			// config, even when no player was near or nothing was placed. The lambda keeps world
			// and the call coordinates and runs later, with the delay value 10 handed to
			// InfiniMazeMod.queueServerWork.
			InfiniMazeMod.queueServerWork(10, () -> {
				// The 60 calls below turn a region into air that is 2 wide in x (x-2 and x-1), 10
				// high (y+2 to y+11) and 3 deep in z (z-1 to z+1). They run after any template
				// from this call was stamped, so they also remove whatever it put there. Blocks at
				// y and y+1, and the column at x itself, are not touched by this step.
				world.setBlock(BlockPos.containing(x + -2, y + 2, z + -1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 2, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 2, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 3, z + -1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 3, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 3, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 4, z + -1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 4, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 4, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 5, z + -1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 5, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 5, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 6, z + -1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 6, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 6, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 7, z + -1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 7, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 7, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 8, z + -1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 8, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 8, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 9, z + -1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 9, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 9, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 10, z + -1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 10, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 10, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 11, z + -1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 11, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -2, y + 11, z + 0), Blocks.AIR.defaultBlockState(), 3);
				// The second slab starts here at x-1, with the same y and z ranges as the x-2 slab
				// above; each slab takes 30 calls, three z offsets for each of the ten heights.
				world.setBlock(BlockPos.containing(x + -1, y + 2, z + -1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 2, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 2, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 3, z + -1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 3, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 3, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 4, z + -1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 4, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 4, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 5, z + -1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 5, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 5, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 6, z + -1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 6, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 6, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 7, z + -1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 7, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 7, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 8, z + -1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 8, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 8, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 9, z + -1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 9, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 9, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 10, z + -1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 10, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 10, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 11, z + -1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + -1, y + 11, z + 1), Blocks.AIR.defaultBlockState(), 3);
				// This is the last of the 60 cleared blocks, the top corner at (x-1, y+11, z+1).
				world.setBlock(BlockPos.containing(x + -1, y + 11, z + 0), Blocks.AIR.defaultBlockState(), 3);
			});
		} catch (IOException e) {
			// A missing or unreadable config throws when the file is opened, before any block is
			// changed, so the world is left untouched and the delayed clearing above is not queued
			// either.
			e.printStackTrace();
		}
	}
}
