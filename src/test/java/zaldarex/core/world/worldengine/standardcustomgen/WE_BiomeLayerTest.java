/*
 * Checks how WE_BiomeLayer rewrites one block column of a chunk's arrays. The column helper builds
 * a fixed column of stone and water through the provider's setBlock. Each test adds layers with
 * add, calls gen once, then reads blocks back through the provider. All tests share one provider
 * built once from seed 5 with empty generator settings, so each test builds fresh arrays rather
 * than reuse any.
 */
package zaldarex.core.world.worldengine.standardcustomgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

public class WE_BiomeLayerTest
{
	/**
	 * Shared by every test and by the column and at helpers; it is set only in start, so start
	 * must run before any of them.
	 */
	private static WE_ChunkProvider provider;

	@BeforeClass
	public static void start()
	{
		TestStart.start();
		// The anonymous Settings adds nothing in genSettings, so only the layers a test adds act
		// on the arrays.
		provider = TestWEWorldProvider.chunkProvider(5L, new TestWEWorldProvider.Settings()
		{
			@Override
			public void genSettings(WE_ChunkProvider chunkGen)
			{
			}
		});
	}

	/** A column 0, 0 of stone (meta 1 from 20 to 29) up to height 40, with water above up to 45. */
	private static WE_GeneratorData column()
	{
		// 65536 entries hold one chunk of 16 x 16 x 256 blocks; the arrays start all null, so any
		// place the layers leave alone reads back as null, as the check at height 46 expects.
		WE_GeneratorData data = new WE_GeneratorData(provider, new Block[65536], new byte[65536], 0, 0);

		for (int y = 0; y < 40; ++y)
		{
			// Meta 1 goes only to y 20 to 29, giving the metadata test ten blocks that differ from
			// the other stone by metadata alone.
			provider.setBlock(data.chunkBlocks, data.chunkBlocksMeta, 0, y, 0, Blocks.field_150348_b, (byte)(y >= 20 && y < 30 ? 1 : 0));
		}
		for (int y = 40; y <= 45; ++y)
		{
			provider.setBlock(data.chunkBlocks, data.chunkBlocksMeta, 0, y, 0, Blocks.field_150355_j, (byte)0);
		}
		return data;
	}

	/**
	 * Reads only column x 0, z 0, the one column fills.
	 */
	private static Block at(WE_GeneratorData data, int y)
	{
		return provider.getBlock(data.chunkBlocks, 0, y, 0);
	}

	@Test
	public void layersReplaceTheirBlockCountedFromTheSurfaceUnderTheSea()
	{
		WE_GeneratorData data = column();
		WE_BiomeLayer layer = new WE_BiomeLayer();
		// dirt 5 deep, but not deeper than 3 below the surface; then sand on the highest dirt only
		layer.add(Blocks.field_150346_d, (byte)0, Blocks.field_150348_b, (byte)0, -3, 0, -5, -5, true);
		// This layer can only find dirt that the first layer wrote, since the column holds none
		// before gen.
		layer.add(Blocks.field_150354_m, (byte)0, Blocks.field_150346_d, (byte)0, -256, 0, -256, 0, false);
		layer.gen(data);

		// Blocks 39 down to 36 were replaced and 35 was not, so the layers counted down from the
		// top solid block at 39, not from the water top at 45.
		assertSame(Blocks.field_150354_m, at(data, 39));
		assertSame(Blocks.field_150346_d, at(data, 38));
		assertSame(Blocks.field_150346_d, at(data, 36));
		assertSame(Blocks.field_150348_b, at(data, 35));
		// The water itself is left alone, and nothing is added above it.
		assertSame(Blocks.field_150355_j, at(data, 40));
		assertSame(Blocks.field_150355_j, at(data, 45));
		assertNull(at(data, 46));
	}

	@Test
	public void aLayerTakesOnlyTheMetadataItNames()
	{
		WE_GeneratorData data = column();
		WE_BiomeLayer layer = new WE_BiomeLayer();
		// Only the stone with meta 1 (y 20 to 29) matches this layer, which writes dirt with meta
		// 3; the wide -256 bounds keep depth from limiting the result.
		layer.add(Blocks.field_150346_d, (byte)3, Blocks.field_150348_b, (byte)1, -256, 0, -256, -256, true);
		layer.gen(data);

		for (int y = 0; y < 40; ++y)
		{
			boolean meta1 = y >= 20 && y < 30;
			assertSame(meta1 ? Blocks.field_150346_d : Blocks.field_150348_b, at(data, y));
			// Unchanged stone keeps meta 0, so the metadata array was rewritten only where a block
			// was replaced.
			assertEquals(meta1 ? 3 : 0, provider.getBlockMeta(data.chunkBlocksMeta, 0, y, 0));
		}
	}

	@Test
	public void heightLayersLieAtTheirHeightsWhateverStandsThere()
	{
		// The ice thickness varies between runs, so the loop repeats 40 times and records each
		// outcome seen at height 4.
		boolean thinner = false;
		boolean thicker = false;

		for (int i = 0; i < 40; ++i)
		{
			// A fresh column each pass, since gen writes into the arrays it is given.
			WE_GeneratorData data = column();
			WE_BiomeLayer layer = new WE_BiomeLayer();
			// ice from 3 up to 6 lowered by 3 or 2; bedrock 0 to 2; iron ore on the highest of 43-44 only
			layer.add(Blocks.field_150432_aD, (byte)0, 3, 6, -3, -2, true);
			layer.add(Blocks.field_150357_h, (byte)0, 0, 2, 0, 0, true);
			// Iron ore lands at 44 even though water stands there, so these height layers do not
			// check the block they replace.
			layer.add(Blocks.field_150366_p, (byte)0, 43, 44, 0, 0, false);
			layer.gen(data);

			for (int y = 0; y <= 2; ++y)
			{
				assertSame(Blocks.field_150357_h, at(data, y));
			}
			assertSame(Blocks.field_150432_aD, at(data, 3));
			// The ice top is 6 lowered by 3 or 2, that is 3 or 4, so 3 is always ice, 5 never is,
			// and 4 depends on the roll.
			assertTrue(at(data, 4) == Blocks.field_150432_aD || at(data, 4) == Blocks.field_150348_b);
			assertSame(Blocks.field_150348_b, at(data, 5));
			assertSame(Blocks.field_150366_p, at(data, 44));
			assertSame(Blocks.field_150355_j, at(data, 43));
			thinner |= at(data, 4) == Blocks.field_150348_b;
			thicker |= at(data, 4) == Blocks.field_150432_aD;
		}

		// Both outcomes must turn up, so a lowering stuck at one end of the -3 to -2 range fails.
		assertTrue(thinner && thicker);
	}
}
