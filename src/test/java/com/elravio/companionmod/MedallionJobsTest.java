/*
 * Follows the medallion items through the actions the game performs: starter items at login,
 * opening the guide book, summoning, storing a knight in an empty medallion and bringing it back
 * from the filled one, death leaving a bloody medallion, and restoring that at the altar block.
 * Helpers count an item over every slot of a player's inventory and list item entities within 50
 * blocks of the player. Each test's player has already logged in once, so the starter items are
 * there from the start.
 */
package com.elravio.companionmod;

import static org.junit.jupiter.api.Assertions.*;

import com.elravio.companionmod.entity.CompanionEntity;
import com.elravio.companionmod.item.MedallionFilledItem;
import com.elravio.companionmod.registry.CompanionBlocks;
import com.elravio.companionmod.registry.CompanionCreativeTab;
import com.elravio.companionmod.registry.CompanionEntities;
import com.elravio.companionmod.registry.CompanionItems;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** J2, J3, J4, J6, J7, J8, J9 and J16, from their starts as the game makes them. */
class MedallionJobsTest {
    private final TestWorld w = new TestWorld();
    private final ServerPlayer p = w.player;

    /**
     * Sums stack counts of the item over every slot the inventory reports.
     */
    private int count(ServerPlayer pl, Item item) {
        int n = 0;
        for (int i = 0; i < pl.m_150109_().m_6643_(); i++) if (pl.m_150109_().m_8020_(i).m_41720_() == item) n += pl.m_150109_().m_8020_(i).m_41613_();
        return n;
    }

    private List<ItemEntity> drops() { return w.level.m_45976_(ItemEntity.class, p.m_20191_().m_82400_(50)); }

    @Test
    void firstLoginGivesTheStarterItemsOnceAndDropsThemWhenTheInventoryIsFull() {
        assertEquals(1, count(p, CompanionItems.GUIDE_BOOK.get()));
        assertEquals(1, count(p, CompanionItems.SPAWN_MEDALLION.get()));
        assertEquals(1, count(p, CompanionItems.MEDALLION_EMPTY.get()));
        // The flag under PlayerPersisted marks the gift as given, so the second logIn adds no
        // medallion and no message.
        assertTrue(p.getPersistentData().m_128469_("PlayerPersisted").m_128471_("has_spawn_medallion_v1"));
        assertTrue(p.messages.get(0).contains("Spawn Medallion"));
        TestWorld.LOADER.logIn(p);
        assertEquals(1, count(p, CompanionItems.SPAWN_MEDALLION.get()));
        assertEquals(1, p.messages.size());

        // A second player with slots 0 to 35 full gets all three starter items dropped within 3
        // blocks.
        ServerPlayer full = new ServerPlayer(w.level, "Alex");
        full.m_6034_(5, 64, 5);
        w.level.m_7967_(full);
        for (int i = 0; i < 36; i++) full.m_150109_().m_6836_(i, new ItemStack(Items.STICK, 64));
        TestWorld.LOADER.logIn(full);
        assertEquals(3, w.level.m_45976_(ItemEntity.class, full.m_20191_().m_82400_(3)).size());
    }

    @Test
    void guideBookBecomesTheFourPageManual() {
        // Using the guide book replaces the held stack with f_42615_, titled and holding four
        // pages.
        w.hold(p, new ItemStack(CompanionItems.GUIDE_BOOK.get()));
        p.useItem(InteractionHand.MAIN_HAND);
        ItemStack book = p.m_21120_(InteractionHand.MAIN_HAND);
        assertSame(Items.f_42615_, book.m_41720_());
        assertEquals("Knight's Manual", book.m_41783_().m_128461_("title"));
        assertEquals(4, book.m_41783_().m_128437_("pages", 8).size());
    }

