/*
 * Draws a backgammon-style board of 24 points, a centre bar, a bear-off tray and a control panel
 * for a ZalnovioBlockEntity, and turns clicks into packets sent to the server. Each frame reads
 * the board array, bar and tray counts, turn and dice from the menu's block entity. Apart from the
 * selected point, the screen keeps no game state of its own. Clicks on points either select one of
 * the mover's checkers or send a C2SMovePiecePacket, and the buttons send roll, undo, role and
 * style requests. Drawing and hit-testing use the same column arithmetic, so a layout change must
 * update both.
 */
package com.zalnovio;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class ZalnovioScreen extends AbstractContainerScreen<ZalnovioMenu> {
    private static final ResourceLocation WOOD_TEXTURE = new ResourceLocation("textures/block/oak_planks.png");
    /**
     * Reset to -2 after every move packet the screen sends, so a selection never outlives the
     * click that uses it.
     */
    private int selectedPoint = -2; // -2 is nothing, 0-23 is board point
    private Button whiteRoleBtn;
    private Button blackRoleBtn;
    private Button textureBtn;
    private Button undoBtn;
    private Button rollDiceBtn;

    /**
     * The 245 and 235 set here are what every centring calculation below subtracts from f_96543_
     * and f_96544_.
     */
    public ZalnovioScreen(ZalnovioMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.f_97726_ = 245;
        this.f_97727_ = 235;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // Each button looks up the block entity when it is clicked, not when it is built, and
        // sends nothing if the lookup returns null. Roll Dice and Undo sit on the row at y+188,
        // and the role and style buttons sit on the row at y+210.
        this.rollDiceBtn = Button.m_253074_(Component.m_237113_("Roll Dice"), b -> {
            ZalnovioBlockEntity be = this.f_97732_.getBlockEntity();
            if (be != null) {
                ModMessages.sendToServer(new C2SRollDicePacket(be.m_58899_()));
            }
        }).m_252987_(x + 50, y + 188, 70, 18).m_253136_();
        this.m_142416_(rollDiceBtn);

        this.undoBtn = Button.m_253074_(Component.m_237113_("Undo"), b -> {
            ZalnovioBlockEntity be = this.f_97732_.getBlockEntity();
            if (be != null) {
                ModMessages.sendToServer(new C2SActionPacket(be.m_58899_(), C2SActionPacket.ActionType.UNDO));
            }
        }).m_252987_(x + 125, y + 188, 50, 18).m_253136_();
        this.m_142416_(undoBtn);

        this.whiteRoleBtn = Button.m_253074_(Component.m_237113_("White"), b -> {
            ZalnovioBlockEntity be = this.f_97732_.getBlockEntity();
            if (be != null) ModMessages.sendToServer(new C2SActionPacket(be.m_58899_(), C2SActionPacket.ActionType.JOIN_WHITE));
        }).m_252987_(x + 10, y + 210, 50, 18).m_253136_();
        this.m_142416_(whiteRoleBtn);

        this.blackRoleBtn = Button.m_253074_(Component.m_237113_("Black"), b -> {
            ZalnovioBlockEntity be = this.f_97732_.getBlockEntity();
            if (be != null) ModMessages.sendToServer(new C2SActionPacket(be.m_58899_(), C2SActionPacket.ActionType.JOIN_BLACK));
        }).m_252987_(x + 65, y + 210, 50, 18).m_253136_();
        this.m_142416_(blackRoleBtn);

        this.textureBtn = Button.m_253074_(Component.m_237113_("Style"), b -> {
            ZalnovioBlockEntity be = this.f_97732_.getBlockEntity();
            if (be != null) ModMessages.sendToServer(new C2SActionPacket(be.m_58899_(), C2SActionPacket.ActionType.CYCLE_TEXTURE));
        }).m_252987_(x + 175, y + 210, 60, 18).m_253136_();
        this.m_142416_(textureBtn);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;
        
        ZalnovioBlockEntity be = this.f_97732_.getBlockEntity();
        // With no block entity, style falls back to 0. Any style other than 0 or 1 takes the third
        // colour in each of these choices.
        int style = be != null ? be.getTextureStyle() : 0;
        int boardColor = style == 0 ? 0xFFC29B68 : (style == 1 ? 0xFFECEFF1 : 0xFF222222);
        
        // Background
        guiGraphics.m_280509_(x, y + 180, x + this.f_97726_, y + this.f_97727_, 0xFF222222); // Controls panel
        // The wood texture fills only the top 180 rows; the controls panel drawn just before
        // covers rows 180 to 235.
        guiGraphics.m_280163_(WOOD_TEXTURE, x, y, 0, 0, this.f_97726_, 180, 16, 16);
        guiGraphics.m_280509_(x + 10, y + 10, x + 220, y + 180, boardColor); // Inner board
        
        // Bar colors
        boolean hasBarPiece = be != null && ((be.isWhiteTurn() && be.getWhiteBar() > 0) || (!be.isWhiteTurn() && be.getBlackBar() > 0));
        // selectedPoint is only ever -2 or 0 to 23 in this class, so the colour depends on
        // hasBarPiece alone. The second colour shows while the side to move has a checker on the
        // bar.
        int barColor = (selectedPoint != -1 && !hasBarPiece) ? 0xFF3D2314 : 0xFF8B0000;
        guiGraphics.m_280509_(x + 113, y + 10, x + 127, y + 180, barColor);

        // Tray colors
        boolean canBear = be != null && be.canBearOff(be.isWhiteTurn());
        // The tray border takes the first colour whenever canBearOff is true for the side to move.
        int trayBorder = canBear ? 0xFF00FF00 : 0xFF5C3317; // Border color
        guiGraphics.m_280509_(x + 224, y + 10, x + 238, y + 180, 0xFF2A150C); // Base tray
        guiGraphics.m_280509_(x + 224, y + 10, x + 225, y + 180, trayBorder); // Subtle border
        
        renderPoints(guiGraphics, x, y, style);
    }

    /**
     * Draws 12 columns of paired triangles, one pointing down from the top edge and one pointing
     * up from the bottom, with alternating colours so that opposite points differ. Each triangle
     * is 60 one-pixel rows whose width shrinks from 14 to 1. For example, at h = 30 the width is
     * 14 - 7 = 7, centred from pointX+3 to pointX+10.
     */
    private void renderPoints(GuiGraphics guiGraphics, int startX, int startY, int style) {
        int c1 = style == 0 ? 0xFF5C3317 : (style == 1 ? 0xFF26A69A : 0xFF555555);
        int c2 = style == 0 ? 0xFFE6C280 : (style == 1 ? 0xFF80CBC4 : 0xFF999999);

        for (int i = 0; i < 12; i++) {
            // Columns 6 to 11 are shifted right by 14 pixels to clear the bar at x+113 to x+127.
            int pointX = startX + 15 + (i * 16) + (i >= 6 ? 14 : 0);
            
            int topColor = (i % 2 == 0) ? c1 : c2;
            for (int h = 0; h < 60; h++) {
                int widthAtH = 14 - (h * 14 / 60);
                guiGraphics.m_280509_(pointX + (14 - widthAtH) / 2, startY + 10 + h, pointX + (14 + widthAtH) / 2, startY + 11 + h, topColor);
            }
            
            int bottomColor = (i % 2 == 1) ? c1 : c2;
            for (int h = 0; h < 60; h++) {
                int widthAtH = 14 - (h * 14 / 60);
                guiGraphics.m_280509_(pointX + (14 - widthAtH) / 2, startY + 180 - h - 1, pointX + (14 + widthAtH) / 2, startY + 180 - h, bottomColor);
            }
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        // renderCheckers runs after the super call, so checkers and text are painted over whatever
        // that call draws.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, pMouseX, pMouseY, pPartialTick);
        
        renderCheckers(guiGraphics);
        
        this.m_280072_(guiGraphics, pMouseX, pMouseY);
    }

    /**
     * Positive board counts are white checkers and negative counts are black. Indices 0 to 11 run
     * right to left along the bottom row, and 12 to 23 run left to right along the top row.
     */
    private void renderCheckers(GuiGraphics guiGraphics) {
        ZalnovioBlockEntity be = this.f_97732_.getBlockEntity();
        if (be == null) return;
        int[] board = be.getBoardState();
        
        int startX = (this.f_96543_ - this.f_97726_) / 2;
        int startY = (this.f_96544_ - this.f_97727_) / 2;
        int style = be.getTextureStyle();
        
        int whitePiece = style == 1 ? 0xFFE0F7FA : 0xFFFAFAFA;
        int blackPiece = style == 1 ? 0xFF004D40 : (style == 2 ? 0xFF800000 : 0xFF1A1A1A);

        for (int i = 0; i < 24; i++) {
            int count = board[i];
            // For example, index 0 gives column 11 (bottom right), index 11 gives column 0, and
            // index 12 gives column 0 on the top row.
            int col = i < 12 ? 11 - i : i - 12;
            int pointX = startX + 15 + (col * 16) + (col >= 6 ? 14 : 0) + 1;
            
            // Highlight Selected
            if (selectedPoint == i) {
                // The highlight covers the 70-pixel band the checkers occupy: y+110 to y+180 for
                // bottom points, and y+10 to y+80 for top points.
                int selectY = (i < 12 ? startY + 110 : startY + 10);
                guiGraphics.m_280509_(pointX - 1, selectY, pointX + 13, selectY + 70, 0x66FFFF00);
            }

            if (count == 0) continue;

            boolean isWhite = count > 0;
            int absCount = Math.abs(count);
            for (int c = 0; c < absCount; c++) {
                // Bottom stacks grow upward from y+166 and top stacks grow downward from y+12, 12
                // pixels per checker. For example, a third checker on index 5 sits at y+142.
                int pointY = i < 12 ? startY + 166 - (c * 12) : startY + 12 + (c * 12);
                int color = isWhite ? whitePiece : blackPiece;
                int borderColor = isWhite ? 0xFFB0B0B0 : 0xFF000000;
                
                guiGraphics.m_280509_(pointX, pointY, pointX + 12, pointY + 12, borderColor);
                guiGraphics.m_280509_(pointX + 1, pointY + 1, pointX + 11, pointY + 11, color);
            }
        }

        // Bar
        int barX = startX + 114;
        // White bar checkers stack downward from y+15 and black ones stack upward from y+163, 14
        // pixels apart.
        for (int c = 0; c < be.getWhiteBar(); c++) {
            int pointY = startY + 15 + (c * 14);
            guiGraphics.m_280509_(barX, pointY, barX + 12, pointY + 12, 0xFFB0B0B0);
            guiGraphics.m_280509_(barX + 1, pointY + 1, barX + 11, pointY + 11, whitePiece);
        }
        for (int c = 0; c < be.getBlackBar(); c++) {
            int pointY = startY + 163 - (c * 14);
            guiGraphics.m_280509_(barX, pointY, barX + 12, pointY + 12, 0xFF000000);
            guiGraphics.m_280509_(barX + 1, pointY + 1, barX + 11, pointY + 11, blackPiece);
        }

        // Tray
        int trayX = startX + 225;
        // Borne-off checkers are drawn as 4-pixel strips 5 pixels apart, white from the top of the
        // tray and black from the bottom.
        for (int c = 0; c < be.getWhiteOff(); c++) {
            int pointY = startY + 12 + (c * 5);
            guiGraphics.m_280509_(trayX, pointY, trayX + 11, pointY + 4, whitePiece);
        }
        for (int c = 0; c < be.getBlackOff(); c++) {
            int pointY = startY + 170 - (c * 5);
            guiGraphics.m_280509_(trayX, pointY, trayX + 11, pointY + 4, blackPiece);
        }
        
        String turnText = be.isWhiteTurn() ? "Turn: White" : "Turn: Black";
        guiGraphics.m_280488_(this.f_96547_, turnText, startX + 10, startY + 193, 0xFFFFFF);

        // Dice text appears only when both dice are positive.
        if (be.getDie1() > 0 && be.getDie2() > 0) {
            String diceText = "Dice: " + be.getDie1() + " - " + be.getDie2();
            guiGraphics.m_280488_(this.f_96547_, diceText, startX + 180, startY + 193, 0xFFFFFF);
        }
    }

    @Override
    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
        if (pButton == 0) { // Left Click
            ZalnovioBlockEntity be = this.f_97732_.getBlockEntity();
            if (be != null) {
                int startX = (this.f_96543_ - this.f_97726_) / 2;
                int startY = (this.f_96544_ - this.f_97727_) / 2;

                // Check if clicking Bear Off Tray
                if (pMouseX >= startX + 223 && pMouseX <= startX + 239 && pMouseY >= startY + 10 && pMouseY <= startY + 180) {
                    if (selectedPoint >= 0) {
                        ModMessages.sendToServer(new C2SMovePiecePacket(be.m_58899_(), selectedPoint, -10));
                        selectedPoint = -2;
                        return true;
                    }
                }

                boolean hasPieceOnBar = (be.isWhiteTurn() && be.getWhiteBar() > 0) || (!be.isWhiteTurn() && be.getBlackBar() > 0);
                int clickedPoint = getPointAtMouse(pMouseX, pMouseY);
                
                if (clickedPoint != -1) { 
                    int[] board = be.getBoardState();
                    
                    // While the mover has a checker on the bar, any point click is sent as an
                    // entry from -1, whatever is selected.
                    if (hasPieceOnBar) {
                        ModMessages.sendToServer(new C2SMovePiecePacket(be.m_58899_(), -1, clickedPoint));
                        selectedPoint = -2;
                        return true;
                    }
                    
                    // Nothing is selected, so a point is selected only if it holds the mover's own
                    // colour: a positive count for white or a negative count for black.
                    if (selectedPoint < -1) {
                        if (be.isWhiteTurn() && board[clickedPoint] > 0) selectedPoint = clickedPoint;
                        else if (!be.isWhiteTurn() && board[clickedPoint] < 0) selectedPoint = clickedPoint;
                    } else {
                        if (clickedPoint == selectedPoint) {
                            selectedPoint = -2; 
                        } else {
                            // Legality is not checked on the client; the server decides what a
                            // move from selectedPoint to clickedPoint does.
                            ModMessages.sendToServer(new C2SMovePiecePacket(be.m_58899_(), selectedPoint, clickedPoint));
                            selectedPoint = -2;
                        }
                    }
                    return true;
                } else {
                    selectedPoint = -2;
                }
            }
        }
        return super.m_6375_(pMouseX, pMouseY, pButton);
    }

    /**
     * Maps a mouse position to a board index using the same columns renderPoints draws, each 16
     * pixels wide. The top band (y+10 to y+80) gives 12+col, and the bottom band (y+100 to y+180)
     * gives 11-col. Anything else gives -1. For example, x = startX+50 falls in column 2, giving
     * 14 on top or 9 below.
     */
    private int getPointAtMouse(double mouseX, double mouseY) {
        int startX = (this.f_96543_ - this.f_97726_) / 2;
        int startY = (this.f_96544_ - this.f_97727_) / 2;
        
        for (int col = 0; col < 12; col++) {
            int px = startX + 15 + (col * 16) + (col >= 6 ? 14 : 0);
            if (mouseX >= px && mouseX < px + 16) {
                if (mouseY >= startY + 10 && mouseY <= startY + 80) return 12 + col;
                if (mouseY >= startY + 100 && mouseY <= startY + 180) return 11 - col;
            }
        }
        return -1;
    }

    /**
     * Overridden with an empty body, so the superclass version of this method is not run.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int pMouseX, int pMouseY) {
    }
}
