/*
 * Checks that WE_CaveGen carves only the block and metadata pairs in its replace lists, and that
 * it carves the same way when run twice on the same chunk. The single test clears the default
 * lists and registers one pair. It then fills eight chunks with a pattern of three kinds of block,
 * runs gen on each chunk and again on a copy, and compares the two.
 */
package zaldarex.core.world.worldengine.standardcustomgen;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import zaldarex.TestStart;
import zaldarex.core.world.worldengine.TestWEWorldProvider;
import zaldarex.core.world.worldengine.WE_ChunkProvider;
import zaldarex.core.world.worldengine.additions.WE_GeneratorData;

public class WE_CaveGenTest
{
	private static WE_ChunkProvider provider;

	@BeforeClass
	public static void start()
	{
		TestStart.start();
		provider = TestWEWorldProvider.chunkProvider(2024L, new TestWEWorldProvider.Settings()
		{
			@Override
			public void genSettings(WE_ChunkProvider chunkGen)
			{
			}
		});
	}

	@Test
	public void cavesCarveOnlyTheBlocksTheyReplace()
	{
		WE_CaveGen cave = new WE_CaveGen();
		// Both lists are cleared together, keeping them the same length, so the only pair left is
		// the one added next.
		cave.replaceBlocksList.clear();
		cave.replaceBlocksMetaList.clear();
		cave.addReplacingBlock(Blocks.field_150348_b, (byte)2);
		int carved = 0;

		// Eight chunks at (n, -n) give the generator different chunk positions to carve in.
		for (int chunk = 0; chunk < 8; ++chunk)
		{
			// up to 120: stone of meta 2 in the west half, of meta 0 in the north-east, dirt in the south-east
			WE_GeneratorData data = new WE_GeneratorData(provider, new Block[65536], new byte[65536], chunk, -chunk);

			for (int x = 0; x < 16; ++x)
			{
				for (int z = 0; z < 16; ++z)
				{
					for (int y = 0; y < 120; ++y)
					{
						provider.setBlock(data.chunkBlocks, data.chunkBlocksMeta, x, y, z, x < 8 || z < 8 ? Blocks.field_150348_b : Blocks.field_150346_d, (byte)(x < 8 ? 2 : 0));
					}
				}
			}

			cave.gen(data);
			// The copy is taken after the first gen, so the second run starts from carved blocks;
			// equal results mean the same chunk coordinates give the same caves and a rerun carves
			// nothing new.
			WE_GeneratorData again = new WE_GeneratorData(provider, data.chunkBlocks.clone(), data.chunkBlocksMeta.clone(), chunk, -chunk);
			cave.gen(again);

			for (int x = 0; x < 16; ++x)
			{
				for (int z = 0; z < 16; ++z)
				{
					for (int y = 0; y < 120; ++y)
					{
						Block block = provider.getBlock(data.chunkBlocks, x, y, z);

						if (x < 8)
						{
							// Carved blocks read back as null.
							carved += block == null ? 1 : 0;
						}
						else
						{
							assertSame(z < 8 ? Blocks.field_150348_b : Blocks.field_150346_d, block);
						}
						// the same world's caves run the same way
						assertSame(block, provider.getBlock(again.chunkBlocks, x, y, z));
					}
				}
			}
		}

		// More than 100 carved cells over eight chunks are required, so a generator that carves
		// nothing fails.
		assertTrue(carved > 100);
	}
}
