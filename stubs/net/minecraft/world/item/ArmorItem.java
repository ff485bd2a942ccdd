// Stand-in for Minecraft's net.minecraft.world.item.ArmorItem (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);
        private final EquipmentSlot slot;
        Type(EquipmentSlot slot) { this.slot = slot; }
    }
    private final Type type;
    /**
     * Takes no armour material, unlike Minecraft's ArmorItem, so no protection.
     */
    public ArmorItem(ArmorItem.Type type, Item.Properties properties) { super(properties.m_41487_(1)); this.type = type; }
    public EquipmentSlot getEquipmentSlot() { return type.slot; }
}
