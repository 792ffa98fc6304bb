// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.ai.EntityAICreeperSwell): the creeper starts to swell when its
// target comes within 3 blocks, swells on while the target is within 7 blocks and in sight, and stops otherwise.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityCreeper;

public class EntityAICreeperSwell extends EntityAIBase {
    private final EntityCreeper field_75269_a;

    public EntityAICreeperSwell(EntityCreeper creeper) {
        this.field_75269_a = creeper;
    }

    /** shouldExecute */
    public boolean func_75250_a() {
        EntityLivingBase target = this.field_75269_a.func_70638_az();
        return this.field_75269_a.func_70832_p() > 0 || target != null && this.field_75269_a.func_70068_e(target) < 9.0D;
    }

    /** resetTask */
    public void func_75251_c() {
        this.field_75269_a.func_70829_a(-1);
    }

    /** updateTask */
    public void func_75246_d() {
        EntityLivingBase target = this.field_75269_a.func_70638_az();
        if (target == null || this.field_75269_a.func_70068_e(target) > 49.0D || !this.field_75269_a.func_70685_l(target)) {
            this.field_75269_a.func_70829_a(-1);
        } else {
            this.field_75269_a.func_70829_a(1);
        }
    }
}
