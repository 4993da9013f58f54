// Stand-in for Minecraft: draws a screen. Here it draws into an AWT image, so a run can save what
// the screen shows.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
	private final Graphics2D graphics;

	public GuiGraphics(BufferedImage image) {
		this.graphics = image.createGraphics();
		this.graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 8));
	}

	/**
	 * Fills the box from (minX, minY) up to, not including, (maxX, maxY) with an ARGB colour.
	 */
	public void fill(int minX, int minY, int maxX, int maxY, int color) {
		graphics.setColor(new Color(color, true));
		graphics.fillRect(Math.min(minX, maxX), Math.min(minY, maxY), Math.abs(maxX - minX), Math.abs(maxY - minY));
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		graphics.setColor(new Color(color | 0xFF000000, true));
		graphics.drawString(text.getString(), x, y + font.lineHeight - 1);
		return x + graphics.getFontMetrics().stringWidth(text.getString());
	}
}
