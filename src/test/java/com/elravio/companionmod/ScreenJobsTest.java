/*
 * Drives the knight's client screens through a fresh TestWorld per test: a knight is summoned,
 * characters and key codes go to whatever screen Minecraft shows, buttons are found by label and
 * pressed, and screens are rendered into a GuiGraphics whose recorded text is searched. Effects
 * are asserted right after each call, so screen actions and packets must be applied synchronously.
 * The acting player is chosen by assigning mc.player, and tests that change it set it back to the
 * owner before going on.
 */
package com.elravio.companionmod;

import static org.junit.jupiter.api.Assertions.*;

import com.elravio.companionmod.client.gui.CompanionMenu;
import com.elravio.companionmod.client.gui.CompanionScreen;
import com.elravio.companionmod.client.gui.NamingScreen;
import com.elravio.companionmod.entity.CompanionEntity;
import com.elravio.companionmod.network.ModNetwork;
import com.elravio.companionmod.network.PacketSetMode;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** J5 naming, J10 the knight menu and screen, J11 the screen's buttons and their packets. */
class ScreenJobsTest {
    private final TestWorld w = new TestWorld();
    private final ServerPlayer p = w.player;
    private final Minecraft mc = Minecraft.m_91087_();

    private void type(String text) { for (char c : text.toCharArray()) mc.screen.charTyped(c, 0); }
    private void key(int code) { mc.screen.m_7933_(code, 0, 0); }
    /**
     * Sends key 259 forty times; tests call it before typing so the new name does not mix with
     * earlier field text.
     */
    private void clearField() { for (int i = 0; i < 40; i++) key(259); }

    /**
     * Sneak-interacts while holding ItemStack.f_41583_, then stops sneaking; the cast yields null
     * if nothing opened and throws ClassCastException if another kind of screen did.
     */
    private CompanionScreen openMenu(CompanionEntity knight) {
        w.hold(p, ItemStack.f_41583_);
        p.setShiftKeyDown(true);
        p.interactOn(knight, InteractionHand.MAIN_HAND);
        p.setShiftKeyDown(false);
        return (CompanionScreen) mc.screen;
    }

    /**
     * Matches by substring in child order, so a longer label merely containing the text also
     * counts; no match fails the test with the label.
     */
    private Button button(String label) {
        return mc.screen.children().stream().filter(c -> c instanceof Button b && b.getMessage().getString().contains(label))
                .map(c -> (Button) c).findFirst().orElseThrow(() -> new AssertionError("no button " + label));
    }

    private GuiGraphics render(Screen s) {
        GuiGraphics g = new GuiGraphics(480, 300);
        s.m_88315_(g, 0, 0, 0f);
        return g;
    }

    @Test
    void namingScreenRenamesOnEnterFallsBackToKnightAndEscapeKeepsTheName() {
        CompanionEntity knight = w.summon(p);
        assertInstanceOf(NamingScreen.class, mc.screen);
        assertTrue(render(mc.screen).drawn.contains("⚔  Name Your Knight  ⚔"));
        clearField();
        // Surrounding spaces are trimmed, so "  Lancelot " is stored as "Lancelot".
        type("  Lancelot ");
        key(257);
        assertNull(mc.screen);
        assertEquals("Lancelot", knight.getKnightName());

        mc.m_91152_(new NamingScreen(knight));
        clearField();
        // A name of only spaces trims to empty, which falls back to "Knight".
        type("   ");
        key(335);
        assertEquals("Knight", knight.getKnightName());

        mc.m_91152_(new NamingScreen(knight));
        type("Mordred");
        // Key 256 closes the screen without storing "Mordred", so the name stays "Knight".
        key(256);
        assertNull(mc.screen);
        assertEquals("Knight", knight.getKnightName());
    }

    @Test
    void sneakingWithAnEmptyHandOpensTheMenuOnlyForTheOwner() {
        CompanionEntity knight = w.summon(p);
        // Closes the naming screen that summon opened, so a null screen below means the
        // interaction opened nothing.
        mc.m_91152_(null);
        w.hold(p, new ItemStack(Items.STICK));
        p.setShiftKeyDown(true);
        p.interactOn(knight, InteractionHand.MAIN_HAND);
        assertNull(mc.screen);

        ServerPlayer other = w.join("Alex", 2, 2);
        // Screens open for mc.player, so Alex is made the client player for his attempt.
        mc.player = other;
        other.setShiftKeyDown(true);
        other.interactOn(knight, InteractionHand.MAIN_HAND);
        assertNull(mc.screen);
        assertNull(other.containerMenu);

        mc.player = p;
        CompanionScreen screen = openMenu(knight);
        assertNotNull(screen);
        assertInstanceOf(CompanionMenu.class, p.containerMenu);
        assertSame(knight, ((CompanionMenu) p.containerMenu).companion);
    }

