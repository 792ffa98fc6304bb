/*
 * Supplies the Ceres dimension's settings to the Galacticraft world interfaces. Gravity,
 * temperature, wind, day length, breathability, pressure and radiation flag come from BodiesHelper
 * lists at the index of planetCeres. Horizon, fall damage, fuel use, meteor rate, teleport height
 * and sky colours are fixed values. Solar energy and solar wind both derive from the cube of
 * getSolarSize. The client sky and cloud renderers are created on first request and kept in the
 * superclass.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.ceres.dimension;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.api.BodiesHelper;
import zaldarex.api.dimension.IAdvancedSpace;
import zaldarex.api.dimension.IProviderFreeze;
import zaldarex.core.world.gen.WorldProviderAdvancedSpace;
import zaldarex.galaxies.milkyway.systems.SolarSystem.SolarSystemBodies;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.ceres.dimension.sky.SkyProviderCeres;
import zaldarex.systems.SolarSystem.planets.ceres.dimension.WorldChunkManagerCeres;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.api.world.IExitHeight;
import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;
import micdoodle8.mods.galacticraft.api.world.ISolarLevel;
import micdoodle8.mods.galacticraft.core.client.CloudRenderer;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraft.util.MathHelper;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.client.IRenderHandler;

public class WorldProviderCeres extends WorldProviderAdvancedSpace implements IGalacticraftWorldProvider, IProviderFreeze, IExitHeight, ISolarLevel, IAdvancedSpace
{
	/**
	 * Computed once when the provider is built; indexOf gives -1 if planetCeres is absent from
	 * BodiesHelper.bodies, so the lookups below need the body registered and every property list
	 * aligned with that list beforehand.
	 */
	int indexBody = BodiesHelper.bodies.indexOf(this.getCelestialBody());
	
	@Override
	public CelestialBody getCelestialBody()
	{
		return SolarSystemBodies.planetCeres;
	}

  
	@Override
	public float getGravity() {
	    return BodiesHelper.gravityPlanet.get(indexBody);
	}

    @Override
    public float getThermalLevelModifier() {
    	return BodiesHelper.tempPlanet.get(indexBody);
    }
  
    @Override
    public float getWindLevel() {
    	return BodiesHelper.windPlanet.get(indexBody);
    }
  
    @Override
    public long getDayLength() {
    	return BodiesHelper.dayPlanet.get(indexBody);
    }
  
    @Override
    public boolean hasBreathableAtmosphere() {
    	return BodiesHelper.breathablePlanet.get(indexBody);
    }
  
    @Override
    public int AtmosphericPressure() {
    	return BodiesHelper.pressurePlanet.get(indexBody);
    }
  
    @Override
    public boolean SolarRadiation() {
    	return BodiesHelper.solarPlanet.get(indexBody);
    }
  
    @Override
    public double getSolarEnergyMultiplier()
    {
      // Starting below zero, the branch is always taken, so the result is the solar size cubed,
      // e.g. 0.5 gives 0.125.
      double solarEnergyMultiplier = -1;
      if (solarEnergyMultiplier < 0.0D)
      {
        double solarSize = this.getSolarSize();
        solarEnergyMultiplier = solarSize * solarSize * solarSize;
      }
  
      return solarEnergyMultiplier;
    }
  
    @Override
    public boolean canSpaceshipTierPass(int tier)
    {
      // A rocket passes when its tier is at least the body's requirement, e.g. tier 3 passes a
      // requirement of 3.
      return tier >= this.getCelestialBody().getTierRequirement();
    }
  
    public double getHorizon()
    {
      return 44.0D;
    }
  
    public float getFallDamageModifier()
    {
      return 0.16F;
    }
  
    @Override
    public double getFuelUsageMultiplier()
    {
      return 0.8D;
    }
  
    @Override
    public double getMeteorFrequency()
    {
      return 3D;
    }
  
    public float getSoundVolReductionAmount()
    {
      return Float.MAX_VALUE;
    }
  
    public boolean canRainOrSnow()
    {
      return false;
    }
  
    public Class <? extends IChunkProvider > getChunkProviderClass()
    {
      return ChunkProviderCeres.class;
    }
  
    public Vector3 getFogColor()
    {
      return new Vector3(0.0, 0.0, 0.0);
    }
  
    public Vector3 getSkyColor()
    {
      return new Vector3(0.0, 0.0, 0.0);
    }
  
    public boolean func_76561_g()
    {
      return false;
    }
  
    public Class <? extends WorldChunkManager > getWorldChunkManagerClass()
    {
      return WorldChunkManagerCeres.class;
    }
  
    public boolean hasSunset()
    {
      return false;
    }
  
    public boolean func_76566_a(int x, int z)
    {
      return true;
    }
  
    public boolean shouldForceRespawn()
    {
      // Forced respawn here is the opposite of the forceOverworldRespawn setting.
      return !ConfigManagerCore.forceOverworldRespawn;
    }
  
    @Override
    public double getYCoordinateToTeleport()
    {
      return 1000.0D;
    }
  
    @Override
  	@SideOnly(Side.CLIENT)
  	public IRenderHandler getCloudRenderer()
    {
      // Created only on the first request; later calls return the renderer already stored.
      if (super.getCloudRenderer() == null)
        this.setCloudRenderer(new CloudRenderer());
      return super.getCloudRenderer();
    }
  
    @Override
    @SideOnly(Side.CLIENT)
    public IRenderHandler getSkyRenderer()
    {
        if (super.getSkyRenderer() == null)
        {
          this.setSkyRenderer(new SkyProviderCeres());
        }
        
        return super.getSkyRenderer();
    }
    
    @SideOnly(Side.CLIENT)
    public float getStarBrightness(float partialTicks)
    {
    	// The raw value can fall outside 0 to 1 and is clamped below before use.
    	float brightness = 1.0F - (MathHelper.func_76134_b(this.field_76579_a.func_72826_c(partialTicks) * (float) Math.PI * 2.0F) * 2.0F + 0.25F);

        if (brightness < 0.0F)
        {
            brightness = 0.0F;
        }

        if (brightness > 1.0F)
        {
            brightness = 1.0F;
        }
        
        // Maps the clamped value b to b * b * 0.5 + 0.3, keeping brightness between 0.3 and 0.8,
        // e.g. b = 0.5 gives 0.425.
        return brightness * brightness * 0.5F + 0.3F;
    }
  
    @Override
    public double getSolarWindMultiplier()
    {
      double solarWindMultiplier = -1;
      if (solarWindMultiplier < 0.0D)
      {
        double solarSize = this.getSolarSize();
        // Same cube as the energy multiplier, scaled by the space-station energy setting, e.g.
        // size 2 with scalar 1 gives 8.
        solarWindMultiplier = solarSize * solarSize * solarSize * ConfigManagerCore.spaceStationEnergyScalar;
      }
  
      return solarWindMultiplier;
    }
    
    @Override
    public float getSolarRadiationMultiplier()
    {
      // Zero regardless of the flag from SolarRadiation.
      return 0.0F;
    }


}
