package zaldarex.core.world.worldengine;

import zaldarex.core.world.gen.WorldProviderAdvancedSpace;

import net.minecraft.world.chunk.IChunkProvider;

/**
 * The world provider of a WE world: it creates the WE chunk provider and fills its lists in genSettings
 * (generators, biome map, biomes).
 */
public abstract class WE_WorldProvider extends WorldProviderAdvancedSpace
{
	public abstract void genSettings(WE_ChunkProvider chunkProvider);

	@Override
	public IChunkProvider func_76555_c()
	{
		return new WE_ChunkProvider(this);
	}
}
