package zaldarex.systems.SolarSystem.planets.overworld.items;

import zaldarex.core.util.GSCreativeTabs;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

/**
 * A canister of the mod for one fluid: its damage counts down from {@link #EMPTY} as it fills, so a full canister has
 * damage 1 and an empty one damage 1001.
 */
public class ItemGSCanisterGeneric extends Item
{
	public static final int EMPTY = 1001;

	private String allowedFluid = null;

	public ItemGSCanisterGeneric(String assetName)
	{
		super();
		this.func_77656_e(EMPTY);
		this.func_77625_d(1);
		this.setNoRepair();
		this.func_77655_b(assetName);
	}

	@Override
	public CreativeTabs func_77640_w()
	{
		return GSCreativeTabs.GSItemsTab;
	}

	/** The name of the one fluid the canister holds. */
	public void setAllowedFluid(String name)
	{
		this.allowedFluid = name;
	}
}
