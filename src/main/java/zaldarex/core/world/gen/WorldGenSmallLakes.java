/*
 * Carves a randomly shaped pool into the world. The generate method walks down to a starting
 * level, marks a union of ellipsoids in a 16x8x16 boolean mask, checks the blocks around the mask
 * and gives up if they fail, then fills the lower four layers with the configured block and the
 * upper four with Blocks.field_150350_a. Later passes rework the surrounding blocks depending on
 * the fill's material. Every random draw goes through the randomInt/randomDouble helpers, which
 * link a call site on first use and keep it, or the linkage error, in one slot of Linkage.cells,
 * so every later call reuses that first outcome.
 */
package zaldarex.core.world.gen;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

public class WorldGenSmallLakes extends WorldGenerator
{
    /**
     * Fill for mask layers 0-3. Its material decides which later passes run, and an existing block
     * of this type counts as an acceptable lower wall.
     */
    private Block block;
    /**
     * Placed, with spreadBlockMeta, over solid wall blocks, only when the fill's material is
     * Material.field_151587_i.
     */
    private Block spreadBlock;
    private int spreadBlockMeta;
    /**
     * Two lazily created slots: index 0 holds chunkCallSite's result and index 1 holds
     * biomeCallSite's result. The null checks and writes are not synchronized, so concurrent first
     * calls may each build a site and the last write stays.
     */
    private static transient volatile Object[] callSites;

    public WorldGenSmallLakes(Block block, Block spreadBlock, int spreadBlockMeta)
    {
        this.block = block;
        this.spreadBlock = spreadBlock;
        this.spreadBlockMeta = spreadBlockMeta;
    }

