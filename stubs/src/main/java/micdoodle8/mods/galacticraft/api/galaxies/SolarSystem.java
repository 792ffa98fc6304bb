// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.galaxies.SolarSystem): a solar system of a galaxy, by
// name (its galaxy, main star and place on the map are taken and not kept: only the map screen reads them).
package micdoodle8.mods.galacticraft.api.galaxies;

import micdoodle8.mods.galacticraft.api.vector.Vector3;

public class SolarSystem
{
    protected final String systemName;

    public SolarSystem(String solarSystem, String parentGalaxy)
    {
        this.systemName = solarSystem.toLowerCase();
    }

    public String getName()
    {
        return this.systemName;
    }

    public SolarSystem setMainStar(Star star)
    {
        return this;
    }

    public SolarSystem setMapPosition(Vector3 position)
    {
        return this;
    }
}
