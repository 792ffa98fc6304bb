package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import cpw.mods.fml.relauncher.Side;

import zaldarex.core.configs.GSConfigEnergy;

import java.util.EnumSet;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalElectricalSource;
import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.core.items.ItemCanisterGeneric;
import micdoodle8.mods.miccore.Annotations.NetworkedField;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

/**
 * Makes energy from the two fluids of its tanks: the left one is filled from the containers of the left slot, the
 * right one with fuel from the buckets and canisters of the right slot. While both tanks hold fluid it burns a little
 * of each every tick and its heat rises; it gives out its heat as energy, times the thermodynamic generator
 * coefficient of the energy config.
 */
public class TileEntityThermodynamicReactor extends TileBaseUniversalElectricalSource implements ISidedInventory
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

            if (this.waterTank.getFluidAmount() >= FLUID_PER_TICK && this.fuelTank.getFluidAmount() >= FLUID_PER_TICK)
            {
                this.waterTank.drain(FLUID_PER_TICK, true);
                this.fuelTank.drain(FLUID_PER_TICK, true);
                this.heatGJperTick = Math.min(this.heatGJperTick + Math.max(this.heatGJperTick * 0.005F, 0.05F), MAX_GENERATE_GJ_PER_TICK);
            }
            else
            {
                this.heatGJperTick = Math.max(this.heatGJperTick - 0.5F, 0.0F);
            }

            if (this.heatGJperTick > 0.0F)
            {
                this.receiveEnergyGC(null, this.heatGJperTick * GSConfigEnergy.coefficientThermodynamicGenerator, false);
            }
        }

        super.func_145845_h();
        this.produce();
    }

    /** Empties the left slot's container into the left tank and the right slot's fuel into the right tank. */
    private void emptyContainers()
    {
        final ItemStack left = this.containingItems[0];

        if (left != null)
        {
            final FluidStack liquid = FluidContainerRegistry.getFluidForFilledItem(left);

            if (liquid != null && this.waterTank.fill(liquid, false) == liquid.amount)
            {
                this.waterTank.fill(liquid, true);
                this.containingItems[0] = emptied(left);
            }
        }

        final ItemStack right = this.containingItems[1];

        if (right != null)
        {
            if (right.func_77973_b() == GCItems.fuelCanister)
            {
                final int damage = right.func_77960_j();
                final int filled = this.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, ItemCanisterGeneric.EMPTY - damage), true);

                if (filled > 0)
                {
                    this.containingItems[1] = damage + filled >= ItemCanisterGeneric.EMPTY ? new ItemStack(GCItems.oilCanister, 1, ItemCanisterGeneric.EMPTY) : new ItemStack(GCItems.fuelCanister, 1, damage + filled);
                }
            }
            else
            {
                final FluidStack liquid = FluidContainerRegistry.getFluidForFilledItem(right);

                if (liquid != null && liquid.getFluid() == GalacticraftCore.fluidFuel && this.fuelTank.fill(liquid, false) == liquid.amount)
                {
                    this.fuelTank.fill(liquid, true);
                    this.containingItems[1] = emptied(right);
                }
            }
        }
    }

    /** What stays in a slot when one of its filled containers is emptied. */
    private static ItemStack emptied(ItemStack stack)
    {
        if (stack.field_77994_a > 1)
        {
            stack.field_77994_a--;
            return stack;
        }

        return FluidContainerRegistry.isBucket(stack) ? new ItemStack(Items.field_151133_ar) : null;
    }

    public int getScaledWaterLevel(int scale)
    {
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

        if (nbt.func_74764_b("waterTank"))
        {
            this.waterTank.readFromNBT(nbt.func_74775_l("waterTank"));
        }

        if (nbt.func_74764_b("fuelTank"))
        {
            this.fuelTank.readFromNBT(nbt.func_74775_l("fuelTank"));
        }

        final NBTTagList itemList = nbt.func_150295_c("Items", 10);
        this.containingItems = new ItemStack[this.func_70302_i_()];

        for (int i = 0; i < itemList.func_74745_c(); ++i)
        {
            final NBTTagCompound itemTag = itemList.func_150305_b(i);
            final int slot = itemTag.func_74771_c("Slot") & 255;

            if (slot < this.containingItems.length)
            {
                this.containingItems[slot] = ItemStack.func_77949_a(itemTag);
            }
        }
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

        final NBTTagList itemList = new NBTTagList();

        for (int slot = 0; slot < this.containingItems.length; ++slot)
        {
            if (this.containingItems[slot] != null)
            {
                final NBTTagCompound itemTag = new NBTTagCompound();
                itemTag.func_74774_a("Slot", (byte) slot);
                this.containingItems[slot].func_77955_b(itemTag);
                itemList.func_74742_a(itemTag);
            }
        }

        nbt.func_74782_a("Items", itemList);
    }

    @Override
    public EnumSet<ForgeDirection> getElectricalInputDirections()
    {
        return EnumSet.noneOf(ForgeDirection.class);
    }

    @Override
    public EnumSet<ForgeDirection> getElectricalOutputDirections()
    {
        return EnumSet.of(this.getElectricalOutputDirectionMain());
    }

    @Override
    public ForgeDirection getElectricalOutputDirectionMain()
    {
        return ForgeDirection.getOrientation((this.func_145832_p() & 3) + 2);
    }

    @Override
    public int func_70302_i_()
    {
        return this.containingItems.length;
    }

    @Override
    public ItemStack func_70301_a(int slot)
    {
        return this.containingItems[slot];
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount)
    {
        if (this.containingItems[slot] != null)
        {
            ItemStack stack;

            if (this.containingItems[slot].field_77994_a <= amount)
            {
                stack = this.containingItems[slot];
                this.containingItems[slot] = null;
                return stack;
            }

            stack = this.containingItems[slot].func_77979_a(amount);

            if (this.containingItems[slot].field_77994_a == 0)
            {
                this.containingItems[slot] = null;
            }

            return stack;
        }

        return null;
    }

    @Override
    public ItemStack func_70304_b(int slot)
    {
        if (this.containingItems[slot] != null)
        {
            final ItemStack stack = this.containingItems[slot];
            this.containingItems[slot] = null;
            return stack;
        }

        return null;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack)
    {
        this.containingItems[slot] = stack;

        if (stack != null && stack.field_77994_a > this.func_70297_j_())
        {
            stack.field_77994_a = this.func_70297_j_();
        }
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
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player)
    {
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) == this && player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) <= 64.0D;
    }

    @Override
    public void func_70295_k_()
    {
    }

    @Override
    public void func_70305_f()
    {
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
            return FluidContainerRegistry.getFluidForFilledItem(stack) != null;
        }

        if (slot == 1)
        {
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
        return !this.func_94041_b(slot, stack);
    }
}
