/*
 * Carves caves into a new chunk's block array. gen draws two multipliers from the world seed. For
 * each of the 17 by 17 chunks around the chunk, it reseeds the shared rand from that chunk's
 * coordinates, so genCavesFrom picks the same cave starts whichever chunk is being built. Each
 * start becomes genTunnel walks that use their own Random seeded from rand and may fork
 * recursively. carve is called for steps near the chunk and clears only blocks that isReplaceable
 * accepts.
 */
package zaldarex.core.world.worldengine.standardcustomgen;

import zaldarex.core.world.worldengine.WE_ChunkProvider;
import zaldarex.core.world.worldengine.additions.WE_CreateChunkGen;
import zaldarex.core.world.worldengine.additions.WE_GeneratorData;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.MathHelper;

/**
 * Caves: tunnels and rooms that start in the chunks within range of the chunk and wind through it, carving out
 * the blocks of replaceBlocksList (with the metadata of the same place in replaceBlocksMetaList). A cave is not carved
 * where it would open into a liquid.
 */
public class WE_CaveGen extends WE_CreateChunkGen
{
	public List<Block> replaceBlocksList = new ArrayList<Block>();
	/**
	 * Kept parallel to replaceBlocksList: entry i is the metadata block i must have, and
	 * addReplacingBlock appends to both so the indices stay aligned.
	 */
	public List<Byte> replaceBlocksMetaList = new ArrayList<Byte>();

	private static final int RANGE = 8;

	/**
	 * Shared by gen and genCavesFrom and reseeded before each source chunk, so no draws carry over
	 * from one chunk to the next.
	 */
	private final Random rand = new Random();

	public WE_CaveGen()
	{
		this.addReplacingBlock(Blocks.field_150348_b, (byte)0);
	}

	public void addReplacingBlock(Block block, byte meta)
	{
		this.replaceBlocksList.add(block);
		this.replaceBlocksMetaList.add(meta);
	}

	@Override
	public void gen(WE_GeneratorData data)
	{
		long seed = data.chunkProvider.seed;
		this.rand.setSeed(seed);
		long a = this.rand.nextLong();
		long b = this.rand.nextLong();

		for (int cx = data.chunk_X - RANGE; cx <= data.chunk_X + RANGE; ++cx)
		{
			for (int cz = data.chunk_Z - RANGE; cz <= data.chunk_Z + RANGE; ++cz)
			{
				// Mixing the chunk coordinates with the seed-derived a and b gives each source
				// chunk a fixed sequence; the same cx, cz always yields the same caves.
				this.rand.setSeed(cx * a ^ cz * b ^ seed);
				this.genCavesFrom(data, cx, cz);
			}
		}
	}

	/** The caves that start in the chunk cx, cz, carved where they cross the data's chunk. */
	private void genCavesFrom(WE_GeneratorData data, int cx, int cz)
	{
		// Nested bounds skew the count toward small values; the innermost bound is 1 to 15, so the
		// count is at most 14.
		int caves = this.rand.nextInt(this.rand.nextInt(this.rand.nextInt(15) + 1) + 1);

		// Six source chunks in seven, on average, get no caves at all.
		if (this.rand.nextInt(7) != 0)
		{
			caves = 0;
		}

		for (int i = 0; i < caves; ++i)
		{
			double x = cx * 16 + this.rand.nextInt(16);
			// The nested bound biases starts downward: y lies in 0 to 126.
			double y = this.rand.nextInt(this.rand.nextInt(120) + 8);
			double z = cz * 16 + this.rand.nextInt(16);
			int tunnels = 1;

			// One start in four first gets a room (step -1) and then up to three extra tunnels.
			if (this.rand.nextInt(4) == 0)
			{
				this.genTunnel(data, this.rand.nextLong(), x, y, z, 1.0F + this.rand.nextFloat() * 6.0F, 0.0F, 0.0F, -1, -1, 0.5D);
				tunnels += this.rand.nextInt(4);
			}

			for (int j = 0; j < tunnels; ++j)
			{
				float yaw = this.rand.nextFloat() * (float)Math.PI * 2.0F;
				float pitch = (this.rand.nextFloat() - 0.5F) * 2.0F / 8.0F;
				float width = this.rand.nextFloat() * 2.0F + this.rand.nextFloat();

				if (this.rand.nextInt(10) == 0)
				{
					// One tunnel in ten is widened by a factor between 1 and 4.
					width *= this.rand.nextFloat() * this.rand.nextFloat() * 3.0F + 1.0F;
				}

				this.genTunnel(data, this.rand.nextLong(), x, y, z, width, yaw, pitch, 0, 0, 1.0D);
			}
		}
	}

