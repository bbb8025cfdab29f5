// Stand-in for Minecraft (not the game): a packet for a listener of type T.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
