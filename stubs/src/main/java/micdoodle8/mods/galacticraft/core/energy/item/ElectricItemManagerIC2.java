// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.energy.item.ElectricItemManagerIC2): the manager IndustrialCraft 2 asks about Galacticraft's electric items.
package micdoodle8.mods.galacticraft.core.energy.item;

import ic2.api.item.IElectricItemManager;

public class ElectricItemManagerIC2 implements IElectricItemManager
{
}