	/** A tunnel (a room where step is -1) from x, y, z; it may fork in two halfway. */
	private void genTunnel(WE_GeneratorData data, long seed, double x, double y, double z, float width, float yaw, float pitch, int step, int steps, double heightRatio)
	{
		double centerX = data.chunk_X * 16 + 8;
		double centerZ = data.chunk_Z * 16 + 8;
		float yawChange = 0.0F;
		float pitchChange = 0.0F;
		Random random = new Random(seed);

		if (steps <= 0)
		{
			// With RANGE 8, max is 112 and nextInt(28) gives 0 to 27, so a walk lasts 85 to 112
			// steps.
			int max = RANGE * 16 - 16;
			steps = max - random.nextInt(max / 4);
		}

		boolean room = false;

		if (step == -1)
		{
			// A room is a single carve at mid-walk, where the radius is largest, and the loop
			// breaks after that first carve.
			step = steps / 2;
			room = true;
		}

		// Forks fall between a quarter and three quarters of the walk; for example, steps 100
		// gives a fork at 25 to 74.
		int fork = random.nextInt(steps / 2) + steps / 4;

		for (boolean steep = random.nextInt(6) == 0; step < steps; ++step)
		{
			// The radius follows a half sine over the walk: 1.5 at the ends and 1.5 + width at
			// mid-walk.
			double radius = 1.5D + MathHelper.func_76126_a(step * (float)Math.PI / steps) * width;
			double radiusY = radius * heightRatio;
			float cos = MathHelper.func_76134_b(pitch);
			x += MathHelper.func_76134_b(yaw) * cos;
			y += MathHelper.func_76126_a(pitch);
			z += MathHelper.func_76126_a(yaw) * cos;
			// Steep tunnels keep more of their pitch each step (0.92 rather than 0.7), so they
			// climb or descend further.
			pitch *= steep ? 0.92F : 0.7F;
			pitch += pitchChange * 0.1F;
			yaw += yawChange * 0.1F;
			pitchChange *= 0.9F;
			yawChange *= 0.75F;
			pitchChange += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
			yawChange += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;

			// The two branches replace the rest of this walk; they start from the current step
			// with the same steps, so they end where this walk would have.
			if (!room && step == fork && width > 1.0F && steps > 0)
			{
				this.genTunnel(data, random.nextLong(), x, y, z, random.nextFloat() * 0.5F + 0.5F, yaw - (float)Math.PI / 2.0F, pitch / 3.0F, step, steps, 1.0D);
				this.genTunnel(data, random.nextLong(), x, y, z, random.nextFloat() * 0.5F + 0.5F, yaw + (float)Math.PI / 2.0F, pitch / 3.0F, step, steps, 1.0D);
				return;
			}

			// Outside rooms, about one step in four carves nothing.
			if (room || random.nextInt(4) != 0)
			{
				double dx = x - centerX;
				double dz = z - centerZ;
				double left = steps - step;
				double reach = width + 2.0F + 16.0F;

				// Ends the walk once even its remaining steps could not bring it back within reach
				// of the chunk centre.
				if (dx * dx + dz * dz - left * left > reach * reach)
				{
					return;
				}

				if (x >= centerX - 16.0D - radius * 2.0D && z >= centerZ - 16.0D - radius * 2.0D && x <= centerX + 16.0D + radius * 2.0D && z <= centerZ + 16.0D + radius * 2.0D)
				{
					this.carve(data, x, y, z, radius, radiusY);

					if (room)
					{
						break;
					}
				}
			}
		}
	}

