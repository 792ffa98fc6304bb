/*
 * Fuel enters the tank two ways: through fill, from the side opposite the electric input only, and
 * from the container in slot 1, which emptyFuelContainer pours out each tick. The update step, run
 * only where field_72995_K is false, clears loadedFuelLastTick, empties that container, rescans
 * the neighbours for a fuel taker every 100 ticks, then offers up to LOAD_PER_TICK to it and
 * drains only what it accepted. shouldUseEnergy reads the flag that step sets, so energy is drawn
 * only while fuel is moving. The tank and both slots are kept across saves through NBT.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

import cpw.mods.fml.relauncher.Side;

import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.FluidContainerSlots;

import micdoodle8.mods.galacticraft.api.entity.IFuelable;
import micdoodle8.mods.galacticraft.api.tile.ILandingPadAttachable;
import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseElectricBlockWithInventory;
import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.core.tile.TileEntityMulti;
import micdoodle8.mods.miccore.Annotations.NetworkedField;

import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

/**
 * Fuels the rocket standing on the advanced landing pad beside it. Its slot takes fuel buckets and canisters and
 * empties them into the tank; while powered and not disabled it hands the tank's fuel to the pad, which passes it to
 * the docked rocket.
 */
public class TileEntityAdvFuelLoader extends TileBaseElectricBlockWithInventory implements ISidedInventory, IFluidHandler, ILandingPadAttachable
{
    public static final int TANK_CAPACITY = 12000;
    /** Fuel handed on a tick, in mB. */
    public static final int LOAD_PER_TICK = 5;

    @NetworkedField(targetSide = Side.CLIENT)
    public FluidTank fuelTank = new FluidTank(TANK_CAPACITY);

    /**
     * Index 0 holds the battery, index 1 the fuel bucket or canister.
     */
    private ItemStack[] containingItems = new ItemStack[2];
    /**
     * Refreshed every 100 ticks by findFuelable; null when no neighbour takes fuel.
     */
    public IFuelable attachedFuelable;
    /**
     * True only if the latest update's addFuel took more than zero.
     */
    private boolean loadedFuelLastTick = false;

    public TileEntityAdvFuelLoader()
    {
        this.storage.setMaxExtract(30);
    }

    public int getScaledFuelLevel(int scale)
    {
        // Integer division rounds down: 3000 mB at scale 40 gives 3000 * 40 / 12000 = 10.
        return this.fuelTank.getFluidAmount() * scale / this.fuelTank.getCapacity();
    }

    @Override
    public void func_145845_h()
    {
        super.func_145845_h();

        if (!this.field_145850_b.field_72995_K)
        {
            // Reset first so that a tick with no transfer leaves it false.
            this.loadedFuelLastTick = false;
            this.emptyFuelContainer();

            // A pad placed or removed is noticed up to 100 ticks late; until then the old
            // reference is used.
            if (this.ticks % 100 == 0)
            {
                this.attachedFuelable = this.findFuelable();
            }

            if (this.fuelTank.getFluidAmount() > 0 && this.attachedFuelable != null && this.hasEnoughEnergyToRun && !this.getDisabled(0))
            {
                // Never more than 5 mB, or what is left: with 3 mB in the tank, 3 mB is offered.
                final FluidStack liquid = new FluidStack(GalacticraftCore.fluidFuel, Math.min(LOAD_PER_TICK, this.fuelTank.getFluidAmount()));
                // The tank gives up only what the taker filled, so refused fuel stays; a pad with
                // no docked rocket returns 0, which drains nothing and leaves the flag false.
                final int filled = this.attachedFuelable.addFuel(liquid, true);
                this.loadedFuelLastTick = filled > 0;
                this.fuelTank.drain(filled, true);
            }
        }
    }

