// Stand-in for Forge 1.7.10 (net.minecraftforge.fluids.FluidStack): an amount (mB) of a fluid, with an optional tag.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

/**
 * An amount of one fluid, held by its registry id, with an optional tag that the copying
 * constructors duplicate; NBT stores the fluid by name, so a saved stack loads back only while a
 * fluid of that name is registered.
 */
public class FluidStack {
    public int fluidID;
    public int amount;
    public NBTTagCompound tag;

    public FluidStack(Fluid fluid, int amount) {
        this.fluidID = fluid.getID();
        this.amount = amount;
    }

    public FluidStack(int fluidID, int amount) {
        this.fluidID = fluidID;
        this.amount = amount;
    }

    public FluidStack(Fluid fluid, int amount, NBTTagCompound nbt) {
        this(fluid, amount);
        if (nbt != null) {
            this.tag = (NBTTagCompound) nbt.func_74737_b();
        }
    }

    public FluidStack(FluidStack stack, int amount) {
        this(stack.fluidID, amount);
        if (stack.tag != null) {
            this.tag = (NBTTagCompound) stack.tag.func_74737_b();
        }
    }

    /** A stack from NBT ("FluidName", "Amount", "Tag"), or null when the name is of no registered fluid. */
    public static FluidStack loadFluidStackFromNBT(NBTTagCompound nbt) {
        if (nbt == null) {
            return null;
        }
        String fluidName = nbt.func_74779_i("FluidName");
        if (FluidRegistry.getFluid(fluidName) == null) {
            return null;
        }
        FluidStack stack = new FluidStack(FluidRegistry.getFluid(fluidName), nbt.func_74762_e("Amount"));
        if (nbt.func_74764_b("Tag")) {
            stack.tag = nbt.func_74775_l("Tag");
        }
        return stack;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        nbt.func_74778_a("FluidName", FluidRegistry.getFluidName(this.fluidID));
        nbt.func_74768_a("Amount", this.amount);
        if (this.tag != null) {
            nbt.func_74782_a("Tag", this.tag);
        }
        return nbt;
    }

    public final Fluid getFluid() {
        return FluidRegistry.getFluid(this.fluidID);
    }

    public final int getFluidID() {
        return this.fluidID;
    }

    public String getLocalizedName() {
        return this.getFluid().getLocalizedName(this);
    }

    public FluidStack copy() {
        return new FluidStack(this, this.amount);
    }

    /** Same fluid and tag. */
    public boolean isFluidEqual(FluidStack other) {
        return other != null && this.fluidID == other.fluidID && (this.tag == null ? other.tag == null : this.tag.equals(other.tag));
    }
}
