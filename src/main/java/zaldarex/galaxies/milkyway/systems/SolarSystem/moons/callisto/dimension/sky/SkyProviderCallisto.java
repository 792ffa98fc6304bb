package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.callisto.dimension.sky;

import zaldarex.galaxies.milkyway.SolarSystem.moons.io.dimension.sky.SkyProviderIo;

/**
 * The black sky of Callisto: that of Jupiter's moons, a small sun far off, the stars, and Jupiter.
 */
public class SkyProviderCallisto extends SkyProviderIo
{
}
