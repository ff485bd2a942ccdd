// Stand-in for Minecraft's net.minecraft.world.item.ItemStack (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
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
    public static final ItemStack f_41583_ = new ItemStack(null);
    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.AIR || count <= 0; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41769_(int n) { count += n; }
    public void m_41774_(int n) { count -= n; }
    public int m_41741_() { return m_41720_().getMaxStackSize(); }
    public boolean m_150930_(Item item) { return m_41720_() == item; }
    public ItemStack m_41777_() { if (m_41619_()) return f_41583_; ItemStack c = new ItemStack(item, count); if (tag != null) c.tag = tag.m_6426_(); return c; }
    @Nullable public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    public static boolean m_41728_(ItemStack a, ItemStack b) { return a.m_41613_() == b.m_41613_() && m_150942_(a, b); }
    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_() && (a.m_41619_() || Objects.equals(a.tag, b.tag)); }

    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", ForgeRegistries.ITEMS.getKey(m_41720_()).toString());
        out.putByte("Count", (byte) m_41613_());
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }
    public static ItemStack m_41712_(CompoundTag in) {
        Item air = Items.AIR, item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id"))); // Items first: vanilla items register then
        if (item == null || item == air) return f_41583_;
        ItemStack s = new ItemStack(item, in.m_128451_("Count"));
        if (in.m_128425_("tag", 10)) s.tag = in.m_128469_("tag").m_6426_();
        return s;
    }

    // Enchantments: tag "Enchantments", a list of {id, lvl}.
    public void m_41663_(Enchantment e, int level) {
        ListTag l = m_41784_().m_128437_("Enchantments", 10);
        CompoundTag c = new CompoundTag();
        c.m_128359_("id", e.id().toString());
        // The level is stored as an int tag here; Minecraft stores "lvl" as a short.
        c.m_128405_("lvl", level);
        l.add(c);
        tag.m_128365_("Enchantments", l);
    }
    public int getEnchantmentLevel(Enchantment e) {
        if (tag != null) for (Tag t : tag.m_128437_("Enchantments", 10)) if (t instanceof CompoundTag c && c.m_128461_("id").equals(e.id().toString())) return c.m_128451_("lvl");
        return 0;
    }

    public boolean m_41735_(BlockState state) { return m_41720_().isCorrectToolForDrops(state); }
    public boolean m_41614_() { return m_41720_().isEdible(); }
    @Nullable public FoodProperties getFoodProperties(@Nullable LivingEntity entity) { return m_41720_().getFoodProperties(); }
    public Component getHoverName() { return m_41720_().m_7626_(this); }
    /** The hover name, then the item's tooltip lines. */
    public List<Component> getTooltipLines() { List<Component> l = new ArrayList<>(List.of(getHoverName())); m_41720_().m_7373_(this, null, l, TooltipFlag.NORMAL); return l; }
    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
