// Stand-in for Minecraft's net.minecraft.world.item.ItemStack (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.jetbrains.annotations.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((Item) null);
    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }
    public ItemStack(ItemLike item, int count, @Nullable CompoundTag tag) { this(item, count); this.tag = tag == null ? null : tag.m_6426_(); }

    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.AIR || count <= 0; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41769_(int n) { m_41764_(count + n); }
    public void m_41774_(int n) { m_41769_(-n); }
    public int m_41741_() { return m_41720_().getMaxStackSize(); }
    public boolean isStackable() { return m_41741_() > 1; }
    public boolean m_150930_(Item item) { return m_41720_() == item; }
    /** Splits off up to n items into a new stack. */
    public ItemStack split(int n) { int k = Math.min(n, m_41613_()); ItemStack out = m_41777_(); out.m_41764_(k); m_41774_(k); return out; }
    public ItemStack m_41777_() { if (m_41619_()) return f_41583_; ItemStack c = new ItemStack(item, count); if (tag != null) c.tag = tag.m_6426_(); return c; }
    public ItemStack copyWithCount(int n) { ItemStack c = m_41777_(); if (!c.m_41619_()) c.m_41764_(n); return c; }

    @Nullable public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    public void setTag(@Nullable CompoundTag tag) { this.tag = tag; }
    public boolean hasTag() { return !m_41619_() && tag != null && !tag.isEmpty(); }
    public void removeTagKey(String key) { if (tag != null) { tag.m_128473_(key); if (tag.isEmpty()) tag = null; } }

    public static boolean m_41728_(ItemStack a, ItemStack b) {
        if (a.m_41619_() && b.m_41619_()) return true;
        if (a.m_41619_() || b.m_41619_()) return false;
        return a.m_41720_() == b.m_41720_() && a.m_41613_() == b.m_41613_() && Objects.equals(a.tag, b.tag);
    }
    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }
    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        if (a.m_41619_() || b.m_41619_()) return a.m_41619_() && b.m_41619_();
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    /** Writes id ("ns:path"), Count and tag into the given compound and returns it. */
    public CompoundTag m_41739_(CompoundTag out) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
        out.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        int n = m_41613_();
        if (n >= Byte.MIN_VALUE && n <= Byte.MAX_VALUE) out.putByte("Count", (byte) n); else out.m_128405_("Count", n);
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }
    /** Loads a stack written by m_41739_; unknown ids give EMPTY. */
    public static ItemStack m_41712_(CompoundTag in) {
        Item air = Items.AIR; // vanilla items register themselves when Items initialises
        ResourceLocation id = ResourceLocation.tryParse(in.m_128461_("id"));
        Item item = id == null ? null : ForgeRegistries.ITEMS.getValue(id);
        if (item == null || item == air) return f_41583_;
        ItemStack s = new ItemStack(item, in.m_128451_("Count"));
        if (in.m_128425_("tag", Tag.TAG_COMPOUND)) s.tag = in.m_128469_("tag").m_6426_();
        return s;
    }

    // --- enchantments: tag "Enchantments" list of {id:"ns:path", lvl:int} ---
    public void m_41663_(Enchantment ench, int level) {
        CompoundTag t = m_41784_();
        if (!t.m_128425_("Enchantments", Tag.TAG_LIST)) t.m_128365_("Enchantments", new ListTag());
        ListTag list = t.m_128437_("Enchantments", Tag.TAG_COMPOUND);
        CompoundTag e = new CompoundTag();
        e.m_128359_("id", ench.getId().toString());
        e.m_128405_("lvl", level);
        list.add(e);
    }
    public ListTag getEnchantmentTags() { return tag == null ? new ListTag() : tag.m_128437_("Enchantments", Tag.TAG_COMPOUND); }
    public boolean isEnchanted() { return !getEnchantmentTags().isEmpty(); }
    public int getEnchantmentLevel(Enchantment ench) {
        String id = ench.getId().toString();
        ListTag list = getEnchantmentTags();
        for (int i = 0; i < list.size(); i++) if (id.equals(list.m_128728_(i).m_128461_("id"))) return list.m_128728_(i).m_128451_("lvl");
        return 0;
    }
    public Map<Enchantment, Integer> getAllEnchantments() {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        ListTag list = getEnchantmentTags();
        for (int i = 0; i < list.size(); i++) {
            Enchantment e = Enchantment.byId(list.m_128728_(i).m_128461_("id"));
            if (e != null) map.put(e, list.m_128728_(i).m_128451_("lvl"));
        }
        return map;
    }

    public boolean m_41735_(BlockState state) { return m_41720_().isCorrectToolForDrops(state); }
    public float getDestroySpeed(BlockState state) { return m_41720_().getDestroySpeed(this, state); }
    public boolean m_41614_() { return m_41720_().isEdible(); }
    @Nullable public FoodProperties getFoodProperties(@Nullable LivingEntity entity) { return m_41720_().getFoodProperties(this, entity); }

    public Component getHoverName() { return m_41720_().m_7626_(this); }
    /** The hover name followed by the item's tooltip lines. */
    public List<Component> getTooltipLines() { return getTooltipLines(TooltipFlag.NORMAL); }
    public List<Component> getTooltipLines(TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        m_41720_().m_7373_(this, null, lines, flag);
        return lines;
    }
    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
