// Stand-in for Minecraft 1.7.10 (net.minecraft.world.gen.NoiseGenerator): the base of the noise generators.
package net.minecraft.world.gen;

public abstract class NoiseGenerator {
}
