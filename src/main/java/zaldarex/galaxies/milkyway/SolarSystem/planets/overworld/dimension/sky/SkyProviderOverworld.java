/*
 * Supplies sky settings to SkyProviderBase through overrides: the base images and the star are
 * enabled, the sun size is 19.5, and the sun texture location comes from
 * SkyProviderOverworldStrings2.decode; rendererSky adds no drawing of its own.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.dimension.sky;

import zaldarex.core.client.render.sky.SkyProviderBase;

import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

public class SkyProviderOverworld extends SkyProviderBase {

	@Override
	protected void rendererSky(Tessellator tessellator, float partialTicks, float celestialAngle) {
		

	}
	
	@Override
	protected boolean enableBaseImages()
	{
		return true;
	}
	
	@Override
	protected float sunSize()
	{
		return 19.5F;
	}
	
	@Override
	protected boolean enableStar()
	{
		return true;
	}
	
	@Override
	protected ResourceLocation sunImage()
	{
        return new ResourceLocation(SkyProviderOverworldStrings2.decode(""));
	}
	
	@Override
    protected int modeLight()
    {
    	return 0;
    }
    
    @Override
	protected Vector3 colorSunAura()
	{
		return new Vector3(255D, 194D, 180D);
	}
	
	@Override
    protected Vector3 getAtmosphereColor()
	{
		// r ends near 0.4659 (0.470588 × 0.99), and using it for all three components gives an
		// even grey atmosphere.
		float r = 0.47058823529411764705882352941176F;
		r *= 0.99F;
		return new Vector3(r,r, r);
	}

}
