// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.util.ClientUtil): client helpers.
package micdoodle8.mods.galacticraft.core.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;

public class ClientUtil
{
    public static ScaledResolution getScaledRes(Minecraft minecraft, int width, int height)
    {
        return new ScaledResolution(minecraft, width, height);
    }
}