	/** Carves the ellipsoid around x, y, z out of the data's chunk, unless it would open into a liquid. */
	private void carve(WE_GeneratorData data, double x, double y, double z, double radius, double radiusY)
	{
		WE_ChunkProvider provider = data.chunkProvider;
		// Bounds are chunk-local and one block wider than the ellipsoid, clamped to 0 to 16 across
		// and 1 to 248 upward, so carving never touches y 0 or the top eight layers.
		int minX = Math.max(MathHelper.func_76128_c(x - radius) - data.chunk_X * 16 - 1, 0);
		int maxX = Math.min(MathHelper.func_76128_c(x + radius) - data.chunk_X * 16 + 1, 16);
		int minY = Math.max(MathHelper.func_76128_c(y - radiusY) - 1, 1);
		int maxY = Math.min(MathHelper.func_76128_c(y + radiusY) + 1, WE_ChunkProvider.CHUNK_HEIGHT - 8);
		int minZ = Math.max(MathHelper.func_76128_c(z - radius) - data.chunk_Z * 16 - 1, 0);
		int maxZ = Math.min(MathHelper.func_76128_c(z + radius) - data.chunk_Z * 16 + 1, 16);

		for (int bx = minX; bx < maxX; ++bx)
		{
			for (int bz = minZ; bz < maxZ; ++bz)
			{
				// The scan reaches one block past the carve box; any liquid there skips this whole
				// ellipsoid.
				for (int by = maxY + 1; by >= minY - 1; --by)
				{
					if (by >= 0 && by < WE_ChunkProvider.CHUNK_HEIGHT)
					{
						Block block = provider.getBlock(data.chunkBlocks, bx, by, bz);

						if (block != null && block.func_149688_o().func_76224_d())
						{
							return;
						}
					}
				}
			}
		}

		for (int bx = minX; bx < maxX; ++bx)
		{
			double ex = (bx + data.chunk_X * 16 + 0.5D - x) / radius;

			for (int bz = minZ; bz < maxZ; ++bz)
			{
				double ez = (bz + data.chunk_Z * 16 + 0.5D - z) / radius;

				// ex and ez are offsets from the centre in radii, measured at block centres, and
				// the column is inside when their squares sum below 1.
				if (ex * ex + ez * ez < 1.0D)
				{
					for (int by = maxY - 1; by >= minY; --by)
					{
						double ey = (by + 0.5D - y) / radiusY;

						// Requiring ey > -0.7 leaves the lowest 15 percent of the ellipsoid's
						// height solid, giving a flat floor. Carved blocks become null.
						if (ey > -0.7D && ex * ex + ey * ey + ez * ez < 1.0D && this.isReplaceable(provider.getBlock(data.chunkBlocks, bx, by, bz), provider.getBlockMeta(data.chunkBlocksMeta, bx, by, bz)))
						{
							provider.setBlock(data.chunkBlocks, data.chunkBlocksMeta, bx, by, bz, null, (byte)0);
						}
					}
				}
			}
		}
	}

	/**
	 * Compares blocks by identity and metadata by value; the i-th entries of the two lists form
	 * one pair.
	 */
	private boolean isReplaceable(Block block, byte meta)
	{
		for (int i = 0; i < this.replaceBlocksList.size(); ++i)
		{
			if (this.replaceBlocksList.get(i) == block && this.replaceBlocksMetaList.get(i) == meta)
			{
				return true;
			}
		}

		return false;
	}
}
