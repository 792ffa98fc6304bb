/*
 * Runs recycler recipes on the item in slot 1, on the server side. Each update, while there is
 * energy and canProcess holds, processTicks advances toward a target that shrinks with the tier of
 * the power source. On reaching the target, recycleItem checks canProcess again, adds the result
 * to slot 2 subject to the recipe's chance roll, pours any recipe fluid into a tank and removes
 * one input. After that, every update tries to fill the single container in slot 3 from waterTank.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import cpw.mods.fml.relauncher.Side;

import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.recipe.RecyclerRecipes;

import java.util.Random;

import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseElectricBlockWithInventory;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;
import micdoodle8.mods.miccore.Annotations.NetworkedField;

import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

/**
 * Recycles the item of its input slot by the recycler recipes: after the process time it takes one item, puts the
 * recipe's result into the output slot (for a recipe with a chance, only on a successful roll) and the recipe's fluid
 * into its tanks. The container in the last slot is filled from the first tank.
 */
public class TileEntityRecycler extends TileBaseElectricBlockWithInventory implements ISidedInventory
{
    /**
     * Base cycle length; the powering tier shortens it.
     */
    public static final int PROCESS_TIME_REQUIRED = 200;
    public static final int TANK_CAPACITY = 4000;

    @NetworkedField(targetSide = Side.CLIENT)
    public int processTimeRequired = PROCESS_TIME_REQUIRED;
    @NetworkedField(targetSide = Side.CLIENT)
    public int processTicks = 0;
    /**
     * Receives recipe fluids while it is empty or already holds the same fluid; fillContainer
     * draws only from this tank.
     */
    @NetworkedField(targetSide = Side.CLIENT)
    public FluidTank waterTank = new FluidTank(TANK_CAPACITY);
    /** Takes the recipes' fluids that differ from the one in the first tank. */
    @NetworkedField(targetSide = Side.CLIENT)
    public FluidTank waterTank1 = new FluidTank(TANK_CAPACITY);

    /**
     * One random source shared by every recycler for the chance rolls.
     */
    private static Random rand = new Random();
    /**
     * Slot 0 is the battery, 1 the input, 2 the output, 3 the fluid container.
     */
    private ItemStack[] containingItems = new ItemStack[4];

    public TileEntityRecycler()
    {
        // The hardMode setting is read once, when the tile is built.
        this.storage.setMaxExtract(ConfigManagerCore.hardMode ? 90 : 75);
    }

    public static boolean canRecycle(ItemStack stack)
    {
        // Null, or an item without a recipe, cannot be recycled.
        return stack != null && RecyclerRecipes.recycling().getRecyclingResult(stack) != null;
    }

    @Override
    public void func_145845_h()
    {
        super.func_145845_h();

        if (!this.field_145850_b.field_72995_K)
        {
            if (this.hasEnoughEnergyToRun && this.canProcess())
            {
                // 400 / (1 + tier): tier 1 gives 200 ticks, tier 2 gives 133 and tier 0 gives 400.
                this.processTimeRequired = PROCESS_TIME_REQUIRED * 2 / (1 + this.poweredByTierGC);

                if (++this.processTicks >= this.processTimeRequired)
                {
                    this.processTicks = 0;
                    this.recycleItem();
                    this.func_70296_d();
                }
            }
            else
            {
                // Progress is lost whenever processing cannot continue for a tick.
                this.processTicks = 0;
            }

            // The container is filled on every server tick, whether or not anything was recycled.
            this.fillContainer();
        }
    }

    /** True while the input has a recipe whose result and fluid both fit. */
    public boolean canProcess()
    {
        final ItemStack input = this.containingItems[1];

        if (!canRecycle(input))
        {
            return false;
        }

        final RecyclerRecipes recipes = RecyclerRecipes.recycling();
        final ItemStack result = recipes.getRecyclingResult(input);
        final ItemStack output = this.containingItems[2];

        // An occupied output must hold the same item and damage, with room for the whole result:
        // 60 items plus a result of 8 is over 64 and blocks.
        if (output != null && (!output.func_77969_a(result) || output.field_77994_a + result.field_77994_a > Math.min(this.func_70297_j_(), output.func_77976_d())))
        {
            return false;
        }

        final FluidStack fluid = recipeFluid(input);
        // A simulated fill must take the full amount into the tank that tankFor picks; a partial
        // fit blocks the cycle.
        return fluid == null || this.tankFor(fluid).fill(fluid, false) == fluid.amount;
    }

