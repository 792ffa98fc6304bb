/*
 * Builds the booster workbench: the base class adds the result slot first, then ten part slots on
 * grid slots 1 to 10, then the player's inventory.
 */
package zaldarex.SolarSystem.planets.overworld.inventory.schematics;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;

public class ContainerSchematicBooster extends ContainerSchematicWorkbench
{
	public ContainerSchematicBooster(InventoryPlayer playerInventory, int x, int y, int z)
	{
		super(playerInventory, InventorySchematicBooster::new);

		// two columns of five part slots
		for (int row = 0; row < 5; ++row)
		{
			for (int col = 0; col < 2; ++col)
			{
				// Grid slot is col + row * 2 + 1, so row 4, column 1 is slot 10 at x 54, y 133.
				this.func_75146_a(new Slot(this.craftMatrix, col + row * 2 + 1, 35 + col * 19, 30 + row * 19 + playerInvOffsetY));
			}
		}

		// This call must come last, because the part slots must take container indices 1 to 10 for
		// shift-click moves to work.
		this.addPlayerInventory(playerInventory);
	}
}
