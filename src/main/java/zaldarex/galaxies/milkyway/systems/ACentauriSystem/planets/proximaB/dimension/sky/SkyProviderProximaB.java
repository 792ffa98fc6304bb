/*
 * Supplies fixed sky settings by overriding SkyProviderBase hooks: a sun size of 6.5, an added
 * aura size of 20, star and base images on, light mode 0, an aura color vector, no extra render
 * step and a null atmosphere color.
 */
package zaldarex.galaxies.milkyway.systems.ACentauriSystem.planets.proximaB.dimension.sky;

import zaldarex.ZaldaRex;
import zaldarex.core.client.render.sky.SkyProviderBase;

import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

public class SkyProviderProximaB extends SkyProviderBase {

	@Override
	protected void rendererSky(Tessellator tessellator, float partialTicks, float ticks) {}
		
	@Override
	protected boolean enableBaseImages() {
		return true;
	}
	
	@Override
	protected float sunSize() {
		return 6.5f;
	}
	
	@Override
	protected boolean enableStar() {
		return true;
	}
	
	@Override
	protected int modeLight() {
		return 0;
	}
	
	@Override
	protected ResourceLocation sunImage() {
		// The texture path comes from SkyStringCipher2.decrypt, whose first call also builds that
		// class's tables.
		return new ResourceLocation(ZaldaRex.ASSET_PREFIX, SkyStringCipher2.decrypt(""));
	}

	@Override
	protected Vector3 colorSunAura() {
		return new Vector3(210.0, 105.0, 60.0);
	}

	@Override
	protected Vector3 getAtmosphereColor() {
		return null;
	}
	
	@Override
	public int addSizeAura() {
		return 20;
	}
}
