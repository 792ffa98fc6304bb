// Stand-in for Forge 1.7.10 (net.minecraftforge.fluids.IFluidTank): a tank of one fluid.
package net.minecraftforge.fluids;

public interface IFluidTank {
    FluidStack getFluid();
}
