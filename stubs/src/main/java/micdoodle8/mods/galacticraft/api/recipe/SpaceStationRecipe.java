// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.recipe.SpaceStationRecipe): the materials a space station needs.
package micdoodle8.mods.galacticraft.api.recipe;

import java.util.HashMap;

public class SpaceStationRecipe
{
    /** The materials are taken and not kept: nothing on the stand-in host builds a station from them. */
    public SpaceStationRecipe(HashMap<Object, Integer> objMap)
    {
    }
}