    @Test
    void summonRecallAndResummonKeepTheKnight() {
        // Summoning leaves the spawn medallion and raises empty medallions from 1 to 2; a second
        // summon is refused.
        CompanionEntity knight = w.summon(p);
        assertNotNull(knight);
        assertEquals("Knight", knight.getKnightName());
        assertEquals(p.m_20185_(), knight.m_20185_());
        assertEquals(1, count(p, CompanionItems.SPAWN_MEDALLION.get()));
        assertEquals(2, count(p, CompanionItems.MEDALLION_EMPTY.get()));
        w.summon(p);
        assertTrue(TestWorld.last(p).contains("already have a knight"));

        knight.setKnightName("Galahad");
        knight.setMode(CompanionEntity.MODE_GATHER);
        // 350 XP: 100 for level 2 and 200 for level 3 leave 50, checked later on the restored
        // knight.
        knight.addXP(350);
        assertEquals(3, knight.getKnightLevel());
        knight.unlockSkill(10);
        knight.unlockSkill(11);
        // Skills 10 and 11 spend the two points from levels 2 and 3, so one more point is set for
        // skill 12.
        knight.setSkillPoints(1);
        assertTrue(knight.unlockSkill(12));
        knight.getInventory().m_6836_(0, new ItemStack(Items.IRON_SWORD));
        knight.m_21153_(10);
        UUID oldId = knight.m_20148_();

        // A player who does not own the knight is refused and the knight stays.
        ServerPlayer other = w.join("Alex", 3, 3);
        w.hold(other, new ItemStack(CompanionItems.MEDALLION_EMPTY.get()));
        other.interactOn(knight, InteractionHand.MAIN_HAND);
        assertTrue(TestWorld.last(other).contains("not your knight"));
        assertFalse(knight.m_213877_());

        // The owner's empty medallion removes the knight and becomes a filled one named after it;
        // a copy is kept for the duplicate check.
        w.hold(p, new ItemStack(CompanionItems.MEDALLION_EMPTY.get()));
        p.interactOn(knight, InteractionHand.MAIN_HAND);
        assertTrue(knight.m_213877_());
        ItemStack filled = p.m_21120_(InteractionHand.MAIN_HAND);
        assertSame(CompanionItems.MEDALLION_FILLED.get(), filled.m_41720_());
        assertEquals("Galahad", filled.m_41783_().m_128461_("KnightName"));
        assertEquals("§6Galahad §7(medallion)", filled.getHoverName().getString());
        ItemStack second = filled.m_41777_();

        // The restored knight is a new entity with a new UUID but the stored name, mode, level, 50
        // XP, three skills and slot-0 sword, and the empty medallion returns to the hand.
        p.useItem(InteractionHand.MAIN_HAND);
        CompanionEntity back = w.knightOf(p);
        assertNotNull(back);
        assertNotEquals(oldId, back.m_20148_());
        assertEquals("Galahad", back.getKnightName());
        assertEquals(CompanionEntity.MODE_GATHER, back.getMode());
        assertEquals(3, back.getKnightLevel());
        assertEquals(50, back.getKnightXP());
        assertEquals(List.of(10, 11, 12), back.getUnlockedSkills().stream().sorted().toList());
        // Health comes back as 50 of 50, not the 10 it had when stored.
        assertEquals(50.0, back.m_21051_(Attributes.f_22276_).m_22115_());
        assertEquals(50.0f, back.m_21223_());
        assertSame(Items.IRON_SWORD, back.getInventory().m_8020_(0).m_41720_());
        assertSame(CompanionItems.MEDALLION_EMPTY.get(), p.m_21120_(InteractionHand.MAIN_HAND).m_41720_());

        // The copied medallion is refused while the knight exists, and the very same stack stays
        // in hand.
        w.hold(p, second);
        p.useItem(InteractionHand.MAIN_HAND);
        assertTrue(TestWorld.last(p).contains("already in the world"));
        assertSame(second, p.m_21120_(InteractionHand.MAIN_HAND));

        // Recalling and summoning again yields an entity other than back.
        w.hold(p, new ItemStack(CompanionItems.MEDALLION_EMPTY.get()));
        p.interactOn(back, InteractionHand.MAIN_HAND);
        CompanionEntity again = w.summon(p);
        assertNotNull(again);
        assertNotSame(back, again);
    }

