// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.projectile.EntityLargeFireball): the ghast's fireball with its
// explosion power.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Unlike Minecraft's, this fireball never explodes on impact, so its power is only stored and
 * saved.
 */
public class EntityLargeFireball extends EntityFireball {
    /** explosionPower */
    public int field_92057_e = 1;

    public EntityLargeFireball(World world, EntityLivingBase shooter, double accelX, double accelY, double accelZ) {
        super(world, shooter, accelX, accelY, accelZ);
    }

    /** writeEntityToNBT */
    protected void func_70014_b(NBTTagCompound tag) {
        super.func_70014_b(tag);
        tag.func_74768_a("ExplosionPower", this.field_92057_e);
    }

    /** readEntityFromNBT */
    protected void func_70037_a(NBTTagCompound tag) {
        super.func_70037_a(tag);
        if (tag.func_74764_b("ExplosionPower")) {
            this.field_92057_e = tag.func_74762_e("ExplosionPower");
        }
    }
}
