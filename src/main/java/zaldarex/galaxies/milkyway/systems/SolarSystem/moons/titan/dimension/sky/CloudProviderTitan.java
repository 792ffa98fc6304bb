/*
 * Draws a translucent orange quad, 512 blocks across, as a cloud layer around the viewer at world
 * height 160. Its corners are placed relative to the camera, while its texture coordinates follow
 * the camera's world position plus a time drift. As a result the clouds stay fixed to the world
 * and slide slowly along x.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.titan.dimension.sky;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IRenderHandler;

import org.lwjgl.opengl.GL11;

/**
 * The clouds of Titan: one thick orange layer high over the ground that drifts slowly with the
 * world's time and follows the viewer.
 */
public class CloudProviderTitan extends IRenderHandler
{
	private static final ResourceLocation cloudsTexture = new ResourceLocation("textures/environment/clouds.png");
	public static final float CLOUD_HEIGHT = 160.0F;

	@Override
	public void render(float partialTicks, WorldClient world, Minecraft mc)
	{
		// Blends the view entity's previous and current tick positions by partialTicks, so the
		// layer moves smoothly between ticks.
		double viewX = mc.field_71451_h.field_70169_q + (mc.field_71451_h.field_70165_t - mc.field_71451_h.field_70169_q) * partialTicks;
		double viewY = mc.field_71451_h.field_70167_r + (mc.field_71451_h.field_70163_u - mc.field_71451_h.field_70167_r) * partialTicks;
		double viewZ = mc.field_71451_h.field_70166_s + (mc.field_71451_h.field_70161_v - mc.field_71451_h.field_70166_s) * partialTicks;
		// At 0.015 blocks a tick, with one texture width spanning 2048 blocks, the clouds take
		// about 136,533 ticks to slide one full texture width.
		double drift = (world.func_72820_D() + partialTicks) * 0.015D;
		float scale = 1.0F / 2048.0F;
		float u = (float) ((viewX + drift) * scale);
		float v = (float) (viewZ * scale);
		// The height is relative to the camera: a viewer at y 64 sees the layer 96 blocks up, and
		// above y 160 the layer sits below them.
		float y = (float) (CLOUD_HEIGHT - viewY);
		float size = 256.0F;

		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		mc.field_71446_o.func_110577_a(cloudsTexture);
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		tessellator.func_78369_a(0.8784314F, 0.58431375F, 0.16862746F, 0.8F);
		tessellator.func_78374_a(-size, y, size, u - size * scale, v + size * scale);
		tessellator.func_78374_a(size, y, size, u + size * scale, v + size * scale);
		tessellator.func_78374_a(size, y, -size, u + size * scale, v - size * scale);
		tessellator.func_78374_a(-size, y, -size, u - size * scale, v - size * scale);
		tessellator.func_78381_a();
		// Puts back white colour, blending off and face culling, so later drawing is not tinted or
		// blended.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glEnable(GL11.GL_CULL_FACE);
	}
}
