// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.item.IItemOxygenSupply): items that hand out the oxygen they hold.
package micdoodle8.mods.galacticraft.api.item;

import net.minecraft.item.ItemStack;

public interface IItemOxygenSupply
{
    /** Takes up to amount of oxygen out of the stack; returns what was taken. */
    float discharge(ItemStack itemStack, float amount);
}
