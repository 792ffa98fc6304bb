// Stand-in for Minecraft 1.7.10 (net.minecraft.world.chunk.Chunk): a 16x256x16 column of blocks and metadata with its
// biome array, filled by a chunk generator.
package net.minecraft.world.chunk;

import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class Chunk {
    private final Block[] blocks = new Block[65536];
    private final byte[] metadata = new byte[65536];
    private final byte[] field_76651_r = new byte[256];

    /** Fills the chunk from a generator's arrays: index x * height * 16 | z * height | y, height = length / 256. */
    public Chunk(World world, Block[] blocks, byte[] meta, int chunkX, int chunkZ) {
        Arrays.fill(this.field_76651_r, (byte) -1);
        int height = blocks.length / 256;
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                for (int y = 0; y < height; ++y) {
                    int i = x * height * 16 | z * height | y;
                    Block block = blocks[i];
                    if (block != null && block != Blocks.field_150350_a) {
                        this.blocks[x << 12 | z << 8 | y] = block;
                        this.metadata[x << 12 | z << 8 | y] = (byte) (meta[i] & 15);
                    }
                }
            }
        }
    }

    /** getBlock */
    public Block func_150810_a(int x, int y, int z) {
        if (y < 0 || y >= 256) {
            return Blocks.field_150350_a;
        }
        Block block = this.blocks[(x & 15) << 12 | (z & 15) << 8 | y];
        return block != null ? block : Blocks.field_150350_a;
    }

    /** getBlockMetadata */
    public int func_76628_c(int x, int y, int z) {
        if (y < 0 || y >= 256) {
            return 0;
        }
        return this.metadata[(x & 15) << 12 | (z & 15) << 8 | y];
    }

    /** getBiomeArray: the biome id of each column (z << 4 | x), -1 where not set. */
    public byte[] func_76605_m() {
        return this.field_76651_r;
    }

    /** generateSkylightMap: the stand-in keeps no light, so there is nothing to work out. */
    public void func_76603_b() {
    }
}
