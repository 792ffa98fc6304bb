// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.galaxies.Moon): a moon orbiting a planet.
package micdoodle8.mods.galacticraft.api.galaxies;

public class Moon extends CelestialBody
{
    protected Planet parentPlanet;

    public Moon(String moonName)
    {
        super(moonName);
    }

    public Moon setParentPlanet(Planet planet)
    {
        this.parentPlanet = planet;
        return this;
    }

    public Planet getParentPlanet()
    {
        return this.parentPlanet;
    }

    @Override
    public String getUnlocalizedNamePrefix()
    {
        return "moon";
    }
}
