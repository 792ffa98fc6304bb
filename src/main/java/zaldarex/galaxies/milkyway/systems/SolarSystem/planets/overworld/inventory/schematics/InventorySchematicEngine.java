package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.schematics;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.recipe.INasaWorkbenchRecipe;

import net.minecraft.inventory.Container;

import zaldarex.SolarSystem.planets.overworld.inventory.schematics.InventorySchematic;

/** The workbench grid of the rocket engine schematic. */
public class InventorySchematicEngine extends InventorySchematic
{
	/** The workbench recipes of the rocket engine. */
	public static final List<INasaWorkbenchRecipe> recipes = new ArrayList<INasaWorkbenchRecipe>();

	public InventorySchematicEngine(Container container)
	{
		super(container, 19, recipes);
	}
}
