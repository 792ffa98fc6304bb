// Stand-in for NotEnoughItems (codechicken.nei.NEIServerUtils): the item stack comparison the recipe pages use.
package codechicken.nei;

import net.minecraft.item.ItemStack;

public class NEIServerUtils
{
    /** Damage value that matches any damage. */
    private static final int WILDCARD = 32767;

    /** Same item, and the same damage unless either damage is the wildcard; sizes and tags are not compared. */
    public static boolean areStacksSameTypeCrafting(ItemStack stack1, ItemStack stack2)
    {
        if (stack1 == null || stack2 == null || stack1.func_77973_b() != stack2.func_77973_b())
        {
            return false;
        }
        int damage1 = stack1.func_77960_j();
        int damage2 = stack2.func_77960_j();
        return damage1 == damage2 || damage1 == WILDCARD || damage2 == WILDCARD;
    }
}
