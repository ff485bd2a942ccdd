/*
 * Shows a three-tab container screen for one CompanionEntity: an equipment and settings tab, a
 * skill tree tab and a backpack tab. Every tab switch goes through buildTab, which re-adds the tab
 * buttons and the active tab's controls. So does every frame in which the entity's unlocked-skill
 * count or skill points change. The controls never change the entity directly: they send packets
 * over ModNetwork.CHANNEL carrying the entity id, and later frames read the synced entity values.
 * m_7286_ draws each tab's backgrounds, and m_88315_ draws the text that reads live entity values
 * after the inherited rendering.
 */
package com.elravio.companionmod.client.gui;

import com.elravio.companionmod.entity.CompanionEntity;
import com.elravio.companionmod.entity.KnightLevel;
import com.elravio.companionmod.entity.ai.GatherResourcesGoal;
import com.elravio.companionmod.network.ModNetwork;
import com.elravio.companionmod.network.PacketSetGatherMask;
import com.elravio.companionmod.network.PacketSetMode;
import com.elravio.companionmod.network.PacketSetTorch;
import com.elravio.companionmod.network.PacketSetVacuum;
import com.elravio.companionmod.network.PacketUnlockSkill;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;

public class CompanionScreen extends AbstractContainerScreen<CompanionMenu> {

    /**
     * Panel size in pixels; every background, the tab highlight and the outer border are measured
     * from the f_97735_/f_97736_ origin using this size.
     */
    private static final int W = 380, H = 256;
    /**
     * 0 is the equip tab, 1 the skills tab and 2 the pack tab; only the tab buttons assign it, so
     * it survives rebuilds.
     */
    private int activeTab = 0;
    private final CompanionEntity companion;
    /**
     * Local copy of the gather bitmask, read from the entity once in the constructor; the toggle
     * buttons flip bits here and send the whole mask, so their labels follow this copy rather than
     * later entity syncs.
     */
    private int gatherMask;

    public CompanionScreen(CompanionMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.f_97726_ = W; this.f_97727_ = H;
        this.companion = menu.companion;
        this.gatherMask = companion.getGatherMask();
    }

    /**
     * m_7856_ and m_232761_ both end in buildTab, so the first build and every later rebuild
     * produce the same widget set.
     */
    @Override protected void m_7856_() { super.m_7856_(); buildTab(); }

    @Override protected void m_232761_() {
        super.m_232761_();
        buildTab();
    }

    /**
     * Each rebuild first calls m_169413_ and the parent m_7856_, then adds the three tab buttons
     * and only the active tab's controls; the pack tab (2) adds no controls of its own.
     */
    private void buildTab() {
        this.m_169413_();
        super.m_7856_();

        int x = this.f_97735_, y = this.f_97736_;
        tabBtn("⚔ Equip", 0, x + 10, y + 4, 80);
        tabBtn("✦ Skills", 1, x + 95, y + 4, 80);
        tabBtn("🎒 Pack",  2, x + 180, y + 4, 80);

        // The menu is told the current tab on every rebuild, which keeps it in step with
        // activeTab.
        this.f_97732_.setActiveTab(activeTab);

        if (activeTab == 0) buildEquip(x, y);
        else if (activeTab == 1) buildSkills(x, y);
    }

    private void tabBtn(String lbl, int tab, int x, int y, int w) {
        // A click assigns the tab and calls m_232761_, which rebuilds through buildTab with the
        // new tab's controls.
        this.m_142416_(Button.m_253074_(Component.m_237113_(lbl), b -> { activeTab = tab; this.m_232761_(); })
            .m_252987_(x, y, w, 15).m_253136_());
    }

