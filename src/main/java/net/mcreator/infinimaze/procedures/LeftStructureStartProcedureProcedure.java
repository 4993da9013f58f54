/*
 * Grows a maze by one section next to a start position. The method reads spawn chances from a JSON
 * config and checks the cell at offset (2, 0, 19). If that cell is open and a player is close, it
 * clears the start column and places one structure template there, turned 90 degrees
 * counterclockwise. Up to three random rolls pick the template: a plain maze section, a glitch
 * section, a themed room or a special structure. Whenever the config reads without error, a task
 * is also queued that clears a block of air beside the start. That happens whether or not anything
 * was placed.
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
 * Holds a single static entry point and no state. Each call works only from its arguments, the
 * config file and the world.
 */
public class LeftStructureStartProcedureProcedure {
	/**
	 * Takes the start position as doubles and turns it into block positions with
	 * BlockPos.containing, which floors each axis. World changes happen only if the config file
	 * reads without an IOException. Template placement also needs the world to be a ServerLevel.
	 * The air-clearing writes use LevelAccessor directly, so they run on any world type.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// The pick variables are doubles, but they only ever hold whole numbers from Mth.nextInt,
		// so the == checks against integer literals below compare exactly.
		double random = 0;
		double xaxis = 0;
		double yaxis = 0;
		double zaxis = 0;
		double random2 = 0;
		double glitch = 0;
		double SpecialStructure = 0;
		// The path is the game directory plus config/amazingmaze.json. The same file is read again
		// on every call, so edits to it take effect the next time this runs, with no restart. A
		// missing file raises FileNotFoundException, which is an IOException. That jumps straight
		// to the catch below, before any block is touched.
		File amazingmazeconfig = new File((FMLPaths.GAMEDIR.get().toString() + "/config/"), File.separator + "amazingmaze.json");
		try {
			BufferedReader bufferedReader = new BufferedReader(new FileReader(amazingmazeconfig));
			StringBuilder jsonstringbuilder = new StringBuilder();
			String line;
			// Lines are joined with no separator. JSON does not depend on line breaks between
			// tokens, so the parsed object is the same as for the original text.
			while ((line = bufferedReader.readLine()) != null) {
				jsonstringbuilder.append(line);
			}
			bufferedReader.close();
			// The three keys read later are maze_spawn_chance, glitch_spawn_chance and
			// special_structure_spawn, each as a double in the range 0 to 1. If a key is absent,
			// get returns null, and getAsDouble then throws a NullPointerException. If the JSON is
			// malformed, Gson throws a runtime JsonSyntaxException. Neither is an IOException, so
			// neither is caught here.
			JsonObject mainjsonobject = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
			// Offset of the neighbouring maze section
			xaxis = 2;
			yaxis = 0;
			zaxis = 19;
			// canOcclude is true for full, solid-looking blocks and false for air and most
			// see-through blocks. A true result means the neighbouring section is already filled.
			// In that case only the block two above the start is cleared, and the branch below is
			// skipped because it needs the same test to be false.
			if (world.getBlockState(BlockPos.containing(x + xaxis, y + yaxis, z + zaxis)).canOcclude()) {
				// This clear happens whether or not a player is nearby. It runs on every call
				// where the neighbour is solid.
				world.setBlock(BlockPos.containing(x, y + 2, z), Blocks.AIR.defaultBlockState(), 3);
			}
			// AABB.ofSize centres a 6 by 6 by 6 box on (x, y, z), so it reaches 3 blocks each way
			// along every axis. Both conditions must hold to generate: at least one player inside
			// the box and an open neighbour cell. For example, with the start at (100, 64, 200), a
			// player at (102, 65, 199) counts. A player at (104, 64, 200) is outside the box, so
			// nothing is placed.
			if (!world.getEntitiesOfClass(Player.class, AABB.ofSize(new Vec3(x, y, z), 6, 6, 6), e -> true).isEmpty()
					&& !world.getBlockState(BlockPos.containing(x + xaxis, y + yaxis, z + zaxis)).canOcclude()) {
				// Clears the start block itself and the block two above it, but not y + 1. Both
				// clears happen before any template is placed. This is the step that uses up the
				// start, so later calls at the same spot behave differently unless something
				// restores it.
				world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x, y + 2, z), Blocks.AIR.defaultBlockState(), 3);
				// This first roll picks between two paths. A roll below maze_spawn_chance leads to
				// a plain or glitch section. Any other roll moves on to a fresh roll for a themed
				// room or a special structure. With maze_spawn_chance 0.8, about 80% of
				// generations take this branch.
				if (Math.random() < mainjsonobject.get("maze_spawn_chance").getAsDouble()) {
					// Inside the maze branch, the glitch section wins with probability
					// glitch_spawn_chance. The plain sections share the rest. With
					// maze_spawn_chance 0.8 and glitch_spawn_chance 0.05, a plain section comes
					// out 0.8 × 0.95 = 76% of the time and the glitch section 0.8 × 0.05 = 4%. A
					// glitch chance of 0 means the glitch is never chosen. A chance of 1 means it
					// always is, because Math.random() is below 1 - 0 = 1 every time but never
					// below 0.
					if (Math.random() < 1 - mainjsonobject.get("glitch_spawn_chance").getAsDouble()) {
						// Mth.nextInt includes both bounds, giving 15 outcomes, one template
						// each at 1/15. RandomSource.create() is unseeded, so the pick does not
						// follow the world seed.
						random = Mth.nextInt(RandomSource.create(), 1, 15);
						// Exactly one of the following fifteen checks matches the value drawn, so
						// at most one template is placed. Each check also requires a ServerLevel.
						// On any other world type the pick is made, but nothing is placed.
						if (random == 1 && world instanceof ServerLevel _level) {
							StructureTemplate template = (_level.getStructureManager()
									.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze10")));
							if (template != null) {
								// The placement position and the pivot are the same block, so the
								// rotation turns the template about its own corner. That corner
								// stays at (x + 2, y, z + 19). The final argument 3 both notifies
								// neighbours and sends the change to clients.
								// setIgnoreEntities(false) means entities saved in the template
								// are spawned too. getOrCreate is only null-checked, so an id with
								// no saved template is skipped without error.
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
										_level.random, 3);
							}
						}
						// The same placement pattern as the first case, differing only in the
						// template id. Any change to the offset, rotation or flags must be copied
						// into every case, or sections will no longer line up.
						if (random == 2 && world instanceof ServerLevel _level) {
							StructureTemplate template = (_level.getStructureManager()
									.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze11")));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
										_level.random, 3);
							}
						}
						if (random == 3 && world instanceof ServerLevel _level) {
							StructureTemplate template = (_level.getStructureManager()
									.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze12")));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
										_level.random, 3);
							}
						}
						if (random == 4 && world instanceof ServerLevel _level) {
							StructureTemplate template = (_level.getStructureManager()
									.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze13")));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
										_level.random, 3);
							}
						}
						// Values 1 to 4 map to maze10 to maze13, and values 5 to 7 start over at
						// maze1. The drawn number is not the suffix of the template name.
						if (random == 5 && world instanceof ServerLevel _level) {
							StructureTemplate template = (_level.getStructureManager()
									.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze1")));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
										_level.random, 3);
							}
						}
						if (random == 6 && world instanceof ServerLevel _level) {
							StructureTemplate template = (_level.getStructureManager()
									.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze2")));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
										_level.random, 3);
							}
						}
						if (random == 7 && world instanceof ServerLevel _level) {
							StructureTemplate template = (_level.getStructureManager()
									.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze3")));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
										_level.random, 3);
							}
						}
						// The value 15 maps to maze4, and 8 to 12 below map to maze5 to maze9. All
						// fifteen values from 1 to 15 are still covered once each, so every
						// template keeps an equal 1/15 share.
						if (random == 15 && world instanceof ServerLevel _level) {
							StructureTemplate template = (_level.getStructureManager()
									.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze4")));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
										_level.random, 3);
							}
						}
						if (random == 8 && world instanceof ServerLevel _level) {
							StructureTemplate template = (_level.getStructureManager()
									.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze5")));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
										_level.random, 3);
							}
						}
						if (random == 9 && world instanceof ServerLevel _level) {
							StructureTemplate template = (_level.getStructureManager()
									.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze6")));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
										_level.random, 3);
							}
						}
						if (random == 10 && world instanceof ServerLevel _level) {
							StructureTemplate template = (_level.getStructureManager()
									.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze7")));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
										_level.random, 3);
							}
						}
						if (random == 11 && world instanceof ServerLevel _level) {
							StructureTemplate template = (_level.getStructureManager()
									.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze8")));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
										_level.random, 3);
							}
						}
						if (random == 12 && world instanceof ServerLevel _level) {
							StructureTemplate template = (_level.getStructureManager()
									.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze9")));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
										_level.random, 3);
							}
						}
						// The value 13 loads mazeset1 rather than a numbered maze section. It
						// still has the same 1/15 chance as the others.
						if (random == 13 && world instanceof ServerLevel _level) {
							StructureTemplate template = (_level.getStructureManager()
									.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazeset1")));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
										_level.random, 3);
							}
						}
						// The value 14 maps to maze14, which completes the cover of 1 to 15.
						if (random == 14 && world instanceof ServerLevel _level) {
							StructureTemplate template = (_level.getStructureManager()
									.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "maze14")));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
										_level.random, 3);
							}
						}
					} else {
						// The range 1 to 1 can only return 1, so the glitch check below always
						// passes. The glitch section is then placed whenever the level is a
						// ServerLevel.
						glitch = Mth.nextInt(RandomSource.create(), 1, 1);
						if (glitch == 1 && world instanceof ServerLevel _level) {
							StructureTemplate template = (_level.getStructureManager()
									.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazeglitch")));
							if (template != null) {
								template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
										new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
										_level.random, 3);
							}
						}
					}
				} else if (Math.random() < 1 - mainjsonobject.get("special_structure_spawn").getAsDouble()) {
					// This branch is reached when the first roll fails and a fresh Math.random()
					// falls below 1 - special_structure_spawn. A new roll is used, so it does not
					// depend on the first one. With maze_spawn_chance 0.8 and
					// special_structure_spawn 0.1, a themed room comes out 0.2 × 0.9 = 18% of the
					// time, each of the 12 rooms about 1.5%. The else below takes the remaining
					// 0.2 × 0.1 = 2%.
					random2 = Mth.nextInt(RandomSource.create(), 1, 12);
					// Twelve checks for the values 1 to 12, each with one room template. Each room
					// has the same 1/12 share of this branch, and the placement settings are
					// identical to the maze sections.
					if (random2 == 1 && world instanceof ServerLevel _level) {
						StructureTemplate template = (_level.getStructureManager()
								.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazecafe")));
						if (template != null) {
							template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
									new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
									_level.random, 3);
						}
					}
					if (random2 == 2 && world instanceof ServerLevel _level) {
						StructureTemplate template = (_level.getStructureManager()
								.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazebed")));
						if (template != null) {
							template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
									new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
									_level.random, 3);
						}
					}
					if (random2 == 3 && world instanceof ServerLevel _level) {
						StructureTemplate template = (_level.getStructureManager()
								.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazechest")));
						if (template != null) {
							template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
									new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
									_level.random, 3);
						}
					}
					if (random2 == 4 && world instanceof ServerLevel _level) {
						StructureTemplate template = (_level.getStructureManager()
								.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazecitadel")));
						if (template != null) {
							template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
									new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
									_level.random, 3);
						}
					}
					// The value 5 places a template whose id suggests an empty room. It is placed
					// the same way as the others, so it still overwrites whatever the template
					// covers at the target cell.
					if (random2 == 5 && world instanceof ServerLevel _level) {
						StructureTemplate template = (_level.getStructureManager()
								.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazeempty")));
						if (template != null) {
							template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
									new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
									_level.random, 3);
						}
					}
					if (random2 == 6 && world instanceof ServerLevel _level) {
						StructureTemplate template = (_level.getStructureManager()
								.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazefarm")));
						if (template != null) {
							template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
									new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
									_level.random, 3);
						}
					}
					if (random2 == 7 && world instanceof ServerLevel _level) {
						StructureTemplate template = (_level.getStructureManager()
								.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazefnt")));
						if (template != null) {
							template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
									new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
									_level.random, 3);
						}
					}
					if (random2 == 8 && world instanceof ServerLevel _level) {
						StructureTemplate template = (_level.getStructureManager()
								.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazelib")));
						if (template != null) {
							template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
									new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
									_level.random, 3);
						}
					}
					if (random2 == 9 && world instanceof ServerLevel _level) {
						StructureTemplate template = (_level.getStructureManager()
								.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazepillars")));
						if (template != null) {
							template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
									new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
									_level.random, 3);
						}
					}
					if (random2 == 10 && world instanceof ServerLevel _level) {
						StructureTemplate template = (_level.getStructureManager()
								.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazepetplace")));
						if (template != null) {
							template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
									new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
									_level.random, 3);
						}
					}
					if (random2 == 11 && world instanceof ServerLevel _level) {
						StructureTemplate template = (_level.getStructureManager()
								.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazepyramid")));
						if (template != null) {
							template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
									new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
									_level.random, 3);
						}
					}
					// The last room case. Adding a room means raising the upper bound in the
					// nextInt above as well, or the new value will never be drawn.
					if (random2 == 12 && world instanceof ServerLevel _level) {
						StructureTemplate template = (_level.getStructureManager()
								.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazeroadway")));
						if (template != null) {
							template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
									new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
									_level.random, 3);
						}
					}
				} else {
					// Reached when both the first roll and the room roll fail. Three special
					// templates share this branch evenly, 1/3 each. With the example chances
					// above, each special structure comes out about 0.67% of the time. A
					// special_structure_spawn of 0 makes this branch unreachable.
					SpecialStructure = Mth.nextInt(RandomSource.create(), 1, 3);
					if (SpecialStructure == 1 && world instanceof ServerLevel _level) {
						StructureTemplate template = (_level.getStructureManager()
								.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazewaterpark")));
						if (template != null) {
							template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
									new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
									_level.random, 3);
						}
					}
					if (SpecialStructure == 2 && world instanceof ServerLevel _level) {
						StructureTemplate template = (_level.getStructureManager()
								.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazecoralreef")));
						if (template != null) {
							template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
									new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
									_level.random, 3);
						}
					}
					// The last special case. As with the other lists, the range in the nextInt
					// above must grow with any added entry.
					if (SpecialStructure == 3 && world instanceof ServerLevel _level) {
						StructureTemplate template = (_level.getStructureManager()
								.getOrCreate(ResourceLocation.fromNamespaceAndPath("infini_maze", "mazeend")));
						if (template != null) {
							template.placeInWorld(_level, BlockPos.containing(x + xaxis, y - yaxis, z + zaxis), BlockPos.containing(x + xaxis, y - yaxis, z + zaxis),
									new StructurePlaceSettings().setRotation(Rotation.COUNTERCLOCKWISE_90).setMirror(Mirror.NONE).setIgnoreEntities(false),
									_level.random, 3);
						}
					}
				}
			}
			// After a short delay, clear a 2x3 passage from y+2 to y+11 next to the start block
			InfiniMazeMod.queueServerWork(10, () -> {
				// The queued task captures world and the start coordinates. It clears every block
				// with x + 1 to x + 2, z - 1 to z + 1 and y + 2 to y + 11, which is 2 × 3 × 10 =
				// 60 positions. Each write uses flag 3. It is queued on every successful config
				// read, including calls where the neighbour was solid or no player was near.
				// Because it runs later, it cuts through anything a template placed in that
				// volume. The order of the writes does not matter, since each one sets air.
				world.setBlock(BlockPos.containing(x + 2, y + 2, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 2, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 2, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 3, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 3, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 3, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 4, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 4, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 4, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 5, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 5, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 5, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 6, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 6, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 6, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 7, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 7, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 7, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 8, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 8, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 8, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 9, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 9, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 9, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 10, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 10, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 10, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 11, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 11, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 2, y + 11, z + 0), Blocks.AIR.defaultBlockState(), 3);
				// The second half covers the column at x + 1 with the same z and y ranges as the x
				// + 2 half above. Together the two halves make the two-block-wide opening.
				world.setBlock(BlockPos.containing(x + 1, y + 2, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 2, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 2, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 3, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 3, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 3, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 4, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 4, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 4, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 5, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 5, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 5, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 6, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 6, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 6, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 7, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 7, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 7, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 8, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 8, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 8, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 9, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 9, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 9, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 10, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 10, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 10, z + 0), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 11, z - 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 11, z + 1), Blocks.AIR.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(x + 1, y + 11, z + 0), Blocks.AIR.defaultBlockState(), 3);
			});
		} catch (IOException e) {
			// Only I/O failures such as a missing or unreadable config land here. When that
			// happens, the stack trace is printed and the method returns with no block changed and
			// no task queued.
			e.printStackTrace();
		}
	}
}
