// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.galaxies.SolarSystem): a solar system of a galaxy, with its main star and its place on the map.
package micdoodle8.mods.galacticraft.api.galaxies;

import micdoodle8.mods.galacticraft.api.vector.Vector3;

public class SolarSystem
{
    protected final String systemName;
    protected final String parentGalaxy;
    protected Star mainStar;
    protected Vector3 mapPosition;

    public SolarSystem(String solarSystem, String parentGalaxy)
    {
        this.systemName = solarSystem.toLowerCase();
        this.parentGalaxy = parentGalaxy;
    }

    public String getName()
    {
        return this.systemName;
    }

    public String getParentGalaxy()
    {
        return this.parentGalaxy;
    }

    public SolarSystem setMainStar(Star star)
    {
        this.mainStar = star;
        return this;
    }

    public Star getMainStar()
    {
        return this.mainStar;
    }

    public SolarSystem setMapPosition(Vector3 position)
    {
        this.mapPosition = position;
        return this;
    }

    public Vector3 getMapPosition()
    {
        return this.mapPosition;
    }
}
