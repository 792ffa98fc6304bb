// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.world.IOrbitDimension): space station worlds orbiting a planet.
package micdoodle8.mods.galacticraft.api.world;

public interface IOrbitDimension
{
    String getPlanetToOrbit();

    int getYCoordToTeleportToPlanet();
}
