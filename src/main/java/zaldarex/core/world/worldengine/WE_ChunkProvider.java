package zaldarex.core.world.worldengine;

import zaldarex.SolarSystem.core.world.worldengine.additions.WE_CreateChunkGen_InXYZ;
import zaldarex.core.world.worldengine.additions.WE_CreateChunkGen;
import zaldarex.core.world.worldengine.additions.WE_CreateChunkGen_InXZ;
import zaldarex.core.world.worldengine.additions.WE_GeneratorData;
import zaldarex.core.world.worldengine.perlinnoise.GenNoiseTemplate;
import zaldarex.core.world.worldengine.standardcustomgen.WE_CaveGen;
import zaldarex.core.world.worldengine.standardcustomgen.WE_TerrainGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.IProgressUpdate;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * The chunk provider of a WE world. Its world provider fills its lists in genSettings; a chunk is then made so:
 * every column gets the biome the biome map picks and the surface height its biomes' noise gives; the chunk
 * generators run (createChunkGen_List: the terrain, the caves), then on every column those of the provider and of
 * the column's biome (createChunkGen_InXZ_List), then on every block (createChunkGen_InXYZ_List); the chunk takes
 * the blocks and the biomes. Populating a chunk runs the decorators of the provider and of the biome at its centre.
 */
public class WE_ChunkProvider implements IChunkProvider
{
	public static final int CHUNK_HEIGHT = 256;

	public World worldObj;
	public long seed;
	public Random rand;

	public List<WE_CreateChunkGen> createChunkGen_List = new ArrayList<WE_CreateChunkGen>();
	public List<WE_CreateChunkGen_InXZ> createChunkGen_InXZ_List = new ArrayList<WE_CreateChunkGen_InXZ>();
	public List<WE_CreateChunkGen_InXYZ> createChunkGen_InXYZ_List = new ArrayList<WE_CreateChunkGen_InXYZ>();
	public List<WE_CreateChunkGen> decorateChunkGen_List = new ArrayList<WE_CreateChunkGen>();

	/** The noise layers whose sum is the biome map (WE_Biome.setBiomeMap). */
	public List<GenNoiseTemplate> biomeMap = new ArrayList<GenNoiseTemplate>();
	/** The biomes the map picks from (WE_Biome.addBiomeToGeneration). */
	public List<WE_Biome> biomesList = new ArrayList<WE_Biome>();

	/** A chunk provider for the world with the default generators; whoever creates it adds the rest. */
	public WE_ChunkProvider(World world)
	{
		this.worldObj = world;
		this.seed = world.func_72905_C();
		this.rand = new Random(this.seed);

		// The default generators: stone with a sea of water up to 63, and caves in it
		this.createChunkGen_List.add(new WE_TerrainGenerator());
		this.createChunkGen_List.add(new WE_CaveGen());
	}

	/** The chunk provider of a WE world provider's world, set up by the provider's genSettings. */
	public WE_ChunkProvider(WE_WorldProvider worldProvider)
	{
		this(worldProvider.field_76579_a);
		worldProvider.genSettings(this);
	}

	/** The value of the biome map at a column. */
	public double getBiomeMapValue(long x, long z)
	{
		double value = 0.0D;

		for (GenNoiseTemplate layer : this.biomeMap)
		{
			value += layer.getNoise(x, z);
		}

		return value;
	}

	/** The biome at a column: the one the biome map's value there picks. */
	public WE_Biome getBiomeAt(long x, long z)
	{
		return this.getBiomeForValue(this.getBiomeMapValue(x, z));
	}

	/**
	 * The biome for a value of the biome map: of the biomes whose range holds it, the one with the narrowest range
	 * (the first added among equals); where no range holds it, the biome whose range lies nearest.
	 */
	public WE_Biome getBiomeForValue(double value)
	{
		WE_Biome found = null;
		double foundWidth = 0.0D;

		for (WE_Biome biome : this.biomesList)
		{
			if (value >= biome.biomeMinValueOnMap && value <= biome.biomeMaxValueOnMap)
			{
				double width = biome.biomeMaxValueOnMap - biome.biomeMinValueOnMap;

				if (found == null || width < foundWidth)
				{
					found = biome;
					foundWidth = width;
				}
			}
		}

		if (found == null)
		{
			double foundDistance = 0.0D;

			for (WE_Biome biome : this.biomesList)
			{
				double distance = value < biome.biomeMinValueOnMap ? biome.biomeMinValueOnMap - value : value - biome.biomeMaxValueOnMap;

				if (found == null || distance < foundDistance)
				{
					found = biome;
					foundDistance = distance;
				}
			}
		}

		return found;
	}

	/**
	 * The surface height of a column: the mean of the heights that the biomes at the column and at the points
	 * biomeInterpolateQuality blocks around it (of the column's biome) give the column.
	 */
	public int getSurfaceHeight(long x, long z)
	{
		int q = this.getBiomeAt(x, z).biomeInterpolateQuality;
		double sum = 0.0D;
		int n = 0;

		for (int dx = -q; dx <= q; dx += Math.max(q, 1))
		{
			for (int dz = -q; dz <= q; dz += Math.max(q, 1))
			{
				sum += this.getBiomeAt(x + dx, z + dz).getSurfaceHeight(this.seed, x, z);
				++n;
			}
		}

		return (int)Math.floor(sum / n);
	}

