// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.EntityAgeable): a creature with an age (watched value 12;
// below 0 it is a child).
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityAgeable extends EntityCreature {
    public EntityAgeable(World world) {
        super(world);
    }

    /** entityInit */
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(12, Integer.valueOf(0));
    }

    /** isChild */
    public boolean func_70631_g_() {
        return this.field_70180_af.func_75679_c(12) < 0;
    }
}
