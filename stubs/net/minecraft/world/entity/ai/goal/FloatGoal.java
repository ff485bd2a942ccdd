// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.FloatGoal (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

/** Inert here (no water in the host world). */
public class FloatGoal extends Goal {
    private final Mob mob;
    public FloatGoal(Mob mob) { this.mob = mob; this.m_7021_(EnumSet.of(Flag.JUMP)); }
    @Override public boolean m_8036_() { return false; }
}
