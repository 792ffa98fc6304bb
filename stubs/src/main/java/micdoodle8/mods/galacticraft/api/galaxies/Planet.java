// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.galaxies.Planet): a planet of a solar system.
package micdoodle8.mods.galacticraft.api.galaxies;

public class Planet extends CelestialBody
{
    public Planet(String planetName)
    {
        super(planetName);
    }

    /** The solar system is taken and not kept: nothing reads it. */
    public Planet setParentSolarSystem(SolarSystem galaxy)
    {
        return this;
    }

    @Override
    public String getUnlocalizedNamePrefix()
    {
        return "planet";
    }
}
