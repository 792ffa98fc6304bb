/*
 * Each server tick the extractor counts toward one extraction while it is powered, enabled and
 * standing on a source that fits the tank. When the count reaches the required time it resets and
 * the source is pulled into the tank, taking the block away. The same tick then tries to move tank
 * contents into the container slot, whether or not there is power. Slot 0 holds the battery, slot
 * 1 the container to fill and slot 2 the boost item. The tank is shared between container filling
 * and the fluid-handler drain methods, and nothing outside can fill it.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

import cpw.mods.fml.relauncher.Side;

import zaldarex.core.registers.items.GSItems;

import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseElectricBlockWithInventory;
import micdoodle8.mods.galacticraft.core.items.ItemCanisterGeneric;
import micdoodle8.mods.miccore.Annotations.NetworkedField;

import net.minecraft.block.Block;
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
 * Pumps up the liquid source block under it into its tank, one source per extraction, while it has power and is not
 * disabled; an extraction item in the third slot halves the time of one. It fills the bucket or canister of its
 * second slot from the tank, and pipes may drain the tank.
 */
public class TileEntityLiquidExtractor extends TileBaseElectricBlockWithInventory implements ISidedInventory, IFluidHandler
{
    /**
     * Holds ten full sources, since each extraction adds one bucket volume of 1000 mB.
     */
    public static final int TANK_CAPACITY = 10000;
    /**
     * Ticks per extraction without the boost; with the boost the tick uses half, 50.
     */
    public static final int EXTRACT_TIME = 100;

    /**
     * Tank, counter and required time are marked for sending to the client side.
     */
    @NetworkedField(targetSide = Side.CLIENT)
    public FluidTank fluidTank = new FluidTank(TANK_CAPACITY);
    @NetworkedField(targetSide = Side.CLIENT)
    public int processTicks = 0;
    @NetworkedField(targetSide = Side.CLIENT)
    public int processTimeRequired = EXTRACT_TIME;

    /**
     * Battery, container and boost slots, in that order; the whole array is replaced when loading
     * from NBT.
     */
    private ItemStack[] containingItems = new ItemStack[3];

    public TileEntityLiquidExtractor()
    {
        // Limits the energy the internal storage gives up per tick to 50.
        this.storage.setMaxExtract(50);
    }

    /**
     * The base tick runs on both sides, and the extraction timer and container filling run only
     * where the world is not remote.
     */
    @Override
    public void func_145845_h()
    {
        super.func_145845_h();

        if (!this.field_145850_b.field_72995_K)
        {
            // Set again every tick, so putting in or taking out the boost item takes effect at
            // once; the value is never saved.
            this.processTimeRequired = this.hasBoost() ? EXTRACT_TIME / 2 : EXTRACT_TIME;

            // Any failed condition resets progress instead of pausing it, so a source taken away
            // at tick 80 of 100 means counting from 0 again.
            if (this.hasEnoughEnergyToRun && !this.getDisabled(0) && this.getSourceBelow() != null)
            {
                // With the pre-increment, the boosted machine extracts on its 50th counted tick
                // and the plain one on its 100th.
                if (++this.processTicks >= this.processTimeRequired)
                {
                    this.processTicks = 0;
                    this.extract();
                }
            }
            else
            {
                this.processTicks = 0;
            }

            this.fillContainer();
        }
    }

    /** An extraction item (basic item 3 or 12) in the third slot. */
    public boolean hasBoost()
    {
        final ItemStack stack = this.containingItems[2];
        // Same rule as slot 2 in func_94041_b; the two checks must change together.
        return stack != null && stack.func_77973_b() == GSItems.BasicItems && (stack.func_77960_j() == 3 || stack.func_77960_j() == 12);
    }

    /** The full source of liquid under the extractor that fits into the tank, or null. */
    public FluidStack getSourceBelow()
    {
        // Reads the block and metadata directly below; only metadata 0 is taken as a full source.
        final Block block = this.field_145850_b.func_147439_a(this.field_145851_c, this.field_145848_d - 1, this.field_145849_e);
        final int meta = this.field_145850_b.func_72805_g(this.field_145851_c, this.field_145848_d - 1, this.field_145849_e);
        final Fluid fluid = FluidRegistry.lookupFluidForBlock(block);

        if (fluid == null || meta != 0)
        {
            return null;
        }

        final FluidStack source = new FluidStack(fluid, FluidContainerRegistry.BUCKET_VOLUME);
        // A simulated fill, so the source counts only if all 1000 mB fit; a tank at 9500 mB
        // reports no source and the timer stays at zero.
        return this.fluidTank.fill(source, false) == source.amount ? source : null;
    }

    /** Takes the source under the extractor into the tank. */
    public void extract()
    {
        // Looked up again because the block below may have changed since the count started.
        final FluidStack source = this.getSourceBelow();

        if (source != null)
        {
            this.fluidTank.fill(source, true);
            // Removes the block below so the same source cannot be pumped twice.
            this.field_145850_b.func_147468_f(this.field_145851_c, this.field_145848_d - 1, this.field_145849_e);
        }
    }

