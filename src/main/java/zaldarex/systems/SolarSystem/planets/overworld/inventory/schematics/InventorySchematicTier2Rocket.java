package zaldarex.systems.SolarSystem.planets.overworld.inventory.schematics;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.recipe.INasaWorkbenchRecipe;

import net.minecraft.inventory.Container;

import zaldarex.SolarSystem.planets.overworld.inventory.schematics.InventorySchematic;

/** The workbench grid of the tier 2 rocket schematic. */
public class InventorySchematicTier2Rocket extends InventorySchematic
{
	/** The workbench recipes of the tier 2 rocket. */
	public static final List<INasaWorkbenchRecipe> recipes = new ArrayList<INasaWorkbenchRecipe>();

	public InventorySchematicTier2Rocket(Container container)
	{
		super(container, 26, recipes);
	}
}
