// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.TargetGoal (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

/** Keeps the mob's target while it stays attackable and within FOLLOW_RANGE; clears it on stop. */
public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected LivingEntity targetMob;

    /**
     * mustSee is ignored here, unlike Minecraft, which drops unseen targets.
     */
    public TargetGoal(Mob mob, boolean mustSee) { this.mob = mob; }

    @Override public boolean m_8045_() {
        LivingEntity t = mob.m_5448_() != null ? mob.m_5448_() : targetMob;
        if (!mob.canAttack(t) || mob.m_20280_(t) > getFollowDistance() * getFollowDistance()) return false;
        mob.m_6710_(t);
        return true;
    }
    protected double getFollowDistance() { return mob.m_21133_(Attributes.f_22277_); }
    @Override public void m_8041_() { mob.m_6710_(null); targetMob = null; }
}
