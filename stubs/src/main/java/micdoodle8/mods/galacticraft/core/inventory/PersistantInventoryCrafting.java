// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.inventory.PersistantInventoryCrafting): a 3 by 3 crafting grid that belongs to a machine, so it keeps its items.
package micdoodle8.mods.galacticraft.core.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/**
 * Keeps nine stacks in an array; removing items from a filled slot or setting a slot notifies the
 * container in eventHandler, if one is set, while clearing a slot with func_70304_b notifies
 * nothing.
 */
public class PersistantInventoryCrafting implements IInventory
{
    private final ItemStack[] stackList = new ItemStack[9];
    /** The container of the screen open on the grid; told of every change. */
    public Container eventHandler;

    @Override
    public int func_70302_i_()
    {
        return this.stackList.length;
    }

    @Override
    public ItemStack func_70301_a(int slot)
    {
        return slot >= 0 && slot < this.stackList.length ? this.stackList[slot] : null;
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount)
    {
        ItemStack stack = this.stackList[slot];
        if (stack == null)
        {
            return null;
        }
        ItemStack taken;
        if (stack.field_77994_a <= amount)
        {
            this.stackList[slot] = null;
            taken = stack;
        }
        else
        {
            taken = stack.func_77979_a(amount);
            if (stack.field_77994_a == 0)
            {
                this.stackList[slot] = null;
            }
        }
        this.func_70296_d();
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int slot)
    {
        ItemStack stack = this.stackList[slot];
        this.stackList[slot] = null;
        return stack;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack)
    {
        this.stackList[slot] = stack;
        this.func_70296_d();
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
    public int func_70297_j_()
    {
        return 64;
    }

    @Override
    public void func_70296_d()
    {
        if (this.eventHandler != null)
        {
            this.eventHandler.func_75130_a(this);
        }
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
    public boolean func_94041_b(int slot, ItemStack stack)
    {
        return true;
    }
}
