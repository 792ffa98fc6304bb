/*
 * Supplies biomes, rainfall and biome searches for one world. Biome ids come from two GenLayer
 * stacks built from the world seed, and GSBiomeGenBase.GSSpace is used whenever an id is negative
 * or the cache has no entry. The coarse stack answers the grid, area-check and search methods,
 * while the finer stack answers rainfall and per-position grids. Whole chunk-aligned 16 by 16
 * requests may instead be copied from a BiomeCache tied to this manager. Building the spawn list,
 * building the layers, copying cached arrays and drawing random ints go through static helpers
 * that link a CallSite on first use and keep it in the shared Linkage cells; the class and method
 * names those sites target are read through WorldChunkManagerIoCipherA and
 * WorldChunkManagerIoCipherB.
 */
package zaldarex.systems.SolarSystem.moons.io.dimension;

import zaldarex.core.world.gen.GSBiomeGenBase;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldChunkManagerSpace;

import net.minecraft.world.ChunkPosition;
import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeCache;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.layer.GenLayer;
import net.minecraft.world.gen.layer.IntCache;

public class WorldChunkManagerIo extends WorldChunkManagerSpace
{
    /**
     * Coarse layer read by func_76937_a, func_76940_a and func_150795_a; the two search methods
     * treat each of its cells as four blocks along each axis, shifting coordinates right by two on
     * the way in and left by two on the way out.
     */
    private GenLayer unzoomedBiomes;
    /**
     * Finer layer read by func_76936_a and func_76931_a, one id per requested position.
     */
    private GenLayer zoomedBiomes;
    /**
     * Cache handed this manager at construction; func_76935_a reads single entries from it,
     * func_76931_a copies whole 16 by 16 arrays out of it and func_76938_b passes its clean-up
     * call on to it.
     */
    private BiomeCache myBiomeCache = new BiomeCache(this);
    /**
     * Per-instance copy of allowedBiomes returned by func_76932_a, so adding to this list leaves
     * the static list untouched.
     */
    private List<BiomeGenBase> myBiomesToSpawnIn = new ArrayList<BiomeGenBase>();
    
    /**
     * Built once when the class initializes, by handing the two GS biomes to linkAllowedBiomes and
     * copying the returned List into a new ArrayList; a linking failure here escapes the static
     * initializer, so the class itself fails to initialize.
     */
    public static ArrayList<BiomeGenBase> allowedBiomes = new ArrayList(linkAllowedBiomes(new BiomeGenBase[] {
    		GSBiomeGenBase.GSSpace,
    		GSBiomeGenBase.GSSpaceLowHills
    }));

    /**
     * Fills only the spawn list; both layer fields stay null, so the layer-based methods rely on
     * one of the seeded constructors below having run.
     */
    protected WorldChunkManagerIo()
    { 
        myBiomesToSpawnIn.addAll(allowedBiomes);
    }

    public WorldChunkManagerIo(long seed)
    {
        this();
        // linkLayers must return at least two layers: index 0 becomes the coarse stack and index 1
        // the finer one, and a shorter array throws here.
        GenLayer[] layers = linkLayers(seed);
        unzoomedBiomes = layers[0];
        zoomedBiomes = layers[1];
    }

 
    /**
     * Takes its seed from world.func_72905_C() and otherwise behaves like the seeded constructor.
     */
    public WorldChunkManagerIo(World world)
    {
    	this(world.func_72905_C());
    }

    /**
     * Fallback biome for cache misses and for negative layer ids.
     */
    @Override
    public BiomeGenBase getBiome()
    {
        return GSBiomeGenBase.GSSpace;
    }

    @Override
    public List func_76932_a()
    {
        return myBiomesToSpawnIn;
    }

    @Override
    public BiomeGenBase func_76935_a(int x, int z)
    {
        // A null from the cache is swapped for the fallback below, so a cache miss yields GSSpace
        // instead of null.
        BiomeGenBase biome = myBiomeCache.func_76837_b(x, z);

        if (biome == null)
        {
            return this.getBiome();
        }

        return biome;
    }

