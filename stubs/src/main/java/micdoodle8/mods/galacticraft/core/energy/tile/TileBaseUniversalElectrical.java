// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalElectrical): a tile entity with an energy storage; it takes energy in on its input sides and charges and drains electric items.
package micdoodle8.mods.galacticraft.core.energy.tile;

import java.util.EnumSet;

import micdoodle8.mods.galacticraft.api.item.IItemElectric;
import micdoodle8.mods.galacticraft.core.tile.TileEntityAdvanced;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.ForgeDirection;

public abstract class TileBaseUniversalElectrical extends TileEntityAdvanced
{
    public EnergyStorage storage = new EnergyStorage(15000, 10);
    /** The tier of the tile (what it makes or needs). */
    public int tierGC = 1;
    /** The tier of the source the energy last came from. */
    public int poweredByTierGC = 1;

    /** Electric tiles send their state to the players within this range, every few ticks. */
    @Override
    public double getPacketRange()
    {
        return 12.0D;
    }

    @Override
    public int getPacketCooldown()
    {
        return 3;
    }

    @Override
    public boolean isNetworkedTile()
    {
        return true;
    }

    /**
     * The block was turned. The stand-in keeps no network between ticks (energy finds its way anew each tick from the
     * sides the tile names now), so there is nothing to rebuild.
     */
    public void updateFacing()
    {
    }

    public float getEnergyStoredGC()
    {
        return this.storage.getEnergyStoredGC();
    }

    public float getMaxEnergyStoredGC()
    {
        return this.storage.getCapacityGC();
    }

    public int getTierGC()
    {
        return this.tierGC;
    }

    public void setTierGC(int tier)
    {
        this.tierGC = tier;
    }

    /** The sides energy comes in from: all of them. */
    public EnumSet<ForgeDirection> getElectricalInputDirections()
    {
        return EnumSet.allOf(ForgeDirection.class);
    }

    /** The sides energy goes out to: none. */
    public EnumSet<ForgeDirection> getElectricalOutputDirections()
    {
        return EnumSet.noneOf(ForgeDirection.class);
    }

    /** Takes in energy that comes from the given side (null: from inside, e.g. a generator); returns what was (or would be) taken. */
    public float receiveEnergyGC(ForgeDirection from, float amount, boolean simulate)
    {
        if (from != null && !this.getElectricalInputDirections().contains(from))
        {
            return 0.0F;
        }
        return this.storage.receiveEnergyGC(amount, simulate);
    }

    /** Charges the electric item from the storage. */
    public void recharge(ItemStack itemStack)
    {
        if (itemStack != null && itemStack.func_77973_b() instanceof IItemElectric)
        {
            IItemElectric item = (IItemElectric) itemStack.func_77973_b();
            float energy = Math.min(this.storage.getEnergyStoredGC(), this.storage.getMaxExtract());
            float charged = item.recharge(itemStack, energy, true);
            this.storage.extractEnergyGC(charged, false);
        }
    }

    /** Drains the electric item into the storage. */
    public void discharge(ItemStack itemStack)
    {
        if (itemStack != null && itemStack.func_77973_b() instanceof IItemElectric)
        {
            IItemElectric item = (IItemElectric) itemStack.func_77973_b();
            float room = this.storage.receiveEnergyGC(Float.MAX_VALUE, true);
            float drained = item.discharge(itemStack, room, true);
            this.storage.receiveEnergyGC(drained, false);
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        this.storage.readFromNBT(nbt);
        if (nbt.func_74764_b("tierGC"))
        {
            this.tierGC = nbt.func_74762_e("tierGC");
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);
        this.storage.writeToNBT(nbt);
        nbt.func_74768_a("tierGC", this.tierGC);
    }
}
