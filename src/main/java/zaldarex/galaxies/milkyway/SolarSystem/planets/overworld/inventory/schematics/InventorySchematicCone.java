package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.schematics;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.recipe.INasaWorkbenchRecipe;

import net.minecraft.inventory.Container;

import zaldarex.SolarSystem.planets.overworld.inventory.schematics.InventorySchematic;

/** The workbench grid of the nose cone schematic. */
public class InventorySchematicCone extends InventorySchematic
{
	/** The workbench recipes of the nose cone. */
	public static final List<INasaWorkbenchRecipe> recipes = new ArrayList<INasaWorkbenchRecipe>();

	public InventorySchematicCone(Container container)
	{
		super(container, 25, recipes);
	}
}
