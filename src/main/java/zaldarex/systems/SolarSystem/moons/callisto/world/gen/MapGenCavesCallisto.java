/*
 * Carves tunnels and rooms into a chunk's block and metadata arrays, cutting only certain Callisto
 * blocks. recursiveGenerate uses the shared rand to decide how many cave systems start in a source
 * chunk and where they start. It hands each start to generateLargeCaveNode and generateCaveNode,
 * which walk a wandering path, may split into two branches, and cut ellipsoids that fall inside
 * the target chunk. Each node owns a Random built from a seed its caller draws, so the same seeds
 * give the same caves. Every random draw goes through small static helpers that call a method on
 * the Random through call sites linked on first use and cached in Linkage.cells and callSites.
 */
package zaldarex.systems.SolarSystem.moons.callisto.world.gen;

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
 * range and rand come from MapGenBaseMeta. The only static state is the call-site cache further
 * down, which every instance shares.
 */
public class MapGenCavesCallisto extends MapGenBaseMeta
{
    
    /** One in this many metadata-0 Callisto blocks inside a tunnel is carved out */
    public static final int BREAK_THROUGH_CHANCE = 25;
	/**
	 * Starts a room-shaped node. Step -1 makes generateCaveNode begin halfway along its path and
	 * stop after its first carved step. maxSteps -1 lets the node pick its own length. A vertical
	 * scale of 0.5 makes the cut half as tall as it is wide. Size is 1 plus six times a float
	 * drawn from the shared rand, so a draw of 0.5 gives size 4.
	 */
	protected void generateLargeCaveNode(long seed, int chunkX, int chunkZ, Block[] blocks, byte[] metadata, double x, double y, double z)
    {
        this.generateCaveNode(seed, chunkX, chunkZ, blocks, metadata, x, y, z, 1.0F + randomFloat0(this.rand) * 6.0F, 0.0F, 0.0F, -1, -1, 0.5D);
    }

