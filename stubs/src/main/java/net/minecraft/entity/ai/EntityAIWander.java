// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.ai.EntityAIWander): now and then the creature walks towards a
// random spot near it.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIWander extends EntityAIBase {
    private final EntityCreature field_75457_a;
    private final double field_75454_e;
    private double field_75455_b;
    private double field_75453_d;
    private int field_75456_c;

    public EntityAIWander(EntityCreature entity, double speed) {
        this.field_75457_a = entity;
        this.field_75454_e = speed;
    }

    /** shouldExecute: one time in 120, picks a spot up to 10 blocks away. */
    public boolean func_75250_a() {
        if (this.field_75457_a.func_70681_au().nextInt(120) != 0) {
            return false;
        }
        this.field_75455_b = this.field_75457_a.field_70165_t + (double) (this.field_75457_a.func_70681_au().nextInt(21) - 10);
        this.field_75453_d = this.field_75457_a.field_70161_v + (double) (this.field_75457_a.func_70681_au().nextInt(21) - 10);
        this.field_75456_c = 100;
        return true;
    }

    /** continueExecuting: until near the spot or out of time. */
    public boolean func_75253_b() {
        double dx = this.field_75455_b - this.field_75457_a.field_70165_t;
        double dz = this.field_75453_d - this.field_75457_a.field_70161_v;
        return this.field_75456_c > 0 && dx * dx + dz * dz > 1.0D;
    }

    /** updateTask: steps towards the spot at its speed. */
    public void func_75246_d() {
        --this.field_75456_c;
        double dx = this.field_75455_b - this.field_75457_a.field_70165_t;
        double dz = this.field_75453_d - this.field_75457_a.field_70161_v;
        double d = Math.sqrt(dx * dx + dz * dz);
        if (d > 0.0D) {
            this.field_75457_a.field_70159_w = dx / d * this.field_75454_e;
            this.field_75457_a.field_70179_y = dz / d * this.field_75454_e;
        }
    }
}
