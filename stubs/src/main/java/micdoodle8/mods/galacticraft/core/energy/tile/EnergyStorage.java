// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.energy.tile.EnergyStorage): a store of energy with a capacity and the most it takes in and gives out per call.
package micdoodle8.mods.galacticraft.core.energy.tile;

import net.minecraft.nbt.NBTTagCompound;

public class EnergyStorage
{
    protected float energy;
    protected float capacity;
    protected float maxReceive;
    protected float maxExtract;

    public EnergyStorage(float capacity, float maxTransfer)
    {
        this.capacity = capacity;
        this.maxReceive = maxTransfer;
        this.maxExtract = maxTransfer;
    }

    /** A smaller capacity drops what no longer fits. */
    public void setCapacity(float capacity)
    {
        this.capacity = capacity;
        if (this.energy > capacity)
        {
            this.energy = capacity;
        }
    }

    public void setMaxReceive(float maxReceive)
    {
        this.maxReceive = maxReceive;
    }

    /** The rate the tile uses or gives out per tick; its intake follows at twice that rate, so it takes in more than it uses. */
    public void setMaxExtract(float maxExtract)
    {
        this.maxExtract = maxExtract;
        this.maxReceive = 2 * maxExtract;
    }

    public float getMaxExtract()
    {
        return this.maxExtract;
    }

    public void setEnergyStored(float energy)
    {
        this.energy = Math.max(0.0F, Math.min(energy, this.capacity));
    }

    public float getEnergyStoredGC()
    {
        return this.energy;
    }

    public float getCapacityGC()
    {
        return this.capacity;
    }

    /** Takes in up to maxReceive of the amount, as far as there is room; returns what was (or would be) taken. */
    public float receiveEnergyGC(float amount, boolean simulate)
    {
        float received = Math.max(0.0F, Math.min(this.capacity - this.energy, Math.min(this.maxReceive, amount)));
        if (!simulate)
        {
            this.energy += received;
        }
        return received;
    }

    /** Gives out up to maxExtract of the amount, as far as there is energy; returns what was (or would be) given. */
    public float extractEnergyGC(float amount, boolean simulate)
    {
        float extracted = Math.max(0.0F, Math.min(this.energy, Math.min(this.maxExtract, amount)));
        if (!simulate)
        {
            this.energy -= extracted;
        }
        return extracted;
    }

    public void readFromNBT(NBTTagCompound nbt)
    {
        this.energy = Math.min(nbt.func_74760_g("EnergyF"), this.capacity);
    }

    public void writeToNBT(NBTTagCompound nbt)
    {
        nbt.func_74776_a("EnergyF", this.energy);
    }
}
