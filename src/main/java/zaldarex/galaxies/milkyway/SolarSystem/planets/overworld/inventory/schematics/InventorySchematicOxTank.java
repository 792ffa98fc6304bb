package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.schematics;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.recipe.INasaWorkbenchRecipe;

import net.minecraft.inventory.Container;

import zaldarex.SolarSystem.planets.overworld.inventory.schematics.InventorySchematic;

/** The workbench grid of the oxygen tank schematic. */
public class InventorySchematicOxTank extends InventorySchematic
{
	/** The workbench recipes of the oxygen tank. */
	public static final List<INasaWorkbenchRecipe> recipes = new ArrayList<INasaWorkbenchRecipe>();

	public InventorySchematicOxTank(Container container)
	{
		super(container, 13, recipes);
	}
}
