/*
 * Builds the engine schematic crafting screen: a workbench container with an engine inventory,
 * eighteen part slots in a grid, then the player's inventory.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.schematics;

import zaldarex.SolarSystem.planets.overworld.inventory.schematics.ContainerSchematicWorkbench;
import zaldarex.SolarSystem.planets.overworld.inventory.schematics.SlotSchematicEngine;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerSchematicEngine extends ContainerSchematicWorkbench
{
	public ContainerSchematicEngine(InventoryPlayer playerInventory, int x, int y, int z)
	{
		super(playerInventory, InventorySchematicEngine::new);

		// three columns of six part slots
		for (int row = 0; row < 6; ++row)
		{
			for (int col = 0; col < 3; ++col)
			{
				// The slot index col + row*3 + 1 runs from 1 to 18, with 19-pixel spacing. For
				// example, row 2, col 1 is index 8 at x 44.
				this.func_75146_a(new SlotSchematicEngine(this.craftMatrix, col + row * 3 + 1, 25 + col * 19, 18 + row * 19 + playerInvOffsetY - 9, x, y, z, playerInventory.field_70458_d));
			}
		}

		this.addPlayerInventory(playerInventory);
	}
}
