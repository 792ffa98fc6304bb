package zaldarex.core.world.worldengine.standardcustomgen;

import zaldarex.core.world.worldengine.WE_ChunkProvider;
import zaldarex.core.world.worldengine.additions.WE_CreateChunkGen_InXZ;
import zaldarex.core.world.worldengine.additions.WE_GeneratorData;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * The layers of a biome's ground, laid on each column in the order they were added.
 * <p>
 * add(block, meta, replaced, replacedMeta, minY, maxY, minDepth, maxDepth, every) lays block where the column holds
 * replaced (with replacedMeta), counted from the column's surface (its highest block that is neither air nor a
 * liquid; 0 is the surface block, -1 the one below): the layer reaches from a depth picked at random for each column
 * in [minDepth, maxDepth] (but not below minY) up to maxY. every: true, every such block in that reach; false, only
 * the highest one.
 * <p>
 * add(block, meta, minY, maxY, minDepth, maxDepth, every) lays block whatever the column holds there, at the heights
 * from minY up to maxY plus an offset picked at random for each column in [minDepth, maxDepth]. every: true, on all
 * those heights; false, only on the highest.
 */
public class WE_BiomeLayer extends WE_CreateChunkGen_InXZ
{
	private final List<Layer> layers = new ArrayList<Layer>();

	public void add(Block block, byte meta, Block replaced, byte replacedMeta, int minY, int maxY, int minDepth, int maxDepth, boolean every)
	{
		this.layers.add(new Layer(block, meta, replaced, replacedMeta, minY, maxY, minDepth, maxDepth, every));
	}

	public void add(Block block, byte meta, int minY, int maxY, int minDepth, int maxDepth, boolean every)
	{
		this.layers.add(new Layer(block, meta, null, (byte)0, minY, maxY, minDepth, maxDepth, every));
	}

	@Override
	public void gen(WE_GeneratorData data)
	{
		WE_ChunkProvider provider = data.chunkProvider;

		for (Layer layer : this.layers)
		{
			int offset = randomIn(provider.rand, layer.minDepth, layer.maxDepth);

			if (layer.replaced == null)
			{
				int top = Math.min(layer.maxY + offset, WE_ChunkProvider.CHUNK_HEIGHT - 1);

				for (int y = top; y >= Math.max(layer.minY, 0); --y)
				{
					provider.setBlock(data.chunkBlocks, data.chunkBlocksMeta, data.cr_x, y, data.cr_z, layer.block, layer.meta);

					if (!layer.every)
					{
						break;
					}
				}
			}
			else
			{
				int surface = getSurface(data);

				if (surface < 0)
				{
					continue;
				}

				int top = Math.min(surface + layer.maxY, WE_ChunkProvider.CHUNK_HEIGHT - 1);
				int bottom = Math.max(surface + Math.max(layer.minY, offset), 0);

				for (int y = top; y >= bottom; --y)
				{
					if (provider.getBlock(data.chunkBlocks, data.cr_x, y, data.cr_z) == layer.replaced && provider.getBlockMeta(data.chunkBlocksMeta, data.cr_x, y, data.cr_z) == layer.replacedMeta)
					{
						provider.setBlock(data.chunkBlocks, data.chunkBlocksMeta, data.cr_x, y, data.cr_z, layer.block, layer.meta);

						if (!layer.every)
						{
							break;
						}
					}
				}
			}
		}
	}

	/** The height of the column's highest block that is neither air nor a liquid; -1 if it has none. */
	private static int getSurface(WE_GeneratorData data)
	{
		for (int y = WE_ChunkProvider.CHUNK_HEIGHT - 1; y >= 0; --y)
		{
			Block block = data.chunkProvider.getBlock(data.chunkBlocks, data.cr_x, y, data.cr_z);

			if (block != null && block.func_149688_o() != Material.field_151579_a && !block.func_149688_o().func_76224_d())
			{
				return y;
			}
		}

		return -1;
	}

	private static int randomIn(Random rand, int min, int max)
	{
		return max > min ? min + rand.nextInt(max - min + 1) : min;
	}

	private static class Layer
	{
		final Block block;
		final byte meta;
		final Block replaced;
		final byte replacedMeta;
		final int minY, maxY, minDepth, maxDepth;
		final boolean every;

		Layer(Block block, byte meta, Block replaced, byte replacedMeta, int minY, int maxY, int minDepth, int maxDepth, boolean every)
		{
			this.block = block;
			this.meta = meta;
			this.replaced = replaced;
			this.replacedMeta = replacedMeta;
			this.minY = minY;
			this.maxY = maxY;
			this.minDepth = minDepth;
			this.maxDepth = maxDepth;
			this.every = every;
		}
	}
}
