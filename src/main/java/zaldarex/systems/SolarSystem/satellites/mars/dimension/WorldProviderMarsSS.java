package zaldarex.systems.SolarSystem.satellites.mars.dimension;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.galaxies.milkyway.systems.SolarSystem.SolarSystemBodies;
import zaldarex.galaxies.milkyway.systems.SolarSystem.satellites.venus.dimension.WorldProviderVenusSS;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.core.client.CloudRenderer;
import micdoodle8.mods.galacticraft.core.client.SkyProviderOrbit;
import micdoodle8.mods.galacticraft.planets.mars.MarsModule;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * The world of a space station over Mars: a station like the one over Venus (empty space in the
 * space biome, the station the chunk provider builds at the origin), but over Mars, cold, and
 * seen turning over Mars.
 */
public class WorldProviderMarsSS extends WorldProviderVenusSS
{
	@Override
	public CelestialBody getCelestialBody()
	{
		return SolarSystemBodies.marsSpaceStation;
	}

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		return ChunkProviderMarsSS.class;
	}

	@Override
	public String getPlanetToOrbit()
	{
		return MarsModule.planetMars.getUnlocalizedName();
	}

	@Override
	public boolean canSpaceshipTierPass(int tier)
	{
		return tier >= MarsModule.planetMars.getTierRequirement();
	}

	@Override
	public float getThermalLevelModifier()
	{
		return -1.0F;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void setSpinDeltaPerTick(float d)
	{
		SkyProviderOrbit renderer = (SkyProviderOrbit) this.getSkyRenderer();
		if (renderer != null)
		{
			renderer.spinDeltaPerTick = d;
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void createSkyProvider()
	{
		this.setSkyRenderer(new SkyProviderOrbit(new ResourceLocation("galacticraftmars", "textures/gui/celestialbodies/mars.png"), false, true));
		this.setSpinDeltaPerTick(this.getSpinManager().getSpinRate());
		if (this.getCloudRenderer() == null) this.setCloudRenderer(new CloudRenderer());
	}
}
