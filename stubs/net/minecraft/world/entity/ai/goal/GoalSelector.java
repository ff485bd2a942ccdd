// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.ai.goal;

import java.util.*;

/**
 * Each tick: running goals that fail m_8045_ stop; then, by priority number ascending, a goal that is not
 * running starts when each of its flags is free or held by a running goal with a larger priority number
 * (which is stopped) and m_8036_ holds; finally the running goals tick.
 */
public class GoalSelector {
    private static final class Wrapped {
        final int priority; final Goal goal; boolean running;
        Wrapped(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
        void start() { if (!running) { running = true; goal.m_8056_(); } }
        void stop() { if (running) { running = false; goal.m_8041_(); } }
    }
    private final List<Wrapped> goals = new ArrayList<>();
    private final Map<Goal.Flag, Wrapped> locked = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) {
        int i = 0;
        while (i < goals.size() && goals.get(i).priority <= priority) i++;
        goals.add(i, new Wrapped(priority, goal));
    }

    public void tick() {
        for (Wrapped w : goals) if (w.running && !w.goal.m_8045_()) w.stop();
        locked.values().removeIf(w -> !w.running);
        for (Wrapped w : goals) {
            if (w.running || !canReplaceAll(w) || !w.goal.m_8036_()) continue;
            for (Goal.Flag f : w.goal.getFlags()) { Wrapped old = locked.put(f, w); if (old != null && old != w) old.stop(); }
            w.start();
        }
        locked.values().removeIf(w -> !w.running);
        for (Wrapped w : goals) if (w.running) w.goal.m_8037_();
    }
    private boolean canReplaceAll(Wrapped w) {
        // Interruptibility is not checked here; Minecraft also keeps a holder whose goal cannot be
        // interrupted.
        for (Goal.Flag f : w.goal.getFlags()) { Wrapped h = locked.get(f); if (h != null && h.running && h.priority <= w.priority) return false; }
        return true;
    }
}