    @Override
    public boolean func_76484_a(World world, Random random, int x, int y, int z)
    {
        x -= 8;

        // Descends while y > 5 and world.func_147437_c holds, so the loop never takes y below 5.
        for (z -= 8; y > 5 && world.func_147437_c(x, y, z); --y)
        {
        }

        // Because the descent stops at 5, this is reached only when y was already 4 or less on
        // entry.
        if (y <= 4)
        {
            return false;
        }
        else
        {
            // Shifts the base so mask layers 0-3 lie below the found level and layers 4-7 lie at
            // or above it.
            y -= 4;
            // 16 * 16 * 8 cells, indexed as (x * 16 + z) * 8 + y. For example, x=2, z=3, y=1 maps
            // to (32 + 3) * 8 + 1 = 281.
            boolean[] aboolean = new boolean[2048];
            // Number of ellipsoids. Each one is OR-ed into the same mask, so overlapping blobs
            // merge into one shape.
            int i = randomInt1(random, 4) + 4;
            int j;

            for (j = 0; j < i; ++j)
            {
                // Diameters along x, y and z, each computed as draw * span + minimum. For example,
                // a draw of 0.5 gives d0 = 0.5 * 6 + 3 = 6.
                double d0 = randomDouble1(random) * 6.0D + 3.0D;
                double d1 = randomDouble2(random) * 4.0D + 2.0D;
                double d2 = randomDouble3(random) * 6.0D + 3.0D;
                // Centres are placed so the blob fits inside 1..15. A draw of 0 gives 1 + d0/2 and
                // a draw of 1 gives 15 - d0/2, so with d0 = 6 the x centre falls between 4 and 12.
                double d3 = randomDouble4(random) * (16.0D - d0 - 2.0D) + 1.0D + d0 / 2.0D;
                double d4 = randomDouble5(random) * (8.0D - d1 - 4.0D) + 2.0D + d1 / 2.0D;
                double d5 = randomDouble6(random) * (16.0D - d2 - 2.0D) + 1.0D + d2 / 2.0D;

                // The loops run k and l over 1..14 and i1 over 1..6, so the mask's outermost cells
                // stay false and leave room for a one-block wall.
                for (int k = 1; k < 15; ++k)
                {
                    for (int l = 1; l < 15; ++l)
                    {
                        for (int i1 = 1; i1 < 7; ++i1)
                        {
                            // Normalised offset from the centre along each axis. The cell is
                            // inside the ellipsoid when the squared sum is below 1. For example,
                            // k=10 with centre 8 and d0=6 gives 2/3, which adds about 0.44.
                            double d6 = (k - d3) / (d0 / 2.0D);
                            double d7 = (i1 - d4) / (d1 / 2.0D);
                            double d8 = (l - d5) / (d2 / 2.0D);
                            double d9 = d6 * d6 + d7 * d7 + d8 * d8;

                            if (d9 < 1.0D)
                            {
                                aboolean[(k * 16 + l) * 8 + i1] = true;
                            }
                        }
                    }
                }
            }

            Material material;
            int k1;
            int l1;
            boolean flag1;

            for (j = 0; j < 16; ++j)
            {
                for (k1 = 0; k1 < 16; ++k1)
                {
                    for (l1 = 0; l1 < 8; ++l1)
                    {
                        // A wall cell is outside the mask but shares a face with a marked cell.
                        // Each bounds test runs before its neighbour index is read, so no index
                        // falls outside 0..2047.
                        flag1 = !aboolean[(j * 16 + k1) * 8 + l1] && (j < 15 && aboolean[((j + 1) * 16 + k1) * 8 + l1] || j > 0 && aboolean[((j - 1) * 16 + k1) * 8 + l1] || k1 < 15 && aboolean[(j * 16 + k1 + 1) * 8 + l1] || k1 > 0 && aboolean[(j * 16 + (k1 - 1)) * 8 + l1] || l1 < 7 && aboolean[(j * 16 + k1) * 8 + l1 + 1] || l1 > 0 && aboolean[(j * 16 + k1) * 8 + (l1 - 1)]);

                        if (flag1)
                        {
                            material = world.func_147439_a(x + j, y + l1, z + k1).func_149688_o();

                            // In the upper layers, a wall whose material reports func_76224_d true
                            // rejects the whole site.
                            if (l1 >= 4 && material.func_76224_d())
                            {
                                return false;
                            }

                            // In the lower layers, the wall must report func_76220_a true or
                            // already be this.block. Otherwise the site is rejected, still before
                            // anything has been placed.
                            if (l1 < 4 && !material.func_76220_a() && world.func_147439_a(x + j, y + l1, z + k1) != this.block)
                            {
                                return false;
                            }
                        }
                    }
                }
            }

            for (j = 0; j < 16; ++j)
            {
                for (k1 = 0; k1 < 16; ++k1)
                {
                    for (l1 = 0; l1 < 8; ++l1)
                    {
                        if (aboolean[(j * 16 + k1) * 8 + l1])
                        {
                            // Marked cells get this.block below layer 4 and Blocks.field_150350_a
                            // from layer 4 up, always with meta 0 and flag 2.
                            world.func_147465_d(x + j, y + l1, z + k1, l1 >= 4 ? Blocks.field_150350_a : this.block, 0, 2);
                        }
                    }
                }
            }

            // Only open layers 4-7 are checked. The block underneath is replaced when it is
            // Blocks.field_150346_d and the func_72972_b Sky value at the cell is above 0.
            // Directly above filled layer 3 this matches only if the fill is that same block.
            for (j = 0; j < 16; ++j)
            {
                for (k1 = 0; k1 < 16; ++k1)
                {
                    for (l1 = 4; l1 < 8; ++l1)
                    {
                        if (aboolean[(j * 16 + k1) * 8 + l1] && world.func_147439_a(x + j, y + l1 - 1, z + k1) == Blocks.field_150346_d && world.func_72972_b(EnumSkyBlock.Sky, x + j, y + l1, z + k1) > 0)
                        {
                            // Uses Blocks.field_150391_bh when the biome's field_76752_A is that
                            // block, and Blocks.field_150349_c otherwise.
                            if (world.func_72807_a(x + j, z + k1).field_76752_A == Blocks.field_150391_bh)
                            {
                            	world.func_147465_d(x + j, y + l1 - 1, z + k1, Blocks.field_150391_bh, 0, 2);
                            }
                            else
                            {
                            	world.func_147465_d(x + j, y + l1 - 1, z + k1, Blocks.field_150349_c, 0, 2);
                            }
                        }
                    }
                }
            }

            // Recomputes the same wall test as the check pass. Lower walls are always eligible;
            // upper walls are eligible only when randomInt2(random, 2) is nonzero. Only walls
            // whose material reports func_76220_a true are replaced.
            if (this.block.func_149688_o() == Material.field_151587_i)
            {
                for (j = 0; j < 16; ++j)
                {
                    for (k1 = 0; k1 < 16; ++k1)
                    {
                        for (l1 = 0; l1 < 8; ++l1)
                        {
                            flag1 = !aboolean[(j * 16 + k1) * 8 + l1] && (j < 15 && aboolean[((j + 1) * 16 + k1) * 8 + l1] || j > 0 && aboolean[((j - 1) * 16 + k1) * 8 + l1] || k1 < 15 && aboolean[(j * 16 + k1 + 1) * 8 + l1] || k1 > 0 && aboolean[(j * 16 + (k1 - 1)) * 8 + l1] || l1 < 7 && aboolean[(j * 16 + k1) * 8 + l1 + 1] || l1 > 0 && aboolean[(j * 16 + k1) * 8 + (l1 - 1)]);

                            if (flag1 && (l1 < 4 || randomInt2(random, 2) != 0) && world.func_147439_a(x + j, y + l1, z + k1).func_149688_o().func_76220_a())
                            {
                            	world.func_147465_d(x + j, y + l1, z + k1, this.spreadBlock, this.spreadBlockMeta, 2);
                            }
                        }
                    }
                }
            }

            // Checks only layer 4, the lowest open layer and the first above the fill, placing
            // Blocks.field_150432_aD wherever world.func_72884_u holds.
            if (this.block.func_149688_o() == Material.field_151586_h)
            {
                for (j = 0; j < 16; ++j)
                {
                    for (k1 = 0; k1 < 16; ++k1)
                    {
                        l1 = 4;

                        if (world.func_72884_u(x + j, y + l1, z + k1))
                        {
                        	world.func_147465_d(x + j, y + l1, z + k1, Blocks.field_150432_aD, 0, 2);
                        }
                    }
                }
            }

            return true;
        }
    }

