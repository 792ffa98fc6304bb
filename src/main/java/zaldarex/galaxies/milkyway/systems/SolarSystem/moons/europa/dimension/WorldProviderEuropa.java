/*
 * Supplies the settings for the Europa dimension. Gravity, temperature, wind, day length,
 * breathability, pressure and solar radiation are read from parallel lists in BodiesHelper at
 * indexBody. Other values are constants, or depend on ConfigManagerCore flags that choose between
 * arriving in a lander from height 900 or dropping by parachute from 250. It names the chunk,
 * world-chunk-manager and client sky classes used for this dimension.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.europa.dimension;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.api.BodiesHelper;
import zaldarex.api.dimension.IAdvancedSpace;
import zaldarex.core.world.gen.WorldProviderAdvancedSpace;
import zaldarex.galaxies.milkyway.systems.SolarSystem.SolarSystemBodies;
import zaldarex.galaxies.milkyway.systems.SolarSystem.moons.europa.dimension.sky.SkyProviderEuropa;
import zaldarex.systems.SolarSystem.moons.europa.dimension.WorldChunkManagerEuropa;

import java.util.Random;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.api.world.IExitHeight;
import micdoodle8.mods.galacticraft.api.world.ISolarLevel;
import micdoodle8.mods.galacticraft.api.world.ITeleportType;
import micdoodle8.mods.galacticraft.core.client.CloudRenderer;
import micdoodle8.mods.galacticraft.core.entities.EntityLander;
import micdoodle8.mods.galacticraft.core.entities.player.GCPlayerStats;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.client.IRenderHandler;

public class WorldProviderEuropa extends WorldProviderAdvancedSpace implements IExitHeight, ISolarLevel, ITeleportType, IAdvancedSpace
{
	/**
	 * Computed once per instance from getCelestialBody, which returns europaJupiter. If that body
	 * is not in bodies, indexOf gives -1 and every list getter below throws
	 * IndexOutOfBoundsException.
	 */
	int indexBody = BodiesHelper.bodies.indexOf(this.getCelestialBody());
	
    /**
     * The cast unboxes, so a list element of another wrapper type throws ClassCastException.
     */
    public float getGravity() {
    	return (Float) BodiesHelper.gravityPlanet.get(indexBody);	
    }
    
    public float getThermalLevelModifier() {
    	return (Float) BodiesHelper.tempPlanet.get(indexBody);
    }
    
    public float getWindLevel() {
    	return (Float) BodiesHelper.windPlanet.get(indexBody);
    }
    
    @Override
    public long getDayLength()
    {
        return (Long) BodiesHelper.dayPlanet.get(indexBody);
    }
	
    public boolean hasBreathableAtmosphere() {
    	return (Boolean) BodiesHelper.breathablePlanet.get(indexBody);
    
    }
    @Override
    public int AtmosphericPressure() {
    	return (Integer) BodiesHelper.pressurePlanet.get(indexBody);    }
    
    @Override
    public boolean SolarRadiation() {
    	return (Boolean) BodiesHelper.solarPlanet.get(indexBody);
    }
    
    @Override
    public float getSolarRadiationMultiplier() {
    	return 0.0F;
    }
    
    
	@Override
	public double getSolarEnergyMultiplier() {
        // ret starts negative, so the branch always runs. The result is the solar size cubed times
        // the scalar; for example, a size of 0.5 gives 0.125 times the scalar.
        double ret = -1.0D;

        if (ret < 0.0D) {
            final double dist = this.getSolarSizeForMoon();
            ret = dist * dist * dist * ConfigManagerCore.spaceStationEnergyScalar;
        }

        return ret;
	}
    
    public boolean canSpaceshipTierPass(int tier)
    {
        // A tier equal to the body's requirement is allowed through.
        return tier >= SolarSystemBodies.europaJupiter.getTierRequirement();
    }

    public double getHorizon()
    {
        return 44.0D;
    }

    public float getFallDamageModifier()
    {
        return 0.16F;
    }

    public double getFuelUsageMultiplier()
    {
        return 0.8D;
    }
    
    public double getMeteorFrequency() {
    	return 3.0D;
    }

	public float getSoundVolReductionAmount() {
		return Float.MAX_VALUE;
	}
	
	public boolean canRainOrSnow() {
		return false;
	}

    @Override
    public CelestialBody getCelestialBody()
    {
        return SolarSystemBodies.europaJupiter;
    }

    public Class<? extends IChunkProvider> getChunkProviderClass()
    {
        return ChunkProviderEuropa.class;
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

    public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
    {
        return WorldChunkManagerEuropa.class;
    }

    public boolean hasSunset()
    {
        return false;
    }

    public boolean shouldForceRespawn()
    {
        return !ConfigManagerCore.forceOverworldRespawn;
    }

    @Override
    public double getYCoordinateToTeleport() {
    	return 1000.0D;
    }

    public Vector3 getEntitySpawnLocation(WorldServer world, Entity entity)
    {
        // Keeps the entity's x and z, and places it at 250 when the lander is disabled or 900
        // otherwise.
        return new Vector3(entity.field_70165_t, ConfigManagerCore.disableLander ? 250.0 : 900.0, entity.field_70161_v);
    }

    public Vector3 getParaChestSpawnLocation(WorldServer world, EntityPlayerMP player, Random rand)
    {
    	if (ConfigManagerCore.disableLander)
        {
    		// Offsets fall in [-1, 1) and are scaled by 5, so the chest lands within 5 blocks
    		// horizontally at height 220. When the lander is used, no location is returned.
    		double x = rand.nextDouble() * 2 - 1;
            double z = rand.nextDouble() * 2 - 1;            
        	return new Vector3(player.field_70165_t + x * 5, 220, player.field_70161_v + z * 5);
        }
        return null;
    }

    public Vector3 getPlayerSpawnLocation(WorldServer world, EntityPlayerMP player)
    {
        if (player != null)
        {
            GCPlayerStats stats = GCPlayerStats.get(player);
            // Sends the player back to the x and z recorded when they teleported.
            return new Vector3(stats.coordsTeleportedFromX, ConfigManagerCore.disableLander ? 250 : 900, stats.coordsTeleportedFromZ);
        }
        return null;
    }

    public void onSpaceDimensionChanged(World world, EntityPlayerMP player, boolean respawnAfterDeath)
    {
        if (player != null)
        {
            // Setting the cooldown to 10 below blocks another lander until the cooldown is back at
            // zero or below.
            if (GCPlayerStats.get(player).teleportCooldown <= 0)
            {
                if (player.field_71075_bZ.field_75100_b)
                {
                    player.field_71075_bZ.field_75100_b = false;
                }
                EntityLander lander = new EntityLander(player);
                
                if (!world.field_72995_K)
                {
                    world.func_72838_d(lander);
                }

                GCPlayerStats.get(player).teleportCooldown = 10;
            }
        }
    }

    public boolean useParachute()
    {
        return ConfigManagerCore.disableLander;
    }

    @SideOnly(Side.CLIENT)
    public float getStarBrightness(float partialTicks)
    {
        // The value is clamped to 0..1, so the returned brightness lies between 0.3 (at 0) and 0.8
        // (at 1).
        float brightness = 1.0F - (MathHelper.func_76134_b(field_76579_a.func_72826_c(partialTicks) * (float) Math.PI * 2.0F) * 2.0F + 0.25F);

        if (brightness < 0.0F)
        {
            brightness = 0.0F;
        }

        if (brightness > 1.0F)
        {
            brightness = 1.0F;
        }

        return brightness * brightness * 0.5F + 0.3F;
    }
    
	@Override
	public IRenderHandler getCloudRenderer() {
		return new CloudRenderer();
	}
    
	@SideOnly(Side.CLIENT)
    @Override
    public IRenderHandler getSkyRenderer()
    {
        // Creates the sky renderer on the first client call and reuses it afterwards.
        if (super.getSkyRenderer() == null)
        {
            this.setSkyRenderer(new SkyProviderEuropa());
        }

        return super.getSkyRenderer();
    }

	public void setupAdventureSpawn(EntityPlayerMP player) {}

}
