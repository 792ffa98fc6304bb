// Stand-in for Minecraft 1.7.10 (net.minecraft.world.biome.WorldChunkManager): a world's biome source. The stand-in
// base gives one biome (plains) everywhere; dimensions override it with their own biome maps.
package net.minecraft.world.biome;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.world.ChunkPosition;

public class WorldChunkManager {
    /** biomeCache */
    private BiomeCache field_76942_f;
    /** biomesToSpawnIn */
    private List field_76943_g;

    public WorldChunkManager() {
        this.field_76942_f = new BiomeCache(this);
        this.field_76943_g = new ArrayList();
        this.field_76943_g.add(BiomeGenBase.field_76772_c);
    }

    /** getBiomesToSpawnIn */
    public List func_76932_a() {
        return this.field_76943_g;
    }

    /** getBiomeGenAt */
    public BiomeGenBase func_76935_a(int x, int z) {
        return this.field_76942_f.func_76837_b(x, z);
    }

    /** getRainfall */
    public float[] func_76936_a(float[] rainfall, int x, int z, int width, int length) {
        if (rainfall == null || rainfall.length < width * length) {
            rainfall = new float[width * length];
        }
        Arrays.fill(rainfall, 0, width * length, BiomeGenBase.field_76772_c.func_76744_g() / 65536.0F);
        return rainfall;
    }

    /** getTemperatureAtHeight */
    public float func_76939_a(float temperature, int height) {
        return temperature;
    }

    /** getBiomesForGeneration */
    public BiomeGenBase[] func_76937_a(BiomeGenBase[] biomes, int x, int z, int width, int height) {
        if (biomes == null || biomes.length < width * height) {
            biomes = new BiomeGenBase[width * height];
        }
        Arrays.fill(biomes, 0, width * height, BiomeGenBase.field_76772_c);
        return biomes;
    }

    /** loadBlockGeneratorData */
    public BiomeGenBase[] func_76933_b(BiomeGenBase[] biomes, int x, int z, int width, int length) {
        return this.func_76931_a(biomes, x, z, width, length, true);
    }

    /** getBiomeGenAt(array, x, z, width, length, cacheFlag): chunk-sized requests come from the cache. */
    public BiomeGenBase[] func_76931_a(BiomeGenBase[] biomes, int x, int z, int width, int length, boolean cacheFlag) {
        if (biomes == null || biomes.length < width * length) {
            biomes = new BiomeGenBase[width * length];
        }
        if (cacheFlag && width == 16 && length == 16 && (x & 15) == 0 && (z & 15) == 0) {
            BiomeGenBase[] cached = this.field_76942_f.func_76839_e(x, z);
            System.arraycopy(cached, 0, biomes, 0, width * length);
            return biomes;
        }
        Arrays.fill(biomes, 0, width * length, BiomeGenBase.field_76772_c);
        return biomes;
    }

    /** areBiomesViable: whether every biome within the radius is one of the allowed. */
    public boolean func_76940_a(int x, int z, int radius, List allowed) {
        return allowed.contains(BiomeGenBase.field_76772_c);
    }

    /** findBiomePosition: a random position within range whose biome is allowed, or null. */
    public ChunkPosition func_150795_a(int x, int z, int range, List allowed, Random random) {
        if (!allowed.contains(BiomeGenBase.field_76772_c)) {
            return null;
        }
        return new ChunkPosition(x - range + random.nextInt(range * 2 + 1), 0, z - range + random.nextInt(range * 2 + 1));
    }

    /** cleanupCache */
    public void func_76938_b() {
        this.field_76942_f.func_76838_a();
    }
}
