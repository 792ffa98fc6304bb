// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.energy.item.ElectricItemManagerIC2_1710): the manager IndustrialCraft 2 (its 1.7.10 API) asks about Galacticraft's electric items.
package micdoodle8.mods.galacticraft.core.energy.item;

import ic2.api.item.IElectricItemManager;

public class ElectricItemManagerIC2_1710 implements IElectricItemManager
{
}
