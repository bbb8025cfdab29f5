/*
 * Runs a backgammon-style game on a block. The block entity holds a 24-point board, bar and
 * borne-off counts, the dice and the die values still to play. rollDice fills availableMoves, and
 * each accepted makeMove spends one value after checking the move against the board; the turn
 * passes when the values run out or none can be played. A move attempt that passes the role and
 * dice checks first pushes a snapshot, and every rejection pops it again, so the stack holds only
 * this turn's accepted moves for undoLastMove to restore. Each accepted change goes through
 * syncAndSave, and the state round-trips through the tag read and write methods.
 */
package com.zalnovio;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Stack;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Also serves as its own MenuProvider, so opening the menu hands this same instance to
 * ZalnovioMenu.
 */
public class ZalnovioBlockEntity extends BlockEntity implements MenuProvider {
    // 0-23 is the main board. White moves 0->23. Black moves 23->0.
    // Positive numbers = White checkers. Negative numbers = Black checkers.
    private final int[] boardState = new int[24]; 
    
    /**
     * Each die is 1 to 6 after a roll and 0 when no roll is pending: after a reset and on most
     * turn-end paths.
     */
    private int die1 = 0;
    private int die2 = 0;
    private boolean isWhiteTurn = true;
    /**
     * Bar counts hold hit checkers waiting to re-enter. Off counts hold borne-off checkers, and
     * reaching 15 ends the game.
     */
    private int whiteBar = 0;
    private int blackBar = 0;
    private int whiteOff = 0;
    private int blackOff = 0;

    /**
     * Die values not yet used this turn. Doubles add four copies, and each accepted move removes
     * exactly one matching value.
     */
    private final List<Integer> availableMoves = new ArrayList<>();
    private final Random random = new Random();

    // Player roles & textures
    @Nullable private UUID whitePlayerUUID = null;
    /**
     * A null seat means the colour is unclaimed, and the role checks then let any player act for
     * that colour.
     */
    @Nullable private UUID blackPlayerUUID = null;
    /**
     * Only ever 0, 1 or 2, because cycleTexture wraps it.
     */
    private int textureStyle = 0;

    /**
     * Copies both the array and the list, so later changes to the live board cannot alter a stored
     * snapshot. The dice and the turn are not stored, because the history is cleared whenever the
     * turn changes.
     */
    private static class BoardSnapshot {
        int[] board = new int[24];
        int whiteBar, blackBar, whiteOff, blackOff;
        List<Integer> availableMoves = new ArrayList<>();
        BoardSnapshot(int[] b, int wb, int bb, int wo, int bo, List<Integer> m) {
            System.arraycopy(b, 0, this.board, 0, 24);
            this.whiteBar = wb; this.blackBar = bb; this.whiteOff = wo; this.blackOff = bo;
            this.availableMoves.addAll(m);
        }
    }
    /**
     * Cleared on every roll, every turn change and every reset, so undo never crosses into another
     * turn.
     */
    private final Stack<BoardSnapshot> moveHistory = new Stack<>();

