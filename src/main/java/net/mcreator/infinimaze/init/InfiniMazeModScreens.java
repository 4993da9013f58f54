/*
 * Attaches a screen to the mod's one menu type when menu screens are registered. It is limited to
 * Dist.CLIENT, so a dedicated server never loads this class or its screen.
 */
package net.mcreator.infinimaze.init;

import net.mcreator.infinimaze.client.gui.MinerguiScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class InfiniMazeModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		// Binds the MINERGUI menu type to MinerguiScreen.
		event.register(InfiniMazeModMenus.MINERGUI.get(), MinerguiScreen::new);
	}
}
