/*
 * Keeps 13 stacks in a plain array and reports each change made through func_70298_a or
 * func_70299_a to eventHandler when one is set. What may go where is decided by
 * SlotRocketAssembly.fitsSlot, so this grid and its slots share one rule; the other interface
 * methods give fixed answers or do nothing.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * The parts grid of the rocket assembly machine. It is kept by the machine's tile entity (so the parts stay when the
 * screen closes) and tells the open container when its contents change. The container's part slots use the indices
 * 2 to 12; the indices below them stay empty.
 */
public class RocketAssemblyInventory implements IInventory
{
    public static final int SIZE = 13;

    private ItemStack[] stackList;
    /**
     * The container to notify; while it is null, changes go unreported.
     */
    public Container eventHandler;

    public RocketAssemblyInventory()
    {
        this.stackList = new ItemStack[SIZE];
    }

    @Override
    public int func_70302_i_()
    {
        return this.stackList.length;
    }

    @Override
    public ItemStack func_70301_a(int index)
    {
        // An index of 13 or more gives null instead of failing; a negative index still throws.
        return index >= this.func_70302_i_() ? null : this.stackList[index];
    }

    @Override
    public String func_145825_b()
    {
        return "container.crafting";
    }

    @Override
    public boolean func_145818_k_()
    {
        return false;
    }

    @Override
    public ItemStack func_70304_b(int index)
    {
        // Hands back the whole stack and empties the position; no notification is sent from here.
        if (this.stackList[index] != null)
        {
            final ItemStack stack = this.stackList[index];
            this.stackList[index] = null;
            return stack;
        }

        return null;
    }

    @Override
    public ItemStack func_70298_a(int index, int amount)
    {
        if (this.stackList[index] != null)
        {
            ItemStack stack;

            // When field_77994_a is no more than the amount asked, the whole stack leaves and the
            // position is cleared; otherwise func_77979_a takes the amount off, and the position
            // is cleared only if that brought field_77994_a to zero.
            if (this.stackList[index].field_77994_a <= amount)
            {
                stack = this.stackList[index];
                this.stackList[index] = null;
            }
            else
            {
                stack = this.stackList[index].func_77979_a(amount);

                if (this.stackList[index].field_77994_a == 0)
                {
                    this.stackList[index] = null;
                }
            }

            this.onContentsChanged();
            return stack;
        }

        return null;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack)
    {
        // Any stack, null included, is stored as given; no fitsSlot check happens here.
        this.stackList[index] = stack;
        this.onContentsChanged();
    }

    private void onContentsChanged()
    {
        if (this.eventHandler != null)
        {
            this.eventHandler.func_75130_a(this);
        }
    }

    @Override
    public int func_70297_j_()
    {
        return 64;
    }

    @Override
    public void func_70296_d()
    {
    }

    @Override
    public boolean func_70300_a(EntityPlayer player)
    {
        return true;
    }

    @Override
    public void func_70295_k_()
    {
    }

    @Override
    public void func_70305_f()
    {
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack)
    {
        // Indices 0 and 1, any index above 12 and a null stack all give false there.
        return SlotRocketAssembly.fitsSlot(index, stack);
    }
}
