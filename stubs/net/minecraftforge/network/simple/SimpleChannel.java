// Stand-in for Forge (not Forge itself): a channel whose messages go through encode and decode to their handler.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private final Map<Integer, Message<?>> messages = new HashMap<>();

    private record Message<MSG>(Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
            BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        messages.put(index, new Message<>(messageType, encoder, decoder, messageConsumer));
    }

    /** Writes the message's index and fields; the server reads them back and handles them as the acting client's player. */
    public <MSG> void sendToServer(MSG message) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        Map.Entry<Integer, Message<?>> registered = messages.entrySet().stream().filter(entry -> entry.getValue().type() == message.getClass())
                .findFirst().orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass()));
        buf.writeInt(registered.getKey());
        encode(registered.getValue(), message, buf);
        // Unlike Forge, which sends the packet to the server, this stub decodes it at once and
        // runs the handler on the calling thread, with a context built from the client's
        // connection.
        receive(messages.get(buf.readInt()), buf, new NetworkEvent.Context(Minecraft.m_91087_().connection));
    }

    private static <MSG> void encode(Message<MSG> message, Object value, FriendlyByteBuf buf) {
        message.encoder().accept(message.type().cast(value), buf);
    }

    private static <MSG> void receive(Message<MSG> message, FriendlyByteBuf buf, NetworkEvent.Context context) {
        message.handler().accept(message.decoder().apply(buf), () -> context);
    }
}
