// Stand-in for Minecraft's net.minecraft.world.level.LevelAccessor (plain host for the mod; not Mojang's code).
package net.minecraft.world.level;

import org.jetbrains.annotations.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;

public interface LevelAccessor extends BlockGetter {
    void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);
    void m_46796_(int type, BlockPos pos, int data);
    RandomSource getRandom();
    boolean m_5776_();
}
