/*
 * Builds the tier 2 rocket workbench container. It makes a 5 by 5 grid of part slots over a new
 * tier 2 rocket inventory, then adds the player's inventory.
 */
package zaldarex.systems.SolarSystem.planets.overworld.inventory.schematics;

import zaldarex.SolarSystem.planets.overworld.inventory.schematics.ContainerSchematicWorkbench;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerSchematicTier2Rocket extends ContainerSchematicWorkbench
{
	public ContainerSchematicTier2Rocket(InventoryPlayer playerInventory, int x, int y, int z)
	{
		super(playerInventory, InventorySchematicTier2Rocket::new);

		// five rows of five part slots
		for (int row = 0; row < 5; ++row)
		{
			for (int col = 0; col < 5; ++col)
			{
				// The grid uses indices 1 to 25 of the 26-slot inventory, and slots sit 19 pixels
				// apart. For example, row 1, column 2 is index 8 at x 44.
				this.func_75146_a(new SlotSchematicTier2Rocket(this.craftMatrix, col + row * 5 + 1, 6 + col * 19, 10 + row * 19 + playerInvOffsetY, x, y, z, playerInventory.field_70458_d));
			}
		}

		this.addPlayerInventory(playerInventory);
	}
}
