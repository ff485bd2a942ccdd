// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.AbstractContainerScreen (plain host for the mod; not Mojang's code).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** A centred panel over a menu: background, active slots as plain boxes (item initial), widgets, labels. */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    public int f_97726_ = 176, f_97727_ = 166;
    public final T f_97732_;
    public int f_97735_, f_97736_;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) { super(title); f_97732_ = menu; }

    @Override public T getMenu() { return f_97732_; }
    @Override protected void m_7856_() { f_97735_ = (f_96543_ - f_97726_) / 2; f_97736_ = (f_96544_ - f_97727_) / 2; }
    protected abstract void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY);

    @Override public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_7286_(g, partialTick, mouseX, mouseY);
        // Slots are drawn before the screen's widgets here, while Minecraft draws widgets first
        // and renders item icons where this stub draws a box and an initial.
        for (Slot s : f_97732_.f_38839_) {
            if (!s.m_6659_()) continue;
            int x = f_97735_ + s.x, y = f_97736_ + s.y;
            g.m_280509_(x, y, x + 16, y + 16, 0xFF8B8B8B);
            String name = s.m_7993_().m_41619_() ? "" : s.m_7993_().getHoverName().getString().replaceAll("§.?", "");
            if (!name.isEmpty()) g.m_280056_(f_96547_, name.substring(0, 1), x + 5, y + 4, 0xFFFFFF, true);
        }
        super.m_88315_(g, mouseX, mouseY, partialTick);
        g.pose().m_85836_();
        g.pose().m_85837_(f_97735_, f_97736_, 0); // labels are relative to the panel
        m_280003_(g, mouseX, mouseY);
        g.pose().m_85849_();
    }

    /**
     * Only the title is drawn, unlike Minecraft, which also draws the player inventory label.
     */
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) { g.m_280056_(f_96547_, title.getString(), 8, 6, 0x404040, false); }

    /** The hovered slot's item name beside the mouse. */
    protected void m_280072_(GuiGraphics g, int mouseX, int mouseY) {
        for (Slot s : f_97732_.f_38839_) {
            int x = f_97735_ + s.x, y = f_97736_ + s.y;
            ItemStack stack = s.m_7993_();
            if (!s.m_6659_() || stack.m_41619_() || mouseX < x - 1 || mouseX >= x + 17 || mouseY < y - 1 || mouseY >= y + 17) continue;
            String name = stack.getHoverName().getString();
            // A plain dark box with the bare name stands in for Minecraft's framed multi-line
            // tooltip.
            g.m_280509_(mouseX + 10, mouseY - 14, mouseX + 16 + f_96547_.m_92895_(name), mouseY - 2, 0xF0100010);
            g.m_280056_(f_96547_, name, mouseX + 13, mouseY - 12, 0xFFFFFF, true);
        }
    }
}
