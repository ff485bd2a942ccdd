// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector (plain host for the mod; not Mojang's code).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * Each tick: running goals that fail m_8045_ stop; then, by priority number ascending, a goal that is
 * not running starts when each of its flags is free or held by a running goal with a larger priority
 * number (which is stopped) and m_8036_ holds; finally the running goals tick.
 */
public class GoalSelector {
    private final List<WrappedGoal> availableGoals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) {
        WrappedGoal w = new WrappedGoal(priority, goal);
        int i = 0;
        while (i < availableGoals.size() && availableGoals.get(i).getPriority() <= priority) i++;
        availableGoals.add(i, w);
    }
    public void removeGoal(Goal goal) {
        availableGoals.stream().filter(w -> w.getGoal() == goal && w.isRunning()).forEach(WrappedGoal::m_8041_);
        availableGoals.removeIf(w -> w.getGoal() == goal);
    }
    public void removeAllGoals(Predicate<Goal> filter) {
        availableGoals.stream().filter(w -> filter.test(w.getGoal()) && w.isRunning()).forEach(WrappedGoal::m_8041_);
        availableGoals.removeIf(w -> filter.test(w.getGoal()));
    }

    public void tick() {
        for (WrappedGoal w : new ArrayList<>(availableGoals)) {
            if (w.isRunning() && (containsAny(w, disabledFlags) || !w.m_8045_())) w.m_8041_();
        }
        lockedFlags.entrySet().removeIf(e -> !e.getValue().isRunning());
        for (WrappedGoal w : new ArrayList<>(availableGoals)) {
            if (w.isRunning() || containsAny(w, disabledFlags) || !canReplaceAll(w) || !w.m_8036_()) continue;
            for (Goal.Flag f : w.getFlags()) {
                WrappedGoal old = lockedFlags.get(f);
                if (old != null && old != w) old.m_8041_();
                lockedFlags.put(f, w);
            }
            w.m_8056_();
        }
        lockedFlags.entrySet().removeIf(e -> !e.getValue().isRunning());
        for (WrappedGoal w : new ArrayList<>(availableGoals)) if (w.isRunning()) w.m_8037_();
    }

    private boolean canReplaceAll(WrappedGoal w) {
        for (Goal.Flag f : w.getFlags()) {
            WrappedGoal holder = lockedFlags.get(f);
            if (holder != null && holder.isRunning() && !holder.canBeReplacedBy(w)) return false;
        }
        return true;
    }
    private static boolean containsAny(WrappedGoal w, EnumSet<Goal.Flag> flags) {
        for (Goal.Flag f : w.getFlags()) if (flags.contains(f)) return true;
        return false;
    }

    public List<WrappedGoal> getAvailableGoals() { return availableGoals; }
    public Stream<WrappedGoal> getRunningGoals() { return availableGoals.stream().filter(WrappedGoal::isRunning); }
    public void disableControlFlag(Goal.Flag f) { disabledFlags.add(f); }
    public void enableControlFlag(Goal.Flag f) { disabledFlags.remove(f); }
}
