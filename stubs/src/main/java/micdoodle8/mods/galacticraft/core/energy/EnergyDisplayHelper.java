// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.energy.EnergyDisplayHelper): formats energy amounts for screens and tooltips.
package micdoodle8.mods.galacticraft.core.energy;

import java.util.List;

import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

public class EnergyDisplayHelper
{
    /** Adds the stored energy and the capacity to the tooltip lines. */
    public static void getEnergyDisplayTooltip(float energyVal, float maxEnergy, List<String> strings)
    {
        strings.add(EnumColor.YELLOW + GCCoreUtil.translate("gui.message.energy") + ": " + getEnergyDisplayS(energyVal));
        strings.add(EnumColor.RED + GCCoreUtil.translate("gui.message.max_energy") + ": " + getEnergyDisplayS(maxEnergy));
    }

    /** The amount with a unit prefix: gJ, kgJ, MgJ, GgJ. */
    public static String getEnergyDisplayS(float energyVal)
    {
        if (energyVal < 1000)
        {
            return formatDecimal(energyVal) + " gJ";
        }
        if (energyVal < 1000000)
        {
            return formatDecimal(energyVal / 1000) + " kgJ";
        }
        if (energyVal < 1000000000)
        {
            return formatDecimal(energyVal / 1000000) + " MgJ";
        }
        return formatDecimal(energyVal / 1000000000) + " GgJ";
    }

    private static String formatDecimal(float value)
    {
        return String.format("%.2f", value);
    }
}
