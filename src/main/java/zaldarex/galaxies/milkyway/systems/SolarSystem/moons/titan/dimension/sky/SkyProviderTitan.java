/*
 * Configures the shared sky renderer for Titan through its overrides: a sun of size 4, the star
 * flag off, light mode 1 and smooth rendering on. Each sky pass also draws a tinted Saturn.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.titan.dimension.sky;

import zaldarex.ZaldaRex;
import zaldarex.core.client.render.sky.SkyProviderBase;

import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * The sky of Titan: a thick orange haze that hides the stars, the sun dim and small through it,
 * and Saturn low over the horizon.
 */
public class SkyProviderTitan extends SkyProviderBase
{
	private static final ResourceLocation sunTexture = new ResourceLocation("textures/environment/sun.png");
	private static final ResourceLocation saturnTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, "textures/gui/celestialbodies/saturn.png");

	@Override
	protected void rendererSky(Tessellator tessellator, float partialTicks, float celestialAngle)
	{
		// The warm tint and 0.6 alpha stay set for the Saturn draw that follows.
		GL11.glColor4f(1.0F, 0.8F, 0.5F, 0.6F);
		this.renderPlanet(tessellator, celestialAngle, saturnTexture, 16.0F, 60.0F);
	}

	@Override
	protected int modeLight()
	{
		return 1;
	}

	@Override
	protected boolean enableBaseImages()
	{
		return true;
	}

	@Override
	protected float sunSize()
	{
		return 4.0F;
	}

	@Override
	protected ResourceLocation sunImage()
	{
		return sunTexture;
	}

	@Override
	protected boolean enableStar()
	{
		return false;
	}

	@Override
	protected Vector3 colorSunAura()
	{
		// Gives the same orange as the atmosphere colour below, here in 0 to 255 steps: 224/255 is
		// 0.878, 149/255 is 0.584 and 43/255 is 0.169. The cloud layer uses this colour too.
		return new Vector3(224.0D, 149.0D, 43.0D);
	}

	@Override
	protected Vector3 getAtmosphereColor()
	{
		return new Vector3(0.8784314F, 0.58431375F, 0.16862746F);
	}

	@Override
	public boolean enableSmoothRender()
	{
		return true;
	}
}
