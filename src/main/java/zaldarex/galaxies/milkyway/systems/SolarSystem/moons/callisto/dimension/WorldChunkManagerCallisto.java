/*
 * Maps world columns to one of two biomes, the space plains or the low hills, from a two-layer
 * chain that the constructor builds once from the world seed. The column, area and radius queries
 * all go through func_76931_a, which resets the int cache, pulls ids from the chain and turns them
 * into biome objects.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.callisto.dimension;

import zaldarex.core.world.gen.GSBiomeGenBase;
import zaldarex.galaxies.milkyway.SolarSystem.moons.callisto.world.gen.layer.GenLayerCallistoBiomeStabilize;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

/**
 * Callisto's plains and low hills: each column picks one of the two by chance, one in four for the
 * hills, and the stabilising layer evens the pick out around every fourth block.
 */
public class WorldChunkManagerCallisto extends WorldChunkManagerSpace
{
	private final GenLayer biomeLayer;
	private final List<BiomeGenBase> biomesToSpawnIn = new ArrayList<BiomeGenBase>();

	public WorldChunkManagerCallisto(long seed)
	{
		GenLayer layer = new GenLayerCallistoBiomeStabilize(1000L, new GenLayerBiomes(200L));
		// Seeds the whole chain with the world seed before any query, so the same world seed gives
		// the same map on every load.
		layer.func_75905_a(seed);
		this.biomeLayer = layer;
		this.biomesToSpawnIn.add(GSBiomeGenBase.GSSpace);
		this.biomesToSpawnIn.add(GSBiomeGenBase.GSSpaceLowHills);
	}

	public WorldChunkManagerCallisto(World world)
	{
		this(world.func_72905_C());
	}

	@Override
	public BiomeGenBase getBiome()
	{
		return GSBiomeGenBase.GSSpace;
	}

	@Override
	public List<BiomeGenBase> func_76932_a()
	{
		return this.biomesToSpawnIn;
	}

	@Override
	public BiomeGenBase func_76935_a(int x, int z)
	{
		return this.func_76931_a(null, x, z, 1, 1, false)[0];
	}

	@Override
	public BiomeGenBase[] func_76937_a(BiomeGenBase[] biomes, int x, int z, int width, int length)
	{
		return this.func_76931_a(biomes, x, z, width, length, false);
	}

	@Override
	public BiomeGenBase[] func_76933_b(BiomeGenBase[] biomes, int x, int z, int width, int length)
	{
		return this.func_76931_a(biomes, x, z, width, length, true);
	}

	@Override
	public BiomeGenBase[] func_76931_a(BiomeGenBase[] biomes, int x, int z, int width, int length, boolean cacheFlag)
	{
		// Frees the int arrays lent out by earlier queries. The ids read below come from that
		// pool, so they are copied into biome objects before the next query resets it.
		IntCache.func_76446_a();

		// A caller's array is reused only when it holds every cell, so for a 2 by 2 area an array
		// of 3 is replaced with a new one of 4.
		if (biomes == null || biomes.length < width * length)
		{
			biomes = new BiomeGenBase[width * length];
		}

		int[] ids = this.biomeLayer.func_75904_a(x, z, width, length);

		for (int i = 0; i < width * length; i++)
		{
			biomes[i] = ids[i] == GSBiomeGenBase.GSSpaceLowHills.field_76756_M ? GSBiomeGenBase.GSSpaceLowHills : GSBiomeGenBase.GSSpace;
		}

		return biomes;
	}

	@Override
	public boolean func_76940_a(int x, int z, int radius, List allowed)
	{
		// Checks the square of side 2r+1 centred on the column. Radius 2 scans 25 columns starting
		// at x-2, z-2, and the loop stops at the first biome that is not allowed.
		BiomeGenBase[] biomes = this.func_76931_a(null, x - radius, z - radius, radius * 2 + 1, radius * 2 + 1, false);

		for (BiomeGenBase biome : biomes)
		{
			if (!allowed.contains(biome))
			{
				return false;
			}
		}

		return true;
	}

	/** Picks Callisto's biome of each column. */
	private static class GenLayerBiomes extends GenLayer
	{
		GenLayerBiomes(long seed)
		{
			super(seed);
		}

		@Override
		public int[] func_75904_a(int areaX, int areaY, int areaWidth, int areaHeight)
		{
			int[] result = IntCache.func_76445_a(areaWidth * areaHeight);

			for (int y = 0; y < areaHeight; ++y)
			{
				for (int x = 0; x < areaWidth; ++x)
				{
					this.func_75903_a(areaX + x, areaY + y);
					// func_75902_a(4) gives 0 one time in four, and that gives low hills. The seed
					// set just above comes only from the layer seed and the column, so for a given
					// world seed a column gets the same biome on every call.
					result[x + y * areaWidth] = this.func_75902_a(4) == 0 ? GSBiomeGenBase.GSSpaceLowHills.field_76756_M : GSBiomeGenBase.GSSpace.field_76756_M;
				}
			}

			return result;
		}
	}
}
