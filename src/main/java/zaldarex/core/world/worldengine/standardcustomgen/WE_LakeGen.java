package zaldarex.core.world.worldengine.standardcustomgen;

import zaldarex.core.world.gen.WorldGenSmallLakes;
import zaldarex.core.world.worldengine.additions.WE_CreateChunkGen;
import zaldarex.core.world.worldengine.additions.WE_GeneratorData;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

/**
 * A decorator: a lake of lakeBlock on the surface in one chunk of chunksForLake (on average); a lake at or above the
 * height fY is of lakeBlock_f (frozen) instead.
 */
public class WE_LakeGen extends WE_CreateChunkGen
{
	public Block lakeBlock = Blocks.field_150355_j;
	public Block lakeBlock_f = Blocks.field_150432_aD;
	public int chunksForLake = 16;
	public int fY = 256;

	@Override
	public void gen(WE_GeneratorData data)
	{
		World world = data.chunkProvider.worldObj;
		Random rand = data.chunkProvider.rand;

		if (rand.nextInt(this.chunksForLake) == 0)
		{
			int x = data.chunk_X * 16 + rand.nextInt(16) + 8;
			int z = data.chunk_Z * 16 + rand.nextInt(16) + 8;
			int y = world.func_72825_h(x, z);

			new WorldGenSmallLakes(y >= this.fY ? this.lakeBlock_f : this.lakeBlock, Blocks.field_150348_b, 0).func_76484_a(world, rand, x, y, z);
		}
	}
}
