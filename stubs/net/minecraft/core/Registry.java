// Stand-in for Minecraft's registries (not the game): names to values, in the order registered.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class Registry<T> implements IForgeRegistry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    @Override
    public void register(ResourceLocation key, T value) {
        if (entries.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate registration " + key);
    }

    @Override
    public T getValue(ResourceLocation key) {
        return entries.get(key);
    }

    /**
     * An unregistered value gives null here, unlike Minecraft's item registry, which gives air's
     * key.
     */
    public ResourceLocation m_7981_(T value) {
        return entries.keySet().stream().filter(key -> entries.get(key) == value).findFirst().orElse(null);
    }

    public Stream<T> m_123024_() {
        return entries.values().stream();
    }
}
