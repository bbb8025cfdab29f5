/*
 * Declares the board block and its block item in Forge deferred registers under the zalnovio
 * namespace. register attaches only BLOCKS to the mod bus; the item sits in ModItems.ITEMS and is
 * registered only once ModItems.register has also run, as ZalnovioMod does. The item's supplier
 * calls ZALNOVIO_BOARD.get(), which is filled by then because Forge registers blocks before items.
 */
package com.zalnovio;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "zalnovio");

    public static final RegistryObject<Block> ZALNOVIO_BOARD =
            BLOCKS.register("zalnovio_board", () -> new ZalnovioBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2.5f)));

    /**
     * The board's block item goes through ModItems.ITEMS under the block's name.
     */
    public static final RegistryObject<Item> ZALNOVIO_BOARD_ITEM =
            ModItems.ITEMS.register("zalnovio_board", () -> new BlockItem(ZALNOVIO_BOARD.get(), new Item.Properties()));

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
