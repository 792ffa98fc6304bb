// Stand-in for Minecraft 1.7.10 (net.minecraft.inventory.SlotFurnace): a furnace output slot: nothing can be put in,
// and taking smelted items gives their experience.
package net.minecraft.inventory;

import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.util.MathHelper;

/**
 * Furnace output slot that takes nothing in and spawns smelting experience for counted items.
 */
public class SlotFurnace extends Slot {
    private final EntityPlayer field_75229_a;
    /**
     * Only onCrafting(stack, amount) adds here; Minecraft also counts items taken by
     * decrStackSize.
     */
    private int field_75228_b;

    public SlotFurnace(EntityPlayer player, IInventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.field_75229_a = player;
    }

    /** isItemValid */
    public boolean func_75214_a(ItemStack stack) {
        return false;
    }

    /** onPickupFromSlot */
    public void func_82870_a(EntityPlayer player, ItemStack stack) {
        this.func_75208_c(stack);
        super.func_82870_a(player, stack);
    }

    /** onCrafting(stack, amount) */
    protected void func_75210_a(ItemStack stack, int amount) {
        this.field_75228_b += amount;
        this.func_75208_c(stack);
    }

    /** onCrafting: the taken items count as crafted and give the smelting experience. */
    protected void func_75208_c(ItemStack stack) {
        stack.func_77973_b().func_77622_d(stack, this.field_75229_a.field_70170_p, this.field_75229_a);
        if (!this.field_75229_a.field_70170_p.field_72995_K) {
            int count = this.field_75228_b;
            float xp = FurnaceRecipes.func_77602_a().func_151398_b(stack);
            int total;
            if (xp == 0.0F) {
                total = 0;
            } else if (xp < 1.0F) {
                total = MathHelper.func_76141_d((float) count * xp);
                if (total < MathHelper.func_76123_f((float) count * xp) && (float) Math.random() < (float) count * xp - (float) total) {
                    ++total;
                }
            } else {
                total = count;
            }
            while (total > 0) {
                int split = EntityXPOrb.func_70527_a(total);
                total -= split;
                this.field_75229_a.field_70170_p.func_72838_d(new EntityXPOrb(this.field_75229_a.field_70170_p, this.field_75229_a.field_70165_t,
                        this.field_75229_a.field_70163_u + 0.5D, this.field_75229_a.field_70161_v + 0.5D, split));
            }
        }
        // Minecraft also fires the smelted event and awards achievements here; this stub does
        // neither.
        this.field_75228_b = 0;
    }
}
