// Stand-in for Minecraft 1.7.10 (net.minecraft.inventory.InventoryLargeChest): two chest inventories seen as one, the
// upper one first.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryLargeChest implements IInventory {
    private final String field_70479_a;
    private final IInventory field_70477_b;
    private final IInventory field_70478_c;

    public InventoryLargeChest(String name, IInventory upper, IInventory lower) {
        this.field_70479_a = name;
        this.field_70477_b = upper == null ? lower : upper;
        this.field_70478_c = lower == null ? upper : lower;
    }

    /** getSizeInventory */
    public int func_70302_i_() {
        return this.field_70477_b.func_70302_i_() + this.field_70478_c.func_70302_i_();
    }

    /** isPartOfLargeChest */
    public boolean func_90010_a(IInventory inventory) {
        return this.field_70477_b == inventory || this.field_70478_c == inventory;
    }

    /** getInventoryName */
    public String func_145825_b() {
        return this.field_70477_b.func_145818_k_() ? this.field_70477_b.func_145825_b()
                : this.field_70478_c.func_145818_k_() ? this.field_70478_c.func_145825_b() : this.field_70479_a;
    }

    /** hasCustomInventoryName */
    public boolean func_145818_k_() {
        return this.field_70477_b.func_145818_k_() || this.field_70478_c.func_145818_k_();
    }

    /** getStackInSlot */
    public ItemStack func_70301_a(int slot) {
        int upper = this.field_70477_b.func_70302_i_();
        return slot >= upper ? this.field_70478_c.func_70301_a(slot - upper) : this.field_70477_b.func_70301_a(slot);
    }

    /** decrStackSize */
    public ItemStack func_70298_a(int slot, int amount) {
        int upper = this.field_70477_b.func_70302_i_();
        return slot >= upper ? this.field_70478_c.func_70298_a(slot - upper, amount) : this.field_70477_b.func_70298_a(slot, amount);
    }

    /** getStackInSlotOnClosing */
    public ItemStack func_70304_b(int slot) {
        int upper = this.field_70477_b.func_70302_i_();
        return slot >= upper ? this.field_70478_c.func_70304_b(slot - upper) : this.field_70477_b.func_70304_b(slot);
    }

    /** setInventorySlotContents */
    public void func_70299_a(int slot, ItemStack stack) {
        int upper = this.field_70477_b.func_70302_i_();
        if (slot >= upper) {
            this.field_70478_c.func_70299_a(slot - upper, stack);
        } else {
            this.field_70477_b.func_70299_a(slot, stack);
        }
    }

    /** getInventoryStackLimit */
    public int func_70297_j_() {
        return this.field_70477_b.func_70297_j_();
    }

    /** markDirty */
    public void func_70296_d() {
        this.field_70477_b.func_70296_d();
        this.field_70478_c.func_70296_d();
    }

    /** isUseableByPlayer */
    public boolean func_70300_a(EntityPlayer player) {
        return this.field_70477_b.func_70300_a(player) && this.field_70478_c.func_70300_a(player);
    }

    /** openInventory */
    public void func_70295_k_() {
        this.field_70477_b.func_70295_k_();
        this.field_70478_c.func_70295_k_();
    }

    /** closeInventory */
    public void func_70305_f() {
        this.field_70477_b.func_70305_f();
        this.field_70478_c.func_70305_f();
    }

    /** isItemValidForSlot */
    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }
}