    /** The pad (or what else takes fuel) on one of the loader's sides. */
    private IFuelable findFuelable()
    {
        // The six sides are tried in ForgeDirection order and the first match wins.
        for (final ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS)
        {
            final TileEntity tile = new BlockVec3(this).getTileEntityOnSide(this.field_145850_b, dir);

            // A multiblock part is resolved to its main tile, so a loader beside a pad's fake
            // block finds the pad centre.
            if (tile instanceof TileEntityMulti)
            {
                final TileEntity mainTile = ((TileEntityMulti) tile).getMainBlockTile();

                if (mainTile instanceof IFuelable)
                {
                    return (IFuelable) mainTile;
                }
            }
            else if (tile instanceof IFuelable)
            {
                return (IFuelable) tile;
            }
        }

        return null;
    }

    /** Empties the bucket or canister of the fuel slot into the tank where all of it fits. */
    private void emptyFuelContainer()
    {
        final ItemStack stack = this.containingItems[1];

        if (stack == null)
        {
            return;
        }

        // Canisters are emptied by FluidContainerSlots, and whatever it returns takes the slot's
        // place.
        if (stack.func_77973_b() == GCItems.fuelCanister)
        {
            this.containingItems[1] = FluidContainerSlots.emptyFuelCanister(this.fuelTank, stack);
            return;
        }

        final FluidStack liquid = FluidContainerRegistry.getFluidForFilledItem(stack);

        // Other items count only when the registry says they hold fuel; anything else is left in
        // the slot.
        if (liquid != null && liquid.getFluid() == GalacticraftCore.fluidFuel)
        {
            this.containingItems[1] = FluidContainerSlots.emptyContainer(this.fuelTank, stack, liquid);
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);

        // Without the key, which is not written while the tank is empty, the new empty tank is
        // kept.
        if (nbt.func_74764_b("fuelTank"))
        {
            this.fuelTank.readFromNBT(nbt.func_74775_l("fuelTank"));
        }

        this.containingItems = this.readStandardItemsFromNBT(nbt);
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);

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
    public boolean shouldUseEnergy()
    {
        // A loader with no rocket to fill draws no energy, because the last tick moved nothing.
        return this.fuelTank.getFluidAmount() > 0 && !this.getDisabled(0) && this.loadedFuelLastTick;
    }

    @Override
    public ForgeDirection getElectricInputDirection()
    {
        // Metadata 0 gives orientation 2, north; metadata 3 gives 5, east.
        return ForgeDirection.getOrientation(this.func_145832_p() + 2);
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
        // Slot 1 takes exactly what emptyFuelContainer can pour out.
        case 1:
            if (stack.func_77973_b() == GCItems.fuelCanister)
            {
                return true;
            }

            final FluidStack liquid = FluidContainerRegistry.getFluidForFilledItem(stack);
            return liquid != null && liquid.getFluid() == GalacticraftCore.fluidFuel;
        default:
            return false;
        }
    }

    @Override
    public int[] func_94128_d(int side)
    {
        // Every side reaches both slots.
        return new int[] { 0, 1 };
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side)
    {
        return this.func_94041_b(slot, stack);
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side)
    {
        // Only slot 1 can be emptied from outside, and only once its stack no longer passes the
        // slot test, such as a bucket whose fuel has been poured out.
        return slot == 1 && !this.func_94041_b(slot, stack);
    }

    @Override
    public int fill(ForgeDirection from, FluidStack resource, boolean doFill)
    {
        // Returns how much the tank took; 0 for the wrong side, a wrong fluid or a null resource.
        if (resource != null && this.canFill(from, resource.getFluid()))
        {
            return this.fuelTank.fill(resource, doFill);
        }

        return 0;
    }

    @Override
    public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain)
    {
        // Nothing can be pumped out of the tank.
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
        // With metadata 0 the electric input is north, so fuel is accepted only from the south.
        return from == this.getElectricInputDirection().getOpposite() && fluid == GalacticraftCore.fluidFuel;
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

    @Override
    public boolean canAttachToLandingPad(IBlockAccess world, int x, int y, int z)
    {
        // The tile at the given position must be the advanced pad; any other tile is refused.
        return world.func_147438_o(x, y, z) instanceof TileEntityAdvLandingPad;
    }
}
