package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.core.items.ItemCanisterGeneric;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

/**
 * How the machines empty the fluid containers of their slots into their tanks. Each method gives what the slot holds
 * afterwards.
 */
public final class FluidContainerSlots
{
    private FluidContainerSlots()
    {
    }

    /** Empties a fuel canister into the tank as far as the tank takes it: the canister keeps the rest, or is empty. */
    public static ItemStack emptyFuelCanister(FluidTank tank, ItemStack canister)
    {
        final int damage = canister.func_77960_j();
        final int filled = tank.fill(new FluidStack(GalacticraftCore.fluidFuel, ItemCanisterGeneric.EMPTY - damage), true);

        if (filled <= 0)
        {
            return canister;
        }

        return damage + filled >= ItemCanisterGeneric.EMPTY ? new ItemStack(GCItems.oilCanister, 1, ItemCanisterGeneric.EMPTY) : new ItemStack(GCItems.fuelCanister, 1, damage + filled);
    }

    /**
     * Empties one filled container of the stack (holding the liquid) into the tank where all of the liquid fits: one
     * container less stays, and the last one leaves an empty bucket or nothing.
     */
    public static ItemStack emptyContainer(FluidTank tank, ItemStack stack, FluidStack liquid)
    {
        if (tank.fill(liquid, false) != liquid.amount)
        {
            return stack;
        }

        tank.fill(liquid, true);

        if (stack.field_77994_a > 1)
        {
            stack.field_77994_a--;
            return stack;
        }

        return FluidContainerRegistry.isBucket(stack) ? new ItemStack(Items.field_151133_ar) : null;
    }
}
