/*
 * Entry point that Forge constructs for the zalnovio mod: it attaches the four deferred registers
 * to the mod bus and adds two setup listeners. Common setup builds the network channel and client
 * setup binds the menu type to ZalnovioScreen. Both go through enqueueWork, so they run on the
 * main thread after the parallel setup stage.
 */
package com.zalnovio;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("zalnovio")
public class ZalnovioMod {
    public ZalnovioMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(ModMessages::register);
    }

    private void clientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenuTypes.ZALNOVIO_MENU.get(), ZalnovioScreen::new));
    }
}
