package zaldarex.core.world.worldengine;

import zaldarex.SolarSystem.core.world.worldengine.additions.WE_CreateChunkGen_InXYZ;
import zaldarex.core.world.worldengine.additions.WE_CreateChunkGen;
import zaldarex.core.world.worldengine.additions.WE_CreateChunkGen_InXZ;
import zaldarex.core.world.worldengine.perlinnoise.GenNoiseTemplate;
import zaldarex.core.world.worldengine.perlinnoise.PerlinNoise;
import zaldarex.core.world.worldengine.standardcustomgen.WE_BiomeLayer;
import zaldarex.core.world.worldengine.standardcustomgen.WE_GrassGen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.world.biome.BiomeGenBase;

/**
 * A biome of a WE world. The chunk provider's biome map gives every column a value; the biome whose range
 * [biomeMinValueOnMap, biomeMaxValueOnMap] holds it is the column's biome. Its surface lies at biomeSurfaceHeight,
 * shaped by a noise of biomeNumberOfOctaves octaves, biomePersistence, cells of biomeScaleX blocks and the factor
 * biomeScaleY; near other biomes the heights are blended over biomeInterpolateQuality blocks.
 * Its generators run on each of its columns (createChunkGen_InXZ_List, createChunkGen_InXYZ_List) and on the chunks
 * it decorates (decorateChunkGen_List); mobs are the monsters that spawn in it.
 */
public class WE_Biome extends BiomeGenBase
{
	public double biomeMinValueOnMap = -1.0D;
	public double biomeMaxValueOnMap = 1.0D;
	public double biomePersistence = 1.0D;
	public int biomeNumberOfOctaves = 4;
	public double biomeScaleX = 200.0D;
	public double biomeScaleY = 1.0D;
	public int biomeSurfaceHeight = 64;
	public int biomeInterpolateQuality = 8;

	public List<WE_CreateChunkGen_InXZ> createChunkGen_InXZ_List = new ArrayList<WE_CreateChunkGen_InXZ>();
	public List<WE_CreateChunkGen_InXYZ> createChunkGen_InXYZ_List = new ArrayList<WE_CreateChunkGen_InXYZ>();
	public List<WE_CreateChunkGen> decorateChunkGen_List = new ArrayList<WE_CreateChunkGen>();
	public List<BiomeGenBase.SpawnListEntry> mobs;

	private GenNoiseTemplate heightNoise;
	private long heightNoiseSeed;

	public WE_Biome(int id, boolean register)
	{
		super(id, register);
		this.mobs = this.field_76761_J;

		// The default layers: grass on a few blocks of dirt on stone, bedrock at the bottom
		WE_BiomeLayer layer = new WE_BiomeLayer();
		layer.add(Blocks.field_150346_d, (byte)0, Blocks.field_150348_b, (byte)0, -256, 0, -4, -2, true);
		layer.add(Blocks.field_150349_c, (byte)0, Blocks.field_150346_d, (byte)0, -256, 0, 0, 0, false);
		layer.add(Blocks.field_150357_h, (byte)0, 0, 2, 0, 0, true);
		this.createChunkGen_InXZ_List.add(layer);

		// The default decoration: tall grass
		this.decorateChunkGen_List.add(new WE_GrassGen());
	}

	/** Adds a noise layer to the chunk provider's biome map: octaves, persistence, cells of scale blocks, factor mul. */
	public static void setBiomeMap(WE_ChunkProvider chunkProvider, double persistence, int octaves, double scale, double mul)
	{
		chunkProvider.biomeMap.add(new PerlinNoise(chunkProvider.seed + chunkProvider.biomeMap.size(), 1.0D / scale, octaves, persistence, 2.0D, mul, 0, (byte)2));
	}

	public static void addBiomeToGeneration(WE_ChunkProvider chunkProvider, WE_Biome biome)
	{
		chunkProvider.biomesList.add(biome);
	}

	/** The surface height this biome gives the column x, z of a world with the given seed. */
	public double getSurfaceHeight(long seed, long x, long z)
	{
		if (this.heightNoise == null || this.heightNoiseSeed != seed)
		{
			this.heightNoise = new PerlinNoise(seed, 1.0D / this.biomeScaleX, this.biomeNumberOfOctaves, this.biomePersistence, 2.0D, this.biomeScaleY, this.biomeSurfaceHeight, (byte)2);
			this.heightNoiseSeed = seed;
		}

		return this.heightNoise.getNoise(x, z);
	}
}
