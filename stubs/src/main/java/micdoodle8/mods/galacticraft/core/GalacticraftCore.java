// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.GalacticraftCore): the core mod's instance and the objects it shares (proxy, packet pipeline, overworld body, fuel).
package micdoodle8.mods.galacticraft.core;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.galaxies.GalaxyRegistry;
import micdoodle8.mods.galacticraft.api.galaxies.Planet;
import micdoodle8.mods.galacticraft.api.galaxies.SolarSystem;
import micdoodle8.mods.galacticraft.api.galaxies.Star;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.core.network.PacketPipeline;
import micdoodle8.mods.galacticraft.core.proxy.CommonProxyCore;
import net.minecraft.world.WorldProviderSurface;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

public class GalacticraftCore
{
    public static final String ASSET_PREFIX = "galacticraftcore";
    public static final String TEXTURE_PREFIX = ASSET_PREFIX + ":";

    public static GalacticraftCore instance = new GalacticraftCore();
    public static CommonProxyCore proxy = new CommonProxyCore();
    public static PacketPipeline packetPipeline = new PacketPipeline();

    /** The planets module (Mars, asteroids) is part of the stand-in host. */
    public static boolean isPlanetsLoaded = true;

    public static SolarSystem solarSystemSol;
    public static Planet planetOverworld;
    public static Fluid fluidFuel;

    static
    {
        createBodiesAndFluids();
    }

    /** Sol with its star, the overworld (dimension 0) registered with the galaxy registry, and the rocket fuel registered with the fluid registry. */
    private static void createBodiesAndFluids()
    {
        solarSystemSol = new SolarSystem("sol", "milky_way").setMapPosition(new Vector3(0, 0, 0));
        Star sun = (Star) new Star("sol").setParentSolarSystem(solarSystemSol).setTierRequired(-1);
        solarSystemSol.setMainStar(sun);
        GalaxyRegistry.registerSolarSystem(solarSystemSol);

        planetOverworld = (Planet) new Planet("overworld").setParentSolarSystem(solarSystemSol).setRelativeDistanceFromCenter(new CelestialBody.ScalableDistance(1.0F, 1.0F));
        planetOverworld.setDimensionInfo(0, WorldProviderSurface.class);
        GalaxyRegistry.registerPlanet(planetOverworld);

        fluidFuel = new Fluid("fuel");
        FluidRegistry.registerFluid(fluidFuel);
    }
}
