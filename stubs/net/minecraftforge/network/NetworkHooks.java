// Stand-in for Forge (not Forge itself): opens a menu on the server and its screen on the player's client.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int lastWindowId;

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        int windowId = ++lastWindowId;
        AbstractContainerMenu menu = containerSupplier.m_7208_(windowId, player.m_150109_(), player);
        if (menu == null) return;
        FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
        extraData.m_130064_(pos);
        MenuScreens.open(menu.m_6772_(), player.client, windowId, containerSupplier.m_5446_(), extraData);
    }
}