    /** Fills the bucket or canister of the second slot from the tank. */
    private void fillContainer()
    {
        final ItemStack container = this.containingItems[1];
        final FluidStack stored = this.fluidTank.getFluid();

        // Only a single item is filled, so a stack of two or more containers is left alone.
        if (container == null || stored == null || container.field_77994_a != 1)
        {
            return;
        }

        if (container.func_77973_b() instanceof ItemCanisterGeneric)
        {
            final ItemCanisterGeneric canister = (ItemCanisterGeneric) container.func_77973_b();

            // A canister takes only the fluid it is made for. Damage 1 is full and the free room
            // is damage minus one, so damage 401 drains up to 400 mB and ends at 1.
            if (FluidRegistry.getFluid(canister.getAllowedFluid()) == stored.getFluid() && container.func_77960_j() > 1)
            {
                final FluidStack drained = this.fluidTank.drain(container.func_77960_j() - 1, true);

                if (drained != null)
                {
                    // Lowers the damage by the amount actually drained, which is less than asked
                    // when the tank runs short.
                    container.func_77964_b(container.func_77960_j() - drained.amount);
                }
            }

            // Canisters never reach the registry path below.
            return;
        }

        // For other containers the registry gives the filled item, which is swapped in only if the
        // tank holds that item's whole amount; a bucket waits for 1000 mB.
        final ItemStack filled = FluidContainerRegistry.fillFluidContainer(stored, container);

        if (filled != null)
        {
            final FluidStack moved = FluidContainerRegistry.getFluidForFilledItem(filled);

            if (moved != null && this.fluidTank.getFluidAmount() >= moved.amount)
            {
                this.fluidTank.drain(moved.amount, true);
                this.containingItems[1] = filled;
            }
        }
    }

    /**
     * A missing tank tag leaves the empty tank from construction; processTimeRequired is not read
     * because the tick sets it.
     */
    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        this.processTicks = nbt.func_74762_e("processTicks");

        if (nbt.func_74764_b("fluidTank"))
        {
            this.fluidTank.readFromNBT(nbt.func_74775_l("fluidTank"));
        }

        this.containingItems = this.readStandardItemsFromNBT(nbt);
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);
        nbt.func_74768_a("processTicks", this.processTicks);

        // The tank tag is written only while fluid is held, and reading copes with its absence.
        if (this.fluidTank.getFluid() != null)
        {
            nbt.func_74782_a("fluidTank", this.fluidTank.writeToNBT(new NBTTagCompound()));
        }

        this.writeStandardItemsToNBT(nbt);
    }

    @Override
    protected ItemStack[] getContainingItems()
    {
        return this.containingItems;
    }

    /**
     * Energy is drawn only while an extraction is counting, so an idle machine with no source
     * below uses none.
     */
    @Override
    public boolean shouldUseEnergy()
    {
        return this.processTicks > 0;
    }

    /**
     * Power enters at a horizontal side chosen by the low two bits of metadata, which map to
     * directions 2 to 5; meta 5 gives 1 + 2 = 3, SOUTH.
     */
    @Override
    public ForgeDirection getElectricInputDirection()
    {
        return ForgeDirection.getOrientation((this.func_145832_p() & 3) + 2);
    }

    @Override
    public ItemStack getBatteryInSlot()
    {
        return this.func_70301_a(0);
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

    /**
     * Null is never valid, and any slot past 2 rejects everything.
     */
    @Override
    public boolean func_94041_b(int slot, ItemStack stack)
    {
        if (stack == null)
        {
            return false;
        }

        switch (slot)
        {
        case 0:
            return ItemElectricBase.isElectricItem(stack.func_77973_b());
        case 1:
            return stack.func_77973_b() instanceof ItemCanisterGeneric || FluidContainerRegistry.isEmptyContainer(stack);
        case 2:
            return stack.func_77973_b() == GSItems.BasicItems && (stack.func_77960_j() == 3 || stack.func_77960_j() == 12);
        default:
            return false;
        }
    }

    /**
     * Automation sees only the battery and container slots, on every side, so the boost slot
     * cannot be reached from outside.
     */
    @Override
    public int[] func_94128_d(int side)
    {
        return new int[] { 0, 1 };
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side)
    {
        return this.func_94041_b(slot, stack);
    }

    /**
     * Only the container slot can be emptied from outside, and only once it no longer counts as an
     * empty container.
     */
    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side)
    {
        return slot == 1 && !FluidContainerRegistry.isEmptyContainer(stack);
    }

    /**
     * Outside fluid is refused, so only extraction adds to the tank.
     */
    @Override
    public int fill(ForgeDirection from, FluidStack resource, boolean doFill)
    {
        return 0;
    }

    /**
     * A drain by resource must match the tank's fluid, while the int form below takes whatever is
     * held.
     */
    @Override
    public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain)
    {
        if (resource != null && resource.isFluidEqual(this.fluidTank.getFluid()))
        {
            return this.fluidTank.drain(resource.amount, doDrain);
        }

        return null;
    }

    @Override
    public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain)
    {
        return this.fluidTank.drain(maxDrain, doDrain);
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid)
    {
        return false;
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid)
    {
        return true;
    }

    @Override
    public FluidTankInfo[] getTankInfo(ForgeDirection from)
    {
        return new FluidTankInfo[] { new FluidTankInfo(this.fluidTank) };
    }
}
