// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.monster.EntitySpider): the spider; it goes for players in the dark.
package net.minecraft.entity.monster;

import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntitySpider extends EntityMob {
    public EntitySpider(World world) {
        super(world);
        this.func_70105_a(1.4F, 0.9F);
    }

    /** applyEntityAttributes */
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(16.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.800000011920929D);
    }

    /** findPlayerToAttack: in the dark only. */
    protected Entity func_70782_k() {
        float brightness = this.func_70013_c(1.0F);
        return brightness < 0.5F ? this.field_70170_p.func_72856_b(this, 16.0D) : null;
    }
}
