// Stand-in for Forge 1.7.10 (net.minecraftforge.fluids.IFluidHandler): a tile entity that takes and gives fluids by
// side.
package net.minecraftforge.fluids;

import net.minecraftforge.common.util.ForgeDirection;

public interface IFluidHandler {
    int fill(ForgeDirection from, FluidStack resource, boolean doFill);

    FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain);

    FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain);

    boolean canFill(ForgeDirection from, Fluid fluid);

    boolean canDrain(ForgeDirection from, Fluid fluid);

    FluidTankInfo[] getTankInfo(ForgeDirection from);
}
