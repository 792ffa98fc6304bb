// Stand-in for Minecraft 1.7.10 (net.minecraft.world.gen.NoiseGeneratorOctaves): sums octaves of Perlin noise, each
// of half the frequency and twice the weight of the one before.
package net.minecraft.world.gen;

import java.util.Arrays;
import java.util.Random;

public class NoiseGeneratorOctaves extends NoiseGenerator {
    private final NoiseGeneratorImproved[] field_76307_a;
    private final int field_76306_b;

    public NoiseGeneratorOctaves(Random random, int octaves) {
        this.field_76306_b = octaves;
        this.field_76307_a = new NoiseGeneratorImproved[octaves];
        for (int i = 0; i < octaves; ++i) {
            this.field_76307_a[i] = new NoiseGeneratorImproved(random);
        }
    }

    /** generateNoiseOctaves: 3D noise on a grid of sizeX x sizeY x sizeZ points. */
    public double[] func_76304_a(double[] noise, int x, int y, int z, int sizeX, int sizeY, int sizeZ, double scaleX, double scaleY, double scaleZ) {
        if (noise == null) {
            noise = new double[sizeX * sizeY * sizeZ];
        } else {
            Arrays.fill(noise, 0.0D);
        }
        double amplitude = 1.0D;
        for (int i = 0; i < this.field_76306_b; ++i) {
            double px = (double) x * amplitude * scaleX;
            double py = (double) y * amplitude * scaleY;
            double pz = (double) z * amplitude * scaleZ;
            long lx = (long) Math.floor(px);
            long lz = (long) Math.floor(pz);
            px -= (double) lx;
            pz -= (double) lz;
            lx %= 16777216L;
            lz %= 16777216L;
            px += (double) lx;
            pz += (double) lz;
            this.field_76307_a[i].func_76308_a(noise, px / (amplitude * scaleX), py / (amplitude * scaleY), pz / (amplitude * scaleZ),
                    sizeX, sizeY, sizeZ, scaleX * amplitude, scaleY * amplitude, scaleZ * amplitude, amplitude);
            amplitude /= 2.0D;
        }
        return noise;
    }

    /** generateNoiseOctaves (2D): noise on a sizeX x sizeZ grid at height 10. */
    public double[] func_76305_a(double[] noise, int x, int z, int sizeX, int sizeZ, double scaleX, double scaleZ, double scaleY) {
        return this.func_76304_a(noise, x, 10, z, sizeX, 1, sizeZ, scaleX, 1.0D, scaleZ);
    }
}
