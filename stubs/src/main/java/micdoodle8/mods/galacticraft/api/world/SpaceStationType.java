// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.world.SpaceStationType): a kind of space station: its dimension, the planet it orbits and what it costs.
package micdoodle8.mods.galacticraft.api.world;

import micdoodle8.mods.galacticraft.api.recipe.SpaceStationRecipe;

public class SpaceStationType
{
    public final int spaceStationID;
    public final int planetID;
    public final SpaceStationRecipe recipe;

    public SpaceStationType(int spaceStationID, int planetID, SpaceStationRecipe recipe)
    {
        this.spaceStationID = spaceStationID;
        this.planetID = planetID;
        this.recipe = recipe;
    }
}
