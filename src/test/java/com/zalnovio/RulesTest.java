/*
 * Checks the backgammon rules of ZalnovioBlockEntity by loading a position into the server board
 * and calling makeMove, rollDice, undoLastMove and setPlayerRole on it directly. A from of -1
 * means the bar and a to of -10 means bearing off. A null player is passed where no seat is taken.
 */
package com.zalnovio;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import org.junit.jupiter.api.Test;

/** The rules the jobs rest on, played on the server's board. */
class RulesTest extends HostedBoard {
    @Test
    void twoCheckersBlockAPointAndALoneOneIsHitToTheBar() {
        // Point 3 holds two black checkers, so 0 to 3 is refused and both dice stay; point 5 holds
        // one, so 0 to 5 hits it to the black bar.
        load(game(true, dice(3, 5), 0, 2, 3, -2, 5, -1));
        board().makeMove(null, 0, 3);
        assertEquals(List.of(3, 5), board().getAvailableMoves());
        board().makeMove(null, 0, 5);
        assertEquals(1, board().getBoardState()[5]);
        assertEquals(1, board().getBlackBar());
    }

    @Test
    void aCheckerOnTheBarEntersFirstOnItsOwnColoursPoints() {
        CompoundTag white = game(true, dice(3, 4), 0, 2, 12, -5);
        white.m_128405_("WhiteBar", 1);
        load(white);
        // The bar checker must move first, so 0 to 3 changes nothing; point 21 is refused, and
        // point 3 is entered with the 4 (die − 1).
        board().makeMove(null, 0, 3);
        board().makeMove(null, -1, 21);
        assertEquals(2, board().getBoardState()[0]);
        board().makeMove(null, -1, 3);
        assertEquals(1, board().getBoardState()[3]);
        // The bar is already empty here, so this try changes nothing and the 3 is left.
        board().makeMove(null, -1, 2);
        assertEquals(0, board().getWhiteBar());
        assertEquals(List.of(3), board().getAvailableMoves());

        CompoundTag black = game(false, dice(3, 4), 23, -2, 0, 2, 21, 1);
        black.m_128405_("BlackBar", 1);
        load(black);
        // Black enters at 24 − die: point 2 is refused, and 21 = 24 − 3 takes the 3 and hits the
        // lone white checker onto the white bar; the try at 20 then finds the bar empty.
        board().makeMove(null, -1, 2);
        board().makeMove(null, -1, 21);
        board().makeMove(null, -1, 20);
        assertEquals(-1, board().getBoardState()[21]);
        assertEquals(List.of(4), board().getAvailableMoves());
        assertEquals(0, board().getBlackBar());
        assertEquals(1, board().getWhiteBar());
    }

    @Test
    void bearingOffTakesTheExactDieOrALargerOneOnlyFromTheFurthestChecker() {
        load(game(true, dice(4, 6), 20, 1, 22, 1, 0, -2));
        // Point 22 needs exactly 2; a larger die may only take the furthest checker, which is on
        // 20, so this is refused, while 20 leaves with its exact 4.
        board().makeMove(null, 22, -10);
        assertEquals(1, board().getBoardState()[22]);
        board().makeMove(null, 20, -10);
        assertEquals(List.of(6), board().getAvailableMoves());
        // Now 22 is the furthest checker, so the larger 6 bears it off.
        board().makeMove(null, 22, -10);
        assertEquals(2, board().getWhiteOff());

        load(game(false, dice(5, 3), 1, -1, 2, -1, 23, 2));
        // For black, point p needs p + 1: point 1 needs 2, but 2 is furthest, so this is refused;
        // 2 leaves with the exact 3, then 1 with the 5.
        board().makeMove(null, 1, -10);
        assertEquals(-1, board().getBoardState()[1]);
        board().makeMove(null, 2, -10);
        assertEquals(List.of(5), board().getAvailableMoves());
        board().makeMove(null, 1, -10);
        assertEquals(2, board().getBlackOff());

        // With a checker still on 17, outside white's home points, even the exact 2 from 22 is
        // refused; black's checker on 6 blocks it the same way.
        load(game(true, dice(2), 17, 1, 22, 1, 0, -2));
        board().makeMove(null, 22, -10);
        assertEquals(0, board().getWhiteOff());
        load(game(false, dice(2), 6, -1, 1, -1, 23, 2));
        board().makeMove(null, 1, -10);
        assertEquals(0, board().getBlackOff());
    }

