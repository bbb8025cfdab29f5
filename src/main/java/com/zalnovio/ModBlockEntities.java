package com.zalnovio;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "zalnovio");

    /**
     * The supplier runs during registration, so ModBlocks.ZALNOVIO_BOARD must resolve by then;
     * the type is tied only to that block.
     */
    public static final RegistryObject<BlockEntityType<ZalnovioBlockEntity>> ZALNOVIO_BE =
            BLOCK_ENTITIES.register("zalnovio_be", () ->
                    BlockEntityType.Builder.m_155273_(ZalnovioBlockEntity::new, ModBlocks.ZALNOVIO_BOARD.get()).m_58966_(null));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