    @Test
    void menuSlotsFilterItemsAndShiftClickMovesBetweenPlayerAndKnight() {
        CompanionEntity knight = w.summon(p);
        CompanionMenu menu = openMenu(knight).getMenu();
        Slot weapon = menu.f_38839_.get(36), torch = menu.f_38839_.get(40), helmet = menu.f_38839_.get(41), chest = menu.f_38839_.get(42);
        assertFalse(weapon.m_5857_(new ItemStack(Items.IRON_PICKAXE)));
        assertTrue(weapon.m_5857_(new ItemStack(Items.IRON_SWORD)));
        assertTrue(torch.m_5857_(new ItemStack(Items.f_42000_)));
        assertTrue(helmet.m_5857_(new ItemStack(Items.IRON_HELMET)));
        assertFalse(chest.m_5857_(new ItemStack(Items.IRON_HELMET)));

        // Worked case: the pickaxe at player index 9 is in menu slot 0; shift-clicking it puts it
        // at knight index 1, that is menu slot 37, not in weapon slot 36, which refused pickaxes
        // above.
        p.m_150109_().m_6836_(9, new ItemStack(Items.IRON_PICKAXE));
        menu.m_7648_(p, 0);
        assertSame(Items.IRON_PICKAXE, knight.getInventory().m_8020_(1).m_41720_());
        assertTrue(p.m_150109_().m_8020_(9).m_41619_());
        // Going back it may land in any of the player's 36 inventory slots, so all of them are
        // searched.
        menu.m_7648_(p, 37);
        assertTrue(knight.getInventory().m_8020_(1).m_41619_());
        assertTrue(java.util.stream.IntStream.range(0, 36).anyMatch(i -> p.m_150109_().m_8020_(i).m_41720_() == Items.IRON_PICKAXE));
    }

    @Test
    void tabsShowTheirSlotsAndButtonsChangeTheKnightOnTheServer() {
        CompanionEntity knight = w.summon(p);
        CompanionScreen screen = openMenu(knight);
        CompanionMenu menu = screen.getMenu();
        assertTrue(menu.f_38839_.get(36).m_6659_());
        assertFalse(menu.f_38839_.get(46).m_6659_());
        assertTrue(render(screen).drawn.contains("§aLvl §e1"));

        // onPress sends a packet that the harness handles at once, so the server-side knight has
        // changed by the next line.
        button("Protect").onPress();
        assertEquals(CompanionEntity.MODE_PROTECT, knight.getMode());
        button("Stone").onPress();
        assertEquals(5, knight.getGatherMask());
        button("Auto-Torch").onPress();
        assertTrue(knight.isAutoTorch());
        button("Vacuum").onPress();
        assertTrue(knight.isVacuumEnabled());

        // The Pack tab shows slot 46 and hides 36; switching to Skills later hides 46 again.
        button("Pack").onPress();
        assertTrue(menu.f_38839_.get(46).m_6659_());
        assertFalse(menu.f_38839_.get(36).m_6659_());

        // A point is granted first so the Skills tab shows it and +1 Dmg can spend it, recording
        // skill 10 and leaving 0 points.
        knight.setSkillPoints(1);
        button("Skills").onPress();
        assertTrue(render(screen).drawn.contains("§aPoints: §e1"));
        button("+1 Dmg").onPress();
        assertTrue(knight.hasSkill(10));
        assertEquals(0, knight.getSkillPoints());
        assertFalse(menu.f_38839_.get(46).m_6659_());
    }

    @Test
    void packetsFromAnotherPlayerOrWithABadModeChangeNothing() {
        CompanionEntity knight = w.summon(p);
        // Mode 7 is refused even from the owner.
        ModNetwork.CHANNEL.sendToServer(new PacketSetMode(knight.m_19879_(), 7));
        assertEquals(CompanionEntity.MODE_IDLE, knight.getMode());
        // The sender is whoever mc.player is, so this packet comes from Alex, a non-owner, and is
        // ignored.
        mc.player = w.join("Alex", 2, 2);
        ModNetwork.CHANNEL.sendToServer(new PacketSetMode(knight.m_19879_(), 3));
        assertEquals(CompanionEntity.MODE_IDLE, knight.getMode());
        mc.player = p;
        ModNetwork.CHANNEL.sendToServer(new PacketSetMode(knight.m_19879_(), 3));
        assertEquals(CompanionEntity.MODE_STAND, knight.getMode());
    }
}
