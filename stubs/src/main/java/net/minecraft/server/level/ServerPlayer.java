// Stand-in for Minecraft: a player on the server. The stand-in runs as a client with its
// integrated server, so opening a menu also builds the client's menu and screen.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
	private int containerCounter;

	public ServerPlayer(ServerLevel level) {
		super(level);
	}

	@Override
	public OptionalInt openMenu(MenuProvider menu, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu serverMenu = menu.createMenu(containerCounter, getInventory(), this);
		if (serverMenu == null)
			return OptionalInt.empty();
		containerMenu = serverMenu;
		RegistryFriendlyByteBuf extraData = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
		extraDataWriter.accept(extraData);
		MenuScreens.create(serverMenu.getType(), Minecraft.getInstance(), containerCounter, menu.getDisplayName(), getInventory(), extraData);
		return OptionalInt.of(containerCounter);
	}
}
