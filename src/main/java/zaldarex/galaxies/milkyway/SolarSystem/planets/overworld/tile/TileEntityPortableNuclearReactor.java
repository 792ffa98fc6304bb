/*
 * Each server tick first empties the coolant slot into the tank and updates the overheat flag. It
 * then takes a new fuel ingot once the last one has burnt out, ramps the output rate up or down
 * and, every 20 ticks, moves the core heat. The output rate is added to the reactor's own energy
 * storage and the electric items in slots 2 to 5 are recharged. After that the base tick and
 * produce() follow on both sides. Heat, output rate, burn time and the overheat flag are all
 * saved, so a reloaded reactor resumes where it stopped.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

import cpw.mods.fml.relauncher.Side;

import zaldarex.core.configs.GSConfigEnergy;
import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.FluidContainerSlots;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileBaseElectricalSourceWithInventory;

import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import micdoodle8.mods.galacticraft.core.items.ItemCanisterGeneric;
import micdoodle8.mods.miccore.Annotations.NetworkedField;

import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

/**
 * Burns the nuclear fuel ingots of its fuel slot and gives out energy (times the nuclear generator coefficient of the
 * energy config), charging the electric items of its four lower slots on the way. Burning warms the core; the
 * coolant of its tank (filled from the first slot) cools it. A core at the heat limit stops burning until it has
 * cooled down.
 */
public class TileEntityPortableNuclearReactor extends TileBaseElectricalSourceWithInventory implements ISidedInventory
{
    /**
     * In mB; at 20 mB per cooling step, once a second, a full tank lasts 200 seconds.
     */
    public static final int TANK_CAPACITY = 4000;
    /**
     * Top of the output ramp before the config coefficient; it also sets the storage's receive and
     * extract limits.
     */
    public static final float MAX_GENERATE_GJ_PER_TICK = 300.0F;
    /** Ticks one fuel ingot burns. */
    public static final int FUEL_BURN_TIME = 12000;
    /** Core heat at which the reactor stops burning. */
    public static final int MAX_HEAT = 200;
    /** Coolant used a tick while the core is warm, in mB. */
    public static final int COOLANT_PER_TICK = 1;
    /** Damage of the ingot that the reactor burns. */
    public static final int FUEL_INGOT_DAMAGE = 3;

    @NetworkedField(targetSide = Side.CLIENT)
    public FluidTank waterTank = new FluidTank(TANK_CAPACITY);
    @NetworkedField(targetSide = Side.CLIENT)
    public float heatGJperTick = 0.0F;
    /** Heat of the core. */
    @NetworkedField(targetSide = Side.CLIENT)
    public int heatTick = 0;
    @NetworkedField(targetSide = Side.CLIENT)
    public int burnTime = 0;
    /**
     * Set at MAX_HEAT and cleared only at zero heat; it is not sent to the client.
     */
    private boolean overheated = false;

    /**
     * Slot 0 holds the coolant container, slot 1 the fuel and slots 2 to 5 the electric items to
     * charge.
     */
    private ItemStack[] containingItems = new ItemStack[6];

    public TileEntityPortableNuclearReactor()
    {
        this.storage.setMaxExtract(MAX_GENERATE_GJ_PER_TICK * GSConfigEnergy.coefficientNuclearGenerator);
        this.storage.setMaxReceive(MAX_GENERATE_GJ_PER_TICK * GSConfigEnergy.coefficientNuclearGenerator);
        this.storage.setCapacity(80000);
    }

    @Override
    public void func_145845_h()
    {
        if (!this.field_145850_b.field_72995_K)
        {
            // Runs first, so coolant poured in this tick can already cool the core below.
            this.emptyCoolantContainer();

            // Between 1 and 199 the flag keeps its last value, so a reactor that hit 200 stays off
            // while cooling through 150.
            if (this.heatTick >= MAX_HEAT)
            {
                this.overheated = true;
            }
            else if (this.heatTick <= 0)
            {
                this.overheated = false;
            }

            // A new ingot is used only after the last one has burnt out, so one ingot gives 12000
            // ticks of burning.
            if (this.burnTime <= 0 && !this.overheated && isFuel(this.containingItems[1]))
            {
                this.func_70298_a(1, 1);
                this.burnTime = FUEL_BURN_TIME;
            }

            final boolean burning = this.burnTime > 0 && !this.overheated;

            if (burning)
            {
                this.burnTime--;
                // Output climbs 1 per tick while burning and falls 2 per tick otherwise: 300 ticks
                // from 0 to full, and 150 back to 0.
                this.heatGJperTick = Math.min(this.heatGJperTick + 1.0F, MAX_GENERATE_GJ_PER_TICK);
            }
            else
            {
                this.heatGJperTick = Math.max(this.heatGJperTick - 2.0F, 0.0F);
            }

            // Heat changes once per 20 ticks. Burning with coolant gives +1 then -2, a net fall of
            // 1; burning with an empty tank gives +1 and reaches 200 after 200 steps; idle without
            // coolant gives -1.
            if (this.ticks % 20 == 0)
            {
                if (burning)
                {
                    this.heatTick++;
                }

                // Coolant is drawn only while the core is warm. The increment above comes first,
                // so a burning core at 0 goes to 1, uses 20 mB and is clamped back to 0.
                if (this.heatTick > 0 && this.waterTank.drain(COOLANT_PER_TICK * 20, true) != null)
                {
                    this.heatTick -= 2;
                }
                else if (!burning && this.heatTick > 0)
                {
                    this.heatTick--;
                }

                // Keeps the heat from going negative after the -2 step.
                this.heatTick = Math.max(this.heatTick, 0);
            }

            if (this.heatGJperTick > 0.0F)
            {
                // The output, times the config coefficient, goes into the reactor's own storage.
                this.receiveEnergyGC(null, this.heatGJperTick * GSConfigEnergy.coefficientNuclearGenerator, false);
            }

            for (int slot = 2; slot < 6; slot++)
            {
                this.recharge(this.containingItems[slot]);
            }
        }

        // The base tick and produce() run on client and server alike, after the server-side
        // update.
        super.func_145845_h();
        this.produce();
    }

