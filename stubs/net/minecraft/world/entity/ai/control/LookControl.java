// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.LookControl (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/** Keeps the point set by m_24946_ and, on tick, turns the mob's yaw/pitch toward it. */
public class LookControl {
    protected final Mob mob;
    private double wantedX, wantedY, wantedZ;
    private boolean lookAtRequested;

    public LookControl(Mob mob) { this.mob = mob; }
    public void m_24946_(double x, double y, double z) { wantedX = x; wantedY = y; wantedZ = z; lookAtRequested = true; }

    public void tick() {
        if (!lookAtRequested) return;
        lookAtRequested = false;
        double dx = wantedX - mob.m_20185_(), dy = wantedY - mob.m_20188_(), dz = wantedZ - mob.m_20189_(), h = Math.sqrt(dx * dx + dz * dz);
        // Snaps at once here; Minecraft turns a capped step per tick.
        if (h > 1.0E-5) mob.setYRot((float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0));
        if (h > 1.0E-5 || Math.abs(dy) > 1.0E-5) mob.setXRot((float) -Math.toDegrees(Math.atan2(dy, h)));
    }
}
