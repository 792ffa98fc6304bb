// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.item.IKeyItem): keys of a tier.
package micdoodle8.mods.galacticraft.api.item;

import net.minecraft.item.ItemStack;

public interface IKeyItem
{
    int getTier(ItemStack key);
}
