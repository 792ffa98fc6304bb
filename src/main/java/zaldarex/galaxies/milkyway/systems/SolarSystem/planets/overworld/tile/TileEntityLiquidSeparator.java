/*
 * Separates the mixture fluid in inputTank into fills of two output canisters, on the server side.
 * Each update it first pours the input canister into the tank. Then, with energy, while not
 * disabled and while canSeparate holds, it drains SEPARATE_PER_TICK mB and lowers each output
 * canister's damage by half of that. separatedLastTick records whether this happened and is what
 * shouldUseEnergy returns. Pipes may fill the tank only from the face opposite the electric input
 * and can never drain it.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import cpw.mods.fml.relauncher.Side;

import zaldarex.core.registers.fluids.GSFluids;
import zaldarex.core.registers.items.GSItems;

import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseElectricBlockWithInventory;
import micdoodle8.mods.galacticraft.core.items.ItemCanisterGeneric;
import micdoodle8.mods.miccore.Annotations.NetworkedField;

import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

/**
 * Separates the helium-hydrogen mixture of its tank into helium-3 and hydrogen: while it has power and is not
 * disabled, every tick it takes two mB of the mixture and fills one mB into the helium-3 canister of its third slot
 * and one into the hydrogen canister of its fourth. The tank is filled from the mixture canister of its second slot,
 * or by pipes from the back.
 */
public class TileEntityLiquidSeparator extends TileBaseElectricBlockWithInventory implements ISidedInventory, IFluidHandler
{
    public static final int TANK_CAPACITY = 4000;
    /** Mixture separated a tick, in mB; half of it goes to each canister. */
    public static final int SEPARATE_PER_TICK = 2;
    /**
     * Slot 0 is the battery; these are the other three slots.
     */
    public static final int SLOT_INPUT = 1;
    public static final int SLOT_HELIUM = 2;
    public static final int SLOT_HYDROGEN = 3;

    @NetworkedField(targetSide = Side.CLIENT)
    public FluidTank inputTank = new FluidTank(TANK_CAPACITY);

    private ItemStack[] containingItems = new ItemStack[4];
    /**
     * Whether this tick separated; shouldUseEnergy returns it.
     */
    private boolean separatedLastTick = false;

    public TileEntityLiquidSeparator()
    {
        this.storage.setMaxExtract(50);
    }

    @Override
    public void func_145845_h()
    {
        super.func_145845_h();

        if (!this.field_145850_b.field_72995_K)
        {
            // Reset here, after the inherited update above has already run, so any read of
            // shouldUseEnergy during that update sees the previous tick's result.
            this.separatedLastTick = false;
            // The canister is poured in before the check, so mixture added this tick can be
            // separated at once.
            this.emptyInputCanister();

            if (this.hasEnoughEnergyToRun && !this.getDisabled(0) && this.canSeparate())
            {
                // Drains 2 mB and lowers each canister's damage by 1.
                this.inputTank.drain(SEPARATE_PER_TICK, true);
                fillCanister(this.containingItems[SLOT_HELIUM], SEPARATE_PER_TICK / 2);
                fillCanister(this.containingItems[SLOT_HYDROGEN], SEPARATE_PER_TICK / 2);
                this.separatedLastTick = true;
            }
        }
    }

    /** True with mixture in the tank and room in both output canisters. */
    public boolean canSeparate()
    {
        // At least 2 mB must be in the tank; with 1 mB left the machine stops.
        return this.inputTank.getFluidAmount() >= SEPARATE_PER_TICK && canTake(this.containingItems[SLOT_HELIUM], GSItems.Helium3Canister) && canTake(this.containingItems[SLOT_HYDROGEN], GSItems.HydrogenCanister);
    }

    /** A canister of the kind that is not full yet (a canister's damage falls to 1 as it fills). */
    private static boolean canTake(ItemStack stack, Item kind)
    {
        // An empty slot, the wrong item, or a full canister at damage 1 all give false; a canister
        // at damage 2 takes one more fill.
        return stack != null && stack.func_77973_b() == kind && stack.func_77960_j() > 1;
    }

