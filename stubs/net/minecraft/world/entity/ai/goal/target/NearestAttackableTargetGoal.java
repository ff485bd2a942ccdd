// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import org.jetbrains.annotations.Nullable;

/** m_8036_ finds the nearest attackable live entity of the class within FOLLOW_RANGE into f_26050_; start makes it the target. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    @Nullable protected final Predicate<LivingEntity> targetConditions;
    @Nullable public LivingEntity f_26050_;   // target

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { this(mob, targetType, mustSee, null); }
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, @Nullable Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        this.targetType = targetType; this.targetConditions = selector;
        this.m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override public boolean m_8036_() { findTarget(); return f_26050_ != null; }

    protected void findTarget() {
        double range = getFollowDistance();
        LivingEntity best = null;
        double bestDist = Double.MAX_VALUE;
        for (T e : mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82400_(range), e -> true)) {
            if (!mob.canAttack(e) || (targetConditions != null && !targetConditions.test(e))) continue;
            double d = mob.m_20280_(e);
            if (d <= range * range && d < bestDist) { bestDist = d; best = e; }
        }
        f_26050_ = best;
    }
    @Override public void m_8056_() { mob.m_6710_(f_26050_); targetMob = f_26050_; super.m_8056_(); }
    public void setTarget(@Nullable LivingEntity t) { f_26050_ = t; }
}
