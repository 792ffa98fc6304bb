// Stand-in for Minecraft 1.7.10 (net.minecraft.inventory.Slot): one slot of a container, reading and writing a slot
// of its inventory.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {
    private final int field_75225_a;
    /** inventory */
    public final IInventory field_75224_c;
    /** xDisplayPosition */
    public int field_75223_e;
    /** yDisplayPosition */
    public int field_75221_f;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.field_75224_c = inventory;
        this.field_75225_a = index;
        this.field_75223_e = x;
        this.field_75221_f = y;
    }

    /** onSlotChange: when the stack left in this slot is smaller than the original, the difference was crafted. */
    public void func_75220_a(ItemStack remaining, ItemStack original) {
        if (remaining != null && original != null && remaining.func_77973_b() == original.func_77973_b()) {
            int amount = original.field_77994_a - remaining.field_77994_a;
            if (amount > 0) {
                this.func_75210_a(original, amount);
            }
        }
    }

    /** onCrafting(stack, amount) */
    protected void func_75210_a(ItemStack stack, int amount) {
    }

    /** onPickupFromSlot */
    public void func_82870_a(EntityPlayer player, ItemStack stack) {
        this.func_75218_e();
    }

    /** isItemValid */
    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    /** getStack */
    public ItemStack func_75211_c() {
        return this.field_75224_c.func_70301_a(this.field_75225_a);
    }

    /** getHasStack */
    public boolean func_75216_d() {
        return this.func_75211_c() != null;
    }

    /** putStack */
    public void func_75215_d(ItemStack stack) {
        this.field_75224_c.func_70299_a(this.field_75225_a, stack);
        this.func_75218_e();
    }

    /** onSlotChanged */
    public void func_75218_e() {
        this.field_75224_c.func_70296_d();
    }

    /** getSlotIndex (Forge): the slot's index in its inventory. */
    public int getSlotIndex() {
        return this.field_75225_a;
    }

    /** getSlotStackLimit */
    public int func_75219_a() {
        return this.field_75224_c.func_70297_j_();
    }
}
