// Stand-in for Minecraft 1.7.10 (net.minecraft.inventory.InventoryCrafting): a crafting grid of width by height slots; its
// container is told when it changes.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * Crafting grid of width times height slots that tells its container of each change; unlike
 * Minecraft's class, it does not keep the width for row and column lookups.
 */
public class InventoryCrafting implements IInventory {
    private final ItemStack[] field_70466_a;
    private final Container field_70465_c;

    public InventoryCrafting(Container container, int width, int height) {
        this.field_70466_a = new ItemStack[width * height];
        this.field_70465_c = container;
    }

    /** getSizeInventory */
    public int func_70302_i_() {
        return this.field_70466_a.length;
    }

    /** getStackInSlot */
    public ItemStack func_70301_a(int slot) {
        return slot >= this.func_70302_i_() ? null : this.field_70466_a[slot];
    }

    /** getInventoryName */
    public String func_145825_b() {
        return "container.crafting";
    }

    /** hasCustomInventoryName */
    public boolean func_145818_k_() {
        return false;
    }

    /** getStackInSlotOnClosing */
    public ItemStack func_70304_b(int slot) {
        ItemStack stack = this.field_70466_a[slot];
        this.field_70466_a[slot] = null;
        return stack;
    }

    /** decrStackSize */
    public ItemStack func_70298_a(int slot, int amount) {
        if (this.field_70466_a[slot] == null) {
            return null;
        }
        ItemStack taken;
        if (this.field_70466_a[slot].field_77994_a <= amount) {
            taken = this.field_70466_a[slot];
            this.field_70466_a[slot] = null;
        } else {
            taken = this.field_70466_a[slot].func_77979_a(amount);
            if (this.field_70466_a[slot].field_77994_a == 0) {
                this.field_70466_a[slot] = null;
            }
        }
        // A null container is skipped here; Minecraft's class calls it without a check.
        if (this.field_70465_c != null) {
            this.field_70465_c.func_75130_a(this);
        }
        return taken;
    }

    /** setInventorySlotContents */
    public void func_70299_a(int slot, ItemStack stack) {
        this.field_70466_a[slot] = stack;
        if (this.field_70465_c != null) {
            this.field_70465_c.func_75130_a(this);
        }
    }

    /** getInventoryStackLimit */
    public int func_70297_j_() {
        return 64;
    }

    /** markDirty: the container hears of each change as it happens. */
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
