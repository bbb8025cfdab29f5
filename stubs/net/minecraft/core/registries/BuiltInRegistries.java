// Stand-in for Minecraft (not the game): the item registry, holding a few vanilla items.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class BuiltInRegistries {
    public static final Registry<Item> f_257033_ = new Registry<>();

    static {
        f_257033_.register(new ResourceLocation("air"), Items.f_41852_);
        f_257033_.register(new ResourceLocation("dragon_egg"), Items.f_42104_);
        f_257033_.register(new ResourceLocation("diamond"), Items.f_42415_);
        f_257033_.register(new ResourceLocation("emerald"), Items.f_42616_);
    }
}
