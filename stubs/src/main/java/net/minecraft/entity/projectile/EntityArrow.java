// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.projectile.EntityArrow): an arrow shot by an entity along its
// facing, with its damage, critical flag and whether it can be picked up.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class EntityArrow extends Entity implements IProjectile {
    /** canBePickedUp: 0 no, 1 yes, 2 creative only */
    public int field_70251_a;
    private double field_70255_ao = 2.0D;

    public EntityArrow(World world, EntityLivingBase shooter, float velocity) {
        // Unlike Minecraft, where this constructor also records the shooter as the arrow's
        // shooting entity, the stub keeps no reference to the shooter.
        super(world);
        if (shooter instanceof EntityPlayer) {
            this.field_70251_a = 1;
        }
        this.func_70105_a(0.5F, 0.5F);
        this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u + (double) shooter.func_70047_e(), shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
        this.field_70165_t -= (double) (MathHelper.func_76134_b(this.field_70177_z / 180.0F * (float) Math.PI) * 0.16F);
        this.field_70163_u -= 0.10000000149011612D;
        this.field_70161_v -= (double) (MathHelper.func_76126_a(this.field_70177_z / 180.0F * (float) Math.PI) * 0.16F);
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.field_70129_M = 0.0F;
        this.field_70159_w = (double) (-MathHelper.func_76126_a(this.field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float) Math.PI));
        this.field_70179_y = (double) (MathHelper.func_76134_b(this.field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float) Math.PI));
        this.field_70181_x = (double) (-MathHelper.func_76126_a(this.field_70125_A / 180.0F * (float) Math.PI));
        this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, velocity * 1.5F, 1.0F);
    }

    /** entityInit: watched value 16 holds the critical flag. */
    protected void func_70088_a() {
        this.field_70180_af.func_75682_a(16, Byte.valueOf((byte) 0));
    }

    /** setThrowableHeading */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        // Unlike Minecraft, only the motion is set: the arrow's yaw and pitch are not turned to
        // the new heading.
        float length = MathHelper.func_76133_a(x * x + y * y + z * z);
        x /= (double) length;
        y /= (double) length;
        z /= (double) length;
        x += this.field_70146_Z.nextGaussian() * 0.007499999832361937D * (double) inaccuracy;
        y += this.field_70146_Z.nextGaussian() * 0.007499999832361937D * (double) inaccuracy;
        z += this.field_70146_Z.nextGaussian() * 0.007499999832361937D * (double) inaccuracy;
        this.field_70159_w = x * (double) velocity;
        this.field_70181_x = y * (double) velocity;
        this.field_70179_y = z * (double) velocity;
    }

    /** setDamage */
    public void func_70239_b(double damage) {
        this.field_70255_ao = damage;
    }

    /** getDamage */
    public double func_70242_d() {
        return this.field_70255_ao;
    }

    /** setKnockbackStrength: the arrow hits nothing on the stand-in host, so the strength is not kept. */
    public void func_70240_a(int knockback) {
    }

    /** setIsCritical */
    public void func_70243_d(boolean critical) {
        byte flags = this.field_70180_af.func_75683_a(16);
        this.field_70180_af.func_75692_b(16, Byte.valueOf((byte) (critical ? flags | 1 : flags & -2)));
    }

    /** writeEntityToNBT */
    protected void func_70014_b(NBTTagCompound tag) {
        // Unlike Minecraft, which also saves the block the arrow is stuck in, its shake and its
        // in-ground flag, only pickup and damage are saved.
        tag.func_74774_a("pickup", (byte) this.field_70251_a);
        tag.func_74780_a("damage", this.field_70255_ao);
    }

    /** readEntityFromNBT */
    protected void func_70037_a(NBTTagCompound tag) {
        this.field_70251_a = tag.func_74771_c("pickup");
        if (tag.func_74764_b("damage")) {
            this.field_70255_ao = tag.func_74769_h("damage");
        }
    }
}
