/*
 * Confirms that the Titan and ProximaB dimension IDs resolve through DimensionManager to the
 * expected providers, without generating any terrain. Titan's provider must name WE_ChunkProvider
 * and a WorldChunkManagerWE class or subclass, and must be its own teleport type. ProximaB's
 * provider must name its own chunk provider and biome source.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.titan.dimension;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import zaldarex.TestStart;
import zaldarex.core.configs.GSConfigDimensions;
import zaldarex.core.world.gen.WorldChunkManagerWE;
import zaldarex.core.world.worldengine.WE_ChunkProvider;
import zaldarex.galaxies.milkyway.systems.ACentauriSystem.planets.proximaB.dimension.ChunkProviderProximaB;
import zaldarex.galaxies.milkyway.systems.ACentauriSystem.planets.proximaB.dimension.WorldChunkManagerProximaB;
import zaldarex.galaxies.milkyway.systems.ACentauriSystem.planets.proximaB.dimension.WorldProviderProximaB;
import zaldarex.galaxies.milkyway.systems.SolarSystem.SolarSystemBodies;

import micdoodle8.mods.galacticraft.api.GalacticraftRegistry;

import net.minecraft.world.WorldProvider;
import net.minecraftforge.common.DimensionManager;

public class WorldProviderTitan_WETest
{
	@BeforeClass
	public static void start()
	{
		TestStart.start();
	}

	/**
	 * Titan and Proxima B are made by the world engine; their biomes' set-up crosses hidden helpers, so the
	 * worlds are checked joined up: their dimensions name the world engine's chunk provider and biome source.
	 */
	@Test
	public void worldEngineWorldsAreJoinedUp()
	{
		// createProviderFor builds a new provider from the type registered for the dimension ID,
		// so this fails if the start registered another class under Titan's ID.
		WorldProvider titan = DimensionManager.createProviderFor(GSConfigDimensions.dimensionIDTitan);
		assertTrue(titan instanceof WorldProviderTitan_WE);
		assertSame(SolarSystemBodies.titanSaturn, ((WorldProviderTitan_WE) titan).getCelestialBody());
		assertSame(WE_ChunkProvider.class, ((WorldProviderTitan_WE) titan).getChunkProviderClass());
		// isAssignableFrom accepts WorldChunkManagerWE or any subclass, whereas Titan's chunk
		// provider above must be exactly WE_ChunkProvider.
		assertTrue(WorldChunkManagerWE.class.isAssignableFrom(((WorldProviderTitan_WE) titan).getWorldChunkManagerClass()));
		assertTrue(GalacticraftRegistry.teleportTypeMap.get(WorldProviderTitan_WE.class) instanceof WorldProviderTitan_WE);

		WorldProvider proxima = DimensionManager.createProviderFor(GSConfigDimensions.dimensionIDProximaB);
		assertTrue(proxima instanceof WorldProviderProximaB);
		// ProximaB's chunk provider must extend WE_ChunkProvider and also be exactly
		// ChunkProviderProximaB, so ChunkProviderProximaB itself has to subclass WE_ChunkProvider.
		assertTrue(WE_ChunkProvider.class.isAssignableFrom(((WorldProviderProximaB) proxima).getChunkProviderClass()));
		assertSame(ChunkProviderProximaB.class, ((WorldProviderProximaB) proxima).getChunkProviderClass());
		assertSame(WorldChunkManagerProximaB.class, ((WorldProviderProximaB) proxima).getWorldChunkManagerClass());
	}
}
