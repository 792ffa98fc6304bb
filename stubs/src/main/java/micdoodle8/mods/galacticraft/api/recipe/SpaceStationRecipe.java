// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.recipe.SpaceStationRecipe): the materials a space station needs.
package micdoodle8.mods.galacticraft.api.recipe;

import java.util.HashMap;

public class SpaceStationRecipe
{
    /** The materials (an item, block or ore name) with the amount of each. */
    public final HashMap<Object, Integer> materials;

    public SpaceStationRecipe(HashMap<Object, Integer> objMap)
    {
        this.materials = objMap;
    }
}
