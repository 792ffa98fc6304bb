/*
 * Configures the shared sky renderer for Mercury through its overrides: the star flag on, light
 * mode 0, a large sun with a warm aura, and no atmosphere colour.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.mecrury.dimension.sky;

import zaldarex.ZaldaRex;
import zaldarex.core.client.render.sky.SkyProviderBase;

import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

/**
 * The black sky of Mercury: the sun, large and glaring so close to it, and the stars.
 */
public class SkyProviderMercury extends SkyProviderBase
{
	private static final ResourceLocation sunTexture = new ResourceLocation("textures/environment/sun.png");

	/**
	 * Empty, so Mercury adds no bodies of its own to the sky.
	 */
	@Override
	protected void rendererSky(Tessellator tessellator, float partialTicks, float celestialAngle)
	{
	}

	@Override
	protected int modeLight()
	{
		return 0;
	}

	@Override
	protected boolean enableBaseImages()
	{
		return true;
	}

	@Override
	protected float sunSize()
	{
		// Size 35, against 13 for Ceres and 4 for Titan, the largest sun of these three skies.
		return 35.0F;
	}

	@Override
	protected ResourceLocation sunImage()
	{
		return sunTexture;
	}

	@Override
	protected boolean enableStar()
	{
		return true;
	}

	@Override
	protected Vector3 colorSunAura()
	{
		return new Vector3(255D, 220D, 160D);
	}

	@Override
	protected Vector3 getAtmosphereColor()
	{
		return null;
	}
}
