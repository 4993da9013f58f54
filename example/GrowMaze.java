// Example host run: boots the mod through the stand-in for Minecraft and NeoForge (stubs/), puts a
// player in the overworld beside a forward block, ticks the server and prints what the mod did.

import net.mcreator.infinimaze.init.InfiniMazeModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.loading.FMLPaths;

public class GrowMaze {
	public static void main(String[] args) {
		MinecraftServer server = ModLoader.startServer();
		System.out.println("Config: " + FMLPaths.GAMEDIR.get().resolve("config/amazingmaze.json"));
		ServerLevel overworld = server.overworld();
		BlockPos forward = new BlockPos(0, 64, 0);
		overworld.setBlock(forward, InfiniMazeModBlocks.FORWARD.get().defaultBlockState(), 3);
		ServerPlayer player = new ServerPlayer(overworld);
		player.setPos(1.5, 64, 0.5);
		overworld.addFreshEntity(player);
		// The block runs its procedure every 20 ticks; the passage is cleared 10 ticks after that.
		for (int tick = 0; tick < 30; tick++)
			server.tickServer(() -> true);
		System.out.println("Forward block at " + forward + " is now " + overworld.getBlockState(forward));
		System.out.println("Templates placed: " + overworld.placedTemplates);
	}
}
