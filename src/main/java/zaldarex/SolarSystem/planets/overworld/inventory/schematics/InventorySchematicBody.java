package zaldarex.SolarSystem.planets.overworld.inventory.schematics;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.recipe.INasaWorkbenchRecipe;

import net.minecraft.inventory.Container;

/** The workbench grid of the rocket body schematic. */
public class InventorySchematicBody extends InventorySchematic
{
	/** The workbench recipes of the rocket body. */
	public static final List<INasaWorkbenchRecipe> recipes = new ArrayList<INasaWorkbenchRecipe>();

	public InventorySchematicBody(Container container)
	{
		super(container, 25, recipes);
	}
}
