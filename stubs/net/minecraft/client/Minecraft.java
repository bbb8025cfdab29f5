// Stand-in for the Minecraft client (not the game): one player's window, its player and its open screen.
package net.minecraft.client;

import java.awt.image.BufferedImage;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
    public static final int WIDTH = 320;
    public static final int HEIGHT = 256;
    /** The client that is acting now: its requests reach the server as its player's. */
    private static Minecraft instance;
    public final Font f_91062_ = new Font();
    public final Player f_91074_;
    /** The stand-in's connection: this client's player on the server. */
    public final ServerPlayer connection;
    @Nullable public AbstractContainerScreen<?> f_91080_;

    public Minecraft(Player player, ServerPlayer serverPlayer) {
        this.f_91074_ = player;
        this.connection = serverPlayer;
        serverPlayer.client = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public void makeCurrent() {
        instance = this;
    }

    public void m_91152_(@Nullable AbstractContainerScreen<?> screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, WIDTH, HEIGHT);
    }

    /** Draws one frame of the open screen (there must be one) into a new window-sized image. */
    public GuiGraphics renderFrame() {
        GuiGraphics graphics = new GuiGraphics(new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB));
        f_91080_.m_88315_(graphics, 0, 0, 0f);
        return graphics;
    }
}
