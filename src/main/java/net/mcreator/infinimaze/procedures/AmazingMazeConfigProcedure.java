/*
 * Writes a default amazingmaze.json into the game's config folder during common setup and leaves
 * any existing file as it is. init calls the public execute(), which passes a null event to the
 * private overload. That overload only creates and writes the file and never reads it, so edited
 * values are not loaded here. Any IOException is printed and the method goes on.
 */
package net.mcreator.infinimaze.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.annotation.Nullable;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLPaths;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class AmazingMazeConfigProcedure {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		execute();
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		JsonObject mainjsonobject = new JsonObject();
		// File merges the trailing slash and the leading File.separator into a single separator.
		File amazingmazeconfig = new File(FMLPaths.GAMEDIR.get().toString() + "/config/", File.separator + ("amazingmaze.json"));
		// Write the default config only when no config file exists yet
		if (!amazingmazeconfig.exists()) {
			try {
				// mkdirs creates a missing config folder; without it, createNewFile would throw
				// when the folder is absent.
				amazingmazeconfig.getParentFile().mkdirs();
				amazingmazeconfig.createNewFile();
			} catch (IOException exception) {
				exception.printStackTrace();
			}
			mainjsonobject.addProperty("maze_world_spawn", (false));
			mainjsonobject.addProperty("maze_spawn_chance", (0.8));
			mainjsonobject.addProperty("glitch_spawn_chance", (0.05));
			mainjsonobject.addProperty("special_structure_spawn", (0.05));
			// Pretty printing puts each property on its own line, which keeps the file easy to
			// edit by hand.
			Gson mainGSONBuilderVariable = new GsonBuilder().setPrettyPrinting().create();
			try {
				FileWriter fileWriter = new FileWriter(amazingmazeconfig);
				fileWriter.write(mainGSONBuilderVariable.toJson(mainjsonobject));
				fileWriter.close();
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
	}
}
