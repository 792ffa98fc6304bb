/*
 * Builds WE_ChunkProvider instances through TestWEWorldProvider.chunkProvider, each with its own
 * Settings callback. The first test checks that the provider keeps the seed and world and holds
 * what genSettings left in createChunkGen_List, biomesList and biomeMap. The second drives
 * generateChunk with one biome and fixed surface heights and checks every cell of the resulting
 * columns. The third checks how getBiomeForValue picks among overlapping, separate and identical
 * ranges.
 */
package zaldarex.core.world.worldengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import zaldarex.TestStart;
import zaldarex.core.world.worldengine.additions.WE_GeneratorData;
import zaldarex.core.world.worldengine.perlinnoise.PerlinNoise;
import zaldarex.core.world.worldengine.standardcustomgen.WE_CaveGen;
import zaldarex.core.world.worldengine.standardcustomgen.WE_TerrainGenerator;

public class WE_ChunkProviderTest
{
	@BeforeClass
	public static void start()
	{
		TestStart.start();
	}

	@Test
	public void aWorldProviderHandsItsWorldAndSettingsToTheChunkProviderItMakes()
	{
		final WE_TerrainGenerator terrain = new WE_TerrainGenerator();
		final WE_Biome plains = new WE_Biome(0, false);
		WE_ChunkProvider provider = TestWEWorldProvider.chunkProvider(42L, new TestWEWorldProvider.Settings()
		{
			// By the time chunkProvider returns, this callback has run on the provider, because
			// the assertions after it see its changes.
			@Override
			public void genSettings(WE_ChunkProvider chunkGen)
			{
				// as the moons' providers write theirs
				assertEquals(2, chunkGen.createChunkGen_List.size());
				assertTrue(chunkGen.createChunkGen_List.get(0) instanceof WE_TerrainGenerator);
				assertTrue(chunkGen.createChunkGen_List.get(1) instanceof WE_CaveGen);
				chunkGen.createChunkGen_List.clear();
				// Each of the two calls adds one PerlinNoise to biomeMap.
				WE_Biome.setBiomeMap(chunkGen, 1.2, 4, 500.5, 0.80);
				WE_Biome.setBiomeMap(chunkGen, 1.2, 6, 250.5, 0.40);
				chunkGen.createChunkGen_List.add(terrain);
				WE_Biome.addBiomeToGeneration(chunkGen, plains);
			}
		});

		assertEquals(42L, provider.seed);
		assertEquals(42L, provider.worldObj.func_72905_C());
		// field_76579_a of the world's field_73011_w is the world itself.
		assertSame(provider.worldObj, provider.worldObj.field_73011_w.field_76579_a);
		assertEquals(Arrays.asList(terrain), provider.createChunkGen_List);
		assertEquals(Arrays.asList(plains), provider.biomesList);
		assertEquals(2, provider.biomeMap.size());
		assertTrue(provider.biomeMap.get(0) instanceof PerlinNoise && provider.biomeMap.get(1) instanceof PerlinNoise);
	}