	public void setBlock(Block[] chunkBlocks, byte[] chunkBlocksMeta, int x, int y, int z, Block block, byte meta)
	{
		int i = (x * 16 + z) * CHUNK_HEIGHT + y;
		chunkBlocks[i] = block;
		chunkBlocksMeta[i] = meta;
	}

	public Block getBlock(Block[] chunkBlocks, int x, int y, int z)
	{
		return chunkBlocks[(x * 16 + z) * CHUNK_HEIGHT + y];
	}

	public byte getBlockMeta(byte[] chunkBlocksMeta, int x, int y, int z)
	{
		return chunkBlocksMeta[(x * 16 + z) * CHUNK_HEIGHT + y];
	}

	/** Runs the generators on a chunk whose columns have their biomes and heights. */
	public void generateChunk(WE_GeneratorData data)
	{
		for (WE_CreateChunkGen gen : this.createChunkGen_List)
		{
			gen.gen(data);
		}

		for (data.cr_x = 0; data.cr_x < 16; ++data.cr_x)
		{
			for (data.cr_z = 0; data.cr_z < 16; ++data.cr_z)
			{
				WE_Biome biome = data.biomes[data.cr_x][data.cr_z];

				for (WE_CreateChunkGen_InXZ gen : this.createChunkGen_InXZ_List)
				{
					gen.gen(data);
				}

				for (WE_CreateChunkGen_InXZ gen : biome.createChunkGen_InXZ_List)
				{
					gen.gen(data);
				}
			}
		}

		for (data.cr_x = 0; data.cr_x < 16; ++data.cr_x)
		{
			for (data.cr_z = 0; data.cr_z < 16; ++data.cr_z)
			{
				WE_Biome biome = data.biomes[data.cr_x][data.cr_z];

				for (data.cr_y = 0; data.cr_y < CHUNK_HEIGHT; ++data.cr_y)
				{
					for (WE_CreateChunkGen_InXYZ gen : this.createChunkGen_InXYZ_List)
					{
						gen.gen(data);
					}

					for (WE_CreateChunkGen_InXYZ gen : biome.createChunkGen_InXYZ_List)
					{
						gen.gen(data);
					}
				}
			}
		}
	}

	public Chunk func_73154_d(int chunkX, int chunkZ)
	{
		this.rand.setSeed(chunkX * 341873128712L + chunkZ * 132897987541L);
		Block[] blocks = new Block[16 * 16 * CHUNK_HEIGHT];
		byte[] metas = new byte[blocks.length];
		WE_GeneratorData data = new WE_GeneratorData(this, blocks, metas, chunkX, chunkZ);

		for (int x = 0; x < 16; ++x)
		{
			for (int z = 0; z < 16; ++z)
			{
				data.biomes[x][z] = this.getBiomeAt(chunkX * 16 + x, chunkZ * 16 + z);
				data.chunkHeights[x][z] = this.getSurfaceHeight(chunkX * 16 + x, chunkZ * 16 + z);
			}
		}

		this.generateChunk(data);

		Chunk chunk = new Chunk(this.worldObj, blocks, metas, chunkX, chunkZ);
		byte[] biomeArray = chunk.func_76605_m();

		for (int x = 0; x < 16; ++x)
		{
			for (int z = 0; z < 16; ++z)
			{
				biomeArray[z << 4 | x] = (byte)data.biomes[x][z].field_76756_M;
			}
		}

		chunk.func_76603_b();
		return chunk;
	}

	public Chunk func_73158_c(int chunkX, int chunkZ)
	{
		return this.func_73154_d(chunkX, chunkZ);
	}

	public boolean func_73149_a(int chunkX, int chunkZ)
	{
		return true;
	}

	public void func_73153_a(IChunkProvider provider, int chunkX, int chunkZ)
	{
		BlockFalling.field_149832_M = true;
		this.rand.setSeed(this.seed);
		long a = this.rand.nextLong() / 2L * 2L + 1L;
		long b = this.rand.nextLong() / 2L * 2L + 1L;
		this.rand.setSeed(chunkX * a + chunkZ * b ^ this.seed);

		WE_GeneratorData data = new WE_GeneratorData(this, null, null, chunkX, chunkZ);
		WE_Biome biome = this.getBiomeAt(chunkX * 16 + 16, chunkZ * 16 + 16);

		for (WE_CreateChunkGen gen : this.decorateChunkGen_List)
		{
			gen.gen(data);
		}

		for (WE_CreateChunkGen gen : biome.decorateChunkGen_List)
		{
			gen.gen(data);
		}

		BlockFalling.field_149832_M = false;
	}

	public boolean func_73151_a(boolean saveAll, IProgressUpdate progress)
	{
		return true;
	}

	public void func_104112_b() {}

	public boolean func_73156_b()
	{
		return false;
	}

	public boolean func_73157_c()
	{
		return true;
	}

	public String func_73148_d()
	{
		return "WE_ChunkProvider";
	}

	public List func_73155_a(EnumCreatureType type, int x, int y, int z)
	{
		return this.getBiomeAt(x, z).func_76747_a(type);
	}

	public ChunkPosition func_147416_a(World world, String name, int x, int y, int z)
	{
		return null;
	}

	public int func_73152_e()
	{
		return 0;
	}

	public void func_82695_e(int chunkX, int chunkZ) {}
}