    /**
     * Uses slot 0. The first call links a site through intBootstrap with the (Random, int)int
     * type. A LinkageError is stored instead, so this call and every later one rethrow that same
     * error.
     */
    private static int randomInt1(Random par1, int i) {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.site(
                    intBootstrap(), MethodHandles.lookup(), "",
                    intSiteType()), null);
            } catch (final LinkageError e) {
                linkage = Linkage.keep(0, null, e);
            }
        }
        try {
            // invokeExact needs the call's static types, (Random, int) returning int, to match the
            // target exactly. Linkage.site already compared the target type with intSiteType.
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(par1, i);
        } catch (final Throwable t) {
            // Rethrows whatever the target threw unchanged, including checked exceptions, without
            // wrapping it.
            throw Linkage.pass(t);
        }
    }
    		
    /**
     * Takes the (Object, String, MethodType) shape that bootstrapType describes and ignores its
     * first two arguments. Builds a ConstantCallSite over a virtual method found by reflection and
     * caches it in callSites[1].
     */
    private static Object biomeCallSite(Object par1, String par2, MethodType par3)
           throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[2];
        }
        if (callSites[1] == null) {
            // The receiver is dropped from par3 for the lookup, and asType then adapts the handle
            // back to the full par3 type.
            MethodHandle mh = MethodHandles.lookup().findVirtual(Class.forName(ChunkProviderSpaceLakes.GSBiomeGenBase.円("")),
                    ChunkProviderSpaceLakes.GSBiomeGenBase.円(""), par3.dropParameterTypes(0, 1));
            callSites[1] = new ConstantCallSite(mh.asType(par3));
        }
        return callSites[1];
    }
    		
    /**
     * Same as biomeCallSite but with its own class and method names, cached in callSites[0].
     */
    private static Object chunkCallSite(Object par1, String par2, MethodType par3)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
            if (callSites == null) {
                callSites = new Object[2];
            }
            if (callSites[0] == null) {
                MethodHandle mh = MethodHandles.lookup().findVirtual(Class.forName(ChunkProviderSpaceLakes.ChunkProviderSpaceLakes.懚("")),
                        ChunkProviderSpaceLakes.ChunkProviderSpaceLakes.懚(""), par3.dropParameterTypes(0, 1));
                callSites[0] = new ConstantCallSite(mh.asType(par3));
            }
            return callSites[0];
        }
    /**
     * Slot 1 holds the bootstrap handle shared by both int helpers. A failed lookup is stored as a
     * LinkageError, mapped through Linkage.failure, so each later call rethrows it.
     */
    private static MethodHandle intBootstrap() {
        final Linkage linkage = Linkage.cells.get(1);
        if (linkage != null) return (MethodHandle) linkage.get();
        try {
            return (MethodHandle) Linkage.keep(1, MethodHandles.lookup().findStatic(
                WorldGenSmallLakes.class, "", bootstrapType()), null).get();
        } catch (final ReflectiveOperationException e) {
            return (MethodHandle) Linkage.keep(1, null, Linkage.failure(e)).get();
        } catch (final LinkageError e) {
            return (MethodHandle) Linkage.keep(1, null, e).get();
        }
    }
    
    /**
     * Slot 2. Same linking pattern as randomInt1, using doubleBootstrap and the (Random)double
     * type.
     */
    private static double randomDouble1(Random par1) {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.site(
                    doubleBootstrap(), MethodHandles.lookup(), "",
                    doubleSiteType()), null);
            } catch (final LinkageError e) {
                linkage = Linkage.keep(2, null, e);
            }
        }
        try {
            return (double) ((CallSite) linkage.get()).getTarget().invokeExact(par1);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    /**
     * Slot 3 holds the bootstrap handle shared by all six double helpers.
     */
    private static MethodHandle doubleBootstrap() {
        final Linkage linkage = Linkage.cells.get(3);
        if (linkage != null) return (MethodHandle) linkage.get();
        try {
            return (MethodHandle) Linkage.keep(3, MethodHandles.lookup().findStatic(
                WorldGenSmallLakes.class, "", bootstrapType()), null).get();
        } catch (final ReflectiveOperationException e) {
            return (MethodHandle) Linkage.keep(3, null, Linkage.failure(e)).get();
        } catch (final LinkageError e) {
            return (MethodHandle) Linkage.keep(3, null, e).get();
        }
    }

    private static MethodType doubleSiteType() {
        return MethodType.methodType(double.class, Random.class);
    }
    /**
     * Slot 4.
     */
    private static double randomDouble2(Random par1) {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, Linkage.site(
                    doubleBootstrap(), MethodHandles.lookup(), "",
                    doubleSiteType()), null);
            } catch (final LinkageError e) {
                linkage = Linkage.keep(4, null, e);
            }
        }
        try {
            return (double) ((CallSite) linkage.get()).getTarget().invokeExact(par1);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    /**
     * Slot 5.
     */
    private static double randomDouble3(Random par1) {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, Linkage.site(
                    doubleBootstrap(), MethodHandles.lookup(), "",
                    doubleSiteType()), null);
            } catch (final LinkageError e) {
                linkage = Linkage.keep(5, null, e);
            }
        }
        try {
            return (double) ((CallSite) linkage.get()).getTarget().invokeExact(par1);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    /**
     * Slot 6.
     */
    private static double randomDouble4(Random par1) {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6, Linkage.site(
                    doubleBootstrap(), MethodHandles.lookup(), "",
                    doubleSiteType()), null);
            } catch (final LinkageError e) {
                linkage = Linkage.keep(6, null, e);
            }
        }
        try {
            return (double) ((CallSite) linkage.get()).getTarget().invokeExact(par1);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    /**
     * Slot 7.
     */
    private static double randomDouble5(Random par1) {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7, Linkage.site(
                    doubleBootstrap(), MethodHandles.lookup(), "",
                    doubleSiteType()), null);
            } catch (final LinkageError e) {
                linkage = Linkage.keep(7, null, e);
            }
        }
        try {
            return (double) ((CallSite) linkage.get()).getTarget().invokeExact(par1);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    /**
     * Slot 8.
     */
    private static double randomDouble6(Random par1) {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(8, Linkage.site(
                    doubleBootstrap(), MethodHandles.lookup(), "",
                    doubleSiteType()), null);
            } catch (final LinkageError e) {
                linkage = Linkage.keep(8, null, e);
            }
        }
        try {
            return (double) ((CallSite) linkage.get()).getTarget().invokeExact(par1);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    /**
     * Slot 9. Otherwise identical to randomInt1, with its own cached site.
     */
    private static int randomInt2(Random par1, int i) {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(9, Linkage.site(
                    intBootstrap(), MethodHandles.lookup(), "",
                    intSiteType()), null);
            } catch (final LinkageError e) {
                linkage = Linkage.keep(9, null, e);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(par1, i);
        } catch (final Throwable t) {
            throw Linkage.pass(t);
        }
    }
    
    /**
     * (Object, String, MethodType) returning Object, which matches the parameter lists of
     * biomeCallSite and chunkCallSite.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, Object.class, String.class, MethodType.class);
    }
    private static MethodType intSiteType() {
        return MethodType.methodType(int.class, Random.class, int.class);
    }
    
    // Caches each linked call site or bootstrap handle, or the linkage error raised while linking it.
    private static final class Linkage {

        /**
         * Ten slots, indices 0-9, each owned by exactly one helper above. A null slot means not
         * yet linked.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(10);

        final Object value;
        final LinkageError error;
        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet lets only the first writer fill a slot. Every caller returns what is
         * stored, so racing threads all end up with the same site or the same error.
         */
        static Linkage keep(final int number, final Object value, final LinkageError error) {
            cells.compareAndSet(number, null, new Linkage(value, error));
            return cells.get(number);
        }
        /**
         * Throws the stored error on every call, not just the first.
         */
        Object get() {
            if (error != null) throw error;
            return value;
        }

        /**
         * arguments are (lookup, name, type), and the result must be a CallSite whose target type
         * equals arguments[2]. Errors pass through untouched, while any other throwable is wrapped
         * in BootstrapMethodError.
         */
        static Object site(final MethodHandle bootstrap, final Object... arguments) {
            try {
                final Object site = bootstrap.invokeWithArguments(arguments);
                if (!(site instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) site).getTarget().type().equals(arguments[2]))
                    throw new WrongMethodTypeException();
                return site;
            } catch (final Error e) {
                throw e;
            } catch (final Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        
        /**
         * Requires a bootstrap with at least two parameters whose first is MethodHandles.Lookup.
         * Its result is passed through an identity handle for the class in arguments[2], which
         * converts it to that type.
         */
        static Object constant(final MethodHandle bootstrap, final Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2)
                    throw new BootstrapMethodError();
                if (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) arguments[2])
                        .invoke(bootstrap.invokeWithArguments(arguments));
            } catch (final Error e) {
                throw e;
            } catch (final Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Maps a reflective failure to the matching LinkageError. For example,
         * NoSuchMethodException becomes NoSuchMethodError with the same message. A cause that is
         * already a LinkageError is returned as is; otherwise the new error's cause is e's cause,
         * or e itself.
         */
        static LinkageError failure(final ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError)
                return (LinkageError) e.getCause();
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof java.lang.IllegalAccessException)
                error = new IllegalAccessError(e.getMessage());
            if (e instanceof java.lang.NoSuchMethodException)
                error = new NoSuchMethodError(e.getMessage());
            if (e instanceof java.lang.NoSuchFieldException)
                error = new NoSuchFieldError(e.getMessage());
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }

        /**
         * T is inferred as RuntimeException at each call site, so checked throwables escape
         * without being declared. The RuntimeException return type lets callers write "throw
         * pass(t)", but the method never returns normally.
         */
        static <T extends Throwable> RuntimeException pass(Throwable arg) throws T {
        	throw (T) arg;
        }
    }
  
}
