// Stand-in for Minecraft's net.minecraft.world.item.SwordItem (plain host for the mod; not Mojang's code).
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    private final float attackDamage;
    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) { super(tier, properties); this.attackDamage = attackDamage + tier.getAttackDamageBonus(); }
    /** Extra attack damage this sword adds to its wielder's base damage. */
    public float getDamage() { return attackDamage; }
}
