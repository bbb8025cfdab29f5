// Stand-in for Minecraft (not the game): a player on the server, joined to the client it plays from.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    /** The stand-in's connection: the client this player plays from. */
    public Minecraft client;

    public ServerPlayer(Level level, String name) {
        super(level, name);
    }
}
