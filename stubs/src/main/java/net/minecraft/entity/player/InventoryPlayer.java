// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.player.InventoryPlayer): a player's 36 main slots (0..8 the
// hotbar), 4 armour slots, the selected hotbar slot and the stack held on the cursor.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    /** mainInventory */
    public ItemStack[] field_70462_a = new ItemStack[36];
    /** armorInventory */
    public ItemStack[] field_70460_b = new ItemStack[4];
    /** currentItem */
    public int field_70461_c;
    /** player */
    public EntityPlayer field_70458_d;
    private ItemStack field_70457_g;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    /** getCurrentItem */
    public ItemStack func_70448_g() {
        return this.field_70461_c < 9 && this.field_70461_c >= 0 ? this.field_70462_a[this.field_70461_c] : null;
    }

    /** getFirstEmptyStack: the first empty main slot, -1 when full. */
    public int func_70447_i() {
        for (int i = 0; i < this.field_70462_a.length; ++i) {
            if (this.field_70462_a[i] == null) {
                return i;
            }
        }
        return -1;
    }

    private int slotOf(Item item) {
        for (int i = 0; i < this.field_70462_a.length; ++i) {
            if (this.field_70462_a[i] != null && this.field_70462_a[i].func_77973_b() == item) {
                return i;
            }
        }
        return -1;
    }

    /** consumeInventoryItem: takes one of the item; false when there is none. */
    public boolean func_146026_a(Item item) {
        int i = this.slotOf(item);
        if (i < 0) {
            return false;
        }
        if (--this.field_70462_a[i].field_77994_a <= 0) {
            this.field_70462_a[i] = null;
        }
        return true;
    }

    /** hasItem */
    public boolean func_146028_b(Item item) {
        return this.slotOf(item) >= 0;
    }

    /** addItemStackToInventory: fills stacks of the same item, then empty slots; what does not fit stays in the
     *  stack. True when some of it was stored. */
    public boolean func_70441_a(ItemStack stack) {
        // Unlike Minecraft, this stub never checks the player's creative mode: there, a creative
        // player's stack that does not fit is still emptied to size 0 and reported as stored,
        // while here what does not fit stays in the stack.
        if (stack == null || stack.field_77994_a == 0 || stack.func_77973_b() == null) {
            return false;
        }
        int before = stack.field_77994_a;
        for (int i = 0; i < this.field_70462_a.length && stack.field_77994_a > 0; ++i) {
            ItemStack there = this.field_70462_a[i];
            if (there != null && there.func_77973_b() == stack.func_77973_b() && there.func_77960_j() == stack.func_77960_j()
                    && ItemStack.func_77970_a(there, stack) && there.field_77994_a < Math.min(there.func_77976_d(), this.func_70297_j_())) {
                int room = Math.min(there.func_77976_d(), this.func_70297_j_()) - there.field_77994_a;
                int moved = Math.min(room, stack.field_77994_a);
                there.field_77994_a += moved;
                stack.field_77994_a -= moved;
            }
        }
        while (stack.field_77994_a > 0) {
            int empty = this.func_70447_i();
            if (empty < 0) {
                break;
            }
            int moved = Math.min(stack.field_77994_a, Math.min(stack.func_77976_d(), this.func_70297_j_()));
            ItemStack placed = stack.func_77946_l();
            placed.field_77994_a = moved;
            this.field_70462_a[empty] = placed;
            stack.field_77994_a -= moved;
        }
        return stack.field_77994_a < before;
    }

    /** getItemStack: the stack held on the cursor. */
    public ItemStack func_70445_o() {
        return this.field_70457_g;
    }

    /** setItemStack */
    public void func_70437_b(ItemStack stack) {
        this.field_70457_g = stack;
    }

    private ItemStack[] arrayOf(int slot) {
        return slot >= this.field_70462_a.length ? this.field_70460_b : this.field_70462_a;
    }

    private int indexOf(int slot) {
        return slot >= this.field_70462_a.length ? slot - this.field_70462_a.length : slot;
    }

    /** getSizeInventory */
    public int func_70302_i_() {
        return this.field_70462_a.length + 4;
    }

    /** getStackInSlot */
    public ItemStack func_70301_a(int slot) {
        return this.arrayOf(slot)[this.indexOf(slot)];
    }

    /** decrStackSize */
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack[] array = this.arrayOf(slot);
        int i = this.indexOf(slot);
        if (array[i] == null) {
            return null;
        }
        if (array[i].field_77994_a <= amount) {
            ItemStack stack = array[i];
            array[i] = null;
            return stack;
        }
        ItemStack split = array[i].func_77979_a(amount);
        if (array[i].field_77994_a == 0) {
            array[i] = null;
        }
        return split;
    }

    /** getStackInSlotOnClosing */
    public ItemStack func_70304_b(int slot) {
        ItemStack[] array = this.arrayOf(slot);
        int i = this.indexOf(slot);
        ItemStack stack = array[i];
        array[i] = null;
        return stack;
    }

    /** setInventorySlotContents */
    public void func_70299_a(int slot, ItemStack stack) {
        this.arrayOf(slot)[this.indexOf(slot)] = stack;
    }

    /** getInventoryName */
    public String func_145825_b() {
        return "container.inventory";
    }

    /** hasCustomInventoryName */
    public boolean func_145818_k_() {
        return false;
    }

    /** getInventoryStackLimit */
    public int func_70297_j_() {
        return 64;
    }

    /** markDirty: nothing on the stand-in host waits for the inventory to change. */
    public void func_70296_d() {
    }

    /** isUseableByPlayer */
    public boolean func_70300_a(EntityPlayer player) {
        return !this.field_70458_d.field_70128_L && player.func_70068_e(this.field_70458_d) <= 64.0D;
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
