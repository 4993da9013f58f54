// Stand-in for Minecraft: the game's font. GuiGraphics draws its text with a plain AWT font.
package net.minecraft.client.gui;

public class Font {
	public final int lineHeight = 9;
}
