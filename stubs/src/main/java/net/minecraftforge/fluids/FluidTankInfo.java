// Stand-in for Forge 1.7.10 (net.minecraftforge.fluids.FluidTankInfo): what a tank holds (its capacity is not kept:
// nothing reads it).
package net.minecraftforge.fluids;

public final class FluidTankInfo {
    public final FluidStack fluid;

    public FluidTankInfo(FluidStack fluid, int capacity) {
        this.fluid = fluid;
    }

    public FluidTankInfo(IFluidTank tank) {
        this.fluid = tank.getFluid();
    }
}
