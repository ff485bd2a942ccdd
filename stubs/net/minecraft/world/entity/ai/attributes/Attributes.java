// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attributes (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new RangedAttribute("generic.max_health", 20.0, 1.0, 1024.0);        // MAX_HEALTH
    public static final Attribute f_22277_ = new RangedAttribute("generic.follow_range", 32.0, 0.0, 2048.0);      // FOLLOW_RANGE
    public static final Attribute KNOCKBACK_RESISTANCE = new RangedAttribute("generic.knockback_resistance", 0.0, 0.0, 1.0);
    public static final Attribute f_22279_ = new RangedAttribute("generic.movement_speed", 0.7, 0.0, 1024.0);     // MOVEMENT_SPEED
    public static final Attribute f_22281_ = new RangedAttribute("generic.attack_damage", 2.0, 0.0, 2048.0);      // ATTACK_DAMAGE
    public static final Attribute f_22282_ = new RangedAttribute("generic.attack_knockback", 0.0, 0.0, 5.0);      // ATTACK_KNOCKBACK
    public static final Attribute f_22284_ = new RangedAttribute("generic.armor", 0.0, 0.0, 30.0);                // ARMOR
    public static final Attribute ARMOR_TOUGHNESS = new RangedAttribute("generic.armor_toughness", 0.0, 0.0, 20.0);
}
