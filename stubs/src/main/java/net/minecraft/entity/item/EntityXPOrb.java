// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.item.EntityXPOrb): an experience orb of a value.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityXPOrb extends Entity {
    /** xpValue */
    private int field_70530_e;

    public EntityXPOrb(World world, double x, double y, double z, int value) {
        super(world);
        this.func_70105_a(0.5F, 0.5F);
        this.field_70129_M = this.field_70131_O / 2.0F;
        this.func_70107_b(x, y, z);
        this.field_70530_e = value;
    }

    /** entityInit */
    protected void func_70088_a() {
    }


    /** getXPSplit: the largest orb size not above the value. */
    public static int func_70527_a(int value) {
        return value >= 2477 ? 2477 : value >= 1237 ? 1237 : value >= 617 ? 617 : value >= 307 ? 307 : value >= 149 ? 149
                : value >= 73 ? 73 : value >= 37 ? 37 : value >= 17 ? 17 : value >= 7 ? 7 : value >= 3 ? 3 : 1;
    }

    /** writeEntityToNBT */
    protected void func_70014_b(NBTTagCompound tag) {
        // Only the value is saved here; the 1.7.10 orb also stores its Health and Age.
        tag.func_74777_a("Value", (short) this.field_70530_e);
    }

    /** readEntityFromNBT */
    protected void func_70037_a(NBTTagCompound tag) {
        this.field_70530_e = tag.func_74765_d("Value");
    }
}
