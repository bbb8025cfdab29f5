// Stand-in for Minecraft (not the game): a tag of named, typed values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void m_128385_(String key, int[] value) { tags.put(key, value); }
    public void m_128405_(String key, int value) { tags.put(key, value); }
    public void m_128379_(String key, boolean value) { tags.put(key, value); }
    /**
     * Kept as a UUID here; Minecraft stores four ints, which its int-array getter then returns.
     */
    public void m_128362_(String key, UUID value) { tags.put(key, value); }

    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public boolean m_128403_(String key) { return tags.get(key) instanceof UUID; }
    public int[] m_128465_(String key) { return tags.get(key) instanceof int[] value ? value : new int[0]; }
    public int m_128451_(String key) { return tags.get(key) instanceof Integer value ? value : 0; }
    public boolean m_128471_(String key) { return tags.get(key) instanceof Boolean value && value; }
    public UUID m_128342_(String key) { return (UUID) tags.get(key); }
}
