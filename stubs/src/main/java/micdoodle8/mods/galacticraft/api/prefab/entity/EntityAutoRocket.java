// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.prefab.entity.EntityAutoRocket): a rocket with a fuel tank, cargo, a pad it docks at and a target it flies to.
package micdoodle8.mods.galacticraft.api.prefab.entity;

import java.util.List;

import micdoodle8.mods.galacticraft.api.entity.IDockable;
import micdoodle8.mods.galacticraft.api.tile.IFuelDock;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.tile.TileEntityLandingPad;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

public abstract class EntityAutoRocket extends EntitySpaceshipBase implements IDockable, IInventory
{
    public FluidTank fuelTank;
    public ItemStack[] cargoItems;
    /** Whether the rocket is coming down onto its target. */
    public boolean landing;
    public Vector3 targetVec;
    public int targetDimension;
    /** The frequency of the pad the rocket flies to; -1 for none. */
    public int destinationFrequency = -1;
    /** The pad the rocket is docked at; null when it left it. */
    protected IFuelDock landingPad;

    public EntityAutoRocket(World world)
    {
        super(world);
        this.fuelTank = new FluidTank(this.getFuelTankCapacity());
    }

    public EntityAutoRocket(World world, double x, double y, double z)
    {
        this(world);
        this.func_70107_b(x, y, z);
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
    }

    public abstract int getFuelTankCapacity();

    /** How high above its pad the rocket stands. */
    public abstract double getOnPadYOffset();

    public int getMaxFuel()
    {
        return this.fuelTank.getCapacity();
    }


    public abstract int getRocketTier();

    public abstract boolean isPlayerRocket();

    protected abstract boolean shouldMoveClientSide();

    public boolean hasValidFuel()
    {
        return this.fuelTank.getFluidAmount() > 0;
    }

    /** Keeps the pad and docks at it. */
    @Override
    public void setPad(IFuelDock pad)
    {
        this.landingPad = pad;
        if (pad != null)
        {
            pad.dockEntity(this);
        }
    }

    /** Only Galacticraft's rocket fuel goes in. */
    @Override
    public int addFuel(FluidStack liquid, boolean doFill)
    {
        if (liquid == null || liquid.getFluid() != GalacticraftCore.fluidFuel)
        {
            return 0;
        }
        return this.fuelTank.fill(liquid, doFill);
    }

    @Override
    public FluidStack removeFuel(int amount)
    {
        return this.fuelTank.drain(amount, true);
    }

    /** Whether the rocket may dock at the pad. */
    @Override
    public boolean isDockValid(IFuelDock dock)
    {
        return dock instanceof TileEntityLandingPad;
    }

    /** The pad under a rocket that has not launched was removed: the rocket drops as an item. */
    @Override
    public void onPadDestroyed()
    {
        if (!this.field_70128_L && this.launchPhase != EnumLaunchPhase.LAUNCHED.ordinal())
        {
            this.dropShipAsItem();
            this.func_70106_y();
        }
    }

    /**
     * Looks for the pad of the given frequency and aims at it. Frequencies belong to launch controllers, which the
     * stand-in host has none of: no pad answers, so the target is cleared.
     */
    public boolean setTarget(boolean doSet, int destFreq)
    {
        if (doSet)
        {
            this.targetVec = null;
        }
        return false;
    }

    /** The cargo the rocket carries. */
    @Override
    public List<ItemStack> getItemsDropped(List<ItemStack> droppedItems)
    {
        if (this.cargoItems != null)
        {
            for (ItemStack stack : this.cargoItems)
            {
                if (stack != null)
                {
                    droppedItems.add(stack);
                }
            }
        }
        return droppedItems;
    }

    /** The cargo is the rocket's inventory. */
    @Override
    public int func_70302_i_()
    {
        return this.cargoItems == null ? 0 : this.cargoItems.length;
    }

    @Override
    public ItemStack func_70301_a(int slot)
    {
        return this.cargoItems == null || slot >= this.cargoItems.length ? null : this.cargoItems[slot];
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount)
    {
        ItemStack stack = this.func_70301_a(slot);
        if (stack == null)
        {
            return null;
        }
        if (stack.field_77994_a <= amount)
        {
            this.cargoItems[slot] = null;
            return stack;
        }
        ItemStack taken = stack.func_77979_a(amount);
        if (stack.field_77994_a == 0)
        {
            this.cargoItems[slot] = null;
        }
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int slot)
    {
        ItemStack stack = this.func_70301_a(slot);
        if (stack != null)
        {
            this.cargoItems[slot] = null;
        }
        return stack;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack)
    {
        this.cargoItems[slot] = stack;
        if (stack != null && stack.field_77994_a > this.func_70297_j_())
        {
            stack.field_77994_a = this.func_70297_j_();
        }
    }

    @Override
    public String func_145825_b()
    {
        return "container.spaceship";
    }

    @Override
    public boolean func_145818_k_()
    {
        return false;
    }

    @Override
    public int func_70297_j_()
    {
        return 64;
    }

    @Override
    public void func_70296_d()
    {
    }

    @Override
    public boolean func_70300_a(EntityPlayer player)
    {
        return !this.field_70128_L && player.func_70068_e(this) <= 64.0D;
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
        return true;
    }

    /**
     * targetVec is not written here, so a rocket read back from NBT has no target; Galacticraft's
     * rocket also saves its target position and whether one is set.
     */
    @Override
    protected void func_70014_b(NBTTagCompound nbt)
    {
        super.func_70014_b(nbt);
        nbt.func_74782_a("fuelTank", this.fuelTank.writeToNBT(new NBTTagCompound()));
        nbt.func_74757_a("landing", this.landing);
        nbt.func_74768_a("targetDimension", this.targetDimension);
        nbt.func_74768_a("destinationFrequency", this.destinationFrequency);
        if (this.cargoItems != null)
        {
            NBTTagList list = new NBTTagList();
            for (int i = 0; i < this.cargoItems.length; i++)
            {
                if (this.cargoItems[i] != null)
                {
                    NBTTagCompound tag = new NBTTagCompound();
                    tag.func_74774_a("Slot", (byte) i);
                    this.cargoItems[i].func_77955_b(tag);
                    list.func_74742_a(tag);
                }
            }
            nbt.func_74768_a("cargoSize", this.cargoItems.length);
            nbt.func_74782_a("cargo", list);
        }
    }

    @Override
    protected void func_70037_a(NBTTagCompound nbt)
    {
        super.func_70037_a(nbt);
        this.fuelTank.readFromNBT(nbt.func_74775_l("fuelTank"));
        this.landing = nbt.func_74767_n("landing");
        this.targetDimension = nbt.func_74762_e("targetDimension");
        this.destinationFrequency = nbt.func_74762_e("destinationFrequency");
        if (nbt.func_74764_b("cargo"))
        {
            this.cargoItems = new ItemStack[nbt.func_74762_e("cargoSize")];
            NBTTagList list = nbt.func_150295_c("cargo", 10);
            for (int i = 0; i < list.func_74745_c(); i++)
            {
                NBTTagCompound tag = list.func_150305_b(i);
                int slot = tag.func_74771_c("Slot") & 255;
                if (slot < this.cargoItems.length)
                {
                    this.cargoItems[slot] = ItemStack.func_77949_a(tag);
                }
            }
        }
    }
}
