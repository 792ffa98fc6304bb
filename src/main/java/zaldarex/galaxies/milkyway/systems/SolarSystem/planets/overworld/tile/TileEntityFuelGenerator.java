/*
 * Each server tick it empties a fuel container from its single slot into the tank, burns 1 mB, and
 * raises or lowers its heat depending on whether fuel burned. getGenerate turns heat above 1.0
 * into energy, which goes into its own storage. The inherited update and produce then run on both
 * sides. The tank fills from the slot and from pipes on any side except the output, and it never
 * drains.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import cpw.mods.fml.relauncher.Side;

import zaldarex.core.configs.GSConfigEnergy;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.miccore.Annotations.NetworkedField;

import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

/**
 * Burns the fuel (or lava) of its tank. While it burns, its heat rises; above one gJ a tick of heat it gives out the
 * rest as energy, times the fuel generator coefficient of the energy config. The slot takes buckets and canisters of
 * fuel and empties them into the tank.
 */
public class TileEntityFuelGenerator extends TileBaseElectricalSourceWithInventory implements ISidedInventory, IFluidHandler
{
    /**
     * Holds 4000 mB, which lasts 4000 ticks at 1 mB a tick.
     */
    public static final int TANK_CAPACITY = 4000;
    /** Heat below which the generator only warms up and gives no energy. */
    public static final float MIN_GENERATE_GJ_PER_TICK = 1.0F;
    /**
     * Heat is capped at this value, so getGenerate yields at most 149 times the config
     * coefficient.
     */
    public static final float MAX_GENERATE_GJ_PER_TICK = 150.0F;
    /** Fuel burnt a tick, in mB. */
    public static final int FUEL_PER_TICK = 1;

    @NetworkedField(targetSide = Side.CLIENT)
    public FluidTank fuelTank = new FluidTank(TANK_CAPACITY);

    @NetworkedField(targetSide = Side.CLIENT)
    public float heatGJperTick = 0.0F;

    /**
     * A single slot, for buckets and fuel canisters.
     */
    private ItemStack[] containingItems = new ItemStack[1];

    public TileEntityFuelGenerator()
    {
        // Both limits are 150 times the coefficient, above the largest possible tick output of 149
        // times the coefficient, so a tick's energy always fits under the receive limit.
        this.storage.setMaxExtract(MAX_GENERATE_GJ_PER_TICK * GSConfigEnergy.coefficientFuelGenerator);
        this.storage.setMaxReceive(MAX_GENERATE_GJ_PER_TICK * GSConfigEnergy.coefficientFuelGenerator);
        this.storage.setCapacity(40000);
    }

    @Override
    public void func_145845_h()
    {
        if (!this.field_145850_b.field_72995_K)
        {
            // The slot is emptied before burning, so fuel poured in this tick can burn in the same
            // tick.
            this.emptyFuelContainer();

            // 1 mB is drained on every server tick at any heat. An empty tank returns nothing and
            // the generator cools.
            final FluidStack burnt = this.fuelTank.drain(FUEL_PER_TICK, true);

            if (burnt != null && burnt.amount > 0)
            {
                // Heat rises by 0.5% of itself, but by at least 0.01. From cold it gains 0.01 a
                // tick until it reaches 2, which is when 0.5% equals 0.01, so reaching 1.0 and
                // starting to generate takes about 100 ticks.
                this.heatGJperTick = Math.min(this.heatGJperTick + Math.max(this.heatGJperTick * 0.005F, 0.01F), MAX_GENERATE_GJ_PER_TICK);
            }
            else
            {
                // Without fuel it cools by 0.16 a tick and stops at 0. From the cap of 150,
                // cooling takes about 938 ticks.
                this.heatGJperTick = Math.max(this.heatGJperTick - 0.16F, 0.0F);
            }

            // At a heat of 11 with a coefficient of 1, this gives 10 energy for the tick.
            final float generated = this.getGenerate();

            if (generated > 0.0F)
            {
                this.receiveEnergyGC(null, generated, false);
            }
        }

        super.func_145845_h();
        this.produce();
    }

    /** Energy made this tick: the heat above the minimum, times the config's coefficient. */
    public float getGenerate()
    {
        // Heat up to and including 1.0 makes nothing.
        if (this.heatGJperTick <= MIN_GENERATE_GJ_PER_TICK)
        {
            return 0.0F;
        }

        return (this.heatGJperTick - MIN_GENERATE_GJ_PER_TICK) * GSConfigEnergy.coefficientFuelGenerator;
    }

