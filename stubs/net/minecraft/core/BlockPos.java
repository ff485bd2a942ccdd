// Stand-in for Minecraft's net.minecraft.core.BlockPos (plain host for the mod; not Mojang's code).
package net.minecraft.core;

// The Vec3i SRG members live here, returning BlockPos.
public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos m_121996_(Vec3i o) { return m_7918_(-o.x, -o.y, -o.z); }
    public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); }
    public BlockPos m_7494_() { return m_6630_(1); }
    public BlockPos m_7495_() { return m_6630_(-1); }
    public BlockPos m_122012_() { return m_7918_(0, 0, -1); }
    public BlockPos m_122019_() { return m_7918_(0, 0, 1); }
    public BlockPos m_122024_() { return m_7918_(-1, 0, 0); }
    public BlockPos m_122029_() { return m_7918_(1, 0, 0); }
    public BlockPos m_121945_(Direction d) { return m_7918_(d.getStepX(), d.getStepY(), d.getStepZ()); }
    public MutableBlockPos m_122032_() { return new MutableBlockPos(x, y, z); }
    /**
     * It has no setters here, unlike Minecraft's, so it cannot be moved once made.
     */
    public static class MutableBlockPos extends BlockPos { MutableBlockPos(int x, int y, int z) { super(x, y, z); } }
}
