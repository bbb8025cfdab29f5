// Stand-in for Minecraft (not the game): a few vanilla items; BuiltInRegistries names them.
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = new Item(new Item.Properties()); // air
    public static final Item f_42104_ = new Item(new Item.Properties()); // dragon_egg
    public static final Item f_42415_ = new Item(new Item.Properties()); // diamond
    public static final Item f_42616_ = new Item(new Item.Properties()); // emerald
}
