/*
 * Goal that walks the companion toward its owner whenever the mode is neither MODE_STAND nor
 * MODE_GATHER and m_5448_ returns null. It claims only the MOVE flag. startDist sets how far away
 * the owner must be before it starts and stopDist the distance at which it ends, both compared as
 * squares, and while running it requests a new path every five calls.
 */
package com.elravio.companionmod.entity.ai;

import com.elravio.companionmod.entity.CompanionEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class CompanionFollowOwnerGoal extends Goal {

    private final CompanionEntity companion;
    private final double speed;
    private final float stopDist;
    private final float startDist;
    /**
     * Counts down once per m_8037_ call; m_8056_ sets it to 0, so the first call after starting
     * requests a path immediately.
     */
    private int recalcTimer;

    public CompanionFollowOwnerGoal(CompanionEntity companion, double speed,
                                    float stopDist, float startDist) {
        this.companion = companion;
        this.speed = speed;
        this.stopDist = stopDist;
        this.startDist = startDist;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    /**
     * Same checks as m_8045_ but against startDist, so a startDist larger than stopDist gives a
     * dead zone in which the companion neither starts nor stops following.
     */
    @Override
    public boolean m_8036_() {
        // Modes 3 and 2 do not follow the owner
        if (companion.getMode() == CompanionEntity.MODE_STAND) return false;
        if (companion.getMode() == CompanionEntity.MODE_GATHER) return false;
        // Defer while the companion has an attack target
        if (companion.m_5448_() != null) return false;
        Player owner = companion.getOwner();
        // The distance value is compared with startDist squared: with startDist 10 it must exceed
        // 100.
        return owner != null && owner.m_6084_()
                && companion.m_20280_(owner) > startDist * startDist;
    }

    @Override
    public boolean m_8045_() {
        if (companion.getMode() == CompanionEntity.MODE_STAND) return false;
        if (companion.getMode() == CompanionEntity.MODE_GATHER) return false;
        if (companion.m_5448_() != null) return false;
        Player owner = companion.getOwner();
        return owner != null && owner.m_6084_()
                && companion.m_20280_(owner) > stopDist * stopDist;
    }

    @Override public void m_8056_() { recalcTimer = 0; }
    @Override public void m_8041_() { companion.m_21573_().m_26573_(); }

    @Override
    public void m_8037_() {
        Player owner = companion.getOwner();
        if (owner == null) return;

        // The look target is refreshed on every call and uses m_20188_ for height, while the path
        // below targets m_20186_.
        companion.m_21563_().m_24946_(owner.m_20185_(), owner.m_20188_(), owner.m_20189_());

        if (--recalcTimer <= 0) {
            // Re-pathing every 5 calls instead of every call limits path searches while still
            // tracking an owner who keeps moving.
            recalcTimer = 5;
            companion.m_21573_().m_26519_(owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), speed);
        }
    }
}
