// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment (plain host for the mod; not Mojang's code).
package net.minecraft.world.item.enchantment;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class Enchantment {
    private static final Map<String, Enchantment> BY_ID = new HashMap<>();
    private final ResourceLocation id;
    private final int maxLevel;
    public Enchantment(ResourceLocation id, int maxLevel) { this.id = id; this.maxLevel = maxLevel; BY_ID.put(id.toString(), this); }
    public static Enchantment byId(String id) { if (Enchantments.f_44987_ == null) return null; return BY_ID.get(id); }
    public ResourceLocation getId() { return id; }
    public int getMaxLevel() { return maxLevel; }
    public int getMinLevel() { return 1; }
    public String getDescriptionId() { return id.toLanguageKey("enchantment"); }
    @Override public String toString() { return "Enchantment{" + id + "}"; }
}
