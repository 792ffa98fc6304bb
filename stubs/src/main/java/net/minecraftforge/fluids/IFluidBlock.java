// Stand-in for Forge 1.7.10 (net.minecraftforge.fluids.IFluidBlock): a block of a fluid that can be drained.
package net.minecraftforge.fluids;

import net.minecraft.world.World;

public interface IFluidBlock {
    Fluid getFluid();

    FluidStack drain(World world, int x, int y, int z, boolean doDrain);

    boolean canDrain(World world, int x, int y, int z);
}
