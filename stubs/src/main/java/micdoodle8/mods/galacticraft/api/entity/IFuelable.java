// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.entity.IFuelable): things fuel can be put into and taken out of.
package micdoodle8.mods.galacticraft.api.entity;

import net.minecraftforge.fluids.FluidStack;

public interface IFuelable
{
    /** Fills in up to the liquid; returns how much went (or would go) in. */
    int addFuel(FluidStack liquid, boolean doFill);

    /** Takes out up to the amount; returns what came out. */
    FluidStack removeFuel(int amount);
}
