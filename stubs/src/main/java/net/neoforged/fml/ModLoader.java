// Stand-in for the NeoForge mod loader and the game's start: it loads the mods on the class path,
// as a client with its integrated server (Dist.CLIENT), and starts servers for them.
package net.neoforged.fml;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
	/**
	 * Fixed to the client, so subscribers marked only for the dedicated server are never
	 * registered and menu screens are always bound.
	 */
	private static final Dist DIST = Dist.CLIENT;
	private static final List<ResourceKey<Level>> DIMENSIONS = new ArrayList<>();
	private static IEventBus modBus;

	/**
	 * Loads the mods once, then starts a server with fresh levels: the overworld and each
	 * dimension the mods ship.
	 */
	public static synchronized MinecraftServer startServer() {
		if (modBus == null)
			load();
		return new MinecraftServer(DIMENSIONS);
	}

	public static <T extends Event & IModBusEvent> void postEvent(T event) {
		modBus.post(event);
	}

	private static void load() {
		List<Class<?>> classes = new ArrayList<>();
		try {
			for (URL modsToml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/neoforge.mods.toml")))
				scan(modsToml, classes);
		} catch (IOException | URISyntaxException | ClassNotFoundException exception) {
			throw new IllegalStateException("Could not read the mods on the class path", exception);
		}
		modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		for (Class<?> modClass : classes) {
			if (modClass.isAnnotationPresent(Mod.class)) {
				try {
					// Only a public constructor taking just the mod bus is tried; NeoForge also
					// accepts the mod container and the dist as parameters.
					modClass.getConstructor(IEventBus.class).newInstance(modBus);
				} catch (ReflectiveOperationException exception) {
					throw new IllegalStateException("Could not construct mod " + modClass.getName(), exception);
				}
			}
		}
		for (Class<?> subscriber : classes) {
			EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
			// The annotation's modid is not read here, while NeoForge registers a class only for
			// the mod it names.
			if (annotation != null && Arrays.asList(annotation.value()).contains(DIST))
				(annotation.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(subscriber);
		}
		CreativeModeTabs.bootstrap(BuiltInRegistries.CREATIVE_MODE_TAB);
		for (Registry<?> registry : BuiltInRegistries.REGISTRY)
			postEvent(new RegisterEvent(registry.key(), registry));
		postEvent(new FMLCommonSetupEvent());
		postEvent(new RegisterCapabilitiesEvent());
		if (DIST == Dist.CLIENT)
			postEvent(new RegisterMenuScreensEvent());
		// Tabs are filled once here with operator items shown, whereas the game rebuilds them when
		// feature flags or operator permission change.
		for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB)
			tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
	}

	/**
	 * Reads the mod that holds this mods.toml: its classes, and its dimensions under
	 * data/(namespace)/dimension/.
	 */
	private static void scan(URL modsToml, List<Class<?>> classes) throws IOException, URISyntaxException, ClassNotFoundException {
		URI uri = modsToml.toURI();
		Path toml = "jar".equals(uri.getScheme()) ? FileSystems.newFileSystem(uri, Map.of()).getPath("/META-INF/neoforge.mods.toml") : Paths.get(uri);
		Path root = toml.getParent().getParent();
		List<String> files;
		try (Stream<Path> walk = Files.walk(root)) {
			files = walk.filter(Files::isRegularFile).map(file -> root.relativize(file).toString().replace('\\', '/')).sorted().toList();
		}
		for (String file : files) {
			String[] parts = file.split("/");
			if (file.endsWith(".class") && !file.equals("module-info.class"))
				classes.add(Class.forName(file.substring(0, file.length() - 6).replace('/', '.'), false, ModLoader.class.getClassLoader()));
			else if (parts.length == 4 && parts[0].equals("data") && parts[2].equals("dimension") && parts[3].endsWith(".json"))
				DIMENSIONS.add(ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath(parts[1], parts[3].substring(0, parts[3].length() - 5))));
		}
	}
}
