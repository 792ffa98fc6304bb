// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.ai.EntityAINearestAttackableTarget): targets the nearest
// suitable entity of a class within the follow range (now and then, by the chance given).
package net.minecraft.entity.ai;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;

public class EntityAINearestAttackableTarget extends EntityAITarget {
    private final Class field_75307_b;
    private final int field_75308_c;
    private EntityLivingBase field_75309_a;

    public EntityAINearestAttackableTarget(EntityCreature owner, Class targetClass, int chance, boolean checkSight) {
        super(owner, checkSight);
        this.field_75307_b = targetClass;
        this.field_75308_c = chance;
    }

    /** shouldExecute */
    public boolean func_75250_a() {
        if (this.field_75308_c > 0 && this.field_75299_d.func_70681_au().nextInt(this.field_75308_c) != 0) {
            return false;
        }
        double range = this.func_111175_f();
        List list = this.field_75299_d.field_70170_p.func_72872_a(this.field_75307_b, this.field_75299_d.field_70121_D.func_72314_b(range, 4.0D, range));
        EntityLivingBase nearest = null;
        double best = Double.MAX_VALUE;
        for (Object o : list) {
            if (o instanceof EntityLivingBase && this.func_75296_a((EntityLivingBase) o)) {
                double d = this.field_75299_d.func_70068_e((Entity) o);
                if (d < best) {
                    best = d;
                    nearest = (EntityLivingBase) o;
                }
            }
        }
        this.field_75309_a = nearest;
        return nearest != null;
    }

    /** startExecuting */
    public void func_75249_e() {
        this.field_75299_d.func_70624_b(this.field_75309_a);
    }
}
