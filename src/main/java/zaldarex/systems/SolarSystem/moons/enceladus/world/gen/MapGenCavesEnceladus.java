/*
 * Carves random tunnels and rooms into one chunk's block and metadata arrays while the world is
 * generated. recursiveGenerate is called with the chunk a cave starts in and the chunk being
 * filled, which it passes on as the target. It rolls how many caves start there and launches rooms
 * and tunnels through generateLargeCaveNode and generateCaveNode. Each node walks a seeded random
 * path, may split into two branches, and clears ellipsoids of matching blocks where the path
 * crosses the target chunk. All randomness past the launch comes from per-node seeds, so a tunnel
 * is laid out the same way for every chunk it touches.
 */
package zaldarex.systems.SolarSystem.moons.enceladus.world.gen;

import zaldarex.core.registers.blocks.GSBlocks;

import java.util.Random;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class MapGenCavesEnceladus extends MapGenBaseMeta
{
	/** One in this many base Enceladus blocks (meta 0) inside a cave gets carved out */

    public static final int BREAK_THROUGH_CHANCE = 25;

    /**
     * Starts a room: step -1 marks it as a room, the size is 1 to 7, and a vertical scale of 0.5
     * makes it half as tall as it is wide.
     */
    protected void generateLargeCaveNode(long seed, int chunkX, int chunkZ, Block[] blocks, byte[] metadata, double x, double y, double z)
    {
        this.generateCaveNode(seed, chunkX, chunkZ, blocks, metadata, x, y, z, 1.0F + this.rand.nextFloat() * 6.0F, 0.0F, 0.0F, -1, -1, 0.5D);
    }

    /**
     * Generates a node in the current cave system recursion tree.
     */
	protected void generateCaveNode(long seed, int chunkX, int chunkZ, Block[] blocks, byte[] metadata, double x, double y, double z, float size, float yaw, float pitch, int step, int maxSteps, double verticalScale)
    {
        // Block centre of the target chunk, used below to judge whether the path can still reach
        // this chunk.
        double centerX = (double)(chunkX * 16 + 8);
        double centerZ = (double)(chunkZ * 16 + 8);
      
        float yawChange = 0.0F;
        float pitchChange = 0.0F;
        // Seeding from the node's own seed lays out the same path whichever chunk is being filled.
        Random random = new Random(seed);

        // A length of zero or less means the length is picked here: range*16-16 minus up to a
        // quarter of that; with range 8 this is 112 minus 0..27, giving 85..112 steps.
        if (maxSteps <= 0)
        {
            int maxRange = this.range * 16 - 16;
            maxSteps = maxRange - random.nextInt(maxRange / 4);
        }

        boolean isRoom = false;

        // A room starts halfway along, where the sine radius profile peaks, and with the break
        // below it carves only that one widest ellipsoid.
        if (step == -1)
        {
            step = maxSteps / 2;
            isRoom = true;
        }

        // The fork point falls between a quarter and three quarters of the length.
        int branchStep = random.nextInt(maxSteps / 2) + maxSteps / 4;
        // One path in six keeps more of its pitch each step (0.92 against 0.7), so it goes on
        // sloping instead of levelling out.
        boolean steepTunnel = random.nextInt(6) == 0;

        for (; step < maxSteps; ++step)
        {
            // Radius follows a sine over the path: 1.5 at both ends and 1.5+size in the middle, so
            // with size 2 at step maxSteps/2 it is 3.5.
            double horizontalRadius = 1.5D + (double)(MathHelper.func_76126_a((float)step * (float)Math.PI / (float)maxSteps) * size * 1.0F);
            double verticalRadius = horizontalRadius * verticalScale;
            float cosPitch = MathHelper.func_76134_b(pitch);
            float sinPitch = MathHelper.func_76126_a(pitch);
            // Moves one block along the unit vector given by yaw and pitch.
            x += (double)(MathHelper.func_76134_b(yaw) * cosPitch);
            y += (double)sinPitch;
            z += (double)(MathHelper.func_76126_a(yaw) * cosPitch);

            if (steepTunnel)
            {
                pitch *= 0.92F;
            }
            else
            {
                pitch *= 0.7F;
            }

            // The turn rates are damped each step and get a random nudge, so the path bends
            // smoothly rather than jittering.
            pitch += pitchChange * 0.1F;
            yaw += yawChange * 0.1F;
            pitchChange *= 0.9F;
            yawChange *= 0.75F;
            pitchChange += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
            yawChange += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;

            // At the fork a tunnel splits into two thinner branches (size 0.5..1) turned a right
            // angle each way with a third of the pitch; it returns, so the parent ends here and
            // the branches carry on from the same step to the same end.
            if (!isRoom && step == branchStep && size > 1.0F && maxSteps > 0)
            {
                this.generateCaveNode(random.nextLong(), chunkX, chunkZ, blocks, metadata, x, y, z, random.nextFloat() * 0.5F + 0.5F, yaw - ((float)Math.PI / 2F), pitch / 3.0F, step, maxSteps, 1.0D);
                this.generateCaveNode(random.nextLong(), chunkX, chunkZ, blocks, metadata, x, y, z, random.nextFloat() * 0.5F + 0.5F, yaw + ((float)Math.PI / 2F), pitch / 3.0F, step, maxSteps, 1.0D);
                return;
            }

            // Outside rooms, one step in four carves nothing but still advances the path.
            if (isRoom || random.nextInt(4) != 0)
            {
                double dx = x - centerX;
                double dz = z - centerZ;
                double stepsLeft = (double)(maxSteps - step);
                double maxDistance = (double)(size + 2.0F + 16.0F);

                // Stops once the chunk is out of reach even if all remaining steps headed back: at
                // 50 blocks away with 20 steps left and size 2, 2500-400=2100 exceeds
                // (2+18)^2=400.
                if (dx * dx + dz * dz - stepsLeft * stepsLeft > maxDistance * maxDistance)
                {
                    return;
                }

                // Only carves when the ellipsoid's box reaches within 16 blocks of the chunk
                // centre plus twice its radius.
                if (x >= centerX - 16.0D - horizontalRadius * 2.0D && z >= centerZ - 16.0D - horizontalRadius * 2.0D && x <= centerX + 16.0D + horizontalRadius * 2.0D && z <= centerZ + 16.0D + horizontalRadius * 2.0D)
                {
                    // Converts the ellipsoid's bounds to chunk-local coordinates with one block of
                    // padding, then clamps them to the 16x16 chunk and to heights 1..120.
                    int minX = MathHelper.func_76128_c(x - horizontalRadius) - chunkX * 16 - 1;
                    int maxX = MathHelper.func_76128_c(x + horizontalRadius) - chunkX * 16 + 1;
                    int minY = MathHelper.func_76128_c(y - verticalRadius) - 1;
                    int maxY = MathHelper.func_76128_c(y + verticalRadius) + 1;
                    int minZ = MathHelper.func_76128_c(z - horizontalRadius) - chunkZ * 16 - 1;
                    int maxZ = MathHelper.func_76128_c(z + horizontalRadius) - chunkZ * 16 + 1;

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

                    boolean blocked = false;
                    int i;
                    int j;

                    for (i = minX; !blocked && i < maxX; ++i)
                    {
                        for (j = minZ; !blocked && j < maxZ; ++j)
                        {
                            for (int localY = maxY + 1; !blocked && localY >= minY - 1; --localY)
                            {
                                if (localY >= 0 && localY < 128 && !(localY == minY - 1 || i == minX || i == maxX - 1 || j == minZ || j == maxZ - 1))
                                {
                                    localY = minY;
                                }
                            }
                        }
                    }

                    if (!blocked)
                    {
                        for (i = minY; i < maxY; ++i)
                        {
                            // Each coordinate is scaled by its radius, so a block centre lies
                            // inside the ellipsoid when the squares sum to less than one.
                            double scaledY = ((double)i + 0.5D - y) / verticalRadius;

                            for (j = minX; j < maxX; ++j)
                            {
                                double scaledX = ((double)(j + chunkX * 16) + 0.5D - x) / horizontalRadius;

                                for (int localZ = minZ; localZ < maxZ; ++localZ)
                                {
                                	
                                    double scaledZ = ((double)(localZ + chunkZ * 16) + 0.5D - z) / horizontalRadius;

                                    if (scaledX * scaledX + scaledZ * scaledZ < 1.0D)
                                    {
                                        // Arrays hold columns of 256 heights, ordered by x then z.
                                        int index = (j * 16 + localZ) * 256 + i;

                                        // Cells below -0.7 of the vertical radius stay, giving the
                                        // cave a flat floor.
                                        if (scaledY > -0.7D && scaledX * scaledX + scaledY * scaledY + scaledZ * scaledZ < 1.0D)
                                        {
                                        	
                                        	//Carve out the matching blocks, base Enceladus blocks only now and then
                                        	if (blocks[index] == GSBlocks.EnceladusBlocks && metadata[index] == 0 && random.nextInt(BREAK_THROUGH_CHANCE) == 0)
                                        	{
                                        	
                                        		 blocks[index] = Blocks.field_150350_a;
                                        	}	
                                        
                                        	else if (blocks[index] == Blocks.field_150403_cj)
                                            {
                                                blocks[index] = Blocks.field_150350_a;
                                            }
                                        	else if (blocks[index] == GSBlocks.EnceladusBlocks && metadata[index] == 1)
                                            {
                                                blocks[index] = Blocks.field_150350_a;
                                            }
                                            
                                        }
                                    }
                                }
                            }
                        }

                        // A room carves its one ellipsoid and stops.
                        if (isRoom)
                        {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Rolls the cave systems starting in chunk (chunkX, chunkZ) and carves them into chunk (targetChunkX, targetChunkZ).
     */
    protected void recursiveGenerate(World world, int chunkX, int chunkZ, int targetChunkX, int targetChunkZ, Block[] blocks, byte[] metadata)
    {
        // Nested nextInt calls bias the count toward small values in 0..39, and then 14 chunks in
        // 15 get no caves at all.
        int caveCount = this.rand.nextInt(this.rand.nextInt(this.rand.nextInt(40) + 1) + 1);

        if (this.rand.nextInt(15) != 0)
        {
            caveCount = 0;
        }

        for (int cave = 0; cave < caveCount; ++cave)
        {
            double startX = (double)(chunkX * 16 + this.rand.nextInt(16));
            // The nested roll biases the start height downward, within 0..126.
            double startY = (double)this.rand.nextInt(this.rand.nextInt(120) + 8);
            double startZ = (double)(chunkZ * 16 + this.rand.nextInt(16));
            int tunnelCount = 1;

            // One cave in four starts with a room and then sends 1 to 4 tunnels out of it instead
            // of 1.
            if (this.rand.nextInt(4) == 0)
            {
                this.generateLargeCaveNode(this.rand.nextLong(), targetChunkX, targetChunkZ, blocks, metadata, startX, startY, startZ);
                tunnelCount += this.rand.nextInt(4);
            }

            for (int tunnel = 0; tunnel < tunnelCount; ++tunnel)
            {
                float yaw = this.rand.nextFloat() * (float)Math.PI * 2.0F;
                // Starting pitch stays within -0.25..0.25 radians, so tunnels begin almost level.
                float pitch = (this.rand.nextFloat() - 0.5F) * 2.0F / 8.0F;
                // Size is 0..3, and one tunnel in ten is widened by a factor of 1..4.
                float size = this.rand.nextFloat() * 2.0F + this.rand.nextFloat();

                if (this.rand.nextInt(10) == 0)
                {
                    size *= this.rand.nextFloat() * this.rand.nextFloat() * 3.0F + 1.0F;
                }

                // Step 0 with maxSteps 0 starts a plain tunnel at its beginning and lets
                // generateCaveNode pick its length.
                this.generateCaveNode(this.rand.nextLong(), targetChunkX, targetChunkZ, blocks, metadata, startX, startY, startZ, size, yaw, pitch, 0, 0, 1.0D);
            }
        }
    }
}
