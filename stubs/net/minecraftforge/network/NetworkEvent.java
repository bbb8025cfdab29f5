// Stand-in for Forge (not Forge itself): what a packet handler is told about the packet.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.Nullable;

public class NetworkEvent {
    public static class Context {
        @Nullable private final ServerPlayer sender;

        public Context(@Nullable ServerPlayer sender) {
            this.sender = sender;
        }

        /** The stand-in runs on one thread, which is the server thread: the work runs at once. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        @Nullable public ServerPlayer getSender() {
            return sender;
        }

        /** The stand-in's channel has one handler a message, so nothing else would take it. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
