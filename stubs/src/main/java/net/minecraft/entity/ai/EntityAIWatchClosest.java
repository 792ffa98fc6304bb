// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.ai.EntityAIWatchClosest): the mob faces the closest entity of a
// class within a distance.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class EntityAIWatchClosest extends EntityAIBase {
    private final EntityLiving field_75332_b;
    private final Class field_75329_f;
    private final float field_75333_c;
    private Entity field_75334_a;

    public EntityAIWatchClosest(EntityLiving entity, Class watchClass, float distance) {
        this.field_75332_b = entity;
        this.field_75329_f = watchClass;
        this.field_75333_c = distance;
    }

    /** shouldExecute */
    public boolean func_75250_a() {
        Entity closest = null;
        double best = (double) (this.field_75333_c * this.field_75333_c);
        for (Object o : this.field_75332_b.field_70170_p.func_72872_a(this.field_75329_f, this.field_75332_b.field_70121_D.func_72314_b(this.field_75333_c, 3.0D, this.field_75333_c))) {
            Entity entity = (Entity) o;
            double d = this.field_75332_b.func_70068_e(entity);
            if (entity != this.field_75332_b && d <= best) {
                best = d;
                closest = entity;
            }
        }
        this.field_75334_a = closest;
        return closest != null;
    }

    /** updateTask: turns towards the entity watched. */
    public void func_75246_d() {
        double dx = this.field_75334_a.field_70165_t - this.field_75332_b.field_70165_t;
        double dz = this.field_75334_a.field_70161_v - this.field_75332_b.field_70161_v;
        this.field_75332_b.field_70177_z = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
    }
}
