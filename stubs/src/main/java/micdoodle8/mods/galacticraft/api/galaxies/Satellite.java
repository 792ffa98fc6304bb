// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.galaxies.Satellite): a space station orbiting a planet.
package micdoodle8.mods.galacticraft.api.galaxies;

public class Satellite extends CelestialBody
{
    protected Planet parentPlanet;

    public Satellite(String satelliteName)
    {
        super(satelliteName);
    }

    public Satellite setParentBody(Planet planet)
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
        return "satellite";
    }
}