    /** Takes one input item and hands out its result and fluid. */
    public void recycleItem()
    {
        // Checked again so that a call from elsewhere cannot overfill the output or the tanks.
        if (!this.canProcess())
        {
            return;
        }

        final RecyclerRecipes recipes = RecyclerRecipes.recycling();
        final ItemStack input = this.containingItems[1];
        final ItemStack result = recipes.getRecyclingResult(input);
        final FluidStack fluid = recipeFluid(input);
        // Recipes without a chance always produce; otherwise a roll of 0 to 99 must fall below the
        // chance, so a chance of 30 produces on 30 of 100 rolls.
        final boolean produces = !recipes.getRecyclingRand(input) || rand.nextInt(100) < recipes.getRecyclingRandChance(input);

        if (produces)
        {
            if (this.containingItems[2] == null)
            {
                this.containingItems[2] = result.func_77946_l();
            }
            else
            {
                this.containingItems[2].field_77994_a += result.field_77994_a;
            }
        }

        // The fluid is added whether or not the roll succeeded.
        if (fluid != null)
        {
            this.tankFor(fluid).fill(fluid, true);
        }

        // One input is taken whether or not the roll succeeded.
        this.func_70298_a(1, 1);
    }

    /** The fluid the recipe of the stack gives, or null where it gives none. */
    private static FluidStack recipeFluid(ItemStack input)
    {
        final RecyclerRecipes recipes = RecyclerRecipes.recycling();
        final Fluid fluid = recipes.getRecyclingFluid(input);
        final int amount = recipes.getRecyclingCount(input);
        // A zero or negative count gives no fluid.
        return fluid == null || amount <= 0 ? null : new FluidStack(fluid, amount);
    }

    private FluidTank tankFor(FluidStack fluid)
    {
        // An empty first tank, or one holding the same fluid, takes it; anything else goes to the
        // second tank, whose own fill then decides.
        if (this.waterTank.getFluid() == null || this.waterTank.getFluid().isFluidEqual(fluid))
        {
            return this.waterTank;
        }

        return this.waterTank1;
    }

    /** Fills the container of the last slot from the first tank. */
    private void fillContainer()
    {
        final ItemStack container = this.containingItems[3];

        // Only a lone container is filled; stacks of two or more are skipped.
        if (container == null || this.waterTank.getFluid() == null || container.field_77994_a != 1)
        {
            return;
        }

        final ItemStack filled = FluidContainerRegistry.fillFluidContainer(this.waterTank.getFluid(), container);

        if (filled != null)
        {
            final FluidStack moved = FluidContainerRegistry.getFluidForFilledItem(filled);

            // The tank is drained only when it holds the whole amount the filled item reports, and
            // by exactly that amount.
            if (moved != null && this.waterTank.getFluidAmount() >= moved.amount)
            {
                this.waterTank.drain(moved.amount, true);
                this.containingItems[3] = filled;
            }
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        this.processTicks = nbt.func_74762_e("processTicks");

        // Tanks are written only while they hold fluid; a missing key leaves the tank as it is.
        if (nbt.func_74764_b("waterTank"))
        {
            this.waterTank.readFromNBT(nbt.func_74775_l("waterTank"));
        }

        if (nbt.func_74764_b("waterTank1"))
        {
            this.waterTank1.readFromNBT(nbt.func_74775_l("waterTank1"));
        }

        this.containingItems = this.readStandardItemsFromNBT(nbt);
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);
        nbt.func_74768_a("processTicks", this.processTicks);

        if (this.waterTank.getFluid() != null)
        {
            nbt.func_74782_a("waterTank", this.waterTank.writeToNBT(new NBTTagCompound()));
        }

        if (this.waterTank1.getFluid() != null)
        {
            nbt.func_74782_a("waterTank1", this.waterTank1.writeToNBT(new NBTTagCompound()));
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
        // Energy is asked for only while a cycle is under way.
        return this.processTicks > 0;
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
    public boolean func_94041_b(int slot, ItemStack stack)
    {
        // The output slot and unknown slots reject insertion.
        switch (slot)
        {
        case 0:
            return stack != null && ItemElectricBase.isElectricItem(stack.func_77973_b());
        case 1:
            return canRecycle(stack);
        case 3:
            // Only empty containers go into the container slot.
            return stack != null && FluidContainerRegistry.isEmptyContainer(stack);
        default:
            return false;
        }
    }

    @Override
    public int[] func_94128_d(int side)
    {
        // The bottom reaches the output and container slots; other sides reach the battery, input
        // and container slots.
        return side == 0 ? new int[] { 2, 3 } : new int[] { 0, 1, 3 };
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side)
    {
        return this.func_94041_b(slot, stack);
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side)
    {
        // The container comes out once it is no longer an empty container; && binds before ||.
        return slot == 2 || slot == 3 && !FluidContainerRegistry.isEmptyContainer(stack);
    }
}