    private void buildEquip(int x, int y) {
        // Right-side controls at BX=x+245, width=122
        int bx = x + 245;
        // The four mode buttons form a 2×2 grid with a 62-pixel column step and an 18-pixel row
        // step; bgEquip repeats these positions to highlight the current mode.
        modeBtn("Idle", CompanionEntity.MODE_IDLE, bx, y + 26, 60, 15); modeBtn("Protect", CompanionEntity.MODE_PROTECT, bx + 62, y + 26, 60, 15);
        modeBtn("Gather", CompanionEntity.MODE_GATHER, bx, y + 44, 60, 15); modeBtn("Stand", CompanionEntity.MODE_STAND, bx + 62, y + 44, 60, 15);
        // Gather toggles are 40 wide at 41-pixel steps, filling the same 122-pixel column as the
        // full-width buttons below.
        tog("Wood", GatherResourcesGoal.MASK_WOOD, bx, y + 62, 40, 15); tog("Stone", GatherResourcesGoal.MASK_STONE, bx + 41, y + 62, 40, 15); tog("Ores", GatherResourcesGoal.MASK_ORE, bx + 82, y + 62, 40, 15);

        boolean torchOn = companion.isAutoTorch();
        // On click the new state is the negation of the entity's current flag, not of the label;
        // the label switches at once to that predicted value while the packet asks the server to
        // apply it.
        this.m_142416_(Button.m_253074_(Component.m_237113_(torchOn ? "§e☀ Auto-Torch ON" : "§7☼ Auto-Torch OFF"),
            b -> { boolean nt = !companion.isAutoTorch(); ModNetwork.CHANNEL.sendToServer(new PacketSetTorch(companion.m_19879_(), nt)); b.m_93666_(Component.m_237113_(nt ? "§e☀ Auto-Torch ON" : "§7☼ Auto-Torch OFF")); })
            .m_252987_(bx, y + 80, 122, 15).m_253136_());

        boolean vac = companion.isVacuumEnabled();
        // Uses the same click pattern as the torch button: negate the entity's flag, relabel, then
        // send.
        this.m_142416_(Button.m_253074_(Component.m_237113_(vac ? "§a⬤ Vacuum ON" : "§7○ Vacuum OFF"),
            b -> { boolean nv = !companion.isVacuumEnabled(); ModNetwork.CHANNEL.sendToServer(new PacketSetVacuum(companion.m_19879_(), nv)); b.m_93666_(Component.m_237113_(nv ? "§a⬤ Vacuum ON" : "§7○ Vacuum OFF")); })
            .m_252987_(bx, y + 98, 122, 15).m_253136_());
    }

    private void buildSkills(int x, int y) {
        for (int i = 0; i < SID.length; i++) {
            int sid = SID[i]; int sx = x + SP[i][0], sy = y + SP[i][1];
            // Unlocked state and the prerequisite check are computed the same way in bgSkills, so
            // the label marks and the box borders agree.
            boolean isUnlocked = companion.getUnlockedSkills().contains(sid);
            int pre = KnightLevel.prerequisite(sid);
            boolean meetsPre = pre == -1 || companion.getUnlockedSkills().contains(pre);
            // canBuy is captured when the button is built; the screen rebuilds when the unlocked
            // count or the skill points change so a stale value does not linger.
            boolean canBuy = !isUnlocked && companion.getSkillPoints() > 0 && meetsPre;
            
            // Example: a locked skill whose prerequisite is unlocked gets the "+ " prefix while
            // points are above 0, and "○ " when points are 0.
            String lbl = (isUnlocked ? "§6✔ " : (canBuy ? "§a+ " : "§8○ ")) + sName(sid);
            this.m_142416_(Button.m_253074_(Component.m_237113_(lbl), b -> {
                // Clicks on unlocked or unaffordable skills send nothing; the packet carries only
                // the entity id and the skill id.
                if (canBuy) ModNetwork.CHANNEL.sendToServer(new PacketUnlockSkill(companion.m_19879_(), sid));
            }).m_252987_(sx, sy, 52, 15).m_253136_());
        }
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partialTick, int mx, int my) {
        int x = this.f_97735_, y = this.f_97736_;
        g.m_280509_(x, y, x + W, y + H, 0xF00A0A14);
        border(g, x, y, W, H);

        // These offsets and the 80-pixel width match the tabBtn calls, so the highlight sits
        // behind the active tab button.
        int[] tx = {10, 95, 180};
        g.m_280509_(x + tx[activeTab], y + 3, x + tx[activeTab] + 80, y + 20, 0x44FFFFFF);

        if (activeTab == 0) bgEquip(g, x, y);
        else if (activeTab == 1) bgSkills(g, x, y);
        else bgPack(g, x, y);
    }

