// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.recipe.SchematicRegistry): keeps the schematic pages and turns from one page to the next by page id.
package micdoodle8.mods.galacticraft.api.recipe;

import java.util.ArrayList;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.network.PacketSimple;
import micdoodle8.mods.galacticraft.core.network.PacketSimple.EnumSimplePacket;

public class SchematicRegistry
{
    public static ArrayList<ISchematicPage> schematicRecipes = new ArrayList<ISchematicPage>();

    public static void registerSchematicRecipe(ISchematicPage page)
    {
        if (!schematicRecipes.contains(page))
        {
            schematicRecipes.add(page);
        }
    }

    /** Asks the server to open the page with the next higher id (after the highest: the lowest); returns that id, or -1 without pages. */
    public static int flipToNextPage(int currentIndex)
    {
        int next = -1;
        int lowest = -1;
        for (ISchematicPage page : schematicRecipes)
        {
            int id = page.getPageID();
            if (id > currentIndex && (next == -1 || id < next))
            {
                next = id;
            }
            if (lowest == -1 || id < lowest)
            {
                lowest = id;
            }
        }
        return openPage(next != -1 ? next : lowest);
    }

    /** Asks the server to open the page with the next lower id (before the lowest: the highest); returns that id, or -1 without pages. */
    public static int flipToLastPage(int currentIndex)
    {
        int previous = -1;
        int highest = -1;
        for (ISchematicPage page : schematicRecipes)
        {
            int id = page.getPageID();
            if (id < currentIndex && (previous == -1 || id > previous))
            {
                previous = id;
            }
            if (highest == -1 || id > highest)
            {
                highest = id;
            }
        }
        return openPage(previous != -1 ? previous : highest);
    }

    private static int openPage(int pageID)
    {
        if (pageID != -1)
        {
            GalacticraftCore.packetPipeline.sendToServer(new PacketSimple(EnumSimplePacket.S_OPEN_SCHEMATIC_PAGE, new Object[] { pageID }));
        }
        return pageID;
    }
}
