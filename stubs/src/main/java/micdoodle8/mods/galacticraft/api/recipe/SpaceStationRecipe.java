// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.recipe.SpaceStationRecipe): the materials a space station needs, by item (or ore name) and count.
package micdoodle8.mods.galacticraft.api.recipe;

import java.util.HashMap;

public class SpaceStationRecipe
{
    public final HashMap<Object, Integer> input;

    public SpaceStationRecipe(HashMap<Object, Integer> objMap)
    {
        this.input = objMap;
    }
}