    private void bgEquip(GuiGraphics g, int x, int y) {
        // Equipment section (Left)
        border(g, x + 12, y + 22, 88, 134);
        // Stats section (Center)
        border(g, x + 105, y + 22, 128, 134);
        // Settings panel (Right)
        border(g, x + 238, y + 22, 135, 134);

        // Slots lie in two columns at x+28 and x+68 with a 23-pixel row step; each label sits 9
        // pixels above its slot.
        slotBg(g, x + 28, y + 40); lbl(g, "Weap", x + 27, y + 31);
        slotBg(g, x + 28, y + 63); lbl(g, "Pick", x + 27, y + 54);
        slotBg(g, x + 28, y + 86); lbl(g, "Axe", x + 27, y + 77);
        slotBg(g, x + 28, y + 109); lbl(g, "Food", x + 27, y + 100);
        slotBg(g, x + 28, y + 132); lbl(g, "Trch", x + 27, y + 123);
        slotBg(g, x + 68, y + 40); lbl(g, "Helm", x + 67, y + 31);
        slotBg(g, x + 68, y + 63); lbl(g, "Chst", x + 67, y + 54);
        slotBg(g, x + 68, y + 86); lbl(g, "Legs", x + 67, y + 77);
        slotBg(g, x + 68, y + 109); lbl(g, "Boot", x + 67, y + 100);
        slotBg(g, x + 68, y + 132); lbl(g, "Shld", x + 67, y + 123);

        float hp = companion.m_21223_(), mhp = companion.m_21233_();
        float armor = (float)companion.m_21133_(Attributes.f_22284_);
        int cx = x + 115, cy = y + 77, bw = 108;
        g.m_280509_(cx, cy + 10, cx + bw, cy + 16, 0xFF330000);
        // Bar width scales with hp/mhp: at 15 of 20 HP it is 108*15/20 = 81 pixels and green. It
        // turns orange at or below half health and red at or below a quarter, so 5 of 20 is red.
        g.m_280509_(cx, cy + 10, cx + (int)(bw * hp / mhp), cy + 16, hp > mhp*0.5f ? 0xFF22CC44 : hp > mhp*0.25f ? 0xFFDD8800 : 0xFFCC1111);

        g.m_280509_(cx, cy + 35, cx + bw, cy + 41, 0xFF001133);
        // Armor is clamped to 20 before scaling, so 10 armor fills 54 of the 108 pixels and any
        // value of 20 or more fills the bar.
        g.m_280509_(cx, cy + 35, cx + (int)(bw * Math.min(armor, 20f) / 20f), cy + 41, 0xFF2266DD);

        // Mode indicator highlight (matches right-side BX)
        int mode = companion.getMode(); int bx = x + 245;
        int[][] mp = {{bx, y + 26}, {bx + 62, y + 26}, {bx, y + 44}, {bx + 62, y + 44}};
        // The mode value is used directly as an index into mp, and values outside 0 to 3 draw no
        // highlight; the highlight is 16 tall, one more than the 15-pixel button.
        if (mode >= 0 && mode < mp.length) g.m_280509_(mp[mode][0], mp[mode][1], mp[mode][0] + 60, mp[mode][1] + 16, 0x5500CC44);
    }

