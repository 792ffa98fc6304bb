// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace): one biome over the whole of a space world, without rain.
package micdoodle8.mods.galacticraft.api.prefab.world.gen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.world.ChunkPosition;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.biome.WorldChunkManager;

public abstract class WorldChunkManagerSpace extends WorldChunkManager
{
    /** The world's one biome. */
    public abstract BiomeGenBase getBiome();

    @Override
    public List func_76932_a()
    {
        List<BiomeGenBase> biomes = new ArrayList<BiomeGenBase>();
        biomes.add(this.getBiome());
        return biomes;
    }

    @Override
    public BiomeGenBase func_76935_a(int x, int z)
    {
        return this.getBiome();
    }

    @Override
    public float[] func_76936_a(float[] rainfall, int x, int z, int width, int length)
    {
        if (rainfall == null || rainfall.length < width * length)
        {
            rainfall = new float[width * length];
        }
        Arrays.fill(rainfall, 0, width * length, 0.0F);
        return rainfall;
    }

    @Override
    public BiomeGenBase[] func_76937_a(BiomeGenBase[] biomes, int x, int z, int width, int height)
    {
        return this.fill(biomes, width * height);
    }

    @Override
    public BiomeGenBase[] func_76933_b(BiomeGenBase[] biomes, int x, int z, int width, int length)
    {
        return this.fill(biomes, width * length);
    }

    @Override
    public BiomeGenBase[] func_76931_a(BiomeGenBase[] biomes, int x, int z, int width, int length, boolean cacheFlag)
    {
        return this.fill(biomes, width * length);
    }

    @Override
    public boolean func_76940_a(int x, int z, int radius, List allowed)
    {
        return allowed.contains(this.getBiome());
    }

    @Override
    public ChunkPosition func_150795_a(int x, int z, int range, List allowed, Random random)
    {
        if (!allowed.contains(this.getBiome()))
        {
            return null;
        }
        return new ChunkPosition(x - range + random.nextInt(range * 2 + 1), 0, z - range + random.nextInt(range * 2 + 1));
    }

    private BiomeGenBase[] fill(BiomeGenBase[] biomes, int size)
    {
        if (biomes == null || biomes.length < size)
        {
            biomes = new BiomeGenBase[size];
        }
        Arrays.fill(biomes, 0, size, this.getBiome());
        return biomes;
    }
}