    private static void fillCanister(ItemStack stack, int amount)
    {
        // Damage falls by the amount but never below 1: damage 5 becomes 4.
        stack.func_77964_b(Math.max(1, stack.func_77960_j() - amount));
    }

    /** The mixture fluid, where it is registered. */
    public static Fluid getMixture()
    {
        // May be null; emptyInputCanister returns early then, and canFill compares against it.
        return GSFluids.HeliumHydrogen;
    }

    /** Empties the mixture canister of the input slot into the tank. */
    private void emptyInputCanister()
    {
        final ItemStack stack = this.containingItems[SLOT_INPUT];

        // Only generic canisters are poured in.
        if (stack == null || !(stack.func_77973_b() instanceof ItemCanisterGeneric) || getMixture() == null)
        {
            return;
        }

        final ItemCanisterGeneric canister = (ItemCanisterGeneric) stack.func_77973_b();
        // Contents are the gap between EMPTY and the damage, so a canister at damage EMPTY holds
        // nothing.
        final int stored = ItemCanisterGeneric.EMPTY - stack.func_77960_j();

        if (stored > 0 && FluidRegistry.getFluid(canister.getAllowedFluid()) == getMixture())
        {
            // The tank may take less than it is offered: with 3900 of 4000 mB stored and 500
            // offered, 100 go in and the damage rises by 100.
            final int filled = this.inputTank.fill(new FluidStack(getMixture(), stored), true);
            stack.func_77964_b(stack.func_77960_j() + filled);
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);

        if (nbt.func_74764_b("inputTank"))
        {
            this.inputTank.readFromNBT(nbt.func_74775_l("inputTank"));
        }

        this.containingItems = this.readStandardItemsFromNBT(nbt);
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);

        if (this.inputTank.getFluid() != null)
        {
            nbt.func_74782_a("inputTank", this.inputTank.writeToNBT(new NBTTagCompound()));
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
        return this.separatedLastTick;
    }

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

    @Override
    public int func_70297_j_()
    {
        // Every slot holds a single item: one canister or one battery.
        return 1;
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
        case SLOT_INPUT:
            return stack.func_77973_b() instanceof ItemCanisterGeneric;
        case SLOT_HELIUM:
            return stack.func_77973_b() == GSItems.Helium3Canister;
        case SLOT_HYDROGEN:
            return stack.func_77973_b() == GSItems.HydrogenCanister;
        default:
            return false;
        }
    }

    @Override
    public int[] func_94128_d(int side)
    {
        // Every side reaches all four slots.
        return new int[] { 0, 1, 2, 3 };
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side)
    {
        return this.func_94041_b(slot, stack);
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side)
    {
        // Outputs come out once full (damage 1 or less), and the input once empty (damage at least
        // EMPTY); && binds before ||.
        return slot >= SLOT_HELIUM && stack.func_77960_j() <= 1 || slot == SLOT_INPUT && stack.func_77960_j() >= ItemCanisterGeneric.EMPTY;
    }

    @Override
    public int fill(ForgeDirection from, FluidStack resource, boolean doFill)
    {
        if (resource != null && this.canFill(from, resource.getFluid()))
        {
            return this.inputTank.fill(resource, doFill);
        }

        return 0;
    }

    @Override
    public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain)
    {
        // Pipes can never drain the tank.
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
        // Pipes fill only from the face opposite the electric input, and only with the mixture.
        return fluid != null && fluid == getMixture() && from == this.getElectricInputDirection().getOpposite();
    }

    @Override
    public boolean canDrain(ForgeDirection from, Fluid fluid)
    {
        return false;
    }

    @Override
    public FluidTankInfo[] getTankInfo(ForgeDirection from)
    {
        // The same single tank is reported for every side.
        return new FluidTankInfo[] { new FluidTankInfo(this.inputTank) };
    }
}
