// Stand-in for Minecraft (not the game): a player in a level, with an inventory.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
    private final Level level;
    private final UUID uuid;
    private final Inventory inventory = new Inventory(this);

    public Player(Level level, String name) {
        this.level = level;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public UUID m_20148_() { return uuid; }
    public Level m_9236_() { return level; }
    public Inventory m_150109_() { return inventory; }

    /** The stand-in world holds no item entities, so a dropped stack is gone. */
    public void m_36176_(ItemStack stack, boolean traceItem) {
    }
}
