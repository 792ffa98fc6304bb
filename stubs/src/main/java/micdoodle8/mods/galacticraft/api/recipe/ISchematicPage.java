// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.recipe.ISchematicPage): a page of the schematic table, ordered by its id.
package micdoodle8.mods.galacticraft.api.recipe;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

public interface ISchematicPage extends Comparable<ISchematicPage>
{
    int getPageID();

    /** The schematic item that unlocks the page. */
    ItemStack getRequiredItem();

    GuiScreen getResultScreen(EntityPlayer player, int x, int y, int z);

    Container getResultContainer(EntityPlayer player, int x, int y, int z);
}
