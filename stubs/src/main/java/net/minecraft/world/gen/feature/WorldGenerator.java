// Stand-in for Minecraft 1.7.10 (net.minecraft.world.gen.feature.WorldGenerator): a feature that generates itself at
// a position.
package net.minecraft.world.gen.feature;

import java.util.Random;

import net.minecraft.world.World;

public abstract class WorldGenerator {
    /** generate */
    public abstract boolean func_76484_a(World world, Random random, int x, int y, int z);
}
