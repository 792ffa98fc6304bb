package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.mecrury.dimension;

import zaldarex.SolarSystem.satellites.venus.dimension.WorldChunkManagerVenusSS;

/** Mercury lies in the space biome all over, as the space stations do. */
public class WorldChunkManagerMercury extends WorldChunkManagerVenusSS
{
}
