/*
 * Every biome query calls biomeSource.getBiomeAt once per column, and the array results are laid
 * out row by row with x varying fastest: entry i is column x + i % width, z + i / width.
 */
package zaldarex.core.world.gen;

import zaldarex.core.world.worldengine.WE_Biome;
import zaldarex.core.world.worldengine.WE_ChunkProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.ChunkPosition;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.WorldChunkManager;

/**
 * The biome source of a world the world engine makes: a column's biome is the one the world's
 * biome map picks there, looked up in a chunk provider set up like the world's (biomeSource).
 */
public abstract class WorldChunkManagerWE extends WorldChunkManager
{
	protected final WE_ChunkProvider biomeSource;

	public WorldChunkManagerWE(WE_ChunkProvider biomeSource)
	{
		this.biomeSource = biomeSource;
	}

	@Override
	public List func_76932_a()
	{
		// A new list is built on each call, so changing it leaves biomesList as it was.
		return new ArrayList<BiomeGenBase>(this.biomeSource.biomesList);
	}

	@Override
	public BiomeGenBase func_76935_a(int x, int z)
	{
		return this.biomeSource.getBiomeAt(x, z);
	}

	@Override
	public float[] func_76936_a(float[] rainfall, int x, int z, int width, int length)
	{
		// A passed-in array is reused only if it holds at least width * length entries; otherwise
		// a fresh one replaces it, so callers must keep the returned array.
		if (rainfall == null || rainfall.length < width * length)
		{
			rainfall = new float[width * length];
		}

		for (int i = 0; i < width * length; i++)
		{
			// Rainfall is the biome's integer value divided by 65536, capped at 1.
			rainfall[i] = Math.min(1.0F, this.biomeSource.getBiomeAt(x + i % width, z + i / width).func_76744_g() / 65536.0F);
		}

		return rainfall;
	}

	@Override
	public BiomeGenBase[] func_76937_a(BiomeGenBase[] biomes, int x, int z, int width, int height)
	{
		if (biomes == null || biomes.length < width * height)
		{
			biomes = new BiomeGenBase[width * height];
		}

		// the generation grid has one cell for every 4 x 4 columns
		for (int i = 0; i < width * height; i++)
		{
			biomes[i] = this.biomeSource.getBiomeAt((x + i % width) * 4, (z + i / width) * 4);
		}

		return biomes;
	}

	@Override
	public BiomeGenBase[] func_76931_a(BiomeGenBase[] biomes, int x, int z, int width, int length, boolean cacheFlag)
	{
		if (biomes == null || biomes.length < width * length)
		{
			biomes = new BiomeGenBase[width * length];
		}

		for (int i = 0; i < width * length; i++)
		{
			biomes[i] = this.biomeSource.getBiomeAt(x + i % width, z + i / width);
		}

		return biomes;
	}

	@Override
	public boolean func_76940_a(int x, int z, int radius, List allowed)
	{
		for (int dx = -radius; dx <= radius; dx++)
		{
			for (int dz = -radius; dz <= radius; dz++)
			{
				// The first column of the (2 * radius + 1) square whose biome is not in allowed
				// ends the check with false.
				if (!allowed.contains(this.biomeSource.getBiomeAt(x + dx, z + dz)))
				{
					return false;
				}
			}
		}

		return true;
	}

	@Override
	public ChunkPosition func_150795_a(int x, int z, int range, List allowed, Random random)
	{
		ChunkPosition found = null;
		int count = 0;

		for (int dx = -range; dx <= range; dx += 4)
		{
			for (int dz = -range; dz <= range; dz += 4)
			{
				WE_Biome biome = this.biomeSource.getBiomeAt(x + dx, z + dz);

				// Only every fourth column is tested; the first match is always kept and the n-th
				// replaces it with chance 1/n, so each match is equally likely, and null comes
				// back when none fits.
				if (allowed.contains(biome) && (found == null || random.nextInt(count + 1) == 0))
				{
					found = new ChunkPosition(x + dx, 0, z + dz);
					++count;
				}
			}
		}

		return found;
	}
}
