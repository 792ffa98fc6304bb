// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.planets.mars.MarsModule): the Mars module's body: Mars, a planet of Sol, registered with the galaxy registry on first use.
package micdoodle8.mods.galacticraft.planets.mars;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.galaxies.GalaxyRegistry;
import micdoodle8.mods.galacticraft.api.galaxies.Planet;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;

public class MarsModule
{
    public static Planet planetMars;

    static
    {
        /* Mars lies about 1.52 times as far from the sun as the overworld and goes round it in 1.88 of its years. */
        planetMars = (Planet) new Planet("mars").setParentSolarSystem(GalacticraftCore.solarSystemSol).setRelativeDistanceFromCenter(new CelestialBody.ScalableDistance(1.52F, 1.52F)).setRelativeOrbitTime(1.88F).setTierRequired(2);
        GalaxyRegistry.registerPlanet(planetMars);
    }
}
