/*
 * Checks how the Solar and ACentauri bodies tie Galacticraft's galaxy registry, Forge's
 * DimensionManager and the mod's world providers together. BodiesHelper holds per-body property
 * lists indexed by each body's position in BodiesHelper.bodies. The tests compare each provider's
 * gravity, day length, pressure, temperature and solar values with those entries. @BeforeClass
 * runs the start once, so every test shares its static state, and the one test that changes shared
 * config puts it back in finally.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import zaldarex.TestStart;
import zaldarex.api.BodiesHelper;
import zaldarex.core.configs.GSConfigDimensions;
import zaldarex.core.world.gen.WorldProviderAdvancedSpace;
import zaldarex.galaxies.milkyway.SolarSystem.moons.io.dimension.WorldProviderIo;
import zaldarex.galaxies.milkyway.SolarSystem.satellites.TeleportTypeSS;
import zaldarex.galaxies.milkyway.systems.ACentauriSystem.ACentauriSystemBodies;
import zaldarex.galaxies.milkyway.systems.ACentauriSystem.planets.proximaB.dimension.WorldProviderProximaB;
import zaldarex.galaxies.milkyway.systems.AltairSystem.AltairSystemBodies;
import zaldarex.galaxies.milkyway.systems.AltairSystem.core.registers.AltairConfigs;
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
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.api.world.ITeleportType;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.dimension.TeleportTypeMoon;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;

public class SolarSystemBodiesTest
{
	@BeforeClass
	public static void start()
	{
		TestStart.start();
	}

	/** The start registers the bodies with Galacticraft, and each world provider reads its own body's properties. */
	@Test
	public void bodiesAreRegisteredWithTheirProperties()
	{
		// assertSame checks identity: the registry must hold the very body objects that
		// SolarSystemBodies exposes, keyed by their names, not equal copies.
		assertSame(SolarSystemBodies.planetCeres, GalaxyRegistry.planets.get(SolarSystemBodies.planetCeres.getName()));
		assertSame(SolarSystemBodies.planetMercury, GalaxyRegistry.planets.get(SolarSystemBodies.planetMercury.getName()));
		assertSame(SolarSystemBodies.ioJupiter, GalaxyRegistry.moons.get(SolarSystemBodies.ioJupiter.getName()));
		assertSame(SolarSystemBodies.titanSaturn, GalaxyRegistry.moons.get(SolarSystemBodies.titanSaturn.getName()));
		assertSame(SolarSystemBodies.planetJupiter, SolarSystemBodies.europaJupiter.getParentPlanet());
		assertSame(SolarSystemBodies.venusSpaceStation, GalaxyRegistry.satellites.get(SolarSystemBodies.venusSpaceStation.getName()));
		assertSame(SolarSystemBodies.planetVenus, SolarSystemBodies.venusSpaceStation.getParentPlanet());
		assertSame(ACentauriSystemBodies.ACentauriSystem, GalaxyRegistry.solarSystems.get(ACentauriSystemBodies.ACentauriSystem.getName()));
		assertSame(ACentauriSystemBodies.proximaB, GalaxyRegistry.planets.get(ACentauriSystemBodies.proximaB.getName()));
		assertSame(GalacticraftCore.solarSystemSol, SolarSystemBodies.planetCeres.getParentSolarSystem());
		assertSame(ACentauriSystemBodies.ACentauriSystem, ACentauriSystemBodies.proximaB.getParentSolarSystem());
		assertSame(ACentauriSystemBodies.ACentauriSystem, ACentauriSystemBodies.proximaCentauri.getParentSolarSystem());

		// indexOf gives a body's position in BodiesHelper.bodies, and the gravity, day, pressure,
		// temperature and solar lists are all read at that same position. A body missing from the
		// list would give -1.
		int ceres = BodiesHelper.bodies.indexOf(SolarSystemBodies.planetCeres);
		int europa = BodiesHelper.bodies.indexOf(SolarSystemBodies.europaJupiter);
		WorldProviderCeres ceresWorld = new WorldProviderCeres();
		WorldProviderEuropa europaWorld = new WorldProviderEuropa();
		assertEquals(BodiesHelper.gravityPlanet.get(ceres), ceresWorld.getGravity(), 0.0F);
		assertEquals(BodiesHelper.dayPlanet.get(ceres).longValue(), ceresWorld.getDayLength());
		assertEquals(BodiesHelper.pressurePlanet.get(ceres).intValue(), ceresWorld.AtmosphericPressure());
		assertEquals(BodiesHelper.gravityPlanet.get(europa), europaWorld.getGravity(), 0.0F);
		// Ceres and Europa must differ, so the two gravity equalities above cannot both pass by
		// each provider returning one shared default.
		assertNotEquals(ceresWorld.getGravity(), europaWorld.getGravity(), 0.0F);
		assertEquals(BodiesHelper.tempPlanet.get(europa), europaWorld.getThermalLevelModifier(), 0.0F);
		assertEquals(BodiesHelper.gravityPlanet.get(BodiesHelper.bodies.indexOf(ACentauriSystemBodies.proximaB)), new WorldProviderProximaB().getGravity(), 0.0F);
	}

	/** Io's provider overrides none of the properties: the base provider reads them for Io's body. */
	@Test
	public void ioTakesItsPropertiesFromTheBaseProvider()
	{
		int io = BodiesHelper.bodies.indexOf(SolarSystemBodies.ioJupiter);
		WorldProviderIo world = new WorldProviderIo();
		assertEquals(BodiesHelper.gravityPlanet.get(io), world.getGravity(), 0.0F);
		assertEquals(BodiesHelper.dayPlanet.get(io).longValue(), world.getDayLength());
		assertEquals(BodiesHelper.solarPlanet.get(io), world.SolarRadiation());
		// One tier below the requirement is refused and the requirement itself is accepted, which
		// pins the boundary of canSpaceshipTierPass.
		assertFalse(world.canSpaceshipTierPass(SolarSystemBodies.ioJupiter.getTierRequirement() - 1));
		assertTrue(world.canSpaceshipTierPass(SolarSystemBodies.ioJupiter.getTierRequirement()));
		// a moon sees the sun from its planet's distance
		assertEquals(1.0F / SolarSystemBodies.planetJupiter.getRelativeDistanceFromCenter().unScaledDistance, world.getSolarSizeForMoon(), 1.0E-6F);
		// Mercury is a planet, yet getSolarSizeForMoon still gives 1 over its own unscaled
		// distance. For example, a distance of 0.5 would give 2.0.
		assertEquals(1.0F / SolarSystemBodies.planetMercury.getRelativeDistanceFromCenter().unScaledDistance, new WorldProviderMercury().getSolarSizeForMoon(), 1.0E-6F);
	}

	/** With landers off, the chest of the rocket's cargo falls on Jupiter's and Saturn's moons near the arriving player, not near the world's origin. */
	@Test
	public void moonsDropTheCargoChestNearThePlayer()
	{
		// The old value is kept so finally can restore it, since the other tests run against the
		// same static config.
		boolean disableLander = ConfigManagerCore.disableLander;
		ConfigManagerCore.disableLander = true;
		try
		{
			WorldServer world = new WorldServer(new WorldProviderSurface(), 1L);
			EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "pilot"));
			// The values handed to func_70107_b are the ones the chest's x and z are compared with
			// below, each within 5 blocks. They lie far from the origin, so a chest placed near
			// 0,0 would fail.
			player.func_70107_b(1200.5D, 250.0D, -3400.5D);

			// Callisto's offset is drawn through hidden call-site helpers, so it is left out here
			for (ITeleportType moon : new ITeleportType[] {new WorldProviderIo(), new WorldProviderEuropa(), new WorldProviderGanymede(), new WorldProviderTitan_WE()})
			{
				// Each provider gets a fresh Random seeded with 1, so any offset it draws repeats
				// on every run. x and z may stray up to 5 blocks, while y must be exactly 220.
				Vector3 chest = moon.getParaChestSpawnLocation(world, player, new Random(1L));
				assertEquals(1200.5D, chest.x, 5.0D);
				assertEquals(220.0D, chest.y, 0.0D);
				assertEquals(-3400.5D, chest.z, 5.0D);
			}
		}
		finally
		{
			ConfigManagerCore.disableLander = disableLander;
		}
	}

	/** Proxima B's and Ganymede's suns shine alike at the same hour of each day: the world's time is counted within the day. */
	@Test
	public void sunsAreAlikeAtTheSameHourOfEachDay()
	{
		for (WorldProviderAdvancedSpace body : new WorldProviderAdvancedSpace[] {new WorldProviderProximaB(), new WorldProviderGanymede()})
		{
			// The time starts a quarter of the way into the day. The one-element array lets the
			// anonymous world read a value that the test changes later.
			final long[] time = {body.getDayLength() / 4};
			// the world is handed over as it is (registering a body's biome source crosses a hidden helper)
			body.field_76579_a = new World(new WorldProviderSurface())
			{
				@Override
				public long func_72820_D()
				{
					return time[0];
				}
			};
			float firstDay = body.getSunBrightness(1.0F);

			// Three whole days later the hour is unchanged, so brightness must match with zero
			// tolerance. With a day of 24000, the time would go from 6000 to 78000.
			time[0] += 3 * body.getDayLength();
			assertEquals(firstDay, body.getSunBrightness(1.0F), 0.0F);
		}
	}

	/** The start registers the bodies' dimensions with the host and their teleport types with Galacticraft. */
	@Test
	public void dimensionsAndTeleportTypesAreRegistered()
	{
		assertDimension(GSConfigDimensions.dimensionIDMercury, WorldProviderMercury.class, SolarSystemBodies.planetMercury);
		assertDimension(GSConfigDimensions.dimensionIDCeres, WorldProviderCeres.class, SolarSystemBodies.planetCeres);
		assertDimension(GSConfigDimensions.dimensionIDIo, WorldProviderIo.class, SolarSystemBodies.ioJupiter);
		assertDimension(GSConfigDimensions.dimensionIDEuropa, WorldProviderEuropa.class, SolarSystemBodies.europaJupiter);
		assertDimension(GSConfigDimensions.dimensionIDGanymede, WorldProviderGanymede.class, SolarSystemBodies.ganymedeJupiter);
		assertDimension(GSConfigDimensions.dimensionIDCallisto, WorldProviderCallisto.class, SolarSystemBodies.callistoJupiter);
		assertDimension(GSConfigDimensions.dimensionIDTitan, WorldProviderTitan_WE.class, SolarSystemBodies.titanSaturn);
		assertDimension(GSConfigDimensions.dimensionIDProximaB, WorldProviderProximaB.class, ACentauriSystemBodies.proximaB);

		// Io and Titan are registered with their own providers as teleport types, while Ceres and
		// ProximaB get Galacticraft's TeleportTypeMoon.
		assertTrue(GalacticraftRegistry.teleportTypeMap.get(WorldProviderIo.class) instanceof WorldProviderIo);
		assertTrue(GalacticraftRegistry.teleportTypeMap.get(WorldProviderTitan_WE.class) instanceof WorldProviderTitan_WE);
		assertTrue(GalacticraftRegistry.teleportTypeMap.get(WorldProviderCeres.class) instanceof TeleportTypeMoon);
		assertTrue(GalacticraftRegistry.teleportTypeMap.get(WorldProviderProximaB.class) instanceof TeleportTypeMoon);
	}

	/**
	 * The space stations' provider types are registered (their dimensions come when one is built) with the stations' teleport
	 * type, and a rocket of the tier a station requires reaches it.
	 */
	@Test
	public void spaceStationsAreRegistered()
	{
		// DimensionManager.providers is keyed by provider-type ID, and the orbit IDs are used
		// directly as such keys here rather than as registered dimensions.
		assertSame(WorldProviderVenusSS.class, DimensionManager.providers.get(GSConfigDimensions.dimensionIDVenusOrbit));
		assertSame(WorldProviderMarsSS.class, DimensionManager.providers.get(GSConfigDimensions.dimensionIDMarsOrbit));
		assertSame(WorldProviderVenusSS.class, SolarSystemBodies.venusSpaceStation.getWorldProvider());
		assertSame(SolarSystemBodies.marsSpaceStation, GalaxyRegistry.satellites.get(SolarSystemBodies.marsSpaceStation.getName()));
		assertTrue(GalacticraftRegistry.teleportTypeMap.get(WorldProviderVenusSS.class) instanceof TeleportTypeSS);
		assertTrue(GalacticraftRegistry.teleportTypeMap.get(WorldProviderMarsSS.class) instanceof TeleportTypeSS);
		assertTrue(new WorldProviderVenusSS().canSpaceshipTierPass(SolarSystemBodies.venusSpaceStation.getTierRequirement()));
		assertTrue(new WorldProviderMarsSS().canSpaceshipTierPass(SolarSystemBodies.marsSpaceStation.getTierRequirement()));
	}

	/** Altair's bodies are made by a call that crosses a hidden helper: the start loads its config (AltairConfigs) in preInit. */
	@Test
	public void altairConfigIsLoadedAtTheStart()
	{
		assertTrue(AltairSystemBodies.config != null);
		assertEquals(AltairSystemBodies.config.get("", "", -1).getInt(-1), AltairConfigs.altair3);
	}

	/**
	 * Checks both sides of a body's registration. Forge must know the dimension, its provider type
	 * must map to the expected class, and the body must point back at that same ID and class.
	 */
	private static void assertDimension(int id, Class<? extends WorldProvider> provider, CelestialBody body)
	{
		assertTrue(DimensionManager.isDimensionRegistered(id));
		// getProviderType turns the dimension ID into its provider-type key, which the providers
		// map then resolves to a class.
		assertSame(provider, DimensionManager.providers.get(DimensionManager.getProviderType(id)));
		assertEquals(id, body.getDimensionID());
		assertSame(provider, body.getWorldProvider());
	}

	/** The gravity modifier is 0 at the overworld's 9.81 m/s^2, grows as a body's gravity falls, and is kept to three places. */
	@Test
	public void calculateGravity()
	{
		assertEquals(0.0F, BodiesHelper.calculateGravity(9.81F), 0.0F);
		assertTrue(BodiesHelper.calculateGravity(1.62F) > BodiesHelper.calculateGravity(3.71F));
		// A value above 9.81 must give a negative modifier, so the sign flips exactly at the
		// overworld's gravity.
		assertTrue(BodiesHelper.calculateGravity(10.8F) < 0.0F);
		float g = BodiesHelper.calculateGravity(1.62F);
		// The result times 1000 must be a whole number within 0.001, which holds only if
		// calculateGravity keeps three decimal places. For example, 0.0456 would give 45.6 and
		// fail.
		assertEquals(Math.round(g * 1000.0F), g * 1000.0F, 1.0E-3F);
	}
}
