// Stand-in for Minecraft 1.7.10 (net.minecraft.world.gen.NoiseGeneratorImproved): one octave of improved Perlin noise
// with a random offset and permutation.
package net.minecraft.world.gen;

import java.util.Random;

/**
 * Samples every grid in 3D, even when sizeY is 1, where Minecraft's class switches to a separate
 * 2D noise, so flat grids may get other values than the game's.
 */
public class NoiseGeneratorImproved extends NoiseGenerator {
    private final int[] field_76312_d = new int[512];
    public double field_76315_a;
    public double field_76313_b;
    public double field_76314_c;

    public NoiseGeneratorImproved(Random random) {
        this.field_76315_a = random.nextDouble() * 256.0D;
        this.field_76313_b = random.nextDouble() * 256.0D;
        this.field_76314_c = random.nextDouble() * 256.0D;
        for (int i = 0; i < 256; ++i) {
            this.field_76312_d[i] = i;
        }
        for (int i = 0; i < 256; ++i) {
            int j = random.nextInt(256 - i) + i;
            int k = this.field_76312_d[i];
            this.field_76312_d[i] = this.field_76312_d[j];
            this.field_76312_d[j] = k;
            this.field_76312_d[i + 256] = this.field_76312_d[i];
        }
    }

    private static double fade(double t) {
        return t * t * t * (t * (t * 6.0D - 15.0D) + 10.0D);
    }

    private static double lerp(double t, double a, double b) {
        return a + t * (b - a);
    }

    private static double grad(int hash, double x, double y, double z) {
        int h = hash & 15;
        double u = h < 8 ? x : y;
        double v = h < 4 ? y : h != 12 && h != 14 ? z : x;
        return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
    }

    private double noise(double x, double y, double z) {
        x += this.field_76315_a;
        y += this.field_76313_b;
        z += this.field_76314_c;
        int fx = (int) Math.floor(x);
        int fy = (int) Math.floor(y);
        int fz = (int) Math.floor(z);
        int X = fx & 255;
        int Y = fy & 255;
        int Z = fz & 255;
        x -= fx;
        y -= fy;
        z -= fz;
        double u = fade(x);
        double v = fade(y);
        double w = fade(z);
        int[] p = this.field_76312_d;
        int A = p[X] + Y;
        int AA = p[A] + Z;
        int AB = p[A + 1] + Z;
        int B = p[X + 1] + Y;
        int BA = p[B] + Z;
        int BB = p[B + 1] + Z;
        return lerp(w, lerp(v, lerp(u, grad(p[AA], x, y, z), grad(p[BA], x - 1, y, z)),
                        lerp(u, grad(p[AB], x, y - 1, z), grad(p[BB], x - 1, y - 1, z))),
                lerp(v, lerp(u, grad(p[AA + 1], x, y, z - 1), grad(p[BA + 1], x - 1, y, z - 1)),
                        lerp(u, grad(p[AB + 1], x, y - 1, z - 1), grad(p[BB + 1], x - 1, y - 1, z - 1))));
    }

    /** populateNoiseArray: adds this octave, divided by the amplitude, at each point of the grid (x outer, then z, y inner). */
    public void func_76308_a(double[] noise, double x, double y, double z, int sizeX, int sizeY, int sizeZ, double scaleX, double scaleY, double scaleZ, double amplitude) {
        int i = 0;
        double inv = 1.0D / amplitude;
        for (int dx = 0; dx < sizeX; ++dx) {
            for (int dz = 0; dz < sizeZ; ++dz) {
                for (int dy = 0; dy < sizeY; ++dy) {
                    noise[i++] += this.noise((x + (double) dx) * scaleX, (y + (double) dy) * scaleY, (z + (double) dz) * scaleZ) * inv;
                }
            }
        }
    }
}
