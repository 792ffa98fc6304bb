package zaldarex.SolarSystem.planets.overworld.inventory.schematics;

import java.util.List;

import micdoodle8.mods.galacticraft.api.recipe.INasaWorkbenchRecipe;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;

/**
 * The workbench grid of a schematic, one part to a slot. Slot 0 stays free: the container keeps the result apart, the parts
 * lie in slots 1 and up; every change is handed to the container so that it shows the part the grid makes.
 */
public class InventorySchematic extends InventoryCrafting
{
	private final List<INasaWorkbenchRecipe> recipes;

	public InventorySchematic(Container container, int size, List<INasaWorkbenchRecipe> recipes)
	{
		super(container, size, 1);
		this.recipes = recipes;
	}

	@Override
	public int func_70297_j_()
	{
		return 1;
	}

	/** The part the grid makes: the output of the first recipe that it matches, or null. */
	public ItemStack getResult()
	{
		for (INasaWorkbenchRecipe recipe : this.recipes)
		{
			if (recipe.matches(this))
			{
				return recipe.getRecipeOutput().func_77946_l();
			}
		}

		return null;
	}
}
