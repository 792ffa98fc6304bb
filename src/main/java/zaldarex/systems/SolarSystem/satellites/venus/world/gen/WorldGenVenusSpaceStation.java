package zaldarex.systems.SolarSystem.satellites.venus.world.gen;

import zaldarex.galaxies.milkyway.systems.SolarSystem.satellites.mars.world.gen.WorldGenMarsSpaceStation;

/**
 * The hull of the space station over Venus: the same hull as the station over Mars, which the two
 * stations' chunk providers place alike around the spawn.
 */
public class WorldGenVenusSpaceStation extends WorldGenMarsSpaceStation
{
}
