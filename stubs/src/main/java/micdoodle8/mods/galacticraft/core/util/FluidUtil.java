// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.util.FluidUtil): fluid container helpers.
package micdoodle8.mods.galacticraft.core.util;

import micdoodle8.mods.galacticraft.core.items.ItemCanisterGeneric;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidContainerRegistry;

public class FluidUtil
{
    /** An empty canister, or a registered fluid container that holds nothing. */
    public static boolean isEmptyContainer(ItemStack stack)
    {
        if (stack.func_77973_b() instanceof ItemCanisterGeneric)
        {
            return stack.func_77960_j() == ItemCanisterGeneric.EMPTY;
        }
        return FluidContainerRegistry.isContainer(stack) && !FluidContainerRegistry.isFilledContainer(stack);
    }
}
