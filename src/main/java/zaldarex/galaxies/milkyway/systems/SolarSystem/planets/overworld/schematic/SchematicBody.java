/*
 * Registers the body schematic as a workbench page. The page ID comes from the schematics config,
 * and schematic item metadata 1 unlocks the page. The server builds the container and the client
 * builds the matching screen, both at the same block position.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.schematic;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.core.configs.GSConfigSchematics;
import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.schematics.GuiSchematicBody;
import zaldarex.SolarSystem.planets.overworld.inventory.schematics.ContainerSchematicBody;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicPage;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

public class SchematicBody implements ISchematicPage {
	@Override
	public int getPageID() {
		return GSConfigSchematics.idSchematicBody;
	}

	@Override
	public ItemStack getRequiredItem() {
		// Builds a new one-item stack on each call, so callers may change it freely.
		return new ItemStack(GSItems.Schematics, 1, 1);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public GuiScreen getResultScreen(EntityPlayer player, int x, int y, int z) {
		return new GuiSchematicBody(player.field_71071_by, x, y, z);
	}

	@Override
	public Container getResultContainer(EntityPlayer player, int x, int y, int z) {
		return new ContainerSchematicBody(player.field_71071_by, x, y, z);
	}

	@Override
	public int compareTo(ISchematicPage o) {
		// Orders pages by ascending page ID. Equal IDs give -1, so the result is never 0.
		return this.getPageID() > o.getPageID() ? 1 : -1;
	}
}
