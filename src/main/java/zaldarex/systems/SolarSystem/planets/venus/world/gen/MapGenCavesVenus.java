/*
 * Carves tunnel caves into the block and metadata arrays of one chunk of Venus terrain.
 * recursiveGenerate decides how many cave systems start in a source chunk and launches each tunnel
 * through generateCaveNode, sometimes after a single wide chamber from generateLargeCaveNode.
 * generateCaveNode walks a tunnel step by step, may split it once into two side branches, and at
 * each step near the target chunk replaces matching VenusBlocks inside an ellipsoid. Every random
 * number comes through a private static wrapper that links a call site on first use, keeps it in
 * its own slot of the shared CallSiteLinkage cell array and invokes it with an exact signature; a
 * linking failure is stored and rethrown on every later call.
 */
package zaldarex.systems.SolarSystem.planets.venus.world.gen;

import zaldarex.core.registers.blocks.GSBlocks;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.MapGenBaseMeta;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * The inherited rand field feeds recursiveGenerate and generateLargeCaveNode, and the inherited
 * range field sets the default tunnel length; inside a tunnel every draw comes from a Random built
 * from that tunnel's seed.
 */
public class MapGenCavesVenus extends MapGenBaseMeta {
    /**
     * Bound for the draw that decides whether a VenusBlocks block with metadata 0 is carved; only
     * a result of 0 carves it, while metadata 1 blocks are carved without a draw.
     */
    public static final int BREAK_THROUGH_CHANCE = 50;
    /**
     * Three lazily created slots, each holding a ConstantCallSite once built; slot 0, 1 and 2
     * belong to linkVirtual0, linkVirtual1 and linkVirtual2.
     */
    private static transient volatile Object[] bootstrapCache;

    /**
     * Carves one wide chamber: passing -1 for both step values makes generateCaveNode pick a
     * length from range, start halfway along it and return after its first carve. The horizontal
     * multiplier is 1 plus six times a float drawn from this.rand, so a draw of 0.5 gives 4.0, and
     * the vertical multiplier 0.5 halves the height relative to the width.
     */
    protected void generateLargeCaveNode(long seed, int chunkX, int chunkZ, Block[] blocks, byte[] metas, double x, double y, double z) {
        generateCaveNode(seed, chunkX, chunkZ, blocks, metas, x, y, z, 1.0f + (bootstrap$randomFloat(this.rand) * 6.0f), 0.0f, 0.0f, -1, -1, 0.5d);
    }

