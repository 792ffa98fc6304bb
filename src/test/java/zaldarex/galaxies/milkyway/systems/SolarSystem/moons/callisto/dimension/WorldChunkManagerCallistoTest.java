package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.callisto.dimension;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import zaldarex.TestStart;
import zaldarex.core.world.gen.GSBiomeGenBase;

import net.minecraft.world.biome.BiomeGenBase;

public class WorldChunkManagerCallistoTest
{
	@BeforeClass
	public static void start()
	{
		TestStart.start();
	}

	/**
	 * Callisto has plains and low hills; around every fourth block on both axes (from one before to one after) the
	 * stabilising layer gives the columns the biome of that block.
	 */
	@Test
	public void biomesAreStabilisedAroundEveryFourthBlock()
	{
		WorldChunkManagerCallisto manager = new WorldChunkManagerCallisto(31337L);
		int originX = -37, originZ = 21, size = 64;
		BiomeGenBase[] biomes = manager.func_76931_a(null, originX, originZ, size, size, false);
		boolean plains = false, hills = false;

		for (int i = 0; i < size * size; i++)
		{
			int x = originX + i % size;
			int z = originZ + i / size;
			assertSame(biomes[i], manager.func_76935_a(x, z));
			plains |= biomes[i] == GSBiomeGenBase.GSSpace;
			hills |= biomes[i] == GSBiomeGenBase.GSSpaceLowHills;
			int gridX = x + 1 & -4;
			int gridZ = z + 1 & -4;

			if (gridX - x <= 1 && x - gridX <= 1 && gridZ - z <= 1 && z - gridZ <= 1)
			{
				assertSame(manager.func_76935_a(gridX, gridZ), biomes[i]);
			}
		}

		assertTrue(plains && hills);
	}
}
