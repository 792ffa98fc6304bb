/*
 * Grows crops on up to three farm modules stacked above the block, with all logic on the server
 * side. Every 20 ticks it recounts the modules into moduleLevel. Each tick it first tops up the
 * water tank from the water slot, then advances processTicks while it has energy and canGrow
 * holds. When processTicks reaches processTimeRequired it calls harvest, which relies on the room
 * and water checks that canGrow made in the same tick. moduleLevel, the progress fields and the
 * tank are networked to clients.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import cpw.mods.fml.relauncher.Side;

import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseElectricBlockWithInventory;
import micdoodle8.mods.miccore.Annotations.NetworkedField;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

/**
 * The base of the hydroponic farm. Each farm module stacked right on top of it (up to three) is one level that grows
 * the seeds of its seed slot: a growing cycle uses energy and water and puts the crop into the level's output slot
 * (wheat also gives a seed into the level's second output). Bone meal in the fertiliser slot halves a cycle and is
 * used up by it. The water tank is filled from the water buckets of the second slot.
 */
public class TileEntityHydroponicBase extends TileBaseElectricBlockWithInventory implements ISidedInventory
{
    public static final int MAX_LEVELS = 3;
    /**
     * Ticks per growing cycle; fertiliser halves it to 200.
     */
    public static final int PROCESS_TIME_REQUIRED = 400;
    public static final int TANK_CAPACITY = 4000;
    /** Water a growing cycle uses for each growing level, in mB. */
    public static final int WATER_PER_LEVEL = 250;
    /**
     * Fixed slots; level n grows from slot 2 + 2n, puts its crop into 3 + 2n and its returned seed
     * into 9 + n, so level 1 uses slots 4, 5 and 10.
     */
    public static final int SLOT_BATTERY = 0;
    public static final int SLOT_WATER = 1;
    public static final int SLOT_FERTILISER = 8;

    /**
     * Module count from the last countModules call, 0 to MAX_LEVELS; it can lag behind the world
     * by up to 19 ticks.
     */
    @NetworkedField(targetSide = Side.CLIENT)
    public int moduleLevel = 0;
    @NetworkedField(targetSide = Side.CLIENT)
    public int processTimeRequired = PROCESS_TIME_REQUIRED;
    /**
     * Progress of the current cycle; it is set back to 0 on every tick that cannot grow, so an
     * interrupted cycle starts over.
     */
    @NetworkedField(targetSide = Side.CLIENT)
    public int processTicks = 0;
    @NetworkedField(targetSide = Side.CLIENT)
    public FluidTank waterTank = new FluidTank(TANK_CAPACITY);

    /**
     * Twelve slots, indices 0 to 11, laid out as the slot constants and the level formula give.
     */
    private ItemStack[] containingItems = new ItemStack[12];

    public TileEntityHydroponicBase()
    {
        this.storage.setMaxExtract(45);
    }

    @Override
    public void func_145845_h()
    {
        super.func_145845_h();

        // Only the server side runs the farm; clients get the networked fields.
        if (!this.field_145850_b.field_72995_K)
        {
            // Modules are recounted once every 20 ticks, not every tick.
            if (this.ticks % 20 == 0)
            {
                this.moduleLevel = this.countModules();
            }

            // The water slot is emptied before the grow check, so water added this tick can
            // already count toward canGrow.
            this.emptyWaterContainer();

            if (this.hasEnoughEnergyToRun && this.canGrow())
            {
                // Recomputed every tick, so fertiliser added mid-cycle can end the cycle early:
                // with processTicks at 250 when fertiliser arrives, the target drops to 200 and
                // the next tick harvests.
                this.processTimeRequired = this.hasFertiliser() ? PROCESS_TIME_REQUIRED / 2 : PROCESS_TIME_REQUIRED;

                // Pre-increment: a 400-tick cycle ends on its 400th growing tick.
                if (++this.processTicks >= this.processTimeRequired)
                {
                    this.processTicks = 0;
                    this.harvest();
                    this.func_70296_d();
                }
            }
            else
            {
                this.processTicks = 0;
            }
        }
    }

