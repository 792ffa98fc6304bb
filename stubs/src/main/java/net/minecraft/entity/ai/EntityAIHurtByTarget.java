// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.ai.EntityAIHurtByTarget): targets the one that hurt the mob.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIHurtByTarget extends EntityAITarget {
    /** Calling for help is not kept: nothing reads it. */
    public EntityAIHurtByTarget(EntityCreature owner, boolean callHelp) {
        super(owner, false);
    }

    /** shouldExecute */
    public boolean func_75250_a() {
        return this.func_75296_a(this.field_75299_d.func_70643_av());
    }

    /** startExecuting */
    public void func_75249_e() {
        this.field_75299_d.func_70624_b(this.field_75299_d.func_70643_av());
    }
}
