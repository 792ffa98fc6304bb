// Stand-in for NotEnoughItems (codechicken.nei.PositionedStack): an item stack, or a cycle of stacks, placed at a position on a recipe page.
package codechicken.nei;

import java.util.Collection;

import net.minecraft.item.ItemStack;

public class PositionedStack
{
    public int relx;
    public int rely;
    public ItemStack[] items;
    public ItemStack item;

    /** object: an ItemStack, an ItemStack[] or a Collection of ItemStacks. */
    public PositionedStack(Object object, int x, int y)
    {
        this.relx = x;
        this.rely = y;
        // A stack with the wildcard damage stays a single entry in this stub; NotEnoughItems
        // expands such a stack into the item's subtypes when it builds the permutations.
        if (object instanceof ItemStack)
        {
            this.items = new ItemStack[] { (ItemStack) object };
        }
        else if (object instanceof ItemStack[])
        {
            this.items = ((ItemStack[]) object).clone();
        }
        else if (object instanceof Collection)
        {
            this.items = ((Collection<?>) object).toArray(new ItemStack[0]);
        }
        else
        {
            throw new ClassCastException("not an item stack or a list of item stacks: " + object);
        }
        this.setPermutationToRender(0);
    }

    public void setPermutationToRender(int index)
    {
        this.item = this.items.length == 0 ? null : this.items[index % this.items.length];
    }

    public boolean contains(ItemStack ingredient)
    {
        for (ItemStack stack : this.items)
        {
            if (NEIServerUtils.areStacksSameTypeCrafting(stack, ingredient))
            {
                return true;
            }
        }
        return false;
    }

    public PositionedStack copy()
    {
        ItemStack[] copies = new ItemStack[this.items.length];
        for (int i = 0; i < copies.length; i++)
        {
            copies[i] = this.items[i] == null ? null : this.items[i].func_77946_l();
        }
        PositionedStack copy = new PositionedStack(copies, this.relx, this.rely);
        copy.item = copy.items.length == 0 ? null : copy.items[indexOf(this.items, this.item)];
        return copy;
    }

    private static int indexOf(ItemStack[] items, ItemStack item)
    {
        for (int i = 0; i < items.length; i++)
        {
            if (items[i] == item)
            {
                return i;
            }
        }
        return 0;
    }
}
