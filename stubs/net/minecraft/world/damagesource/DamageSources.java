// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources (plain host for the mod; not Mojang's code).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final DamageSource magic = of("magic", null), freeze = of("freeze", null), lightning = of("lightningBolt", null);
    /**
     * Types hold only a message id, unlike Minecraft's registered damage types.
     */
    private static DamageSource of(String id, LivingEntity by) { return new DamageSource(new DamageType(id), by); }
    public DamageSource m_269425_() { return magic; }
    public DamageSource m_269109_() { return freeze; }
    public DamageSource lightningBolt() { return lightning; }
    public DamageSource mobAttack(LivingEntity mob) { return of("mob", mob); }
    public DamageSource playerAttack(Player player) { return of("player", player); }
}