    private void bgSkills(GuiGraphics g, int x, int y) {
        // Skill background
        border(g, x + 10, y + 22, 360, 112); 
        
        String[] hdr = { "⚔ WARRIOR", "⛏ MINER", "🔮 SORCERER" };
        int[] hc = { 0xFFDD2222, 0xFFCCAA00, 0xFFAA22FF };
        // Headers are 40 pixels apart, matching the three SP rows at y 35, 75 and 115.
        for (int i = 0; i < 3; i++) g.m_280056_(this.f_96547_, hdr[i], x + 20, y + 24 + i * 40, hc[i], false);

        // Draw lines between parents and children, then the skill boxes
        for (int i = 0; i < SID.length; i++) {
            int sid = SID[i]; int sx = x + SP[i][0], sy = y + SP[i][1];
            boolean unlocked = companion.getUnlockedSkills().contains(sid);
            int pre = KnightLevel.prerequisite(sid);
            
            boolean meetsPre = pre == -1 || companion.getUnlockedSkills().contains(pre);
            // For each skill that has a prerequisite, a line runs at mid-height from the
            // prerequisite's right edge (its x plus 52) to this skill's left edge; it turns gold
            // once this skill is unlocked.
            if (pre != -1) {
                for (int j = 0; j < SID.length; j++) {
                    if (SID[j] == pre) {
                        int lineColor = unlocked ? 0xFFFFD700 : 0xFF333366;
                        g.m_280656_(x + SP[j][0] + 52, x + SP[i][0], y + SP[i][1] + 7, lineColor);
                    }
                }
            }
            
            // Unlocked boxes are gold. Otherwise the border uses the canBuy rule from buildSkills:
            // green when points are above 0 and the prerequisite is met, grey otherwise.
            int borderCol = unlocked ? 0xFFFFD700 : (companion.getSkillPoints() > 0 && meetsPre ? 0xFF22AA44 : 0xFF333333);
            g.m_280509_(sx - 1, sy - 1, sx + 53, sy + 16, borderCol);
            g.m_280509_(sx, sy, sx + 52, sy + 15, unlocked ? 0xFF332200 : 0xFF111111);
        }
    }

    /**
     * SP and SID are parallel arrays: entry i gives the panel offset of skill SID[i], so both must
     * keep the same length and order; the 10s, 20s and 30s fill the three rows.
     */
    private static final int[][] SP = {{16,35},{72,35},{128,35},{184,35},{240,35},{296,35},{16,75},{72,75},{128,75},{184,75},{240,75},{16,115},{72,115},{128,115},{184,115}};
    private static final int[] SID = {10,11,12,13,14,15,20,21,22,23,24,30,31,32,33};

    private void bgPack(GuiGraphics g, int x, int y) {
        border(g, x + 116, y + 38, 144, 62);
        g.m_280137_(this.f_96547_, "§7Backpack", x + 188, y + 40, 0xCCCCCC);
        // Twelve slots in six columns and two rows at a 22-pixel pitch; for example, i=7 is column
        // 1, row 1, drawn at (x+146, y+72).
        for (int i = 0; i < 12; i++) slotBg(g, x + 124 + (i % 6) * 22, y + 50 + (i / 6) * 22);
    }

    /**
     * Unlocked count and skill points seen on the previous frame; -1 means no frame has been
     * rendered yet.
     */
    private int lastUnlockedCount = -1, lastSkillPoints = -1;

    @Override public void m_88315_(GuiGraphics g, int mx, int my, float partial) {
        int currentCount = companion.getUnlockedSkills().size(), points = companion.getSkillPoints();
        // A change in unlocked-skill count or skill points since the last frame triggers a rebuild
        // so button labels and canBuy reflect the sync; -1 skips the very first frame.
        if (lastUnlockedCount != -1 && (currentCount != lastUnlockedCount || points != lastSkillPoints)) this.m_232761_();
        lastUnlockedCount = currentCount;
        lastSkillPoints = points;
        // The rebuild runs before drawing, so this frame already shows the updated buttons; the
        // text below is drawn after the inherited rendering.
        this.m_280273_(g); super.m_88315_(g, mx, my, partial); this.m_280072_(g, mx, my);
        int x = this.f_97735_, y = this.f_97736_;
        int invX = x + 108, invY = y + 164, invW = 162, invH = 75;
        border(g, invX, invY, invW, invH);
        if (activeTab == 1) {
             g.m_280056_(this.f_96547_, "§aPoints: §e" + companion.getSkillPoints(), x + 310, y + 24, 0xFFFFFF, false);
        }
        if (activeTab == 0) {
            g.m_280137_(this.f_96547_, "§6⚔ §e" + companion.getKnightName() + " §6⚔", x + 169, y + 35, 0xFFFFFF);
            g.m_280137_(this.f_96547_, "§aLvl §e" + companion.getKnightLevel(), x + 169, y + 50, 0xFFFFFF);
            // Shows current XP over KnightLevel.xpForLevel of the current level.
            g.m_280137_(this.f_96547_, "§aXP §e" + companion.getKnightXP() + "§7/§e" + KnightLevel.xpForLevel(companion.getKnightLevel()), x + 169, y + 62, 0xFFFFFF);
            g.m_280056_(this.f_96547_, "§cHP: §f" + (int)companion.m_21223_(), x + 115, y + 77, 0xFFFFFF, false);
            g.m_280056_(this.f_96547_, "§9Arm: §f" + (int)companion.m_21133_(Attributes.f_22284_), x + 115, y + 102, 0xFFFFFF, false);
            int bond = companion.getBondLevel();
            // Hearts are capped at 15, so a bond of 20 still shows 15 hearts.
            String hearts = "§d" + "♥".repeat(Math.min(bond, 15));
            g.m_280056_(this.f_96547_, "§dBond: " + hearts, x + 115, y + 127, 0xFFFFFF, false);
        }
    }