	@Test
	public void aChunkGetsStoneBelowItsSurfaceTheBiomesTopBlocksAndTheSea()
	{
		final WE_TerrainGenerator terrain = new WE_TerrainGenerator();
		WE_ChunkProvider provider = TestWEWorldProvider.chunkProvider(7L, new TestWEWorldProvider.Settings()
		{
			@Override
			public void genSettings(WE_ChunkProvider chunkGen)
			{
				chunkGen.createChunkGen_List.clear();
				// Sets the level up to which empty cells above the surface are filled with
				// field_150355_j in the assertions below.
				terrain.worldSeaGenMaxY = 64;
				chunkGen.createChunkGen_List.add(terrain);
			}
		});
		WE_Biome biome = new WE_Biome(0, false);
		Block[] blocks = new Block[65536];
		byte[] metas = new byte[65536];
		// Chunk (3, -2), with 65536-cell block and meta arrays.
		WE_GeneratorData data = new WE_GeneratorData(provider, blocks, metas, 3, -2);

		// the biomes and the surface heights the noise would give: 50 to 80
		for (int x = 0; x < 16; ++x)
		{
			for (int z = 0; z < 16; ++z)
			{
				data.biomes[x][z] = biome;
				// Heights run from 50 at (0, 0) to 80 at (15, 15).
				data.chunkHeights[x][z] = 50 + x + z;
			}
		}

		provider.generateChunk(data);

		for (int x = 0; x < 16; ++x)
		{
			for (int z = 0; z < 16; ++z)
			{
				// At (0, 0) the height is 50, so top is 49. That gives y 0-2 field_150357_h, 3-44
				// field_150348_b, 45-46 either block, 47-48 field_150346_d, 49 field_150349_c,
				// 50-64 water, and null above. At (15, 15) top is 79, so no water appears.
				int top = 50 + x + z - 1;

				for (int y = 0; y < 256; ++y)
				{
					// Reads through the provider's own getBlock, so the checks do not depend on
					// how the array is indexed.
					Block block = provider.getBlock(blocks, x, y, z);
					String at = x + "," + y + "," + z;

					if (y <= 2)
					{
						assertSame(at, Blocks.field_150357_h, block);
					}
					else if (y < top - 4)
					{
						assertSame(at, Blocks.field_150348_b, block);
					}
					else if (y < top - 2)
					{
						assertTrue(at, block == Blocks.field_150348_b || block == Blocks.field_150346_d);
					}
					else if (y < top)
					{
						assertSame(at, Blocks.field_150346_d, block);
					}
					else if (y == top)
					{
						assertSame(at, Blocks.field_150349_c, block);
					}
					else if (y <= 64)
					{
						assertSame(at, Blocks.field_150355_j, block);
					}
					else
					{
						assertNull(at, block);
					}
				}
			}
		}
	}

	@Test
	public void theBiomeMapPicksTheNarrowestRangeHoldingTheValueElseTheNearest()
	{
		WE_ChunkProvider provider = TestWEWorldProvider.chunkProvider(1L, new TestWEWorldProvider.Settings()
		{
			@Override
			public void genSettings(WE_ChunkProvider chunkGen)
			{
			}
		});
		WE_Biome ocean = biome(provider, -1.0D, -0.4D);
		WE_Biome plains = biome(provider, -0.4D, -0.2D);
		WE_Biome beach = biome(provider, -0.4D, -0.3D);
		WE_Biome forest = biome(provider, -0.2D, 0.4D);
		WE_Biome ice = biome(provider, 0.6D, 1.2D);

		// -0.35 lies in both plains (width 0.2) and beach (width 0.1), so beach is chosen. -0.25
		// lies only in plains.
		assertSame(ocean, provider.getBiomeForValue(-0.7D));
		assertSame(beach, provider.getBiomeForValue(-0.35D));
		assertSame(plains, provider.getBiomeForValue(-0.25D));
		assertSame(forest, provider.getBiomeForValue(0.0D));
		// between the ranges, or beyond them all
		assertSame(forest, provider.getBiomeForValue(0.45D));
		assertSame(ice, provider.getBiomeForValue(0.55D));
		assertSame(ice, provider.getBiomeForValue(3.0D));
		assertSame(ocean, provider.getBiomeForValue(-3.0D));
		// where ranges of one width overlap, the first added
		WE_Biome sameWidth = biome(provider, -0.2D, 0.4D);
		assertSame(forest, provider.getBiomeForValue(0.1D));
		// The second biome is still added to the list even though it is never picked.
		assertTrue(provider.biomesList.contains(sameWidth));
	}

	private static WE_Biome biome(WE_ChunkProvider provider, double min, double max)
	{
		WE_Biome biome = new WE_Biome(0, false);
		biome.biomeMinValueOnMap = min;
		biome.biomeMaxValueOnMap = max;
		WE_Biome.addBiomeToGeneration(provider, biome);
		return biome;
	}
}
