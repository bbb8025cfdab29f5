// Stand-in for Minecraft (not the game): where a player's look hit a block; the stand-in keeps no detail.
package net.minecraft.world.phys;

public class BlockHitResult {
}
