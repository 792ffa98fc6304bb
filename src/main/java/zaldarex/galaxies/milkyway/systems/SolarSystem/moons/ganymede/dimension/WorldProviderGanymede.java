/*
 * Defines the Ganymede dimension. Gravity, temperature, wind, day length, breathability, pressure
 * and the solar radiation flag come from BodiesHelper lists at this body's index; most other
 * values are constants. When a player arrives and the cooldown has run out, a landing entity is
 * spawned and the cooldown is set. The spawn height depends on ConfigManagerCore.disableLander. On
 * the client, star and sun brightness follow clamped curves, and a sky renderer is made the first
 * time it is asked for.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.ganymede.dimension;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.api.BodiesHelper;
import zaldarex.api.dimension.IAdvancedSpace;
import zaldarex.api.dimension.IProviderFreeze;
import zaldarex.core.world.gen.WorldProviderAdvancedSpace;
import zaldarex.galaxies.milkyway.systems.SolarSystem.SolarSystemBodies;
import zaldarex.galaxies.milkyway.systems.SolarSystem.moons.ganymede.dimension.sky.SkyProviderGanymede;
import zaldarex.systems.SolarSystem.moons.ganymede.dimension.WorldChunkManagerGanymede;

import java.util.Random;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.api.world.IExitHeight;
import micdoodle8.mods.galacticraft.api.world.ISolarLevel;
import micdoodle8.mods.galacticraft.api.world.ITeleportType;
import micdoodle8.mods.galacticraft.core.client.CloudRenderer;
import micdoodle8.mods.galacticraft.core.entities.player.GCPlayerStats;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;
import micdoodle8.mods.galacticraft.planets.mars.entities.EntityLandingBalloons;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.client.IRenderHandler;

public class WorldProviderGanymede extends WorldProviderAdvancedSpace implements IProviderFreeze, IExitHeight, ISolarLevel, ITeleportType, IAdvancedSpace {
	
		/**
		 * Computed once per instance from getCelestialBody, which returns a fixed body. Every
		 * getter below reads the same position from a different BodiesHelper list, so those lists
		 * must line up with bodies.
		 */
		int indexBody = BodiesHelper.bodies.indexOf(this.getCelestialBody());

		@Override
		public float getGravity() {
			return BodiesHelper.gravityPlanet.get(indexBody);
		}
		
		@Override
		public float getThermalLevelModifier()
	    {
	        return BodiesHelper.tempPlanet.get(indexBody);
	    }
		
		@Override
		public float getWindLevel()
	    {
	        return BodiesHelper.windPlanet.get(indexBody);
	    }


	    @Override
	    public long getDayLength()
	    {
	        return BodiesHelper.dayPlanet.get(indexBody);
	    }

	    @Override
	    public boolean hasBreathableAtmosphere()
	    {
	        return BodiesHelper.breathablePlanet.get(indexBody);
	    }	
		
		@Override
		public int AtmosphericPressure()
	    {
	        return BodiesHelper.pressurePlanet.get(indexBody);
	    }

		@Override
		public boolean SolarRadiation() {
			return BodiesHelper.solarPlanet.get(indexBody);
		}
		
		@Override
		public float getSolarRadiationMultiplier() {
			return 0.0F;
		}
		
		@Override
	    public double getSolarEnergyMultiplier()
	    {
	        double multiplier = -1;

	        // multiplier starts at -1, so this branch always runs. The result is size³ times
	        // spaceStationEnergyScalar. Example: size 0.5 with scalar 1 gives 0.125.
	        if (multiplier < 0)
	        {
	            final double solarSize = this.getSolarSizeForMoon();
	            multiplier = (solarSize * solarSize * solarSize) * ConfigManagerCore.spaceStationEnergyScalar;
	        }

	        return multiplier;
	    }
			
	    @Override
	    public boolean canSpaceshipTierPass(int tier)
	    {
	        // Any tier at or above the body's requirement may pass.
	        return tier >= this.getCelestialBody().getTierRequirement();
	    }		

	    @Override
	    public double getHorizon()
	    {
	        return 22.0D + 22.0D;
	    }

	    @Override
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

	    @Override
	    public float getSoundVolReductionAmount()
	    {
	        return Float.MAX_VALUE;
	    }

	    @Override
	    public boolean canRainOrSnow()
	    {
	        return false;
	    }
		
	    @Override
		public CelestialBody getCelestialBody() {
			return SolarSystemBodies.ganymedeJupiter;
		}

	    @Override
		public Class<? extends IChunkProvider> getChunkProviderClass() {
			return ChunkProviderGanymede.class;
		}

	    @Override
	    public Vector3 getFogColor()
	    {
	        return new Vector3(0, 0, 0);
	    }

	    @Override
	    public Vector3 getSkyColor()
	    {
	        return new Vector3(0, 0, 0);
	    }

	    @Override
		public boolean func_76561_g() {
			return false;
		}

	    @Override
		public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
	    {
	        return WorldChunkManagerGanymede.class;
	    }

	    @Override
	    public boolean hasSunset()
	    {
	        return false;
	    }

	    @Override
		public boolean shouldForceRespawn()
	    {
	        // Returns the opposite of the forceOverworldRespawn setting.
	        return !ConfigManagerCore.forceOverworldRespawn;
	    }

	    @Override
	    public double getYCoordinateToTeleport()
	    {
	        return 1000.0D;
	    }

	    @Override
	    public Vector3 getEntitySpawnLocation(WorldServer world, Entity entity)
	    {
	        // Keeps the entity's field_70165_t and field_70161_v. The height is 250 when the
	        // lander is disabled and 900 otherwise.
	        return new Vector3(entity.field_70165_t, ConfigManagerCore.disableLander ? 250.0D : 900.0D, entity.field_70161_v);
	    }

	    @Override
	    public Vector3 getParaChestSpawnLocation(WorldServer world, EntityPlayerMP player, Random rand)
	    {
	        if (ConfigManagerCore.disableLander)
	        {
	            // Each offset is in [-5, 5), and the chest appears at 220, below the 250 spawn
	            // height. With the lander enabled there is no chest location, and the method
	            // returns null.
	            double x = (rand.nextDouble() * 2D - 1) * 5.0D;
	            double z = (rand.nextDouble() * 2D - 1) * 5.0D;
	            return new Vector3(player.field_70165_t + x, 220D, player.field_70161_v + z);
	        }

	        return null;
	    }

	    @Override
	    public Vector3 getPlayerSpawnLocation(WorldServer world, EntityPlayerMP player)
	    {
	        if (player != null)
	        {
	            GCPlayerStats stats = GCPlayerStats.get(player);
	            // Places the player above the coordinates stored in their GCPlayerStats, using the
	            // same 250 or 900 height rule as getEntitySpawnLocation. A null player gives null.
	            return new Vector3(stats.coordsTeleportedFromX, ConfigManagerCore.disableLander ? 250.0D : 900.0D, stats.coordsTeleportedFromZ);
	        }

	        return null;
	    }

	    @Override
	    public void onSpaceDimensionChanged(World world, EntityPlayerMP player, boolean nonMoonDimension)
	    {
	        if (player != null && GCPlayerStats.get(player).teleportCooldown <= 0)
	        {
	            if (player.field_71075_bZ.field_75100_b)
	            {
	                player.field_71075_bZ.field_75100_b = false;
	            }

	            // The entity is built for every arrival that passes the check, but is only added
	            // to the world when field_72995_K is false.
	            EntityLandingBalloons entity = new EntityLandingBalloons(player);

	            if (!world.field_72995_K)
	            {
	                world.func_72838_d(entity);
	            }
	            
	            // Setting the cooldown to 10 means later dimension changes spawn nothing until it
	            // drops back to zero or below.
	            GCPlayerStats.get(player).teleportCooldown = 10;
	        }
	    }
	    

	    @Override
	    public boolean useParachute()
	    {
	        return ConfigManagerCore.disableLander;
	    }
	    
	    @SideOnly(Side.CLIENT)
	    @Override
	    public float getStarBrightness(float partialTicks)
	    {
	    	float brightness = 1.0F - (MathHelper.func_76134_b(this.field_76579_a.func_72826_c(partialTicks) * (float)Math.PI * 2.0F) * 2.0F + 0.25F);

	        // Clamping to [0, 1] limits the result to 0.3 to 0.8. Example: 0 gives 0.3 and 1 gives
	        // 0.5 + 0.3 = 0.8.
	        if (brightness < 0.0F) {
	            brightness = 0.0F;
	        }

	        if (brightness > 1.0F) {
	            brightness = 1.0F;
	        }

	        return brightness * brightness * (0.5F) + (0.3F);
	    }
	    
	    @SideOnly(Side.CLIENT)
	    public float getSunBrightness(float partialTicks)
	    {
	    	float brightness = 1.25f - (MathHelper.func_76134_b(this.field_76579_a.func_72826_c(1.0F) * (float)Math.PI * 2.0F) * 2.0F + 0.2F);
	    	// time is the world time within the current day, found as the remainder after dividing
	    	// by getDayLength.
	    	float time = this.field_76579_a.func_72820_D() % this.getDayLength();
	        if (brightness < 0.0F) {
	            brightness = 0.0F;
	        }

	        if (brightness > 1.0F) {
	            brightness = 1.0F;
	        }
	        // After the clamp, this maps brightness into [0.2, 1.2].
	        brightness = 1.2f - brightness;
	        // The window covers 37% to 63% of the first half day. The division by 2L is an integer
	        // division done before the double multiply. Example: a day length of 24000 gives 4440
	        // to 7560, and inside that window the result is cut to 10%.
	        if (time > this.getDayLength()/2L * 0.37 && time < this.getDayLength()/2L * 0.63){
	        	return brightness * 0.1F;
	        }else return brightness * 1.0F;
	    }

	    @Override
	    public IRenderHandler getCloudRenderer()
	    {
			// A new CloudRenderer is created on every call.
			return new CloudRenderer();
	    }
	    

		@Override
		public void setupAdventureSpawn(EntityPlayerMP player) {
		}
		
	    @Override
	    public double getSolarWindMultiplier()
	    {
	        double multiplier = -1;

	        if (multiplier < 0)
	        {
	            final double solarSize = this.getSolarSizeForMoon();
	            multiplier = (solarSize * solarSize * solarSize) * ConfigManagerCore.spaceStationEnergyScalar;
	        }

	        return multiplier;
	    }
	    
	    
	    @SideOnly(Side.CLIENT)
	    @Override
	    public IRenderHandler getSkyRenderer()
	    {
	        // The renderer is created only once. Later calls return the one already stored.
	        if (super.getSkyRenderer() == null)
	            setSkyRenderer(new SkyProviderGanymede());

	        return super.getSkyRenderer();
	    }
}