    /**
     * Empty override: this hook draws nothing, and all of the screen's text comes from m_88315_.
     */
    @Override protected void m_280003_(GuiGraphics g, int mx, int my) {}

    private void modeBtn(String l, int m, int x, int y, int w, int h) {
        // Sends the fixed mode value captured when the button was built; the highlight in bgEquip
        // moves only once the entity's mode changes.
        this.m_142416_(Button.m_253074_(Component.m_237113_(l), b -> ModNetwork.CHANNEL.sendToServer(new PacketSetMode(companion.m_19879_(), m))).m_252987_(x, y, w, h).m_253136_());
    }

    private void tog(String n, int bit, int x, int y, int w, int h) {
        // XOR flips just this bit, so two clicks restore the mask; the label is recomputed from
        // the updated mask before the whole mask is sent.
        this.m_142416_(Button.m_253074_(gLbl(n, bit), b -> { gatherMask ^= bit; b.m_93666_(gLbl(n, bit)); ModNetwork.CHANNEL.sendToServer(new PacketSetGatherMask(companion.m_19879_(), gatherMask)); }).m_252987_(x, y, w, h).m_253136_());
    }

    /**
     * Green check when the bit is set in the local mask, red cross when it is clear.
     */
    private Component gLbl(String n, int bit) { return Component.m_237113_((gatherMask & bit) != 0 ? "§a✔ " + n : "§c✘ " + n); }
    /**
     * Draws an 18-pixel square starting one pixel up and to the left, then a 16-pixel square over
     * it, which leaves a one-pixel rim.
     */
    private void slotBg(GuiGraphics g, int x, int y) { g.m_280509_(x - 1, y - 1, x + 17, y + 17, 0xFF2A2A4A); g.m_280509_(x, y, x + 16, y + 16, 0xFF0E0E1E); }
    private void lbl(GuiGraphics g, String t, int x, int y) { g.m_280056_(this.f_96547_, "§8" + t, x, y, 0xFFFFFF, false); }
    /**
     * Two horizontal and two vertical one-pixel lines; the far edges use w-1 and h-1 so the frame
     * stays inside the w×h area.
     */
    private void border(GuiGraphics g, int x, int y, int w, int h) { int c = 0xFFB8860B; g.m_280656_(x, x + w - 1, y, c); g.m_280656_(x, x + w - 1, y + h - 1, c); g.m_280315_(x, y, y + h - 1, c); g.m_280315_(x + w - 1, y, y + h - 1, c); }
    /**
     * Each id in SID has a case; any other id shows "?".
     */
    private String sName(int id) { return switch (id) { case 10 -> "+1 Dmg"; case 11 -> "+2 Dmg"; case 12 -> "+10 HP"; case 13 -> "+20 HP"; case 14 -> "Spd+"; case 15 -> "Arm+"; case 20 -> "Fast"; case 21 -> "Swift"; case 22 -> "+Rad"; case 23 -> "Fort 1"; case 24 -> "Fort 2"; case 30 -> "Freeze"; case 31 -> "Haste"; case 32 -> "Void"; case 33 -> "Lightn"; default -> "?"; }; }
}
