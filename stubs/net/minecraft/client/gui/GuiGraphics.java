// Stand-in for Minecraft (not the game): paints rectangles and text into an image and keeps the strings drawn.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    /** The game's textures are not here: a texture is painted in this plain colour. */
    private static final int PLACEHOLDER = 0xFF9C7F4E;
    public final BufferedImage image;
    public final List<String> strings = new ArrayList<>();

    public GuiGraphics(BufferedImage image) {
        this.image = image;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
        graphics.dispose();
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        m_280509_(x, y, x + width, y + height, PLACEHOLDER);
    }

    /** As in the game, a colour without alpha is drawn opaque. */
    public int m_280488_(Font font, String text, int x, int y, int color) {
        strings.add(text);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color((color & 0xFC000000) == 0 ? color | 0xFF000000 : color, true));
        graphics.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9));
        graphics.drawString(text, x, y + 8);
        int end = x + graphics.getFontMetrics().stringWidth(text);
        graphics.dispose();
        return end;
    }
}
