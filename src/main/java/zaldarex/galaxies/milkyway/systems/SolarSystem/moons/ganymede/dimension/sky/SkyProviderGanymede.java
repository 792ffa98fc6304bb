package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.ganymede.dimension.sky;

import zaldarex.galaxies.milkyway.SolarSystem.moons.io.dimension.sky.SkyProviderIo;

/**
 * The black sky of Ganymede: that of Jupiter's moons, a small sun far off, the stars, and Jupiter.
 */
public class SkyProviderGanymede extends SkyProviderIo
{
}