    @Test
    void deathDropsTheBloodyMedallionAndTheAltarRestoresItOnlyWithAGoldenApple() {
        CompanionEntity knight = w.summon(p);
        knight.setKnightName("Percival");
        knight.getInventory().m_6836_(4, new ItemStack(Items.IRON_HELMET));
        // A second knight, never added to the level, is stored in slot 20 and the one about to die
        // in slot 21; only slot 21 is cleared, and slot 20 keeps its name.
        CompanionEntity other = new CompanionEntity(CompanionEntities.COMPANION.get(), w.level);
        other.setKnightName("Gawain");
        p.m_150109_().m_6836_(20, MedallionFilledItem.storeKnight(other));
        p.m_150109_().m_6836_(21, MedallionFilledItem.storeKnight(knight));
        // 1000 damage from this source kills the knight.
        knight.m_6469_(w.level.damageSources().m_269425_(), 1000f);
        assertTrue(knight.m_21224_());
        assertTrue(p.messages.stream().anyMatch(m -> m.contains("Percival") && m.contains("fell in battle")));
        assertTrue(p.m_150109_().m_8020_(21).m_41619_());
        assertEquals("§6Gawain §7(medallion)", p.m_150109_().m_8020_(20).getHoverName().getString());
        // Slot 20 is emptied, and the drops include the helmet and a bloody medallion carrying
        // KnightData.
        p.m_150109_().m_6836_(20, ItemStack.f_41583_);
        assertTrue(drops().stream().anyMatch(e -> e.m_32055_().m_41720_() == Items.IRON_HELMET));
        ItemStack bloody = drops().stream().map(ItemEntity::m_32055_)
                .filter(s -> s.m_41720_() == CompanionItems.MEDALLION_BLOODY.get()).findFirst().orElseThrow();
        assertTrue(bloody.m_41783_().m_128441_("KnightData"));
        assertEquals("§4☠ Percival §7(fallen)", bloody.getHoverName().getString());

        // Without f_42436_ the altar refuses and the bloody medallion stays in hand.
        BlockPos altar = new BlockPos(2, 64, 2);
        w.level.m_46597_(altar, CompanionBlocks.RESURRECTION_ALTAR.get().m_49966_());
        w.hold(p, bloody.m_41777_());
        p.useItemOn(altar, InteractionHand.MAIN_HAND);
        assertTrue(TestWorld.last(p).contains("requires a Golden Apple"));
        assertSame(CompanionItems.MEDALLION_BLOODY.get(), p.m_21120_(InteractionHand.MAIN_HAND).m_41720_());

        // With f_42436_ in the offhand it is used up and one filled medallion appears.
        p.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42436_));
        p.useItemOn(altar, InteractionHand.MAIN_HAND);
        assertTrue(p.m_21206_().m_41619_());
        assertEquals(1, count(p, CompanionItems.MEDALLION_FILLED.get()));
        assertTrue(TestWorld.last(p).contains("soul has been restored"));

        // With slot 5 held and two f_42436_ in slot 30, one is taken from slot 30 and filled
        // medallions rise to 2.
        p.m_150109_().selected = 5;
        w.hold(p, bloody.m_41777_());
        p.m_150109_().m_6836_(30, new ItemStack(Items.f_42436_, 2));
        p.useItemOn(altar, InteractionHand.MAIN_HAND);
        assertEquals(1, p.m_150109_().m_8020_(30).m_41613_());
        assertEquals(2, count(p, CompanionItems.MEDALLION_FILLED.get()));

        // A bloody medallion with a name but no KnightData is refused and slot 30 keeps its 1.
        ItemStack blank = new ItemStack(CompanionItems.MEDALLION_BLOODY.get());
        blank.m_41784_().m_128359_("KnightName", "Nobody");
        w.hold(p, blank);
        p.useItemOn(altar, InteractionHand.MAIN_HAND);
        assertTrue(TestWorld.last(p).contains("empty or damaged"));
        assertEquals(1, p.m_150109_().m_8020_(30).m_41613_());
    }

    @Test
    void medallionNamesTooltipsAndTheCreativeTab() {
        ItemStack filled = new ItemStack(CompanionItems.MEDALLION_FILLED.get());
        ItemStack bloody = new ItemStack(CompanionItems.MEDALLION_BLOODY.get());
        // Without a KnightName tag both items use plain names and a generic tooltip; the filled
        // one has 3 lines.
        assertEquals("Filled Medallion", filled.getHoverName().getString());
        assertEquals("Bloody Medallion", bloody.getHoverName().getString());
        assertEquals("§cYour knight has fallen...", bloody.getTooltipLines().get(1).getString());
        assertEquals(3, filled.getTooltipLines().size());
        CompoundTag tag = bloody.m_41784_();
        tag.m_128359_("KnightName", "Tristan");
        filled.m_41784_().m_128359_("KnightName", "Tristan");
        assertEquals("§cTristan has fallen...", bloody.getTooltipLines().get(1).getString());
        assertEquals("§6⚔ Tristan", filled.getTooltipLines().get(1).getString());

        // The tab lists the six items in exactly this order.
        assertEquals(List.of(CompanionItems.SPAWN_MEDALLION.get(), CompanionItems.MEDALLION_EMPTY.get(), CompanionItems.MEDALLION_FILLED.get(),
                        CompanionItems.MEDALLION_BLOODY.get(), CompanionItems.GUIDE_BOOK.get(), CompanionItems.RESURRECTION_ALTAR_ITEM.get()),
                CompanionCreativeTab.KNIGHT_TAB.get().getDisplayItems().stream().map(ItemStack::m_41720_).toList());
    }
}
