// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** m_8036_ finds the nearest attackable entity of the class within FOLLOW_RANGE into f_26050_; start makes it the target. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    public LivingEntity f_26050_;   // target

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { super(mob, mustSee); this.targetType = targetType; m_7021_(EnumSet.of(Flag.TARGET)); }

    /**
     * Searches every tick here; Minecraft searches at random, about one tick in ten.
     */
    @Override public boolean m_8036_() {
        double best = getFollowDistance() * getFollowDistance();
        f_26050_ = null;
        for (T e : mob.m_9236_().m_45976_(targetType, mob.m_20191_().m_82400_(getFollowDistance()))) {
            double d = mob.m_20280_(e);
            if (mob.canAttack(e) && (d < best || f_26050_ == null && d <= best)) { best = d; f_26050_ = e; }
        }
        return f_26050_ != null;
    }
    @Override public void m_8056_() { mob.m_6710_(f_26050_); targetMob = f_26050_; }
}
