// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.items.ItemBatteryInfinite): the battery that is always
// full; the mod only asks whether an item is one, and nothing on the stand-in host makes one.
package micdoodle8.mods.galacticraft.core.items;

import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;

public abstract class ItemBatteryInfinite extends ItemElectricBase
{
}
