// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.EntityLivingBase): a living entity: health (watched value 6)
// under the max-health attribute, its attribute map, potion effects, taking damage, dying and dropping, and moving by
// its motion each tick.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Keeps health in watched value 6, clamped to the max-health attribute; each tick runs the death
 * timer and movement, and lethal damage calls onDeath to drop items.
 */
public abstract class EntityLivingBase extends Entity {
    private BaseAttributeMap field_110155_d;
    /** activePotionsMap */
    private final Map<Integer, PotionEffect> field_70713_bf = new HashMap<Integer, PotionEffect>();
    /** deathTime */
    public int field_70725_aQ;
    /** attackTime */
    public int field_70724_aR;
    /** renderYawOffset */
    public float field_70761_aq;
    /** recentlyHit */
    protected int field_70718_bc;
    /** isJumping */
    protected boolean field_70703_bu;
    /** moveStrafing, moveForward */
    public float field_70702_br;
    public float field_70701_bs;
    /** entityLivingToAttack (the one that last hurt this) */
    private EntityLivingBase field_70755_b;

    public EntityLivingBase(World world) {
        super(world);
        this.func_110147_ax();
        this.func_70606_j(this.func_110138_aP());
    }

    /** entityInit: watched value 6 is the health. */
    protected void func_70088_a() {
        this.field_70180_af.func_75682_a(6, Float.valueOf(1.0F));
    }

