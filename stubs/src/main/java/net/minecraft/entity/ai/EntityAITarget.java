// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.ai.EntityAITarget): a task that picks the mob's attack target.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;

public abstract class EntityAITarget extends EntityAIBase {
    /** taskOwner */
    protected EntityCreature field_75299_d;
    /** shouldCheckSight */
    protected boolean field_75297_f;

    public EntityAITarget(EntityCreature owner, boolean checkSight) {
        this.field_75299_d = owner;
        this.field_75297_f = checkSight;
    }

    /** getTargetDistance */
    protected double func_111175_f() {
        return this.field_75299_d.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111126_e();
    }

    /** isSuitableTarget */
    protected boolean func_75296_a(EntityLivingBase target) {
        if (target == null || target == this.field_75299_d || !target.func_70089_S()) {
            return false;
        }
        if (target instanceof EntityPlayer && ((EntityPlayer) target).field_71075_bZ.field_75102_a) {
            return false;
        }
        return !this.field_75297_f || this.field_75299_d.func_70685_l(target);
    }

    /** continueExecuting */
    public boolean func_75253_b() {
        EntityLivingBase target = this.field_75299_d.func_70638_az();
        return target != null && target.func_70089_S() && this.field_75299_d.func_70068_e(target) <= this.func_111175_f() * this.func_111175_f();
    }

    /** resetTask */
    public void func_75251_c() {
        this.field_75299_d.func_70624_b(null);
    }
}
