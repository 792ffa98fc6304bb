/*
 * Moves fluid between its own tank and the cargo tank of a fluid cargo rocket docked on an
 * adjacent landing pad. Each server tick, updateEntity rescans for the pad every 100 ticks, then
 * moves up to 50 mB in the direction the unloads flag chooses. movedFluidLastTick records whether
 * fluid moved, and shouldUseEnergy reads it, so power is drawn only on ticks that moved fluid.
 * Pipes reach the tank only from the back, and only to fill a loader or drain an unloader.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import cpw.mods.fml.relauncher.Side;

import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities.EntityCargoFluidRocket;

import micdoodle8.mods.galacticraft.api.entity.IDockable;
import micdoodle8.mods.galacticraft.api.tile.IFuelDock;
import micdoodle8.mods.galacticraft.api.tile.ILandingPadAttachable;
import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseElectricBlock;
import micdoodle8.mods.galacticraft.core.tile.TileEntityMulti;
import micdoodle8.mods.miccore.Annotations.NetworkedField;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

/**
 * Fills the fluid cargo tank of the cargo rocket docked on the landing pad beside it from its own tank. Pipes fill
 * its tank from the back. The unloader (TileEntityCargoFluidUnloader) moves the fluid the other way: it empties the
 * cargo tank into its own, which pipes drain from the back.
 */
public class TileEntityCargoFluidLoader extends TileBaseElectricBlock implements IFluidHandler, ILandingPadAttachable
{
    /**
     * Holds 12000 mB, which is 240 ticks of transfer at 50 mB a tick.
     */
    public static final int TANK_CAPACITY = 12000;
    /** Fluid moved a tick, in mB. */
    public static final int LOAD_PER_TICK = 50;

    /**
     * Sent to clients so they can show the tank contents.
     */
    @NetworkedField(targetSide = Side.CLIENT)
    public FluidTank fluidTank = new FluidTank(TANK_CAPACITY);

    /**
     * Rebuilt by checkForCargoEntity every 100 ticks, and null while no pad is found beside the
     * tile.
     */
    public IFuelDock attachedDock;
    /**
     * Cleared at the start of each server tick and set only when fluid actually moved.
     */
    private boolean movedFluidLastTick = false;
    /** Whether the tile empties the rocket's cargo tank instead of filling it. */
    private final boolean unloads;

    /**
     * The public no-argument constructor makes a loader. The unloader passes true through the
     * protected constructor.
     */
    public TileEntityCargoFluidLoader()
    {
        this(false);
    }

    protected TileEntityCargoFluidLoader(boolean unloads)
    {
        this.unloads = unloads;
        // Limits how much energy can be taken from the storage to 45.
        this.storage.setMaxExtract(45);
    }

    @Override
    public void func_145845_h()
    {
        super.func_145845_h();

        if (!this.field_145850_b.field_72995_K)
        {
            // Reset before anything else, so a tick with no rocket, no power or a full target
            // leaves it false and draws no energy.
            this.movedFluidLastTick = false;

            // The scan runs on ticks that are multiples of 100, so a newly placed pad can take up
            // to 100 ticks to be found.
            if (this.ticks % 100 == 0)
            {
                this.checkForCargoEntity();
            }

            final IDockable docked = this.attachedDock == null ? null : this.attachedDock.getDockedEntity();

            if (docked instanceof EntityCargoFluidRocket && this.hasEnoughEnergyToRun && !this.getDisabled(0))
            {
                final FluidTank cargoTank = ((EntityCargoFluidRocket) docked).cargoTank;
                // The flag swaps source and target: a loader drains its own tank into the rocket,
                // and an unloader drains the rocket into its own tank.
                final FluidTank source = this.unloads ? cargoTank : this.fluidTank;
                final FluidTank target = this.unloads ? this.fluidTank : cargoTank;
                // The drain is only simulated at first, taking at most 50 mB, so nothing leaves
                // the source before the target accepts it.
                final FluidStack offered = source.drain(LOAD_PER_TICK, false);

                if (offered != null && offered.amount > 0)
                {
                    // Only what the target accepted is then drained from the source. With 30 mB
                    // offered and 20 mB of room left, 20 mB moves and 10 mB stays in the source.
                    final int moved = target.fill(offered, true);
                    source.drain(moved, true);
                    this.movedFluidLastTick = moved > 0;
                }
            }
        }
    }

