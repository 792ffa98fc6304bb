// Stand-in for Minecraft 1.7.10 (net.minecraft.world.gen.ChunkProviderGenerate): the overworld generator. The stand-in
// shapes the land from a 2D octave noise height map: bedrock at the bottom, stone, then the biome's filler and top
// blocks, water up to the sea level of 63; populating decorates the chunk's biome.
package net.minecraft.world.gen;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.util.IProgressUpdate;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

public class ChunkProviderGenerate implements IChunkProvider {
    private Random field_73220_k;
    private NoiseGeneratorOctaves field_147429_l;
    private World field_73230_p;
    private BiomeGenBase[] field_73231_z;
    private double[] heightNoise;

    /**
     * The map-features flag is dropped here; the real generator keeps it and builds villages,
     * strongholds, mineshafts and temples only when it is set.
     */
    public ChunkProviderGenerate(World world, long seed, boolean mapFeaturesEnabled) {
        this.field_73230_p = world;
        this.field_73220_k = new Random(seed);
        this.field_147429_l = new NoiseGeneratorOctaves(this.field_73220_k, 8);
    }

    /** chunkExists */
    public boolean func_73149_a(int chunkX, int chunkZ) {
        return true;
    }

    /** provideChunk */
    public Chunk func_73154_d(int chunkX, int chunkZ) {
        this.field_73220_k.setSeed((long) chunkX * 341873128712L + (long) chunkZ * 132897987541L);
        Block[] blocks = new Block[65536];
        byte[] meta = new byte[65536];
        this.field_73231_z = this.field_73230_p.func_72959_q().func_76933_b(this.field_73231_z, chunkX * 16, chunkZ * 16, 16, 16);
        this.heightNoise = this.field_147429_l.func_76305_a(this.heightNoise, chunkX * 16, chunkZ * 16, 16, 16, 0.0125D, 0.0125D, 1.0D);
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                BiomeGenBase biome = this.field_73231_z[z * 16 + x];
                double noise = this.heightNoise[x * 16 + z] / 256.0D;
                int height = (int) (64.0D + (biome.field_76748_D + noise * (0.5D + biome.field_76749_E)) * 16.0D);
                height = Math.max(1, Math.min(250, height));
                for (int y = 0; y < 256; ++y) {
                    int i = (x * 16 + z) * 256 + y;
                    if (y <= this.field_73220_k.nextInt(5)) {
                        blocks[i] = Blocks.field_150357_h;
                    } else if (y < height - 4) {
                        blocks[i] = Blocks.field_150348_b;
                    } else if (y < height - 1) {
                        blocks[i] = biome.field_76753_B;
                    } else if (y == height - 1) {
                        blocks[i] = height - 1 < 63 ? biome.field_76753_B : biome.field_76752_A;
                    } else if (y < 63) {
                        blocks[i] = Blocks.field_150355_j;
                    }
                }
            }
        }
        // Nothing is carved before the chunk is built, unlike the real generator, which always
        // cuts caves and ravines and then adds map features.
        Chunk chunk = new Chunk(this.field_73230_p, blocks, meta, chunkX, chunkZ);
        byte[] biomeArray = chunk.func_76605_m();
        for (int k = 0; k < biomeArray.length; ++k) {
            biomeArray[k] = (byte) this.field_73231_z[k].field_76756_M;
        }
        chunk.func_76603_b();
        return chunk;
    }

    /** loadChunk */
    public Chunk func_73158_c(int chunkX, int chunkZ) {
        return this.func_73154_d(chunkX, chunkZ);
    }

    /** populate: decorates the chunk with its biome. */
    public void func_73153_a(IChunkProvider provider, int chunkX, int chunkZ) {
        int x = chunkX * 16;
        int z = chunkZ * 16;
        BiomeGenBase biome = this.field_73230_p.func_72807_a(x + 16, z + 16);
        this.field_73220_k.setSeed(this.field_73230_p.func_72905_C());
        long xMultiplier = this.field_73220_k.nextLong() / 2L * 2L + 1L;
        long zMultiplier = this.field_73220_k.nextLong() / 2L * 2L + 1L;
        this.field_73220_k.setSeed((long) chunkX * xMultiplier + (long) chunkZ * zMultiplier ^ this.field_73230_p.func_72905_C());
        // Only decoration runs here; the real populate also posts the Forge populate events and
        // adds lakes, dungeons, creatures, ice and snow.
        biome.func_76728_a(this.field_73230_p, this.field_73220_k, x, z);
    }

    /** saveChunks */
    public boolean func_73151_a(boolean saveAll, IProgressUpdate progress) {
        return true;
    }

    /** unloadQueuedChunks */
    public boolean func_73156_b() {
        return false;
    }

    /** canSave */
    public boolean func_73157_c() {
        return true;
    }

    /** makeString */
    public String func_73148_d() {
        return "RandomLevelSource";
    }

    /** getPossibleCreatures */
    public List func_73155_a(EnumCreatureType type, int x, int y, int z) {
        return this.field_73230_p.func_72807_a(x, z).func_76747_a(type);
    }

    /** findClosestStructure: no structures are generated here. */
    public ChunkPosition func_147416_a(World world, String name, int x, int y, int z) {
        return null;
    }

    /** getLoadedChunkCount: the generator keeps no chunks. */
    public int func_73152_e() {
        return 0;
    }

    /** recreateStructures: no structures are generated here. */
    public void func_82695_e(int chunkX, int chunkZ) {
    }

    /** saveExtraData: nothing to save. */
    public void func_104112_b() {
    }
}
