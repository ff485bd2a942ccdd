// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.WalkNodeEvaluator (plain host for the mod; not Mojang's code).
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public class WalkNodeEvaluator {
    /** WALKABLE: this block and the one above passable, the one below solid; OPEN: passable over passable; else BLOCKED. */
    public static BlockPathTypes m_77604_(BlockGetter level, BlockPos.MutableBlockPos pos) {
        if (level.m_8055_(pos).hasCollision() || level.m_8055_(pos.m_7494_()).hasCollision()) return BlockPathTypes.BLOCKED;
        return level.m_8055_(pos.m_7495_()).hasCollision() ? BlockPathTypes.WALKABLE : BlockPathTypes.OPEN;
    }
}