    public ZalnovioBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.ZALNOVIO_BE.get(), pos, state);
        resetGame();
    }

    /**
     * Start layout: White has 2+5+3+5 = 15 checkers at 0, 11, 16 and 18. Black has 5+3+5+2 = 15 at
     * 5, 7, 12 and 23.
     */
    public void resetGame() {
        for (int i = 0; i < 24; i++) boardState[i] = 0;
        boardState[0] = 2;
        boardState[5] = -5;
        boardState[7] = -3;
        boardState[11] = 5;
        boardState[12] = -5;
        boardState[16] = 3;
        boardState[18] = 5;
        boardState[23] = -2;

        isWhiteTurn = true;
        die1 = 0; die2 = 0;
        whiteBar = 0; blackBar = 0;
        whiteOff = 0; blackOff = 0;
        availableMoves.clear();
        moveHistory.clear();
    }

    /**
     * Clicking a seat toggles it. An empty seat is claimed, and the holder clicking again releases
     * it. A different player clicking a taken seat changes nothing, but the state is still synced.
     */
    public void setPlayerRole(Player player, boolean isWhite) {
        if (isWhite) {
            if (whitePlayerUUID == null) whitePlayerUUID = player.m_20148_();
            else if (whitePlayerUUID.equals(player.m_20148_())) whitePlayerUUID = null; // leave
        } else {
            if (blackPlayerUUID == null) blackPlayerUUID = player.m_20148_();
            else if (blackPlayerUUID.equals(player.m_20148_())) blackPlayerUUID = null; // leave
        }
        syncAndSave();
    }

    public void cycleTexture() {
        // Cycles 0 -> 1 -> 2 -> 0.
        textureStyle = (textureStyle + 1) % 3;
        syncAndSave();
    }

    /**
     * Only the seated player of the side to move, or anyone if that seat is empty, may roll.
     */
    public void rollDice(Player player) {
        if (isWhiteTurn && whitePlayerUUID != null && !whitePlayerUUID.equals(player.m_20148_())) return;
        if (!isWhiteTurn && blackPlayerUUID != null && !blackPlayerUUID.equals(player.m_20148_())) return;

        // While values are still pending, a roll does not reroll. It only passes the turn when
        // none of those values can be played; otherwise it is ignored.
        if (!availableMoves.isEmpty()) {
            if (!hasAnyValidMove()) {
                availableMoves.clear(); moveHistory.clear();
                isWhiteTurn = !isWhiteTurn; die1 = 0; die2 = 0;
                syncAndSave();
            }
            return;
        }

        moveHistory.clear();
        die1 = random.nextInt(6) + 1;
        die2 = random.nextInt(6) + 1;
        availableMoves.clear();
        
        // A double such as 4 and 4 gives [4, 4, 4, 4]. A mixed roll such as 2 and 5 gives [2, 5].
        if (die1 == die2) {
            for (int i = 0; i < 4; i++) availableMoves.add(die1);
        } else {
            availableMoves.add(die1); availableMoves.add(die2);
        }

        // With no playable value at all, the turn passes at once and the list is emptied.
        if (!hasAnyValidMove()) {
            availableMoves.clear();
            isWhiteTurn = !isWhiteTurn;
        }

        syncAndSave();
    }

    /**
     * fromIndex -1 means entering from the bar, and toIndex -10 means bearing off. A null player
     * skips the role check, so moves can be made without a player.
     */
    public void makeMove(@Nullable Player player, int fromIndex, int toIndex) {
        if (player != null) {
            if (isWhiteTurn && whitePlayerUUID != null && !whitePlayerUUID.equals(player.m_20148_())) return;
            if (!isWhiteTurn && blackPlayerUUID != null && !blackPlayerUUID.equals(player.m_20148_())) return;
        }

        if (availableMoves.isEmpty()) return;
        // The snapshot is pushed before any validation. Each rejecting branch below pops it, so a
        // failed attempt leaves the history unchanged.
        saveSnapshot();

        if (toIndex == -10) { 
            // getBearOffDie also checks that the checker belongs to the mover and that bearing off
            // is allowed, returning -1 otherwise.
            int dieToUse = getBearOffDie(fromIndex);
            if (dieToUse != -1) {
                if (isWhiteTurn) { boardState[fromIndex]--; whiteOff++; } 
                else { boardState[fromIndex]++; blackOff++; }
                // remove(Integer.valueOf(...)) removes one occurrence of the value, not the
                // element at that index. This matters for doubles.
                availableMoves.remove(Integer.valueOf(dieToUse));
                // The player passed in is the one who made the winning move and receives the
                // reward. The reset clears the whole board before syncing.
                if (whiteOff >= 15 || blackOff >= 15) { rewardWinnerAndReset(player); syncAndSave(); return; }
                if (availableMoves.isEmpty() || !hasAnyValidMove()) { availableMoves.clear(); moveHistory.clear(); isWhiteTurn = !isWhiteTurn; die1 = 0; die2 = 0; }
                syncAndSave();
            } else {
                moveHistory.pop();
            }
            return;
        }

        // Any other negative or out-of-range destination is rejected here, before the bar and
        // ownership checks.
        if (toIndex < 0 || toIndex >= 24) {
            moveHistory.pop();
            return;
        }

        // While a side has checkers on the bar, only bar entries (fromIndex -1) are accepted.
        if (isWhiteTurn && whiteBar > 0 && fromIndex != -1) {
            moveHistory.pop();
            return;
        }
        if (!isWhiteTurn && blackBar > 0 && fromIndex != -1) {
            moveHistory.pop();
            return;
        }

        int distance;
        // White enters at index die-1, so a 3 lands on index 2 and only indices 0 to 5 are
        // allowed. Black enters at 24-die, so a 3 lands on 21 and only indices 18 to 23 are
        // allowed.
        if (fromIndex == -1) {
            if (isWhiteTurn) {
                distance = toIndex + 1;
                if (toIndex > 5 || whiteBar <= 0) { moveHistory.pop(); return; } // Invalid bar entry
            } else {
                distance = 24 - toIndex;
                if (toIndex < 18 || blackBar <= 0) { moveHistory.pop(); return; } // Invalid bar entry
            }
        } else {
            if (fromIndex < 0 || fromIndex >= 24) {
                moveHistory.pop();
                return;
            }
            // The selected checker must belong to the current player
            int pieceAtFrom = boardState[fromIndex];
            if (isWhiteTurn && pieceAtFrom <= 0) {
                moveHistory.pop();
                return;
            }
            if (!isWhiteTurn && pieceAtFrom >= 0) {
                moveHistory.pop();
                return;
            }
            // The distance is positive only in the mover's direction: White 3 -> 7 gives 4, and
            // Black 7 -> 3 gives 4.
            distance = isWhiteTurn ? (toIndex - fromIndex) : (fromIndex - toIndex);
        }

        // A zero or negative distance, meaning a backward or null move, fails here, as does any
        // distance with no matching die.
        if (distance > 0 && availableMoves.contains(distance)) {
            int pieceAtTo = boardState[toIndex];
            if (isWhiteTurn && pieceAtTo < -1) {
                moveHistory.pop(); // Blocked by 2 or more
                return;
            }
            if (!isWhiteTurn && pieceAtTo > 1) {
                moveHistory.pop(); // Blocked by 2 or more
                return;
            }

            if (isWhiteTurn) {
                if (fromIndex == -1) whiteBar--; else boardState[fromIndex]--;
                // A lone opposing checker is sent to its bar, and the point flips to a single
                // checker of the mover.
                if (pieceAtTo == -1) { blackBar++; boardState[toIndex] = 1; } // Hit Black
                else boardState[toIndex]++;
            } else {
                if (fromIndex == -1) blackBar--; else boardState[fromIndex]++;
                if (pieceAtTo == 1) { whiteBar++; boardState[toIndex] = -1; } // Hit White
                else boardState[toIndex]--;
            }
            availableMoves.remove(Integer.valueOf(distance));
            // The turn ends as soon as the values are spent or what remains cannot be played, and
            // the dice are zeroed.
            if (availableMoves.isEmpty() || !hasAnyValidMove()) { availableMoves.clear(); moveHistory.clear(); isWhiteTurn = !isWhiteTurn; die1 = 0; die2 = 0; }
            syncAndSave();
        } else {
            moveHistory.pop(); // Distance doesn't match any available die
        }
    }

    private void saveSnapshot() { moveHistory.push(new BoardSnapshot(boardState, whiteBar, blackBar, whiteOff, blackOff, availableMoves)); }

    /**
     * Restores the newest snapshot, including the die value it used, so one undo reverses exactly
     * one accepted move of the current turn.
     */
    public void undoLastMove(@Nullable Player player) {
        if (player != null) {
            // Same role check as for moves, so the opponent can't undo moves
            if (isWhiteTurn && whitePlayerUUID != null && !whitePlayerUUID.equals(player.m_20148_())) return;
            if (!isWhiteTurn && blackPlayerUUID != null && !blackPlayerUUID.equals(player.m_20148_())) return;
        }
        if (!moveHistory.isEmpty()) {
            BoardSnapshot lastState = moveHistory.pop();
            System.arraycopy(lastState.board, 0, boardState, 0, 24);
            whiteBar = lastState.whiteBar; blackBar = lastState.blackBar; whiteOff = lastState.whiteOff; blackOff = lastState.blackOff;
            availableMoves.clear(); availableMoves.addAll(lastState.availableMoves);
            syncAndSave();
        }
    }
    
    /**
     * The reward and inventory steps run only when a player is given, f_58857_ is non-null and
     * m_5776_ returns false. The reset always runs.
     */
    private void rewardWinnerAndReset(@Nullable Player player) {
        if (player != null && f_58857_ != null && !f_58857_.m_5776_()) {
            // Random item from the registry, with two items excluded
            List<Item> eligibleItems = BuiltInRegistries.f_257033_.m_123024_()
                .filter(item -> item != Items.f_42104_)
                .filter(item -> item != Items.f_41852_)
                .toList();

            if (!eligibleItems.isEmpty()) {
                Item randomItem = eligibleItems.get(random.nextInt(eligibleItems.size()));
                ItemStack rewardStack = new ItemStack(randomItem);
                
                // When m_36054_ returns false, the stack goes through m_36176_ instead.
                if (!player.m_150109_().m_36054_(rewardStack)) {
                    player.m_36176_(rewardStack, false);
                }
            }
        }
        resetGame();
    }

    /**
     * Bearing off needs an empty bar and every checker in the home quarter: indices 18 to 23 for
     * White, 0 to 5 for Black.
     */
    public boolean canBearOff(boolean isWhite) {
        if (isWhite) {
            if (whiteBar > 0) return false;
            for (int i = 0; i < 18; i++) if (boardState[i] > 0) return false;
            return true;
        } else {
            if (blackBar > 0) return false;
            for (int i = 6; i < 24; i++) if (boardState[i] < 0) return false;
            return true;
        }
    }

    /**
     * Returns the die value that would bear off the checker at fromIndex, or -1. An exact value
     * wins. Otherwise a larger value may be used only if no own checker sits farther from home,
     * and then the smallest such value is chosen. Example: a White checker on 20 needs 4. With
     * dice [6, 5] and no White checker on 18 or 19, it returns 5.
     */
    public int getBearOffDie(int fromIndex) {
        if (!canBearOff(isWhiteTurn)) return -1;

        if (isWhiteTurn) {
            if (fromIndex < 18 || fromIndex >= 24 || boardState[fromIndex] <= 0) return -1;
            int needed = 24 - fromIndex;
            if (availableMoves.contains(needed)) return needed; // Exact
            boolean noFurtherCheckers = true;
            for (int k = 18; k < fromIndex; k++) if (boardState[k] > 0) { noFurtherCheckers = false; break; }
            if (noFurtherCheckers) {
                // 99 is above any die value, so it remaining 99 means no larger die was found.
                int bestDie = 99;
                for (int d : availableMoves) if (d > needed && d < bestDie) bestDie = d; // Overshoot
                if (bestDie != 99) return bestDie;
            }
        } else {
            if (fromIndex < 0 || fromIndex > 5 || boardState[fromIndex] >= 0) return -1;
            int needed = fromIndex + 1;
            if (availableMoves.contains(needed)) return needed; // Exact
            boolean noFurtherCheckers = true;
            // For Black, farther from home means higher indices up to 5. Example: a checker on 2
            // needs 3, and indices 3 to 5 must hold no Black checker to overshoot.
            for (int k = fromIndex + 1; k <= 5; k++) if (boardState[k] < 0) { noFurtherCheckers = false; break; }
            if (noFurtherCheckers) {
                int bestDie = 99;
                for (int d : availableMoves) if (d > needed && d < bestDie) bestDie = d; // Overshoot
                if (bestDie != 99) return bestDie;
            }
        }
        return -1;
    }

    /**
     * With checkers on the bar, only entry points are tested, because nothing else may move.
     * Otherwise any own checker with a die to an open point, or one that can bear off, is enough.
     */
    public boolean hasAnyValidMove() {
        if (availableMoves.isEmpty()) return false;
        
        boolean hasBar = isWhiteTurn ? whiteBar > 0 : blackBar > 0;

        if (hasBar) {
            for (int die : availableMoves) {
                int toIndex = isWhiteTurn ? (die - 1) : (24 - die);
                if (isValidDestination(toIndex)) return true;
            }
            return false;
        }

        boolean canBear = canBearOff(isWhiteTurn);

        // Destinations off the board are skipped here. Bearing off is covered by getBearOffDie
        // just below.
        for (int from = 0; from < 24; from++) {
            int p = boardState[from];
            if ((isWhiteTurn && p > 0) || (!isWhiteTurn && p < 0)) {
                for (int die : availableMoves) {
                    int toIndex = isWhiteTurn ? (from + die) : (from - die);
                    if (toIndex >= 0 && toIndex < 24 && isValidDestination(toIndex)) return true;
                }
                if (canBear && getBearOffDie(from) != -1) return true;
            }
        }
        return false;
    }

    /**
     * A point is open when it is empty, holds the mover's own checkers, or holds a single opposing
     * checker that can be hit.
     */
    private boolean isValidDestination(int toIndex) {
        if (toIndex < 0 || toIndex >= 24) return false;
        int p = boardState[toIndex];
        return isWhiteTurn ? (p >= -1) : (p <= 1);
    }

    /**
     * Every accepted state change ends here. m_6596_ always runs. The m_7260_ call, with the same
     * state as both old and new and flag 3, runs only when f_58857_ is set and m_5776_ returns
     * false.
     */
    private void syncAndSave() {
        m_6596_();
        if (f_58857_ != null && !f_58857_.m_5776_()) f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
    }

    @Override public Component m_5446_() { return Component.m_237113_("Zalnovio Board"); }
    /**
     * Each call builds a new ZalnovioMenu tied to this block entity.
     */
    @Nullable @Override public AbstractContainerMenu m_7208_(int containerId, Inventory playerInventory, Player player) { return new ZalnovioMenu(containerId, playerInventory, this); }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Writes the board, dice, turn, bar and off counts, texture, the seats that are held, and
        // the pending die values. The undo history is not written.
        tag.m_128385_("BoardState", boardState);
        tag.m_128405_("Die1", die1);
        tag.m_128405_("Die2", die2);
        tag.m_128379_("IsWhiteTurn", isWhiteTurn);
        tag.m_128405_("WhiteBar", whiteBar);
        tag.m_128405_("BlackBar", blackBar);
        tag.m_128405_("WhiteOff", whiteOff);
        tag.m_128405_("BlackOff", blackOff);
        tag.m_128405_("TextureStyle", textureStyle);
        if (whitePlayerUUID != null) tag.m_128362_("WhiteUUID", whitePlayerUUID);
        if (blackPlayerUUID != null) tag.m_128362_("BlackUUID", blackPlayerUUID);
        // The list is stored as an int array and rebuilt element by element on read.
        tag.m_128385_("AvailableMoves", availableMoves.stream().mapToInt(Integer::intValue).toArray());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128441_("BoardState")) {
            // At most 24 values are copied. A shorter saved array leaves the remaining points as
            // they were.
            int[] saved = tag.m_128465_("BoardState"); System.arraycopy(saved, 0, boardState, 0, Math.min(saved.length, 24));
        }
        die1 = tag.m_128451_("Die1"); die2 = tag.m_128451_("Die2"); isWhiteTurn = tag.m_128471_("IsWhiteTurn");
        whiteBar = tag.m_128451_("WhiteBar"); blackBar = tag.m_128451_("BlackBar"); whiteOff = tag.m_128451_("WhiteOff"); blackOff = tag.m_128451_("BlackOff");
        textureStyle = tag.m_128451_("TextureStyle");
        // A seat reads back as null when its key is absent, matching the write side, which skips
        // null seats.
        whitePlayerUUID = tag.m_128403_("WhiteUUID") ? tag.m_128342_("WhiteUUID") : null;
        blackPlayerUUID = tag.m_128403_("BlackUUID") ? tag.m_128342_("BlackUUID") : null;
        availableMoves.clear();
        if (tag.m_128441_("AvailableMoves")) {
            for (int m : tag.m_128465_("AvailableMoves")) availableMoves.add(m);
        }
    }

    /**
     * The update tag is the full save output, so the client receives the same fields that are
     * stored.
     */
    @Override public CompoundTag m_5995_() { CompoundTag tag = new CompoundTag(); m_183515_(tag); return tag; }
    @Nullable @Override public Packet<ClientGamePacketListener> m_58483_() { return ClientboundBlockEntityDataPacket.m_195640_(this); }

    // Getters
    public int[] getBoardState() { return boardState; }
    public int getDie1() { return die1; }
    public int getDie2() { return die2; }
    public boolean isWhiteTurn() { return isWhiteTurn; }
    public int getWhiteBar() { return whiteBar; }
    public int getBlackBar() { return blackBar; }
    public int getWhiteOff() { return whiteOff; }
    public int getBlackOff() { return blackOff; }
    public int getTextureStyle() { return textureStyle; }
    @Nullable public UUID getWhitePlayerUUID() { return whitePlayerUUID; }
    @Nullable public UUID getBlackPlayerUUID() { return blackPlayerUUID; }
    /**
     * Returns the live list, so callers see later changes to it.
     */
    public List<Integer> getAvailableMoves() { return availableMoves; }
}