    /**
     * Writes one value per position, width fastest, each being the biome's func_76744_g() divided
     * by 65536 and capped at 1.
     */
    @Override
    public float[] func_76936_a(float[] rainfall, int x, int z, int width, int depth)
    {
        IntCache.func_76446_a();
        int[] biomeIds = zoomedBiomes.func_75904_a(x, z, width, depth);

        // The caller's array is reused when it holds at least width * depth entries, and any
        // entries past that count keep their old values; otherwise a new exact-size array is made.
        if (rainfall == null || rainfall.length < width * depth)
        {
            rainfall = new float[width * depth];
        }

        for (int index = 0; index < width * depth; ++index)
        {
            // Worked numbers: 32768 gives 0.5, 65536 gives 1.0, and 98304 gives 1.5, which the
            // check below cuts to 1.0.
            float downfall = BiomeGenBase.func_150568_d(biomeIds[index]).func_76744_g() / 65536.0F;

            if (downfall > 1.0F)
            {
                downfall = 1.0F;
            }

            rainfall[index] = downfall;
        }

        return rainfall;
    }

    /**
     * Returns the temperature unchanged; height is not read.
     */
    @Override
    public float func_76939_a(float temp, int height)
    {
        return temp;
    }

    /**
     * Coarse-layer grid in the same row order that func_150795_a relies on, entry index standing
     * for (x + index % width, z + index / width); the array-reuse rule matches func_76936_a.
     */
    @Override
    public BiomeGenBase[] func_76937_a(BiomeGenBase[] biomes, int x, int z, int width, int depth)
    {
        IntCache.func_76446_a();
        int[] biomeIds = unzoomedBiomes.func_75904_a(x, z, width, depth);

        if (biomes == null || biomes.length < width * depth)
        {
            biomes = new BiomeGenBase[width * depth];
        }

        for (int index = 0; index < width * depth; ++index)
        {
            // Negative ids are replaced by the fallback biome instead of being looked up.
            if (biomeIds[index] >= 0)
            {
                biomes[index] = BiomeGenBase.func_150568_d(biomeIds[index]);
            }
            else
            {
                biomes[index] = this.getBiome();
            }
        }

        return biomes;
    }

    /**
     * Same as func_76931_a with the cache allowed.
     */
    @Override
    public BiomeGenBase[] func_76933_b(BiomeGenBase[] biomes, int x, int z, int width, int depth)
    {
        return this.func_76931_a(biomes, x, z, width, depth, true);
    }

    /**
     * Fills a width by depth grid from the finer layer, or from the cache when useCache is set and
     * the request is exactly one chunk.
     */
    @Override
    public BiomeGenBase[] func_76931_a(BiomeGenBase[] biomes, int x, int z, int width, int depth, boolean useCache)
    {
        IntCache.func_76446_a();
        int[] biomeIds = zoomedBiomes.func_75904_a(x, z, width, depth);

        if (biomes == null || biomes.length < width * depth)
        {
            biomes = new BiomeGenBase[width * depth];
        }

        // The cache path needs 16 by 16 with both corners on multiples of 16, which (x & 15) == 0
        // also accepts for negatives: x = -32 qualifies, x = -8 does not; any other shape, or
        // useCache false, reads the layer ids below.
        if (useCache && width == 16 && depth == 16 && (x & 15) == 0 && (z & 15) == 0)
        {
            BiomeGenBase[] cachedBiomes = myBiomeCache.func_76839_e(x, z);
            // Copies 256 entries from the cached array into biomes through the linked copy site,
            // whose type is (Object, int, Object, int, int)void.
            WorldChunkManagerIo.bootstrapCopy(cachedBiomes, 0, biomes, 0, width * depth);
            return biomes;
        }
        else
        {
            for (int index = 0; index < width * depth; ++index)
            {
                if (biomeIds[index] >= 0)
                {
                    biomes[index] = BiomeGenBase.func_150568_d(biomeIds[index]);
                }
                else
                {
                    biomes[index] = this.getBiome();
                }
            }

            return biomes;
        }
    }