    /** Empties the bucket or canister of the slot into the tank where all of it fits. */
    private void emptyFuelContainer()
    {
        final ItemStack stack = this.containingItems[0];

        if (stack == null)
        {
            return;
        }

        // Fuel canisters go to the helper that works from the canister's damage. Any leftover
        // stays in the slot.
        if (stack.func_77973_b() == GCItems.fuelCanister)
        {
            this.containingItems[0] = FluidContainerSlots.emptyFuelCanister(this.fuelTank, stack);
            return;
        }

        // Any other item must be a registered filled container of fuel or lava. Anything else
        // stays in the slot untouched.
        final FluidStack liquid = FluidContainerRegistry.getFluidForFilledItem(stack);

        if (liquid != null && isBurnable(liquid.getFluid()))
        {
            this.containingItems[0] = FluidContainerSlots.emptyContainer(this.fuelTank, stack, liquid);
        }
    }

    /** Fuel and lava burn in the generator. */
    public static boolean isBurnable(Fluid fluid)
    {
        // Fluid identity is checked by reference against the fuel fluid and lava, and null is
        // rejected.
        return fluid != null && (fluid == GalacticraftCore.fluidFuel || fluid == FluidRegistry.LAVA);
    }

    public int getScaledFuelLevel(int scale)
    {
        // Uses integer division: 1000 of 4000 mB at scale 50 gives 12, truncated from 12.5.
        return this.fuelTank.getFluidAmount() * scale / this.fuelTank.getCapacity();
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        // A save without the key reads as 0, so the generator starts cold.
        this.heatGJperTick = nbt.func_74760_g("heatGJperTick");

        if (nbt.func_74764_b("fuelTank"))
        {
            this.fuelTank.readFromNBT(nbt.func_74775_l("fuelTank"));
        }

        // The slot array is replaced with one sized to the current inventory, taken from the saved
        // "Items" list.
        this.containingItems = this.readStandardItemsFromNBT(nbt);
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);
        nbt.func_74776_a("heatGJperTick", this.heatGJperTick);

        if (this.fuelTank.getFluid() != null)
        {
            nbt.func_74782_a("fuelTank", this.fuelTank.writeToNBT(new NBTTagCompound()));
        }

        this.writeStandardItemsToNBT(nbt);
    }

    @Override
    protected ItemStack[] getContainingItems()
    {
        return this.containingItems;
    }

    @Override
    public String func_145825_b()
    {
        return this.func_145838_q().func_149732_F();
    }

    @Override
    public boolean func_145818_k_()
    {
        return true;
    }

    @Override
    public boolean func_94041_b(int slot, ItemStack stack)
    {
        // Only slot 0 exists, and null never fits.
        if (slot != 0 || stack == null)
        {
            return false;
        }

        if (stack.func_77973_b() == GCItems.fuelCanister)
        {
            return true;
        }

        final FluidStack liquid = FluidContainerRegistry.getFluidForFilledItem(stack);
        return liquid != null && isBurnable(liquid.getFluid());
    }

    @Override
    public int[] func_94128_d(int side)
    {
        // Every side reaches the one slot.
        return new int[] { 0 };
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side)
    {
        return this.func_94041_b(slot, stack);
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side)
    {
        // An item can be taken out only once the slot no longer accepts it, for example the empty
        // bucket left after emptying.
        return slot == 0 && !this.func_94041_b(slot, stack);
    }

    @Override
    public int fill(ForgeDirection from, FluidStack resource, boolean doFill)
    {
        // The fluid check in canFill runs first. FluidTank also refuses a fluid that differs from
        // the one it already holds.
        if (resource != null && this.canFill(from, resource.getFluid()))
        {
            return this.fuelTank.fill(resource, doFill);
        }

        return 0;
    }

    @Override
    public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain)
    {
        // The fuel can only be burnt, never drained by pipes.
        return null;
    }

    @Override
    public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain)
    {
        return null;
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid)
    {
        // Accepts fuel or lava from any side except the energy output face.
        return from != this.getElectricalOutputDirectionMain() && isBurnable(fluid);
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid)
    {
        return false;
    }

    @Override
    public FluidTankInfo[] getTankInfo(ForgeDirection from)
    {
        return new FluidTankInfo[] { new FluidTankInfo(this.fuelTank) };
    }
}
