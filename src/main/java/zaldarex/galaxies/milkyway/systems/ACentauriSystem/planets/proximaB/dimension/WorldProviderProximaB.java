/*
 * Describes the Proxima B dimension to the game: gravity, heat, wind, day length, air and pressure
 * are read from parallel lists in BodiesHelper at this body's index, while horizon, fall damage,
 * fuel use and meteors are fixed constants. Client-side methods derive star and sun brightness
 * from the world's celestial angle and time, and fog colour follows star brightness. Cloud and sky
 * renderers are created on first request and kept by the superclass. Solar energy and wind grow
 * with the cube of the solar size.
 */
package zaldarex.galaxies.milkyway.systems.ACentauriSystem.planets.proximaB.dimension;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.api.BodiesHelper;
import zaldarex.api.dimension.IAdvancedSpace;
import zaldarex.api.dimension.IProviderFreeze;
import zaldarex.core.world.gen.WorldProviderAdvancedSpace;
import zaldarex.galaxies.milkyway.systems.ACentauriSystem.ACentauriSystemBodies;
import zaldarex.galaxies.milkyway.systems.ACentauriSystem.planets.proximaB.dimension.sky.SkyProviderProximaB;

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

public class WorldProviderProximaB extends WorldProviderAdvancedSpace implements IGalacticraftWorldProvider, IProviderFreeze, IExitHeight, ISolarLevel, IAdvancedSpace
{
    

    /**
     * Computed when the object is built. If the body is not in BodiesHelper.bodies, indexOf gives
     * -1 and every getter below throws IndexOutOfBoundsException.
     */
    int indexBody = BodiesHelper.bodies.indexOf(getCelestialBody());
    
    @Override
    public CelestialBody getCelestialBody()
    {
        return ACentauriSystemBodies.proximaB;
    }

	@Override
	public float getGravity() {
		// The list holds boxed values, so a wrong element type fails here with ClassCastException.
		return (Float) BodiesHelper.gravityPlanet.get(indexBody);
	}
	
	@Override
	public float getThermalLevelModifier() {
		return (Float) BodiesHelper.tempPlanet.get(indexBody);
	}
	
	@Override
	public float getWindLevel() {
		return (Float) BodiesHelper.windPlanet.get(indexBody);
	}
	
	@Override
	public long getDayLength() {
		return (Long) BodiesHelper.dayPlanet.get(indexBody);
	}

	@Override
	public boolean hasBreathableAtmosphere() {
		return (Boolean) BodiesHelper.breathablePlanet.get(indexBody);
	}

	@Override
	public int AtmosphericPressure() {
		return (Integer) BodiesHelper.pressurePlanet.get(indexBody);
	}

	@Override
	public boolean SolarRadiation() {
		return (Boolean) BodiesHelper.solarPlanet.get(indexBody);
	}

	@Override
	public double getSolarEnergyMultiplier() {
        double solarMultiplier = -1.0;
        // Starts at -1, so this branch is always taken; for a solar size of 2 the result is 8.
        if (solarMultiplier < 0.0) {
            double solarSize = this.getSolarSize();
            solarMultiplier = solarSize * solarSize * solarSize; 
        }

        return solarMultiplier;
	}

    @Override
    public boolean canSpaceshipTierPass(int tier)
    {
        // Equal tiers pass, so a tier 3 ship passes a body whose requirement is 3.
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
        return 3.0D;
    }

    public float getSoundVolReductionAmount()
    {
        return Float.MAX_VALUE;
    }

    public boolean canRainOrSnow()
    {
        return false;
    }

    public Class<? extends IChunkProvider> getChunkProviderClass()
    {
        return ChunkProviderProximaB.class;
    }

    public Vector3 getFogColor()
    {
        // Star brightness lies in 0.3 to 0.8, so f runs from 0.7 down to 0.2 and fog darkens as
        // stars brighten.
        float f = 1.0F - this.getStarBrightness(1.0F);
        return new Vector3(26F / 255F * f, 22F / 255F * f, 42F / 255F * f);
    }

    public Vector3 getSkyColor()
    {
        float f = 0.8F;
        return new Vector3(0.00F * f, 0.00F * f, 30F / 255F * f);
    }

	public boolean func_76561_g() 
	{
		return false;
	}

    public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
    {
        return WorldChunkManagerProximaB.class;
    }
	
    public boolean hasSunset()
    {
        return false;
    }
	
    public boolean func_76566_a(int x, int z)
    {
    	return true;
    }

    /**
     * Respawn is forced here only when the config does not force a return to the overworld.
     */
    public boolean shouldForceRespawn()
    {
        return !ConfigManagerCore.forceOverworldRespawn;
    }
	
	@Override
    @SideOnly(Side.CLIENT)
    public IRenderHandler getCloudRenderer()
    {
        // The renderer is created only on the first call and reused from then on.
        if (super.getCloudRenderer() == null)
        {
            this.setCloudRenderer(new CloudRenderer());
        }

        return super.getCloudRenderer();
    }

	@Override
    @SideOnly(Side.CLIENT)
    public IRenderHandler getSkyRenderer()
    {
        if (super.getSkyRenderer() == null)
            this.setSkyRenderer(new SkyProviderProximaB());

        return super.getSkyRenderer();
    }
	
    @SideOnly(Side.CLIENT)
    public float getStarBrightness(float partialTicks)
    {
        float brightness = 1.0F - (MathHelper.func_76134_b(this.field_76579_a.func_72826_c(partialTicks) * (float) Math.PI * 2.0F) * 2.0F + 0.25F);
        
        if (brightness < 0.0F)
        {
            brightness = 0.0F;
        }

        if (brightness > 1.0F)
        {
            brightness = 1.0F;
        }

        // The clamped value b becomes b*b*0.5 + 0.3, so 0 gives 0.3 and 1 gives 0.8.
        return brightness * brightness * 0.5F + 0.3F;
    }
	
    @SideOnly(Side.CLIENT)
    public float getSunBrightness(float partialTicks)
    {
        // The angle is taken at a fixed 1.0F rather than at partialTicks.
        float brightness = 1.25F - (MathHelper.func_76134_b(this.field_76579_a.func_72826_c(1.0F) * (float) Math.PI * 2.0F) * 2.0F + 0.2F);
        
        float time = this.field_76579_a.func_72820_D() % getDayLength();
        
        if (brightness < 0.0F)
        {
            brightness = 0.0F;
        }

        if (brightness > 1.0F)
        {
            brightness = 1.0F;
        }
        // After clamping to 0 to 1 this flips the value into 0.2 to 1.2.
        brightness = 1.2F - brightness;
        
        // In the second half of each day cycle the flipped value is scaled by 1.4, otherwise by
        // 0.4; a value of 1.0 gives 1.4 or 0.4.
        if (time > getDayLength() / 2) {
        	return brightness * 1.4F;
        }
        else {
        	return brightness * 0.4F;
        }     
    }
	
	@Override
    public double getSolarWindMultiplier()
    {
        double solarWindMultiplier = -1.0;
        if (solarWindMultiplier < 0.0)
        {
        	double solarSize = this.getSolarSize();
            // Same cube as the energy multiplier, also scaled by the space station energy factor
            // from config.
            solarWindMultiplier = solarSize * solarSize * solarSize * ConfigManagerCore.spaceStationEnergyScalar;
        }

        return solarWindMultiplier;
    }

	@Override
	public float getSolarRadiationMultiplier() 
	{
		return 0F;
	}
}
