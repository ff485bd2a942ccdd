// Stand-in for Minecraft's net.minecraft.world.entity.ai.navigation.PathNavigation (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/**
 * Straight-line navigation: each tick the mob heads for its destination (a point, or an entity's current
 * position) at MOVEMENT_SPEED x speed blocks per tick by setting its delta movement; done within 0.5 block.
 */
public class PathNavigation {
    protected final Mob mob;
    private Vec3 targetPos;
    private Entity targetEntity;
    private double speedModifier;

    public PathNavigation(Mob mob) { this.mob = mob; }

    public boolean m_26519_(double x, double y, double z, double speed) { targetEntity = null; targetPos = new Vec3(x, y, z); speedModifier = speed; return true; }
    public boolean m_5624_(Entity entity, double speed) {
        if (entity == null) return false;
        targetEntity = entity; targetPos = entity.m_20182_(); speedModifier = speed; return true;
    }
    public boolean m_26571_() { return targetPos == null; }
    public void m_26573_() { targetPos = null; targetEntity = null; mob.setDeltaMovement(new Vec3(0.0, mob.m_20184_().y, 0.0)); }

    /**
     * Flies straight at the target with no path search, unlike Minecraft, which routes around
     * blocks.
     */
    public void tick() {
        if (targetPos == null) return;
        if (targetEntity != null) {
            if (targetEntity.m_213877_()) { m_26573_(); return; }
            targetPos = targetEntity.m_20182_();
        }
        double dx = targetPos.x - mob.m_20185_(), dy = targetPos.y - mob.m_20186_(), dz = targetPos.z - mob.m_20189_();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (dist <= 0.5) { m_26573_(); mob.setDeltaMovement(new Vec3(0, 0, 0)); return; }
        double step = Math.min(mob.m_21133_(Attributes.f_22279_) * speedModifier, dist);
        mob.setDeltaMovement(new Vec3(dx / dist * step, dy / dist * step, dz / dist * step));
        if (Math.abs(dx) > 1.0E-5 || Math.abs(dz) > 1.0E-5) mob.setYRot((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
    }
}
