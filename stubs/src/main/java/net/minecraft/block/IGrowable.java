// Stand-in for Minecraft 1.7.10 (net.minecraft.block.IGrowable): a block that bone meal makes grow.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.world.World;

public interface IGrowable {
    /** canFertilize: whether bone meal works here. */
    boolean func_149851_a(World world, int x, int y, int z, boolean isRemote);

    /** shouldFertilize: whether this use of bone meal grows the plant. */
    boolean func_149852_a(World world, Random random, int x, int y, int z);

    /** fertilize */
    void func_149853_b(World world, Random random, int x, int y, int z);
}
