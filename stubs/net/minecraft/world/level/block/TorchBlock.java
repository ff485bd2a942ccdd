// Stand-in for Minecraft's net.minecraft.world.level.block.TorchBlock (plain host for the mod; not Mojang's code).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class TorchBlock extends Block {
    public TorchBlock(BlockBehaviour.Properties properties) { super(properties); }
}
