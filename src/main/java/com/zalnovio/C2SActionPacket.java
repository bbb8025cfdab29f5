/*
 * Carries a board position and one of four actions from the client to the server, where the action
 * is applied to the ZalnovioBlockEntity at that position. The screen's Undo, White, Black and
 * Style buttons build it with the two-argument constructor. encode writes the fields and the
 * buffer constructor reads them back in the same order. handle then runs the lookup and dispatch
 * as queued work.
 */
package com.zalnovio;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class C2SActionPacket {
    private final BlockPos pos;
    private final ActionType action;

    public enum ActionType {
        JOIN_WHITE,
        JOIN_BLACK,
        CYCLE_TEXTURE,
        UNDO
    }

    public C2SActionPacket(BlockPos pos, ActionType action) {
        this.pos = pos;
        this.action = action;
    }

    /**
     * Reads pos before action, mirroring encode; changing the order in only one of them would
     * misread every packet.
     */
    public C2SActionPacket(FriendlyByteBuf buf) {
        this.pos = buf.m_130135_();
        this.action = buf.m_130066_(ActionType.class);
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.m_130068_(action);
    }

    /**
     * Work runs on the server thread via enqueueWork. It's skipped if there is no sender, the
     * check on pos fails, or the block there isn't a zalnovio board.
     */
    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null && player.m_9236_().m_46749_(pos)) {
                BlockEntity be = player.m_9236_().m_7702_(pos);
                if (be instanceof ZalnovioBlockEntity zalnovioBE) {
                    // JOIN_WHITE and JOIN_BLACK differ only in the boolean passed to
                    // setPlayerRole. CYCLE_TEXTURE does not pass the sender on, while UNDO does.
                    switch (action) {
                        case JOIN_WHITE -> zalnovioBE.setPlayerRole(player, true);
                        case JOIN_BLACK -> zalnovioBE.setPlayerRole(player, false);
                        case CYCLE_TEXTURE -> zalnovioBE.cycleTexture();
                        case UNDO -> zalnovioBE.undoLastMove(player);
                    }
                }
            }
        });
        // Set as soon as the work is queued, before the lambda has run.
        context.setPacketHandled(true);
    }
}
