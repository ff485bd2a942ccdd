/*
 * Exercises the knight's behaviour by ticking a TestWorld with one owner and a summoned
 * CompanionEntity, then checking blocks, item counts, XP, mode, health and the owner's messages.
 * Small helpers write a block state at coordinates and read the block back, put a single item in a
 * knight inventory slot, spawn a zombie at height 64, and count an item. Tests cover gathering
 * with tools, mode movement, protection and shield blocking, auto torch and eating, item pickup
 * rules, levels and skills, and bond growth.
 */
package com.elravio.companionmod;

import static org.junit.jupiter.api.Assertions.*;

import com.elravio.companionmod.entity.CompanionEntity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** J12 modes and work, J13 levels and skills, J14 behaviours, on the ticking stand-in world. */
class KnightAiTest {
    private final TestWorld w = new TestWorld();
    private final ServerPlayer p = w.player;
    private final CompanionEntity knight = w.summon(p);

    private void put(int x, int y, int z, Block b) { w.level.m_46597_(new BlockPos(x, y, z), b.m_49966_()); }
    private Block at(int x, int y, int z) { return w.level.m_8055_(new BlockPos(x, y, z)).m_60734_(); }
    private void gear(int slot, Item item) { knight.getInventory().m_6836_(slot, new ItemStack(item)); }

    /**
     * Counts every INV_SIZE slot plus item entities within 30 blocks of the knight, so an item
     * counts whether it was picked up or still lies on the ground.
     */
    private int owned(Item item) {
        int n = 0;
        for (int i = 0; i < CompanionEntity.INV_SIZE; i++) if (knight.getInventory().m_8020_(i).m_41720_() == item) n += knight.getInventory().m_8020_(i).m_41613_();
        for (ItemEntity e : w.level.m_45976_(ItemEntity.class, knight.m_20191_().m_82400_(30))) if (e.m_32055_().m_41720_() == item) n += e.m_32055_().m_41613_();
        return n;
    }

    private Zombie zombie(double x, double z) {
        Zombie zb = EntityType.ZOMBIE.m_20615_(w.level);
        zb.m_6034_(x, 64, z);
        w.level.m_7967_(zb);
        return zb;
    }

    @Test
    void gatherWalksToAndMinesOreWithAPickaxeAndGainsXp() {
        gear(1, Items.IRON_PICKAXE);
        // Slot 1 holds the pickaxe and the f_49996_ block sits at (6, 64, 2).
        put(6, 64, 2, Blocks.f_49996_);
        knight.setMode(CompanionEntity.MODE_GATHER);
        // After 200 ticks the block is air, exactly one RAW_IRON exists in inventory or on the
        // ground, and XP is at least 6.
        w.tick(200);
        assertSame(Blocks.AIR, at(6, 64, 2));
        assertEquals(1, owned(Items.RAW_IRON));
        assertTrue(knight.getKnightXP() >= 6);
        // 20 more ticks and the drop is in the first backpack slot.
        w.tick(20);
        assertSame(Items.RAW_IRON, knight.getInventory().m_8020_(CompanionEntity.SLOT_BACKPACK_START).m_41720_());
    }

