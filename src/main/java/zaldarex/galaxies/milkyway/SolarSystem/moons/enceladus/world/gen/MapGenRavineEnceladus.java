/*
 * Carves ravines into a chunk's block array. recursiveGenerate sometimes picks a start point,
 * direction and width near an origin chunk and hands them to func_151540_a, which walks a
 * wandering path with its own seeded Random. Where the path nears the chunk being filled, it scans
 * a box for blocks isOceanBlock accepts and, if none turn up, clears an ellipsoid through
 * digBlock, using per-height factors in field_75046_d that each walk refills.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.enceladus.world.gen;

import zaldarex.core.registers.blocks.GSBlocks;

import java.util.Random;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeGenBase;

public class MapGenRavineEnceladus extends MapGenBaseMeta {
    /**
     * One squared factor per height; only slots 0 to 255 are ever written.
     */
    private float[] field_75046_d = new float[1024];

    /**
     * The same seed gives the same walk; maxSteps <= 0 asks for a computed length, and step -1
     * digs one cross-section at the midpoint and ignores the one-in-four skip.
     */
    protected void func_151540_a(long seed, int chunkX, int chunkZ, Block[] blocks, double x, double y, double z, float width, float yaw, float pitch, int step, int maxSteps, double heightScale) {
        Random random = new Random(seed);
        double centerX = (double)(chunkX * 16 + 8);
        double centerZ = (double)(chunkZ * 16 + 8);
        float yawChange = 0.0F;
        float pitchChange = 0.0F;

        if (maxSteps <= 0) {
            // With range 8, maxLength is 112 and maxSteps falls in 85 to 112.
            int maxLength = this.range * 16 - 16;
            maxSteps = maxLength - random.nextInt(maxLength / 4);
        }

        boolean singleStep = false;

        if (step == -1) {
            step = maxSteps / 2;
            singleStep = true;
        }

        float layerScale = 1.0F;

        // Per-layer width factors that make the ravine walls uneven
        for (int layer = 0; layer < 256; ++layer) {
            // A new factor in 1 to 2 is drawn at layer 0 and then with chance one in three, so
            // runs of layers share it; a larger factor narrows the dig at that height.
            if (layer == 0 || random.nextInt(3) == 0) {
                layerScale = 1.0F + random.nextFloat() * random.nextFloat() * 1.0F;
            }

            this.field_75046_d[layer] = layerScale * layerScale;
        }

        for (; step < maxSteps; ++step) {
            // The radius is 1.5 plus width times func_76126_a of an angle running from 0 to pi
            // over the walk; verticalRadius scales it by heightScale before both are trimmed to 75
            // to 100 percent.
            double radius = 1.5D + (double)(MathHelper.func_76126_a((float)step * (float)Math.PI / (float)maxSteps) * width * 1.0F);
            double verticalRadius = radius * heightScale;
            radius *= random.nextFloat() * 0.25D + 0.75D;
            verticalRadius *= random.nextFloat() * 0.25D + 0.75D;
            float cosPitch = MathHelper.func_76134_b(pitch);
            float sinPitch = MathHelper.func_76126_a(pitch);
            x += (double)(MathHelper.func_76134_b(yaw) * cosPitch);
            y += (double)sinPitch;
            z += (double)(MathHelper.func_76126_a(yaw) * cosPitch);
            // Pitch shrinks by 0.7 each step while the change terms are damped and re-pushed, yaw
            // getting twice the push of pitch, so the path drifts more sideways than up or down.
            pitch = pitch * 0.7F;
            pitch += pitchChange * 0.05F;
            yaw += yawChange * 0.05F;
            pitchChange = pitchChange * 0.8F;
            yawChange = yawChange * 0.5F;
            pitchChange += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 2.0F;
            yawChange += (random.nextFloat() - random.nextFloat()) * random.nextFloat() * 4.0F;

            // Unless in single-step mode, about one step in four moves the point without digging.
            if (singleStep || random.nextInt(4) != 0) {
                double distX = x - centerX;
                double distZ = z - centerZ;
                double stepsLeft = (double)(maxSteps - step);
                double reach = (double)(width + 2.0F + 16.0F);

                // Gives up on the whole walk when the squared distance to the chunk centre minus
                // stepsLeft squared exceeds reach squared; e.g. 40 blocks off with 10 steps left
                // and width 4 gives 1500 > 484.
                if (distX * distX + distZ * distZ - stepsLeft * stepsLeft > reach * reach) {
                    return;
                }

                if (x >= centerX - 16.0D - radius * 2.0D && z >= centerZ - 16.0D - radius * 2.0D && x <= centerX + 16.0D + radius * 2.0D && z <= centerZ + 16.0D + radius * 2.0D) {
                    // Box in chunk-local coordinates with one block of margin, clamped to 0..16
                    // horizontally and 1..248 vertically; minY of at least 1 keeps index - 1 in
                    // digBlock inside the column.
                    int minX = MathHelper.func_76128_c(x - radius) - chunkX * 16 - 1;
                    int maxX = MathHelper.func_76128_c(x + radius) - chunkX * 16 + 1;
                    int minY = MathHelper.func_76128_c(y - verticalRadius) - 1;
                    int maxY = MathHelper.func_76128_c(y + verticalRadius) + 1;
                    int minZ = MathHelper.func_76128_c(z - radius) - chunkZ * 16 - 1;
                    int maxZ = MathHelper.func_76128_c(z + radius) - chunkZ * 16 + 1;

                    if (minX < 0) {
                        minX = 0;
                    }

                    if (maxX > 16) {
                        maxX = 16;
                    }

                    if (minY < 1) {
                        minY = 1;
                    }

                    if (maxY > 248) {
                        maxY = 248;
                    }

                    if (minZ < 0) {
                        minZ = 0;
                    }

                    if (maxZ > 16) {
                        maxZ = 16;
                    }

                    boolean hitOcean = false;
                    int localX;
                    int localZ;
                    int localY;

                    // Only the shell of the box is scanned for water
                    for (localX = minX; !hitOcean && localX < maxX; ++localX) {
                        for (localZ = minZ; !hitOcean && localZ < maxZ; ++localZ) {
                            for (localY = maxY + 1; !hitOcean && localY >= minY - 1; --localY) {
                                // Columns are 256 blocks tall, ordered x then z then y, so x 1, z
                                // 2, y 10 is index 4618.
                                int index = (localX * 16 + localZ) * 256 + localY;

                                if (localY >= 0 && localY < 256) {
                                    if (this.isOceanBlock(blocks, index, localX, localY, localZ, chunkX, chunkZ)) {
                                        hitOcean = true;
                                    }

                                    // For columns not on the box edge the scan jumps to minY after
                                    // testing maxY + 1, so only the layers just above and below
                                    // the box are tested there.
                                    if (localY != minY - 1 && localX != minX && localX != maxX - 1 && localZ != minZ && localZ != maxZ - 1) {
                                        localY = minY;
                                    }
                                }
                            }
                        }
                    }

                    if (!hitOcean) {
                        for (localX = minX; localX < maxX; ++localX) {
                            double dx = ((double)(localX + chunkX * 16) + 0.5D - x) / radius;

                            for (localZ = minZ; localZ < maxZ; ++localZ) {
                                double dz = ((double)(localZ + chunkZ * 16) + 0.5D - z) / radius;
                                int index = (localX * 16 + localZ) * 256 + maxY;
                                boolean foundTop = false;

                                // Columns outside the horizontal circle are skipped; inside, a
                                // block goes when its layer-scaled horizontal distance plus dy
                                // squared over 6 is below 1.
                                if (dx * dx + dz * dz < 1.0D) {
                                    for (int blockY = maxY - 1; blockY >= minY; --blockY) {
                                        double dy = ((double)blockY + 0.5D - y) / verticalRadius;

                                        if ((dx * dx + dz * dz) * (double) this.field_75046_d[blockY] + dy * dy / 6.0D < 1.0D) {
                                            // Once a block matching the biome's field_76752_A is
                                            // met, foundTop stays true for every lower block in
                                            // this column.
                                            if (this.isTopBlock(blocks, index, localX, blockY, localZ, chunkX, chunkZ)) {
                                                foundTop = true;
                                            }

                                            this.digBlock(blocks, index, localX, blockY, localZ, chunkX, chunkZ, foundTop);
                                        }

                                        --index;
                                    }
                                }
                            }
                        }

                        // In single-step mode the walk ends after the first step that digs; a step
                        // cancelled by the scan does not end it.
                        if (singleStep) {
                            break;
                        }
                    }
                }
            }
        }
    }

    // Starts a ravine in roughly one of fifty chunks
    protected void recursiveGenerate(World world, int originChunkX, int originChunkZ, int chunkX, int chunkZ, Block[] blocks, byte[] metadata) {
        if (this.rand.nextInt(50) == 0) {
            double x = (double)(originChunkX * 16 + this.rand.nextInt(16));
            // Start height is 20 plus a value below a random bound of 8 to 47, so 20 to 66 with
            // low heights more likely.
            double y = (double)(this.rand.nextInt(this.rand.nextInt(40) + 8) + 20);
            double z = (double)(originChunkZ * 16 + this.rand.nextInt(16));
            int count = 1;

            for (int n = 0; n < count; ++n) {
                float yaw = this.rand.nextFloat() * (float)Math.PI * 2.0F;
                float pitch = (this.rand.nextFloat() - 0.5F) * 2.0F / 8.0F;
                float width = (this.rand.nextFloat() * 2.0F + this.rand.nextFloat()) * 2.0F;
                // Step 0 and maxSteps 0 make func_151540_a choose its own length and walk all of
                // it; heightScale 3.0 makes the cut three times as tall as wide before trimming.
                this.func_151540_a(this.rand.nextLong(), chunkX, chunkZ, blocks, x, y, z, width, yaw, pitch, 0, 0, 3.0D);
            }
        }
    }

    protected boolean isOceanBlock(Block[] blocks, int index, int x, int y, int z, int chunkX, int chunkZ) {
        return blocks[index] == Blocks.field_150355_j || blocks[index] == Blocks.field_150358_i;
    }

    private boolean isTopBlock(Block[] blocks, int index, int x, int y, int z, int chunkX, int chunkZ) {
        BiomeGenBase biome = this.worldObj.func_72807_a(x + chunkX * 16, z + chunkZ * 16);
        return blocks[index] == biome.field_76752_A;
    }

    protected void digBlock(Block[] blocks, int index, int x, int y, int z, int chunkX, int chunkZ, boolean foundTop) {
        BiomeGenBase biome = this.worldObj.func_72807_a(x + chunkX * 16, z + chunkZ * 16);
        Block top = biome.field_76752_A;
        Block filler = biome.field_76753_B;
        Block block = blocks[index];

        // Only these four kinds are set to null; any other block stays.
        if (block == Blocks.field_150403_cj || block == GSBlocks.EnceladusBlocks || block == filler || block == top) {
            blocks[index] = null;

            // index - 1 is the block just below in the same column; once the column has met a top
            // block, a filler block under the cleared one becomes the biome's top block.
            if (foundTop && blocks[index - 1] == filler) {
                blocks[index - 1] = top;
            }

            // A GSBlocks.EnceladusBlocks block just below a cleared one is swapped for
            // Blocks.field_150403_cj.
            if (blocks[index - 1] == GSBlocks.EnceladusBlocks) {
                blocks[index - 1] = Blocks.field_150403_cj;
            }
        }
    }
}
