// Stand-in for Minecraft (not the game): the item that places a block; the stand-in places blocks directly.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    public BlockItem(Block block, Properties properties) {
        super(properties);
    }
}
