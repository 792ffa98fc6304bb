/*
 * init works in passes. It first builds each body through the makePlanet, makeMoon and makeStation
 * helpers and binds most of them to a dimension id and provider. It then registers the bodies,
 * then the dimensions, and last the teleport types. Jupiter and Saturn go only to the galaxy
 * registry and get no dimension, while the other planets and the moons pass through
 * BodiesHelper.registerBody with their surface gravity and further world settings. Parents must be
 * built before their moons and stations, and Galacticraft's Mars must already exist.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem;

import zaldarex.ZaldaRex;
import zaldarex.api.BodiesHelper;
import zaldarex.core.configs.GSConfigDimensions;
import zaldarex.galaxies.milkyway.SolarSystem.moons.io.dimension.WorldProviderIo;
import zaldarex.galaxies.milkyway.SolarSystem.satellites.TeleportTypeSS;
import zaldarex.galaxies.milkyway.systems.SolarSystem.moons.callisto.dimension.WorldProviderCallisto;
import zaldarex.galaxies.milkyway.systems.SolarSystem.moons.europa.dimension.WorldProviderEuropa;
import zaldarex.galaxies.milkyway.systems.SolarSystem.moons.ganymede.dimension.WorldProviderGanymede;
import zaldarex.galaxies.milkyway.systems.SolarSystem.moons.titan.dimension.WorldProviderTitan_WE;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.ceres.dimension.WorldProviderCeres;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.mecrury.dimension.WorldProviderMercury;
import zaldarex.galaxies.milkyway.systems.SolarSystem.satellites.venus.dimension.WorldProviderVenusSS;
import zaldarex.systems.SolarSystem.satellites.mars.dimension.WorldProviderMarsSS;

import micdoodle8.mods.galacticraft.api.GalacticraftRegistry;
import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.galaxies.GalaxyRegistry;
import micdoodle8.mods.galacticraft.api.galaxies.Moon;
import micdoodle8.mods.galacticraft.api.galaxies.Planet;
import micdoodle8.mods.galacticraft.api.galaxies.Satellite;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.dimension.TeleportTypeMoon;
import micdoodle8.mods.galacticraft.planets.mars.MarsModule;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.common.DimensionManager;

/**
 * The bodies the mod adds to the Sol system: Mercury, Venus and its space station, Ceres, the
 * planets Jupiter and Saturn, Jupiter's moons Io, Europa, Ganymede and Callisto, Saturn's moon
 * Titan, and the space station over Mars. Each body with a world gets its properties ({@link BodiesHelper}), its dimension and
 * its teleport type.
 * Gravity is worked out from the body's surface gravity in m/s^2; a day lasts 1000 ticks for each
 * hour of the body's solar day.
 */
public class SolarSystemBodies
{
	public static Planet planetMercury;
	public static Planet planetVenus;
	public static Planet planetCeres;
	public static Planet planetJupiter;
	public static Planet planetSaturn;

	public static Moon ioJupiter;
	public static Moon europaJupiter;
	public static Moon ganymedeJupiter;
	public static Moon callistoJupiter;
	public static Moon titanSaturn;

	/**
	 * Stations orbit a planet and copy its travel tier (see makeStation).
	 */
	public static Satellite venusSpaceStation;
	public static Satellite marsSpaceStation;

