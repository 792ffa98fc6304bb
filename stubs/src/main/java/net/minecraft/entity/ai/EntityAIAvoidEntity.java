// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.ai.EntityAIAvoidEntity): the creature runs from the nearest
// entity of a class within a distance (faster when it is near).
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;

public class EntityAIAvoidEntity extends EntityAIBase {
    private final EntityCreature field_75380_a;
    private final Class field_75381_h;
    private final float field_75376_d;
    private final double field_75378_b;
    private final double field_75379_c;
    private Entity field_75377_f;

    /**
     * The creature moves straight away by setting its motion; the library instead picks a random
     * spot farther from the threat and paths there, and does not start when it finds none.
     */
    public EntityAIAvoidEntity(EntityCreature entity, Class avoidClass, float distance, double farSpeed, double nearSpeed) {
        this.field_75380_a = entity;
        this.field_75381_h = avoidClass;
        this.field_75376_d = distance;
        this.field_75378_b = farSpeed;
        this.field_75379_c = nearSpeed;
    }

    /** shouldExecute */
    public boolean func_75250_a() {
        Entity closest = null;
        double best = (double) (this.field_75376_d * this.field_75376_d);
        for (Object o : this.field_75380_a.field_70170_p.func_72872_a(this.field_75381_h, this.field_75380_a.field_70121_D.func_72314_b(this.field_75376_d, 3.0D, this.field_75376_d))) {
            Entity entity = (Entity) o;
            double d = this.field_75380_a.func_70068_e(entity);
            if (entity != this.field_75380_a && d <= best) {
                best = d;
                closest = entity;
            }
        }
        this.field_75377_f = closest;
        return closest != null;
    }

    /** updateTask: moves away, at the near speed within 7 blocks. */
    public void func_75246_d() {
        double dx = this.field_75380_a.field_70165_t - this.field_75377_f.field_70165_t;
        double dz = this.field_75380_a.field_70161_v - this.field_75377_f.field_70161_v;
        double d = Math.sqrt(dx * dx + dz * dz);
        double speed = this.field_75380_a.func_70068_e(this.field_75377_f) < 49.0D ? this.field_75379_c : this.field_75378_b;
        if (d > 0.0D) {
            this.field_75380_a.field_70159_w = dx / d * speed;
            this.field_75380_a.field_70179_y = dz / d * speed;
        }
    }
}