    /**
     * Answers whether every coarse cell in the square around (x, z) holds a biome contained in
     * list, returning false at the first cell that does not.
     */
    @Override
    public boolean func_76940_a(int x, int z, int radius, List list)
    {
        // Bounds are shifted right by two after the subtraction, so x = 100, radius = 10 gives
        // minX = 22, maxX = 27 and width 6; the arithmetic shift rounds negatives down, so -5
        // becomes -2.
        int minX = x - radius >> 2;
        int minZ = z - radius >> 2;
        int maxX = x + radius >> 2;
        int maxZ = z + radius >> 2;
        int width = maxX - minX + 1;
        int depth = maxZ - minZ + 1;
        IntCache.func_76446_a();
        int[] biomeIds = unzoomedBiomes.func_75904_a(minX, minZ, width, depth);

        for (int index = 0; index < width * depth; ++index)
        {
            BiomeGenBase biome = BiomeGenBase.func_150568_d(biomeIds[index]);

            if (!list.contains(biome))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Scans the same coarse square and returns a block position with y 0 for a cell whose biome is
     * in list, or null when none matches.
     */
    @Override
    public ChunkPosition func_150795_a(int x, int z, int radius, List list, Random random)
    {
        int minX = x - radius >> 2;
        int minZ = z - radius >> 2;
        int maxX = x + radius >> 2;
        int maxZ = z + radius >> 2;
        int width = maxX - minX + 1;
        int depth = maxZ - minZ + 1;
        IntCache.func_76446_a();
        int[] biomeIds = unzoomedBiomes.func_75904_a(minX, minZ, width, depth);
        ChunkPosition position = null;
        int found = 0;

        for (int index = 0; index < width * depth; ++index)
        {
            // Column and row are added to the corner before the shift back to blocks: minX = 22,
            // width = 6 and index 7 give column 1, so blockX = 23 << 2 = 92.
            int blockX = minX + index % width << 2;
            int blockZ = minZ + index / width << 2;
            BiomeGenBase biome = BiomeGenBase.func_150568_d(biomeIds[index]);

            // The first match is always taken; the k-th later match replaces the pick only when
            // linkNextInt(random, k) returns 0, since found counts the matches so far.
            if (list.contains(biome) && (position == null || WorldChunkManagerIo.linkNextInt(random, found + 1) == 0))
            {
                position = new ChunkPosition(blockX, 0, blockZ);
                ++found;
            }
        }

        return position;
    }

    @Override
    public void func_76938_b()
    {
        myBiomeCache.func_76838_a();
    }

    /*
     * Lazily linked call sites and bootstrap handles, one slot each, so every one is resolved only once
     */
    private static final class Linkage {
        /**
         * Eight slots: 0, 2, 4 and 6 hold the linked sites for the biome list, layers, copy and
         * random int, and 1, 3, 5 and 7 hold the bootstrap handle each of those uses; a filled
         * slot is only ever written through keep, which leaves it as is.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(8);
        /**
         * Linked result; null whenever error is set.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value; this.error = error;
        }
        /**
         * Stores a new entry only if the slot is still empty and returns whatever the slot then
         * holds, so when two threads link at once both end up using the first stored result.
         */
        static Linkage keep(int i, Object value, LinkageError error) {
            cells.compareAndSet(i, null, new Linkage(value, error));
            return cells.get(i);
        }
        Object get() {
            // A cached failure is rethrown on every later use, so a site that failed once is not
            // linked again.
            if (error != null) throw error;
            return value;
        }
        /**
         * Calls the bootstrap with (lookup, name, type) and accepts only a CallSite whose target
         * type equals the requested type in args[2]; Errors pass through unchanged and any other
         * throwable is wrapped in BootstrapMethodError.
         */
        static Object site(MethodHandle bs, Object... args) {
            try {
                Object result = bs.invokeWithArguments(args);
                if (!(result instanceof CallSite)) throw new ClassCastException();
                if (!(((CallSite) result).getTarget().type().equals(args[2]))) throw new WrongMethodTypeException();
                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable th) {
                throw new BootstrapMethodError(th);
            }
        }
        /**
         * Requires a bootstrap with at least two parameters and a Lookup first, then runs it and
         * passes the result through an identity handle of the class in args[2], which casts it to
         * that class; failures are wrapped as in site.
         */
        static Object constant(MethodHandle bs, Object... args) {
            try {
                if (bs.type().parameterCount() < 2 || bs.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) args[2]).invoke(bs.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable th) {
                throw new BootstrapMethodError(th);
            }
        }
        /**
         * Maps a reflective lookup failure to a linkage error: a LinkageError cause is returned as
         * is, IllegalAccessException, NoSuchMethodException and NoSuchFieldException become their
         * Error counterparts, anything else becomes IncompatibleClassChangeError, and the cause is
         * attached.
         */
        static LinkageError failure(ReflectiveOperationException exc) {
            if (exc.getCause() instanceof LinkageError) return (LinkageError) exc.getCause();
            LinkageError err = new IncompatibleClassChangeError(exc.getMessage());
            if (exc instanceof IllegalAccessException) err = new IllegalAccessError(exc.getMessage());
            if (exc instanceof NoSuchMethodException) err = new NoSuchMethodError(exc.getMessage());
            if (exc instanceof NoSuchFieldException) err = new NoSuchFieldError(exc.getMessage());
            err.initCause(exc.getCause() == null ? exc : exc.getCause());
            return err;
        }
        /**
         * Rethrows any throwable without wrapping; the unchecked cast lets checked exceptions
         * through with no throws clause, and the RuntimeException return type lets callers write
         * throw Linkage.pass(t).
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T { throw (T) t; }
    }

    /**
     * One slot per bootstrap method below, numbered by its suffix; whichever of them runs first
     * creates the array.
     */
    private static transient volatile Object[] callSites;


    /*
     * Bootstrap method: binds a constant call site to a static method resolved by name
     */
    private static Object bootstrapStatic2(Object cs, String name, MethodType mt) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The cs and name arguments are not read: the target class and method names come from
        // WorldChunkManagerIoCipherA.decrypt, and mt alone fixes the signature.
        if (callSites == null) {
          callSites = new Object[4];
        }
        if (callSites[2] == null) {
          // asType(mt) makes the handle's type equal mt exactly, which is what Linkage.site checks
          // against the requested type.
          callSites[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(WorldChunkManagerIoCipherA.decrypt("")), WorldChunkManagerIoCipherA.decrypt(""), mt).asType(mt));
        }
        return callSites[2];
      }


    /*
     * Bootstrap method: binds a constant call site to a static method resolved by name
     */
    private static Object bootstrapStatic0(Object cs, String name, MethodType mt) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
          callSites = new Object[4];
        }
        if (callSites[0] == null) {
          callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(WorldChunkManagerIoCipherA.decrypt("")), WorldChunkManagerIoCipherA.decrypt(""), mt).asType(mt));
        }
        return callSites[0];
      }


    /*
     * Bootstrap method: binds a constant call site to a static method resolved by name
     */
    private static Object bootstrapStatic3(Object cs, String name, MethodType mt) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
          callSites = new Object[4];
        }
        if (callSites[3] == null) {
          callSites[3] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(WorldChunkManagerIoCipherA.decrypt("")), WorldChunkManagerIoCipherA.decrypt(""), mt).asType(mt));
        }
        return callSites[3];
      }


    /*
     * Bootstrap method: binds a constant call site to a virtual method resolved by name
     */
    private static Object bootstrapVirtual1(Object cs, String name, MethodType mt) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
          callSites = new Object[4];
        }
        if (callSites[1] == null) {
          // findVirtual is given mt without its first parameter, because the receiver is implied,
          // and asType(mt) then restores the receiver so the handle matches mt.
          callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(WorldChunkManagerIoCipherB.decrypt("")), WorldChunkManagerIoCipherB.decrypt(""), mt.dropParameterTypes(0,1)).asType(mt));
        }
        return callSites[1];
      }

    private static List linkAllowedBiomes(Object[] param0) {
        // Links slot 0 on the first call and invokes the site with the array; the (List) cast is
        // needed because invokeExact demands the call's static type match (Object[])List exactly.
        Linkage lnk = Linkage.cells.get(0);
        if (lnk == null) {
          try {
            lnk = Linkage.keep(0, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(),"", listType()), null);
          }
          catch(LinkageError le) {
            // A LinkageError from bootstrapping is stored in place of a site, so each later call
            // rethrows it.
            lnk = Linkage.keep(0, null, le);
          }
        }

        try {
          return (List)((CallSite)lnk.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {throw Linkage.pass(t);}
    }


    /*
     * Bootstrap handle for the call site above
     */

    private static MethodHandle bootstrapHandle0(){
        // Looks up a static method of this class with the bootstrapType signature and caches the
        // handle, or the mapped error, in slot 1.
        Linkage lnk = Linkage.cells.get(1);
        if(lnk == null) {
          try {
            lnk = Linkage.keep(1, MethodHandles.lookup().findStatic(WorldChunkManagerIo.class,"",bootstrapType()), null);
          }
          catch (ReflectiveOperationException roe) {
            lnk = Linkage.keep(1, null, Linkage.failure(roe));
          }
          catch (LinkageError le) {
            lnk = Linkage.keep(1, null, le);
          }
        }
        return (MethodHandle)lnk.get();
    }


    /*
     * The bootstrap method type, shared by all bootstrap handles in this file
     */
    private static MethodType bootstrapType() {
        // Matches the (Object, String, MethodType)Object shape of the bootstrapStatic and
        // bootstrapVirtual methods above.
        Class<?>[] pts = new Class<?>[]{Object.class,String.class,MethodType.class};
        return MethodType.methodType(Object.class, pts);
    }

    private static MethodType listType() {
        Class<?>[] pts = new Class<?>[]{Object[].class};
        return MethodType.methodType(List.class, pts);
    }

    private static GenLayer[] linkLayers(long param0) {
        // Same pattern in slots 2 and 3: links a (long)GenLayer[] site once and invokes it with
        // the seed; the array cast keeps invokeExact's types exact.
        Linkage lnk = Linkage.cells.get(2);
        if (lnk == null) {
          try {
            lnk = Linkage.keep(2, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(),"", layersType()), null);
          }
          catch(LinkageError le) {
            lnk = Linkage.keep(2, null, le);
          }
        }

        try {
          return (GenLayer[])((CallSite)lnk.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {throw Linkage.pass(t);}
    }


    /*
     * Bootstrap handle for the call site above
     */

    private static MethodHandle bootstrapHandle1(){
        Linkage lnk = Linkage.cells.get(3);
        if(lnk == null) {
          try {
            lnk = Linkage.keep(3, MethodHandles.lookup().findStatic(WorldChunkManagerIo.class,"",bootstrapType()), null);
          }
          catch (ReflectiveOperationException roe) {
            lnk = Linkage.keep(3, null, Linkage.failure(roe));
          }
          catch (LinkageError le) {
            lnk = Linkage.keep(3, null, le);
          }
        }
        return (MethodHandle)lnk.get();
    }

    private static MethodType layersType() {
        Class<?>[] pts = new Class<?>[]{long.class};
        return MethodType.methodType(GenLayer[].class, pts);
    }

    private static void bootstrapCopy(Object param0, int param1, Object param2, int param3, int param4) {
        // Slots 4 and 5; the call is made as a bare statement because invokeExact needs the void
        // return of copyType to match.
        Linkage lnk = Linkage.cells.get(4);
        if (lnk == null) {
          try {
            lnk = Linkage.keep(4, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(),"", copyType()), null);
          }
          catch(LinkageError le) {
            lnk = Linkage.keep(4, null, le);
          }
        }

        try {
          ((CallSite)lnk.get()).getTarget().invokeExact(param0, param1, param2, param3, param4);
        } catch (Throwable t) {throw Linkage.pass(t);}
    }


    /*
     * Bootstrap handle for the call site above
     */

    private static MethodHandle bootstrapHandle2(){
        Linkage lnk = Linkage.cells.get(5);
        if(lnk == null) {
          try {
            lnk = Linkage.keep(5, MethodHandles.lookup().findStatic(WorldChunkManagerIo.class,"",bootstrapType()), null);
          }
          catch (ReflectiveOperationException roe) {
            lnk = Linkage.keep(5, null, Linkage.failure(roe));
          }
          catch (LinkageError le) {
            lnk = Linkage.keep(5, null, le);
          }
        }
        return (MethodHandle)lnk.get();
    }

    private static MethodType copyType() {
        Class<?>[] pts = new Class<?>[]{Object.class,int.class,Object.class,int.class,int.class};
        return MethodType.methodType(void.class, pts);
    }

    private static int linkNextInt(Random param0, int param1) {
        // Slots 6 and 7; the (int) cast matches the int return of nextIntType, and func_150795_a
        // passes found + 1 as the bound.
        Linkage lnk = Linkage.cells.get(6);
        if (lnk == null) {
          try {
            lnk = Linkage.keep(6, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(),"", nextIntType()), null);
          }
          catch(LinkageError le) {
            lnk = Linkage.keep(6, null, le);
          }
        }

        try {
          return (int)((CallSite)lnk.get()).getTarget().invokeExact(param0, param1);
        } catch (Throwable t) {throw Linkage.pass(t);}
    }


    /*
     * Bootstrap handle for the call site above
     */

    private static MethodHandle bootstrapHandle3(){
        Linkage lnk = Linkage.cells.get(7);
        if(lnk == null) {
          try {
            lnk = Linkage.keep(7, MethodHandles.lookup().findStatic(WorldChunkManagerIo.class,"",bootstrapType()), null);
          }
          catch (ReflectiveOperationException roe) {
            lnk = Linkage.keep(7, null, Linkage.failure(roe));
          }
          catch (LinkageError le) {
            lnk = Linkage.keep(7, null, le);
          }
        }
        return (MethodHandle)lnk.get();
    }

    private static MethodType nextIntType() {
        Class<?>[] pts = new Class<?>[]{Random.class,int.class};
        return MethodType.methodType(int.class, pts);
    }

}