	public static void init()
	{
		// The arguments are name, phase shift, relative size, distance, orbit time and tier;
		// Mercury sits at distance 0.5, takes 0.24 of the base orbit time and needs tier 3.
		planetMercury = makePlanet("mercury", 1.45F, 0.38F, 0.5F, 0.24F, 3);
		planetMercury.setDimensionInfo(GSConfigDimensions.dimensionIDMercury, WorldProviderMercury.class);
		planetVenus = makePlanet("venus", 2.0F, 0.95F, 0.75F, 0.615F, 3);
		planetCeres = makePlanet("ceres", 3.1F, 0.07F, 1.4F, 4.6F, 4);
		planetCeres.setDimensionInfo(GSConfigDimensions.dimensionIDCeres, WorldProviderCeres.class);
		// Jupiter and Saturn get no dimension info, only a map entry with tier -1.
		planetJupiter = makePlanet("jupiter", 4.1F, 2.0F, 1.5F, 11.86F, -1);
		planetSaturn = makePlanet("saturn", 5.2F, 1.8F, 1.75F, 29.46F, -1);

		// makeMoon takes distance, orbit time and then size, an order unlike makePlanet; Io orbits
		// at 6.0 from Jupiter, takes 0.065 of the orbit time and has size 0.26.
		ioJupiter = makeMoon("io", planetJupiter, 6.0F, 0.065F, 0.26F, 5);
		ioJupiter.setDimensionInfo(GSConfigDimensions.dimensionIDIo, WorldProviderIo.class);
		europaJupiter = makeMoon("europa", planetJupiter, 8.0F, 0.13F, 0.245F, 5);
		europaJupiter.setDimensionInfo(GSConfigDimensions.dimensionIDEuropa, WorldProviderEuropa.class);
		ganymedeJupiter = makeMoon("ganymede", planetJupiter, 10.5F, 0.26F, 0.41F, 5);
		ganymedeJupiter.setDimensionInfo(GSConfigDimensions.dimensionIDGanymede, WorldProviderGanymede.class);
		callistoJupiter = makeMoon("callisto", planetJupiter, 14.0F, 0.61F, 0.38F, 5);
		callistoJupiter.setDimensionInfo(GSConfigDimensions.dimensionIDCallisto, WorldProviderCallisto.class);
		// Titan hangs off Saturn, so Saturn must be built first.
		titanSaturn = makeMoon("titan", planetSaturn, 12.0F, 0.58F, 0.4F, 6);
		titanSaturn.setDimensionInfo(GSConfigDimensions.dimensionIDTitan, WorldProviderTitan_WE.class);

		// Stations need a built parent: Venus from above, and Mars from Galacticraft's Mars
		// module, which must already be set or parent.getTierRequirement() fails on null.
		venusSpaceStation = makeStation("venusspacestation", planetVenus, GSConfigDimensions.dimensionIDVenusOrbit, WorldProviderVenusSS.class);
		marsSpaceStation = makeStation("marsspacestation", MarsModule.planetMars, GSConfigDimensions.dimensionIDMarsOrbit, WorldProviderMarsSS.class);

		GalaxyRegistry.registerPlanet(planetJupiter);
		GalaxyRegistry.registerPlanet(planetSaturn);
		// Gravity is passed in m/s^2 and turned into the game's value by
		// BodiesHelper.calculateGravity.
		BodiesHelper.registerBody(planetMercury, BodiesHelper.calculateGravity(3.7F), 0, 3.0F, 0.0F, 4222600L, false, true, true);
		BodiesHelper.registerBody(planetVenus, BodiesHelper.calculateGravity(8.87F), 92, 5.0F, 0.6F, 2802000L, false, false, true);
		BodiesHelper.registerBody(planetCeres, BodiesHelper.calculateGravity(0.28F), 0, -2.0F, 0.0F, 9070L, false, true, true);
		BodiesHelper.registerBody(ioJupiter, BodiesHelper.calculateGravity(1.796F), 0, -1.0F, 0.0F, 42500L, false, true, true);
		BodiesHelper.registerBody(europaJupiter, BodiesHelper.calculateGravity(1.314F), 0, -3.0F, 0.0F, 85200L, false, true, true);
		BodiesHelper.registerBody(ganymedeJupiter, BodiesHelper.calculateGravity(1.428F), 0, -2.5F, 0.0F, 171700L, false, true, true);
		BodiesHelper.registerBody(callistoJupiter, BodiesHelper.calculateGravity(1.235F), 0, -2.5F, 0.0F, 400500L, false, true, true);
		BodiesHelper.registerBody(titanSaturn, BodiesHelper.calculateGravity(1.352F), 1, -3.0F, 0.5F, 382700L, false, false, true);
		// Stations are put on the map even when their dimension is switched off in the config.
		GalaxyRegistry.registerSatellite(venusSpaceStation);
		GalaxyRegistry.registerSatellite(marsSpaceStation);

		// Each id serves as both the dimension and its provider type.
		registerDimension(GSConfigDimensions.dimensionIDMercury, WorldProviderMercury.class);
		registerDimension(GSConfigDimensions.dimensionIDCeres, WorldProviderCeres.class);
		registerDimension(GSConfigDimensions.dimensionIDIo, WorldProviderIo.class);
		registerDimension(GSConfigDimensions.dimensionIDEuropa, WorldProviderEuropa.class);
		registerDimension(GSConfigDimensions.dimensionIDGanymede, WorldProviderGanymede.class);
		registerDimension(GSConfigDimensions.dimensionIDCallisto, WorldProviderCallisto.class);
		registerDimension(GSConfigDimensions.dimensionIDTitan, WorldProviderTitan_WE.class);
		if (GSConfigDimensions.enableVenusSS)
		{
			// the stations' own dimensions are made when one is built: only the provider type is registered
			DimensionManager.registerProviderType(GSConfigDimensions.dimensionIDVenusOrbit, WorldProviderVenusSS.class, false);
		}
		if (GSConfigDimensions.enableMarsSS)
		{
			DimensionManager.registerProviderType(GSConfigDimensions.dimensionIDMarsOrbit, WorldProviderMarsSS.class, false);
		}

		GalacticraftRegistry.registerTeleportType(WorldProviderMercury.class, new TeleportTypeMoon());
		GalacticraftRegistry.registerTeleportType(WorldProviderCeres.class, new TeleportTypeMoon());
		// For the Jupiter moons and Titan, a fresh instance of the world provider itself is the
		// teleport type, while Mercury and Ceres use Galacticraft's moon teleport.
		GalacticraftRegistry.registerTeleportType(WorldProviderIo.class, new WorldProviderIo());
		GalacticraftRegistry.registerTeleportType(WorldProviderEuropa.class, new WorldProviderEuropa());
		GalacticraftRegistry.registerTeleportType(WorldProviderGanymede.class, new WorldProviderGanymede());
		GalacticraftRegistry.registerTeleportType(WorldProviderCallisto.class, new WorldProviderCallisto());
		GalacticraftRegistry.registerTeleportType(WorldProviderTitan_WE.class, new WorldProviderTitan_WE());
		// Both stations share one teleport type class, registered even when the station's
		// dimension is switched off.
		GalacticraftRegistry.registerTeleportType(WorldProviderVenusSS.class, new TeleportTypeSS());
		GalacticraftRegistry.registerTeleportType(WorldProviderMarsSS.class, new TeleportTypeSS());
	}

