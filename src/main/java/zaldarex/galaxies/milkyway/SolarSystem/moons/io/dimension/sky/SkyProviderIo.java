package zaldarex.galaxies.milkyway.SolarSystem.moons.io.dimension.sky;

import zaldarex.ZaldaRex;
import zaldarex.core.client.render.sky.SkyProviderBase;

import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * The black sky of Io and of Jupiter's other moons (SkyProviderCallisto, SkyProviderEuropa,
 * SkyProviderGanymede): a small sun far off, the stars, and Jupiter.
 */
public class SkyProviderIo extends SkyProviderBase
{
	private static final ResourceLocation sunTexture = new ResourceLocation("textures/environment/sun.png");
	private static final ResourceLocation parentTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, "textures/gui/celestialbodies/jupiter.png");

	@Override
	protected void rendererSky(Tessellator tessellator, float partialTicks, float celestialAngle)
	{
		// the planet the moon goes round, high over the horizon
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.renderPlanet(tessellator, celestialAngle, parentTexture, 12.0F, 30.0F);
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
		return 6.0F;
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
		return new Vector3(150D, 150D, 150D);
	}

	@Override
	protected Vector3 getAtmosphereColor()
	{
		return null;
	}
}
