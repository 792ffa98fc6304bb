package zaldarex.core.world.worldengine.additions;

import zaldarex.core.world.worldengine.WE_Biome;
import zaldarex.core.world.worldengine.WE_ChunkProvider;

import net.minecraft.block.Block;

/**
 * What the generators of a WE chunk provider work on: the chunk's blocks and metadata, its position, the biome and
 * the surface height of each of its columns, and the position the generator is called for.
 */
public class WE_GeneratorData
{
	public WE_ChunkProvider chunkProvider;
	public Block[] chunkBlocks;
	public byte[] chunkBlocksMeta;
	/** The chunk's coordinates. */
	public int chunk_X, chunk_Z;
	/** The position inside the chunk (0-15, 0-255, 0-15) an InXZ / InXYZ generator is called for. */
	public int cr_x, cr_y, cr_z;
	/** The biome of each column, [x][z]. */
	public WE_Biome[][] biomes = new WE_Biome[16][16];
	/** The surface height the biomes' noise gives each column, [x][z]: the terrain is solid below it. */
	public int[][] chunkHeights = new int[16][16];

	public WE_GeneratorData(WE_ChunkProvider chunkProvider, Block[] chunkBlocks, byte[] chunkBlocksMeta, int chunk_X, int chunk_Z)
	{
		this.chunkProvider = chunkProvider;
		this.chunkBlocks = chunkBlocks;
		this.chunkBlocksMeta = chunkBlocksMeta;
		this.chunk_X = chunk_X;
		this.chunk_Z = chunk_Z;
	}
}
