/*
 * Carves tunnels and rooms into the block and metadata arrays of one chunk. recursiveGenerate gets
 * a source chunk (chunkX, chunkZ) and the chunk being filled (originChunkX, originChunkZ). It uses
 * the inherited rand to pick cave starts in the source chunk. generateCaveNode walks each tunnel
 * step by step with its own Random, may split it into two branches, and clears blocks inside an
 * ellipsoid around points close enough to the filled chunk. All random draws go through the
 * wrappers at the end, so the order of calls fixes the caves for a given Random state.
 */
package zaldarex.systems.SolarSystem.planets.mercury.world.gen;

import zaldarex.core.registers.blocks.GSBlocks;

import java.util.Random;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class MapGenCavesMercury extends MapGenBaseMeta
{

	/**
	 * The odds are 1 in this value that a carved cell of GSBlocks.MercuryBlocks with metadata 0 is
	 * cleared; metadata 1 and 2 are always cleared.
	 */
	public static final int BREAK_THROUGH_CHANCE = 25;

	/**
	 * Makes one wide room. Size runs from 1 up to 7, heading and pitch are zero, and currentStep
	 * -1 makes generateCaveNode start half way and stop after its first carved step. yscale 0.5
	 * halves the vertical radius.
	 */
	protected void generateLargeCaveNode(long seed, int chunkOffsetX, int chunkOffsetZ, Block[] blocks, byte metaFlags[], double x, double y, double z)
	{
		this.generateCaveNode(seed, chunkOffsetX, chunkOffsetZ, blocks, metaFlags, x, y, z, 1.0F + randomFloat0(rand) * 6.0F, 0.0F, 0.0F, -1, -1, 0.5D);
	}

	/**
	 * Walks a tunnel from currentStep to maxSteps, moving one unit per step along a heading
	 * (unusedYaw) and pitch (unusedPitch). Despite their names, both of these are read and updated
	 * on every step. Writes only into blocks and metaFlags, at coordinates local to the origin
	 * chunk.
	 */
	protected void generateCaveNode(long seed, int chunkOffsetX, int chunkOffsetZ, Block[] blocks, byte metaFlags[], double caveX, double caveY, double caveZ, float caveSize, float unusedYaw, float unusedPitch, int currentStep, int maxSteps, double yscale)
	{
		// X and Z world coordinates of the filled chunk's centre, used for the reach and
		// bounding-box tests.
		double chunkCenter = chunkOffsetX * 16 + 8;
		double chunkCentre = chunkOffsetZ * 16 + 8;
		float yawChange = 0.0F;
		float pitchChange = 0.0F;
		Random rand = new Random(seed);

		if (maxSteps <= 0)
		{
			// A non-positive maxSteps picks a length from the inherited range. For range 8,
			// rangeBlocks is 112 and maxSteps falls between 85 and 112.
			int rangeBlocks = this.range * 16 - 16;
			maxSteps = rangeBlocks - randomInt1(rand, rangeBlocks / 4);
		}

		boolean singleNode = false;

		if (currentStep == -1)
		{
			// -1 marks a room call: it starts at the middle of the path and carves once.
			currentStep = maxSteps / 2;
			singleNode = true;
		}

		// The branch point lies between maxSteps / 4 and 3 * maxSteps / 4 - 1; for maxSteps 100
		// that is 25 to 74.
		int branchStep = randomInt2(rand, maxSteps / 2) + maxSteps / 4;
		// One tunnel in six keeps its pitch longer, with decay 0.92 instead of 0.7, which makes it
		// steeper.
		boolean steepCaves = randomInt3(rand, 6) == 0;

		for (; currentStep < maxSteps; ++currentStep)
		{
			// The horizontal radius is 1.5 plus caveSize scaled by the MathHelper value at
			// currentStep * PI / maxSteps. The vertical radius scales it by yscale.
			double horizontalRadius = 1.5D + (double)(MathHelper.func_76126_a((float)currentStep * (float)Math.PI / (float)maxSteps) * caveSize * 1.0F);
			double verticalRadius = horizontalRadius * yscale;
			float cosPitch = MathHelper.func_76134_b(unusedPitch);
			float sinPitch = MathHelper.func_76126_a(unusedPitch);
			caveX += MathHelper.func_76134_b(unusedYaw) * cosPitch;
			caveY += sinPitch;
			caveZ += MathHelper.func_76126_a(unusedYaw) * cosPitch;

			if (steepCaves)
			{
				unusedPitch *= 0.92F;
			}
			else
			{
				unusedPitch *= 0.7F;
			}

			// Heading and pitch each gain a tenth of their change values. The changes then decay
			// and receive random nudges within ±2 for pitch and ±4 for heading.
			unusedPitch += pitchChange * 0.1F;
			unusedYaw += yawChange * 0.1F;
			pitchChange *= 0.9F;
			yawChange *= 0.75F;
			pitchChange += (randomFloat4(rand) - randomFloat5(rand)) * randomFloat6(rand) * 2.0F;
			yawChange += (randomFloat7(rand) - randomFloat8(rand)) * randomFloat9(rand) * 4.0F;

			// At the branch point, a tunnel larger than 1 starts two thinner branches turned a
			// quarter turn either way, each with a new seed. The return then ends the parent
			// tunnel.
			if (!singleNode && currentStep == branchStep && caveSize > 1.0F && maxSteps > 0)
			{
				// Split into two side caves heading left and right of the current direction
				this.generateCaveNode(randomLong10(rand), chunkOffsetX, chunkOffsetZ, blocks, metaFlags, caveX, caveY, caveZ, randomFloat11(rand) * 0.5F + 0.5F, unusedYaw - ((float)Math.PI / 2F), unusedPitch / 3.0F, currentStep, maxSteps, 1.0D);
				this.generateCaveNode(randomLong12(rand), chunkOffsetX, chunkOffsetZ, blocks, metaFlags, caveX, caveY, caveZ, randomFloat13(rand) * 0.5F + 0.5F, unusedYaw + ((float)Math.PI / 2F), unusedPitch / 3.0F, currentStep, maxSteps, 1.0D);
				return;
			}

			// Rooms always go on to the carving step; other tunnels do so on about three steps in
			// four.
			if (singleNode || randomInt14(rand, 4) != 0)
			{
				double distX = caveX - chunkCenter;
				double distZ = caveZ - chunkCentre;
				double stepsLeft = maxSteps - currentStep;
				double maxDist = caveSize + 2.0F + 16.0F;

				// Stops when the remaining steps can no longer bring the tunnel within reach of
				// the chunk. For caveSize 2, maxDist is 20, so the limit is 400.
				if (distX * distX + distZ * distZ - stepsLeft * stepsLeft > maxDist * maxDist)
				{
					return;
				}

				// While the point is more than 16 plus twice the radius away from the chunk centre
				// on X or Z, the tunnel keeps walking without carving.
				if (caveX >= chunkCenter - 16.0D - horizontalRadius * 2.0D && caveZ >= chunkCentre - 16.0D - horizontalRadius * 2.0D && caveX <= chunkCenter + 16.0D + horizontalRadius * 2.0D && caveZ <= chunkCentre + 16.0D + horizontalRadius * 2.0D)
				{
					int minX = MathHelper.func_76128_c(caveX - horizontalRadius) - chunkOffsetX * 16 - 1;
					int maxX = MathHelper.func_76128_c(caveX + horizontalRadius) - chunkOffsetX * 16 + 1;
					int minY = MathHelper.func_76128_c(caveY - verticalRadius) - 1;
					int maxY = MathHelper.func_76128_c(caveY + verticalRadius) + 1;
					int minZ = MathHelper.func_76128_c(caveZ - horizontalRadius) - chunkOffsetZ * 16 - 1;
					int maxZ = MathHelper.func_76128_c(caveZ + horizontalRadius) - chunkOffsetZ * 16 + 1;

					// Clamps the box to the chunk's 16 by 16 columns and to heights 1 to 120. The
					// carve loops treat the upper bounds as exclusive.
					if (minX < 0)
					{
						minX = 0;
					}

					if (maxX > 16)
					{
						maxX = 16;
					}

					if (minY < 1)
					{
						minY = 1;
					}

					if (maxY > 120)
					{
						maxY = 120;
					}

					if (minZ < 0)
					{
						minZ = 0;
					}

					if (maxZ > 16)
					{
						maxZ = 16;
					}

					boolean hasRiver = false;
					int y;
					int z;
					int x;

					for (x = minX; !hasRiver && x < maxX; ++x)
					{
						for (z = minZ; !hasRiver && z < maxZ; ++z)
						{
							for (y = maxY + 1; !hasRiver && y >= minY - 1; --y)
							{
								if (y >= 0 && y < 128)
								{
									if (y != minY - 1 && x != minX && x != maxX - 1 && z != minZ && z != maxZ - 1)
									{
										y = minY;
									}
								}
							}
						}
					}

					if (!hasRiver)
					{
						// Hollow out the ellipsoid around the current cave point
						for (y = minY; y < maxY; ++y)
						{
							// Distances are measured from cell centres (+0.5) in units of the
							// radius, so a cell lies inside the ellipsoid when their squares sum
							// to less than 1.
							double yDist = (y + 0.5D - caveY) / verticalRadius;
							double yDistSq = yDist * yDist;

							for (x = minX; x < maxX; ++x)
							{
								double xDist = (x + chunkOffsetX * 16 + 0.5D - caveX) / horizontalRadius;
								double xDistSq = xDist * xDist;

								for (z = minZ; z < maxZ; ++z)
								{
									double zDist = (z + chunkOffsetZ * 16 + 0.5D - caveZ) / horizontalRadius;
									double zDistSq = zDist * zDist;

									if (zDistSq + xDistSq < 1.0D)
									{
										// Column layout of 256 cells per column: x 1, z 2, y 10
										// gives (1 * 16 + 2) * 256 + 10 = 4618.
										int index = (x * 16 + z) * 256 + y;

										// Cells lower than -0.7 of the vertical radius are kept,
										// which leaves a flat floor.
										if (yDist > -0.7D && zDistSq + yDistSq + xDistSq < 1.0D)
										{
											// Only GSBlocks.MercuryBlocks with metadata 0, 1 or 2
											// is cleared; any other block is left as it is.
											if (blocks[index] == GSBlocks.MercuryBlocks && metaFlags[index] == 0)
											{
												if (randomInt15(rand, BREAK_THROUGH_CHANCE) == 0)
												{
													blocks[index] = Blocks.field_150350_a;
												}
											}
											else if (blocks[index] == GSBlocks.MercuryBlocks && metaFlags[index] == 1)
											{
												blocks[index] = Blocks.field_150350_a;
											}
											else if (blocks[index] == GSBlocks.MercuryBlocks && metaFlags[index] == 2)
											{
												blocks[index] = Blocks.field_150350_a;
											}
										}
									}
								}
							}
						}

						if (singleNode)
						{
							break;
						}
					}
				}
			}
		}
	}

	@Override
	protected void recursiveGenerate(World world, int chunkX, int chunkZ, int originChunkX, int originChunkZ, Block[] blocks, byte metaFlags[])
	{
		// Nested bounds favour small counts. For example, a first draw of 39 allows 0 to 39 in the
		// second, and a second draw of 9 leaves 0 to 9 caves.
		int caveCount = randomInt16(rand, randomInt17(rand, randomInt18(rand, 40) + 1) + 1);

		// About one source chunk in 15 keeps its caves.
		if (randomInt19(rand, 15) != 0)
		{
			caveCount = 0;
		}

		for (int i = 0; i < caveCount; ++i)
		{
			double caveX = chunkX * 16 + randomInt20(rand, 16);
			// Height takes two draws, which favours low values; the result lies between 0 and 126.
			double caveY = randomInt21(rand, randomInt22(rand, 120) + 8);
			double caveZ = chunkZ * 16 + randomInt23(rand, 16);
			int smallCaveCount = 1;

			// One start in four also gets a room and 0 to 3 extra tunnels from the same point.
			if (randomInt24(rand, 4) == 0)
			{
				this.generateLargeCaveNode(randomLong25(rand), originChunkX, originChunkZ, blocks, metaFlags, caveX, caveY, caveZ);
				smallCaveCount += randomInt26(rand, 4);
			}

			for (int j = 0; j < smallCaveCount; ++j)
			{
				// The heading covers a full turn, pitch lies in [-0.25, 0.25) and size in [0, 3).
				// One tunnel in ten is then scaled by a factor between 1 and 4.
				float dirx = randomFloat27(rand) * (float)Math.PI * 2.0F;
				float diry = (randomFloat28(rand) - 0.5F) * 2.0F / 8.0F;
				float size = randomFloat29(rand) * 2.0F + randomFloat30(rand);

				if (randomInt31(rand, 10) == 0)
				{
					size *= randomFloat32(rand) * randomFloat33(rand) * 3.0F + 1.0F;
				}

				// currentStep 0 and maxSteps 0 make generateCaveNode pick its own length and walk
				// the whole path.
				this.generateCaveNode(randomLong34(rand), originChunkX, originChunkZ, blocks, metaFlags, caveX, caveY, caveZ, size, dirx, diry, 0, 0, 1.0D);
			}
		}
	}

	/**
	 * Each wrapper makes one call on the given Random. Reordering, adding or removing calls
	 * changes every cave produced after that point for the same Random state.
	 */
	private static final float randomFloat0(Random r)
	{
		return r.nextFloat();
	}

	private static final int randomInt1(Random r, int bound)
	{
		return r.nextInt(bound);
	}

	private static final int randomInt2(Random r, int bound)
	{
		return r.nextInt(bound);
	}

	private static final int randomInt3(Random r, int bound)
	{
		return r.nextInt(bound);
	}

	private static final float randomFloat4(Random r)
	{
		return r.nextFloat();
	}

	private static final float randomFloat5(Random r)
	{
		return r.nextFloat();
	}

	private static final float randomFloat6(Random r)
	{
		return r.nextFloat();
	}

	private static final float randomFloat7(Random r)
	{
		return r.nextFloat();
	}

	private static final float randomFloat8(Random r)
	{
		return r.nextFloat();
	}

	private static final float randomFloat9(Random r)
	{
		return r.nextFloat();
	}

	/**
	 * Branch seeds come from the parent's Random, so each branch's shape follows from the parent's
	 * seed.
	 */
	private static final long randomLong10(Random r)
	{
		return r.nextLong();
	}

	private static final float randomFloat11(Random r)
	{
		return r.nextFloat();
	}

	private static final long randomLong12(Random r)
	{
		return r.nextLong();
	}

	private static final float randomFloat13(Random r)
	{
		return r.nextFloat();
	}

	private static final int randomInt14(Random r, int bound)
	{
		return r.nextInt(bound);
	}

	private static final int randomInt15(Random r, int bound)
	{
		return r.nextInt(bound);
	}

	private static final int randomInt16(Random r, int bound)
	{
		return r.nextInt(bound);
	}

	private static final int randomInt17(Random r, int bound)
	{
		return r.nextInt(bound);
	}

	private static final int randomInt18(Random r, int bound)
	{
		return r.nextInt(bound);
	}

	private static final int randomInt19(Random r, int bound)
	{
		return r.nextInt(bound);
	}

	private static final int randomInt20(Random r, int bound)
	{
		return r.nextInt(bound);
	}

	private static final int randomInt21(Random r, int bound)
	{
		return r.nextInt(bound);
	}

	private static final int randomInt22(Random r, int bound)
	{
		return r.nextInt(bound);
	}

	private static final int randomInt23(Random r, int bound)
	{
		return r.nextInt(bound);
	}

	private static final int randomInt24(Random r, int bound)
	{
		return r.nextInt(bound);
	}

	private static final long randomLong25(Random r)
	{
		return r.nextLong();
	}

	private static final int randomInt26(Random r, int bound)
	{
		return r.nextInt(bound);
	}

	private static final float randomFloat27(Random r)
	{
		return r.nextFloat();
	}

	private static final float randomFloat28(Random r)
	{
		return r.nextFloat();
	}

	private static final float randomFloat29(Random r)
	{
		return r.nextFloat();
	}

	private static final float randomFloat30(Random r)
	{
		return r.nextFloat();
	}

	private static final int randomInt31(Random r, int bound)
	{
		return r.nextInt(bound);
	}

	private static final float randomFloat32(Random r)
	{
		return r.nextFloat();
	}

	private static final float randomFloat33(Random r)
	{
		return r.nextFloat();
	}

	/**
	 * Each tunnel's seed is the last draw of its iteration, after the values that set its shape.
	 */
	private static final long randomLong34(Random r)
	{
		return r.nextLong();
	}
}
