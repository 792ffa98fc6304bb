/*
 * Checks that WE_GrassGen places blocks in the provider's live world rather than in chunk arrays,
 * which is why the generator data gets null arrays. The test lays a flat floor, seeds the
 * provider's random, decorates chunk 0, 0 and checks where plants appeared.
 */
package zaldarex.core.world.worldengine.standardcustomgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import zaldarex.TestStart;
import zaldarex.core.world.worldengine.TestWEWorldProvider;
import zaldarex.core.world.worldengine.WE_ChunkProvider;
import zaldarex.core.world.worldengine.additions.WE_GeneratorData;

public class WE_GrassGenTest
{
	@BeforeClass
	public static void start()
	{
		TestStart.start();
	}

	@Test
	public void tallGrassGrowsOnTheGrassOfTheDecoratedChunk()
	{
		WE_ChunkProvider provider = TestWEWorldProvider.chunkProvider(3L, new TestWEWorldProvider.Settings()
		{
			@Override
			public void genSettings(WE_ChunkProvider chunkGen)
			{
			}
		});
		World world = provider.worldObj;

		// grass at 64 where x < 16, dirt where x >= 16, from -16 to 48
		for (int x = -16; x < 48; ++x)
		{
			for (int z = -16; z < 48; ++z)
			{
				world.func_147465_d(x, 64, z, x < 16 ? Blocks.field_150349_c : Blocks.field_150346_d, 0, 2);
			}
		}

		// A fixed seed of 9 makes the placements repeat from run to run.
		provider.rand.setSeed(9L);
		new WE_GrassGen().gen(new WE_GeneratorData(provider, null, null, 0, 0));
		int grown = 0;

		for (int x = -16; x < 48; ++x)
		{
			for (int z = -16; z < 48; ++z)
			{
				if (world.func_147439_a(x, 65, z) == Blocks.field_150329_H)
				{
					// The test expects plants only at x 8 to 15 and z 8 to 23: an area of 8 to 23
					// on both axes for chunk 0, 0, cut at x 16 because only the grass there takes
					// plants.
					assertTrue(x >= 8 && x < 16 && z >= 8 && z < 24);
					// Each plant must have metadata 1.
					assertEquals(1, world.func_72805_g(x, 65, z));
					++grown;
				}
				else
				{
					assertSame(Blocks.field_150350_a, world.func_147439_a(x, 65, z));
				}
			}
		}

		// At least one plant must grow, so an empty result fails.
		assertTrue(grown > 0);
	}
}
