// Stand-in for Minecraft 1.7.10 (net.minecraft.inventory.InventoryCraftResult): the one-slot result of a crafting grid.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryCraftResult implements IInventory {
    private ItemStack[] field_70467_a = new ItemStack[1];

    /** getSizeInventory */
    public int func_70302_i_() {
        return 1;
    }

    /** getStackInSlot */
    public ItemStack func_70301_a(int slot) {
        return this.field_70467_a[0];
    }

    /** getInventoryName */
    public String func_145825_b() {
        return "Result";
    }

    /** hasCustomInventoryName */
    public boolean func_145818_k_() {
        return false;
    }

    /** decrStackSize: the result is taken whole. */
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack stack = this.field_70467_a[0];
        this.field_70467_a[0] = null;
        return stack;
    }

    /** getStackInSlotOnClosing */
    public ItemStack func_70304_b(int slot) {
        ItemStack stack = this.field_70467_a[0];
        this.field_70467_a[0] = null;
        return stack;
    }

    /** setInventorySlotContents */
    public void func_70299_a(int slot, ItemStack stack) {
        this.field_70467_a[0] = stack;
    }

    /** getInventoryStackLimit */
    public int func_70297_j_() {
        return 64;
    }

    /** markDirty: nothing watches the result slot. */
    public void func_70296_d() {
    }

    /** isUseableByPlayer */
    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    /** openInventory */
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