    /** applyEntityAttributes */
    protected void func_110147_ax() {
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111266_c);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
    }

    /** getAttributeMap */
    public BaseAttributeMap func_110140_aT() {
        if (this.field_110155_d == null) {
            this.field_110155_d = new BaseAttributeMap();
        }
        return this.field_110155_d;
    }

    /** getRNG */
    public java.util.Random func_70681_au() {
        return this.field_70146_Z;
    }

    /** getEntityAttribute */
    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return this.func_110140_aT().func_111151_a(attribute);
    }

    /** getHealth */
    public final float func_110143_aJ() {
        return this.field_70180_af.func_111145_d(6);
    }

    /** setHealth: kept between 0 and the max health. */
    public void func_70606_j(float health) {
        this.field_70180_af.func_75692_b(6, Float.valueOf(Math.max(0.0F, Math.min(health, this.func_110138_aP()))));
    }

    /** getMaxHealth */
    public final float func_110138_aP() {
        return (float) this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    /** isChild */
    public boolean func_70631_g_() {
        return false;
    }

    /** getEquipmentInSlot: 0 the held item, 1..4 the armour. */
    public abstract ItemStack func_71124_b(int slot);

    /** onUpdate */
    public void func_70071_h_() {
        super.func_70071_h_();
        if (this.func_110143_aJ() <= 0.0F) {
            this.func_70609_aI();
        }
        if (this.field_70724_aR > 0) {
            --this.field_70724_aR;
        }
        if (this.field_70718_bc > 0) {
            --this.field_70718_bc;
        }
        this.func_70636_d();
    }

    /** onLivingUpdate: moves by the motion, with gravity and friction. */
    public void func_70636_d() {
        if (Math.abs(this.field_70159_w) < 0.005D) {
            this.field_70159_w = 0.0D;
        }
        if (Math.abs(this.field_70181_x) < 0.005D) {
            this.field_70181_x = 0.0D;
        }
        if (Math.abs(this.field_70179_y) < 0.005D) {
            this.field_70179_y = 0.0D;
        }
        if (this.field_70703_bu && this.field_70122_E) {
            this.field_70181_x = 0.41999998688697815D;
        }
        // Ground acceleration 0.1 and ground friction 0.546 are fixed here; the library scales the
        // first by the movement-speed attribute, takes the second from the block underfoot and
        // also handles water, lava and ladders.
        this.func_70060_a(this.field_70702_br, this.field_70701_bs, this.field_70122_E ? 0.1F : 0.02F);
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        this.field_70181_x -= 0.08D;
        this.field_70181_x *= 0.9800000190734863D;
        float friction = this.field_70122_E ? 0.54600006F : 0.91F;
        this.field_70159_w *= (double) friction;
        this.field_70179_y *= (double) friction;
    }

    /** onDeathUpdate: the body stays 20 ticks, then the entity is removed. */
    protected void func_70609_aI() {
        ++this.field_70725_aQ;
        // The library also drops experience orbs at this tick; this stub only removes the entity.
        if (this.field_70725_aQ == 20) {
            this.func_70106_y();
        }
    }

    /** attackEntityFrom: takes the damage off the health; dies at 0. */
    public boolean func_70097_a(DamageSource source, float amount) {
        // Unlike the library, there is no hurt-resistance window after a hit, no armour or potion
        // reduction and no knockback.
        if (this.func_85032_ar() || this.field_70170_p.field_72995_K || this.func_110143_aJ() <= 0.0F) {
            return false;
        }
        if (source.func_76347_k() && this.field_70178_ae) {
            return false;
        }
        Entity attacker = source.func_76346_g();
        if (attacker instanceof EntityLivingBase) {
            this.field_70755_b = (EntityLivingBase) attacker;
        }
        if (attacker instanceof EntityPlayer) {
            this.field_70718_bc = 100;
        }
        this.func_70606_j(this.func_110143_aJ() - amount);
        if (this.func_110143_aJ() <= 0.0F) {
            this.func_70645_a(source);
        }
        return true;
    }

    /** getAITarget: the one that last hurt this. */
    public EntityLivingBase func_70643_av() {
        return this.field_70755_b;
    }

    /** onDeath: drops its items. */
    public void func_70645_a(DamageSource source) {
        if (!this.field_70170_p.field_72995_K) {
            // Looting is always 0 here and no equipment drops; the library takes looting from the
            // attacker's weapon.
            this.func_70628_a(this.field_70718_bc > 0, 0);
        }
    }

    /** dropFewItems */
    protected void func_70628_a(boolean recentlyHit, int looting) {
    }

    /** getExperiencePoints */
    protected int func_70693_a(EntityPlayer player) {
        return 0;
    }

    /** getHurtSound */
    protected String func_70621_aR() {
        return "game.neutral.hurt";
    }

    /** getDeathSound */
    protected String func_70673_aS() {
        return "game.neutral.die";
    }

    /** knockBack */
    public void func_70653_a(Entity attacker, float strength, double x, double z) {
        if (this.field_70146_Z.nextDouble() >= this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e()) {
            float distance = MathHelper.func_76133_a(x * x + z * z);
            float push = 0.4F;
            this.field_70159_w /= 2.0D;
            this.field_70181_x /= 2.0D;
            this.field_70179_y /= 2.0D;
            this.field_70159_w -= x / (double) distance * (double) push;
            this.field_70181_x += (double) push;
            this.field_70179_y -= z / (double) distance * (double) push;
            if (this.field_70181_x > 0.4000000059604645D) {
                this.field_70181_x = 0.4000000059604645D;
            }
        }
    }

    /** attackEntityAsMob */
    public boolean func_70652_k(Entity target) {
        return false;
    }

    /** collideWithEntity */
    protected void func_82167_n(Entity entity) {
        entity.func_70108_f(this);
    }

    /** addPotionEffect */
    public void func_70690_d(PotionEffect effect) {
        PotionEffect old = this.field_70713_bf.get(effect.func_76456_a());
        // A stronger or longer effect replaces the old one whole here, where the library merges
        // the two and fires its effect hooks.
        if (old == null || effect.func_76458_c() > old.func_76458_c() || effect.func_76459_b() > old.func_76459_b()) {
            this.field_70713_bf.put(effect.func_76456_a(), effect);
        }
    }



    /** canEntityBeSeen: no block between the eyes of the two. */
    public boolean func_70685_l(Entity entity) {
        return this.field_70170_p.func_147447_a(Vec3.func_72443_a(this.field_70165_t, this.field_70163_u + (double) this.func_70047_e(), this.field_70161_v),
                Vec3.func_72443_a(entity.field_70165_t, entity.field_70163_u + (double) entity.func_70047_e(), entity.field_70161_v), false, true, false) == null;
    }

    /** getLook: the unit vector the entity faces. */
    public Vec3 func_70676_i(float partialTicks) {
        // partialTicks is ignored: the library interpolates from last tick's rotation when it is
        // below 1.
        float cosYaw = MathHelper.func_76134_b(-this.field_70177_z * 0.017453292F - (float) Math.PI);
        float sinYaw = MathHelper.func_76126_a(-this.field_70177_z * 0.017453292F - (float) Math.PI);
        float cosPitch = -MathHelper.func_76134_b(-this.field_70125_A * 0.017453292F);
        float sinPitch = MathHelper.func_76126_a(-this.field_70125_A * 0.017453292F);
        return Vec3.func_72443_a((double) (sinYaw * cosPitch), (double) sinPitch, (double) (cosYaw * cosPitch));
    }

    /** getPosition: the position between last tick's and this tick's. */
    public Vec3 func_70666_h(float partialTicks) {
        if (partialTicks == 1.0F) {
            return Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        }
        double x = this.field_70169_q + (this.field_70165_t - this.field_70169_q) * (double) partialTicks;
        double y = this.field_70167_r + (this.field_70163_u - this.field_70167_r) * (double) partialTicks;
        double z = this.field_70166_s + (this.field_70161_v - this.field_70166_s) * (double) partialTicks;
        return Vec3.func_72443_a(x, y, z);
    }

    /** getEyeHeight */
    public float func_70047_e() {
        return this.field_70131_O * 0.85F;
    }

    /** canBeCollidedWith */
    public boolean func_70067_L() {
        return !this.field_70128_L;
    }

    /** isEntityAlive */
    public boolean func_70089_S() {
        return !this.field_70128_L && this.func_110143_aJ() > 0.0F;
    }

    /** writeEntityToNBT */
    public void func_70014_b(NBTTagCompound tag) {
        // Only three keys are saved, where the library also stores effects and attributes.
        tag.func_74776_a("HealF", this.func_110143_aJ());
        tag.func_74777_a("DeathTime", (short) this.field_70725_aQ);
        tag.func_74777_a("AttackTime", (short) this.field_70724_aR);
    }

    /** readEntityFromNBT */
    public void func_70037_a(NBTTagCompound tag) {
        if (tag.func_74764_b("HealF")) {
            this.func_70606_j(tag.func_74760_g("HealF"));
        }
        this.field_70725_aQ = tag.func_74765_d("DeathTime");
        this.field_70724_aR = tag.func_74765_d("AttackTime");
    }
}
