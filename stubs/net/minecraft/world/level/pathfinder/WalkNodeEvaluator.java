// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.WalkNodeEvaluator (plain host for the mod; not Mojang's code).
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public class WalkNodeEvaluator {
    /** WALKABLE: the block and the one above are passable and the one below is solid; OPEN: passable over a passable block; else BLOCKED. */
    public static BlockPathTypes m_77604_(BlockGetter level, BlockPos.MutableBlockPos pos) {
        BlockPos p = pos.immutable();
        if (!passable(level, p) || !passable(level, p.m_7494_())) return BlockPathTypes.BLOCKED;
        return passable(level, p.m_7495_()) ? BlockPathTypes.OPEN : BlockPathTypes.WALKABLE;
    }
    private static boolean passable(BlockGetter level, BlockPos p) { return !level.m_8055_(p).hasCollision(); }
}
