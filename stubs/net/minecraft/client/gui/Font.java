// Stand-in for Minecraft (not the game): the game's font; GuiGraphics draws text with a system font instead.
package net.minecraft.client.gui;

public class Font {
}
