// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.AbstractContainerScreen (plain host for the mod; not Mojang's code).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** A screen over a container menu: a centred panel, its active slots as plain boxes, widgets, labels. */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    public int f_97726_ = 176, f_97727_ = 166;
    public final T f_97732_;
    public int f_97735_, f_97736_;
    protected final Inventory playerInventory;
    protected int titleLabelX = 8, titleLabelY = 6;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu; this.playerInventory = playerInventory;
    }

    @Override public T getMenu() { return f_97732_; }

    @Override protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    protected abstract void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY);

    @Override public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_7286_(g, partialTick, mouseX, mouseY);
        for (Slot slot : f_97732_.f_38839_) if (slot.m_6659_()) renderSlot(g, slot);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        g.pose().m_85836_();
        g.pose().m_85837_(f_97735_, f_97736_, 0);
        m_280003_(g, mouseX, mouseY);
        g.pose().m_85849_();
    }

    /** A plain 16x16 box at the slot, with the initial of the item's name when it holds one. */
    protected void renderSlot(GuiGraphics g, Slot slot) {
        int x = f_97735_ + slot.x, y = f_97736_ + slot.y;
        g.m_280509_(x, y, x + 16, y + 16, 0xFF8B8B8B);
        ItemStack stack = slot.m_7993_();
        if (stack != null && !stack.m_41619_()) {
            String name = Font.strip(stack.getHoverName().getString());
            if (!name.isEmpty()) g.m_280056_(f_96547_, name.substring(0, 1), x + 5, y + 4, 0xFFFFFF, true);
        }
    }

    /** Title at the label position; coordinates are relative to the panel (the pose is translated). */
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        g.m_280056_(f_96547_, title.getString(), titleLabelX, titleLabelY, 0x404040, false);
    }

    /** The hovered active slot, or null. */
    public Slot getSlotUnderMouse(double mouseX, double mouseY) {
        for (Slot slot : f_97732_.f_38839_) {
            int x = f_97735_ + slot.x, y = f_97736_ + slot.y;
            if (slot.m_6659_() && mouseX >= x - 1 && mouseX < x + 17 && mouseY >= y - 1 && mouseY < y + 17) return slot;
        }
        return null;
    }

    /** Name of the hovered slot's item, drawn beside the mouse. */
    protected void m_280072_(GuiGraphics g, int mouseX, int mouseY) {
        Slot slot = getSlotUnderMouse(mouseX, mouseY);
        ItemStack stack = slot == null ? null : slot.m_7993_();
        if (stack == null || stack.m_41619_()) return;
        String name = stack.getHoverName().getString();
        int w = f_96547_.m_92895_(name);
        g.m_280509_(mouseX + 10, mouseY - 14, mouseX + 16 + w, mouseY - 2, 0xF0100010);
        g.m_280056_(f_96547_, name, mouseX + 13, mouseY - 12, 0xFFFFFF, true);
    }
}
