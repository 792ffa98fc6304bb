// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.galaxies.GalaxyRegistry): keeps the registered solar systems, planets, moons and satellites by name.
package micdoodle8.mods.galacticraft.api.galaxies;

import java.util.LinkedHashMap;
import java.util.Map;

public class GalaxyRegistry
{
    public static final Map<String, SolarSystem> solarSystems = new LinkedHashMap<String, SolarSystem>();
    public static final Map<String, Planet> planets = new LinkedHashMap<String, Planet>();
    public static final Map<String, Moon> moons = new LinkedHashMap<String, Moon>();
    public static final Map<String, Satellite> satellites = new LinkedHashMap<String, Satellite>();

    public static void registerSolarSystem(SolarSystem solarSystem)
    {
        solarSystems.put(solarSystem.getName(), solarSystem);
    }

    public static void registerPlanet(Planet planet)
    {
        planets.put(planet.getName(), planet);
    }

    public static void registerMoon(Moon moon)
    {
        moons.put(moon.getName(), moon);
    }

    public static void registerSatellite(Satellite satellite)
    {
        satellites.put(satellite.getName(), satellite);
    }
}
