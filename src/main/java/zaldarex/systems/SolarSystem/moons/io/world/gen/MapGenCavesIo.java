/*
 * Carves caves into one chunk's block and metadata arrays. recursiveGenerate decides how many
 * caves start in a chunk and where, then starts rooms and tunnels through generateCaveNode.
 * generateCaveNode walks a wandering path, may split into two side branches, and clears an
 * ellipsoid of Io blocks around each step that lies near the target chunk. Every random value
 * comes through floatCall, intCall or longCall rather than straight from Random; each call site
 * links once into its own numbered cell of Linkage.cells. The cells 0 to 37 are each used by
 * exactly one call site or bootstrap handle, so a new call needs a new cell and a larger array.
 */
package zaldarex.systems.SolarSystem.moons.io.world.gen;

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

public class MapGenCavesIo extends MapGenBaseMeta
{
    /**
     * Bound passed to the cell 18 call; a meta-0 Io block is cleared only when that call returns
     * zero.
     */
    public static final int BREAK_THROUGH_CHANCE = 5;

    /**
     * Three link slots shared by the bootstrap methods: κ fills slot 1, 䛡 slot 2 and 瑈 slot 0; the
     * array is created by whichever runs first.
     */
    private static transient volatile Object[] callSites;

    /**
     * For a large cave node
     */
    protected void generateLargeCaveNode(final long seed, final int chunkX, final int chunkZ, final Block[] blocks, final byte[] metaArray, final double x, final double y, final double z)
    {
        // A step of -1 makes generateCaveNode treat this as a room, maxSteps of -1 makes it
        // compute the length, and a vertical scale of 0.5 makes the room half as tall as it is
        // wide; size is 1 plus six times the cell 0 value.
        this.generateCaveNode(seed, chunkX, chunkZ, blocks, metaArray, x, y, z, 1.0F + MapGenCavesIo.floatCall(0, this.rand) * 6.0F, 0.0F, 0.0F, -1, -1, 0.5D);
    }

