// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.item.EntityItem): an item stack lying in the world (watched
// value 10), with the delay before it can be picked up.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    /** age */
    public int field_70292_b;
    /** delayBeforeCanPickup */
    public int field_145804_b;

    public EntityItem(World world, double x, double y, double z) {
        super(world);
        this.func_70105_a(0.25F, 0.25F);
        this.field_70129_M = this.field_70131_O / 2.0F;
        this.func_70107_b(x, y, z);
        this.field_70177_z = (float) (Math.random() * 360.0D);
        this.field_70159_w = (double) ((float) (Math.random() * 0.20000000298023224D - 0.10000000149011612D));
        this.field_70181_x = 0.20000000298023224D;
        this.field_70179_y = (double) ((float) (Math.random() * 0.20000000298023224D - 0.10000000149011612D));
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        this.func_92058_a(stack);
    }

    /** entityInit: watched value 10 is the stack. */
    protected void func_70088_a() {
        this.field_70180_af.func_75682_a(10, null);
    }

    /** getEntityItem */
    public ItemStack func_92059_d() {
        // Gives null when no stack is set, unlike the 1.7.10 getter, which returns a stone stack
        // instead of null.
        return this.field_70180_af.func_75684_d(10);
    }

    /** setEntityItemStack */
    public void func_92058_a(ItemStack stack) {
        this.field_70180_af.func_75692_b(10, stack);
    }

    /** writeEntityToNBT */
    protected void func_70014_b(NBTTagCompound tag) {
        tag.func_74777_a("Age", (short) this.field_70292_b);
        if (this.func_92059_d() != null) {
            tag.func_74782_a("Item", this.func_92059_d().func_77955_b(new NBTTagCompound()));
        }
    }

    /** readEntityFromNBT */
    protected void func_70037_a(NBTTagCompound tag) {
        this.field_70292_b = tag.func_74765_d("Age");
        this.func_92058_a(ItemStack.func_77949_a(tag.func_74775_l("Item")));
        if (this.func_92059_d() == null) {
            this.func_70106_y();
        }
    }
}
