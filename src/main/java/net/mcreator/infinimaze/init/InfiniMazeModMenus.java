package net.mcreator.infinimaze.init;

import net.mcreator.infinimaze.world.inventory.MinerguiMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class InfiniMazeModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "infini_maze");
	/**
	 * IMenuTypeExtension.create lets the MinerguiMenu constructor receive an extra data buffer sent by
	 * the server when the menu opens.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<MinerguiMenu>> MINERGUI = REGISTRY.register("minergui", () -> IMenuTypeExtension.create(MinerguiMenu::new));
}