    /**
     * Standard node
     */
    protected void generateCaveNode(final long seed, final int chunkX, final int chunkZ, final Block[] blocks, final byte[] metaArray, double x, double y, double z, final float size, float yaw, float pitch, int step, int maxSteps, final double verticalScale)
    {
        // Block centre of the chunk being filled, used by both the distance cut-off and the
        // carving box.
        final double centerX = chunkX * 16 + 8;
        final double centerZ = chunkZ * 16 + 8;
        float yawChange = 0.0F;
        float pitchChange = 0.0F;
        // A fresh Random seeded per node makes a tunnel's shape depend only on its seed, not on
        // what was generated before it.
        final Random random = new Random(seed);

        // Zero or negative maxSteps asks for a length derived from range; for example, range 8
        // gives maxRange 8 * 16 - 16 = 112, reduced by the cell 2 result bounded by 28.
        if (maxSteps <= 0)
        {
            final int maxRange = this.range * 16 - 16;
            maxSteps = maxRange - MapGenCavesIo.intCall(2, random, maxRange / 4);
        }

        boolean isRoom = false;

        // Rooms start halfway along, are never split, and carve at most once because of the break
        // further down.
        if (step == -1)
        {
            step = maxSteps / 2;
            isRoom = true;
        }

        // Split point lies past the first quarter of the path; with maxSteps 112 it is 28 plus the
        // cell 4 result bounded by 56.
        final int branchStep = MapGenCavesIo.intCall(4, random, maxSteps / 2) + maxSteps / 4;

        // Steepness is decided once per node and stays fixed for all its steps.
        for (final boolean steepTunnel = MapGenCavesIo.intCall(5, random, 6) == 0; step < maxSteps; ++step)
        {
            // MathHelper sine makes the radius swell along the path: 1.5 at both ends and 1.5 +
            // size when step is half of maxSteps, where the sine is 1.
            final double horizontalRadius = 1.5D + MathHelper.func_76126_a(step * (float) Math.PI / maxSteps) * size * 1.0F;
            final double verticalRadius = horizontalRadius * verticalScale;
            final float cosPitch = MathHelper.func_76134_b(pitch);
            final float sinPitch = MathHelper.func_76126_a(pitch);
            // Moves one block along the direction set by yaw and pitch, using MathHelper cosine
            // and sine.
            x += MathHelper.func_76134_b(yaw) * cosPitch;
            y += sinPitch;
            z += MathHelper.func_76126_a(yaw) * cosPitch;

            // Steep tunnels keep 92% of their pitch each step instead of 70%, so they climb or
            // dive for longer.
            if (steepTunnel)
            {
                pitch *= 0.92F;
            }
            else
            {
                pitch *= 0.7F;
            }

            // The change rates are applied at a tenth, then decayed, then jittered; yaw jitter is
            // twice as wide as pitch jitter, so tunnels turn sideways more than they tilt.
            pitch += pitchChange * 0.1F;
            yaw += yawChange * 0.1F;
            pitchChange *= 0.9F;
            yawChange *= 0.75F;
            pitchChange += (MapGenCavesIo.floatCall(6, random) - MapGenCavesIo.floatCall(7, random)) * MapGenCavesIo.floatCall(8, random) * 2.0F;
            yawChange += (MapGenCavesIo.floatCall(9, random) - MapGenCavesIo.floatCall(10, random)) * MapGenCavesIo.floatCall(11, random) * 4.0F;

            // At the split point a tunnel with size above 1 ends here and two branches continue at
            // right angles on each side, from the same position and step to the same end, with a
            // third of the pitch and new seeds.
            if (!isRoom && step == branchStep && size > 1.0F && maxSteps > 0)
            {
                this.generateCaveNode(MapGenCavesIo.longCall(12, random), chunkX, chunkZ, blocks, metaArray, x, y, z, MapGenCavesIo.floatCall(14, random) * 0.5F + 0.5F, yaw - ((float) Math.PI / 2F), pitch / 3.0F, step, maxSteps, 1.0D);
                this.generateCaveNode(MapGenCavesIo.longCall(15, random), chunkX, chunkZ, blocks, metaArray, x, y, z, MapGenCavesIo.floatCall(16, random) * 0.5F + 0.5F, yaw + ((float) Math.PI / 2F), pitch / 3.0F, step, maxSteps, 1.0D);
                return;
            }

            // Tunnels skip carving on steps where the cell 17 call returns zero but still move on;
            // rooms always carve.
            if (isRoom || MapGenCavesIo.intCall(17, random, 4) != 0)
            {
                final double dx = x - centerX;
                final double dz = z - centerZ;
                final double stepsLeft = maxSteps - step;
                final double maxDistance = size + 2.0F + 16.0F;

                // Stops the node once the steps left cannot bring it within size + 18 of the chunk
                // centre; for example, at 40 blocks away with 10 steps left, 1600 - 100 = 1500
                // exceeds (1 + 2 + 16)² = 361 for size 1.
                if (dx * dx + dz * dz - stepsLeft * stepsLeft > maxDistance * maxDistance)
                {
                    return;
                }

                // Steps outside the chunk plus a 16-block and two-radius margin carve nothing but
                // the walk goes on.
                if (x >= centerX - 16.0D - horizontalRadius * 2.0D && z >= centerZ - 16.0D - horizontalRadius * 2.0D && x <= centerX + 16.0D + horizontalRadius * 2.0D && z <= centerZ + 16.0D + horizontalRadius * 2.0D)
                {
                    // The box is shifted into chunk-local coordinates with one block of padding,
                    // then clamped to 0..16 in x and z and 1..120 in y; the upper bounds are
                    // exclusive.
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

                    // Each block centre is scaled by the radii, so a point lies inside the
                    // ellipsoid when its squared scaled coordinates sum below 1.
                    for (int localY = minY; localY < maxY; ++localY)
                    {
                        final double scaledY = (localY + 0.5D - y) / verticalRadius;
                        final double scaledYSq = scaledY * scaledY;

                        for (int localX = minX; localX < maxX; ++localX)
                        {
                            // The 0.5 offset measures from block centres in world coordinates,
                            // matching the world-space x and z of the path.
                            final double scaledX = (localX + chunkX * 16 + 0.5D - x) / horizontalRadius;
                            final double scaledXSq = scaledX * scaledX;

                            for (int localZ = minZ; localZ < maxZ; ++localZ)
                            {
                                final double scaledZ = (localZ + chunkZ * 16 + 0.5D - z) / horizontalRadius;
                                final double scaledZSq = scaledZ * scaledZ;

                                if (scaledZSq + scaledXSq < 1.0D)
                                {
                                    // Column-major layout: each (x, z) column holds 256 heights,
                                    // so the arrays hold 16 * 16 * 256 entries.
                                    final int index = (localX * 16 + localZ) * 256 + localY;

                                    // Requiring scaledY above -0.7 leaves the bottom of the
                                    // ellipsoid uncut, giving the cave a flat floor.
                                    if (scaledY > -0.7D && scaledZSq + scaledYSq + scaledXSq < 1.0D)
                                    {
                                        // Only Io blocks change, to air: meta 0 when the cell 18
                                        // call returns zero, meta 2 always; all other blocks and
                                        // metadata values stay.
                                        if (blocks[index] == GSBlocks.IoBlocks && metaArray[index] == 0 && MapGenCavesIo.intCall(18, random, BREAK_THROUGH_CHANCE) == 0)
                                        {
                                            blocks[index] = Blocks.field_150350_a;
                                        } else if (blocks[index] == GSBlocks.IoBlocks && metaArray[index] == 2)
                                        {
                                            blocks[index] = Blocks.field_150350_a;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // A room carves its single ellipsoid and then ends the node.
                    if (isRoom)
                    {
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void recursiveGenerate(final World world, final int chunkX, final int chunkZ, final int targetChunkX, final int targetChunkZ, final Block[] blocks, final byte[] metaArray)
    {
        // Nested calls with bounds 40, then result + 1, then result + 1 skew the count toward
        // small numbers.
        int caveCount = MapGenCavesIo.intCall(19, this.rand, MapGenCavesIo.intCall(20, this.rand, MapGenCavesIo.intCall(21, this.rand, 40) + 1) + 1);

        // Any chunk where the cell 22 call returns nonzero gets no caves at all.
        if (MapGenCavesIo.intCall(22, this.rand, 15) != 0)
        {
            caveCount = 0;
        }

        for (int cave = 0; cave < caveCount; ++cave)
        {
            // Caves start inside the chunk at chunkX, chunkZ but carve into the target chunk's
            // arrays, so tunnels from a neighbouring chunk can reach into this one.
            final double startX = chunkX * 16 + MapGenCavesIo.intCall(23, this.rand, 16);
            // Height uses the same nesting trick, with bound 120 and then result + 8, skewing
            // starts toward low heights.
            final double startY = MapGenCavesIo.intCall(24, this.rand, MapGenCavesIo.intCall(25, this.rand, 120) + 8);
            final double startZ = chunkZ * 16 + MapGenCavesIo.intCall(26, this.rand, 16);
            int tunnelCount = 1;

            // When the cell 27 call returns zero a room is made at the start and extra tunnels
            // leave from it.
            if (MapGenCavesIo.intCall(27, this.rand, 4) == 0)
            {
                this.generateLargeCaveNode(MapGenCavesIo.longCall(28, this.rand), targetChunkX, targetChunkZ, blocks, metaArray, startX, startY, startZ);
                tunnelCount += MapGenCavesIo.intCall(29, this.rand, 4);
            }

            for (int tunnel = 0; tunnel < tunnelCount; ++tunnel)
            {
                // Yaw spans a full circle, and pitch spans plus or minus 1/8 when the cell value
                // lies between 0 and 1.
                final float yaw = MapGenCavesIo.floatCall(30, this.rand) * (float) Math.PI * 2.0F;
                final float pitch = (MapGenCavesIo.floatCall(31, this.rand) - 0.5F) * 2.0F / 8.0F;
                float size = MapGenCavesIo.floatCall(32, this.rand) * 2.0F + MapGenCavesIo.floatCall(33, this.rand);

                // When the cell 34 call returns zero the tunnel is widened by a factor from 1 up
                // to 4.
                if (MapGenCavesIo.intCall(34, this.rand, 10) == 0)
                {
                    size *= MapGenCavesIo.floatCall(35, this.rand) * MapGenCavesIo.floatCall(36, this.rand) * 3.0F + 1.0F;
                }

                // Step 0 and maxSteps 0 make generateCaveNode pick the length; scale 1 keeps the
                // tunnel round.
                this.generateCaveNode(MapGenCavesIo.longCall(37, this.rand), targetChunkX, targetChunkZ, blocks, metaArray, startX, startY, startZ, size, yaw, pitch, 0, 0, 1.0D);
            }
        }
    }

    // Bootstrap methods; they are resolved by name through findStatic, so their names must stay.
    private static Object κ(final Object o, final String s, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        // Lazily created, so whichever bootstrap method runs first allocates the shared slot
        // array.
        if (callSites == null)
        {
            callSites = new Object[3];
        }
        if (callSites[1] == null)
        {
            // Builds a constant call site over a virtual method found by class and name; dropping
            // the first parameter turns the requested type's first argument into the receiver, and
            // asType adapts the handle back to the exact requested type checked in
            // Linkage.bootstrap.
            callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(WorldGenIoLava$MapGenCavesIo.嘼("")), WorldGenIoLava$MapGenCavesIo.嘼(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[1];
    }

    private static Object 䛡(final Object o, final String s, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSites == null)
        {
            callSites = new Object[3];
        }
        if (callSites[2] == null)
        {
            // Same linking as κ, cached in slot 2.
            callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(WorldGenIoLava$MapGenCavesIo.嘼("")), WorldGenIoLava$MapGenCavesIo.嘼(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[2];
    }

    private static Object 瑈(final Object o, final String s, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSites == null)
        {
            callSites = new Object[3];
        }
        if (callSites[0] == null)
        {
            // Same linking as κ, but the class and method name come from
            // BiomeDecoratorIo$MapGenCavesIo, and the result is cached in slot 0.
            callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BiomeDecoratorIo$MapGenCavesIo.㭭("")), BiomeDecoratorIo$MapGenCavesIo.㭭(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[0];
    }

    // Invokes the dynamically linked (Random)float call site cached in the given cell.
    private static float floatCall(final int cell, final Random random)
    {
        // Each call site links on first use and reuses its cell afterwards.
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null)
        {
            try
            {
                // The bootstrap receives a lookup, a name and the exact (Random)float type that
                // invokeExact below requires.
                linked = Linkage.keep(cell, Linkage.bootstrap(floatHandle(), MethodHandles.lookup(), "", MethodType.methodType(Float.TYPE, Random.class)), null);
            }
            catch (LinkageError error)
            {
                // A failed link is stored so every later call through this cell rethrows the same
                // error instead of linking again.
                linked = Linkage.keep(cell, null, error);
            }
        }
        try
        {
            // The cast to float is needed so invokeExact sees the exact (Random)float signature.
            return (float) ((CallSite) linked.get()).getTarget().invokeExact(random);
        }
        catch (Throwable thrown)
        {
            // Linkage.pass rethrows any Throwable unchecked, so this method needs no throws
            // clause.
            throw Linkage.pass(thrown);
        }
    }

    // Invokes the dynamically linked (Random, int)int call site cached in the given cell.
    private static int intCall(final int cell, final Random random, final int argument)
    {
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null)
        {
            try
            {
                // Same linking as floatCall, with type (Random, int)int.
                linked = Linkage.keep(cell, Linkage.bootstrap(intHandle(), MethodHandles.lookup(), "", MethodType.methodType(Integer.TYPE, Random.class, Integer.TYPE)), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(cell, null, error);
            }
        }
        try
        {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, argument);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    // Invokes the dynamically linked (Random)long call site cached in the given cell.
    private static long longCall(final int cell, final Random random)
    {
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null)
        {
            try
            {
                // Same linking as floatCall, with type (Random)long.
                linked = Linkage.keep(cell, Linkage.bootstrap(longHandle(), MethodHandles.lookup(), "", MethodType.methodType(Long.TYPE, Random.class)), null);
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(cell, null, error);
            }
        }
        try
        {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(random);
        }
        catch (Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handles live in cells 1, 3 and 13, which no call site uses.
     */
    private static MethodHandle floatHandle()
    {
        return bootstrapHandle(1);
    }

    private static MethodHandle intHandle()
    {
        return bootstrapHandle(3);
    }

    private static MethodHandle longHandle()
    {
        return bootstrapHandle(13);
    }

    // Looks up a bootstrap method of this class and caches the handle in the given cell.
    private static MethodHandle bootstrapHandle(final int cell)
    {
        Linkage linked = Linkage.cells.get(cell);
        if (linked == null)
        {
            try
            {
                // The looked-up static takes (Object, String, MethodType) and returns Object, the
                // signature κ, 䛡 and 瑈 share.
                linked = Linkage.keep(cell, MethodHandles.lookup().findStatic(MapGenCavesIo.class, "", MethodType.methodType(Object.class, Object.class, String.class, MethodType.class)), null);
            }
            catch (ReflectiveOperationException error)
            {
                // Reflective failures are turned into the matching LinkageError so they can be
                // stored and rethrown by Linkage.get.
                linked = Linkage.keep(cell, null, Linkage.failure(error));
            }
            catch (LinkageError error)
            {
                linked = Linkage.keep(cell, null, error);
            }
        }
        // Throws the stored error if the lookup failed.
        return (MethodHandle) linked.get();
    }

    /**
     * One immutable link result per cell: either a value or the LinkageError that stopped it.
     */
    private static final class Linkage
    {
        /**
         * 38 cells, one for each cell number used in this class.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(38);
        final Object value;
        final LinkageError error;

        Linkage(final Object value, final LinkageError error)
        {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(final int cell, final Object value, final LinkageError error)
        {
            // compareAndSet lets the first writer win a race; returning the stored entry makes
            // every thread use that same link.
            Linkage.cells.compareAndSet(cell, null, new Linkage(value, error));
            return Linkage.cells.get(cell);
        }

        Object get()
        {
            if (null != this.error)
            {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Checks that the bootstrap returned a CallSite whose target type equals the requested
         * type in arguments[2]; errors pass through unchanged and any other Throwable is wrapped
         * in BootstrapMethodError.
         */
        static Object bootstrap(final MethodHandle bootstrap, final Object... arguments)
        {
            try
            {
                final Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite))
                {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2]))
                {
                    throw new WrongMethodTypeException();
                }
                return made;
            }
            catch (Error error)
            {
                throw error;
            }
            catch (Throwable thrown)
            {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(final MethodHandle bootstrap, final Object... arguments)
        {
            try
            {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            }
            catch (Error error)
            {
                throw error;
            }
            catch (Throwable thrown)
            {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * A LinkageError cause is returned as is; otherwise the exception kind picks the error,
         * defaulting to IncompatibleClassChangeError, and the cause chain is kept.
         */
        static LinkageError failure(final ReflectiveOperationException thrown)
        {
            if (thrown.getCause() instanceof LinkageError)
            {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException)
            {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException)
            {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException)
            {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * T is inferred as RuntimeException at the call sites, so checked throwables escape
         * without a throws clause; the return type only lets callers write throw, and it never
         * returns.
         */
        static <T extends Throwable> RuntimeException pass(final Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }
}
