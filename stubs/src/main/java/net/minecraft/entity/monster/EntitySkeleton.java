// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.monster.EntitySkeleton): the skeleton; watched value 13 is its
// type (0 normal, 1 wither).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.world.World;

public class EntitySkeleton extends EntityMob implements IRangedAttackMob {
    public EntitySkeleton(World world) {
        super(world);
    }

    /** entityInit */
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(13, Byte.valueOf((byte) 0));
    }

    /** getSkeletonType */
    public int func_82202_m() {
        return this.field_70180_af.func_75683_a(13);
    }

    /** attackEntityWithRangedAttack: shoots an arrow at the target. */
    public void func_82196_d(EntityLivingBase target, float distanceFactor) {
        net.minecraft.entity.projectile.EntityArrow arrow = new net.minecraft.entity.projectile.EntityArrow(this.field_70170_p, this, 1.6F);
        arrow.func_70239_b((double) (distanceFactor * 2.0F) + this.field_70146_Z.nextGaussian() * 0.25D + 0.0D);
        this.field_70170_p.func_72838_d(arrow);
    }
}