    public static boolean isFuel(ItemStack stack)
    {
        return stack != null && stack.func_77973_b() == GSItems.Ingots && stack.func_77960_j() == FUEL_INGOT_DAMAGE;
    }

    /** The fluid a coolant container of the first slot holds: water from buckets, or what a canister is made for. */
    public static FluidStack getCoolant(ItemStack stack)
    {
        if (stack == null)
        {
            return null;
        }

        if (stack.func_77973_b() instanceof ItemCanisterGeneric)
        {
            final ItemCanisterGeneric canister = (ItemCanisterGeneric) stack.func_77973_b();
            final Fluid fluid = FluidRegistry.getFluid(canister.getAllowedFluid());
            // The amount held is EMPTY minus damage, so an empty canister gives 0 and returns
            // null. Any fluid a canister is made for counts as coolant, while other containers
            // must hold water.
            final int amount = ItemCanisterGeneric.EMPTY - stack.func_77960_j();
            return fluid == null || amount <= 0 ? null : new FluidStack(fluid, amount);
        }

        final FluidStack liquid = FluidContainerRegistry.getFluidForFilledItem(stack);
        return liquid != null && liquid.getFluid() == FluidRegistry.WATER ? liquid : null;
    }

    private void emptyCoolantContainer()
    {
        final ItemStack stack = this.containingItems[0];
        final FluidStack coolant = getCoolant(stack);

        if (coolant == null)
        {
            return;
        }

        if (stack.func_77973_b() instanceof ItemCanisterGeneric)
        {
            // The damage rises by only what the tank took in, so whatever did not fit stays in the
            // canister.
            final int filled = this.waterTank.fill(coolant, true);

            if (filled > 0)
            {
                stack.func_77964_b(stack.func_77960_j() + filled);
            }
        }
        else
        {
            // Other containers are handled by FluidContainerSlots, and its result replaces slot 0.
            this.containingItems[0] = FluidContainerSlots.emptyContainer(this.waterTank, stack, coolant);
        }
    }

    /**
     * Integer division, so 2000 mB at scale 50 gives 2000 * 50 / 4000 = 25.
     */
    public int getScaledWaterLevel(int scale)
    {
        return this.waterTank.getFluidAmount() * scale / this.waterTank.getCapacity();
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        this.heatGJperTick = nbt.func_74760_g("heatGJperTick");
        this.heatTick = nbt.func_74762_e("heatTick");
        this.burnTime = nbt.func_74762_e("burnTime");
        // The overheat flag is restored so a reactor saved while cooling does not relight early.
        this.overheated = nbt.func_74767_n("overheated");

        if (nbt.func_74764_b("waterTank"))
        {
            this.waterTank.readFromNBT(nbt.func_74775_l("waterTank"));
        }

        this.containingItems = this.readStandardItemsFromNBT(nbt);
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);
        nbt.func_74776_a("heatGJperTick", this.heatGJperTick);
        nbt.func_74768_a("heatTick", this.heatTick);
        nbt.func_74768_a("burnTime", this.burnTime);
        nbt.func_74757_a("overheated", this.overheated);

        if (this.waterTank.getFluid() != null)
        {
            nbt.func_74782_a("waterTank", this.waterTank.writeToNBT(new NBTTagCompound()));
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

    /**
     * Slot 0 needs a container holding coolant, slot 1 a fuel ingot and slots 2 to 5 an electric
     * item; null and slots past 5 are rejected.
     */
    @Override
    public boolean func_94041_b(int slot, ItemStack stack)
    {
        if (slot == 0)
        {
            return getCoolant(stack) != null;
        }

        if (slot == 1)
        {
            return isFuel(stack);
        }

        return slot < 6 && stack != null && ItemElectricBase.isElectricItem(stack.func_77973_b());
    }

    /**
     * All six slots are open on every side.
     */
    @Override
    public int[] func_94128_d(int side)
    {
        return new int[] { 0, 1, 2, 3, 4, 5 };
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side)
    {
        return this.func_94041_b(slot, stack);
    }

    /**
     * Slot 0 gives up only a container with no coolant left, slot 1 never gives up its fuel, and
     * slots 2 to 5 always give up their items.
     */
    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side)
    {
        return slot == 0 ? getCoolant(stack) == null : slot >= 2;
    }
}
