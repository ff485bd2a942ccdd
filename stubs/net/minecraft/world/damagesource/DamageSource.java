// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource (plain host for the mod; not Mojang's code).
package net.minecraft.world.damagesource;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

public class DamageSource {
    private final DamageType type;
    @Nullable private final Entity directEntity;
    @Nullable private final Entity causingEntity;

    public DamageSource(DamageType type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type; this.directEntity = directEntity; this.causingEntity = causingEntity;
    }
    public DamageSource(DamageType type, @Nullable Entity entity) { this(type, entity, entity); }
    public DamageSource(DamageType type) { this(type, null, null); }

    public DamageType type() { return type; }
    public String getMsgId() { return type.msgId(); }
    @Nullable public Entity m_7639_() { return causingEntity; }
    @Nullable public Entity getDirectEntity() { return directEntity; }

    /** Only the shield tag is modelled: magic and freeze damage bypass shields. */
    public boolean m_269533_(TagKey<DamageType> tag) {
        if (tag == DamageTypeTags.f_276146_) return isType("magic", "indirectMagic", "freeze");
        return false;
    }
    /** Host: damage types that ignore armor (magic and freeze). */
    public boolean bypassesArmor() { return isType("magic", "indirectMagic", "freeze"); }
    private boolean isType(String... ids) { for (String s : ids) if (s.equals(type.msgId())) return true; return false; }
    @Override public String toString() { return "DamageSource (" + type.msgId() + ")"; }
}
