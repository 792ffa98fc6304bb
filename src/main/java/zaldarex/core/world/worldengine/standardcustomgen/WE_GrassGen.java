package zaldarex.core.world.worldengine.standardcustomgen;

import zaldarex.core.world.worldengine.additions.WE_CreateChunkGen;
import zaldarex.core.world.worldengine.additions.WE_GeneratorData;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/**
 * A decorator: tall grass on the grass blocks at the top of the chunk's columns, at a number of places picked at random.
 */
public class WE_GrassGen extends WE_CreateChunkGen
{
	private static final int TRIES = 16;

	@Override
	public void gen(WE_GeneratorData data)
	{
		World world = data.chunkProvider.worldObj;
		Random rand = data.chunkProvider.rand;

		for (int i = 0; i < TRIES; ++i)
		{
			int x = data.chunk_X * 16 + rand.nextInt(16) + 8;
			int z = data.chunk_Z * 16 + rand.nextInt(16) + 8;
			int y = world.func_72825_h(x, z);

			if (y > 0 && world.func_147437_c(x, y, z) && world.func_147439_a(x, y - 1, z) == Blocks.field_150349_c)
			{
				world.func_147465_d(x, y, z, Blocks.field_150329_H, 1, 2);
			}
		}
	}
}
