// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.planets.mars.ConfigManagerMars): the Mars module's settings, held in memory.
package micdoodle8.mods.galacticraft.planets.mars;

public class ConfigManagerMars
{
    public static int dimensionIDMars = -29;
}
