// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.galaxies.Planet): a planet of a solar system.
package micdoodle8.mods.galacticraft.api.galaxies;

public class Planet extends CelestialBody
{
    protected SolarSystem parentSolarSystem;

    public Planet(String planetName)
    {
        super(planetName);
    }

    public Planet setParentSolarSystem(SolarSystem solarSystem)
    {
        this.parentSolarSystem = solarSystem;
        return this;
    }

    public SolarSystem getParentSolarSystem()
    {
        return this.parentSolarSystem;
    }

    @Override
    public String getUnlocalizedNamePrefix()
    {
        return "planet";
    }
}
