// Stand-in for Minecraft 1.7.10 (net.minecraft.tileentity.TileEntityChest): a chest's 27 slots, saved in NBT.
package net.minecraft.tileentity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * A single chest only: unlike vanilla there is no updateEntity, so no lid animation and no pairing
 * with an adjacent chest into a double chest.
 */
public class TileEntityChest extends TileEntity implements IInventory {
    private ItemStack[] field_145985_p = new ItemStack[36];

    /** getSizeInventory */
    public int func_70302_i_() {
        return 27;
    }

    /** getStackInSlot */
    public ItemStack func_70301_a(int slot) {
        return this.field_145985_p[slot];
    }

    /** decrStackSize */
    public ItemStack func_70298_a(int slot, int amount) {
        if (this.field_145985_p[slot] == null) {
            return null;
        }
        ItemStack taken;
        if (this.field_145985_p[slot].field_77994_a <= amount) {
            taken = this.field_145985_p[slot];
            this.field_145985_p[slot] = null;
        } else {
            taken = this.field_145985_p[slot].func_77979_a(amount);
            if (this.field_145985_p[slot].field_77994_a == 0) {
                this.field_145985_p[slot] = null;
            }
        }
        this.func_70296_d();
        return taken;
    }

    /** getStackInSlotOnClosing */
    public ItemStack func_70304_b(int slot) {
        ItemStack stack = this.field_145985_p[slot];
        this.field_145985_p[slot] = null;
        return stack;
    }

    /** setInventorySlotContents */
    public void func_70299_a(int slot, ItemStack stack) {
        this.field_145985_p[slot] = stack;
        if (stack != null && stack.field_77994_a > this.func_70297_j_()) {
            stack.field_77994_a = this.func_70297_j_();
        }
        this.func_70296_d();
    }

    /** getInventoryName */
    public String func_145825_b() {
        return "container.chest";
    }

    /** hasCustomInventoryName */
    public boolean func_145818_k_() {
        // Always false here, and the NBT methods ignore the CustomName tag that vanilla reads,
        // writes and returns as the inventory name.
        return false;
    }

    /** readFromNBT */
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        NBTTagList list = tag.func_150295_c("Items", 10);
        this.field_145985_p = new ItemStack[this.func_70302_i_()];
        for (int i = 0; i < list.func_74745_c(); ++i) {
            NBTTagCompound itemTag = list.func_150305_b(i);
            int slot = itemTag.func_74771_c("Slot") & 255;
            if (slot >= 0 && slot < this.field_145985_p.length) {
                this.field_145985_p[slot] = ItemStack.func_77949_a(itemTag);
            }
        }
    }

    /** writeToNBT */
    public void func_145841_b(NBTTagCompound tag) {
        super.func_145841_b(tag);
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < this.field_145985_p.length; ++i) {
            if (this.field_145985_p[i] != null) {
                NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.func_74774_a("Slot", (byte) i);
                this.field_145985_p[i].func_77955_b(itemTag);
                list.func_74742_a(itemTag);
            }
        }
        tag.func_74782_a("Items", list);
    }

    /** getInventoryStackLimit */
    public int func_70297_j_() {
        return 64;
    }

    /** isUseableByPlayer */
    public boolean func_70300_a(EntityPlayer player) {
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this
                && player.func_70092_e((double) this.field_145851_c + 0.5D, (double) this.field_145848_d + 0.5D, (double) this.field_145849_e + 0.5D) <= 64.0D;
    }

    /** openInventory: the lid is drawing, so the players using the chest are not counted. */
    public void func_70295_k_() {
    }

    /** closeInventory */
    public void func_70305_f() {
    }

    /** isItemValidForSlot */
    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }
}
