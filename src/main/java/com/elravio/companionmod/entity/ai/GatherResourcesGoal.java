/*
 * Goal that, in MODE_GATHER, scans a box around the companion for blocks that match its gather
 * mask and the tools in its inventory. It walks to the best-scoring block and breaks it after a
 * timed run of hits. m_8036_ picks the first target, m_8045_ replaces it once the block reads as
 * air, and m_8037_ either navigates while tracking whether it is stuck, or counts mining ticks and
 * then breaks the block and calls switchTarget. Shared state is the target, the tick counters, a
 * cooldown that only m_8036_ decrements, and a blacklist of positions that could not be reached.
 * f_13106_ blocks are felled as a connected group; other blocks drop loot through a pickaxe copy.
 */
package com.elravio.companionmod.entity.ai;

import com.elravio.companionmod.entity.CompanionEntity;
import com.elravio.companionmod.entity.KnightLevel;

import java.util.ArrayDeque;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class GatherResourcesGoal extends Goal {
    /**
     * Bit flags combined in companion.getGatherMask(); for example, 5 selects MASK_WOOD and
     * MASK_ORE.
     */
    public static final int MASK_WOOD = 1;
    public static final int MASK_STONE = 1 << 1;
    public static final int MASK_ORE = 1 << 2;

    private static final int TREE_CHOP_HITS = 6;
    private static final int TICKS_PER_HIT = 5;
    /**
     * 30 ticks for every f_13106_ block: one hit effect every 5 ticks, six in all, whatever the
     * tool or skills.
     */
    private static final int TREE_CHOP_TICKS = TREE_CHOP_HITS * TICKS_PER_HIT;
    /**
     * Caps the number of f_13106_ blocks fellTree breaks per call, branches included, not just the
     * vertical column.
     */
    private static final int MAX_TREE_HEIGHT = 25;
    /**
     * Consecutive out-of-reach m_8037_ calls with an unchanged block position before the target is
     * blacklisted.
     */
    private static final int STUCK_LIMIT = 60;
    /**
     * Counted in tickBlacklist calls, not game ticks; several paths call it, so an entry can
     * expire sooner than 400 ticks.
     */
    private static final int BLACKLIST_TTL = 400;

    private final CompanionEntity companion;
    private final double speed;
    private final int baseRadius;

    private BlockPos target = null;
    private int miningTicks = 0;
    private int cooldown = 0;
    private int stuckTimer = 0;
    private BlockPos lastPos = null;

    /**
     * Maps a position to its remaining lifetime; findNearest skips any position present as a key.
     */
    private final LinkedHashMap<BlockPos, Integer> blacklist = new LinkedHashMap<>();

    public GatherResourcesGoal(CompanionEntity companion, double speed, int radius) {
        this.companion = companion;
        this.speed = speed;
        this.baseRadius = radius;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    /**
     * Clearing target makes m_8045_ return false if the goal is running; cooldown and blacklist
     * are untouched.
     */
    public void resetTarget() {
        target = null;
        miningTicks = 0;
        stuckTimer = 0;
    }

    @Override
    public boolean m_8036_() {
        // Only runs in gather mode
        if (companion.getMode() != CompanionEntity.MODE_GATHER)
            return false;

        // cooldown is decremented only here, so it counts calls of this check rather than ticks of
        // m_8037_.
        if (cooldown > 0) {
            cooldown--;
            return false;
        }

        if (companion.getGatherMask() == 0) {
            // With an empty mask, wait 80 checks before looking again instead of scanning every
            // time.
            cooldown = 80;
            return false;
        }

        // Aging first lets positions whose lifetime just ran out be chosen in this same scan.
        tickBlacklist();
        target = findNearest();
        if (target == null) {
            // Nothing suitable in range: wait 20 checks before the next full box scan.
            cooldown = 20;
            return false;
        }
        updateGatheringType();
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (companion.getMode() != CompanionEntity.MODE_GATHER)
            return false;
        if (target == null)
            return false;

        // Target block is gone: pick the next one
        if (companion.m_9236_().m_8055_(target).m_60795_()) {
            // The block became air, whether broken here or by something else: retarget in place,
            // and end only if findNearest finds nothing. Otherwise the goal keeps a target at any
            // distance and leaves unreachable ones to the stuck counter in m_8037_.
            miningTicks = 0;
            stuckTimer = 0;
            tickBlacklist();
            target = findNearest();
            if (target != null)
                updateGatheringType();
            return target != null;
        }

        // No range limit on the current target
        return true;
    }

    @Override
    public void m_8041_() {
        companion.m_21573_().m_26573_();
        companion.setMining(false);
        companion.setGatheringWood(false);
        target = null;
        miningTicks = 0;
        stuckTimer = 0;
        // A short pause of 5 checks before m_8036_ may start the goal again.
        cooldown = 5;
    }

    @Override
    public void m_8037_() {
        // A null target is handled by running the stop logic directly.
        if (target == null) {
            m_8041_();
            return;
        }
        tickBlacklist();

        companion.m_21563_().m_24946_(
                target.m_123341_() + 0.5,
                target.m_123342_() + 0.5,
                target.m_123343_() + 0.5);

        double dx = target.m_123341_() + 0.5 - companion.m_20185_();
        double dz = target.m_123343_() + 0.5 - companion.m_20189_();
        double dy = target.m_123342_() - companion.m_20186_();
        double horizDistSq = dx * dx + dz * dz;

        // Reach check: within 3 blocks horizontally and not more than 1.5 blocks above
        if (horizDistSq > 9.0 || dy > 1.5) {
            // Reach examples: horizontal offsets of 2 and 2 from the block centre give 8, which is
            // in reach; 3 and 1 give 10, which is not. dy compares the block's y with the
            // companion's, so blocks below are limited only horizontally.
            navigateTo(target);
            companion.setMining(false);
            // Mining progress is discarded whenever the companion is out of reach, so a break
            // needs an unbroken run of in-reach calls.
            miningTicks = 0;

            BlockPos cur = companion.m_20183_();
            // lastPos starts null, so the first call only records the position. After that, 60
            // calls in a row on the same block position blacklist the target for BLACKLIST_TTL and
            // pick another.
            if (cur.equals(lastPos)) {
                if (++stuckTimer >= STUCK_LIMIT) {
                    blacklistTarget(target);
                    switchTarget();
                }
            } else {
                stuckTimer = 0;
                lastPos = cur;
            }
        } else {
            // Stand still while mining
            companion.m_21573_().m_26573_();

            companion.setMining(true);
            miningTicks++;

            // Trigger the mining animation on the first tick
            if (miningTicks == 1 && !companion.m_9236_().f_46443_) {
                // miningTicks is 1 only on the first in-reach call after a reset, so the animation
                // starts once per block; it is skipped when f_46443_ is true, as are the hit
                // effects below.
                companion.triggerAnim("action", "mine");
            }

            // Every TICKS_PER_HIT ticks a block effect and a sound play; the sound is chosen by
            // f_13106_ membership. These are cosmetic, and the actual break happens below.
            if (miningTicks % TICKS_PER_HIT == 0 && !companion.m_9236_().f_46443_) {
                BlockState bs = companion.m_9236_().m_8055_(target);
                if (!bs.m_60795_()) {
                    companion.m_9236_().m_46796_(2001, target, Block.m_49956_(bs));
                    companion.m_9236_().m_5594_(null, target,
                            bs.m_204336_(BlockTags.f_13106_) ? SoundEvents.f_12634_ : SoundEvents.f_12446_,
                            companion.m_5720_(), 0.8f,
                            0.9f + companion.m_217043_().m_188501_() * 0.2f);
                }
            }

            // Use dynamic break speed based on whether it's wood or stone
            BlockState targetState = companion.m_9236_().m_8055_(target);
            // Break time is read from the current block state on every call: f_13106_ blocks
            // always take TREE_CHOP_TICKS, and others take companion.getMiningSpeed().
            boolean isWood = targetState.m_204336_(BlockTags.f_13106_);
            int mineSpeed = isWood ? TREE_CHOP_TICKS : companion.getMiningSpeed();

            if (miningTicks >= mineSpeed) {
                breakBlock(isWood);
                miningTicks = 0;
                // After a break the next block is chosen at once; if none is found, target becomes
                // null and the goal ends through m_8045_.
                cooldown = 3;
                companion.setMining(false);
                switchTarget();
            }
        }
    }

    private void navigateTo(BlockPos pos) {
        // For f_13106_ targets the path goes to an open side of the trunk base; otherwise it goes
        // to the block position itself.
        if (companion.m_21573_().m_26571_() || miningTicks % 20 == 0) {
            BlockPos groundTarget = getGroundLevelApproach(pos);
            if (groundTarget != null) {
                companion.m_21573_().m_26519_(groundTarget.m_123341_() + 0.5, groundTarget.m_123342_(),
                        groundTarget.m_123343_() + 0.5, speed);
            } else {
                companion.m_21573_().m_26519_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, speed);
            }
        }
    }

    /**
     * Side effect: moves this.target down to the lowest f_13106_ block in the column and refreshes
     * the gathering flag. Returns the first of north, south, east and west whose block and the
     * block above are both air, or null if none is open or the target is not in f_13106_.
     */
    private BlockPos getGroundLevelApproach(BlockPos pos) {
        BlockState state = companion.m_9236_().m_8055_(pos);
        if (!state.m_204336_(BlockTags.f_13106_))
            return null;

        BlockPos base = pos;
        // Stops one above the value from m_141937_, so the block checked below base stays above
        // that value.
        while (base.m_123342_() > companion.m_9236_().m_141937_() + 1 &&
                companion.m_9236_().m_8055_(base.m_7495_()).m_204336_(BlockTags.f_13106_)) {
            base = base.m_7495_();
        }

        this.target = base; // Aim at the lowest log of the trunk
        updateGatheringType();

        for (Direction d : new Direction[] { Direction.NORTH,
                Direction.SOUTH, Direction.EAST, Direction.WEST }) {
            BlockPos side = base.m_121945_(d);
            BlockPos above = side.m_7494_();
            if (companion.m_9236_().m_8055_(side).m_60795_() && companion.m_9236_().m_8055_(above).m_60795_()) {
                return side;
            }
        }
        return null;
    }

    /**
     * Called only from m_8037_, with isWood taken from the block state read on that same call.
     */
    private void breakBlock(boolean isWood) {
        BlockState state = companion.m_9236_().m_8055_(target);
        // A block that is already air gives neither drops nor XP.
        if (state.m_60795_())
            return;

        // World changes happen only on a ServerLevel, but the XP below is added whatever the level
        // type.
        if (companion.m_9236_() instanceof ServerLevel sl) {
            if (isWood) {
                fellTree(target);
            } else {
                // Drop block loot with the companion as breaker so tool enchantments apply
                ItemStack tool = companion.getInventory().m_8020_(CompanionEntity.SLOT_PICKAXE).m_41777_(); // copy of the pickaxe in slot 1
                // FORTUNE_2 takes precedence over FORTUNE_1, applying enchantment f_44987_ at
                // level 3 or 1 to the tool copy only.
                int fortune = 0;
                if (companion.hasSkill(KnightLevel.SKILL_MINER_FORTUNE_2))
                    fortune = 3;
                else if (companion.hasSkill(KnightLevel.SKILL_MINER_FORTUNE_1))
                    fortune = 1;

                if (fortune > 0)
                    tool.m_41663_(Enchantments.f_44987_, fortune);

                // The block entity is fetched while the block still exists; loot drops first
                // through Block.m_49881_, and the block is removed afterwards.
                BlockEntity be = state.m_155947_() ? sl.m_7702_(target)
                        : null;
                Block.m_49881_(state, sl, target, be, companion, tool);
                companion.m_9236_().m_46953_(target, false, companion);
            }
        }

        Block b = state.m_60734_();
        // Base XP is 1 plus m_188503_(3). f_13106_ blocks add 3, and the three listed block groups
        // add 10, 15 or 5. A felled tree earns this award once, however many blocks fellTree
        // broke.
        int xpGained = 1 + companion.m_217043_().m_188503_(3);
        if (isWood)
            xpGained += 3;
        else if (b == Blocks.f_49995_ || b == Blocks.f_152467_ || b == Blocks.f_50059_ || b == Blocks.f_50173_)
            xpGained += 10;
        else if (b == Blocks.f_50089_ || b == Blocks.f_152474_ || b == Blocks.f_50264_ || b == Blocks.f_50722_)
            xpGained += 15;
        else if (b == Blocks.f_49997_ || b == Blocks.f_152469_ || b == Blocks.f_49996_
                || b == Blocks.f_152505_)
            xpGained += 5;
        companion.addXP(xpGained);
    }

    /**
     * Ages the blacklist, rescans and clears stuckTimer; a null result leaves target null, which
     * ends the goal.
     */
    private void switchTarget() {
        tickBlacklist();
        target = findNearest();
        if (target != null)
            updateGatheringType();
        stuckTimer = 0;
    }

    /**
     * Also clears target, so the switchTarget call that follows starts fresh.
     */
    private void blacklistTarget(BlockPos pos) {
        blacklist.put(pos, BLACKLIST_TTL);
        target = null;
    }

    /**
     * Subtracts one from every entry and drops entries that reach zero; m_8036_, m_8045_, m_8037_
     * and switchTarget all call it, so one tick can age an entry more than once.
     */
    private void tickBlacklist() {
        blacklist.entrySet().removeIf(e -> {
            e.setValue(e.getValue() - 1);
            return e.getValue() <= 0;
        });
    }

    /**
     * Breadth-first flood from base through f_13106_ blocks. Each broken block queues unvisited
     * f_13106_ blocks among: the one above it, that block's four neighbours from m_122012_,
     * m_122019_, m_122029_ and m_122024_, and the same four neighbours of the block itself.
     * Nothing below is queued, and at most MAX_TREE_HEIGHT blocks break.
     */
    private void fellTree(BlockPos base) {
        Queue<BlockPos> queue = new ArrayDeque<>();
        Set<BlockPos> visited = new HashSet<>();
        queue.add(base);
        visited.add(base);

        int broken = 0;
        while (!queue.isEmpty() && broken < MAX_TREE_HEIGHT) {
            BlockPos pos = queue.poll();
            BlockState bs = companion.m_9236_().m_8055_(pos);
            // The state is read again when a position is dequeued, so a position that stopped
            // being f_13106_ after it was queued is skipped without counting.
            if (!bs.m_204336_(BlockTags.f_13106_))
                continue;

            // base is broken here as well, which is why breakBlock does not remove it itself for
            // wood.
            companion.m_9236_().m_46953_(pos, true, companion);
            broken++;

            // Look for neighboring logs (horizontal branches or vertical)
            for (BlockPos next : new BlockPos[] {
                    pos.m_7494_(),
                    pos.m_7494_().m_122012_(), pos.m_7494_().m_122019_(), pos.m_7494_().m_122029_(), pos.m_7494_().m_122024_(),
                    pos.m_122012_(), pos.m_122019_(), pos.m_122029_(), pos.m_122024_()
            }) {
                if (!visited.contains(next)) {
                    BlockState ns = companion.m_9236_().m_8055_(next);
                    if (ns.m_204336_(BlockTags.f_13106_)) {
                        visited.add(next);
                        queue.add(next);
                    }
                }
            }
        }

        // Clear leaves around the top of the felled trunk
        BlockPos topLog = base.m_6630_(broken);
        // topLog is base raised by the number of blocks broken, which is the column top only when
        // every broken block was directly above. The box covers -3..3 on x and z and -1..4 on y, 7
        // x 6 x 7 = 294 positions, and each f_13035_ block in it is broken.
        for (int ddx = -3; ddx <= 3; ddx++) {
            for (int ddy = -1; ddy <= 4; ddy++) {
                for (int ddz = -3; ddz <= 3; ddz++) {
                    BlockPos lp = topLog.m_7918_(ddx, ddy, ddz);
                    if (companion.m_9236_().m_8055_(lp).m_204336_(BlockTags.f_13035_)) {
                        companion.m_9236_().m_46953_(lp, true, companion);
                    }
                }
            }
        }
    }

    private BlockPos findNearest() {
        int mask = companion.getGatherMask();
        if (mask == 0)
            return null;

        // The box side is 2 * radius + 1; for example, radius 10 gives 21 x 17 x 21 = 7497
        // positions, since yRange is capped at 8.
        int radius = companion.getGatherRadius();
        // Vertical range follows the radius, capped at 8
        int yRange = Math.min(radius, 8);

        BlockPos base = companion.m_20183_();
        BlockPos best = null;
        double bestScore = Double.MAX_VALUE;

        // Blocks in front of the companion are preferred
        float yaw = companion.m_146908_();
        // Unit facing vector from yaw: yaw 0 gives (0, 1), and yaw 90 gives (-1, 0).
        double fx = -Math.sin(Math.toRadians(yaw));
        double fz = Math.cos(Math.toRadians(yaw));

        for (int x = -radius; x <= radius; x++) {
            for (int y = -yRange; y <= yRange; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos pos = base.m_7918_(x, y, z);
                    if (blacklist.containsKey(pos))
                        continue;
                    BlockState state = companion.m_9236_().m_8055_(pos);

                    // Air is rejected before matches, which also requires the right tool to be
                    // present.
                    if (!state.m_60795_() && matches(state, mask)) {
                        // Only consider the lowest log of a trunk
                        if (state.m_204336_(BlockTags.f_13106_) && companion.m_9236_()
                                .m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_13106_)) {
                            // An f_13106_ block with another one directly below is skipped, so
                            // each column is found only through its lowest block.
                            continue;
                        }

                        // Skip blocks with no open side to stand at
                        if (!isAccessible(pos))
                            continue;

                        // Example scores: dist 20 with the block straight ahead (dot 1) and bonus
                        // 200 gives 20 - 12 - 200 = -192; directly behind, it gives -168. The
                        // bonuses of 50 to 500 outweigh direction, and ties keep the block found
                        // first.
                        double dist = companion.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);

                        // Forward Bias: Subtract points if aligned with forward vector
                        double ddx = (pos.m_123341_() + 0.5) - companion.m_20185_();
                        double ddz = (pos.m_123343_() + 0.5) - companion.m_20189_();
                        double len = Math.sqrt(ddx * ddx + ddz * ddz);
                        // A block in the companion's own column has len 0 and gets no direction
                        // term.
                        double dot = len > 0 ? (ddx / len * fx + ddz / len * fz) : 0;

                        // Lower score wins: distance minus direction and resource bonuses
                        double bonus = getResourcePriority(state.m_60734_());
                        double score = dist - (dot * 12.0) - bonus;

                        if (score < bestScore) {
                            bestScore = score;
                            best = pos;
                        }
                    }
                }
            }
        }
        return best;
    }

    /**
     * Uses the same open-side rule as getGroundLevelApproach plus a height limit: a companion at y
     * 64 accepts sides from y 61 to 67.
     */
    private boolean isAccessible(BlockPos pos) {
        // Needs a side with two air blocks, within 3 blocks of the companion's height
        int companionY = companion.m_20183_().m_123342_();
        for (Direction d : new Direction[] { Direction.NORTH,
                Direction.SOUTH, Direction.EAST, Direction.WEST }) {
            BlockPos side = pos.m_121945_(d);
            BlockPos above = side.m_7494_();
            if (companion.m_9236_().m_8055_(side).m_60795_() && companion.m_9236_().m_8055_(above).m_60795_()) {
                if (Math.abs(side.m_123342_() - companionY) <= 3)
                    return true;
            }
        }
        return false;
    }

    /**
     * Four tiers of 500, 200, 100 and 50 over the listed blocks; blocks not listed get 0.
     */
    private double getResourcePriority(Block b) {
        // Tiered bonus subtracted from the score; highest tier first
        if (b == Blocks.f_50089_ || b == Blocks.f_152474_ ||
                b == Blocks.f_50264_ || b == Blocks.f_152479_ || b == Blocks.f_50722_)
            return 500.0;

        if (b == Blocks.f_49995_ || b == Blocks.f_152467_ ||
                b == Blocks.f_50059_ || b == Blocks.f_152472_ || b == Blocks.f_50173_ ||
                b == Blocks.f_152473_)
            return 200.0;

        if (b == Blocks.f_49996_ || b == Blocks.f_152468_ || b == Blocks.f_152505_ ||
                b == Blocks.f_152506_ || b == Blocks.f_49998_ || b == Blocks.f_50331_)
            return 100.0;

        if (b == Blocks.f_49997_ || b == Blocks.f_152469_)
            return 50.0;

        return 0.0;
    }

    private boolean matches(BlockState state, int mask) {
        // Tests run wood, then stone, then ore. The first mask-and-block match decides the result
        // by its tool check alone, without falling through to the others.
        if ((mask & MASK_WOOD) != 0 && state.m_204336_(BlockTags.f_13106_)) {
            // An axe is required to chop wood
            ItemStack axe = companion.getInventory().m_8020_(CompanionEntity.SLOT_AXE); // axe slot
            return axe.m_41720_() instanceof AxeItem;
        }
        if ((mask & MASK_STONE) != 0 && isStone(state.m_60734_()))
            return hasValidPickaxe(state);
        if ((mask & MASK_ORE) != 0 && isOre(state.m_60734_()))
            return hasValidPickaxe(state);
        return false;
    }

    private boolean hasValidPickaxe(BlockState state) {
        ItemStack pick = companion.getInventory().m_8020_(CompanionEntity.SLOT_PICKAXE);
        if (pick.m_41619_())
            return false;
        if (!(pick.m_41720_() instanceof PickaxeItem))
            return false;
        // An empty slot or a non-PickaxeItem fails first; only then does m_41735_ decide for this
        // particular block state.
        return pick.m_41735_(state);
    }

    private boolean isStone(Block b) {
        return b == Blocks.f_50069_ || b == Blocks.f_152550_ || b == Blocks.f_50652_
                || b == Blocks.f_50122_ || b == Blocks.f_50228_ || b == Blocks.f_50334_
                || b == Blocks.f_152496_;
    }

    /**
     * Every block given a priority bonus is also listed here, so those bonuses can only matter
     * when MASK_ORE is set.
     */
    private boolean isOre(Block b) {
        return b == Blocks.f_49997_ || b == Blocks.f_152469_
                || b == Blocks.f_49996_ || b == Blocks.f_152468_
                || b == Blocks.f_152505_ || b == Blocks.f_152506_
                || b == Blocks.f_49995_ || b == Blocks.f_152467_
                || b == Blocks.f_50089_ || b == Blocks.f_152474_
                || b == Blocks.f_50264_ || b == Blocks.f_152479_
                || b == Blocks.f_50059_ || b == Blocks.f_152472_
                || b == Blocks.f_50173_ || b == Blocks.f_152473_
                || b == Blocks.f_50722_ || b == Blocks.f_49998_
                || b == Blocks.f_50331_;
    }

    /**
     * Keeps the companion's gathering-wood flag in line with the current target; it is called
     * after each retarget and after getGroundLevelApproach moves the target.
     */
    private void updateGatheringType() {
        if (target == null)
            return;
        BlockState state = companion.m_9236_().m_8055_(target);
        companion.setGatheringWood(state.m_204336_(BlockTags.f_13106_));
    }
}
