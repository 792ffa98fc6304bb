// Stand-in for Forge 1.7.10 (net.minecraftforge.fluids.FluidTankInfo): what a tank holds and its capacity.
package net.minecraftforge.fluids;

public final class FluidTankInfo {
    public final FluidStack fluid;
    public final int capacity;

    public FluidTankInfo(FluidStack fluid, int capacity) {
        this.fluid = fluid;
        this.capacity = capacity;
    }

    public FluidTankInfo(IFluidTank tank) {
        this.fluid = tank.getFluid();
        this.capacity = tank.getCapacity();
    }
}
