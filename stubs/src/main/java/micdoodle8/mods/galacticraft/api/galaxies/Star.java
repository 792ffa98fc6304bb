// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.galaxies.Star): the star of a solar system, placed in it like a planet.
package micdoodle8.mods.galacticraft.api.galaxies;

public class Star extends Planet
{
    public Star(String name)
    {
        super(name);
    }

    @Override
    public String getUnlocalizedNamePrefix()
    {
        return "star";
    }
}
