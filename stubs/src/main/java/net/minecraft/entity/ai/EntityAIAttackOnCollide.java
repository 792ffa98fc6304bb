// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.ai.EntityAIAttackOnCollide): the creature runs at its attack
// target and hits it when within reach.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

public class EntityAIAttackOnCollide extends EntityAIBase {
    private final EntityCreature field_75441_b;
    private final double field_75440_e;
    private int field_75439_d;

    /**
     * longMemory is ignored, and updateTask sets the motion straight at the target where the
     * library walks a path with the navigator.
     */
    public EntityAIAttackOnCollide(EntityCreature attacker, double speed, boolean longMemory) {
        this.field_75441_b = attacker;
        this.field_75440_e = speed;
    }

    /** shouldExecute */
    public boolean func_75250_a() {
        EntityLivingBase target = this.field_75441_b.func_70638_az();
        return target != null && target.func_70089_S();
    }

    /** updateTask */
    public void func_75246_d() {
        EntityLivingBase target = this.field_75441_b.func_70638_az();
        double dx = target.field_70165_t - this.field_75441_b.field_70165_t;
        double dz = target.field_70161_v - this.field_75441_b.field_70161_v;
        double d = Math.sqrt(dx * dx + dz * dz);
        if (d > 0.0D) {
            this.field_75441_b.field_70159_w = dx / d * this.field_75440_e;
            this.field_75441_b.field_70179_y = dz / d * this.field_75440_e;
        }
        this.field_75439_d = Math.max(this.field_75439_d - 1, 0);
        double reach = (double) (this.field_75441_b.field_70130_N * 2.0F * this.field_75441_b.field_70130_N * 2.0F + target.field_70130_N);
        if (this.field_75439_d <= 0 && this.field_75441_b.func_70092_e(target.field_70165_t, target.field_70121_D.field_72338_b, target.field_70161_v) <= reach) {
            this.field_75439_d = 20;
            this.field_75441_b.func_70652_k(target);
        }
    }
}
