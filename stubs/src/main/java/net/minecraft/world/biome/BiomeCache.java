// Stand-in for Minecraft 1.7.10 (net.minecraft.world.biome.BiomeCache): keeps the biomes of recently asked chunks,
// got from its chunk manager, and drops the ones not asked for a while.
package net.minecraft.world.biome;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BiomeCache {
    private final WorldChunkManager field_76844_a;
    private long field_76842_b;
    private final Map<Long, Block> field_76843_c = new HashMap<Long, Block>();

    public BiomeCache(WorldChunkManager chunkManager) {
        this.field_76844_a = chunkManager;
    }

    /** getBiomeCacheBlock */
    public Block func_76840_a(int x, int z) {
        x >>= 4;
        z >>= 4;
        long key = (long) x & 4294967295L | ((long) z & 4294967295L) << 32;
        Block block = this.field_76843_c.get(key);
        if (block == null) {
            block = new Block(x, z);
            this.field_76843_c.put(key, block);
        }
        block.field_76886_f = System.currentTimeMillis();
        return block;
    }

    /** getBiomeGenAt */
    public BiomeGenBase func_76837_b(int x, int z) {
        return this.func_76840_a(x, z).func_76885_a(x, z);
    }

    /** cleanupCache: drops the chunks not asked for in 30 seconds (at most every 7.5 seconds). */
    public void func_76838_a() {
        long now = System.currentTimeMillis();
        long since = now - this.field_76842_b;
        if (since > 7500L || since < 0L) {
            this.field_76842_b = now;
            for (Iterator<Block> it = this.field_76843_c.values().iterator(); it.hasNext();) {
                Block block = it.next();
                long idle = now - block.field_76886_f;
                if (idle > 30000L || idle < 0L) {
                    it.remove();
                }
            }
        }
    }

    /** getCachedBiomes */
    public BiomeGenBase[] func_76839_e(int x, int z) {
        return this.func_76840_a(x, z).field_76891_c;
    }

    public class Block {
        public float[] field_76890_b = new float[256];
        public BiomeGenBase[] field_76891_c = new BiomeGenBase[256];
        public long field_76886_f;

        public Block(int chunkX, int chunkZ) {
            BiomeCache.this.field_76844_a.func_76936_a(this.field_76890_b, chunkX << 4, chunkZ << 4, 16, 16);
            BiomeCache.this.field_76844_a.func_76931_a(this.field_76891_c, chunkX << 4, chunkZ << 4, 16, 16, false);
        }

        /** getBiomeGenAt */
        public BiomeGenBase func_76885_a(int x, int z) {
            return this.field_76891_c[x & 15 | (z & 15) << 4];
        }
    }
}
