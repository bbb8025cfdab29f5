/*
 * Builds the mod's single network channel and sends client messages over it. register must run
 * before sendToServer, since INSTANCE is null until then; ZalnovioMod calls it during common
 * setup. Client and server accept each other only when both report the protocol string "1".
 */
package com.zalnovio;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel INSTANCE;

    public static void register() {
        INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("zalnovio", "main"),
                () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
        int id = 0;
        // Ids follow registration order (0 action, 1 move, 2 roll), so both sides must register
        // the same classes in the same order.
        INSTANCE.registerMessage(id++, C2SActionPacket.class, C2SActionPacket::encode, C2SActionPacket::new, C2SActionPacket::handle);
        INSTANCE.registerMessage(id++, C2SMovePiecePacket.class, C2SMovePiecePacket::encode, C2SMovePiecePacket::new, C2SMovePiecePacket::handle);
        INSTANCE.registerMessage(id++, C2SRollDicePacket.class, C2SRollDicePacket::encode, C2SRollDicePacket::new, C2SRollDicePacket::handle);
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }
}
