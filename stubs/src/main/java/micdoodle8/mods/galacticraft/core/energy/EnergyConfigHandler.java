// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.energy.EnergyConfigHandler): the conversion ratios between Galacticraft energy and other mods' units.
package micdoodle8.mods.galacticraft.core.energy;

public class EnergyConfigHandler
{
    /** Galacticraft energy per IC2 EU, and back. */
    public static float IC2_RATIO = 0.45F;
    public static float TO_IC2_RATIO = 1 / IC2_RATIO;
    /** Galacticraft energy per RF, and back. */
    public static float RF_RATIO = 0.1F;
    public static float TO_RF_RATIO = 1 / RF_RATIO;
    /** Galacticraft energy per Mekanism joule, and back. */
    public static float MEKANISM_RATIO = 0.04F;
    public static float TO_MEKANISM_RATIO = 1 / MEKANISM_RATIO;

    /** Whether IndustrialCraft 2 runs beside: the stand-in host loads no other mod. */
    private static boolean isIC2Loaded = false;

    public static boolean isIndustrialCraft2Loaded()
    {
        return isIC2Loaded;
    }
}
