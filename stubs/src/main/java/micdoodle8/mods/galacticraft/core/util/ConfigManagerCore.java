// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.util.ConfigManagerCore): the core mod's settings, held in memory with their default values.
package micdoodle8.mods.galacticraft.core.util;

public class ConfigManagerCore
{
    public static boolean hardMode = false;
    public static boolean moreStars = true;
    public static boolean disableSpaceshipParticles = false;
    public static boolean disableLander = false;
    public static boolean forceOverworldRespawn = false;
    public static boolean spaceStationsRequirePermission = true;
    public static boolean meteorBlockDamageEnabled = false;
    public static boolean disableRocketLaunchAllNonGC = false;
    /** Dimensions rockets may not be launched from. */
    public static int[] disableRocketLaunchDimensions = { -1, 1 };
    public static double spaceStationEnergyScalar = 0.5;
    public static int rocketFuelFactor = 1;
    public static double dungeonBossHealthMod = 1.0;
}
