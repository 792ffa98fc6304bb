// Stand-in for Minecraft 1.7.10 (net.minecraft.util.DamageSource): a kind of damage with its flags and, for the
// entity kinds, who dealt it.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.Explosion;

public class DamageSource {
    /** inFire */
    public static DamageSource field_76372_a = new DamageSource("inFire").func_76361_j();
    /** onFire */
    public static DamageSource field_76370_b = new DamageSource("onFire").func_76348_h().func_76361_j();
    /** drown */
    public static DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
    /** generic */
    public static DamageSource field_76377_j = new DamageSource("generic").func_76348_h();
    private boolean field_76374_a;
    private boolean field_76385_b;
    private boolean field_76381_t;
    /** damageType */
    public String field_76373_n;

    protected DamageSource(String type) {
        this.field_76373_n = type;
    }

    /** causeMobDamage */
    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return new EntityDamageSource("mob", mob);
    }

    /** causeThrownDamage */
    public static DamageSource func_76356_a(Entity thrown, Entity thrower) {
        return new EntityDamageSourceIndirect("thrown", thrown, thrower).func_76349_b();
    }

    /** setExplosionSource */
    public static DamageSource func_94539_a(Explosion explosion) {
        return explosion != null && explosion.field_77283_e != null
                ? new EntityDamageSource("explosion.player", explosion.field_77283_e)
                : new DamageSource("explosion");
    }


    /** setProjectile: nothing asks whether damage came from a projectile, so the flag is not kept. */
    public DamageSource func_76349_b() {
        return this;
    }


    /** isUnblockable */
    public boolean func_76363_c() {
        return this.field_76374_a;
    }

    /** canHarmInCreative */
    public boolean func_76357_e() {
        return this.field_76381_t;
    }

    /** getEntity: the one responsible for the damage. */
    public Entity func_76346_g() {
        return null;
    }

    /** setDamageBypassesArmor */
    protected DamageSource func_76348_h() {
        this.field_76374_a = true;
        return this;
    }

    /** setFireDamage */
    protected DamageSource func_76361_j() {
        this.field_76385_b = true;
        return this;
    }


    /** isFireDamage */
    public boolean func_76347_k() {
        return this.field_76385_b;
    }

    /** getDamageType */
    public String func_76355_l() {
        return this.field_76373_n;
    }
}
