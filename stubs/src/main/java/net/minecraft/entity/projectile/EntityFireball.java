// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.projectile.EntityFireball): a fireball shot by an entity, made
// where the shooter is (its acceleration towards the aim is not kept: the stand-in fireball does not fly on).
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityFireball extends Entity {
    public EntityFireball(World world, EntityLivingBase shooter, double accelX, double accelY, double accelZ) {
        super(world);
        this.func_70105_a(1.0F, 1.0F);
        this.func_70012_b(shooter.field_70165_t, shooter.field_70163_u, shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.field_70129_M = 0.0F;
        this.field_70159_w = this.field_70181_x = this.field_70179_y = 0.0D;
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
