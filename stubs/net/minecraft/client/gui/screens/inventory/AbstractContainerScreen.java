// Stand-in for Minecraft (not the game): a screen that shows a menu, with its buttons.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T f_97732_;
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    public final List<Button> f_169369_ = new ArrayList<>();

    /**
     * The title and player inventory are ignored in this stub, unlike Minecraft, which keeps both
     * on the screen.
     */
    protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        this.f_97732_ = menu;
    }

    public T m_6262_() {
        return f_97732_;
    }

    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        f_169369_.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <W extends Button> W m_142416_(W widget) {
        f_169369_.add(widget);
        return widget;
    }

    protected abstract void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    public void m_280273_(GuiGraphics guiGraphics) {
        guiGraphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    /** The menu has no slots, so there is no item tooltip to draw. */
    protected void m_280072_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(guiGraphics, partialTick, mouseX, mouseY);
        for (Button widget : f_169369_) widget.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        m_280003_(guiGraphics, mouseX, mouseY);
    }

    /**
     * Only the buttons are asked about a click here; Minecraft's container screen also handles
     * clicks on slots.
     */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (Button widget : f_169369_) if (widget.m_6375_(mouseX, mouseY, button)) return true;
        return false;
    }
}
