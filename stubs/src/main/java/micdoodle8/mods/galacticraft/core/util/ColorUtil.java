// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.util.ColorUtil): packs colour channels.
package micdoodle8.mods.galacticraft.core.util;

public class ColorUtil
{
    /** Packs alpha, red, green and blue (0-255 each) into one ARGB int. */
    public static int to32BitColor(int a, int r, int g, int b)
    {
        return (a & 255) << 24 | (r & 255) << 16 | (g & 255) << 8 | b & 255;
    }
}
