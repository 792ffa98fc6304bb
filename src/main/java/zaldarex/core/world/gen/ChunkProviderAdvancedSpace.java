package zaldarex.core.world.gen;

import zaldarex.core.world.gen.dungeon.GSMapGenDungeon;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.init.Blocks;
import net.minecraft.util.IProgressUpdate;
import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.NoiseGeneratorOctaves;

/**
 * The chunk provider of the mod's airless bodies. A chunk is the body's block up to a height that
 * rolls with two layers of noise around BASE_HEIGHT: stone (stoneMeta), a few blocks of filler
 * (fillerMeta) and one of the surface (surfaceMeta), on bedrock. The biomes are those of the
 * world's chunk manager. The body's cave generators (worldGenerators) cut the chunk before it is
 * made; a body with a dungeon (dungeonGenerator) has it built in its rock at DUNGEON_HEIGHT, its
 * chests and spawners set up when the chunk is populated, and a body can add to the world when a
 * chunk is populated (onPopulate).
 */
public abstract class ChunkProviderAdvancedSpace implements IChunkProvider
{
	public static final int CHUNK_HEIGHT = 256;
	/** The height the ground rolls around. */
	private static final int BASE_HEIGHT = 64;
	/** How many blocks the ground rises or falls from its base height at most. */
	private static final double HEIGHT_VARIATION = 12.0D;
	/** The height the floors of a dungeon's rooms lie at. */
	public static final int DUNGEON_HEIGHT = 25;

	protected final World worldObj;
	protected final Random rand;
	private final Block block;
	private final int surfaceMeta;
	private final int fillerMeta;
	private final int stoneMeta;
	/** The cave and ravine generators that cut the body's chunks. */
	protected final List<MapGenBaseMeta> worldGenerators = new ArrayList<MapGenBaseMeta>();
	/** The body's dungeons, or null for none. */
	public GSMapGenDungeon dungeonGenerator;
	private final NoiseGeneratorOctaves noiseHills;
	private final NoiseGeneratorOctaves noiseDetail;
	private double[] hills;
	private double[] detail;
	private BiomeGenBase[] biomesForGeneration;

	public ChunkProviderAdvancedSpace(World world, long seed, Block block, int surfaceMeta, int fillerMeta, int stoneMeta)
	{
		this.worldObj = world;
		this.rand = new Random(seed);
		this.block = block;
		this.surfaceMeta = surfaceMeta;
		this.fillerMeta = fillerMeta;
		this.stoneMeta = stoneMeta;
		this.noiseHills = new NoiseGeneratorOctaves(this.rand, 4);
		this.noiseDetail = new NoiseGeneratorOctaves(this.rand, 2);
	}

	/** Adds to the world when the chunk is populated. */
	protected void onPopulate(IChunkProvider provider, int chunkX, int chunkZ)
	{
	}

	/** The height of the ground at each column of the chunk, x * 16 + z. */
	public int[] getHeights(int chunkX, int chunkZ)
	{
		this.hills = this.noiseHills.func_76304_a(this.hills, chunkX * 16, 0, chunkZ * 16, 16, 1, 16, 0.01D, 1.0D, 0.01D);
		this.detail = this.noiseDetail.func_76304_a(this.detail, chunkX * 16, 0, chunkZ * 16, 16, 1, 16, 0.06D, 1.0D, 0.06D);
		int[] heights = new int[256];

		for (int i = 0; i < 256; i++)
		{
			double hill = this.hills[i] / 8.0D;
			double rough = this.detail[i] / 16.0D;
			double height = BASE_HEIGHT + (Math.max(-1.0D, Math.min(1.0D, hill)) * 0.8D + Math.max(-1.0D, Math.min(1.0D, rough)) * 0.2D) * HEIGHT_VARIATION;
			heights[i] = Math.max(1, Math.min(CHUNK_HEIGHT - 2, (int) Math.round(height)));
		}

		return heights;
	}