    /**
     * Walks one tunnel from currentStep up to maxSteps, one unit per step, and carves only what
     * falls inside chunk (chunkX, chunkZ), whose arrays are blocks and metas. The walk ends at
     * maxSteps, at a split into two branches, when the tunnel can no longer come back to the
     * chunk, or for a large node after its first carve. maxSteps of 0 or less means pick a length
     * from range, and currentStep -1 marks a large node.
     */
    protected void generateCaveNode(long seed, int chunkX, int chunkZ, Block[] blocks, byte[] metas, double x, double y, double z, float horizontalRadiusMultiplier, float yaw, float pitch, int currentStep, int maxSteps, double verticalRadiusMultiplier) {
        // Block coordinates of the chunk's middle, used by the reach test and the bounding-box
        // test; chunkX 2 gives 2·16 + 8 = 40.
        double chunkCenterX = chunkX * 16 + 8;
        double chunkCenterZ = chunkZ * 16 + 8;
        float yawChange = 0.0f;
        float pitchChange = 0.0f;
        // A fresh Random per call, seeded by the caller, so the same seed and the same chunk
        // contents reproduce the same tunnel; branch seeds are drawn from it as well.
        Random random = new Random(seed);
        // Default length: with range 8, chunkRange is 8·16 − 16 = 112, and the length is 112 minus
        // a draw with bound 112 / 4 = 28.
        if (maxSteps <= 0) {
            int chunkRange = (this.range * 16) - 16;
            maxSteps = chunkRange - bootstrap$randomInt(random, chunkRange / 4);
        }
        boolean largeNode = false;
        // A large node starts at the midpoint step; largeNode also disables splitting and the
        // skipped-step draw, and ends the walk once it has carved.
        if (currentStep == -1) {
            currentStep = maxSteps / 2;
            largeNode = true;
        }
        // Split step for an ordinary tunnel is a quarter of maxSteps plus a draw with bound half
        // of maxSteps; with maxSteps 100 that is 25 plus a draw with bound 50.
        int nextSplit = bootstrap$randomInt4(random, maxSteps / 2) + (maxSteps / 4);
        // When this draw with bound 6 is 0, pitch keeps 92% of itself per step instead of 70%, so
        // the tunnel keeps climbing or falling for longer.
        boolean slowPitchDecay = bootstrap$randomInt5(random, 6) == 0;
        for (; currentStep < maxSteps; currentStep++) {
            // Base radius is 1.5; the multiplier scales the func_76126_a term of the angle
            // currentStep·π/maxSteps, so the width depends on how far along the tunnel the step
            // is, and verticalRadiusMultiplier then scales the height from it.
            double horizontalRadius = 1.5d + (MathHelper.func_76126_a((currentStep * 3.1415927f) / maxSteps) * horizontalRadiusMultiplier * 1.0f);
            double verticalRadius = horizontalRadius * verticalRadiusMultiplier;
            float cosPitch = MathHelper.func_76134_b(pitch);
            float sinPitch = MathHelper.func_76126_a(pitch);
            // The position moves before anything is carved, so a tunnel's first carve is one step
            // away from its start point; cosPitch scales the two horizontal components so a
            // steeper pitch gives a shorter horizontal move.
            x += (double) (MathHelper.func_76134_b(yaw) * cosPitch);
            y += (double) sinPitch;
            z += (double) (MathHelper.func_76126_a(yaw) * cosPitch);
            // Pitch is pulled toward level every step; with the 0.7 factor a pitch of 0.2 becomes
            // 0.14 before the steering term is added.
            if (slowPitchDecay) {
                pitch *= 0.92f;
            } else {
                pitch *= 0.7f;
            }
            // Steering uses the turn rates from the previous step, scaled by 0.1, before those
            // rates are damped and given new random input, so each random change turns the tunnel
            // one step later.
            pitch += pitchChange * 0.1f;
            yaw += yawChange * 0.1f;
            pitchChange *= 0.9f;
            yawChange *= 0.75f;
            // Each turn rate is a damped random walk: pitchChange keeps 90% and yawChange 75% of
            // its value, then gains the difference of two draws times a third draw, doubled for
            // pitch and quadrupled for yaw.
            pitchChange += (bootstrap$randomFloat6(random) - bootstrap$randomFloat7(random)) * bootstrap$randomFloat8(random) * 2.0f;
            yawChange += (bootstrap$randomFloat9(random) - bootstrap$randomFloat10(random)) * bootstrap$randomFloat11(random) * 4.0f;
            // Only ordinary tunnels whose multiplier exceeds 1 split, and only at nextSplit. Both
            // branches continue from the current point and step toward the same maxSteps, turned a
            // quarter turn (1.5707964 radians) to either side, with a third of the pitch, vertical
            // scale 1.0 and a multiplier of half a draw plus 0.5.
            if (!largeNode && currentStep == nextSplit && horizontalRadiusMultiplier > 1.0f && maxSteps > 0) {
                generateCaveNode(bootstrap$randomLong(random), chunkX, chunkZ, blocks, metas, x, y, z, (bootstrap$randomFloat14(random) * 0.5f) + 0.5f, yaw - 1.5707964f, pitch / 3.0f, currentStep, maxSteps, 1.0d);
                generateCaveNode(bootstrap$randomLong15(random), chunkX, chunkZ, blocks, metas, x, y, z, (bootstrap$randomFloat16(random) * 0.5f) + 0.5f, yaw + 1.5707964f, pitch / 3.0f, currentStep, maxSteps, 1.0d);
                // The parent walk stops so the two branches take its place; the arguments are
                // evaluated in order, seed then radius for the first branch, then for the second,
                // so reordering them changes both branches.
                return;
            }
            // An ordinary tunnel skips the reach test and carving for this step when a draw with
            // bound 4 is 0; a large node never skips, since it carves on a single pass.
            if (largeNode || bootstrap$randomInt17(random, 4) != 0) {
                double xDiff = x - chunkCenterX;
                double zDiff = z - chunkCenterZ;
                double stepsLeft = maxSteps - currentStep;
                // The tunnel can move at most stepsLeft more units, so the test compares the
                // squared horizontal distance minus stepsLeft squared with maxDistance squared.
                // With multiplier 2, maxDistance is 20; at 50 blocks from the center with 30 steps
                // left, 2500 − 900 = 1600 > 400, so the walk returns.
                double maxDistance = horizontalRadiusMultiplier + 2.0f + 16.0f;
                // Stop once the tunnel can no longer reach this chunk
                if (xDiff * xDiff + zDiff * zDiff - stepsLeft * stepsLeft > maxDistance * maxDistance) {
                    return;
                }
                // Carves only when the point is within 16 plus twice the radius of the chunk
                // center on both horizontal axes; with radius 3 that allows 22 blocks either way.
                if (x >= chunkCenterX - 16.0d - horizontalRadius * 2.0d && z >= chunkCenterZ - 16.0d - horizontalRadius * 2.0d
                        && x <= chunkCenterX + 16.0d + horizontalRadius * 2.0d && z <= chunkCenterZ + 16.0d + horizontalRadius * 2.0d) {
                    // X and Z bounds become chunk-local by subtracting chunkX·16 and chunkZ·16,
                    // with one block of margin on each side; Y stays absolute. Each maximum is
                    // exclusive in the carving loops.
                    int minX = MathHelper.func_76128_c(x - horizontalRadius) - (chunkX * 16) - 1;
                    int maxX = MathHelper.func_76128_c(x + horizontalRadius) - (chunkX * 16) + 1;
                    int minY = MathHelper.func_76128_c(y - verticalRadius) - 1;
                    int maxY = MathHelper.func_76128_c(y + verticalRadius) + 1;
                    int minZ = MathHelper.func_76128_c(z - horizontalRadius) - (chunkZ * 16) - 1;
                    int maxZ = MathHelper.func_76128_c(z + horizontalRadius) - (chunkZ * 16) + 1;
                    // Clamping keeps local X and Z between 0 and 15 inclusive, so every index
                    // stays inside this chunk's arrays.
                    if (minX < 0) {
                        minX = 0;
                    }
                    if (maxX > 16) {
                        maxX = 16;
                    }
                    // Y is limited to 1 through 119 because maxY 120 is exclusive, so layer 0 and
                    // layers from 120 up are never carved, whatever the radius.
                    if (minY < 1) {
                        minY = 1;
                    }
                    if (maxY > 120) {
                        maxY = 120;
                    }
                    if (minZ < 0) {
                        minZ = 0;
                    }
                    if (maxZ > 16) {
                        maxZ = 16;
                    }
                    boolean waterFound = false;
                    for (int xx = minX; !waterFound && xx < maxX; xx++) {
                        for (int zz = minZ; !waterFound && zz < maxZ; zz++) {
                            for (int yy = maxY + 1; !waterFound && yy >= minY - 1; yy--) {
                                if (yy >= 0 && yy < 128 && yy != minY - 1 && xx != minX && xx != maxX - 1 && zz != minZ && zz != maxZ - 1) {
                                    yy = minY;
                                }
                            }
                        }
                    }
                    if (!waterFound) {
                        // Scans the clamped box layer by layer; each coordinate is measured from
                        // the block's center (+0.5) and divided by the matching radius, so a sum
                        // of squares below 1 means the block center lies inside the ellipsoid.
                        for (int yy2 = minY; yy2 < maxY; yy2++) {
                            double ySeg = (yy2 + 0.5d - y) / verticalRadius;
                            double ySegSq = ySeg * ySeg;
                            for (int xx2 = minX; xx2 < maxX; xx2++) {
                                double xSeg = (xx2 + (chunkX * 16) + 0.5d - x) / horizontalRadius;
                                double xSegSq = xSeg * xSeg;
                                for (int zz2 = minZ; zz2 < maxZ; zz2++) {
                                    double zSeg = (zz2 + (chunkZ * 16) + 0.5d - z) / horizontalRadius;
                                    double zSegSq = zSeg * zSeg;
                                    // The horizontal sum alone already rules out a column, since
                                    // adding ySegSq can only make the sum larger.
                                    if (zSegSq + xSegSq < 1.0d) {
                                        // Arrays are laid out by x, then z, with 256 height
                                        // entries per column, so they must hold 16·16·256 = 65536
                                        // entries; xx2 3, zz2 5, yy2 40 gives (48 + 5)·256 + 40 =
                                        // 13608.
                                        int index = (xx2 * 16 + zz2) * 256 + yy2;
                                        // ySeg above -0.7 leaves the bottom of the ellipsoid
                                        // uncarved, giving a flat floor: with vertical radius 2
                                        // and center y 40, blocks whose centers are at or below
                                        // 38.6 stay.
                                        if (ySeg > -0.7d && zSegSq + ySegSq + xSegSq < 1.0d) {
                                            // Only VenusBlocks is replaced with
                                            // Blocks.field_150350_a: metadata 1 always, metadata 0
                                            // only when a draw with bound BREAK_THROUGH_CHANCE is
                                            // 0, and any other block stays. The draw is taken only
                                            // for metadata 0 VenusBlocks, so the blocks met change
                                            // how many values this tunnel's Random hands out
                                            // afterwards.
                                            if (blocks[index] == GSBlocks.VenusBlocks && metas[index] == 0
                                                    && bootstrap$randomInt18(random, BREAK_THROUGH_CHANCE) == 0) {
                                                blocks[index] = Blocks.field_150350_a;
                                            } else if (blocks[index] == GSBlocks.VenusBlocks && metas[index] == 1) {
                                                blocks[index] = Blocks.field_150350_a;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // A large node ends after its first carve; ordinary tunnels go on to the
                        // next step.
                        if (largeNode) {
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Plans the cave systems that start in source chunk (chunkd_x_origin, chunkd_z_origin) and
     * carves them into the arrays of the chunk at (center_x, center_z). Every value comes from
     * this.rand in a fixed order, so inserting or reordering a draw changes every later cave from
     * that source chunk.
     */
    @Override
    protected void recursiveGenerate(World world, int chunkd_x_origin, int chunkd_z_origin, int center_x, int center_z, Block[] blocks, byte[] metas) {
        // Three nested draws: bound 40 first, then the first result plus 1, then the second result
        // plus 1; the last draw is the cave count.
        int caves = bootstrap$randomInt19(this.rand, bootstrap$randomInt20(this.rand, bootstrap$randomInt21(this.rand, 40) + 1) + 1);
        // The count is discarded unless a draw with bound 15 is 0; the count draws happen before
        // this test, so this.rand advances by the same amount either way.
        if (bootstrap$randomInt22(this.rand, 15) != 0) {
            caves = 0;
        }
        for (int i = 0; i < caves; i++) {
            // Start point lies in the source chunk: its world origin chunkd_x_origin·16 plus a
            // draw with bound 16 on X and Z; the tunnel may then wander into the target chunk.
            double startX = (chunkd_x_origin * 16) + bootstrap$randomInt23(this.rand, 16);
            // Start height uses a nested draw: its bound is a draw with bound 120, plus 8.
            double startY = bootstrap$randomInt24(this.rand, bootstrap$randomInt25(this.rand, 120) + 8);
            double startZ = (chunkd_z_origin * 16) + bootstrap$randomInt26(this.rand, 16);
            int nodes = 1;
            // When a draw with bound 4 is 0, a large chamber is carved at the start point first
            // and nodes grows by a draw with bound 4, adding that many extra tunnels from the same
            // point.
            if (bootstrap$randomInt27(this.rand, 4) == 0) {
                generateLargeCaveNode(bootstrap$randomLong28(this.rand), center_x, center_z, blocks, metas, startX, startY, startZ);
                nodes += bootstrap$randomInt29(this.rand, 4);
            }
            for (int n = 0; n < nodes; n++) {
                // Each tunnel gets its own direction: yaw is a draw times 2π, and pitch is a draw
                // minus 0.5 times 2/8, so a draw of 0.9 gives pitch 0.1.
                float yaw = bootstrap$randomFloat30(this.rand) * 3.1415927f * 2.0f;
                float pitch = (bootstrap$randomFloat31(this.rand) - 0.5f) * 2.0f / 8.0f;
                // Radius multiplier is twice one draw plus another; when a draw with bound 10 is 0
                // it is multiplied by 1 plus three times the product of two draws, so draws of 0.5
                // and 0.5 scale it by 1.75.
                float radius = (bootstrap$randomFloat32(this.rand) * 2.0f) + bootstrap$randomFloat33(this.rand);
                if (bootstrap$randomInt34(this.rand, 10) == 0) {
                    radius *= (bootstrap$randomFloat35(this.rand) * bootstrap$randomFloat36(this.rand) * 3.0f) + 1.0f;
                }
                // currentStep 0 and maxSteps 0 make generateCaveNode start at the first step and
                // pick its length from range; vertical multiplier 1.0 keeps the cross-section
                // round.
                generateCaveNode(bootstrap$randomLong37(this.rand), center_x, center_z, blocks, metas, startX, startY, startZ, radius, yaw, pitch, 0, 0, 1.0d);
            }
        }
    }

    /**
     * Builds once a ConstantCallSite for slot 2: it resolves a class by name, finds a virtual
     * method whose type is the given type without its receiver, and adapts the handle back to the
     * full type with asType.
     */
    private static Object linkVirtual2(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Whichever linkVirtual method runs first creates the three-slot array; later calls reuse
        // it.
        if (bootstrapCache == null) {
            bootstrapCache = new Object[3];
        }
        if (bootstrapCache[2] == null) {
            bootstrapCache[2] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(BiomeDecoratorVenus$MapGenCavesVenus.쐓("")),
                    BiomeDecoratorVenus$MapGenCavesVenus.쐓(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[2];
    }

    /**
     * Same steps as linkVirtual2, kept in slot 0 of the shared cache.
     */
    private static Object linkVirtual0(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[3];
        }
        if (bootstrapCache[0] == null) {
            bootstrapCache[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(BiomeDecoratorVenus$MapGenCavesVenus.쐓("")),
                    BiomeDecoratorVenus$MapGenCavesVenus.쐓(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[0];
    }

    /**
     * Same steps as linkVirtual2, kept in slot 1, with the class and member names from a different
     * helper.
     */
    private static Object linkVirtual1(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[3];
        }
        if (bootstrapCache[1] == null) {
            bootstrapCache[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(BiomeDecoratorVenus$0.锗("")),
                    BiomeDecoratorVenus$0.锗(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[1];
    }

    /**
     * Returns a float from the call site in cell 0, used for the large-node multiplier. The site
     * is built on first use by running the factory handle from bootstrap$randomFloat2 with this
     * class's lookup and the (Random)float type; later calls read the cached cell.
     */
    private static float bootstrap$randomFloat(Random random) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(0);
        if (linkage == null) {
            try {
                // link rejects a site whose target type is not exactly (Random)float, which
                // invokeExact below relies on; its failures arrive as LinkageError and are caught
                // here.
                linkage = CallSiteLinkage.store(0, CallSiteLinkage.link(bootstrap$randomFloat2(), MethodHandles.lookup(), "", bootstrap$randomFloat2Type()), null);
            } catch (LinkageError error) {
                // A failed link is stored like a success, so every later call throws the same
                // error from get() without linking again.
                linkage = CallSiteLinkage.store(0, null, error);
            }
        }
        try {
            // invokeExact needs the static argument type Random and the float cast to match the
            // target type exactly; changing either throws WrongMethodTypeException at run time.
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
        } catch (Throwable e) {
            // Whatever the target throws, checked or not, leaves through rethrow as the same
            // object.
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Returns the factory handle for every float wrapper: a static method of this class with the
     * (Object, String, MethodType)Object shape, found once and kept in cell 1.
     */
    private static MethodHandle bootstrap$randomFloat2() {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(1, MethodHandles.lookup().findStatic(MapGenCavesVenus.class, "", bootstrap$randomFloat2TypeRaw()), null);
            } catch (ReflectiveOperationException rex) {
                // Reflective failures become the matching LinkageError and are cached, so the
                // lookup is not retried.
                linkage = CallSiteLinkage.store(1, null, CallSiteLinkage.toLinkageError(rex));
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(1, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Parameter and return types of the factory method; the int and long factories are looked up
     * with this same type.
     */
    private static MethodType bootstrap$randomFloat2TypeRaw() {
        Class<?>[] ptypes = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, ptypes);
    }

    /**
     * Call-site type for float draws: takes the Random to draw from and returns a primitive float;
     * link compares the site's target type against it.
     */
    private static MethodType bootstrap$randomFloat2Type() {
        Class<?>[] ptypes = {Random.class};
        return MethodType.methodType(float.class, ptypes);
    }

    /**
     * Cell 2, used for the default tunnel length in generateCaveNode. Int wrappers pass the bound
     * as a second argument and link against the factory from bootstrap$randomInt2.
     */
    private static int bootstrap$randomInt(Random random, int bound) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(2, CallSiteLinkage.link(bootstrap$randomInt2(), MethodHandles.lookup(), "", bootstrap$randomInt2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(2, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Factory handle for every int wrapper, cached in cell 3 and looked up with the same raw type
     * as the float factory.
     */
    private static MethodHandle bootstrap$randomInt2() {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(3, MethodHandles.lookup().findStatic(MapGenCavesVenus.class, "", bootstrap$randomFloat2TypeRaw()), null);
            } catch (ReflectiveOperationException rex) {
                linkage = CallSiteLinkage.store(3, null, CallSiteLinkage.toLinkageError(rex));
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(3, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Call-site type for int draws: (Random, int) returning int, where Integer.TYPE is the
     * primitive int class.
     */
    private static MethodType bootstrap$randomInt2Type() {
        Class<?>[] ptypes = {Random.class, Integer.TYPE};
        return MethodType.methodType(Integer.TYPE, ptypes);
    }

    /**
     * Cell 4, giving the offset part of nextSplit.
     */
    private static int bootstrap$randomInt4(Random random, int bound) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(4, CallSiteLinkage.link(bootstrap$randomInt2(), MethodHandles.lookup(), "", bootstrap$randomInt2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(4, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 5, giving the draw that selects the slower pitch decay.
     */
    private static int bootstrap$randomInt5(Random random, int bound) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(5, CallSiteLinkage.link(bootstrap$randomInt2(), MethodHandles.lookup(), "", bootstrap$randomInt2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(5, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 6, the first term of the pitch steering difference; every wrapper links its own call
     * site in its own cell even when the factory is shared.
     */
    private static float bootstrap$randomFloat6(Random random) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(6, CallSiteLinkage.link(bootstrap$randomFloat2(), MethodHandles.lookup(), "", bootstrap$randomFloat2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(6, null, error);
            }
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 7, the term subtracted in the pitch steering update.
     */
    private static float bootstrap$randomFloat7(Random random) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(7, CallSiteLinkage.link(bootstrap$randomFloat2(), MethodHandles.lookup(), "", bootstrap$randomFloat2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(7, null, error);
            }
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 8, the scale factor of the pitch steering update.
     */
    private static float bootstrap$randomFloat8(Random random) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(8, CallSiteLinkage.link(bootstrap$randomFloat2(), MethodHandles.lookup(), "", bootstrap$randomFloat2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(8, null, error);
            }
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 9, the first term of the yaw steering difference.
     */
    private static float bootstrap$randomFloat9(Random random) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(9, CallSiteLinkage.link(bootstrap$randomFloat2(), MethodHandles.lookup(), "", bootstrap$randomFloat2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(9, null, error);
            }
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 10, the term subtracted in the yaw steering update.
     */
    private static float bootstrap$randomFloat10(Random random) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(10, CallSiteLinkage.link(bootstrap$randomFloat2(), MethodHandles.lookup(), "", bootstrap$randomFloat2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(10, null, error);
            }
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 11, the scale factor of the yaw steering update.
     */
    private static float bootstrap$randomFloat11(Random random) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(11, CallSiteLinkage.link(bootstrap$randomFloat2(), MethodHandles.lookup(), "", bootstrap$randomFloat2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(11, null, error);
            }
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 12, the seed of the first branch. Long wrappers link against the factory from
     * bootstrap$randomLong13 with the (Random)long type.
     */
    private static long bootstrap$randomLong(Random random) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(12, CallSiteLinkage.link(bootstrap$randomLong13(), MethodHandles.lookup(), "", bootstrap$randomLong13Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(12, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(random);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Factory handle for every long wrapper, cached in cell 13.
     */
    private static MethodHandle bootstrap$randomLong13() {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(13);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(13, MethodHandles.lookup().findStatic(MapGenCavesVenus.class, "", bootstrap$randomFloat2TypeRaw()), null);
            } catch (ReflectiveOperationException rex) {
                linkage = CallSiteLinkage.store(13, null, CallSiteLinkage.toLinkageError(rex));
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(13, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Call-site type for long draws: (Random) returning primitive long.
     */
    private static MethodType bootstrap$randomLong13Type() {
        Class<?>[] ptypes = {Random.class};
        return MethodType.methodType(Long.TYPE, ptypes);
    }

    /**
     * Cell 14, the radius draw of the first branch.
     */
    private static float bootstrap$randomFloat14(Random random) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(14);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(14, CallSiteLinkage.link(bootstrap$randomFloat2(), MethodHandles.lookup(), "", bootstrap$randomFloat2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(14, null, error);
            }
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 15, the seed of the second branch, drawn after the first branch's seed and radius.
     */
    private static long bootstrap$randomLong15(Random random) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(15);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(15, CallSiteLinkage.link(bootstrap$randomLong13(), MethodHandles.lookup(), "", bootstrap$randomLong13Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(15, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(random);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 16, the radius draw of the second branch.
     */
    private static float bootstrap$randomFloat16(Random random) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(16);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(16, CallSiteLinkage.link(bootstrap$randomFloat2(), MethodHandles.lookup(), "", bootstrap$randomFloat2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(16, null, error);
            }
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 17, the per-step draw that skips an ordinary tunnel's carving when it is 0.
     */
    private static int bootstrap$randomInt17(Random random, int bound) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(17);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(17, CallSiteLinkage.link(bootstrap$randomInt2(), MethodHandles.lookup(), "", bootstrap$randomInt2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(17, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 18, the break-through draw, taken only for metadata 0 VenusBlocks inside the carve
     * region.
     */
    private static int bootstrap$randomInt18(Random random, int bound) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(18);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(18, CallSiteLinkage.link(bootstrap$randomInt2(), MethodHandles.lookup(), "", bootstrap$randomInt2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(18, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 19, the last of the three nested cave-count draws.
     */
    private static int bootstrap$randomInt19(Random random, int bound) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(19);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(19, CallSiteLinkage.link(bootstrap$randomInt2(), MethodHandles.lookup(), "", bootstrap$randomInt2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(19, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 20, the middle cave-count draw, whose result plus 1 bounds cell 19.
     */
    private static int bootstrap$randomInt20(Random random, int bound) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(20);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(20, CallSiteLinkage.link(bootstrap$randomInt2(), MethodHandles.lookup(), "", bootstrap$randomInt2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(20, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 21, the first cave-count draw, with bound 40.
     */
    private static int bootstrap$randomInt21(Random random, int bound) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(21);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(21, CallSiteLinkage.link(bootstrap$randomInt2(), MethodHandles.lookup(), "", bootstrap$randomInt2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(21, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 22, the draw with bound 15 that keeps or discards the cave count.
     */
    private static int bootstrap$randomInt22(Random random, int bound) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(22);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(22, CallSiteLinkage.link(bootstrap$randomInt2(), MethodHandles.lookup(), "", bootstrap$randomInt2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(22, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 23, the X offset of the start point.
     */
    private static int bootstrap$randomInt23(Random random, int bound) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(23);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(23, CallSiteLinkage.link(bootstrap$randomInt2(), MethodHandles.lookup(), "", bootstrap$randomInt2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(23, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 24, the start height, bounded by the result of cell 25 plus 8.
     */
    private static int bootstrap$randomInt24(Random random, int bound) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(24);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(24, CallSiteLinkage.link(bootstrap$randomInt2(), MethodHandles.lookup(), "", bootstrap$randomInt2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(24, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 25, the inner draw with bound 120 that sets the start-height bound.
     */
    private static int bootstrap$randomInt25(Random random, int bound) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(25);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(25, CallSiteLinkage.link(bootstrap$randomInt2(), MethodHandles.lookup(), "", bootstrap$randomInt2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(25, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 26, the Z offset of the start point.
     */
    private static int bootstrap$randomInt26(Random random, int bound) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(26);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(26, CallSiteLinkage.link(bootstrap$randomInt2(), MethodHandles.lookup(), "", bootstrap$randomInt2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(26, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 27, the draw with bound 4 that decides whether a large chamber is carved first.
     */
    private static int bootstrap$randomInt27(Random random, int bound) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(27);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(27, CallSiteLinkage.link(bootstrap$randomInt2(), MethodHandles.lookup(), "", bootstrap$randomInt2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(27, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 28, the seed of the large chamber.
     */
    private static long bootstrap$randomLong28(Random random) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(28);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(28, CallSiteLinkage.link(bootstrap$randomLong13(), MethodHandles.lookup(), "", bootstrap$randomLong13Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(28, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(random);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 29, the number of extra tunnels added after a large chamber.
     */
    private static int bootstrap$randomInt29(Random random, int bound) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(29);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(29, CallSiteLinkage.link(bootstrap$randomInt2(), MethodHandles.lookup(), "", bootstrap$randomInt2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(29, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 30, the yaw of each tunnel.
     */
    private static float bootstrap$randomFloat30(Random random) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(30);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(30, CallSiteLinkage.link(bootstrap$randomFloat2(), MethodHandles.lookup(), "", bootstrap$randomFloat2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(30, null, error);
            }
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 31, the pitch of each tunnel.
     */
    private static float bootstrap$randomFloat31(Random random) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(31);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(31, CallSiteLinkage.link(bootstrap$randomFloat2(), MethodHandles.lookup(), "", bootstrap$randomFloat2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(31, null, error);
            }
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 32, the doubled part of the radius multiplier.
     */
    private static float bootstrap$randomFloat32(Random random) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(32);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(32, CallSiteLinkage.link(bootstrap$randomFloat2(), MethodHandles.lookup(), "", bootstrap$randomFloat2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(32, null, error);
            }
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 33, the added part of the radius multiplier.
     */
    private static float bootstrap$randomFloat33(Random random) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(33);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(33, CallSiteLinkage.link(bootstrap$randomFloat2(), MethodHandles.lookup(), "", bootstrap$randomFloat2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(33, null, error);
            }
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 34, the draw with bound 10 that widens a tunnel when it is 0.
     */
    private static int bootstrap$randomInt34(Random random, int bound) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(34);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(34, CallSiteLinkage.link(bootstrap$randomInt2(), MethodHandles.lookup(), "", bootstrap$randomInt2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(34, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 35, the first factor of the widening product.
     */
    private static float bootstrap$randomFloat35(Random random) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(35);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(35, CallSiteLinkage.link(bootstrap$randomFloat2(), MethodHandles.lookup(), "", bootstrap$randomFloat2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(35, null, error);
            }
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 36, the second factor of the widening product.
     */
    private static float bootstrap$randomFloat36(Random random) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(36);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(36, CallSiteLinkage.link(bootstrap$randomFloat2(), MethodHandles.lookup(), "", bootstrap$randomFloat2Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(36, null, error);
            }
        }
        try {
            return (float) ((CallSite) linkage.get()).getTarget().invokeExact(random);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Cell 37, the seed of each tunnel; it is the highest index, so cells has length 38 and a new
     * wrapper needs a new index and a larger array.
     */
    private static long bootstrap$randomLong37(Random random) {
        CallSiteLinkage linkage = CallSiteLinkage.cells.get(37);
        if (linkage == null) {
            try {
                linkage = CallSiteLinkage.store(37, CallSiteLinkage.link(bootstrap$randomLong13(), MethodHandles.lookup(), "", bootstrap$randomLong13Type()), null);
            } catch (LinkageError error) {
                linkage = CallSiteLinkage.store(37, null, error);
            }
        }
        try {
            return (long) ((CallSite) linkage.get()).getTarget().invokeExact(random);
        } catch (Throwable e) {
            throw CallSiteLinkage.rethrow(e);
        }
    }

    /**
     * Holds the outcome of one link attempt, a value or an error; its fields are final, so one
     * instance can be shared by every thread that reads its cell.
     */
    private static final class CallSiteLinkage {
        /**
         * One slot per wrapper, indexed by the wrapper's numeric suffix, with
         * bootstrap$randomFloat at 0; slots start null and are filled once.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(38);
        final Object value;
        final LinkageError error;

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet fills only an empty slot, so when two threads link at once the first
         * stored result wins and both return it; the other result is dropped.
         */
        static CallSiteLinkage store(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new CallSiteLinkage(value, error));
            return cells.get(cell);
        }

        /**
         * Throws the stored error on every call, so a failed cell stays failed for as long as the
         * class is loaded.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Runs a bootstrap factory with the given arguments, where args[2] is the expected
         * MethodType, and accepts only a CallSite whose target has exactly that type.
         */
        static Object link(MethodHandle factory, Object... args) {
            try {
                Object result = factory.invokeWithArguments(args);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (((CallSite) result).getTarget().type().equals(args[2])) {
                    return result;
                }
                // Neither this exception nor the ClassCastException above is an Error, so the
                // catch below wraps both in BootstrapMethodError, which callers catch as
                // LinkageError.
                throw new WrongMethodTypeException();
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Requires a factory taking at least two parameters with a Lookup first, invokes it, and
         * passes the result through an identity handle for the class in args[2], which casts it to
         * that class.
         */
        static Object linkConstant(MethodHandle factory, Object... args) {
            try {
                if (factory.type().parameterCount() < 2 || factory.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class) args[2]).invoke(factory.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Returns a LinkageError cause as is; otherwise IllegalAccessException becomes
         * IllegalAccessError, NoSuchMethodException NoSuchMethodError, NoSuchFieldException
         * NoSuchFieldError, and anything else, such as ClassNotFoundException,
         * IncompatibleClassChangeError.
         */
        static LinkageError toLinkageError(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                error = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(e.getMessage());
            }
            // The new error's cause is the original cause when there is one, else the exception
            // itself, so the lookup failure stays in the stack trace.
            error.initCause(e.getCause() != null ? e.getCause() : e);
            return error;
        }

        // Rethrows any throwable without declaring it
        static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            // Callers write throw rethrow(e) so every path visibly ends; T is inferred as
            // RuntimeException, so the unchecked cast passes and the original throwable is thrown
            // unchanged.
            throw (T) t;
        }
    }
}
