// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.IRangedAttackMob): a mob that attacks from range.
package net.minecraft.entity;

public interface IRangedAttackMob {
    /** attackEntityWithRangedAttack */
    void func_82196_d(EntityLivingBase target, float distanceFactor);
}
