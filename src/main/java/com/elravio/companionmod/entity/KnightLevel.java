/*
 * Static constants and lookups for companion levels and skills: a level cap, three branch IDs plus
 * a none value, and three skill groups whose IDs fall in the 10s, 20s and 30s. xpForLevel gives a
 * linear per-level requirement, skillName maps a skill ID to a display string, and prerequisite
 * chains each skill to the ID just below it, so each group forms a single line that starts at its
 * lowest ID.
 */
package com.elravio.companionmod.entity;

/**
 * All level-related constants and skill IDs.
 * XP formula: xpRequired(level) = level * 100
 */
public class KnightLevel {

    /**
     * Upper bound on level; nothing in this class enforces it, so any clamping has to happen where
     * levels are raised.
     */
    public static final int MAX_LEVEL = 20;

    // ── Branch IDs ────────────────────────────────────────────────────────────
    public static final int BRANCH_NONE     = 0;
    /**
     * BRANCH_NONE is 0 and the three branches are 1 to 3, a range separate from the skill IDs,
     * which start at 10.
     */
    public static final int BRANCH_WARRIOR  = 1;
    public static final int BRANCH_MINER    = 2;
    public static final int BRANCH_SORCERER = 3;

    // ── Warrior branch: unlocked in order ────────────────────────────────────
    public static final int SKILL_WARRIOR_DMG1   = 10;
    /**
     * Warrior IDs run 10 to 15 with no gaps, and prerequisite links each to the one below, so DMG1
     * through TANK must be taken strictly in that order.
     */
    public static final int SKILL_WARRIOR_DMG2   = 11;
    public static final int SKILL_WARRIOR_HP1    = 12;
    public static final int SKILL_WARRIOR_HP2    = 13;
    public static final int SKILL_WARRIOR_SPEED  = 14;
    public static final int SKILL_WARRIOR_TANK   = 15;

    // ── Miner branch ──────────────────────────────────────────────────────────
    public static final int SKILL_MINER_FAST1    = 20;
    /**
     * Miner IDs run 20 to 24 and chain the same way, starting from FAST1.
     */
    public static final int SKILL_MINER_FAST2    = 21;
    public static final int SKILL_MINER_RADIUS   = 22;
    public static final int SKILL_MINER_FORTUNE_1 = 23;
    public static final int SKILL_MINER_FORTUNE_2 = 24;

    // ── Sorcerer branch ───────────────────────────────────────────────────────
    public static final int SKILL_MAGIC_FREEZE     = 30;
    /**
     * Sorcerer IDs run 30 to 33 and chain from FREEZE up to LIGHTNING.
     */
    public static final int SKILL_MAGIC_HASTE      = 31;
    public static final int SKILL_MAGIC_VOID       = 32;
    public static final int SKILL_MAGIC_LIGHTNING  = 33;

    // ── XP required for the given level ──────────────────────────────────────
    public static int xpForLevel(int level) {
        // Per level, not cumulative: level 3 needs 300 and level 20 needs 2000. There is no range
        // check, so level 0 gives 0 and a negative level gives a negative amount.
        return level * 100;
    }

    // ── Skill names ───────────────────────────────────────────────────────────
    public static String skillName(int id) {
        // Any ID outside the fifteen skills listed, branch IDs included, yields "Unknown" rather
        // than throwing.
        return switch (id) {
            case SKILL_WARRIOR_DMG1    -> "Warrior Damage I";
            case SKILL_WARRIOR_DMG2    -> "Warrior Damage II";
            case SKILL_WARRIOR_HP1     -> "Warrior Health I";
            case SKILL_WARRIOR_HP2     -> "Warrior Health II";
            case SKILL_WARRIOR_SPEED   -> "Warrior Speed";
            case SKILL_WARRIOR_TANK    -> "Warrior Armor";
            case SKILL_MINER_FAST1     -> "Miner Speed I";
            case SKILL_MINER_FAST2     -> "Miner Speed II";
            case SKILL_MINER_RADIUS    -> "Miner Radius";
            case SKILL_MINER_FORTUNE_1 -> "Miner Fortune I";
            case SKILL_MINER_FORTUNE_2 -> "Miner Fortune II";
            case SKILL_MAGIC_FREEZE    -> "Freeze";
            case SKILL_MAGIC_HASTE     -> "Aura of Haste";
            case SKILL_MAGIC_VOID      -> "Void Strike";
            case SKILL_MAGIC_LIGHTNING -> "Lightning (Ultimate)";
            default -> "Unknown";
        };
    }

    /**
     * Returns the skill that must be unlocked before this one.
     * Returns -1 if no prerequisite (branch entry skill).
     */
    public static int prerequisite(int skillId) {
        // Entry skills and unknown IDs both give -1, so the result alone cannot tell them apart:
        // prerequisite(10) and prerequisite(99) both return -1.
        return switch (skillId) {
            case SKILL_WARRIOR_DMG1    -> -1;
            case SKILL_WARRIOR_DMG2    -> SKILL_WARRIOR_DMG1;
            case SKILL_WARRIOR_HP1     -> SKILL_WARRIOR_DMG2;
            case SKILL_WARRIOR_HP2     -> SKILL_WARRIOR_HP1;
            case SKILL_WARRIOR_SPEED   -> SKILL_WARRIOR_HP2;
            case SKILL_WARRIOR_TANK    -> SKILL_WARRIOR_SPEED;
            case SKILL_MINER_FAST1     -> -1;
            case SKILL_MINER_FAST2     -> SKILL_MINER_FAST1;
            case SKILL_MINER_RADIUS    -> SKILL_MINER_FAST2;
            case SKILL_MINER_FORTUNE_1 -> SKILL_MINER_RADIUS;
            case SKILL_MINER_FORTUNE_2 -> SKILL_MINER_FORTUNE_1;
            case SKILL_MAGIC_FREEZE    -> -1;
            case SKILL_MAGIC_HASTE     -> SKILL_MAGIC_FREEZE;
            case SKILL_MAGIC_VOID      -> SKILL_MAGIC_HASTE;
            case SKILL_MAGIC_LIGHTNING -> SKILL_MAGIC_VOID;
            default -> -1;
        };
    }
}
