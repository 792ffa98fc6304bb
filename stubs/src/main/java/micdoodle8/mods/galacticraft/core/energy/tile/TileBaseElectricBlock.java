// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.energy.tile.TileBaseElectricBlock): an electric machine: it draws the battery in its slot, uses its energy per tick while it runs, and can be switched off by its button.
package micdoodle8.mods.galacticraft.core.energy.tile;

import java.util.EnumSet;

import micdoodle8.mods.galacticraft.api.tile.IDisableableMachine;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.util.ForgeDirection;

public abstract class TileBaseElectricBlock extends TileBaseUniversalElectrical implements IDisableableMachine
{
    /** Ticks a button press blocks the next one. */
    private static final int DISABLE_COOLDOWN = 20;

    public boolean disabled = false;
    public int disableCooldown = 0;
    /** Whether there was energy for this tick's work. */
    public boolean hasEnoughEnergyToRun = false;
    /** Whether the machine ignores redstone. */
    public boolean noRedstoneControl = false;

    /** Whether the machine is working this tick (and so uses energy). */
    public abstract boolean shouldUseEnergy();

    /** The side energy comes in from; null for a machine that takes it in on every side. */
    public ForgeDirection getElectricInputDirection()
    {
        return null;
    }

    /** The battery slot's stack, drained into the storage; null for a machine without a battery slot. */
    public ItemStack getBatteryInSlot()
    {
        return null;
    }

    /** Whether the machine draws energy from its battery. */
    public boolean shouldPullEnergy()
    {
        return this.shouldUseEnergy() || this.getEnergyStoredGC() < this.getMaxEnergyStoredGC();
    }

    @Override
    public EnumSet<ForgeDirection> getElectricalInputDirections()
    {
        ForgeDirection input = this.getElectricInputDirection();
        return input == null ? EnumSet.allOf(ForgeDirection.class) : EnumSet.of(input);
    }

    @Override
    public void func_145845_h()
    {
        if (this.field_145850_b != null && !this.field_145850_b.field_72995_K)
        {
            if (this.shouldPullEnergy() && this.getEnergyStoredGC() < this.getMaxEnergyStoredGC())
            {
                this.discharge(this.getBatteryInSlot());
            }
            float perTick = this.storage.getMaxExtract();
            this.hasEnoughEnergyToRun = this.storage.getEnergyStoredGC() >= perTick;
            if (this.hasEnoughEnergyToRun && this.shouldUseEnergy())
            {
                this.storage.extractEnergyGC(perTick, false);
            }
            if (this.disableCooldown > 0)
            {
                this.disableCooldown--;
            }
        }
        super.func_145845_h();
    }

    /** The stored energy on the given scale (for the screen's energy bar). */
    public int getScaledElecticalLevel(int scale)
    {
        return (int) Math.floor(this.getEnergyStoredGC() * scale / this.getMaxEnergyStoredGC());
    }

    /** The machine's state for its screen: switched off, without energy, short of energy for a tick's work, or running. */
    public String getGUIstatus()
    {
        if (this.getDisabled(0))
        {
            return EnumColor.ORANGE + GCCoreUtil.translate("gui.status.ready.name");
        }
        if (this.getEnergyStoredGC() <= 0)
        {
            return EnumColor.DARK_RED + GCCoreUtil.translate("gui.status.missingpower.name");
        }
        if (!this.hasEnoughEnergyToRun)
        {
            return EnumColor.ORANGE + GCCoreUtil.translate("gui.status.missingpower.name");
        }
        return EnumColor.DARK_GREEN + GCCoreUtil.translate("gui.status.active.name");
    }

    /** A press switches the machine, unless another press came within the cooldown. */
    @Override
    public void setDisabled(int index, boolean disabled)
    {
        if (this.disableCooldown == 0)
        {
            this.disabled = disabled;
            this.disableCooldown = DISABLE_COOLDOWN;
        }
    }

    @Override
    public boolean getDisabled(int index)
    {
        return this.disabled;
    }
}
