/*
 * While the companion's mode equals MODE_STAND, this goal claims the movement, look and target
 * flags so other goals using those flags cannot run alongside it. It stops navigation once on
 * start and again on every tick, which holds the companion in place until the mode changes.
 */
package com.elravio.companionmod.entity.ai;

import com.elravio.companionmod.entity.CompanionEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

public class StandStillGoal extends Goal {

    private final CompanionEntity companion;

    public StandStillGoal(CompanionEntity companion) {
        this.companion = companion;
        // Stand-still mode (3) takes over movement, look and target controls
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        return companion.getMode() == CompanionEntity.MODE_STAND;
    }

    @Override
    public boolean m_8045_() {
        return companion.getMode() == CompanionEntity.MODE_STAND;
    }

    @Override
    public void m_8056_() {
        // Stop all movement immediately
        companion.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        // Keep navigation stopped every tick
        companion.m_21573_().m_26573_();
    }
}
