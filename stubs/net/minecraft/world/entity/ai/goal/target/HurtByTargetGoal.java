// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/** Targets whoever last hurt the mob (m_21188_) while that one is alive, attackable and not already the target. */
public class HurtByTargetGoal extends TargetGoal {
    public HurtByTargetGoal(PathfinderMob mob) { super(mob, true); m_7021_(EnumSet.of(Flag.TARGET)); }

    @Override public boolean m_8036_() { LivingEntity a = mob.m_21188_(); return a != mob.m_5448_() && mob.canAttack(a); }
    @Override public void m_8056_() { mob.m_6710_(mob.m_21188_()); targetMob = mob.m_5448_(); }
}
