package zaldarex.systems.SolarSystem.satellites.mars.dimension;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.api.dimension.IAdvancedSpace;
import zaldarex.galaxies.milkyway.systems.SolarSystem.SolarSystemBodies;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.api.world.IExitHeight;
import micdoodle8.mods.galacticraft.api.world.IOrbitDimension;
import micdoodle8.mods.galacticraft.api.world.ISolarLevel;
import micdoodle8.mods.galacticraft.api.world.IZeroGDimension;
import micdoodle8.mods.galacticraft.core.client.CloudRenderer;
import micdoodle8.mods.galacticraft.core.client.SkyProviderOrbit;
import micdoodle8.mods.galacticraft.core.dimension.WorldProviderSpaceStation;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;
import micdoodle8.mods.galacticraft.planets.mars.MarsModule;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * The world of a space station over Mars: empty space in the space biome with the station the
 * chunk provider builds at the origin, seen turning over Mars.
 */
public class WorldProviderMarsSS extends WorldProviderSpaceStation implements IAdvancedSpace, IOrbitDimension, IZeroGDimension, ISolarLevel, IExitHeight
{
	public int spaceStationDimensionID;

	@Override
	public void setDimension(int spaceStationDimensionID)
	{
		this.spaceStationDimensionID = spaceStationDimensionID;
		super.setDimension(spaceStationDimensionID);
	}

	@Override
	public CelestialBody getCelestialBody()
	{
		return SolarSystemBodies.marsSpaceStation;
	}

	@Override
	public Vector3 getFogColor()
	{
		return new Vector3(0.0D, 0.0D, 0.0D);
	}

	@Override
	public Vector3 getSkyColor()
	{
		return new Vector3(0.0D, 0.0D, 0.0D);
	}

	@Override
	public boolean canRainOrSnow()
	{
		return false;
	}

	@Override
	public boolean hasSunset()
	{
		return false;
	}

	@Override
	public long getDayLength()
	{
		return 24000L;
	}

	@Override
	public boolean shouldForceRespawn()
	{
		return !ConfigManagerCore.forceOverworldRespawn;
	}

	@Override
	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		return ChunkProviderMarsSS.class;
	}

	@Override
	public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
	{
		return WorldChunkManagerMarsSS.class;
	}

	@Override
	public boolean func_76561_g()
	{
		return false;
	}

	@Override
	public double getHorizon()
	{
		return 44.0D;
	}

	@Override
	public int func_76557_i()
	{
		return 64;
	}

	@Override
	public boolean func_76566_a(int x, int z)
	{
		return true;
	}

	@Override
	public int getRespawnDimension(EntityPlayerMP player)
	{
		return this.shouldForceRespawn() ? this.field_76574_g : 0;
	}

	@Override
	public float getGravity()
	{
		return 0.075F;
	}

	@Override
	public boolean hasBreathableAtmosphere()
	{
		return false;
	}

	@Override
	public double getMeteorFrequency()
	{
		return 0.0D;
	}

	@Override
	public double getFuelUsageMultiplier()
	{
		return 0.5D;
	}

	@Override
	public String getPlanetToOrbit()
	{
		return MarsModule.planetMars.getUnlocalizedName();
	}

	@Override
	public int getYCoordToTeleportToPlanet()
	{
		return 30;
	}

	@Override
	public String getSaveFolder()
	{
		return "DIM_SPACESTATION" + this.spaceStationDimensionID;
	}

	@Override
	public double getSolarEnergyMultiplier()
	{
		return ConfigManagerCore.spaceStationEnergyScalar;
	}

	@Override
	public double getYCoordinateToTeleport()
	{
		return 1200;
	}

	@Override
	public boolean canSpaceshipTierPass(int tier)
	{
		return tier > MarsModule.planetMars.getTierRequirement();
	}

	@Override
	public float getFallDamageModifier()
	{
		return 0.4F;
	}

	@Override
	public float getSoundVolReductionAmount()
	{
		return 50F;
	}

	@Override
	public float getThermalLevelModifier()
	{
		return -1.0F;
	}

	@SideOnly(Side.CLIENT)
	public void setSpinDeltaPerTick(float d)
	{
		SkyProviderOrbit renderer = (SkyProviderOrbit) this.getSkyRenderer();
		if (renderer != null)
		{
			renderer.spinDeltaPerTick = d;
		}
	}

	@SideOnly(Side.CLIENT)
	public void createSkyProvider()
	{
		this.setSkyRenderer(new SkyProviderOrbit(new ResourceLocation("galacticraftmars", "textures/gui/celestialbodies/mars.png"), false, true));
		this.setSpinDeltaPerTick(this.getSpinManager().getSpinRate());
		if (this.getCloudRenderer() == null) this.setCloudRenderer(new CloudRenderer());
	}

	@Override
	public int AtmosphericPressure()
	{
		return 0;
	}

	@Override
	public boolean SolarRadiation()
	{
		return true;
	}

	@Override
	public double getSolarWindMultiplier()
	{
		double distance = 1F / this.getCelestialBody().getRelativeDistanceFromCenter().unScaledDistance;
		return distance * distance;
	}

	@Override
	public IAdvancedSpace.ClassBody getClassBody()
	{
		return null;
	}

	@Override
	public float getSolarRadiationMultiplier()
	{
		return 0;
	}

	@Override
	public float getWindLevel()
	{
		return 0;
	}

}
