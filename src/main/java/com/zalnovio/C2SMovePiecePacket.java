/*
 * Sends a move request made of a board position and two point indices from the client to the
 * server, where the server hands it to makeMove on the board there. Besides point indices 0 to 23,
 * the screen sends -1 as fromIndex for a checker coming off the bar and -10 as toIndex for bearing
 * off.
 */
package com.zalnovio;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class C2SMovePiecePacket {
    private final BlockPos pos;
    private final int fromIndex;
    private final int toIndex;

    public C2SMovePiecePacket(BlockPos pos, int fromIndex, int toIndex) {
        this.pos = pos;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    /**
     * Reads the two ints in the same order encode writes them, fromIndex first.
     */
    public C2SMovePiecePacket(FriendlyByteBuf buf) {
        this.pos = buf.m_130135_();
        this.fromIndex = buf.readInt();
        this.toIndex = buf.readInt();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.writeInt(fromIndex);
        buf.writeInt(toIndex);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null && player.m_9236_().m_46749_(pos)) {
                BlockEntity be = player.m_9236_().m_7702_(pos);
                if (be instanceof ZalnovioBlockEntity zalnovioBE) {
                    // The indices reach makeMove exactly as received, so the meaning of -1 and -10
                    // is decided there.
                    zalnovioBE.makeMove(player, fromIndex, toIndex);
                }
            }
        });
        context.setPacketHandled(true);
    }
}
