// Stand-in for Minecraft 1.7.10 (net.minecraft.inventory.Container): the slots of an open inventory screen; it tells
// its watchers which slots changed and moves stacks between slot ranges (mergeItemStack).
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    /** inventoryItemStacks: the slot contents last sent to the watchers */
    public List field_75153_a = new ArrayList();
    /** inventorySlots */
    public List field_75151_b = new ArrayList();
    /** crafters: the watchers (no player on the stand-in host watches a container) */
    protected List field_75149_d = new ArrayList();

    /** addSlotToContainer */
    protected Slot func_75146_a(Slot slot) {
        this.field_75151_b.add(slot);
        this.field_75153_a.add(null);
        return slot;
    }

    /** detectAndSendChanges: tells the watchers of every slot that changed since last time. */
    public void func_75142_b() {
        for (int i = 0; i < this.field_75151_b.size(); ++i) {
            ItemStack current = ((Slot) this.field_75151_b.get(i)).func_75211_c();
            ItemStack previous = (ItemStack) this.field_75153_a.get(i);
            if (!ItemStack.func_77989_b(previous, current)) {
                previous = current == null ? null : current.func_77946_l();
                this.field_75153_a.set(i, previous);
                for (Object crafter : this.field_75149_d) {
                    ((ICrafting) crafter).func_71111_a(this, i, previous);
                }
            }
        }
    }

    /** getSlot */
    public Slot func_75139_a(int index) {
        return (Slot) this.field_75151_b.get(index);
    }

    /** transferStackInSlot: what shift-clicking the slot moves; the base moves nothing. */
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = (Slot) this.field_75151_b.get(index);
        return slot != null ? slot.func_75211_c() : null;
    }

    /** onContainerClosed: the stack held on the cursor is dropped. */
    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;
        if (inventory.func_70445_o() != null) {
            player.func_71019_a(inventory.func_70445_o(), false);
            inventory.func_70437_b(null);
        }
    }

    /** onCraftMatrixChanged */
    public void func_75130_a(IInventory inventory) {
        this.func_75142_b();
    }

    /** canInteractWith */
    public abstract boolean func_75145_c(EntityPlayer player);

    /** mergeItemStack: moves the stack into the slots start..end-1 (backwards when reverse): first onto stacks of the
     *  same item, then into empty slots. Returns whether anything moved. */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int i = reverse ? end - 1 : start;
        if (stack.func_77976_d() > 1) {
            while (stack.field_77994_a > 0 && (!reverse && i < end || reverse && i >= start)) {
                Slot slot = (Slot) this.field_75151_b.get(i);
                ItemStack there = slot.func_75211_c();
                if (there != null && there.func_77973_b() == stack.func_77973_b() && (!stack.func_77973_b().func_77614_k() || stack.func_77960_j() == there.func_77960_j())
                        && ItemStack.func_77970_a(stack, there)) {
                    int total = there.field_77994_a + stack.field_77994_a;
                    if (total <= stack.func_77976_d()) {
                        stack.field_77994_a = 0;
                        there.field_77994_a = total;
                        slot.func_75218_e();
                        moved = true;
                    } else if (there.field_77994_a < stack.func_77976_d()) {
                        stack.field_77994_a -= stack.func_77976_d() - there.field_77994_a;
                        there.field_77994_a = stack.func_77976_d();
                        slot.func_75218_e();
                        moved = true;
                    }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (stack.field_77994_a > 0) {
            i = reverse ? end - 1 : start;
            while (!reverse && i < end || reverse && i >= start) {
                Slot slot = (Slot) this.field_75151_b.get(i);
                if (slot.func_75211_c() == null) {
                    slot.func_75215_d(stack.func_77946_l());
                    slot.func_75218_e();
                    stack.field_77994_a = 0;
                    moved = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }
}
