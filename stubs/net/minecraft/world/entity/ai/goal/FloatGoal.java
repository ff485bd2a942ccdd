// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.FloatGoal (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

/** Inert here (no water in the host world). */
public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {}
    @Override public boolean m_8036_() { return false; }
}
