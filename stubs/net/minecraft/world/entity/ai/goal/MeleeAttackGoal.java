// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.MeleeAttackGoal (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/** Chases the mob's live target and hits it (mob.m_7327_) when within reach, at most once per 20 ticks. */
public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private int ticksUntilNextAttack;

    /**
     * followingTargetEvenIfNotSeen is ignored in this stub, unlike Minecraft, where it keeps the
     * chase going while the target is out of sight.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob; this.speedModifier = speedModifier;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override public boolean m_8036_() { LivingEntity t = mob.m_5448_(); return t != null && t.m_6084_(); }
    @Override public boolean m_8045_() { return m_8036_() && mob.canAttack(mob.m_5448_()); }
    @Override public void m_8056_() { mob.m_21573_().m_5624_(mob.m_5448_(), speedModifier); ticksUntilNextAttack = 0; }
    @Override public void m_8041_() {
        if (!mob.canAttack(mob.m_5448_())) mob.m_6710_(null);
        mob.m_21573_().m_26573_();
    }
    @Override public void m_8037_() {
        LivingEntity t = mob.m_5448_();
        if (t == null) return;
        mob.m_21563_().m_24946_(t.m_20185_(), t.m_20188_(), t.m_20189_());
        mob.m_21573_().m_5624_(t, speedModifier);
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        double reach = mob.getBbWidth() * 2.0 * mob.getBbWidth() * 2.0 + t.getBbWidth();
        if (mob.m_20280_(t) <= reach && ticksUntilNextAttack <= 0) { ticksUntilNextAttack = 20; mob.m_7327_(t); }
    }
}
