/*
 * Checks Mercury's terrain three ways: full chunks from the dimension's provider, raw terrain
 * arrays filled by generateTerrain, and a scan of up to 16 chunks for carved air. The world is
 * built once for the class with a fixed seed, so every test sees the same terrain.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.mecrury.dimension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import zaldarex.TestStart;
import zaldarex.core.configs.GSConfigDimensions;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.world.gen.ChunkProviderAdvancedSpace;
import zaldarex.core.world.gen.GSBiomeGenBase;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.common.DimensionManager;

public class ChunkProviderMercuryTest
{
	private static WorldServer world;

	@BeforeClass
	public static void start()
	{
		TestStart.start();
		world = new WorldServer(DimensionManager.createProviderFor(GSConfigDimensions.dimensionIDMercury), 20220516L);
	}

	/** Mercury's dimension makes its chunks of Mercury's rock on bedrock, in the space biome. */
	@Test
	public void chunkIsMercuryRockInTheSpaceBiome()
	{
		IChunkProvider generator = world.field_73011_w.func_76555_c();
		assertTrue(generator instanceof ChunkProviderMercury);
		Chunk chunk = generator.func_73154_d(3, -2);
		int surfaceTops = 0;

		for (int x = 0; x < 16; x++)
		{
			for (int z = 0; z < 16; z++)
			{
				assertSame(Blocks.field_150357_h, chunk.func_150810_a(x, 0, z));
				int top = -1;

				for (int y = 1; y < 256; y++)
				{
					Block block = chunk.func_150810_a(x, y, z);

					if (block != Blocks.field_150350_a)
					{
						assertSame(GSBlocks.MercuryBlocks, block);
						top = y;
					}
				}

				assertTrue(top > 0);

				if (chunk.func_76628_c(x, top, z) == 0)
				{
					++surfaceTops;
				}

				// The biome array holds one byte per column at index z * 16 + x, which z << 4 | x
				// gives. The biome ID is cast to byte to compare with it.
				assertEquals((byte) GSBiomeGenBase.GSSpace.field_76756_M, chunk.func_76605_m()[z << 4 | x]);
			}
		}

		// the caves may open up a few columns; the rest end in the surface block
		assertTrue(surfaceTops > 200);
	}

	/** Before the caves the ground is bedrock, Mercury's stone, three or four blocks of its sub-surface rock and the surface block on top. */
	@Test
	public void terrainIsLayered()
	{
		ChunkProviderAdvancedSpace generator = new ChunkProviderMercury(world, world.func_72905_C(), true);
		Block[] blocks = new Block[65536];
		byte[] metas = new byte[65536];
		// generateTerrain fills the arrays for chunk 7,7, and getHeights gives one top y per
		// column of that chunk.
		generator.generateTerrain(7, 7, blocks, metas);
		int[] heights = generator.getHeights(7, 7);

		for (int column = 0; column < 256; column++)
		{
			int top = heights[column];
			assertTrue(Math.abs(top - 64) <= 12);
			// Each column owns 256 consecutive entries, so height y of column c is at c * 256 + y.
			// For example, column 3 at y 64 is index 832.
			int base = column * 256;
			assertSame(Blocks.field_150357_h, blocks[base]);
			assertSame(GSBlocks.MercuryBlocks, blocks[base + top]);
			assertEquals(0, metas[base + top]);
			assertEquals(null, blocks[base + top + 1]);
			int filler = 0;

			// Counting down from just under the top while metadata is 1 measures the sub-surface
			// layer. The count stops at the first other metadata or after y 1.
			for (int y = top - 1; y > 0 && metas[base + y] == 1; y--)
			{
				++filler;
			}

			assertTrue(filler == 3 || filler == 4);

			// Every block from y 1 up to just below the filler must be metadata 2, so nothing else
			// lies between bedrock and the sub-surface layer.
			for (int y = 1; y < top - filler; y++)
			{
				assertSame(GSBlocks.MercuryBlocks, blocks[base + y]);
				assertEquals(2, metas[base + y]);
			}
		}
	}

	/** Mercury's caves cut through its rock: somewhere a column holds air under rock, and never at the bedrock. */
	@Test
	public void cavesCutTheRock()
	{
		ChunkProviderMercury generator = new ChunkProviderMercury(world, world.func_72905_C(), true);
		int carved = 0;

		// carved is only checked between rows of four chunks, so the scan ends after the first
		// chunkX row that holds a carved block.
		for (int chunkX = 0; chunkX < 4 && carved == 0; chunkX++)
		{
			for (int chunkZ = 0; chunkZ < 4; chunkZ++)
			{
				Chunk chunk = generator.func_73154_d(chunkX, chunkZ);

				for (int x = 0; x < 16; x++)
				{
					for (int z = 0; z < 16; z++)
					{
						assertSame(Blocks.field_150357_h, chunk.func_150810_a(x, 0, z));
						boolean rockAbove = false;

						// Scanning down from y 255, rockAbove turns true at the first solid block,
						// and any air after that counts as carved. y 0 is left to the bedrock
						// check above.
						for (int y = 255; y > 0; y--)
						{
							boolean air = chunk.func_150810_a(x, y, z) == Blocks.field_150350_a;

							if (!air)
							{
								rockAbove = true;
							}
							else if (rockAbove)
							{
								++carved;
							}
						}
					}
				}
			}
		}

		assertTrue(carved > 0);
	}
}
