// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents (plain host for the mod; not Mojang's code).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

// Sounds are not played.
public final class SoundEvents {
    /**
     * Each event is an unregistered location record, while Minecraft registers each event under
     * its id.
     */
    public static final SoundEvent f_11677_ = of("item.armor.equip_iron");
    public static final SoundEvent f_11852_ = of("entity.enderman.teleport");
    public static final SoundEvent f_11894_ = of("entity.ender_dragon.growl");
    public static final SoundEvent f_11983_ = of("block.glass.break");
    public static final SoundEvent f_12089_ = of("entity.lightning_bolt.impact");
    public static final SoundEvent f_12275_ = of("entity.player.levelup");
    public static final SoundEvent f_12346_ = of("item.shield.block");
    public static final SoundEvent f_12446_ = of("block.stone.hit");
    public static final SoundEvent f_12513_ = of("item.totem.use");
    public static final SoundEvent f_12577_ = of("entity.vindicator.celebrate");
    public static final SoundEvent f_12634_ = of("block.wood.hit");
    private static SoundEvent of(String path) { return new SoundEvent(new ResourceLocation("minecraft", path)); }
}
