/*
 * Checks WE_SnowGen on four prepared columns of one chunk: stone far above the snow line, water as
 * high, stone below the line, and stone near it. gen works on one column at a time, chosen by
 * data.cr_x and cr_z, so the test sets both before each call. The whole check repeats 30 times
 * because the snow line moves by a random amount.
 */
package zaldarex.core.world.worldengine.standardcustomgen;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import zaldarex.TestStart;
import zaldarex.core.world.worldengine.TestWEWorldProvider;
import zaldarex.core.world.worldengine.WE_ChunkProvider;
import zaldarex.core.world.worldengine.additions.WE_GeneratorData;

public class WE_SnowGenTest
{
	private static WE_ChunkProvider provider;

	@BeforeClass
	public static void start()
	{
		TestStart.start();
		provider = TestWEWorldProvider.chunkProvider(11L, new TestWEWorldProvider.Settings()
		{
			@Override
			public void genSettings(WE_ChunkProvider chunkGen)
			{
			}
		});
	}

	/** Column x: stone up to the given top, with that top block given. */
	private static void column(WE_GeneratorData data, int x, int top, Block topBlock)
	{
		// Stone fills 0 to top - 1 and the given block goes at top, so top is the surface height.
		for (int y = 0; y < top; ++y)
		{
			provider.setBlock(data.chunkBlocks, data.chunkBlocksMeta, x, y, 0, Blocks.field_150348_b, (byte)0);
		}
		provider.setBlock(data.chunkBlocks, data.chunkBlocksMeta, x, top, 0, topBlock, (byte)0);
	}

	@Test
	public void highGroundGetsSnowAndItsWaterFreezes()
	{
		WE_SnowGen snow = new WE_SnowGen();
		// With 90 and 8 the line lies between 90 and 98, so tops at 100 are always above it, 80
		// always below, and 94 can fall either side.
		snow.snowPoint = 90;
		snow.randomSnowPoint = 8;
		snow.snowBlock = Blocks.field_150433_aE;
		snow.iceBlock = Blocks.field_150432_aD;
		// Only blocks of this material turn into iceBlock at the surface.
		snow.freezeMaterial = Material.field_151586_h;
		boolean snowedAt94 = false;
		boolean bareAt94 = false;

		for (int i = 0; i < 30; ++i)
		{
			WE_GeneratorData data = new WE_GeneratorData(provider, new Block[65536], new byte[65536], 0, 0);
			column(data, 0, 100, Blocks.field_150348_b);
			column(data, 1, 100, Blocks.field_150355_j);
			column(data, 2, 80, Blocks.field_150348_b);
			column(data, 3, 94, Blocks.field_150348_b);

			// gen reads cr_x and cr_z from data to pick its column; the loop steps cr_x over
			// columns 0 to 3 with cr_z held at 0.
			for (data.cr_x = 0; data.cr_x < 4; ++data.cr_x)
			{
				data.cr_z = 0;
				snow.gen(data);
			}

			// Snow goes one above the stone top at 100, and the top block itself is kept.
			assertSame(Blocks.field_150433_aE, provider.getBlock(data.chunkBlocks, 0, 101, 0));
			assertSame(Blocks.field_150348_b, provider.getBlock(data.chunkBlocks, 0, 100, 0));
			// Water at the top turns to ice in place and gets no snow above it.
			assertSame(Blocks.field_150432_aD, provider.getBlock(data.chunkBlocks, 1, 100, 0));
			assertNull(provider.getBlock(data.chunkBlocks, 1, 101, 0));
			// Column 2's top at 80 is under any possible line, so nothing appears at 81.
			assertNull(provider.getBlock(data.chunkBlocks, 2, 81, 0));
			// the snow line of each column is raised by up to 8
			Block at94 = provider.getBlock(data.chunkBlocks, 3, 95, 0);
			snowedAt94 |= at94 == Blocks.field_150433_aE;
			bareAt94 |= at94 == null;
		}

		// Both outcomes at column 3 must appear across the 30 runs.
		assertTrue(snowedAt94 && bareAt94);
	}
}
