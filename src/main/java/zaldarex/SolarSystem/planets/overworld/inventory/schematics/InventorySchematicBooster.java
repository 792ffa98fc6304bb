package zaldarex.SolarSystem.planets.overworld.inventory.schematics;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.recipe.INasaWorkbenchRecipe;

import net.minecraft.inventory.Container;

/** The workbench grid of the booster schematic. */
public class InventorySchematicBooster extends InventorySchematic
{
	/** The workbench recipes of the booster. */
	public static final List<INasaWorkbenchRecipe> recipes = new ArrayList<INasaWorkbenchRecipe>();

	public InventorySchematicBooster(Container container)
	{
		super(container, 11, recipes);
	}
}
