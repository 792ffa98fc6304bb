// Stand-in for Forge 1.7.10 (net.minecraftforge.fluids.Fluid): a fluid's name, block, icons and physical values.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;

public class Fluid {
    protected final String fluidName;
    protected String unlocalizedName;
    protected IIcon stillIcon;
    protected IIcon flowingIcon;
    protected int luminosity = 0;
    protected int density = 1000;
    protected int temperature = 295;
    protected int viscosity = 1000;
    protected boolean isGaseous;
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
        this.luminosity = luminosity;
        return this;
    }

    public Fluid setDensity(int density) {
        this.density = density;
        return this;
    }

    public Fluid setTemperature(int temperature) {
        this.temperature = temperature;
        return this;
    }

    public Fluid setViscosity(int viscosity) {
        this.viscosity = viscosity;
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

    public final int getDensity() {
        return this.density;
    }

    public final boolean isGaseous() {
        return this.isGaseous;
    }

    public Fluid setStillIcon(IIcon stillIcon) {
        this.stillIcon = stillIcon;
        return this;
    }

    public Fluid setFlowingIcon(IIcon flowingIcon) {
        this.flowingIcon = flowingIcon;
        return this;
    }

    public Fluid setIcons(IIcon stillIcon, IIcon flowingIcon) {
        return this.setStillIcon(stillIcon).setFlowingIcon(flowingIcon);
    }

    public Fluid setIcons(IIcon commonIcon) {
        return this.setStillIcon(commonIcon).setFlowingIcon(commonIcon);
    }

    public final IIcon getIcon() {
        return this.getStillIcon();
    }

    public IIcon getStillIcon() {
        return this.stillIcon;
    }

    public String toString() {
        return "Fluid[" + this.fluidName + "]";
    }
}
