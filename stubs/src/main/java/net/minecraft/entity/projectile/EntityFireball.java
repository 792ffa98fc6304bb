// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.projectile.EntityFireball): a fireball shot by an entity with an
// acceleration towards where it was aimed.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public abstract class EntityFireball extends Entity {
    /** shootingEntity */
    public EntityLivingBase field_70235_a;
    /** accelerationX, accelerationY, accelerationZ */
    public double field_70232_b;
    public double field_70233_c;
    public double field_70230_d;

    public EntityFireball(World world, EntityLivingBase shooter, double accelX, double accelY, double accelZ) {
        super(world);
        this.field_70235_a = shooter;
        this.func_70105_a(1.0F, 1.0F);
        this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u, shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.field_70129_M = 0.0F;
        this.field_70159_w = this.field_70181_x = this.field_70179_y = 0.0D;
        accelX += this.field_70146_Z.nextGaussian() * 0.4D;
        accelY += this.field_70146_Z.nextGaussian() * 0.4D;
        accelZ += this.field_70146_Z.nextGaussian() * 0.4D;
        double length = (double) MathHelper.func_76133_a(accelX * accelX + accelY * accelY + accelZ * accelZ);
        this.field_70232_b = accelX / length * 0.1D;
        this.field_70233_c = accelY / length * 0.1D;
        this.field_70230_d = accelZ / length * 0.1D;
    }

    /** entityInit */
    protected void func_70088_a() {
    }

    /** writeEntityToNBT */
    protected void func_70014_b(NBTTagCompound tag) {
    }

    /** readEntityFromNBT */
    protected void func_70037_a(NBTTagCompound tag) {
    }
}
