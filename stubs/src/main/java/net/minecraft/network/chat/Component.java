// Stand-in for Minecraft: a text shown to players. Translatable texts show their key, as the game
// does when no language file holds it.
package net.minecraft.network.chat;

public interface Component {
	static MutableComponent translatable(String key) {
		return new MutableComponent(key);
	}

	static MutableComponent literal(String text) {
		return new MutableComponent(text);
	}

	String getString();
}
