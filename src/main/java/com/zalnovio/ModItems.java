/*
 * Creates a deferred item register under the zalnovio namespace and attaches it to the given event
 * bus; this class adds no entries itself.
 */
package com.zalnovio;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = 
            DeferredRegister.create(ForgeRegistries.ITEMS, "zalnovio");

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
