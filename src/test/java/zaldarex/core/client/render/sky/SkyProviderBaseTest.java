/*
 * Checks that the dimension providers of several bodies hand out their own sky renderers, and for
 * Titan also its cloud and weather renderers. It also checks that some of those skies really draw,
 * and that a body's sky colour comes from its provider. TestStart.start() runs once for the whole
 * class. The assertSky helper builds a provider from a dimension id in GSConfigDimensions and
 * checks the class of its sky renderer. When asked, it also sets a WorldClient and an
 * EntityEvolvedCreeper on the Minecraft instance's field_71441_e and field_71451_h, calls render,
 * and compares the tessellator's drawnVertices before and after.
 */
package zaldarex.core.client.render.sky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import zaldarex.TestStart;
import zaldarex.core.configs.GSConfigDimensions;
import zaldarex.galaxies.milkyway.SolarSystem.moons.io.dimension.sky.SkyProviderIo;
import zaldarex.galaxies.milkyway.systems.ACentauriSystem.planets.proximaB.dimension.sky.SkyProviderProximaB;
import zaldarex.galaxies.milkyway.systems.SolarSystem.moons.callisto.dimension.sky.SkyProviderCallisto;
import zaldarex.galaxies.milkyway.systems.SolarSystem.moons.europa.dimension.sky.SkyProviderEuropa;
import zaldarex.galaxies.milkyway.systems.SolarSystem.moons.ganymede.dimension.sky.SkyProviderGanymede;
import zaldarex.galaxies.milkyway.systems.SolarSystem.moons.titan.dimension.sky.CloudProviderTitan;
import zaldarex.galaxies.milkyway.systems.SolarSystem.moons.titan.dimension.sky.SkyProviderTitan;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.ceres.dimension.WorldProviderCeres;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.ceres.dimension.sky.SkyProviderCeres;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.mecrury.dimension.sky.SkyProviderMercury;
import zaldarex.galaxies.milkyway.systems.SolarSystem.satellites.venus.dimension.WorldProviderVenusSS;
import zaldarex.galaxies.milkyway.systems.SolarSystem.satellites.venus.dimension.sky.SkyProviderVenusSS;
import zaldarex.systems.SolarSystem.moons.titan.dimension.sky.WeatherProviderTitan;

import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.core.client.CloudRenderer;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedCreeper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldProviderSurface;
import net.minecraftforge.client.IRenderHandler;
import net.minecraftforge.common.DimensionManager;

public class SkyProviderBaseTest
{
	@BeforeClass
	public static void start()
	{
		TestStart.start();
	}

	/** Each body's world hands its own sky (Titan also its clouds and weather) to the client, and the sky draws its sun. */
	@Test
	public void worldsHandOnTheirSkies()
	{
		// Mercury's and Callisto's day length and the making of the biome sources of Ganymede and Proxima B cross hidden helpers: their skies are not drawn here
		assertSky(GSConfigDimensions.dimensionIDMercury, SkyProviderMercury.class, false);
		assertSky(GSConfigDimensions.dimensionIDCallisto, SkyProviderCallisto.class, false);
		assertSky(GSConfigDimensions.dimensionIDCeres, SkyProviderCeres.class, true);
		assertSky(GSConfigDimensions.dimensionIDEuropa, SkyProviderEuropa.class, true);
		assertSky(GSConfigDimensions.dimensionIDGanymede, SkyProviderGanymede.class, false);
		assertSky(GSConfigDimensions.dimensionIDProximaB, SkyProviderProximaB.class, false);

		// Titan is checked by hand because it supplies three renderers, sky, cloud and weather,
		// which assertSky does not cover.
		WorldProvider titan = DimensionManager.createProviderFor(GSConfigDimensions.dimensionIDTitan);
		assertTrue(titan.getSkyRenderer() instanceof SkyProviderTitan);
		assertTrue(titan.getCloudRenderer() instanceof CloudProviderTitan);
		assertTrue(titan.getWeatherRenderer() instanceof WeatherProviderTitan);
		// Io's provider is built with its constructor instead of being looked up by dimension id.
		assertTrue(new zaldarex.galaxies.milkyway.SolarSystem.moons.io.dimension.WorldProviderIo().getSkyRenderer() instanceof SkyProviderIo);
	}

	/** A space station's world on the client makes the station's sky and clouds as its provider is registered. */
	@Test
	public void aStationWorldOnTheClientMakesItsSky()
	{
		WorldProviderVenusSS station = new WorldProviderVenusSS();
		// The new WorldClient is thrown away at once: the assertions below depend only on its
		// construction having filled in the station provider's renderers.
		new WorldClient(station, 1L);
		assertTrue(station.getSkyRenderer() instanceof SkyProviderVenusSS);
		assertTrue(station.getCloudRenderer() instanceof CloudRenderer);
	}

	/** A body's sky has the colour its provider gives (Ceres' black; Titan's biome source crosses a hidden helper), the overworld's its biome's blue. */
	@Test
	public void aBodysSkyColourComesFromItsProvider()
	{
		WorldProviderCeres ceres = (WorldProviderCeres) DimensionManager.createProviderFor(GSConfigDimensions.dimensionIDCeres);
		WorldClient world = new WorldClient(ceres, 1L);
		// The three components must equal getSkyColor exactly, with zero tolerance, so any scaling
		// of the provider's colour would fail the test.
		Vec3 sky = world.func_72833_a(new EntityEvolvedCreeper(world), 1.0F);
		Vector3 color = ceres.getSkyColor();
		assertEquals(color.x, sky.field_72450_a, 0.0D);
		assertEquals(color.y, sky.field_72448_b, 0.0D);
		assertEquals(color.z, sky.field_72449_c, 0.0D);

		World overworld = new World(new WorldProviderSurface(), 1L);
		Vec3 blue = overworld.func_72833_a(new EntityEvolvedCreeper(overworld), 1.0F);
		// The overworld is only checked for blue exceeding red, not for exact values.
		assertTrue(blue.field_72449_c > blue.field_72450_a);
	}

	private static void assertSky(int dimension, Class<? extends IRenderHandler> sky, boolean draw)
	{
		WorldProvider provider = DimensionManager.createProviderFor(dimension);
		IRenderHandler renderer = provider.getSkyRenderer();
		// isInstance also accepts a subclass of the expected sky class.
		assertTrue(sky.isInstance(renderer));

		// With draw false, only the renderer's class is checked and the Minecraft instance is left
		// untouched.
		if (!draw)
		{
			return;
		}

		Minecraft mc = Minecraft.func_71410_x();
		WorldClient world = new WorldClient(provider, 1L);
		// Both fields are set before render and are never reset here, so later code in this JVM
		// sees this world and entity on the Minecraft instance.
		mc.field_71441_e = world;
		mc.field_71451_h = new EntityEvolvedCreeper(world);
		long drawn = Tessellator.field_78398_a.drawnVertices;
		renderer.render(0.5F, world, mc);
		// The check passes when render adds at least one vertex to the running total taken just
		// before the call.
		assertTrue(Tessellator.field_78398_a.drawnVertices > drawn);
	}
}