	/**
	 * Every planet hangs off Galacticraft's Sol system and uses one distance for both values; the
	 * icon path comes from the name, so Mercury's is textures/gui/celestialbodies/mercury.png.
	 */
	private static Planet makePlanet(String name, float phaseShift, float size, float distance, float orbitTime, int tier)
	{
		Planet planet = new Planet(name);
		planet.setParentSolarSystem(GalacticraftCore.solarSystemSol);
		planet.setPhaseShift(phaseShift);
		planet.setRelativeSize(size);
		planet.setRelativeDistanceFromCenter(new CelestialBody.ScalableDistance(distance, distance));
		planet.setRelativeOrbitTime(orbitTime);
		planet.setTierRequired(tier);
		planet.setBodyIcon(new ResourceLocation(ZaldaRex.ASSET_PREFIX, "textures/gui/celestialbodies/" + name + ".png"));
		return planet;
	}

	private static Moon makeMoon(String name, Planet parent, float distance, float orbitTime, float size, int tier)
	{
		Moon moon = new Moon(name);
		moon.setParentPlanet(parent);
		moon.setRelativeSize(size);
		moon.setRelativeDistanceFromCenter(new CelestialBody.ScalableDistance(distance, distance));
		moon.setRelativeOrbitTime(orbitTime);
		moon.setTierRequired(tier);
		moon.setBodyIcon(new ResourceLocation(ZaldaRex.ASSET_PREFIX, "textures/gui/celestialbodies/" + name + ".png"));
		return moon;
	}

	/**
	 * Every station has size 0.2, distance 9.0 and orbit time 1 / 0.05 = 20, and copies its
	 * parent's tier, so the Venus station needs tier 3.
	 */
	private static Satellite makeStation(String name, Planet parent, int providerID, Class<? extends WorldProvider> provider)
	{
		Satellite station = new Satellite(name);
		station.setParentBody(parent);
		station.setRelativeSize(0.2F);
		station.setRelativeDistanceFromCenter(new CelestialBody.ScalableDistance(9.0F, 9.0F));
		station.setRelativeOrbitTime(1 / 0.05F);
		station.setTierRequired(parent.getTierRequirement());
		station.setDimensionInfo(providerID, provider);
		station.setBodyIcon(new ResourceLocation(ZaldaRex.ASSET_PREFIX, "textures/gui/celestialbodies/spacestation.png"));
		return station;
	}

	/**
	 * The provider type must be registered before the dimension that points at it.
	 */
	static void registerDimension(int id, Class<? extends WorldProvider> provider)
	{
		DimensionManager.registerProviderType(id, provider, false);
		DimensionManager.registerDimension(id, id);
	}
}