    /**
     * Generates a node in the current cave system recursion tree.
     */
    protected void generateCaveNode(long seed, int chunkX, int chunkZ, Block[] blocks, byte[] metadata, double x, double y, double z, float size, float yaw, float pitch, int step, int maxSteps, double verticalScale)
    {
        // World coordinates of the middle of the target chunk, so chunk 2 gives 40. The distance
        // cull and the bounding-box test below both measure from this point.
        double centerX = (chunkX * 16 + 8);
        double centerZ = (chunkZ * 16 + 8);
        float yawChange = 0.0F;
        float pitchChange = 0.0F;
        // Seeded only from the seed argument, so the caller's draw fixes this node's whole path
        // and carving. Adding or removing a draw anywhere below changes every later step of the
        // node.
        Random random = new Random(seed);

        // A maxSteps of 0 or less means the node chooses its own length: range*16-16 minus a draw
        // bounded by a quarter of that. For example, with range 8, maxRange is 112 and the bound
        // is 28.
        if (maxSteps <= 0)
        {
            int maxRange = this.range * 16 - 16;
            maxSteps = maxRange - randomInt1(random, maxRange / 4);
        }

        boolean isRoom = false;

        // A room enters with step -1. It starts halfway along (maxSteps 100 gives step 50) and is
        // marked so that it never branches, always passes the carve gate, and leaves the loop
        // after its first carved step.
        if (step == -1)
        {
            step = maxSteps / 2;
            isRoom = true;
        }

        // The step at which a tunnel splits: a draw bounded by half of maxSteps, plus a quarter of
        // maxSteps. With maxSteps 100 and a draw of 10, the split comes at step 35.
        int branchStep = randomInt2(random, maxSteps / 2) + maxSteps / 4;

        // Decided once per node: a draw of 0 from bound 6 marks a steep tunnel, whose pitch fades
        // more slowly. The loop runs from the entry step up to maxSteps unless a branch, the cull
        // or a room exit ends it first.
        for (boolean steepTunnel = randomInt3(random, 6) == 0; step < maxSteps; ++step)
        {
            // The 1.5 term is a base added at every step. size scales the part that varies with
            // how far step has come through maxSteps.
            double horizontalRadius = 1.5D + (MathHelper.func_76126_a((float)step * (float)Math.PI / (float)maxSteps) * size * 1.0F);
            // verticalScale squashes the height of the cut. Rooms pass 0.5, so a horizontal radius
            // of 6 gives a vertical radius of 3; tunnels and branches pass 1.0.
            double verticalRadius = horizontalRadius * verticalScale;
            float cosPitch = MathHelper.func_76134_b(pitch);
            float sinPitch = MathHelper.func_76126_a(pitch);
            // Moves the point one step along the current heading: x and z use yaw together with
            // the pitch factor, and y uses pitch alone. The move happens before any carving, so
            // even the first cut is one step away from the start position.
            x += (MathHelper.func_76134_b(yaw) * cosPitch);
            y += sinPitch;
            z += (MathHelper.func_76126_a(yaw) * cosPitch);

            // Pitch fades toward level each step. Starting from 0.5, five steps leave about 0.33
            // in a steep tunnel (0.92^5 ≈ 0.659) but only about 0.084 otherwise (0.7^5 ≈ 0.168).
            if (steepTunnel)
            {
                pitch *= 0.92F;
            }
            else
            {
                pitch *= 0.7F;
            }

            // The change terms act like angular velocity. A tenth of each is added to its angle
            // every step, and then they decay: the pitch change keeps 0.9 and the yaw change keeps
            // 0.75. Turns therefore build up and fade gradually instead of jumping.
            pitch += pitchChange * 0.1F;
            yaw += yawChange * 0.1F;
            pitchChange *= 0.9F;
            yawChange *= 0.75F;
            // Random kicks to the change terms: the difference of two draws times a third draw,
            // scaled by 2 for pitch and 4 for yaw. All six draws are taken on every step in this
            // order, even on steps that carve nothing.
            pitchChange += (randomFloat4(random) - randomFloat5(random)) * randomFloat6(random) * 2.0F;
            yawChange += (randomFloat7(random) - randomFloat8(random)) * randomFloat9(random) * 4.0F;

            // At branchStep, a non-room tunnel with size above 1 splits into two children, turned
            // a quarter turn each way in yaw and given a third of the pitch. Each child gets a
            // fresh seed from this node's Random and a size of half a draw plus 0.5, so a draw of
            // 0.4 gives 0.7. Both continue from the current step to the same maxSteps.
            if (!isRoom && step == branchStep && size > 1.0F && maxSteps > 0)
            {
                this.generateCaveNode(randomLong10(random), chunkX, chunkZ, blocks, metadata, x, y, z, randomFloat11(random) * 0.5F + 0.5F, yaw - ((float)Math.PI / 2F), pitch / 3.0F, step, maxSteps, 1.0D);
                this.generateCaveNode(randomLong12(random), chunkX, chunkZ, blocks, metadata, x, y, z, randomFloat13(random) * 0.5F + 0.5F, yaw + ((float)Math.PI / 2F), pitch / 3.0F, step, maxSteps, 1.0D);
                // The parent ends here. Without this return it would carry on alongside its two
                // branches.
                return;
            }

            // Rooms always try to carve. For tunnels, a draw of 0 from bound 4 skips carving on
            // this step. The point has already moved and steered by then, so only this step's cut
            // is missed.
            if (isRoom || randomInt14(random, 4) != 0)
            {
                double dx = x - centerX;
                double dz = z - centerZ;
                double stepsLeft = maxSteps - step;
                double maxDistance = size + 2.0F + 16.0F;

                // Cull: the node is abandoned when its squared horizontal distance from the chunk
                // centre, minus the squared steps still left, exceeds the squared reach of
                // size+18. Example: size 2 gives a reach of 20; at dx 50, dz 0 with 40 steps left,
                // 2500-1600 = 900 > 400, so the node returns without further carving or branching.
                if (dx * dx + dz * dz - stepsLeft * stepsLeft > maxDistance * maxDistance)
                {
                    return;
                }

                // Carves only when the point, widened by twice the radius, lies within 16 blocks
                // of the chunk centre on both x and z. Outside that window the step still moves
                // and steers but cuts nothing, and a room keeps walking until it reaches the
                // window.
                if (x >= centerX - 16.0D - horizontalRadius * 2.0D && z >= centerZ - 16.0D - horizontalRadius * 2.0D && x <= centerX + 16.0D + horizontalRadius * 2.0D && z <= centerZ + 16.0D + horizontalRadius * 2.0D)
                {
                    // The ellipsoid's box, padded by one block on each side. x and z are converted
                    // to chunk-local values by subtracting the chunk origin; y stays in world
                    // coordinates.
                    int minX = MathHelper.func_76128_c(x - horizontalRadius) - chunkX * 16 - 1;
                    int maxX = MathHelper.func_76128_c(x + horizontalRadius) - chunkX * 16 + 1;
                    int minY = MathHelper.func_76128_c(y - verticalRadius) - 1;
                    int maxY = MathHelper.func_76128_c(y + verticalRadius) + 1;
                    int minZ = MathHelper.func_76128_c(z - horizontalRadius) - chunkZ * 16 - 1;
                    int maxZ = MathHelper.func_76128_c(z + horizontalRadius) - chunkZ * 16 + 1;

                    // These clamps keep the box inside the 16x16 chunk. maxX and maxZ are
                    // exclusive limits, so 16 still stays within the arrays.
                    if (minX < 0)
                    {
                        minX = 0;
                    }

                    if (maxX > 16)
                    {
                        maxX = 16;
                    }

                    // Since maxY is exclusive, the carve loop only reaches y 1 to 119. Layer 0 and
                    // everything from 120 up are never cut, whatever the radius.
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

                    for (int localX = minX; localX < maxX; ++localX)
                    {
                        for (int localZ = minZ; localZ < maxZ; ++localZ)
                        {
                            for (int localY = maxY + 1; localY >= minY - 1; --localY)
                            {
                                if (localY >= 0 && localY < 128)
                                {
                                    if (localY != minY - 1 && localX != minX && localX != maxX - 1 && localZ != minZ && localZ != maxZ - 1)
                                    {
                                        localY = minY;
                                    }
                                }
                            }
                        }
                    }

                    // Walks the clamped box and tests each block centre (the +0.5) against the
                    // ellipsoid in radius-normalised coordinates. y is the outer loop, so its
                    // square is computed once and reused across the x and z loops.
                    for (int localY = minY; localY < maxY; ++localY)
                    {
                        double scaledY = ((double)localY + 0.5D - y) / verticalRadius;
                        double scaledYSq = scaledY * scaledY;

                        for (int localX = minX; localX < maxX; ++localX)
                        {
                            double scaledX = ((double)(localX + chunkX * 16) + 0.5D - x) / horizontalRadius;
                            double scaledXSq = scaledX * scaledX;

                            for (int localZ = minZ; localZ < maxZ; ++localZ)
                            {
                                double scaledZ = ((double)(localZ + chunkZ * 16) + 0.5D - z) / horizontalRadius;
                                double scaledZSq = scaledZ * scaledZ;

                                // A cheap column test comes first: a block outside the horizontal
                                // circle is skipped before y is considered.
                                if (scaledZSq + scaledXSq < 1.0D)
                                {
                                    // The arrays are laid out as 256-high columns, x-major then z.
                                    // Local (1, 2, 40) maps to (16+2)*256+40 = 4648, and the
                                    // largest index reachable here is (15*16+15)*256+119 = 65399.
                                    int index = (localX * 16 + localZ) * 256 + localY;

                                    // scaledY > -0.7 leaves the lowest part of the ellipsoid
                                    // uncut, giving a flat floor. With a vertical radius of 3
                                    // centred at y 40.0, layer 37 gives (37.5-40)/3 ≈ -0.83 and
                                    // stays, while layer 38 gives -0.5 and can be cut.
                                    if (scaledY > -0.7D && scaledZSq + scaledYSq + scaledXSq < 1.0D)
                                    {
                                    	// Only GSBlocks.CallistoBlocks is carved, and its metadata
                                    	// decides how. Metadata 0 is cut by chance, metadata 1 on
                                    	// every hit, and any other metadata or block is left as it
                                    	// is.
                                    	if (blocks[index] == GSBlocks.CallistoBlocks && metadata[index] == 0)
                                        {
                                    		// This draw uses the node's Random, so each metadata-0
                                    		// block reached advances it. That shifts the steering
                                    		// and branch seeds of every following step, so
                                    		// changing the block rules or the chance can change
                                    		// later cave shapes too.
                                    		if (randomInt15(random, BREAK_THROUGH_CHANCE) == 0)
                                    			blocks[index] = Blocks.field_150350_a;
                                        }
                                    	else if (blocks[index] == GSBlocks.CallistoBlocks && metadata[index] == 1)
                                    	{
                                    		// No draw is taken here, so metadata-1 blocks leave
                                    		// the node's random sequence untouched.
                                    		blocks[index] = Blocks.field_150350_a;
                                    	}
                                    }
                                }
                            }
                        }
                    }

                    // A room stops after its first step inside the carving window. Earlier steps
                    // that missed the window don't count.
                    if (isRoom)
                    {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Starts cave systems from chunk (chunkX, chunkZ) and carves them into the blocks of the target chunk.
     */
    @Override
	protected void recursiveGenerate(World world, int chunkX, int chunkZ, int targetChunkX, int targetChunkZ, Block[] blocks, byte[] metadata)
    {
        // The cave count comes from three nested draws, each bounded by one more than the previous
        // result, which skews the count toward small values. For example, draws of 20, 5 and 3
        // give a caveCount of 3.
        int caveCount = randomInt16(this.rand, randomInt17(this.rand, randomInt18(this.rand, 40) + 1) + 1);

        // Unless a draw from bound 15 is 0, the count is reset to 0. The draws above are taken
        // either way, so rand's sequence doesn't depend on the outcome.
        if (randomInt19(this.rand, 15) != 0)
        {
            caveCount = 0;
        }

        for (int cave = 0; cave < caveCount; ++cave)
        {
            // The start point lies inside the source chunk (chunkX, chunkZ), in world coordinates,
            // while the nodes below carve relative to the target chunk. This split is what lets
            // caves begun in a neighbouring chunk reach into the chunk being filled.
            double startX = (chunkX * 16 + randomInt20(this.rand, 16));
            // The height is a draw whose bound is itself another draw plus 8. For example, an
            // inner draw of 40 gives a bound of 48.
            double startY = randomInt21(this.rand, randomInt22(this.rand, 120) + 8);
            double startZ = (chunkZ * 16 + randomInt23(this.rand, 16));
            int tunnelCount = 1;

            // On a 0 draw from bound 4, a room is carved at the start point, and the draw that
            // follows adds extra tunnels that leave from the same point.
            if (randomInt24(this.rand, 4) == 0)
            {
                // The room gets its own seed from rand. generateLargeCaveNode also draws the
                // room's size from rand, so that draw sits between this seed and the tunnel-count
                // draw.
                this.generateLargeCaveNode(randomLong25(this.rand), targetChunkX, targetChunkZ, blocks, metadata, startX, startY, startZ);
                tunnelCount += randomInt26(this.rand, 4);
            }

            for (int tunnel = 0; tunnel < tunnelCount; ++tunnel)
            {
                // Heading of each tunnel: yaw is a float draw times a full turn, so 0.25 gives
                // pi/2. Pitch is (draw - 0.5)/4, so 0.9 gives 0.1.
                float yaw = randomFloat27(this.rand) * (float)Math.PI * 2.0F;
                float pitch = (randomFloat28(this.rand) - 0.5F) * 2.0F / 8.0F;
                // Size is one float draw doubled plus another, so 0.5 and 0.3 give 1.3. On a 0
                // draw from bound 10 it is multiplied by a product of two draws times 3, plus 1;
                // draws of 0.5 and 0.5 make the tunnel 1.75 times larger.
                float size = randomFloat29(this.rand) * 2.0F + randomFloat30(this.rand);

                if (randomInt31(this.rand, 10) == 0)
                {
                    size *= randomFloat32(this.rand) * randomFloat33(this.rand) * 3.0F + 1.0F;
                }

                // Step 0 and maxSteps 0 make generateCaveNode walk a full tunnel with a length of
                // its own choosing, at vertical scale 1.
                this.generateCaveNode(randomLong34(this.rand), targetChunkX, targetChunkZ, blocks, metadata, startX, startY, startZ, size, yaw, pitch, 0, 0, 1.0D);
            }
        }
    }
    /**
     * Holds the call sites built by the bootstrap methods, one per bootstrapCallSite method in
     * slots 0 to 2. Each is created on first use and then returned to every later caller of that
     * method.
     */
    private static transient volatile Object[] callSites;

    // Each of the following calls a method on the given Random through a lazily linked call site.
    private static float randomFloat0(Random random) {
        // Cell 0 of Linkage.cells belongs to this helper alone; a null cell means the helper has
        // not linked yet.
        Linkage linked = Linkage.cells.get(0);

        if(linked == null)
            try {
                // The first call links: the float bootstrap handle is invoked with this class's
                // lookup, a name argument and the (Random)float type, and the call site it
                // produces is stored in the cell.
                linked = Linkage.keep(0, Linkage.link(floatBootstrap(), MethodHandles.lookup(), "", floatType()), null);
            } catch(LinkageError error) {
                // A linkage failure is stored in the cell as well, so later calls rethrow the same
                // error from get() instead of trying to link again.
                linked = Linkage.keep(0, null, error);
            }

        try {
            // invokeExact needs the call-site type to match the call exactly: the (float) cast and
            // the Random argument must agree with floatType, or a WrongMethodTypeException is
            // thrown.
            return (float)((CallSite)linked.get()).getTarget().invokeExact(random);
        } catch(Throwable thrown) {
            // Linkage.pass rethrows whatever the target threw, checked or not, without wrapping
            // it. The outer throw is never reached, because pass itself always throws.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 1 caches the static method of this class, with bootstrapType's signature, that the
     * float helpers use to build their call sites; every float helper shares this one cell.
     */
    private static MethodHandle floatBootstrap() {
        Linkage linked = Linkage.cells.get(1);

        if(linked == null)
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(MapGenCavesCallisto.class, "", bootstrapType()), null);
            } catch(ReflectiveOperationException failure) {
                // Reflective lookup failures are turned into a LinkageError by Linkage.failure, so
                // every failure here is cached and later rethrown as an Error.
                linked = Linkage.keep(1, null, Linkage.failure(failure));
            } catch(LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }

        return (MethodHandle)linked.get();
    }

    /**
     * (Object, String, MethodType) returning Object is the shape of the bootstrapCallSite methods.
     * Linkage.link calls them with a lookup, a name and the wanted call-site type.
     */
    private static MethodType bootstrapType() {
        Class[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * (Random) returning float is the type every float helper's call site must have. Linkage.link
     * rejects a site whose target type differs from it.
     */
    private static MethodType floatType() {
        Class[] parameters = {Random.class};
        return MethodType.methodType(Float.TYPE, parameters);
    }

    /**
     * Follows the same scheme as randomFloat0, but for an int result with a bound argument; it
     * uses cell 2 and the int bootstrap cached in cell 3.
     */
    private static int randomInt1(Random random, int bound) {
        Linkage linked = Linkage.cells.get(2);

        if(linked == null)
            try {
                linked = Linkage.keep(2, Linkage.link(intBootstrap(), MethodHandles.lookup(), "", intType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(random, bound);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The int counterpart of floatBootstrap, cached in cell 3 and shared by every int helper.
     */
    private static MethodHandle intBootstrap() {
        Linkage linked = Linkage.cells.get(3);

        if(linked == null)
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(MapGenCavesCallisto.class, "", bootstrapType()), null);
            } catch(ReflectiveOperationException failure) {
                linked = Linkage.keep(3, null, Linkage.failure(failure));
            } catch(LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }

        return (MethodHandle)linked.get();
    }

    /**
     * (Random, int) returning int: the bound is passed as the second argument of the call-site
     * target.
     */
    private static MethodType intType() {
        Class[] parameters = {Random.class, Integer.TYPE};
        return MethodType.methodType(Integer.TYPE, parameters);
    }

    /**
     * Uses cell 4; supplies the draw that sets the branch step.
     */
    private static int randomInt2(Random random, int bound) {
        Linkage linked = Linkage.cells.get(4);

        if(linked == null)
            try {
                linked = Linkage.keep(4, Linkage.link(intBootstrap(), MethodHandles.lookup(), "", intType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(random, bound);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 5; supplies the draw that marks a steep tunnel.
     */
    private static int randomInt3(Random random, int bound) {
        Linkage linked = Linkage.cells.get(5);

        if(linked == null)
            try {
                linked = Linkage.keep(5, Linkage.link(intBootstrap(), MethodHandles.lookup(), "", intType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(random, bound);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cells 6 to 11 serve the six steering draws in generateCaveNode, with one helper for each
     * draw position.
     */
    private static float randomFloat4(Random random) {
        Linkage linked = Linkage.cells.get(6);

        if(linked == null)
            try {
                linked = Linkage.keep(6, Linkage.link(floatBootstrap(), MethodHandles.lookup(), "", floatType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }

        try {
            return (float)((CallSite)linked.get()).getTarget().invokeExact(random);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float randomFloat5(Random random) {
        Linkage linked = Linkage.cells.get(7);

        if(linked == null)
            try {
                linked = Linkage.keep(7, Linkage.link(floatBootstrap(), MethodHandles.lookup(), "", floatType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }

        try {
            return (float)((CallSite)linked.get()).getTarget().invokeExact(random);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float randomFloat6(Random random) {
        Linkage linked = Linkage.cells.get(8);

        if(linked == null)
            try {
                linked = Linkage.keep(8, Linkage.link(floatBootstrap(), MethodHandles.lookup(), "", floatType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }

        try {
            return (float)((CallSite)linked.get()).getTarget().invokeExact(random);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float randomFloat7(Random random) {
        Linkage linked = Linkage.cells.get(9);

        if(linked == null)
            try {
                linked = Linkage.keep(9, Linkage.link(floatBootstrap(), MethodHandles.lookup(), "", floatType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }

        try {
            return (float)((CallSite)linked.get()).getTarget().invokeExact(random);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float randomFloat8(Random random) {
        Linkage linked = Linkage.cells.get(10);

        if(linked == null)
            try {
                linked = Linkage.keep(10, Linkage.link(floatBootstrap(), MethodHandles.lookup(), "", floatType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }

        try {
            return (float)((CallSite)linked.get()).getTarget().invokeExact(random);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float randomFloat9(Random random) {
        Linkage linked = Linkage.cells.get(11);

        if(linked == null)
            try {
                linked = Linkage.keep(11, Linkage.link(floatBootstrap(), MethodHandles.lookup(), "", floatType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }

        try {
            return (float)((CallSite)linked.get()).getTarget().invokeExact(random);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 12 and returns a long through the long bootstrap; supplies the first branch's
     * seed.
     */
    private static long randomLong10(Random random) {
        Linkage linked = Linkage.cells.get(12);

        if(linked == null)
            try {
                linked = Linkage.keep(12, Linkage.link(longBootstrap(), MethodHandles.lookup(), "", longType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }

        try {
            return (long)((CallSite)linked.get()).getTarget().invokeExact(random);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The long bootstrap, cached in cell 13, serves randomLong10, randomLong12, randomLong25 and
     * randomLong34.
     */
    private static MethodHandle longBootstrap() {
        Linkage linked = Linkage.cells.get(13);

        if(linked == null)
            try {
                linked = Linkage.keep(13, MethodHandles.lookup().findStatic(MapGenCavesCallisto.class, "", bootstrapType()), null);
            } catch(ReflectiveOperationException failure) {
                linked = Linkage.keep(13, null, Linkage.failure(failure));
            } catch(LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }

        return (MethodHandle)linked.get();
    }

    /**
     * (Random) returning long is the call-site type for the seed helpers.
     */
    private static MethodType longType() {
        Class[] parameters = {Random.class};
        return MethodType.methodType(Long.TYPE, parameters);
    }

    /**
     * Uses cell 14 for the first branch's size draw; randomFloat13 in cell 16 does the same for
     * the second branch.
     */
    private static float randomFloat11(Random random) {
        Linkage linked = Linkage.cells.get(14);

        if(linked == null)
            try {
                linked = Linkage.keep(14, Linkage.link(floatBootstrap(), MethodHandles.lookup(), "", floatType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }

        try {
            return (float)((CallSite)linked.get()).getTarget().invokeExact(random);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static long randomLong12(Random random) {
        Linkage linked = Linkage.cells.get(15);

        if(linked == null)
            try {
                linked = Linkage.keep(15, Linkage.link(longBootstrap(), MethodHandles.lookup(), "", longType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }

        try {
            return (long)((CallSite)linked.get()).getTarget().invokeExact(random);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float randomFloat13(Random random) {
        Linkage linked = Linkage.cells.get(16);

        if(linked == null)
            try {
                linked = Linkage.keep(16, Linkage.link(floatBootstrap(), MethodHandles.lookup(), "", floatType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }

        try {
            return (float)((CallSite)linked.get()).getTarget().invokeExact(random);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 17; supplies the carve-gate draw for tunnel steps.
     */
    private static int randomInt14(Random random, int bound) {
        Linkage linked = Linkage.cells.get(17);

        if(linked == null)
            try {
                linked = Linkage.keep(17, Linkage.link(intBootstrap(), MethodHandles.lookup(), "", intType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(random, bound);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 18; supplies the break-through draw taken for each metadata-0 block inside a cut.
     */
    private static int randomInt15(Random random, int bound) {
        Linkage linked = Linkage.cells.get(18);

        if(linked == null)
            try {
                linked = Linkage.keep(18, Linkage.link(intBootstrap(), MethodHandles.lookup(), "", intType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(random, bound);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cells 19 to 22 belong to the cave-count and reset draws in recursiveGenerate, and cells 23
     * onward to the start-point and tunnel draws. Every index must stay unique and below 38, the
     * length of Linkage.cells.
     */
    private static int randomInt16(Random random, int bound) {
        Linkage linked = Linkage.cells.get(19);

        if(linked == null)
            try {
                linked = Linkage.keep(19, Linkage.link(intBootstrap(), MethodHandles.lookup(), "", intType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(random, bound);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int randomInt17(Random random, int bound) {
        Linkage linked = Linkage.cells.get(20);

        if(linked == null)
            try {
                linked = Linkage.keep(20, Linkage.link(intBootstrap(), MethodHandles.lookup(), "", intType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(random, bound);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int randomInt18(Random random, int bound) {
        Linkage linked = Linkage.cells.get(21);

        if(linked == null)
            try {
                linked = Linkage.keep(21, Linkage.link(intBootstrap(), MethodHandles.lookup(), "", intType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(random, bound);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int randomInt19(Random random, int bound) {
        Linkage linked = Linkage.cells.get(22);

        if(linked == null)
            try {
                linked = Linkage.keep(22, Linkage.link(intBootstrap(), MethodHandles.lookup(), "", intType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(random, bound);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int randomInt20(Random random, int bound) {
        Linkage linked = Linkage.cells.get(23);

        if(linked == null)
            try {
                linked = Linkage.keep(23, Linkage.link(intBootstrap(), MethodHandles.lookup(), "", intType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(random, bound);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int randomInt21(Random random, int bound) {
        Linkage linked = Linkage.cells.get(24);

        if(linked == null)
            try {
                linked = Linkage.keep(24, Linkage.link(intBootstrap(), MethodHandles.lookup(), "", intType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(random, bound);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int randomInt22(Random random, int bound) {
        Linkage linked = Linkage.cells.get(25);

        if(linked == null)
            try {
                linked = Linkage.keep(25, Linkage.link(intBootstrap(), MethodHandles.lookup(), "", intType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(random, bound);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int randomInt23(Random random, int bound) {
        Linkage linked = Linkage.cells.get(26);

        if(linked == null)
            try {
                linked = Linkage.keep(26, Linkage.link(intBootstrap(), MethodHandles.lookup(), "", intType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(random, bound);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int randomInt24(Random random, int bound) {
        Linkage linked = Linkage.cells.get(27);

        if(linked == null)
            try {
                linked = Linkage.keep(27, Linkage.link(intBootstrap(), MethodHandles.lookup(), "", intType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(random, bound);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 28; supplies the room's seed.
     */
    private static long randomLong25(Random random) {
        Linkage linked = Linkage.cells.get(28);

        if(linked == null)
            try {
                linked = Linkage.keep(28, Linkage.link(longBootstrap(), MethodHandles.lookup(), "", longType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }

        try {
            return (long)((CallSite)linked.get()).getTarget().invokeExact(random);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int randomInt26(Random random, int bound) {
        Linkage linked = Linkage.cells.get(29);

        if(linked == null)
            try {
                linked = Linkage.keep(29, Linkage.link(intBootstrap(), MethodHandles.lookup(), "", intType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(random, bound);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 30; supplies the tunnel yaw draw.
     */
    private static float randomFloat27(Random random) {
        Linkage linked = Linkage.cells.get(30);

        if(linked == null)
            try {
                linked = Linkage.keep(30, Linkage.link(floatBootstrap(), MethodHandles.lookup(), "", floatType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }

        try {
            return (float)((CallSite)linked.get()).getTarget().invokeExact(random);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float randomFloat28(Random random) {
        Linkage linked = Linkage.cells.get(31);

        if(linked == null)
            try {
                linked = Linkage.keep(31, Linkage.link(floatBootstrap(), MethodHandles.lookup(), "", floatType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }

        try {
            return (float)((CallSite)linked.get()).getTarget().invokeExact(random);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float randomFloat29(Random random) {
        Linkage linked = Linkage.cells.get(32);

        if(linked == null)
            try {
                linked = Linkage.keep(32, Linkage.link(floatBootstrap(), MethodHandles.lookup(), "", floatType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(32, null, error);
            }

        try {
            return (float)((CallSite)linked.get()).getTarget().invokeExact(random);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float randomFloat30(Random random) {
        Linkage linked = Linkage.cells.get(33);

        if(linked == null)
            try {
                linked = Linkage.keep(33, Linkage.link(floatBootstrap(), MethodHandles.lookup(), "", floatType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }

        try {
            return (float)((CallSite)linked.get()).getTarget().invokeExact(random);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int randomInt31(Random random, int bound) {
        Linkage linked = Linkage.cells.get(34);

        if(linked == null)
            try {
                linked = Linkage.keep(34, Linkage.link(intBootstrap(), MethodHandles.lookup(), "", intType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(34, null, error);
            }

        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(random, bound);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float randomFloat32(Random random) {
        Linkage linked = Linkage.cells.get(35);

        if(linked == null)
            try {
                linked = Linkage.keep(35, Linkage.link(floatBootstrap(), MethodHandles.lookup(), "", floatType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(35, null, error);
            }

        try {
            return (float)((CallSite)linked.get()).getTarget().invokeExact(random);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static float randomFloat33(Random random) {
        Linkage linked = Linkage.cells.get(36);

        if(linked == null)
            try {
                linked = Linkage.keep(36, Linkage.link(floatBootstrap(), MethodHandles.lookup(), "", floatType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(36, null, error);
            }

        try {
            return (float)((CallSite)linked.get()).getTarget().invokeExact(random);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 37, the last index Linkage.cells can hold; supplies the seed for each tunnel.
     */
    private static long randomLong34(Random random) {
        Linkage linked = Linkage.cells.get(37);

        if(linked == null)
            try {
                linked = Linkage.keep(37, Linkage.link(longBootstrap(), MethodHandles.lookup(), "", longType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(37, null, error);
            }

        try {
            return (long)((CallSite)linked.get()).getTarget().invokeExact(random);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // Bootstrap methods: build a constant call site to a virtual method whose class and name are resolved at run time.
    private static Object bootstrapCallSite0(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The array is created on the first bootstrap call from any of the three methods, and each
        // method then fills only its own slot.
        if(callSites == null)
            callSites = new Object[3];

        if(callSites[0] == null) {
            // Resolves a class and a virtual method from names returned by a string helper. It
            // looks the method up with the site type minus its first parameter, because a virtual
            // method takes its Random receiver implicitly. asType then adapts the handle back to
            // the full site type, such as (Random)float.
            ConstantCallSite callSite = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(MapGenCavesCallisto$BiomeDecoratorCallisto.芛("")), MapGenCavesCallisto$BiomeDecoratorCallisto.芛(""), type.dropParameterTypes(0, 1)).asType(type));
            callSites[0] = callSite;
        }

        // The name and type arguments are read only the first time; after that the stored site is
        // returned as it is.
        return callSites[0];
    }

    private static Object bootstrapCallSite1(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if(callSites == null)
            callSites = new Object[3];

        if(callSites[1] == null) {
            ConstantCallSite callSite = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(MapGenCavesCallisto$BiomeDecoratorCallisto.芛("")), MapGenCavesCallisto$BiomeDecoratorCallisto.芛(""), type.dropParameterTypes(0, 1)).asType(type));
            callSites[1] = callSite;
        }

        return callSites[1];
    }

    private static Object bootstrapCallSite2(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if(callSites == null)
            callSites = new Object[3];

        if(callSites[2] == null) {
            // Works like the two methods above, except that the class and method names come from a
            // different helper class's string method.
            ConstantCallSite callSite = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(MapGenCavesCallisto$0.䬯("")), MapGenCavesCallisto$0.䬯(""), type.dropParameterTypes(0, 1)).asType(type));
            callSites[2] = callSite;
        }

        return callSites[2];
    }

    /**
     * Cache entry for one linking step, holding either the linked value or the error the step
     * failed with. Cells are written only through keep, which never replaces an entry once it is
     * set.
     */
    private static final class Linkage {
        final Object value;
        final LinkageError error;
        /**
         * 38 cells, indexed 0 to 37 by the helpers and bootstrap getters above. A new helper needs
         * a new index and a larger length.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(38);

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet fills a cell only while it is empty. When two threads link at the same
         * time, the first entry stored wins and both threads return it.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Rethrows the stored error on every call, so a failed link makes each later use fail in
         * the same way.
         */
        Object get() {
            if(this.error != null)
                throw this.error;
            else
                return this.value;
        }

        /**
         * Runs a bootstrap handle with (lookup, name, type) and checks the result: it must be a
         * CallSite whose target type equals the requested type at arguments[2].
         */
        static Object link(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if(!(made instanceof CallSite))
                    throw new ClassCastException();
                else if(!((CallSite)made).getTarget().type().equals(arguments[2]))
                    throw new WrongMethodTypeException();
                else
                    return made;
            } catch(Error error) {
                // Errors pass through unchanged. Anything else is wrapped in BootstrapMethodError,
                // including the ClassCastException and WrongMethodTypeException thrown just above
                // and the checked exceptions that the bootstrapCallSite methods declare; the
                // helpers then store that wrapper as their cached LinkageError.
                throw error;
            } catch(Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if(bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                else
                    return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch(Error error) {
                throw error;
            } catch(Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Turns a reflective exception into a LinkageError, and a cause that is already a
         * LinkageError is returned as it is.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if(thrown.getCause() instanceof LinkageError)
                return (LinkageError)thrown.getCause();
            else {
                // Defaults to IncompatibleClassChangeError with the same message. The checks below
                // swap in IllegalAccessError, NoSuchMethodError or NoSuchFieldError to match the
                // exception, and the chosen error's cause is set to the exception's cause when
                // there is one, otherwise to the exception itself.
                Object error = new IncompatibleClassChangeError(thrown.getMessage());
                if(thrown instanceof IllegalAccessException)
                    error = new IllegalAccessError(thrown.getMessage());

                if(thrown instanceof NoSuchMethodException)
                    error = new NoSuchMethodError(thrown.getMessage());

                if(thrown instanceof NoSuchFieldException)
                    error = new NoSuchFieldError(thrown.getMessage());

                ((LinkageError)error).initCause(thrown.getCause() == null?thrown:thrown.getCause());
                return (LinkageError)error;
            }
        }

        /**
         * T is inferred as an unchecked type at each call site, so any Throwable, checked or not,
         * leaves the helpers without wrapping. The declared RuntimeException return value is never
         * produced.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T)thrown;
        }
    }
}
