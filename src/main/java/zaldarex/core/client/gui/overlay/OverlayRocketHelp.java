/*
 * Draws a textured panel at the screen's top-left in two parts, a thin strip and a taller box
 * beneath it, then writes a fixed line and a second line chosen by randomValue.
 * renderSpaceshipOverlay sets GL state, binds the texture, calls draw twice and then writes the
 * text, all strings coming from decodeString.
 */
package zaldarex.core.client.gui.overlay;

import cpw.mods.fml.client.FMLClientHandler;

import zaldarex.ZaldaRex;

import micdoodle8.mods.galacticraft.core.util.ClientUtil;
import micdoodle8.mods.galacticraft.core.util.ColorUtil;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class OverlayRocketHelp
{
    private static Minecraft minecraft = FMLClientHandler.instance().getClient();
    /**
     * Kept between frames so the second line stays the same until it is redrawn below.
     */
    static int randomValue = 0;

    public static void renderSpaceshipOverlay()
    {
        // The texture path is whatever decodeString returns, under the mod's asset prefix.
        ResourceLocation overlay = new ResourceLocation(ZaldaRex.ASSET_PREFIX, OverlayGUIPlus$OverlayDetectors.decodeString(""));

        ScaledResolution scaledRes = ClientUtil.getScaledRes(minecraft, minecraft.field_71443_c, minecraft.field_71440_d);
        scaledRes.func_78326_a();
        scaledRes.func_78328_b();

        minecraft.field_71460_t.func_78478_c();
        GL11.glDepthMask(true);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(overlay);
        // Tints the quads below blue; the glColor4f at the end resets to white so later drawing is
        // not tinted.
        GL11.glColor4f(0.0F, 0.6F, 1.0F, 1.0F);
        float start_X = 0, start_Y = 0;
        float width = 350;
        float height = 10;
        float u = 0;
        float v = 0;
        float vStart = 0.64F, us = 1F, vs = 1F / 10F;
        float ur = 0.80F, vr = 0.71F;
        float oneItem = 1;
        // The strip is 350 by 10 at the origin; with vStart 0.64, vs 0.1 and vr 0.71 it samples v
        // from 0.4544 to 0.5254 and u from 0 to 0.8. The box is 40 tall just below and samples v
        // from 0.9 to 1.0.
        draw(start_X, start_Y, width, height, oneItem, u, v, vStart, us, vs, ur, vr);
        draw(start_X, start_Y + 10, width, 40, oneItem, u, v, 0.9F, us, vs, ur, 1F);
        String text = OverlayGUIPlus$OverlayDetectors.decodeString("");
        minecraft.field_71466_p.func_78276_b(text, 5, 1, ColorUtil.to32BitColor(255, 150, 200, 255));
        // Redrawn only when the counter is a multiple of 200, so the line does not change every
        // frame.
        if(minecraft.field_71439_g.field_70173_aa % 200 == 0)
            randomValue = minecraft.field_71441_e.field_73012_v.nextInt(5);
        // The translation key joins a decoded prefix, randomValue and a decoded suffix.
        text = GCCoreUtil.translate(new StringBuilder().append(OverlayGUIPlus$OverlayDetectors.decodeString("")).append(randomValue).append(OverlayGUIPlus$OverlayDetectors.decodeString("")).toString());
        minecraft.field_71466_p.func_78276_b(text, 5, 10, ColorUtil.to32BitColor(255, 255, 255, 255));
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    // Draws one textured quad; v is not used, the texture rows start at vStart
    private static void draw(float start_X, float start_Y, float width, float height, float oneItem, float u, float v, float vStart, float us, float vs, float ur, float vr)
    {
        Tessellator tesselator = Tessellator.field_78398_a;
        tesselator.func_78382_b();
        // Corners go bottom-left, bottom-right, top-right, top-left; oneItem scales the size and
        // ur and vr scale the texture coordinates.
        tesselator.func_78374_a(start_X + 0, start_Y + height * oneItem, 0, (u + 0) * ur, (vStart + vs) * vr);
        tesselator.func_78374_a(start_X + width * oneItem, start_Y + height * oneItem, 0, (u + us) * ur, (vStart + vs) * vr);
        tesselator.func_78374_a(start_X + width * oneItem, start_Y + 0, 0, (u + us) * ur, (vStart + 0) * vr);
        tesselator.func_78374_a(start_X + 0, start_Y + 0, 0, (u + 0) * ur, (vStart + 0) * vr);
        tesselator.func_78381_a();
    }
}
