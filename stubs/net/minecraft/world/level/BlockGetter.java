// Stand-in for Minecraft's net.minecraft.world.level.BlockGetter (plain host for the mod; not Mojang's code).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockGetter { BlockState m_8055_(BlockPos pos); }
