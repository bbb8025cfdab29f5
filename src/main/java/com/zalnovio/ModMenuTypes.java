package com.zalnovio;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "zalnovio");

    /**
     * The menu is built with a factory that also receives the extra buffer sent when it opens, so
     * ZalnovioMenu::new must take that form.
     */
    public static final RegistryObject<MenuType<ZalnovioMenu>> ZALNOVIO_MENU =
            MENUS.register("zalnovio_menu", () -> IForgeMenuType.create(ZalnovioMenu::new));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
