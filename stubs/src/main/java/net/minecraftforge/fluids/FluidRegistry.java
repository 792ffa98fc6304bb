// Stand-in for Forge 1.7.10 (net.minecraftforge.fluids.FluidRegistry): the registered fluids; a fluid's id is its
// place in the list. Every fluid registered is kept, also when its name repeats; a name finds the first fluid of
// that name.
package net.minecraftforge.fluids;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public abstract class FluidRegistry {
    /** The registered fluids, by id. */
    public static final List<Fluid> fluids = new ArrayList<Fluid>();
    public static final Fluid WATER = new Fluid("water").setBlock(Blocks.field_150355_j).setUnlocalizedName(Blocks.field_150355_j.func_149739_a());
    public static final Fluid LAVA = new Fluid("lava").setBlock(Blocks.field_150353_l).setLuminosity(15).setDensity(3000).setViscosity(6000)
            .setTemperature(1300).setUnlocalizedName(Blocks.field_150353_l.func_149739_a());

    static {
        registerFluid(WATER);
        registerFluid(LAVA);
    }

    /** Registers the fluid (once); false when this fluid object is registered already. */
    public static boolean registerFluid(Fluid fluid) {
        if (fluids.contains(fluid)) {
            return false;
        }
        fluids.add(fluid);
        return true;
    }

    public static Fluid getFluid(String fluidName) {
        for (Fluid fluid : fluids) {
            if (fluid.getName().equals(fluidName)) {
                return fluid;
            }
        }
        return null;
    }

    public static Fluid getFluid(int fluidID) {
        return fluidID >= 0 && fluidID < fluids.size() ? fluids.get(fluidID) : null;
    }

    public static String getFluidName(int fluidID) {
        Fluid fluid = getFluid(fluidID);
        return fluid != null ? fluid.getName() : null;
    }

    public static String getFluidName(FluidStack stack) {
        return getFluidName(stack.fluidID);
    }

    /** The fluid whose block the block is. */
    public static Fluid lookupFluidForBlock(Block block) {
        if (block == Blocks.field_150358_i) {
            return WATER;
        }
        if (block == Blocks.field_150356_k) {
            return LAVA;
        }
        for (Fluid fluid : fluids) {
            if (fluid.getBlock() == block) {
                return fluid;
            }
        }
        return null;
    }
}
