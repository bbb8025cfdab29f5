// Stand-in for Minecraft (not the game): what builds a menu for a player.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.jetbrains.annotations.Nullable;

public interface MenuProvider {
    Component m_5446_();

    @Nullable AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player);
}
