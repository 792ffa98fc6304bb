/*
 * Registers the tier 2 rocket schematic as a workbench page, unlocked by schematic item metadata
 * 6. Its page ID is read from the schematics config at each call, and the container and screen are
 * built for the player at the workbench's coordinates.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.schematic;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.core.configs.GSConfigSchematics;
import zaldarex.core.registers.items.GSItems;
import zaldarex.systems.SolarSystem.planets.overworld.gui.schematics.GuiSchematicTier2Rocket;
import zaldarex.systems.SolarSystem.planets.overworld.inventory.schematics.ContainerSchematicTier2Rocket;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicPage;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

public class SchematicTier2Rocket implements ISchematicPage {
	@Override
	public int getPageID() {
		return GSConfigSchematics.idSchematicTier2Rocket;
	}

	@Override
	public ItemStack getRequiredItem() {
		// Metadata 6 is the highest schematic metadata among these pages. A new stack is returned
		// on each call.
		return new ItemStack(GSItems.Schematics, 1, 6);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public GuiScreen getResultScreen(EntityPlayer player, int x, int y, int z) {
		return new GuiSchematicTier2Rocket(player.field_71071_by, x, y, z);
	}

	@Override
	public Container getResultContainer(EntityPlayer player, int x, int y, int z) {
		return new ContainerSchematicTier2Rocket(player.field_71071_by, x, y, z);
	}

	@Override
	public int compareTo(ISchematicPage o) {
		// Pages sort by ascending ID, with a tie giving -1 rather than 0.
		return this.getPageID() > o.getPageID() ? 1 : -1;
	}
}
