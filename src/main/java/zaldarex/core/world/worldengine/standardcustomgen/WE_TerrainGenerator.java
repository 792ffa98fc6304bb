/*
 * Fills each of the chunk's 16 by 16 columns from the bottom, writing through the provider into
 * data's block and meta arrays: stone up to the column's height, then sea blocks above it when sea
 * generation is on.
 */
package zaldarex.core.world.worldengine.standardcustomgen;

import zaldarex.core.world.worldengine.WE_ChunkProvider;
import zaldarex.core.world.worldengine.additions.WE_CreateChunkGen;
import zaldarex.core.world.worldengine.additions.WE_GeneratorData;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

/**
 * The terrain of a WE world: worldStoneBlock below each column's surface height; where worldSeaGen, the sea
 * (worldSeaGenBlock) above it up to worldSeaGenMaxY.
 */
public class WE_TerrainGenerator extends WE_CreateChunkGen
{
	public Block worldStoneBlock = Blocks.field_150348_b;
	public byte worldStoneBlockMeta = 0;
	public boolean worldSeaGen = true;
	public Block worldSeaGenBlock = Blocks.field_150355_j;
	public int worldSeaGenMaxY = 63;

	@Override
	public void gen(WE_GeneratorData data)
	{
		WE_ChunkProvider provider = data.chunkProvider;

		for (int x = 0; x < 16; ++x)
		{
			for (int z = 0; z < 16; ++z)
			{
				// Clamped so that a height over CHUNK_HEIGHT never writes past the top of the
				// chunk; a height of 0 or below places no stone.
				int height = Math.min(data.chunkHeights[x][z], WE_ChunkProvider.CHUNK_HEIGHT);

				for (int y = 0; y < height; ++y)
				{
					provider.setBlock(data.chunkBlocks, data.chunkBlocksMeta, x, y, z, this.worldStoneBlock, this.worldStoneBlockMeta);
				}

				if (this.worldSeaGen)
				{
					// Sea starts at the stone top, never below 0, and ends at worldSeaGenMaxY
					// inclusive. Height 50 with the default 63 gives water from 50 to 63, fourteen
					// blocks, while height 70 gives none.
					for (int y = Math.max(height, 0); y <= this.worldSeaGenMaxY && y < WE_ChunkProvider.CHUNK_HEIGHT; ++y)
					{
						provider.setBlock(data.chunkBlocks, data.chunkBlocksMeta, x, y, z, this.worldSeaGenBlock, (byte)0);
					}
				}
			}
		}
	}
}