    @Test
    void gatherFellsTheWholeTreeWithAnAxeAndClearsItsLeaves() {
        gear(2, Items.IRON_AXE);
        // Five logs at y 64 to 68, a ring of eight leaves around the top log and one leaf at y 69;
        // after 200 ticks the column from 64 to 69 is air, a ring leaf is gone and all five logs
        // are owned.
        for (int y = 64; y < 69; y++) put(5, y, 0, Blocks.OAK_LOG);
        for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) if (dx != 0 || dz != 0) put(5 + dx, 68, dz, Blocks.OAK_LEAVES);
        put(5, 69, 0, Blocks.OAK_LEAVES);
        knight.setMode(CompanionEntity.MODE_GATHER);
        w.tick(200);
        for (int y = 64; y < 70; y++) assertSame(Blocks.AIR, at(5, y, 0));
        assertSame(Blocks.AIR, at(4, 68, 1));
        assertEquals(5, owned(Items.OAK_LOG));
    }

    @Test
    void gatherLeavesBlocksAloneWithoutTheRightToolOrKind() {
        // With no tool given, neither block changes in 150 ticks.
        put(4, 64, 0, Blocks.f_50069_);
        put(0, 64, 4, Blocks.f_50089_);
        knight.setMode(CompanionEntity.MODE_GATHER);
        w.tick(150);
        assertSame(Blocks.f_50069_, at(4, 64, 0));
        // The mask 1 | 4 = 5 lacks the bit of value 2; with the stone pickaxe both blocks still
        // stand after 150 more ticks.
        gear(1, Items.STONE_PICKAXE);
        knight.setGatherMask(1 | 4);
        w.tick(150);
        assertSame(Blocks.f_50069_, at(4, 64, 0));
        assertSame(Blocks.f_50089_, at(0, 64, 4));
    }

    @Test
    void minerFortuneRaisesOreDrops() {
        // Five points pay for skills 20 to 24 in order, and each unlock must succeed.
        knight.setSkillPoints(5);
        for (int s : new int[] {20, 21, 22, 23, 24}) assertTrue(knight.unlockSkill(s));
        gear(1, Items.IRON_PICKAXE);
        // Nine blocks at x 3 to 11; after 600 ticks all are gone and more than 9 COAL exist, so at
        // least one block gave more than one.
        for (int x = 3; x < 12; x++) put(x, 64, 3, Blocks.f_49997_);
        knight.setMode(CompanionEntity.MODE_GATHER);
        w.tick(600);
        for (int x = 3; x < 12; x++) assertSame(Blocks.AIR, at(x, 64, 3));
        assertTrue(owned(Items.COAL) > 9);
    }

    @Test
    void standHoldsStillWhileIdleFollowsAndTeleportsToTheOwner() {
        // The owner moves 16 blocks away, yet in stand mode the knight's x stays 0.5.
        knight.setMode(CompanionEntity.MODE_STAND);
        p.m_6034_(16.5, 64, 0.5);
        w.tick(60);
        assertEquals(0.5, knight.m_20185_(), 0.01);
        // Switched to idle, the knight is within 5 blocks (squared distance under 25) after 60
        // ticks.
        knight.setMode(CompanionEntity.MODE_IDLE);
        w.tick(60);
        assertTrue(knight.m_20280_(p) < 25, "teleported next to the owner");
        // After the owner moves to x 10.5 the knight follows to within 3.5 blocks and past x 5.
        p.m_6034_(10.5, 64, 0.5);
        w.tick(100);
        assertTrue(knight.m_20280_(p) < 3.5 * 3.5);
        assertTrue(knight.m_20185_() > 5);
    }

    @Test
    void protectKillsANearbyMonsterForXpAndOwnerDefenceReturnsToWork() {
        // The zombie at (5, 5) must be dead after 200 ticks with at least 10 XP gained.
        knight.setMode(CompanionEntity.MODE_PROTECT);
        Zombie first = zombie(5, 5);
        w.tick(200);
        assertFalse(first.m_6084_());
        assertTrue(knight.getKnightXP() >= 10);

        // The knight is working in gather mode when the owner is hurt by the second zombie's mob
        // attack.
        p.m_21153_(20);
        knight.setMode(CompanionEntity.MODE_GATHER);
        Zombie second = zombie(-4, 0);
        // Within 20 ticks the mode becomes protect; after the zombie dies it goes back to gather
        // and the owner is told the area is clear.
        p.m_6469_(w.level.damageSources().mobAttack(second), 2f);
        w.tick(20);
        assertEquals(CompanionEntity.MODE_PROTECT, knight.getMode());
        w.tick(300);
        assertFalse(second.m_6084_());
        assertEquals(CompanionEntity.MODE_GATHER, knight.getMode());
        assertTrue(p.messages.stream().anyMatch(m -> m.contains("Area clear, returning to work.")));
    }

    @Test
    void shieldBlocksOwnerHitsAreIgnoredAndTheOwnerIsNeverTargeted() {
        knight.setMode(CompanionEntity.MODE_PROTECT);
        // The shield goes in slot 8, five ticks before the zombie appears.
        gear(8, Items.SHIELD);
        w.tick(5);
        Zombie zb = zombie(8, 8);
        int blocked = 0;
        // Thirty hits of 1 damage, 11 ticks apart with health reset to 40 after each; a false
        // return counts as blocked, and the check wants some blocked and some not.
        for (int i = 0; i < 30; i++) {
            if (!knight.m_6469_(w.level.damageSources().mobAttack(zb), 1f)) blocked++;
            w.tick(11);
            knight.m_21153_(40);
        }
        assertTrue(blocked > 0 && blocked < 30);
        // A hit from the owner returns false and health stays 40, and setting the owner as target
        // leaves no target.
        assertFalse(knight.m_6469_(w.level.damageSources().playerAttack(p), 10f));
        assertEquals(40f, knight.m_21223_());
        knight.m_6710_(p);
        assertNull(knight.m_5448_());
    }

    @Test
    void autoTorchLightsTheDarkAndFoodHeals() {
        // Sky light 0, auto torch on, 5 of f_42000_ in slot 3, 3 bread in slot 9 and health 20.
        w.level.skyLight = 0;
        knight.setAutoTorch(true);
        knight.getInventory().m_6836_(3, new ItemStack(Items.f_42000_, 5));
        knight.getInventory().m_6836_(9, new ItemStack(Items.BREAD, 3));
        knight.m_21153_(20);
        knight.setMode(CompanionEntity.MODE_STAND);
        w.tick(10);
        // After 10 ticks in stand mode the knight's own block is f_50081_, slot 3 holds 4, and one
        // bread raised health from 20 to 25.
        assertSame(Blocks.f_50081_, w.level.m_8055_(knight.m_20183_()).m_60734_());
        assertEquals(4, knight.getInventory().m_8020_(3).m_41613_());
        assertEquals(25f, knight.m_21223_());
        assertEquals(2, knight.getInventory().m_8020_(9).m_41613_());
        assertTrue(p.messages.contains("§6[Knight] §aEating food... (5 HP)"));
    }

    @Test
    void vacuumFillsThePackWithoutDuplicatingAPartialFitThenTurnsOff() {
        // The slots from SLOT_BACKPACK_START up to but not including SLOT_BACKPACK_END are filled
        // with full dirt stacks.
        for (int i = CompanionEntity.SLOT_BACKPACK_START; i < CompanionEntity.SLOT_BACKPACK_END; i++)
            knight.getInventory().m_6836_(i, new ItemStack(Items.DIRT, 64));
        // The END slot itself holds 60 cobblestone, so only 4 more fit anywhere.
        knight.getInventory().m_6836_(CompanionEntity.SLOT_BACKPACK_END, new ItemStack(Items.COBBLESTONE, 60));
        knight.setVacuumEnabled(true);
        knight.setMode(CompanionEntity.MODE_STAND);
        // Of the 10 dropped, 4 fill the stack to 64 and 6 stay on the ground, total 70 with
        // nothing copied; a full backpack then turns vacuum off with a message, and gather mode
        // later warns the owner.
        w.level.m_7967_(new ItemEntity(w.level, knight.m_20185_() + 2, 64, knight.m_20189_(), new ItemStack(Items.COBBLESTONE, 10)));
        w.tick(12);
        assertEquals(70, owned(Items.COBBLESTONE));
        assertEquals(64, knight.getInventory().m_8020_(CompanionEntity.SLOT_BACKPACK_END).m_41613_());
        assertTrue(knight.isBackpackFull());
        assertFalse(knight.isVacuumEnabled());
        assertTrue(p.messages.stream().anyMatch(m -> m.contains("Backpack full — vacuum disabled!")));
        knight.setMode(CompanionEntity.MODE_GATHER);
        w.tick(60);
        assertTrue(p.messages.contains("§6[Knight] §e⚠ My backpack is full, master!"));
    }

    @Test
    void lootKeepsTaggedStacksApartAndLeavesWhatDoesNotFitForItsPickupDelay() {
        // A plain stack of 10 cobblestone sits in the first backpack slot.
        int start = CompanionEntity.SLOT_BACKPACK_START;
        knight.getInventory().m_6836_(start, new ItemStack(Items.COBBLESTONE, 10));
        ItemStack named = new ItemStack(Items.COBBLESTONE, 5);
        // The Owner tag keeps this stack from merging with the plain one, so it goes into the next
        // slot instead.
        named.m_41784_().m_128359_("Owner", "Steve");
        knight.setMode(CompanionEntity.MODE_GATHER);
        w.level.m_7967_(new ItemEntity(w.level, knight.m_20185_() + 1, 64, knight.m_20189_(), named.m_41777_()));
        w.tick(5);
        assertEquals(10, knight.getInventory().m_8020_(start).m_41613_());
        assertTrue(ItemStack.m_41728_(named, knight.getInventory().m_8020_(start + 1)));

        // A second tagged 5 picked up by vacuum joins the tagged stack, making 10, while the plain
        // stack stays 10.
        knight.setMode(CompanionEntity.MODE_STAND);
        knight.setVacuumEnabled(true);
        w.tick(1);
        w.level.m_7967_(new ItemEntity(w.level, knight.m_20185_() + 2, 64, knight.m_20189_(), named.m_41777_()));
        w.tick(5);
        assertEquals(10, knight.getInventory().m_8020_(start).m_41613_());
        assertEquals(10, knight.getInventory().m_8020_(start + 1).m_41613_());

        // Every backpack slot is now full of dirt, so the 3 dropped cobblestone cannot fit.
        for (int i = start; i <= CompanionEntity.SLOT_BACKPACK_END; i++) knight.getInventory().m_6836_(i, new ItemStack(Items.DIRT, 64));
        knight.setVacuumEnabled(false);
        knight.setMode(CompanionEntity.MODE_GATHER);
        w.level.m_7967_(new ItemEntity(w.level, knight.m_20185_() + 1, 64, knight.m_20189_(), new ItemStack(Items.COBBLESTONE, 3)));
        Set<ItemEntity> leftovers = new HashSet<>();
        // Every distinct item entity seen near the knight over 30 single ticks is gathered into
        // the set.
        for (int t = 0; t < 30; t++) {
            w.tick(1);
            leftovers.addAll(w.level.m_45976_(ItemEntity.class, knight.m_20191_().m_82400_(15)));
        }
        assertEquals(3, leftovers.size(), "each dropped leftover waits out its 10-tick pickup delay");
    }

    @Test
    void levelsAndSkillsFollowTheirRules() {
        // Skill 10 fails with no points; 100 XP gives level 2 and one point.
        assertFalse(knight.unlockSkill(10));
        knight.addXP(100);
        assertEquals(2, knight.getKnightLevel());
        assertEquals(1, knight.getSkillPoints());
        // Skill 11 is refused before 10 is owned; 10 then succeeds, and a second unlock of 10
        // fails even with 10 points.
        assertFalse(knight.unlockSkill(11));
        assertTrue(knight.unlockSkill(10));
        knight.setSkillPoints(10);
        assertFalse(knight.unlockSkill(10));
        for (int s = 11; s <= 15; s++) assertTrue(knight.unlockSkill(s));
        // After skills 10 to 15: f_22281_ is 5+1+2, max health 40+10+20 = 70, f_22279_ is 0.32
        // times 1.1, and f_22284_ is 8+4.
        assertEquals(5 + 1 + 2, knight.m_21133_(Attributes.f_22281_));
        assertEquals(40 + 10 + 20, knight.m_21233_());
        assertEquals(0.32 * 1.1, knight.m_21133_(Attributes.f_22279_), 1e-9);
        assertEquals(8 + 4, knight.m_21133_(Attributes.f_22284_));
        // Levels cost 100 times the current level: 200, 300 and 400 take it from 2 to 5, and max
        // health moves from 70 to 72.
        knight.addXP(200 + 300 + 400);
        assertEquals(5, knight.getKnightLevel());
        assertEquals(72, knight.m_21233_());
    }

    @Test
    void bondGrowsAfterEighteenIntervalsNearTheOwner() {
        knight.setMode(CompanionEntity.MODE_STAND);
        // 200 * 18 - 1 = 3599 ticks leave bond at 0; 200 more complete the 18th interval and bond
        // becomes 1.
        w.tick(200 * 18 - 1);
        assertEquals(0, knight.getBondLevel());
        w.tick(200);
        assertEquals(1, knight.getBondLevel());
    }
}
