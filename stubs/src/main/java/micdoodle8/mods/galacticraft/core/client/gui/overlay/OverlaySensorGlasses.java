// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.client.gui.overlay.OverlaySensorGlasses): the sensor glasses overlay; drawing does nothing.
package micdoodle8.mods.galacticraft.core.client.gui.overlay;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class OverlaySensorGlasses
{
    public static void renderSensorGlassesMain(ItemStack stack, EntityPlayer player, ScaledResolution resolution, float partialTicks, boolean hasScreen, int mouseX, int mouseY)
    {
    }

    /**
     * Galacticraft marks the valuable blocks the glasses have found here, but this stub marks
     * none.
     */
    public static void renderSensorGlassesValueableBlocks(ItemStack stack, EntityPlayer player, ScaledResolution resolution, float partialTicks, boolean hasScreen, int mouseX, int mouseY)
    {
    }
}
