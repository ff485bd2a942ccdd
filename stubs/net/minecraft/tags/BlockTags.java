// Stand-in for Minecraft's net.minecraft.tags.BlockTags (plain host for the mod; not Mojang's code).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_13035_ = create("leaves"), f_13106_ = create("logs");
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = create("mineable/pickaxe"), MINEABLE_WITH_AXE = create("mineable/axe"), MINEABLE_WITH_SHOVEL = create("mineable/shovel");
    private static TagKey<Block> create(String name) { return new TagKey<>(Registries.BLOCK, new ResourceLocation("minecraft", name)); }
}
