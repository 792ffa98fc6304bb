package zaldarex.core.world.worldengine.standardcustomgen;

import zaldarex.core.world.worldengine.WE_ChunkProvider;
import zaldarex.core.world.worldengine.additions.WE_CreateChunkGen_InXZ;
import zaldarex.core.world.worldengine.additions.WE_GeneratorData;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;

/**
 * Snow on high ground: where a column's top block lies at or above snowPoint (raised by up to randomSnowPoint,
 * picked for each column), a top of freezeMaterial turns to iceBlock, any other top gets snowBlock on it.
 */
public class WE_SnowGen extends WE_CreateChunkGen_InXZ
{
	public int snowPoint = 96;
	public int randomSnowPoint = 0;
	public Block snowBlock = Blocks.field_150433_aE;
	public Block iceBlock = Blocks.field_150432_aD;
	public Material freezeMaterial = Material.field_151586_h;

	@Override
	public void gen(WE_GeneratorData data)
	{
		WE_ChunkProvider provider = data.chunkProvider;
		int point = this.snowPoint + (this.randomSnowPoint > 0 ? provider.rand.nextInt(this.randomSnowPoint + 1) : 0);

		for (int y = WE_ChunkProvider.CHUNK_HEIGHT - 1; y >= point && y >= 0; --y)
		{
			Block top = provider.getBlock(data.chunkBlocks, data.cr_x, y, data.cr_z);

			if (top != null && top.func_149688_o() != Material.field_151579_a)
			{
				if (top.func_149688_o() == this.freezeMaterial)
				{
					provider.setBlock(data.chunkBlocks, data.chunkBlocksMeta, data.cr_x, y, data.cr_z, this.iceBlock, (byte)0);
				}
				else if (y + 1 < WE_ChunkProvider.CHUNK_HEIGHT)
				{
					provider.setBlock(data.chunkBlocks, data.chunkBlocksMeta, data.cr_x, y + 1, data.cr_z, this.snowBlock, (byte)0);
				}

				return;
			}
		}
	}
}
