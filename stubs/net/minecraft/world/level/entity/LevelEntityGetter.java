// Stand-in for Minecraft's net.minecraft.world.level.entity.LevelEntityGetter (plain host for the mod; not Mojang's code).
package net.minecraft.world.level.entity;

import java.util.UUID;
import org.jetbrains.annotations.Nullable;

public interface LevelEntityGetter<T> {
    @Nullable T get(int id);
    @Nullable T get(UUID uuid);
    Iterable<T> m_142273_();
}
