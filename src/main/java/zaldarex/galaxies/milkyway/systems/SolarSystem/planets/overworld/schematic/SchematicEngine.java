/*
 * Registers the engine schematic as a workbench page under the config's engine page ID, unlocked
 * by schematic item metadata 2. The container is built for the player's inventory at the block
 * coordinates, and on the client a GUI is built for the same coordinates.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.schematic;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.core.configs.GSConfigSchematics;
import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.gui.schematics.GuiSchematicEngine;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.schematics.ContainerSchematicEngine;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicPage;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

public class SchematicEngine implements ISchematicPage {
	@Override
	public int getPageID() {
		return GSConfigSchematics.idSchematicEngine;
	}

	@Override
	public ItemStack getRequiredItem() {
		// Metadata 2 of the schematics item, given as a new single stack each time.
		return new ItemStack(GSItems.Schematics, 1, 2);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public GuiScreen getResultScreen(EntityPlayer player, int x, int y, int z) {
		return new GuiSchematicEngine(player.field_71071_by, x, y, z);
	}

	@Override
	public Container getResultContainer(EntityPlayer player, int x, int y, int z) {
		return new ContainerSchematicEngine(player.field_71071_by, x, y, z);
	}

	@Override
	public int compareTo(ISchematicPage o) {
		// Larger page IDs sort later. Equal IDs still yield -1 and never 0, so the result depends
		// on which page is the receiver.
		return this.getPageID() > o.getPageID() ? 1 : -1;
	}
}
