// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.util.GCCoreUtil): translation and text helpers.
package micdoodle8.mods.galacticraft.core.util;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.StatCollector;

public class GCCoreUtil
{
    /** The translation of the key; the key itself where there is none. */
    public static String translate(String key)
    {
        return StatCollector.func_74838_a(key);
    }

    public static String translateWithFormat(String key, Object... values)
    {
        return StatCollector.func_74837_a(key, values);
    }

    /** Draws the text so that it ends at x. */
    public static void drawStringRightAligned(String string, int x, int y, int color, FontRenderer fontRenderer)
    {
        fontRenderer.func_78276_b(string, x - fontRenderer.func_78256_a(string), y, color);
    }
}
