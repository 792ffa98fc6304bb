// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.inventory.SlotSpecific): a slot that takes only items of the given classes, or only the given items.
package micdoodle8.mods.galacticraft.core.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Accepts a non-null stack that matches any listed stack by item and damage, or whose item is an
 * instance of any listed class; each constructor sets only one list.
 */
public class SlotSpecific extends Slot
{
    private Class<?>[] validClasses;
    private ItemStack[] validItemStacks;

    public SlotSpecific(IInventory inventory, int index, int x, int y, Class<?>... validClasses)
    {
        super(inventory, index, x, y);
        this.validClasses = validClasses;
    }

    /** Stacks match by item and damage; sizes do not matter. */
    public SlotSpecific(IInventory inventory, int index, int x, int y, ItemStack... validItemStacks)
    {
        super(inventory, index, x, y);
        this.validItemStacks = validItemStacks;
    }

    @Override
    public boolean func_75214_a(ItemStack stack)
    {
        if (stack == null)
        {
            return false;
        }
        if (this.validItemStacks != null)
        {
            for (ItemStack valid : this.validItemStacks)
            {
                if (valid != null && valid.func_77973_b() == stack.func_77973_b() && valid.func_77960_j() == stack.func_77960_j())
                {
                    return true;
                }
            }
        }
        if (this.validClasses != null)
        {
            for (Class<?> valid : this.validClasses)
            {
                if (valid.isInstance(stack.func_77973_b()))
                {
                    return true;
                }
            }
        }
        return false;
    }
}
