package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.europa.dimension.sky;

import zaldarex.galaxies.milkyway.SolarSystem.moons.io.dimension.sky.SkyProviderIo;

/**
 * The black sky of Europa: that of Jupiter's moons, a small sun far off, the stars, and Jupiter.
 */
public class SkyProviderEuropa extends SkyProviderIo
{
}
