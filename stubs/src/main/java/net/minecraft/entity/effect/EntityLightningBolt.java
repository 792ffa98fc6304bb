// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.effect.EntityLightningBolt): a lightning bolt at a position; it
// lasts a few ticks.
package net.minecraft.entity.effect;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityLightningBolt extends EntityWeatherEffect {
    /** lightningState */
    private int field_70262_b;

    public EntityLightningBolt(World world, double x, double y, double z) {
        super(world);
        this.func_70012_b(x, y, z, 0.0F, 0.0F);
        this.field_70262_b = 2;
    }

    /** onUpdate */
    public void func_70071_h_() {
        super.func_70071_h_();
        --this.field_70262_b;
        if (this.field_70262_b < 0) {
            this.func_70106_y();
        }
    }

    /** entityInit */
    protected void func_70088_a() {
    }

    /** readEntityFromNBT */
    protected void func_70037_a(NBTTagCompound tag) {
    }

    /** writeEntityToNBT */
    protected void func_70014_b(NBTTagCompound tag) {
    }
}
