/*
 * Sets up the Io dimension on the Galacticraft space API: it names Io's chunk provider, world
 * chunk manager and celestial body, and returns fixed environment values such as fall damage, fuel
 * use, meteor frequency, horizon, and black sky and fog. Arrival depends on
 * ConfigManagerCore.disableLander. When it is set, players use a parachute, spawn at height 250
 * and get a supply chest at 220. Otherwise they spawn at 900, and onSpaceDimensionChanged gives
 * them a lander. Solar energy and solar wind both scale with the cube of getSolarSizeForMoon, and
 * star and sun brightness follow the celestial angle.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.io.dimension;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.api.dimension.IAdvancedSpace;
import zaldarex.api.dimension.IProviderFreeze;
import zaldarex.core.world.gen.WorldProviderAdvancedSpace;
import zaldarex.galaxies.milkyway.systems.SolarSystem.SolarSystemBodies;
import zaldarex.galaxies.milkyway.SolarSystem.moons.io.dimension.sky.SkyProviderIo;
import zaldarex.systems.SolarSystem.moons.io.dimension.WorldChunkManagerIo;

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

public class WorldProviderIo extends WorldProviderAdvancedSpace implements IProviderFreeze, IExitHeight, ISolarLevel, ITeleportType, IAdvancedSpace
    {
        @Override
        public double getSolarEnergyMultiplier()
        {
            // The negative starting value always picks the computed branch, so the result is
            // getSolarSizeForMoon() cubed times the configured scalar; a size of 0.5 with scalar 1
            // gives 0.125.
            double solarMultiplier = -1.0D;
            if (solarMultiplier < 0) {
                return getSolarSizeForMoon() * getSolarSizeForMoon() * getSolarSizeForMoon() * ConfigManagerCore.spaceStationEnergyScalar;
            }
            return solarMultiplier;
        }
        
      
        public double getHorizon()
        {
            return 44.0D;
        }
       
        public double getFuelUsageMultiplier()
        {
            return 0.8D;
        }
        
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
        
        public CelestialBody getCelestialBody()
        {
            return SolarSystemBodies.ioJupiter;
        }
        
        public Class<? extends IChunkProvider> getChunkProviderClass()
        {
        	// The chunk provider and world chunk manager classes returned here decide how Io's
        	// terrain and biomes are generated.
        	return ChunkProviderIo.class;
        }
        
       
        
        public float getFallDamageModifier()
        {
            return 0.16F;
        }
              
        public Vector3 getFogColor()
        {
            return new Vector3(0, 0, 0);
        }
        
        public Vector3 getSkyColor()
        {
            return new Vector3(0, 0, 0);
        }              
        
        public boolean  func_76561_g() {
            return false;
        }        
        
        public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
        {
        	return WorldChunkManagerIo.class;
        }
        
        public boolean hasSunset()
        {
            return false; 
        }
                             
        public boolean shouldForceRespawn()
        {
            // Negates the config flag, so this returns false only when forceOverworldRespawn is
            // set.
            return !ConfigManagerCore.forceOverworldRespawn;
        }
        
        @Override
		public double getYCoordinateToTeleport() {
			return 1000.0D;
		}

		@Override
		public Vector3 getEntitySpawnLocation(WorldServer world, Entity entity) {
			// Keeps the entity's field_70165_t and field_70161_v and sets the height from the
			// lander setting: 250 with the lander disabled, 900 otherwise.
			return new Vector3(entity.field_70165_t, ConfigManagerCore.disableLander ? 250 : 900, entity.field_70161_v);
		}

		@Override
		public Vector3 getParaChestSpawnLocation(WorldServer world, EntityPlayerMP player, Random rand) {
			// A chest position is returned only when the lander is disabled. Each horizontal
			// coordinate is offset by (nextDouble * 2 - 1) * 5, a value in [-5, 5), at height 220;
			// with the lander enabled the method returns null.
			if (ConfigManagerCore.disableLander)
			{
				final double offsetX = (rand.nextDouble() * 2.0D - 1.0D) * 5.0D;
				final double offsetZ = (rand.nextDouble() * 2.0D - 1.0D) * 5.0D;
				return new Vector3(player.field_70165_t + offsetX, 220.0D, player.field_70161_v + offsetZ);
			}
			return null;
		}

		@Override
		public Vector3 getPlayerSpawnLocation(WorldServer world, EntityPlayerMP player) {
	        // Uses the coordinates stored in the player's stats at teleport time rather than the
	        // current position, with the same 250 or 900 height rule as getEntitySpawnLocation; a
	        // null player gives null.
	        if (player != null)
            {
                final GCPlayerStats stats = GCPlayerStats.get(player);
                return new Vector3(stats.coordsTeleportedFromX, ConfigManagerCore.disableLander ? 250 : 900, stats.coordsTeleportedFromZ);
            }
            return null;
	  	
		}

		@Override
		public void onSpaceDimensionChanged(World world, EntityPlayerMP player, boolean isAdventure) {
			 if (player != null)
	            {
	                GCPlayerStats stats = GCPlayerStats.get(player);
	                // The cooldown of 10 set below stops repeated calls from creating another
	                // lander until it has run down again. field_75100_b is cleared first.
	                if (stats.teleportCooldown <= 0)
	                {
	                    if (player.field_71075_bZ.field_75100_b)
	                    {
	                        player.field_71075_bZ.field_75100_b = false;
	                    }
	                    EntityLander lander = new EntityLander(player);
	                    // The lander entity is added to the world only when world.field_72995_K is
	                    // false.
	                    if (!world.field_72995_K)
	                    {
	                        world.func_72838_d(lander);
	                    }
	                    GCPlayerStats.get(player).teleportCooldown = 10;
	                }
	            }
		}

		@Override
		public boolean useParachute() {
			// A parachute is used exactly when the lander is disabled, which matches the spawn
			// heights and chest position above.
			return ConfigManagerCore.disableLander;
		}
		

		public void setupAdventureSpawn(EntityPlayerMP player)
    	{
    	}
		
		@Override
		@SideOnly(Side.CLIENT)
	    public float getStarBrightness(float partialTicks)
	    {
	        // After clamping, brightness lies in [0, 1], so the returned value brightness *
	        // brightness * 0.5 + 0.3 lies in [0.3, 0.8]; at brightness 1 it is 0.8.
	        float angleFactor = MathHelper.func_76134_b(field_76579_a.func_72826_c(partialTicks) * (float)Math.PI * 2.0F);
	        float brightness = 1.0F - (angleFactor * 2.0F + 0.25F);

	        if (brightness < 0.0F)
	        {
	            brightness = 0.0F;
	        }

	        if (brightness > 1.0F)
	        {
	            brightness = 1.0F;
	        }

	        return brightness * brightness * 0.5F + (-0.2F + 0.5F);
	    }
		
		@SideOnly(Side.CLIENT)
	    public float getSunBrightness(float partialTicks)
	    {
	        // darkness is clamped to [0, 1], so 1 - darkness also stays in that range. The angle
	        // is taken at a fixed partial tick of 1.0 rather than at partialTicks.
	        float darkness = 1.25F - (MathHelper.func_76134_b(field_76579_a.func_72826_c(1.0F) * (float)Math.PI * 2.0F) * 2.0F + 0.2F);
	        float time = (float) field_76579_a.func_72820_D();
	        
	        if (darkness < 0.0F)
	        {
	            darkness = 0.0F;
	        }

	        if (darkness > 1.0F)
	        {
	            darkness = 1.0F;
	        }
	        
	        return (1.0F - darkness) * 1.0F;
	    }
		
		@Override
		public double getSolarWindMultiplier()
	    {
			double solarMultiplier = -1.0D;
	        if (solarMultiplier < 0)
	        {
	        	// Uses the same cube-of-size formula and scalar as getSolarEnergyMultiplier, so
	        	// the two values always match.
	        	return getSolarSizeForMoon() * getSolarSizeForMoon() * getSolarSizeForMoon() * ConfigManagerCore.spaceStationEnergyScalar;
	        }
	        return solarMultiplier;
	    }		

		@Override
	    public IRenderHandler getCloudRenderer()
	    {
			// A new CloudRenderer is created on each call.
			return new CloudRenderer();
	    }
		
		@Override
	    @SideOnly(Side.CLIENT)
		public IRenderHandler getSkyRenderer()
	    {
	        // The sky renderer is created on the first request, stored through setSkyRenderer and
	        // returned from the superclass after that.
	        if (super.getSkyRenderer() == null)
	            this.setSkyRenderer(new SkyProviderIo());
	        return super.getSkyRenderer();
	    }
    }