    /** The farm modules stacked right on top of the base. */
    public int countModules()
    {
        // Counts upward from the block above and stops at the first tile that is not a farm, so
        // farm, gap, farm counts as 1.
        int level = 0;

        while (level < MAX_LEVELS && this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d + level + 1, this.field_145849_e) instanceof TileEntityHydroponicFarm)
        {
            level++;
        }

        return level;
    }

    /** The levels that have a module and seeds to grow. */
    public int getEvolutionAmount()
    {
        int amount = 0;

        // Only levels below moduleLevel count, and only when their seed slot holds something
        // getCrop knows.
        for (int level = 0; level < this.moduleLevel; level++)
        {
            if (getCrop(this.containingItems[2 + level * 2]) != null)
            {
                amount++;
            }
        }

        return amount;
    }

    /** The seeds growing at a level, or null. */
    public ItemStack getSeeds(int level)
    {
        // Seeds on a level at or above moduleLevel read as null even if the slot holds them.
        return level < this.moduleLevel ? this.containingItems[2 + level * 2] : null;
    }

    public boolean canGrow()
    {
        final int growing = this.getEvolutionAmount();

        // Water must cover every growing level at once: two growing levels need 500 mB.
        if (growing == 0 || this.waterTank.getFluidAmount() < growing * WATER_PER_LEVEL)
        {
            return false;
        }

        for (int level = 0; level < this.moduleLevel; level++)
        {
            final ItemStack crop = getCrop(this.containingItems[2 + level * 2]);

            // One level without room for its crop or its returned seed stops every level, since
            // harvest adds to each level without checking room.
            if (crop != null && (!this.fits(3 + level * 2, crop) || !this.fits(9 + level, getSeedBack(this.containingItems[2 + level * 2]))))
            {
                return false;
            }
        }

        return true;
    }

    private boolean fits(int slot, ItemStack stack)
    {
        if (stack == null || this.containingItems[slot] == null)
        {
            // A null stack or an empty slot always fits.
            return true;
        }

        // The slot must hold the same item and damage, and the sum must stay within the smaller of
        // the inventory limit and the item's max stack: 63 wheat plus 1 fits, 64 plus 1 does not.
        return this.containingItems[slot].func_77969_a(stack) && this.containingItems[slot].field_77994_a + stack.field_77994_a <= Math.min(this.func_70297_j_(), stack.func_77976_d());
    }

    /** Ends a growing cycle: every growing level hands out its crop, and the cycle's water and fertiliser are used. */
    public void harvest()
    {
        int growing = 0;

        for (int level = 0; level < this.moduleLevel; level++)
        {
            final ItemStack seeds = this.containingItems[2 + level * 2];
            final ItemStack crop = getCrop(seeds);

            // The seed stack is not consumed; it grows again in the next cycle.
            if (crop != null)
            {
                growing++;
                this.add(3 + level * 2, crop);
                this.add(9 + level, getSeedBack(seeds));
            }
        }

        // Drains WATER_PER_LEVEL for each level that grew: three levels take 750 mB.
        this.waterTank.drain(growing * WATER_PER_LEVEL, true);

        // One fertiliser item is used up by each cycle that ends with fertiliser present.
        if (this.hasFertiliser())
        {
            this.func_70298_a(SLOT_FERTILISER, 1);
        }
    }

    private void add(int slot, ItemStack stack)
    {
        if (stack == null)
        {
            return;
        }

        if (this.containingItems[slot] == null)
        {
            this.containingItems[slot] = stack.func_77946_l();
        }
        else
        {
            // No room check here; canGrow has checked it with fits in the same tick.
            this.containingItems[slot].field_77994_a += stack.field_77994_a;
        }
    }

    public boolean hasFertiliser()
    {
        final ItemStack stack = this.containingItems[SLOT_FERTILISER];
        // Only this item at damage 15 counts as fertiliser; other damages of the same item do not
        // halve the cycle.
        return stack != null && stack.func_77973_b() == Items.field_151100_aR && stack.func_77960_j() == 15;
    }

    /** What a cycle grows from the seeds: wheat from wheat seeds, two carrots or two potatoes from one. */
    public static ItemStack getCrop(ItemStack seeds)
    {
        if (seeds == null)
        {
            return null;
        }

        final Item item = seeds.func_77973_b();

        // Any other item yields null, so it neither grows nor is accepted into a seed slot.
        if (item == Items.field_151014_N)
        {
            return new ItemStack(Items.field_151015_O);
        }
        else if (item == Items.field_151172_bF)
        {
            return new ItemStack(Items.field_151172_bF, 2);
        }
        else if (item == Items.field_151174_bG)
        {
            return new ItemStack(Items.field_151174_bG, 2);
        }

        return null;
    }

    /** The seed that wheat gives back; carrots and potatoes are their own seeds. */
    public static ItemStack getSeedBack(ItemStack seeds)
    {
        // Returns a new stack on each call, and null for every other seed.
        return seeds != null && seeds.func_77973_b() == Items.field_151014_N ? new ItemStack(Items.field_151014_N) : null;
    }

    /** The crop block that shows the growing seeds. */
    public static Block getPlantBlock(ItemStack seeds)
    {
        if (seeds == null)
        {
            return null;
        }

        final Item item = seeds.func_77973_b();

        if (item == Items.field_151014_N)
        {
            return Blocks.field_150464_aj;
        }
        else if (item == Items.field_151172_bF)
        {
            return Blocks.field_150459_bM;
        }
        else if (item == Items.field_151174_bG)
        {
            return Blocks.field_150469_bN;
        }

        return null;
    }

    /** Empties a water bucket of the water slot into the tank. */
    private void emptyWaterContainer()
    {
        final ItemStack stack = this.containingItems[SLOT_WATER];

        if (stack == null)
        {
            return;
        }

        // Containers holding anything other than water are left in the slot.
        final FluidStack liquid = FluidContainerRegistry.getFluidForFilledItem(stack);

        if (liquid != null && liquid.getFluid() == FluidRegistry.WATER)
        {
            // The slot takes whatever stack emptyContainer returns.
            this.containingItems[SLOT_WATER] = FluidContainerSlots.emptyContainer(this.waterTank, stack, liquid);
        }
    }

    public int getScaledWaterLevel(int scale)
    {
        // Integer scaling for display: 1000 mB at scale 48 gives 1000 * 48 / 4000 = 12.
        return this.waterTank.getFluidAmount() * scale / this.waterTank.getCapacity();
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        // Missing keys read as 0.
        this.processTicks = nbt.func_74762_e("processTicks");
        this.moduleLevel = nbt.func_74762_e("moduleLevel");

        // The tank is only written while it holds fluid, so a missing key leaves the tank as it
        // is.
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
        nbt.func_74768_a("processTicks", this.processTicks);
        nbt.func_74768_a("moduleLevel", this.moduleLevel);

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
        return this.func_70301_a(SLOT_BATTERY);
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
        case SLOT_BATTERY:
            return ItemElectricBase.isElectricItem(stack.func_77973_b());
        case SLOT_WATER:
            final FluidStack liquid = FluidContainerRegistry.getFluidForFilledItem(stack);
            return liquid != null && liquid.getFluid() == FluidRegistry.WATER;
        // Seed slots accept only items that getCrop recognises; output slots and any other index
        // reject insertion.
        case 2:
        case 4:
        case 6:
            return getCrop(stack) != null;
        case SLOT_FERTILISER:
            return stack.func_77973_b() == Items.field_151100_aR && stack.func_77960_j() == 15;
        default:
            return false;
        }
    }

    @Override
    public int[] func_94128_d(int side)
    {
        // The bottom reaches the crop and seed-return slots; every other side reaches the battery,
        // water, seed and fertiliser slots.
        return side == 0 ? new int[] { 3, 5, 7, 9, 10, 11 } : new int[] { 0, 1, 2, 4, 6, 8 };
    }

    @Override
    public boolean func_102007_a(int slot, ItemStack stack, int side)
    {
        return this.func_94041_b(slot, stack);
    }

    @Override
    public boolean func_102008_b(int slot, ItemStack stack, int side)
    {
        // Automation may take out only crops and returned seeds.
        return slot == 3 || slot == 5 || slot == 7 || slot >= 9;
    }
}
