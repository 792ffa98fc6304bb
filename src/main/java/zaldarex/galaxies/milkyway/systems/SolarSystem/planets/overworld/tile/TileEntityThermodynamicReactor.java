/*
 * Turns the fluids of two 4,000 mB tanks into energy. Each server tick, emptyContainers first
 * moves fluid from the two slots into the tanks. While both tanks hold at least 1 mB, 1 mB of each
 * is burnt and the heat rises; otherwise it cools. Any positive heat, times the thermodynamic
 * coefficient of the energy config, goes into the 60,000 store, and on both sides the base tick
 * and produce follow. The tanks and the heat are sent to the client and saved with the slots.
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
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

/**
 * Makes energy from the two fluids of its tanks: the left one is filled from the containers of the left slot, the
 * right one with fuel from the buckets and canisters of the right slot. While both tanks hold fluid it burns a little
 * of each every tick and its heat rises; it gives out its heat as energy, times the thermodynamic generator
 * coefficient of the energy config.
 */
public class TileEntityThermodynamicReactor extends TileBaseElectricalSourceWithInventory implements ISidedInventory
{
    public static final int TANK_CAPACITY = 4000;
    public static final float MAX_GENERATE_GJ_PER_TICK = 200.0F;
    /** Fluid burnt a tick from each tank, in mB. */
    public static final int FLUID_PER_TICK = 1;

    @NetworkedField(targetSide = Side.CLIENT)
    public FluidTank waterTank = new FluidTank(TANK_CAPACITY);
    @NetworkedField(targetSide = Side.CLIENT)
    public FluidTank fuelTank = new FluidTank(TANK_CAPACITY);
    @NetworkedField(targetSide = Side.CLIENT)
    public float heatGJperTick = 0.0F;

    private ItemStack[] containingItems = new ItemStack[2];

    public TileEntityThermodynamicReactor()
    {
        // Transfer limits scale with the same coefficient as generation, so the top heat of 200
        // always fits: with a coefficient of 2 that is 400 a tick either way.
        this.storage.setMaxExtract(MAX_GENERATE_GJ_PER_TICK * GSConfigEnergy.coefficientThermodynamicGenerator);
        this.storage.setMaxReceive(MAX_GENERATE_GJ_PER_TICK * GSConfigEnergy.coefficientThermodynamicGenerator);
        this.storage.setCapacity(60000);
    }

    @Override
    public void func_145845_h()
    {
        if (!this.field_145850_b.field_72995_K)
        {
            this.emptyContainers();

            // Both fluids are needed; if either tank holds under 1 mB, nothing drains and the
            // reactor cools.
            if (this.waterTank.getFluidAmount() >= FLUID_PER_TICK && this.fuelTank.getFluidAmount() >= FLUID_PER_TICK)
            {
                this.waterTank.drain(FLUID_PER_TICK, true);
                this.fuelTank.drain(FLUID_PER_TICK, true);
                // Heat grows by 0.5% of itself but at least 0.05, capped at 200. From cold it
                // climbs 0.05 a tick for 200 ticks up to 10, where 0.5% equals 0.05. It then
                // compounds and reaches 200 after about 600 more ticks.
                this.heatGJperTick = Math.min(this.heatGJperTick + Math.max(this.heatGJperTick * 0.005F, 0.05F), MAX_GENERATE_GJ_PER_TICK);
            }
            else
            {
                // Cooling is linear and floored at 0: from 200 it takes 400 ticks to reach zero.
                this.heatGJperTick = Math.max(this.heatGJperTick - 0.5F, 0.0F);
            }

            if (this.heatGJperTick > 0.0F)
            {
                this.receiveEnergyGC(null, this.heatGJperTick * GSConfigEnergy.coefficientThermodynamicGenerator, false);
            }
        }

        // The base tick and produce run after this tick's generation.
        super.func_145845_h();
        this.produce();
    }

    /** Empties the left slot's container into the left tank and the right slot's fuel into the right tank. */
    private void emptyContainers()
    {
        final ItemStack left = this.containingItems[0];

        if (left != null)
        {
            // The left slot takes whatever fluid the container registry finds in the item, without
            // checking which fluid it is.
            final FluidStack liquid = FluidContainerRegistry.getFluidForFilledItem(left);

            if (liquid != null)
            {
                // The slot is replaced by what emptyContainer returns for the stack.
                this.containingItems[0] = FluidContainerSlots.emptyContainer(this.waterTank, left, liquid);
            }
        }

        final ItemStack right = this.containingItems[1];

        if (right != null)
        {
            // Fuel canisters are matched first and take their own path; other items must be
            // registry containers whose fluid is the Galacticraft fuel.
            if (right.func_77973_b() == GCItems.fuelCanister)
            {
                this.containingItems[1] = FluidContainerSlots.emptyFuelCanister(this.fuelTank, right);
            }
            else
            {
                final FluidStack liquid = FluidContainerRegistry.getFluidForFilledItem(right);

                if (liquid != null && liquid.getFluid() == GalacticraftCore.fluidFuel)
                {
                    this.containingItems[1] = FluidContainerSlots.emptyContainer(this.fuelTank, right, liquid);
                }
            }
        }
    }

    public int getScaledWaterLevel(int scale)
    {
        // Integer fill for a bar, rounded down: 2,000 mB with scale 50 gives 2,000 × 50 / 4,000 =
        // 25.
        return this.waterTank.getFluidAmount() * scale / this.waterTank.getCapacity();
    }

    public int getScaledFuelLevel(int scale)
    {
        return this.fuelTank.getFluidAmount() * scale / this.fuelTank.getCapacity();
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        this.heatGJperTick = nbt.func_74760_g("heatGJperTick");

        // Tanks are written only when they hold fluid, so when the key is absent the tank stays as
        // it is.
        if (nbt.func_74764_b("waterTank"))
        {
            this.waterTank.readFromNBT(nbt.func_74775_l("waterTank"));
        }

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
        nbt.func_74776_a("heatGJperTick", this.heatGJperTick);

        if (this.waterTank.getFluid() != null)
        {
            nbt.func_74782_a("waterTank", this.waterTank.writeToNBT(new NBTTagCompound()));
        }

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
        if (stack == null)
        {
            return false;
        }

        if (slot == 0)
        {
            // Slot 0 accepts any filled container the registry knows.
            return FluidContainerRegistry.getFluidForFilledItem(stack) != null;
        }

        if (slot == 1)
        {
            // Any fuel canister is valid in slot 1, whatever it holds.
            if (stack.func_77973_b() == GCItems.fuelCanister)
            {
                return true;
            }

            final FluidStack liquid = FluidContainerRegistry.getFluidForFilledItem(stack);
            return liquid != null && liquid.getFluid() == GalacticraftCore.fluidFuel;
        }

        return false;
    }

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

    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side)
    {
        // Extraction is allowed only once a stack stops being valid, such as a registry container
        // after it is emptied; a fuel canister is always valid in slot 1, so automation never
        // pulls it out.
        return !this.func_94041_b(slot, stack);
    }
}