	/** Fills the arrays with the ground: bedrock, stone, filler and the surface on top. */
	public void generateTerrain(int chunkX, int chunkZ, Block[] blocks, byte[] metas)
	{
		int[] heights = this.getHeights(chunkX, chunkZ);

		for (int x = 0; x < 16; x++)
		{
			for (int z = 0; z < 16; z++)
			{
				int column = x * 16 + z;
				int top = heights[column];
				int fillerDepth = 3 + this.rand.nextInt(2);

				for (int y = 0; y <= top; y++)
				{
					int index = column * CHUNK_HEIGHT + y;

					if (y == 0)
					{
						blocks[index] = Blocks.field_150357_h;
					}
					else if (y == top)
					{
						blocks[index] = this.block;
						metas[index] = (byte) this.surfaceMeta;
					}
					else if (y >= top - fillerDepth)
					{
						blocks[index] = this.block;
						metas[index] = (byte) this.fillerMeta;
					}
					else
					{
						blocks[index] = this.block;
						metas[index] = (byte) this.stoneMeta;
					}
				}
			}
		}
	}

	@Override
	public Chunk func_73154_d(int chunkX, int chunkZ)
	{
		this.rand.setSeed(chunkX * 341873128712L + chunkZ * 132897987541L);
		Block[] blocks = new Block[16 * 16 * CHUNK_HEIGHT];
		byte[] metas = new byte[16 * 16 * CHUNK_HEIGHT];
		this.generateTerrain(chunkX, chunkZ, blocks, metas);

		for (MapGenBaseMeta generator : this.worldGenerators)
		{
			generator.generate(this, this.worldObj, chunkX, chunkZ, blocks, metas);
		}

		if (this.dungeonGenerator != null)
		{
			this.dungeonGenerator.generateUsingArrays(this.worldObj, this.worldObj.func_72905_C(), DUNGEON_HEIGHT, chunkX, chunkZ, blocks, metas);
		}

		Chunk chunk = new Chunk(this.worldObj, blocks, metas, chunkX, chunkZ);
		this.biomesForGeneration = this.worldObj.func_72959_q().func_76931_a(this.biomesForGeneration, chunkX * 16, chunkZ * 16, 16, 16, false);
		byte[] biomes = chunk.func_76605_m();

		for (int i = 0; i < biomes.length; i++)
		{
			biomes[i] = (byte) this.biomesForGeneration[i].field_76756_M;
		}

		chunk.func_76603_b();
		return chunk;
	}

	@Override
	public Chunk func_73158_c(int chunkX, int chunkZ)
	{
		return this.func_73154_d(chunkX, chunkZ);
	}

	@Override
	public boolean func_73149_a(int chunkX, int chunkZ)
	{
		return true;
	}

	@Override
	public void func_73153_a(IChunkProvider provider, int chunkX, int chunkZ)
	{
		BlockFalling.field_149832_M = true;
		this.rand.setSeed(this.worldObj.func_72905_C());
		long multiplierX = this.rand.nextLong() / 2L * 2L + 1L;
		long multiplierZ = this.rand.nextLong() / 2L * 2L + 1L;
		this.rand.setSeed(chunkX * multiplierX + chunkZ * multiplierZ ^ this.worldObj.func_72905_C());

		if (this.dungeonGenerator != null)
		{
			this.dungeonGenerator.handleTileEntities(this.rand);
		}

		this.onPopulate(provider, chunkX, chunkZ);
		BlockFalling.field_149832_M = false;
	}

	@Override
	public boolean func_73151_a(boolean saveAll, IProgressUpdate progress)
	{
		return true;
	}

	@Override
	public boolean func_73156_b()
	{
		return false;
	}

	@Override
	public boolean func_73157_c()
	{
		return true;
	}

	@Override
	public String func_73148_d()
	{
		return "RandomLevelSource";
	}

	@Override
	public List func_73155_a(EnumCreatureType type, int x, int y, int z)
	{
		return this.worldObj.func_72807_a(x, z).func_76747_a(type);
	}

	@Override
	public ChunkPosition func_147416_a(World world, String structure, int x, int y, int z)
	{
		return null;
	}

	@Override
	public int func_73152_e()
	{
		return 0;
	}

	@Override
	public void func_82695_e(int chunkX, int chunkZ)
	{
	}

	@Override
	public void func_104112_b()
	{
	}
}
