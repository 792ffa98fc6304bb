// Stand-in for Forge 1.7.10 (net.minecraftforge.fluids.Fluid): a fluid's name, block and density (its icons and
// luminosity are for drawing, which does nothing: they are not kept).
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.util.StatCollector;

public class Fluid {
    protected final String fluidName;
    protected String unlocalizedName;
    protected int density = 1000;
    protected Block block = null;

    public Fluid(String fluidName) {
        this.fluidName = fluidName.toLowerCase();
        this.unlocalizedName = fluidName;
    }

    public Fluid setUnlocalizedName(String unlocalizedName) {
        this.unlocalizedName = unlocalizedName;
        return this;
    }

    public Fluid setBlock(Block block) {
        if (this.block == null || this.block == block) {
            this.block = block;
        }
        return this;
    }

    public Fluid setLuminosity(int luminosity) {
        return this;
    }

    public Fluid setDensity(int density) {
        this.density = density;
        return this;
    }

    /** Nothing on the stand-in host reads a fluid's temperature, so it is not kept. */
    public Fluid setTemperature(int temperature) {
        return this;
    }

    /** Nothing on the stand-in host lets fluids flow, so the viscosity is not kept. */
    public Fluid setViscosity(int viscosity) {
        return this;
    }

    public final String getName() {
        return this.fluidName;
    }

    /** The fluid's id in the registry (its place among the registered fluids), -1 when not registered. */
    public final int getID() {
        return FluidRegistry.fluids.indexOf(this);
    }

    public final Block getBlock() {
        return this.block;
    }

    public String getLocalizedName() {
        String s = this.getUnlocalizedName();
        return s == null ? "" : StatCollector.func_74838_a(s);
    }

    public String getLocalizedName(FluidStack stack) {
        return this.getLocalizedName();
    }

    public String getUnlocalizedName() {
        return "fluid." + this.unlocalizedName;
    }
}
