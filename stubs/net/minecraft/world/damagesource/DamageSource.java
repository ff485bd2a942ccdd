// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource (plain host for the mod; not Mojang's code).
package net.minecraft.world.damagesource;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final DamageType type;
    private final Entity entity;
    public DamageSource(DamageType type, Entity entity) { this.type = type; this.entity = entity; }
    public String getMsgId() { return type.msgId(); }
    public Entity m_7639_() { return entity; }
    /** Only the shield tag is modelled: magic and freeze damage bypass shields. */
    public boolean m_269533_(TagKey<DamageType> tag) { return tag == DamageTypeTags.f_276146_ && bypassesArmor(); }
    /** Host: magic and freeze damage ignore armour. */
    public boolean bypassesArmor() { return getMsgId().equals("magic") || getMsgId().equals("freeze"); }
}
