/*
 * Describes a zero-gravity space station dimension orbiting Venus for the Galacticraft API. It
 * supplies the station's celestial body, terrain and biome classes, client sky and cloud
 * renderers, and fixed values such as gravity, fall damage, fuel use and thermal level.
 * setDimension records the station ID, which getSaveFolder and func_80007_l append to a
 * decryptString result. Some values are derived: daytime and star brightness from the world's
 * func_72826_c, the solar wind multiplier from the body's distance, and rocket access from Venus's
 * tier requirement.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.satellites.venus.dimension;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.api.dimension.IAdvancedSpace;
import zaldarex.galaxies.milkyway.systems.SolarSystem.SolarSystemBodies;
import zaldarex.galaxies.milkyway.systems.SolarSystem.satellites.venus.dimension.sky.SkyProviderVenusSS;
import zaldarex.SolarSystem.satellites.venus.dimension.WorldChunkManagerVenusSS;
import zaldarex.systems.SolarSystem.satellites.venus.dimension.ChunkProviderVenusSS;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.api.world.IExitHeight;
import micdoodle8.mods.galacticraft.api.world.IOrbitDimension;
import micdoodle8.mods.galacticraft.api.world.ISolarLevel;
import micdoodle8.mods.galacticraft.api.world.IZeroGDimension;
import micdoodle8.mods.galacticraft.core.client.CloudRenderer;
import micdoodle8.mods.galacticraft.core.dimension.WorldProviderSpaceStation;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

public class WorldProviderVenusSS extends WorldProviderSpaceStation implements IAdvancedSpace, IOrbitDimension, IZeroGDimension, ISolarLevel, IExitHeight
{               
     /**
      * Set by setDimension and appended to the names built in getSaveFolder and func_80007_l, so
      * those names vary with the dimension ID.
      */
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
        return SolarSystemBodies.venusSpaceStation;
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
		// Forced respawn here is the opposite of the config's forceOverworldRespawn flag.
		return !ConfigManagerCore.forceOverworldRespawn;
	}

    @Override
    public Class<? extends IChunkProvider> getChunkProviderClass()
    {
        return ChunkProviderVenusSS.class;
	}
    
    @Override
    public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
    {
        return WorldChunkManagerVenusSS.class;
    }
    
    @Override
    public boolean isDaytime()
    {
        float angle = this.field_76579_a.func_72826_c(0F);
        // True outside the band from 0.42 to 0.58, so only that middle band counts as night.
        return(angle < 0.42F || angle > 0.58F);
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public float getStarBrightness(float partialTicks)
    {
        float angle = this.field_76579_a.func_72826_c(partialTicks);
        // If func_76134_b returns c, brightness is 1 - (2c + 0.25). With c = 0.375 this is 0 and
        // the method returns 0.3; with c = -0.125 it is 1 and the method returns 0.8.
        float brightness = 1.0F - (net.minecraft.util.MathHelper.func_76134_b(angle * (float) Math.PI * 2.0F) * 2.0F + 0.25F);

        if (brightness < 0.0F)
        {
            brightness = 0.0F;
        }

        if (brightness > 1.0F)
        {
            brightness = 1.0F;
        }

        // After clamping to 0 to 1, squaring, halving and adding 0.3 keep the result between 0.3
        // and 0.8.
        return brightness * brightness * 0.5F + 0.3F;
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
    public boolean func_76569_d()
    {
        // Returns false when there is no world, instead of reading its field_72995_K flag.
        return this.field_76579_a == null ? false : this.field_76579_a.field_72995_K;
    }

    @Override
    public boolean func_76567_e()
    {
        return false;
    }

    @Override
   	public int getRespawnDimension(EntityPlayerMP entityPlayerMP)
   	{
   	 // Gives field_76574_g when respawn is forced and dimension 0 otherwise.
   	 return shouldForceRespawn() ? field_76574_g : 0;
   	}

    @Override
    public String func_80007_l()
    {
        return (ChunkProviderVenusSS$WorldProviderVenusSS.decryptString("") + this.spaceStationDimensionID);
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
        return SolarSystemBodies.planetVenus.getUnlocalizedName();
    }

    @Override
    public int getYCoordToTeleportToPlanet()
    {
        return 30;
    }

    @Override
    public String getSaveFolder()
    {
        // Appends the station ID, so each station ID gets its own folder name.
        return WorldProviderVenusSS$WorldProviderVenusSS.decryptString("") + this.spaceStationDimensionID;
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
		// A tier passes when it is at least Venus's requirement; for example, tier 3 passes a
		// requirement of 3 but tier 2 does not.
		return tier >= SolarSystemBodies.planetVenus.getTierRequirement();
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
		return 2.0F;
	}

	@SideOnly(Side.CLIENT)
	public void setSpinDeltaPerTick(float d) 
	{
        // The cast expects the installed sky renderer to be a SkyProviderVenusSS, and the null
        // check skips the update when none is installed.
        SkyProviderVenusSS renderer= (SkyProviderVenusSS) this.getSkyRenderer();
        if (renderer != null)
        {
        	renderer.spinDeltaPerTick = d;
        }
	}

	@SideOnly(Side.CLIENT)
	public void createSkyProvider() 
	{
        // The renderer must be installed before setSpinDeltaPerTick, which reads it back through
        // getSkyRenderer.
        this.setSkyRenderer(new SkyProviderVenusSS());
        setSpinDeltaPerTick(this.getSpinManager().getSpinRate());
        // An existing cloud renderer is kept, and a new one is made only when none is set.
        if (this.getCloudRenderer() == null) this.setCloudRenderer(new CloudRenderer());
	}

	@Override
	public int AtmosphericPressure() {
		return 0;
	}

	@Override
	public boolean SolarRadiation() {
		return true;
	}

	@Override
	public double getSolarWindMultiplier() 
	{
		double result = -1D;
		if (result < 0.0D) 
		{
            // Inverse square of the unscaled distance: a distance of 0.5 gives 1 / 0.5 = 2 and a
            // multiplier of 4.
            double distance = 1F / getCelestialBody().getRelativeDistanceFromCenter().unScaledDistance;
            result = distance * distance;
        }
        return result;
	}

	@Override
	public IAdvancedSpace.ClassBody getClassBody() {
		return null;
	}

	@Override
	public float getSolarRadiationMultiplier() {
		return 0;
	}

	@Override
	public float getWindLevel() {	
		return 0;
	}
}