    @Test
    void aDoubleGivesFourMoves() {
        // Reloads an empty dice list and rolls, up to 500 times, until a double appears; a die of
        // 0 means no roll has happened yet.
        for (int roll = 0; roll < 500 && (board().getDie1() == 0 || board().getDie1() != board().getDie2()); roll++) {
            load(game(true, dice(), 0, 2, 12, -5));
            board().rollDice(player("alex"));
        }
        assertEquals(List.of(board().getDie1(), board().getDie1(), board().getDie1(), board().getDie1()), board().getAvailableMoves());
    }

    @Test
    void aTurnWithNoLegalMovePasses() {
        // Black holds points 0..5 two deep, so white's bar checker cannot enter with any roll and
        // the turn passes with no moves.
        CompoundTag shutOut = game(true, dice(), 0, -2, 1, -2, 2, -2, 3, -2, 4, -2, 5, -2);
        shutOut.m_128405_("WhiteBar", 1);
        load(shutOut);
        board().rollDice(player("alex"));
        assertFalse(board().isWhiteTurn());
        assertTrue(board().getAvailableMoves().isEmpty());

        // Even with a leftover 6 loaded before rolling, the roll still ends white's turn.
        shutOut.m_128385_("AvailableMoves", dice(6));
        load(shutOut);
        board().rollDice(player("alex"));
        assertFalse(board().isWhiteTurn());

        // After 0 to 1 with the 1, the checker needs 6 to reach 7, which black blocks, so the turn
        // passes and the dice clear to 0.
        load(game(true, dice(1, 6), 0, 1, 7, -2));
        board().makeMove(null, 0, 1);
        assertFalse(board().isWhiteTurn());
        assertEquals(0, board().getDie1());
    }

    @Test
    void undoWorksWithinTheTurnOnly() {
        // Undo restores a move while dice remain; once 0 to 1 and 0 to 2 spend both dice and black
        // is to move, undo changes nothing.
        load(game(true, dice(1, 2), 0, 2, 12, -5));
        board().makeMove(null, 0, 1);
        board().undoLastMove(null);
        assertEquals(2, board().getBoardState()[0]);
        board().makeMove(null, 0, 1);
        board().makeMove(null, 0, 2);
        board().undoLastMove(null);
        assertEquals(1, board().getBoardState()[2]);
        assertFalse(board().isWhiteTurn());
    }

    @Test
    void aSeatedColourRefusesAnotherPlayersRollMoveAndUndo() {
        board().setPlayerRole(player("alex"), true);
        // Alex already sits as white, and sam's roll on white's turn leaves die 0.
        board().setPlayerRole(player("sam"), true);
        board().rollDice(player("sam"));
        assertEquals(0, board().getDie1());
        load(game(true, dice(1, 2), 0, 2, 12, -5));
        board().setPlayerRole(player("alex"), true);
        // Sam's move and undo are refused, alex's 0 to 2 with the 2 stands.
        board().makeMove(player("sam"), 0, 1);
        board().makeMove(player("alex"), 0, 2);
        board().undoLastMove(player("sam"));
        assertEquals(0, board().getBoardState()[1]);
        assertEquals(1, board().getBoardState()[2]);
    }

    @Test
    void screenMapsTopRowFromTheLeftAndBottomRowFromTheRight() {
        run("sam use");
        load(game(false, dice(1, 5), 12, -5, 23, -2, 0, 2));
        // Clicks go through HostedBoard.click, which maps point 18 to column 6: x = 37 + 22 + 6·16
        // + 14 = 169 on the top row (y 50), and point 11 to x 59 on the bottom row (y 160).
        click("sam", "12");
        click("sam", "11");
        click("sam", "23");
        click("sam", "18");
        assertEquals(-1, board().getBoardState()[11]);
        assertEquals(-1, board().getBoardState()[18]);
    }
}
