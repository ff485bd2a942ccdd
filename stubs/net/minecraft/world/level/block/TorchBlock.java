// Stand-in for Minecraft's net.minecraft.world.level.block.TorchBlock (plain host for the mod; not Mojang's code).
package net.minecraft.world.level.block;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class TorchBlock extends Block {
    protected final ParticleOptions flameParticle;
    public TorchBlock(BlockBehaviour.Properties properties, ParticleOptions flame) { super(properties); this.flameParticle = flame; }
    public TorchBlock(BlockBehaviour.Properties properties) { this(properties, null); }
}
