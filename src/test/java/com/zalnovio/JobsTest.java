/*
 * End-to-end tests that drive the mod through ExampleHost by typing use and click commands for
 * alex or sam. They then check the server board, each client's own copy, the open screens and the
 * strings those screens drew. JUnit builds a new instance, and so a new host, for each test. The
 * mod itself loads only once, so the registry checks hold for every test.
 */
package com.zalnovio;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import example.ExampleHost;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** One test a job, each from the mod's start through the screen, the channel and the board. */
class JobsTest extends HostedBoard {
    /**
     * Opening position by point 0..23, with 15 checkers a side: white 2+5+3+5 on points 0, 11, 16
     * and 18, and black 5+3+5+2 on points 5, 7, 12 and 23.
     */
    static final int[] START = {2, 0, 0, 0, 0, -5, 0, -3, 0, 0, 0, 5, -5, 0, 0, 0, 3, 0, 5, 0, 0, 0, 0, -2};

    @Test
    void loadRegistersEverythingUnderTheModsNames() {
        assertInstanceOf(ZalnovioBlock.class, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("zalnovio:zalnovio_board")));
        assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("zalnovio:zalnovio_board")));
        assertSame(ModBlockEntities.ZALNOVIO_BE.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(new ResourceLocation("zalnovio:zalnovio_be")));
        assertSame(ModMenuTypes.ZALNOVIO_MENU.get(), ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("zalnovio:zalnovio_menu")));
    }

    @Test
    void placedBoardStartsTheGameOnServerAndClients() {
        for (ZalnovioBlockEntity each : List.of(board(), copyOf("alex"), copyOf("sam"))) {
            assertArrayEquals(START, each.getBoardState());
            assertTrue(each.isWhiteTurn());
        }
        // Each client holds its own block entity, so the equal arrays above mean every copy was
        // filled separately.
        assertNotSame(board(), copyOf("alex"));
    }

    @Test
    void usingTheBlockOpensTheScreenOnTheClientsOwnCopy() {
        run("alex use");
        ZalnovioScreen screen = (ZalnovioScreen) client("alex").f_91080_;
        // The screen's menu points at alex's client-level copy, not the server board, and sam, who
        // did not use the block, gets no screen.
        assertSame(copyOf("alex"), screen.m_6262_().getBlockEntity());
        assertNull(client("sam").f_91080_);
    }

    @Test
    void whiteButtonTakesAndLeavesTheSeat() {
        run("alex use");
        click("alex", WHITE);
        // The seat holds the id of alex's server player; a second click on the same button empties
        // it again.
        assertEquals(player("alex").m_20148_(), board().getWhitePlayerUUID());
        click("alex", WHITE);
        assertNull(board().getWhitePlayerUUID());
    }

    @Test
    void styleButtonChangesTheColoursOnScreen() {
        run("alex use");
        click("alex", STYLE);
        assertEquals(1, board().getTextureStyle());
        // Pixel 137,100 lies inside the 245 x 235 screen placed at 37,10, so after one click
        // (style 1) it shows the new style's colour.
        assertEquals(0xFFECEFF1, client("alex").renderFrame().image.getRGB(137, 100));
    }

    @Test
    void rollButtonRollsAndEveryScreenShowsTheDice() {
        run("alex use");
        run("sam use");
        String shown = click("alex", ROLL);
        ZalnovioBlockEntity board = board();
        assertTrue(board.getDie1() > 0 && board.getDie2() > 0);
        // A double gives four moves and any other roll two, e.g. 4-4 gives [4, 4, 4, 4] and 2-5
        // gives [2, 5].
        assertEquals(board.getDie1() == board.getDie2() ? 4 : 2, board.getAvailableMoves().size());
        // Both alex and sam have screens open, so exactly two output lines end with the turn and
        // dice text.
        assertEquals(2, shown.lines().filter(line -> line.endsWith("Turn: White | Dice: " + board.getDie1() + " - " + board.getDie2())).count(), shown);
    }

    @Test
    void clickingTwoPointsMovesAChecker() {
        run("alex use");
        // White has two checkers on point 0 with dice 3 and 5; clicking 0 then 3 spends the 3,
        // leaving [1, 0, 0, 1] and only the 5.
        load(game(true, dice(3, 5), 0, 2, 12, -5));
        click("alex", "0");
        click("alex", "3");
        assertArrayEquals(new int[] {1, 0, 0, 1}, Arrays.copyOf(board().getBoardState(), 4));
        assertEquals(List.of(5), board().getAvailableMoves());
    }

    @Test
    void clickWithACheckerOnTheBarEntersIt() {
        run("alex use");
        CompoundTag tag = game(true, dice(3, 4), 12, -5);
        tag.m_128405_("WhiteBar", 1);
        load(tag);
        // One click is enough with a checker on the bar: white enters at point die − 1, so point 2
        // uses the 3.
        click("alex", "2");
        assertEquals(0, board().getWhiteBar());
        assertEquals(1, board().getBoardState()[2]);
    }

    @Test
    void bearingOffTheLastCheckerRewardsTheWinnerAndResets() {
        run("alex use");
        // White's last checker on 23 with 14 already off; 23 then the tray bears it off with the
        // 1, making 15 and ending the game.
        CompoundTag tag = game(true, dice(1, 2), 23, 1, 0, -15);
        tag.m_128405_("WhiteOff", 14);
        load(tag);
        click("alex", "23");
        click("alex", TRAY);
        assertArrayEquals(START, board().getBoardState());
        assertArrayEquals(START, copyOf("alex").getBoardState());
        // The winner's reward goes to alex, who made the winning move, as exactly one stack that
        // is neither of the two items named below.
        List<ItemStack> held = player("alex").m_150109_().f_35974_.stream().filter(stack -> stack.m_41613_() > 0).toList();
        assertEquals(1, held.size());
        assertNotSame(Items.f_41852_, held.get(0).m_41720_());
        assertNotSame(Items.f_42104_, held.get(0).m_41720_());
        // The inv command prints count then registry name, so the stack must be a single item.
        assertTrue(run("alex inv").startsWith("1 " + BuiltInRegistries.f_257033_.m_7981_(held.get(0).m_41720_())));
    }

    @Test
    void undoButtonTakesBackTheMove() {
        run("alex use");
        load(game(true, dice(3, 5), 0, 2, 12, -5));
        click("alex", "0");
        click("alex", "3");
        click("alex", UNDO);
        assertEquals(2, board().getBoardState()[0]);
        // The emptied point 3 also reaches alex's copy, not just the server board.
        assertEquals(0, copyOf("alex").getBoardState()[3]);
        assertEquals(List.of(3, 5), board().getAvailableMoves());
    }

    @Test
    void savedGamePlaysOnAfterReloadOnEveryScreen() {
        run("alex use");
        run("sam use");
        // Black to move with dice 2 and 6, and alex seated as white before the reload copies the
        // board through its saved tag.
        load(game(false, dice(2, 6), 0, 2, 12, -5));
        click("alex", WHITE);
        run("reload");
        ZalnovioBlockEntity reloaded = board();
        assertEquals(-5, reloaded.getBoardState()[12]);
        assertEquals(List.of(2, 6), reloaded.getAvailableMoves());
        assertFalse(reloaded.isWhiteTurn());
        assertEquals(player("alex").m_20148_(), reloaded.getWhitePlayerUUID());
        // Unseated sam moves black 12 to 10 with the 2 on the reloaded board, and both client
        // copies follow.
        click("sam", "12");
        String shown = click("sam", "10");
        assertEquals(-4, copyOf("alex").getBoardState()[12]);
        assertEquals(-1, copyOf("sam").getBoardState()[10]);
        String[] lines = shown.split("\n");
        // Lines come in client order, alex then sam; cutting "alex" and "sam" leaves ": " plus the
        // drawn strings, so both screens drew the same text.
        assertEquals(lines[0].substring(4), lines[1].substring(3));
    }
}
