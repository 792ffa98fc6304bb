// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.item.ElectricItemHelper): electric item stack helpers.
package micdoodle8.mods.galacticraft.api.item;

import net.minecraft.item.ItemStack;

public class ElectricItemHelper
{
    /** The stack charged with the given energy (unchanged when its item is not electric). */
    public static ItemStack getWithCharge(ItemStack itemStack, float joules)
    {
        if (itemStack != null && itemStack.func_77973_b() instanceof IItemElectric)
        {
            ((IItemElectric) itemStack.func_77973_b()).setElectricity(itemStack, joules);
        }
        return itemStack;
    }
}
