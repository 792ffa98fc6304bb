// Stand-in for Forge 1.7.10 (net.minecraftforge.fluids.IFluidBlock): a block of a fluid (the mod calls none of its
// members through the interface).
package net.minecraftforge.fluids;

public interface IFluidBlock {
}
