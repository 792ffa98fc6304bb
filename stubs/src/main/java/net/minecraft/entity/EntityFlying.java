// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.EntityFlying): a mob that flies: it takes no fall damage.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityFlying extends EntityLiving {
    public EntityFlying(World world) {
        super(world);
    }

    /** fall */
    protected void func_70069_a(float distance) {
    }
}
