package com.zalnovio;

import java.io.IOException;

import example.ExampleHost;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

/** A fresh example host a test: the mod started as Forge starts it, a server board and alex's and sam's clients. */
abstract class HostedBoard {
    // Window pixels of the screen's controls: the 245 x 235 screen sits at 37,10 in the 320 x 256 window.
    static final String ROLL = "92 203", UNDO = "167 203", WHITE = "52 225", STYLE = "217 225", TRAY = "267 100";

    final ExampleHost host = new ExampleHost();

    ZalnovioBlockEntity board() { return (ZalnovioBlockEntity) host.server.m_7702_(ExampleHost.BOARD); }
    ZalnovioBlockEntity copyOf(String name) { return (ZalnovioBlockEntity) client(name).f_91074_.m_9236_().m_7702_(ExampleHost.BOARD); }
    Minecraft client(String name) { return host.clients.get(name); }
    ServerPlayer player(String name) { return client(name).connection; }

    String run(String command) {
        try {
            return host.run(command);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks at "X Y", or at the middle of board point N when given a number alone. */
    String click(String name, String at) {
        if (!at.contains(" ")) {
            int point = Integer.parseInt(at), col = point < 12 ? 11 - point : point - 12;
            at = (37 + 22 + col * 16 + (col >= 6 ? 14 : 0)) + " " + (point < 12 ? 160 : 50);
        }
        return run(name + " click " + at);
    }

    /** Board of "point, count" pairs (white positive), the side to move and the dice left, as a saved game loads. */
    static CompoundTag game(boolean whiteTurn, int[] dice, int... pointCounts) {
        int[] points = new int[24];
        for (int i = 0; i < pointCounts.length; i += 2) points[pointCounts[i]] = pointCounts[i + 1];
        CompoundTag tag = new CompoundTag();
        tag.m_128385_("BoardState", points);
        tag.m_128379_("IsWhiteTurn", whiteTurn);
        tag.m_128385_("AvailableMoves", dice);
        return tag;
    }

    /** Puts the game into the server's board and sends it to the clients, as the board's own update does. */
    void load(CompoundTag tag) {
        board().m_142466_(tag);
        host.server.m_7260_(ExampleHost.BOARD, null, null, 3);
    }

    static int[] dice(int... values) { return values; }
}
