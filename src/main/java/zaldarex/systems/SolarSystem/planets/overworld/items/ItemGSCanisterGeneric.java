package zaldarex.systems.SolarSystem.planets.overworld.items;

import zaldarex.core.util.GSCreativeTabs;

import micdoodle8.mods.galacticraft.core.items.ItemCanisterGeneric;

import net.minecraft.creativetab.CreativeTabs;

/**
 * A canister of the mod: a Galacticraft canister of one fluid (its damage counts down from EMPTY as it fills), shown on
 * the mod's tab, so the machines that fill and empty canisters take it.
 */
public class ItemGSCanisterGeneric extends ItemCanisterGeneric
{
	public ItemGSCanisterGeneric(String assetName)
	{
		super(assetName);
		this.setNoRepair();
	}

	@Override
	public CreativeTabs func_77640_w()
	{
		return GSCreativeTabs.GSItemsTab;
	}
}
