// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.projectile.EntityThrowable): something thrown by an entity (or
// placed at a position) that flies under gravity and hits blocks or entities.
package net.minecraft.entity.projectile;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class EntityThrowable extends Entity implements IProjectile {
    private EntityLivingBase field_70192_c;

    public EntityThrowable(World world) {
        super(world);
        this.func_70105_a(0.25F, 0.25F);
    }

    public EntityThrowable(World world, EntityLivingBase thrower) {
        super(world);
        this.field_70192_c = thrower;
        this.func_70105_a(0.25F, 0.25F);
        this.func_70012_b(thrower.field_70165_t, thrower.field_70163_u + (double) thrower.func_70047_e(), thrower.field_70161_v, thrower.field_70177_z, thrower.field_70125_A);
        this.field_70165_t -= (double) (MathHelper.func_76134_b(this.field_70177_z / 180.0F * (float) Math.PI) * 0.16F);
        this.field_70163_u -= 0.10000000149011612D;
        this.field_70161_v -= (double) (MathHelper.func_76126_a(this.field_70177_z / 180.0F * (float) Math.PI) * 0.16F);
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.field_70129_M = 0.0F;
        float throwSpeed = 0.4F;
        this.field_70159_w = (double) (-MathHelper.func_76126_a(this.field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float) Math.PI) * throwSpeed);
        this.field_70179_y = (double) (MathHelper.func_76134_b(this.field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(this.field_70125_A / 180.0F * (float) Math.PI) * throwSpeed);
        this.field_70181_x = (double) (-MathHelper.func_76126_a(this.field_70125_A / 180.0F * (float) Math.PI) * throwSpeed);
        this.func_70186_c(this.field_70159_w, this.field_70181_x, this.field_70179_y, 1.5F, 1.0F);
    }

    public EntityThrowable(World world, double x, double y, double z) {
        super(world);
        this.func_70105_a(0.25F, 0.25F);
        this.func_70107_b(x, y, z);
        this.field_70129_M = 0.0F;
    }

    /** entityInit */
    protected void func_70088_a() {
    }

    /** setThrowableHeading */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        // Unlike Minecraft, only the motion is set: yaw and pitch are not turned to the heading,
        // and the time stuck in the ground is not reset.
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

    /** onUpdate: flies one tick; a block or entity in the way is hit. */
    public void func_70071_h_() {
        // Unlike Minecraft, the stub keeps no in-ground state, shake or time in air, so it traces
        // and moves on every tick, and it handles no water bubbles or portal hits.
        super.func_70071_h_();
        Vec3 from = Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        Vec3 to = Vec3.func_72443_a(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
        MovingObjectPosition hit = this.field_70170_p.func_147447_a(from, to, false, true, false);
        if (hit != null) {
            to = Vec3.func_72443_a(hit.field_72307_f.field_72450_a, hit.field_72307_f.field_72448_b, hit.field_72307_f.field_72449_c);
        }
        if (!this.field_70170_p.field_72995_K) {
            Entity nearest = null;
            double best = 0.0D;
            List list = this.field_70170_p.func_72839_b(this, this.field_70121_D.func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_72314_b(1.0D, 1.0D, 1.0D));
            for (Object o : list) {
                Entity entity = (Entity) o;
                // The thrower is skipped for the first 5 ticks of the entity's life; Minecraft
                // counts those ticks from the time in air instead.
                if (entity.func_70067_L() && (entity != this.field_70192_c || this.field_70173_aa >= 5)) {
                    AxisAlignedBB box = entity.field_70121_D.func_72314_b(0.3D, 0.3D, 0.3D);
                    MovingObjectPosition entityHit = box.func_72327_a(from, to);
                    if (entityHit != null) {
                        double d = from.func_72438_d(entityHit.field_72307_f);
                        if (nearest == null || d < best) {
                            nearest = entity;
                            best = d;
                        }
                    }
                }
            }
            if (nearest != null) {
                hit = new MovingObjectPosition(nearest);
            }
        }
        if (hit != null) {
            this.func_70184_a(hit);
        }
        this.field_70165_t += this.field_70159_w;
        this.field_70163_u += this.field_70181_x;
        this.field_70161_v += this.field_70179_y;
        float drag = this.func_70090_H() ? 0.8F : 0.99F;
        this.field_70159_w *= (double) drag;
        this.field_70181_x *= (double) drag;
        this.field_70179_y *= (double) drag;
        this.field_70181_x -= (double) this.func_70185_h();
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    /** getGravityVelocity */
    protected float func_70185_h() {
        return 0.03F;
    }

    /** onImpact */
    protected abstract void func_70184_a(MovingObjectPosition hit);

    /** getThrower */
    public EntityLivingBase func_85052_h() {
        return this.field_70192_c;
    }

    /** writeEntityToNBT */
    public void func_70014_b(NBTTagCompound tag) {
    }

    /** readEntityFromNBT */
    public void func_70037_a(NBTTagCompound tag) {
    }
}
