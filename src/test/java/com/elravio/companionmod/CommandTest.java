/*
 * Runs the companion and companionadmin commands through the dispatcher in TestWorld.LOADER, with
 * a command source made from a player, and checks the reply text and the knight's state. JUnit
 * builds a new instance for each test, so every test gets its own TestWorld and player. The run
 * helper returns the last message that player received, so each assertion compares against the
 * reply to the command just executed.
 */
package com.elravio.companionmod;

import static org.junit.jupiter.api.Assertions.*;

import com.elravio.companionmod.entity.CompanionEntity;
import com.elravio.companionmod.registry.CompanionItems;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** J15: the commands as a player types them, through the dispatcher the loader filled. */
class CommandTest {
    private final TestWorld w = new TestWorld();
    private final ServerPlayer p = w.player;

    /**
     * A parse failure or a refused command escapes as CommandSyntaxException; otherwise the caller
     * gets pl's latest message from TestWorld.last.
     */
    private String run(ServerPlayer pl, String line) throws CommandSyntaxException {
        TestWorld.LOADER.dispatcher().execute(line, pl.createCommandSourceStack());
        return TestWorld.last(pl);
    }

    @Test
    void playerCommandsActOnTheCallersKnight() throws Exception {
        // No knight has been summoned yet, so info answers with the not-found line.
        assertEquals("§cNo knight found nearby! Use /companion give first.", run(p, "companion info"));
        CompanionEntity knight = w.summon(p);
        String[] modes = {"idle", "protect", "gather", "stand"};
        // Going from stand (3) down to idle (0) makes each step a real change and leaves mode 0,
        // which info later shows as Idle.
        for (int m = 3; m >= 0; m--) {
            assertEquals("§aMode: §e" + CompanionEntity.MODE_NAMES[m], run(p, "companion mode " + modes[m]));
            assertEquals(m, knight.getMode());
        }
        // The name argument keeps its spaces, so all four words become the name.
        assertEquals("§aKnight renamed to: §eSir Lancelot du Lac", run(p, "companion name Sir Lancelot du Lac"));
        assertEquals("Sir Lancelot du Lac", knight.getKnightName());
        // The mask starts at 7 here; toggling stone clears the bit of value 2 to give 5, and the
        // second toggle sets it back to 7.
        assertEquals("§6Gather Stone: §cOFF", run(p, "companion gather stone"));
        assertEquals(5, knight.getGatherMask());
        assertEquals("§6Gather Stone: §aON", run(p, "companion gather stone"));
        assertEquals(7, knight.getGatherMask());
        assertEquals("§6Knight: §eSir Lancelot du Lac\n§6Level: §e1\n§6XP: §e0\n§6Mode: §eIdle\n§6HP: §e40§6/§e40\n§6Skills: §e0",
                run(p, "companion info"));

        // A second player's command does not touch the first player's knight: the reply is
        // not-found and the mode stays 0.
        ServerPlayer stranger = w.join("Alex", 2, 2);
        assertTrue(run(stranger, "companion mode stand").contains("No knight found"));
        assertEquals(0, knight.getMode());
    }

    @Test
    void giveDropsTheMedallionWhenTheInventoryIsFull() throws Exception {
        assertEquals("§aGiven: Empty Medallion!", run(p, "companion give"));
        // Slots 0 to 35 get full stacks of sticks, leaving no room, so the second give's medallion
        // is looked for among item entities within 3 blocks of the player.
        for (int i = 0; i < 36; i++) p.m_150109_().m_6836_(i, new ItemStack(Items.STICK, 64));
        run(p, "companion give");
        assertTrue(w.level.m_45976_(ItemEntity.class, p.m_20191_().m_82400_(3)).stream()
                .anyMatch(e -> e.m_32055_().m_41720_() == CompanionItems.MEDALLION_EMPTY.get()));
    }

    @Test
    void consoleAndBadInputAreRefused() {
        // A source with a null entity at permission 4: give is refused with an exception while
        // info runs without one.
        CommandSourceStack console = new CommandSourceStack(null, w.level, 4);
        assertThrows(CommandSyntaxException.class, () -> TestWorld.LOADER.dispatcher().execute("companion give", console));
        assertDoesNotThrow(() -> TestWorld.LOADER.dispatcher().execute("companion info", console));
        // An unknown mode word and the bare root command both fail.
        assertThrows(CommandSyntaxException.class, () -> TestWorld.LOADER.dispatcher().execute("companion mode fly", p.createCommandSourceStack()));
        assertThrows(CommandSyntaxException.class, () -> TestWorld.LOADER.dispatcher().execute("companion", p.createCommandSourceStack()));
    }

    @Test
    void adminAddLevelNeedsCreativeOrOperatorAndStopsAtTwenty() throws Exception {
        CompanionEntity knight = w.summon(p);
        // At the default permission the admin command is refused; from level 2 on it runs, but 0
        // and 21 lie outside the accepted 1 to 20.
        assertThrows(CommandSyntaxException.class, () -> run(p, "companionadmin addlevel 5"));
        p.permissionLevel = 2;
        assertThrows(CommandSyntaxException.class, () -> run(p, "companionadmin addlevel 0"));
        assertThrows(CommandSyntaxException.class, () -> run(p, "companionadmin addlevel 21"));
        // From level 1, adding 5 gives level 6 and 5 skill points, one per level gained.
        assertEquals("§a✔ Levels added! Knight is now level §e6§a.", run(p, "companionadmin addlevel 5"));
        assertEquals(5, knight.getSkillPoints());
        p.permissionLevel = 0;
        // Creative at permission 0 is also accepted; adding 20 to level 6 stops at 20, so only 14
        // levels count and points go from 5 to 19.
        p.setCreative(true);
        run(p, "companionadmin addlevel 20");
        assertEquals(20, knight.getKnightLevel());
        assertEquals(19, knight.getSkillPoints());
        // Placed near (50, 64, 50) the knight lies far outside the 10-block search around the
        // player.
        knight.m_6034_(50, 64, 50);
        assertEquals("§cNo knight found nearby (10 block radius)!", run(p, "companionadmin addlevel 1"));
    }
}
