// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.ai.EntityAISwimming): keeps the mob afloat in water.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAISwimming extends EntityAIBase {
    private final EntityLiving field_75373_a;

    public EntityAISwimming(EntityLiving entity) {
        this.field_75373_a = entity;
    }

    /** shouldExecute */
    public boolean func_75250_a() {
        return this.field_75373_a.func_70090_H();
    }

    /** updateTask: swims up now and then. */
    public void func_75246_d() {
        if (this.field_75373_a.func_70681_au().nextFloat() < 0.8F) {
            this.field_75373_a.field_70181_x += 0.03999999910593033D;
        }
    }
}
