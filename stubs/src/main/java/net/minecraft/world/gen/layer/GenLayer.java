// Stand-in for Minecraft 1.7.10 (net.minecraft.world.gen.layer.GenLayer): a layer of a biome map, reading its parent
// layer, seeded from its own base seed.
package net.minecraft.world.gen.layer;

public abstract class GenLayer {
    /** worldGenSeed */
    private long field_75907_b;
    /** chunkSeed */
    private long field_75908_c;
    /** parent */
    protected GenLayer field_75909_a;
    /** baseSeed */
    protected long field_75906_d;

    public GenLayer(long seed) {
        this.field_75906_d = seed;
        this.field_75906_d *= this.field_75906_d * 6364136223846793005L + 1442695040888963407L;
        this.field_75906_d += seed;
        this.field_75906_d *= this.field_75906_d * 6364136223846793005L + 1442695040888963407L;
        this.field_75906_d += seed;
        this.field_75906_d *= this.field_75906_d * 6364136223846793005L + 1442695040888963407L;
        this.field_75906_d += seed;
    }

    /** initWorldGenSeed: seeds this layer and its parents for a world. */
    public void func_75905_a(long seed) {
        this.field_75907_b = seed;
        if (this.field_75909_a != null) {
            this.field_75909_a.func_75905_a(seed);
        }
        this.field_75907_b *= this.field_75907_b * 6364136223846793005L + 1442695040888963407L;
        this.field_75907_b += this.field_75906_d;
        this.field_75907_b *= this.field_75907_b * 6364136223846793005L + 1442695040888963407L;
        this.field_75907_b += this.field_75906_d;
        this.field_75907_b *= this.field_75907_b * 6364136223846793005L + 1442695040888963407L;
        this.field_75907_b += this.field_75906_d;
    }

    /** initChunkSeed: seeds the layer's random for a position. */
    public void func_75903_a(long x, long z) {
        this.field_75908_c = this.field_75907_b;
        this.field_75908_c *= this.field_75908_c * 6364136223846793005L + 1442695040888963407L;
        this.field_75908_c += x;
        this.field_75908_c *= this.field_75908_c * 6364136223846793005L + 1442695040888963407L;
        this.field_75908_c += z;
        this.field_75908_c *= this.field_75908_c * 6364136223846793005L + 1442695040888963407L;
        this.field_75908_c += x;
        this.field_75908_c *= this.field_75908_c * 6364136223846793005L + 1442695040888963407L;
        this.field_75908_c += z;
    }

    /** nextInt: the next value 0..bound-1 of the position's random. */
    protected int func_75902_a(int bound) {
        int i = (int) ((this.field_75908_c >> 24) % (long) bound);
        if (i < 0) {
            i += bound;
        }
        this.field_75908_c *= this.field_75908_c * 6364136223846793005L + 1442695040888963407L;
        this.field_75908_c += this.field_75907_b;
        return i;
    }

    /** getInts: the values of the area, row by row. */
    public abstract int[] func_75904_a(int areaX, int areaY, int areaWidth, int areaHeight);
}
