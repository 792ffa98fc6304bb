// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.tile.TileEntityOxygen): an electric machine that stores oxygen, uses it while it works and hands it to the oxygen machine beside an output side.
package micdoodle8.mods.galacticraft.core.tile;

import java.util.EnumSet;

import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseElectricBlock;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public abstract class TileEntityOxygen extends TileBaseElectricBlock
{
    public float maxOxygen;
    public float storedOxygen;
    /** The oxygen used per tick of work. */
    public float oxygenPerTick;

    public TileEntityOxygen(float maxOxygen, float oxygenPerTick)
    {
        this.maxOxygen = maxOxygen;
        this.oxygenPerTick = oxygenPerTick;
    }

    public abstract EnumSet<ForgeDirection> getOxygenInputDirections();

    public abstract EnumSet<ForgeDirection> getOxygenOutputDirections();

    /** Whether the machine uses oxygen this tick. */
    public abstract boolean shouldUseOxygen();

    public float getOxygenStored()
    {
        return this.storedOxygen;
    }

    public int getScaledOxygenLevel(int scale)
    {
        return (int) Math.floor(this.storedOxygen * scale / this.maxOxygen);
    }

    /** Takes in up to the amount, as far as there is room; returns what was (or would be) taken. */
    public float receiveOxygen(float amount, boolean doReceive)
    {
        float received = Math.max(0.0F, Math.min(amount, this.maxOxygen - this.storedOxygen));
        if (doReceive)
        {
            this.storedOxygen += received;
        }
        return received;
    }

    /** The oxygen offered on the given side: all that is stored, on an output side. */
    public float getOxygenProvide(ForgeDirection direction)
    {
        return this.getOxygenOutputDirections().contains(direction) ? this.storedOxygen : 0.0F;
    }

    /** Hands oxygen to the oxygen machine beside the given side, as far as it takes it in there and has room; returns what moved. */
    public float produceOxygen(ForgeDirection outputDirection)
    {
        if (this.field_145850_b == null || outputDirection == null || outputDirection == ForgeDirection.UNKNOWN)
        {
            return 0.0F;
        }
        TileEntity tile = this.field_145850_b.func_147438_o(this.field_145851_c + outputDirection.offsetX, this.field_145848_d + outputDirection.offsetY, this.field_145849_e + outputDirection.offsetZ);
        if (!(tile instanceof TileEntityOxygen))
        {
            return 0.0F;
        }
        TileEntityOxygen receiver = (TileEntityOxygen) tile;
        if (!receiver.getOxygenInputDirections().contains(outputDirection.getOpposite()))
        {
            return 0.0F;
        }
        float moved = Math.max(0.0F, Math.min(Math.min(this.getOxygenProvide(outputDirection), this.storedOxygen), receiver.maxOxygen - receiver.storedOxygen));
        this.storedOxygen -= moved;
        receiver.storedOxygen += moved;
        return moved;
    }

    @Override
    public void func_145845_h()
    {
        super.func_145845_h();
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K && this.shouldUseOxygen())
        {
            this.storedOxygen = Math.max(this.storedOxygen - this.oxygenPerTick, 0.0F);
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        this.storedOxygen = Math.min(nbt.func_74760_g("storedOxygenF"), this.maxOxygen);
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);
        nbt.func_74776_a("storedOxygenF", this.storedOxygen);
    }
}
