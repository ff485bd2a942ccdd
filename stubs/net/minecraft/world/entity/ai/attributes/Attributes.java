// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attributes (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("minecraft:generic.max_health", 1.0, 1024.0);      // MAX_HEALTH
    public static final Attribute f_22277_ = new Attribute("minecraft:generic.follow_range", 0.0, 2048.0);    // FOLLOW_RANGE
    public static final Attribute f_22279_ = new Attribute("minecraft:generic.movement_speed", 0.0, 1024.0);  // MOVEMENT_SPEED
    public static final Attribute f_22281_ = new Attribute("minecraft:generic.attack_damage", 0.0, 2048.0);   // ATTACK_DAMAGE
    public static final Attribute f_22282_ = new Attribute("minecraft:generic.attack_knockback", 0.0, 5.0);   // ATTACK_KNOCKBACK
    public static final Attribute f_22284_ = new Attribute("minecraft:generic.armor", 0.0, 30.0);             // ARMOR
}
