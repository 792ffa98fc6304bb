// Stand-in for CodeChickenLib (codechicken.lib.gui.GuiDraw): the drawing helpers of the recipe pages; binding and drawing do nothing on the stand-in renderer.
package codechicken.lib.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;

public class GuiDraw
{
    /** The client's texture manager (the host's Minecraft is made before any recipe page). */
    public static TextureManager renderEngine = Minecraft.func_71410_x() == null ? null : Minecraft.func_71410_x().field_71446_o;

    public static void changeTexture(ResourceLocation texture)
    {
        renderEngine.func_110577_a(texture);
    }

    public static void drawTexturedModalRect(int x, int y, int textureX, int textureY, int width, int height)
    {
    }
}
