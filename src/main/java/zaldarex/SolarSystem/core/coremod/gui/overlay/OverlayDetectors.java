/*
 * Draws two gauges: a horizontal meter with a marker placed scaledAir pixels along it, and a
 * vertical tank filled scaledAir pixels up from its bottom. Each method takes a base height from
 * the scaled screen size and picks left or right placement. It builds a ResourceLocation from
 * strings returned by a decrypt routine and hands it to the client. It then emits two textured
 * quads at depth -190, with texture coordinates given as pixels over 256. When showLabel is set,
 * it also draws a translated caption beside the gauge.
 */
package zaldarex.SolarSystem.core.coremod.gui.overlay;

import cpw.mods.fml.client.FMLClientHandler;

import micdoodle8.mods.galacticraft.core.util.ClientUtil;
import micdoodle8.mods.galacticraft.core.util.ColorUtil;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;
import micdoodle8.mods.galacticraft.core.util.OxygenUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class OverlayDetectors {
	
	/**
	 * The client instance is fetched once when the class loads and shared by both methods.
	 */
	private static Minecraft minecraft = FMLClientHandler.instance().getClient();
	
	public static void renderPressureIndicator(int scaledAir, boolean showLabel, boolean rightAligned, boolean lowPriority)
	{
		EntityPlayerSP player = minecraft.field_71439_g;

		ResourceLocation guiTexture = new ResourceLocation(OverlayDetectors$OverlayGUIPlus.decrypt(""), OverlayDetectors$OverlayGUIPlus.decrypt(""));
		
		ScaledResolution sr = ClientUtil.getScaledRes(minecraft, minecraft.field_71443_c, minecraft.field_71440_d);
		int scWidth = sr.func_78326_a();
		int scHeight = sr.func_78328_b();
		
		minecraft.field_71460_t.func_78478_c();
        GL11.glDepthMask(true);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(guiTexture);
        int vYposition = 0;
        int vHeight = 9;
        int vLength = 64;
        int vThicknessTank = 0;
        int vThicknessBar = 6;
        double vPositionX = 0;
    	double vZLevel = -190;
        float pixelsPerTextureWidth = 1F / 256F;
        final double percentMeterY = (scHeight - 68);
        // lowPriority uses a base of 0; otherwise the base is scHeight - 68, e.g. 172 on a
        // 240-high scaled screen.
        double vBatY = lowPriority ? 0D : percentMeterY;

        boolean atmosphere = !OxygenUtil.noAtmosphericCombustion(player.field_70170_p.field_73011_w);
        // The bar sits 5.5 below the base where atmospheric combustion is possible and 57.5
        // otherwise, e.g. 177.5 or 229.5 from 172.
        double yPos = vBatY + (atmosphere ? 5.5D : 57.5D);

        int panelX = rightAligned ? scWidth - 49 : 10;
        int vPositionXEnd = rightAligned ? scWidth - 40 : 29;
        int vThicknessTankEnd = rightAligned ? scWidth - 39 : 30;
        // Right-aligned positions are measured back from scWidth, e.g. scWidth 320 gives
        // vPositionXBar 301 and panelX 271; left-aligned placement uses the fixed values 49 and
        // 10.
        int vPositionXBar = rightAligned ? scWidth - 19 : 49;
        
	    Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        // The frame quad spans x from vPositionXBar - 40 to vPositionXBar + 8 and y from yPos + 1
        // to yPos + 10, mapping the 64 by 9 texture region at the origin; left-aligned, that is x
        // 9 to 57.
        tessellator.func_78374_a(vPositionXBar - 48 + 8, yPos + vHeight + 1, vZLevel, vYposition * pixelsPerTextureWidth, (vHeight + vYposition) * pixelsPerTextureWidth);
        tessellator.func_78374_a(vPositionXBar + 8, yPos + vHeight + 1, vZLevel, (vLength + vYposition) * pixelsPerTextureWidth, (vHeight + vYposition) * pixelsPerTextureWidth);
        tessellator.func_78374_a(vPositionXBar + 8, yPos + 1, vZLevel, (vLength + vYposition) * pixelsPerTextureWidth, vYposition * pixelsPerTextureWidth);
        tessellator.func_78374_a(vPositionXBar - 48 + 8, yPos + 1, vZLevel, vYposition * pixelsPerTextureWidth, vYposition * pixelsPerTextureWidth);
        tessellator.func_78381_a();

        tessellator.func_78382_b();
        // The marker is 2 wide and 6 high at x = vPositionXBar - 29 + scaledAir, with texture u 0
        // to 6 and v 11 to 15; left-aligned with scaledAir 10, it covers x 30 to 32.
        tessellator.func_78374_a(vPositionXBar - 47 + 18 + scaledAir, yPos + 8D, vZLevel, 0 * pixelsPerTextureWidth, (vHeight + 6) * pixelsPerTextureWidth);
        tessellator.func_78374_a(vPositionXBar - 47 + 18 + 2 + scaledAir, yPos + 8D, vZLevel, vThicknessBar * pixelsPerTextureWidth, (vHeight + 6) * pixelsPerTextureWidth);
        tessellator.func_78374_a(vPositionXBar - 47 + 18 + 2 + scaledAir, yPos + 2D, vZLevel, vThicknessBar * pixelsPerTextureWidth, 11 * pixelsPerTextureWidth);
        tessellator.func_78374_a(vPositionXBar - 47 + 18 + scaledAir, yPos + 2D, vZLevel, 0 * pixelsPerTextureWidth, 11 * pixelsPerTextureWidth);
        tessellator.func_78381_a();

        if (showLabel)
        {
	        String name = GCCoreUtil.translate(OverlayDetectors$OverlayGUIPlus.decrypt(""));
	        
	        // Right-aligned, the caption's x is panelX - 5 minus a value measured from the name;
	        // left-aligned, it starts at panelX + 60. Both subtract half of field_78288_b plus one
	        // from yPos + 7.
	        if (rightAligned)
	        {
	          minecraft.field_71466_p.func_78276_b(name, panelX - 5 - minecraft.field_71466_p.func_78256_a(name), (int) yPos + 7 - minecraft.field_71466_p.field_78288_b / 2 - 1, ColorUtil.to32BitColor(255, 255, 10, 10));
	        } else
	        {
	          minecraft.field_71466_p.func_78276_b(name, panelX + 60, (int) yPos + 7 - minecraft.field_71466_p.field_78288_b / 2 - 1, ColorUtil.to32BitColor(255, 255, 10, 10));
	        }
        }
        
        GL11.glColor3f(1.0F, 1.0F, 1.0F);
        
        GL11.glPushMatrix();     
        
        GL11.glPopMatrix();
	}
	
	/**
	 * Uses the same setup as the pressure gauge, but draws a vertical tank whose fill rises
	 * scaledAir pixels from its bottom.
	 */
	public static void renderRadiationIndicator(int scaledAir, boolean showLabel, boolean rightAligned, boolean lowPriority)
	{
		EntityPlayerSP player = minecraft.field_71439_g;

		ResourceLocation guiTexture = new ResourceLocation(OverlayGUIPlus$OverlayGUIPlus.歕(""), OverlayGUIPlus$OverlayGUIPlus.歕(""));
		
		ScaledResolution sr = ClientUtil.getScaledRes(minecraft, minecraft.field_71443_c, minecraft.field_71440_d);
		int scWidth = sr.func_78326_a();
		int scHeight = sr.func_78328_b();
		
		minecraft.field_71460_t.func_78478_c();
        GL11.glDepthMask(true);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        FMLClientHandler.instance().getClient().field_71446_o.func_110577_a(guiTexture);
        int vYposition = 0;
        int vHeight = 9;
        int vLength = 64;
        int vThicknessTank = 0;
        int vThicknessBar = 6;
        double vPositionX = 0;
    	double vZLevel = -190;
        float pixelsPerTextureWidth = 1F / 256F;
        final double percentMeterY = (scHeight - 68);
        double vBatY = lowPriority ? 0D : percentMeterY;

        boolean atmosphere = !OxygenUtil.noAtmosphericCombustion(player.field_70170_p.field_73011_w);
        // The tank's offset from the base is 5.5 with atmospheric combustion and 10.5 without.
        double yPos = vBatY + (atmosphere ? 5.5D : 10.5D);

        int panelX = rightAligned ? scWidth - 49 : 10;
        int vPositionXEnd = rightAligned ? scWidth - 40 : 29;
        int vPositionYEnd = rightAligned ? scWidth - 69 : 69;
        // Both tank x values are 69 when left-aligned, or scWidth - 69 when right-aligned, e.g.
        // 251 on a 320-wide screen.
        int vThicknessTankEnd2 = rightAligned ? scWidth - 69 : 69;
        
	    Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        // The empty tank is 8 wide and runs from yPos to yPos + 56, using texture columns 65 to 73
        // and rows 0 to 56.
        tessellator.func_78374_a(vThicknessTankEnd2, yPos + 56, vZLevel, 65 * pixelsPerTextureWidth, 56 * pixelsPerTextureWidth);
        tessellator.func_78374_a(vThicknessTankEnd2 + 8, yPos + 56, vZLevel, 73 * pixelsPerTextureWidth, 56 * pixelsPerTextureWidth);
        tessellator.func_78374_a(vThicknessTankEnd2 + 8, yPos, vZLevel, 73 * pixelsPerTextureWidth, 0 * pixelsPerTextureWidth);
        tessellator.func_78374_a(vThicknessTankEnd2, yPos, vZLevel, 65 * pixelsPerTextureWidth, 0 * pixelsPerTextureWidth);
        tessellator.func_78381_a();

        tessellator.func_78382_b();
        // The fill shares the tank's bottom edge and rises scaledAir, using columns 73 to 81 with
        // v starting at 56 - scaledAir; e.g. scaledAir 20 fills yPos + 36 to yPos + 56 from v 36
        // to 56, and 0 to 56 spans empty to full.
        tessellator.func_78374_a(vPositionYEnd, yPos + 56D, vZLevel,73 * pixelsPerTextureWidth, 56 * pixelsPerTextureWidth);
        tessellator.func_78374_a(vThicknessTankEnd2 + 8, yPos + 56D, vZLevel, 81 * pixelsPerTextureWidth, 56 * pixelsPerTextureWidth);
        tessellator.func_78374_a(vThicknessTankEnd2 + 8, yPos + 56D - scaledAir, vZLevel, 81 * pixelsPerTextureWidth, (56 - scaledAir) * pixelsPerTextureWidth);
        tessellator.func_78374_a(vPositionYEnd, yPos + 56D - scaledAir, vZLevel, 73 * pixelsPerTextureWidth, (56 - scaledAir) * pixelsPerTextureWidth);
        tessellator.func_78381_a();

        if (showLabel)
        {
	        String name = GCCoreUtil.translate(OverlayGUIPlus$OverlayGUIPlus.歕(""));
	        
	        // Right-aligned, the caption sits 22 left of panelX less a value measured from the
	        // name; left-aligned, it starts at panelX + 75.
	        if (rightAligned)
	        {
	          minecraft.field_71466_p.func_78276_b(name, panelX - 22 - minecraft.field_71466_p.func_78256_a(name), (int) yPos + 7 - minecraft.field_71466_p.field_78288_b / 2 - 1, ColorUtil.to32BitColor(255, 255, 255, 10));
	        } else
	        {
	          minecraft.field_71466_p.func_78276_b(name, panelX + 75, (int) yPos + 7 - minecraft.field_71466_p.field_78288_b / 2 - 1, ColorUtil.to32BitColor(255, 255, 255, 10));
	        }
        }
        
        GL11.glColor3f(1.0F, 1.0F, 1.0F);
        
        GL11.glPushMatrix();     
        
        GL11.glPopMatrix();
	}
}
