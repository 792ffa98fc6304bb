// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.ai.EntityAILookIdle): now and then the mob looks around.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAILookIdle extends EntityAIBase {
    private final EntityLiving field_75258_a;
    private int field_75257_d;

    public EntityAILookIdle(EntityLiving entity) {
        this.field_75258_a = entity;
    }

    /** shouldExecute */
    public boolean func_75250_a() {
        return this.field_75258_a.func_70681_au().nextFloat() < 0.02F;
    }

    /** continueExecuting */
    public boolean func_75253_b() {
        return this.field_75257_d >= 0;
    }

    /** startExecuting: turns to a random yaw for a while. */
    public void func_75249_e() {
        this.field_75257_d = 20 + this.field_75258_a.func_70681_au().nextInt(20);
        this.field_75258_a.field_70177_z = this.field_75258_a.func_70681_au().nextFloat() * 360.0F;
    }

    /** updateTask */
    public void func_75246_d() {
        --this.field_75257_d;
    }
}
