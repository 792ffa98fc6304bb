/*
 * Supplies the dimension settings for Titan: planet constants, spawn and landing rules, client sky
 * and fog rendering, and the chunk-generation pipeline. Most physical values are read from
 * BodiesHelper's parallel lists at the index this body holds in BodiesHelper.bodies. The rest are
 * fixed constants or depend on ConfigManagerCore flags, mainly disableLander, which switches
 * arrivals between a parachute drop and landing balloons. genSettings fills a WE_ChunkProvider
 * with a terrain pass, a cave pass and four biomes.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.titan.dimension;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.api.BodiesHelper;
import zaldarex.api.dimension.IAdvancedSpace;
import zaldarex.api.dimension.IPlanetFog;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.registers.fluids.GSFluids;
import zaldarex.core.world.worldengine.WE_Biome;
import zaldarex.core.world.worldengine.WE_ChunkProvider;
import zaldarex.core.world.worldengine.WE_WorldProvider;
import zaldarex.core.world.worldengine.standardcustomgen.WE_CaveGen;
import zaldarex.core.world.worldengine.standardcustomgen.WE_TerrainGenerator;
import zaldarex.galaxies.milkyway.systems.SolarSystem.SolarSystemBodies;
import zaldarex.galaxies.milkyway.systems.SolarSystem.moons.titan.dimension.sky.CloudProviderTitan;
import zaldarex.galaxies.milkyway.systems.SolarSystem.moons.titan.dimension.sky.SkyProviderTitan;
import zaldarex.systems.SolarSystem.moons.titan.dimension.sky.WeatherProviderTitan;
import zaldarex.systems.SolarSystem.moons.titan.world.gen.we.WE_TitanBiome;
import zaldarex.systems.SolarSystem.moons.titan.world.gen.we.WE_TitanHills;
import zaldarex.systems.SolarSystem.moons.titan.world.gen.we.WE_TitanOcean;
import zaldarex.systems.SolarSystem.moons.titan.world.gen.we.WE_TitanRiver;

import java.util.Random;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.api.world.IExitHeight;
import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;
import micdoodle8.mods.galacticraft.api.world.ISolarLevel;
import micdoodle8.mods.galacticraft.api.world.ITeleportType;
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

public class WorldProviderTitan_WE extends WE_WorldProvider implements IGalacticraftWorldProvider, IExitHeight, ISolarLevel, ITeleportType, IAdvancedSpace , IPlanetFog
{
	/**
	 * Computed once when the provider is built, from getCelestialBody(). Every BodiesHelper lookup
	 * below uses this same position, so all those lists must stay aligned with
	 * BodiesHelper.bodies.
	 */
	int indexBody = BodiesHelper.bodies.indexOf(this.getCelestialBody());
	
	@Override
	public float getGravity()
	{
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
	public boolean SolarRadiation() 
	{
		return BodiesHelper.solarPlanet.get(indexBody);
	}

	@Override
	public double getSolarEnergyMultiplier()
	{
		// The test below always passes because of this starting value, so the result is the cube
		// of getSolarSizeForMoon() times the space-station scalar. For example, a size of 0.5
		// gives 0.125 times the scalar.
		double solarMultiplier = -1;
        if (solarMultiplier < 0)
        {
            double solarSizeSquared = this.getSolarSizeForMoon();
            solarMultiplier = solarSizeSquared * solarSizeSquared * solarSizeSquared * ConfigManagerCore.spaceStationEnergyScalar;
        }
        return solarMultiplier;
	}
	
	@Override
	public double getSolarWindMultiplier()
	{
		double solarMultiplier = -1;
        if (solarMultiplier < 0)
        {
            double solarSizeSquared = this.getSolarSizeForMoon();
            solarMultiplier = solarSizeSquared * solarSizeSquared * solarSizeSquared * ConfigManagerCore.spaceStationEnergyScalar;
        }
        return solarMultiplier;
	}
	
	@Override
	public float getSolarRadiationMultiplier()
	{
		return 0.0F;
	}
	
	@Override
	public boolean canSpaceshipTierPass(int tier) 
	{
		// A rocket passes when its tier is at least the body's requirement. With a requirement of
		// 3, tier 3 passes and tier 2 fails.
		return tier >= SolarSystemBodies.titanSaturn.getTierRequirement();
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
		return 0.0D;
	}
	
	public float getSoundVolReductionAmount()
    {
        return 0.4F;
    }
	
	@Override
	public CelestialBody getCelestialBody()
	{
		return SolarSystemBodies.titanSaturn;
	}

	public Class<? extends IChunkProvider> getChunkProviderClass()
	{
		return WE_ChunkProvider.class;
	}

    public Vector3 getFogColor()
    {
		// With f at 1.0 the multiplier leaves each colour component unchanged.
		float f = 1.0F;
		return new Vector3(0.85882354F * f, 0.3019608F * f, 0.35686275F * f);
    }
	
    public Vector3 getSkyColor()
    {
		// getStarBrightness returns values from 0.3 to 0.8, so f runs from 0.8 down to 0.3. The
		// sky is brightest when the stars are dimmest.
		float f = 1.1F - this.getStarBrightness(1.0F) ;
        return new Vector3(0.8784314F * f, 0.58431375F * f, 0.16862746F * f);
    }
	
	public boolean func_76561_g()
	{
		return true;
	}
	
    public Class<? extends WorldChunkManager> getWorldChunkManagerClass()
    {
        return WorldChunkManagerTitan.class;
    }
	
	public boolean hasSunset()
    {
		return false;
    }
	
	public boolean shouldForceRespawn() 
	{
		// Inverts the config flag: when overworld respawn is forced, players do not respawn here.
		return !ConfigManagerCore.forceOverworldRespawn;
	}	
	
	@Override
	public double getYCoordinateToTeleport()
	{
		return 800;
	}
		
	public Vector3 getEntitySpawnLocation(WorldServer world, Entity entity)
	{
		// Keeps the entity's x and z. It arrives higher, at 900, when it comes down by lander, and
		// at 250 when it comes down by parachute.
		return new Vector3(entity.field_70165_t, ConfigManagerCore.disableLander ? 250 : 900, entity.field_70161_v);
    }
    
	public void setupAdventureSpawn(EntityPlayerMP player) 
	{
	}
	
    public Vector3 getParaChestSpawnLocation(WorldServer world, EntityPlayerMP player, Random rand)
    {
		// A chest only drops in parachute mode. It lands within 5 blocks on each axis; for
		// example, rand 0.75 gives (1.5 - 1) * 5 = 2.5.
		if(ConfigManagerCore.disableLander)
		{
	        double x = (rand.nextDouble() * 2 - 1) * 5;
	        double z = (rand.nextDouble() * 2 - 1) * 5;
	        return new Vector3(player.field_70165_t + x, 220, player.field_70161_v + z);
		}else return null;
    }
	
	public Vector3 getPlayerSpawnLocation(WorldServer world, EntityPlayerMP player)
	{
		if (player != null)
        {
            GCPlayerStats stats = GCPlayerStats.get(player);
            // Places the player above the x and z they teleported from, at the same heights as
            // getEntitySpawnLocation.
            return new Vector3(stats.coordsTeleportedFromX, ConfigManagerCore.disableLander ? 250 : 900, stats.coordsTeleportedFromZ);
        }

        return null;
	}
	
	public void onSpaceDimensionChanged(World world, EntityPlayerMP player, boolean respawn)
    {
        // The cooldown keeps repeated calls during one arrival from spawning more than one balloon
        // entity.
        if (player != null && GCPlayerStats.get(player).teleportCooldown <= 0)
        {
        	// Flying is switched off so the player falls with the balloons instead of hovering.
        	if (player.field_71075_bZ.field_75100_b)
            {
                player.field_71075_bZ.field_75100_b = false;
            }
            final EntityLandingBalloons entity = new EntityLandingBalloons(player);
            // The balloons are added to the world only on the server side; the client learns of
            // them from the server.
            if (!world.field_72995_K)
            {
                world.func_72838_d(entity);
            }
            GCPlayerStats.get(player).teleportCooldown = 10;
        }
    }
	
    public boolean useParachute()
    {
        return ConfigManagerCore.disableLander;
    }
	
	public boolean canRainOrSnow()
	{
		return false;
	}
	
    @SideOnly(Side.CLIENT)
    public float getStarBrightness(float partialTicks)
    {
        // With celestial angle a, the cosine term gives 1 - (2cos(2πa) + 0.25). At a = 0 this is
        // -1.25, clamped to 0. At a = 0.5 it is 2.75, clamped to 1.
        float brightness = 1.0F - (MathHelper.func_76134_b(this.field_76579_a.func_72826_c(partialTicks) * (float)Math.PI * 2.0F) * 2.0F + 0.25F);

        if (brightness < 0.0F)
        {
            brightness = 0.0F;
        }

        if (brightness > 1.0F)
        {
            brightness = 1.0F;
        }

        // Squares the clamped value and maps it into 0.3 to 0.8, so stars never fully vanish.
        return brightness * brightness * 0.5F + 0.3F;
    }
	
    @Override
	@SideOnly(Side.CLIENT)
 	 public IRenderHandler getCloudRenderer()
     {
 	    // Each renderer is created lazily on first request and then reused. These methods exist
 	    // only on the client.
 	    if (super.getCloudRenderer() == null)
	     {
	    	this.setCloudRenderer(new CloudProviderTitan());
	     }
	 	 return super.getCloudRenderer();
	 }
	 
	@Override
	@SideOnly(Side.CLIENT)
	public IRenderHandler getWeatherRenderer()
	{
		if (super.getWeatherRenderer() == null)
		{
			this.setWeatherRenderer(new WeatherProviderTitan());
		}
		return super.getWeatherRenderer();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IRenderHandler getSkyRenderer()
	{
		if (super.getSkyRenderer() == null)
		{
			this.setSkyRenderer(new SkyProviderTitan());
		}
		return super.getSkyRenderer();
	}

	@Override
	public void genSettings(WE_ChunkProvider chunkGen) 
	{
		// Clearing every list first means a repeated call replaces the generators rather than
		// appending duplicates.
		chunkGen.createChunkGen_List.clear();
		chunkGen.createChunkGen_InXZ_List.clear();
		chunkGen.createChunkGen_InXYZ_List.clear();
		chunkGen.decorateChunkGen_List.clear();
	    
		// Four biome-map layers are registered with differing scale and weight arguments. Their
		// order is kept as given.
		WE_Biome.setBiomeMap(chunkGen, 1.2, 4, 500.5, 0.80);
		WE_Biome.setBiomeMap(chunkGen, 1.2, 6, 250.5, 0.40);
		WE_Biome.setBiomeMap(chunkGen, 1.2, 4, 100.5, 0.40);
		WE_Biome.setBiomeMap(chunkGen, 1.2, 2, 400.5, 0.40);
	    
	    WE_TerrainGenerator terrain = new WE_TerrainGenerator();

	    terrain.worldStoneBlock = GSBlocks.TitanBlocks;
	    // Metadata 2 selects the TitanBlocks variant used as base stone; the cave pass below
	    // reuses this same pair.
	    terrain.worldStoneBlockMeta = 2;
	    terrain.worldSeaGen = true;
	    terrain.worldSeaGenBlock = GSFluids.BlockLiquidMethane;
	    // Seas of liquid methane fill up to y 64.
	    terrain.worldSeaGenMaxY = 64;
	    
	    // Terrain is added before caves, so caves are carved out of the stone it places.
	    chunkGen.createChunkGen_List.add(terrain);
	    
	    WE_CaveGen cave = new WE_CaveGen();
	    
	    cave.replaceBlocksList.clear();
		cave.replaceBlocksMetaList.clear();
		
		// Caves replace only the stone block and meta from the terrain pass. Other blocks, such as
		// the methane sea, are left uncarved.
		cave.addReplacingBlock(terrain.worldStoneBlock, terrain.worldStoneBlockMeta);
		
	    chunkGen.createChunkGen_List.add(cave);
	    
	    WE_Biome biome = null;
	    
	    // Each biome is built and registered in turn. Hills, ocean and the main biome take the
	    // chunk provider; the river does not.
	    biome = new WE_TitanHills(chunkGen);
	    WE_Biome.addBiomeToGeneration(chunkGen, biome);
	    
	    biome = new WE_TitanRiver();
	    WE_Biome.addBiomeToGeneration(chunkGen, biome);
	    
	    biome = new WE_TitanBiome(chunkGen);
	    WE_Biome.addBiomeToGeneration(chunkGen, biome);
	    
	    biome = new WE_TitanOcean(chunkGen);
	    WE_Biome.addBiomeToGeneration(chunkGen, biome);
	}
	
	@Override
	public float getFogDensity(int x, int y, int z)
	{
		return 0.4F;
	}

	@Override
	public int getFogColor(int x, int y, int z)
	{
		// The sum is 14063660; subtracting 16777216 yields the int -2713556.
		return 14024704 + 38912 + 44 - 16777216;
	}
}
