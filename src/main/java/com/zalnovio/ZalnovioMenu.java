package com.zalnovio;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class ZalnovioMenu extends AbstractContainerMenu {
    @Nullable private final ZalnovioBlockEntity blockEntity;

    public ZalnovioMenu(int containerId, Inventory playerInventory, @Nullable ZalnovioBlockEntity blockEntity) {
        super(ModMenuTypes.ZALNOVIO_MENU.get(), containerId);
        this.blockEntity = blockEntity;
    }

    /**
     * The client's menu: the board at the position in the extra buffer, in the player's own level.
     */
    public ZalnovioMenu(int containerId, Inventory playerInventory, FriendlyByteBuf extraData) {
        this(containerId, playerInventory,
                playerInventory.f_35978_.m_9236_().m_7702_(extraData.m_130135_()) instanceof ZalnovioBlockEntity be ? be : null);
    }

    @Nullable
    public ZalnovioBlockEntity getBlockEntity() {
        return blockEntity;
    }

    /**
     * The menu has no slots, so there is nothing to move.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }
}
