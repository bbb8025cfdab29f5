// Stand-in for Minecraft (not the game): a network connection, which the stand-in never opens.
package net.minecraft.network;

public class Connection {
}
