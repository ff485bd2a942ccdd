/*
 * Shows a centred dialog that does not pause the game, with a text field pre-filled with the
 * companion's current name and a confirm button. Confirming by button or by Enter trims the text
 * and uses "Knight" when it is blank. It then sends the name with the entity id in a PacketSetName
 * to the server and calls m_7379_. Escape calls m_7379_ without sending anything.
 */
package com.elravio.companionmod.client.gui;

import com.elravio.companionmod.entity.CompanionEntity;
import com.elravio.companionmod.network.ModNetwork;
import com.elravio.companionmod.network.PacketSetName;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class NamingScreen extends Screen {

    private final CompanionEntity companion;
    /**
     * Created in m_7856_; confirm and m_88315_ both use it, so they rely on m_7856_ having run
     * first.
     */
    private EditBox nameField;

    public NamingScreen(CompanionEntity companion) {
        super(Component.m_237113_("Name Your Knight"));
        this.companion = companion;
    }

    @Override
    protected void m_7856_() {
        int cx = this.f_96543_ / 2, cy = this.f_96544_ / 2;

        nameField = new EditBox(this.f_96547_, cx - 100, cy - 10, 200, 20, Component.m_237113_("Enter knight name..."));
        nameField.m_94199_(32);
        nameField.m_94144_(companion.getKnightName()); // Pre-fill current name
        nameField.m_93692_(true);
        // The field is registered with m_7787_ while the button goes through m_142416_; m_88315_
        // also draws the field explicitly.
        this.m_7787_(nameField);

        this.m_142416_(Button.m_253074_(Component.m_237113_("✔  Confirm"), btn -> confirm())
            .m_252987_(cx - 60, cy + 20, 120, 20).m_253136_());
    }

    private void confirm() {
        String name = nameField.m_94155_().trim();
        // Blank or whitespace-only input becomes "Knight", so an empty name is never sent.
        if (name.isEmpty()) name = "Knight";
        ModNetwork.CHANNEL.sendToServer(new PacketSetName(companion.m_19879_(), name));
        this.m_7379_();
    }

    @Override
    public boolean m_7933_(int key, int scan, int mods) {
        // 257 and 335 are the GLFW codes for the main and keypad Enter keys, so both confirm.
        if (key == 257 || key == 335) { confirm(); return true; } // Enter
        if (key == 256) { this.m_7379_(); return true; } // Escape
        return super.m_7933_(key, scan, mods);
    }

    @Override
    public boolean m_7043_() { return false; } // Don't pause game

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float partial) {
        this.m_280273_(g);

        int cx = this.f_96543_ / 2, cy = this.f_96544_ / 2;
        int pw = 220;
        // The panel is 220 pixels wide and 90 tall around the centre: an outer dark rectangle, an
        // inner one inset by one pixel, then gold edges.
        g.m_280509_(cx - pw/2, cy - 40, cx + pw/2, cy + 50, 0xCC000000);
        g.m_280509_(cx - pw/2 + 1, cy - 39, cx + pw/2 - 1, cy + 49, 0xCC1A1A2E);
        g.m_280656_(cx - pw/2, cx + pw/2, cy - 40, 0xFFB8860B); // top border
        g.m_280656_(cx - pw/2, cx + pw/2, cy + 49, 0xFFB8860B); // bottom border
        g.m_280315_(cx - pw/2, cy - 40, cy + 49, 0xFFB8860B);
        g.m_280315_(cx + pw/2, cy - 40, cy + 49, 0xFFB8860B);

        g.m_280653_(this.f_96547_, Component.m_237113_("⚔  Name Your Knight  ⚔"), cx, cy - 30, 0xFFD700);
        g.m_280653_(this.f_96547_, Component.m_237113_("Press Enter to confirm"), cx, cy + 46, 0x888888);

        nameField.m_88315_(g, mx, my, partial);
        super.m_88315_(g, mx, my, partial);
    }
}
