/*
 * Carries a board position from a client to the server. On the server, the sender's block entity
 * at that position rolls the dice for that sender, provided it is a ZalnovioBlockEntity. The
 * buffer constructor must read exactly what encode writes, since ModMessages pairs the two under
 * this message's id.
 */
package com.zalnovio;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class C2SRollDicePacket {
    private final BlockPos pos;

    public C2SRollDicePacket(BlockPos pos) {
        this.pos = pos;
    }

    public C2SRollDicePacket(FriendlyByteBuf buf) {
        this.pos = buf.m_130135_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // enqueueWork runs the roll on the main server thread rather than the network thread that
        // delivered the packet.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // A missing sender, a position that fails the level check, or a different block entity
            // at pos drops the request with no reply.
            if (player != null && player.m_9236_().m_46749_(pos)
                    && player.m_9236_().m_7702_(pos) instanceof ZalnovioBlockEntity zalnovioBE) {
                zalnovioBE.rollDice(player);
            }
        });
        context.setPacketHandled(true);
    }
}