    /** Finds the landing pad on one of its sides. */
    public void checkForCargoEntity()
    {
        // Cleared first, so a pad that has been removed leaves null behind.
        this.attachedDock = null;

        // Sides are checked in VALID_DIRECTIONS order, and the first dock found wins.
        for (final ForgeDirection dir : ForgeDirection.VALID_DIRECTIONS)
        {
            final TileEntity tile = new BlockVec3(this).getTileEntityOnSide(this.field_145850_b, dir);

            // A multiblock part redirects to its main tile, which must be the fuel dock.
            if (tile instanceof TileEntityMulti)
            {
                final TileEntity mainTile = ((TileEntityMulti) tile).getMainBlockTile();

                if (mainTile instanceof IFuelDock)
                {
                    this.attachedDock = (IFuelDock) mainTile;
                    break;
                }
            }
            else if (tile instanceof IFuelDock)
            {
                this.attachedDock = (IFuelDock) tile;
                break;
            }
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);

        // A missing tag leaves the tank as constructed, which is empty, matching the write side
        // that skips an empty tank.
        if (nbt.func_74764_b("fluidTank"))
        {
            this.fluidTank.readFromNBT(nbt.func_74775_l("fluidTank"));
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);

        if (this.fluidTank.getFluid() != null)
        {
            nbt.func_74782_a("fluidTank", this.fluidTank.writeToNBT(new NBTTagCompound()));
        }
    }

    @Override
    public boolean shouldUseEnergy()
    {
        // Energy is used only when fluid moved on the last tick and the machine is not disabled.
        return this.movedFluidLastTick && !this.getDisabled(0);
    }

    @Override
    public ForgeDirection getElectricInputDirection()
    {
        // Power enters at the front, worked out from the low two bits of the metadata plus 2. The
        // pipe side is the opposite face.
        return ForgeDirection.getOrientation((this.func_145832_p() & 3) + 2);
    }

    @Override
    public int fill(ForgeDirection from, FluidStack resource, boolean doFill)
    {
        if (resource != null && this.canFill(from, resource.getFluid()))
        {
            return this.fluidTank.fill(resource, doFill);
        }

        return 0;
    }

    @Override
    public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain)
    {
        // Drains only when the requested fluid matches the one in the tank. It then defers to the
        // amount-based drain, which applies the side check.
        if (resource != null && this.fluidTank.getFluid() != null && resource.isFluidEqual(this.fluidTank.getFluid()))
        {
            return this.drain(from, resource.amount, doDrain);
        }

        return null;
    }

    @Override
    public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain)
    {
        if (this.canDrain(from, null))
        {
            return this.fluidTank.drain(maxDrain, doDrain);
        }

        return null;
    }

    @Override
    public boolean canFill(ForgeDirection from, Fluid fluid)
    {
        // Only a loader accepts fluid, and only from the back face.
        return !this.unloads && from == this.getElectricInputDirection().getOpposite();
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid)
    {
        // Only an unloader gives up fluid, and only from the back face.
        return this.unloads && from == this.getElectricInputDirection().getOpposite();
    }

    @Override
    public FluidTankInfo[] getTankInfo(ForgeDirection from)
    {
        // The same single tank is reported for every side, including the sides where fill and
        // drain refuse.
        return new FluidTankInfo[] { new FluidTankInfo(this.fluidTank) };
    }

    @Override
    public boolean canAttachToLandingPad(IBlockAccess world, int x, int y, int z)
    {
        // Attaches only to a block whose tile entity is a fuel dock.
        return world.func_147438_o(x, y, z) instanceof IFuelDock;
    }
}
