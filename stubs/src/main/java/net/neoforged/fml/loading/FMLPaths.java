// Stand-in for NeoForge: the game's folders. The game directory is the working directory unless
// the system property fml.gameDir names another.
package net.neoforged.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
	GAMEDIR;

	public Path get() {
		return Paths.get(System.getProperty("fml.gameDir", "")).toAbsolutePath();
	}
}
