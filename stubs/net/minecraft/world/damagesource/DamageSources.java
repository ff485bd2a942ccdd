// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources (plain host for the mod; not Mojang's code).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public static final DamageType GENERIC = new DamageType("generic", 0.0F), MAGIC = new DamageType("magic", 0.0F),
        FREEZE = new DamageType("freeze", 0.0F), MOB_ATTACK = new DamageType("mob"), PLAYER_ATTACK = new DamageType("player"),
        LIGHTNING_BOLT = new DamageType("lightningBolt"), FALL = new DamageType("fall", 0.0F), IN_FIRE = new DamageType("inFire");
    private final DamageSource generic = new DamageSource(GENERIC), magic = new DamageSource(MAGIC), freeze = new DamageSource(FREEZE),
        lightning = new DamageSource(LIGHTNING_BOLT), fall = new DamageSource(FALL), inFire = new DamageSource(IN_FIRE);

    public DamageSource source(DamageType type) { return new DamageSource(type); }
    public DamageSource source(DamageType type, Entity entity) { return new DamageSource(type, entity); }
    public DamageSource generic() { return generic; }
    public DamageSource m_269425_() { return magic; }
    public DamageSource m_269109_() { return freeze; }
    public DamageSource lightningBolt() { return lightning; }
    public DamageSource fall() { return fall; }
    public DamageSource inFire() { return inFire; }
    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(MOB_ATTACK, mob); }
    public DamageSource playerAttack(Player player) { return new DamageSource(PLAYER_ATTACK, player); }
}
