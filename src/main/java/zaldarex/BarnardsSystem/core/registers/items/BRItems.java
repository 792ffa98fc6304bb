package zaldarex.BarnardsSystem.core.registers.items;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.core.util.GSCreativeTabs;

import net.minecraft.item.Item;

/**
 * The items of Barnard's system: the Barnarda food and the basic items, each with its kinds by damage value (the
 * Volneskor drops food of kind 1 and basic items of kind 0).
 */
public class BRItems
{
	public static Item BarnardaFood;
	public static Item BRBasicItems;

	/** Creates the items and registers them (preInit). */
	public static void initialize()
	{
		BarnardaFood = new Item().func_77627_a(true).func_77637_a(GSCreativeTabs.GSItemsTab);
		BRBasicItems = new Item().func_77627_a(true).func_77637_a(GSCreativeTabs.GSItemsTab);

		GameRegistry.registerItem(BarnardaFood, "BarnardaFood");
		GameRegistry.registerItem(BRBasicItems, "BRBasicItems");
	}
}
