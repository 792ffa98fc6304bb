/*
 * Supplies biome data for the Europa dimension, where every position gets the same biome from
 * getBiome. Biome lookups fill caller arrays with that one biome, and chunk-aligned 16x16 requests
 * are served from a BiomeCache instead. Two array operations are not called directly: they go
 * through runtime-linked call sites held in the nested Linkage class. Each site and its bootstrap
 * handle are resolved on first use, and the resulting value or LinkageError is kept in a shared
 * atomic array. Later calls then reuse that value or rethrow that error.
 */
package zaldarex.systems.SolarSystem.moons.europa.dimension;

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
import net.minecraft.world.biome.BiomeCache;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.gen.layer.IntCache;

public class WorldChunkManagerEuropa extends WorldChunkManagerSpace
{
	/**
	 * The cache is built with this manager, and only the chunk-aligned path of func_76931_a and
	 * the cleanup in func_76938_b use it.
	 */
	private final BiomeCache biomeCache = new BiomeCache(this);
	/**
	 * Holds just the single biome added by the constructor, and func_76932_a returns this same
	 * list object.
	 */
	private final List<BiomeGenBase> biomesToSpawnIn = new ArrayList<BiomeGenBase>();

	public WorldChunkManagerEuropa()
	{
		this.biomesToSpawnIn.add(this.getBiome());
	}

	@Override
	public List<BiomeGenBase> func_76932_a() {
		return this.biomesToSpawnIn;
	}

	@Override
	public BiomeGenBase func_76935_a(int x, int z) {
		// The coordinates are ignored because every position has the same biome.
		return getBiome();
	}

	@Override
	public float[] func_76936_a(final float[] floatArray, final int x, final int z, final int width, final int depth)
	{
		float[] values = floatArray;

		// A caller's array is reused when it already has room for width * depth values, and a null
		// or short array is replaced. For example, a 4x4 request with a 20-element array reuses it
		// and touches only the first 16 slots.
		if (floatArray == null || floatArray.length < width * depth)
		{
			values = new float[width * depth];
		}

		// The range 0 to width * depth and the value 0.0F go to the linked target behind
		// invokeSiteZero, not to a direct call.
		invokeSiteZero(values, 0, width * depth, 0.0F);
		return values;
	}

	@Override
	public float func_76939_a(float temperature, int height) {
		// Returns the temperature unchanged, so the height argument has no effect.
		return temperature;
	}

	@Override
	public BiomeGenBase[] func_76937_a(final BiomeGenBase[] biomeGenBaseArray, final int x, final int z, final int width, final int height)
	{
		IntCache.func_76446_a();
		BiomeGenBase[] biomes = biomeGenBaseArray;

		// Uses the same reuse rule as the float version, so a longer array keeps its contents past
		// width * height.
		if (biomeGenBaseArray == null || biomeGenBaseArray.length < width * height)
		{
			biomes = new BiomeGenBase[width * height];
		}

        int centireHeight = width * height;

		// Writes the single biome into every requested slot, for example 16 slots for a 4x4 area.
		for (int i = 0; i < centireHeight; i++)
        		biomes[i] = getBiome();

		return biomes;
	}

	@Override
	public BiomeGenBase[] func_76933_b(final BiomeGenBase[] biomeGenBaseArray, final int x, final int z, final int width, final int length)
	{
		// Always asks for the cached path, which is taken only when the area also meets the
		// alignment test below.
		return this.func_76931_a(biomeGenBaseArray, x, z, width, length, true);
	}

    /*
     * Chunk-aligned 16x16 requests are served from the biome cache
     */
    @Override
	public BiomeGenBase[] func_76931_a(final BiomeGenBase[] biomeGenBaseArray, final int x, final int z, final int width, final int length, final boolean cacheFlag)
	{
		IntCache.func_76446_a();
		BiomeGenBase[] biomes = biomeGenBaseArray;

		if (biomeGenBaseArray == null || biomeGenBaseArray.length < width * length)
		{
			biomes = new BiomeGenBase[width * length];
		}

		// The cache is used only for a full chunk whose corner lies on a 16-block boundary. For
		// example, x = 32 gives 32 & 0xF = 0 and qualifies, while x = 40 gives 8 and falls through
		// to the fill loop.
		if (cacheFlag && width == 16 && length == 16 && (x & 0xF) == 0 && (z & 0xF) == 0)
		{
			final BiomeGenBase[] cached = this.biomeCache.func_76839_e(x, z);
			// Hands the cached array, the target array and the count 256 (16 * 16) to the linked
			// target behind invokeSiteOne.
			invokeSiteOne(cached, 0, biomes, 0, width * length);
			return biomes;
		}
		else
		{
	        for (int i = 0; i < width * length; i++)
	        		biomes[i] = getBiome();

			return biomes;
		}
	}

	@Override
	public boolean func_76940_a(int x, int z, int radius, List list) {
		// Since the whole dimension is one biome, the answer depends only on whether the list
		// contains that biome, not on the area.
		return list.contains(this.getBiome());
	}

	@Override
	public ChunkPosition func_150795_a(int x, int z, int radius, @SuppressWarnings("rawtypes") List list, Random rand)
    {
        // Subtraction binds tighter than the shift, so this is (x - radius) >> 2, which converts
        // blocks to units of four blocks.
        int minX = x - radius >> 2;
        int minZ = z - radius >> 2;
        int maxX = x + radius >> 2;
        int spanX = maxX - minX + 1;
        int index = 0;
        // With index fixed at 0, the result is the area's minimum corner scaled back by << 2. For
        // example, x = 100, z = 50 and radius = 20 give minX 20 and minZ 7, so the position is
        // (80, 0, 28).
        int posX = minX + index % spanX << 2;
        int posZ = minZ + index / spanX << 2;

    	return new ChunkPosition(posX, 0, posZ);
    }

    @Override
	public void func_76938_b()
	{
		// Passes the periodic cleanup request on to the biome cache.
		this.biomeCache.func_76838_a();
	}

	public BiomeGenBase getBiome()
	{
		return GSBiomeGenBase.GSSpace;
	}


	/////////////////INVOKEDYNAMICS///////////////

    private static transient volatile Object[] callSites;

    private static Object bootstrapOne(Object caller, String name, MethodType type)
        throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (WorldChunkManagerEuropa.callSites == null) {
            WorldChunkManagerEuropa.callSites = new Object[2];
        }
        if (WorldChunkManagerEuropa.callSites[1] == null) {
            WorldChunkManagerEuropa.callSites[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(ChunkProviderEuropa$ChunkProviderEuropa.峎("")), ChunkProviderEuropa$ChunkProviderEuropa.峎(""), type).asType(type));
        }
        return WorldChunkManagerEuropa.callSites[1];
    }

    private static Object bootstrapZero(Object caller, String name, MethodType type)
        throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (WorldChunkManagerEuropa.callSites == null) {
            WorldChunkManagerEuropa.callSites = new Object[2];
        }
        if (WorldChunkManagerEuropa.callSites[0] == null) {
            WorldChunkManagerEuropa.callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(ChunkProviderEuropa$0.뽵("")), ChunkProviderEuropa$0.뽵(""), type).asType(type));
        }
        return WorldChunkManagerEuropa.callSites[0];
    }

    private static void invokeSiteZero(final float[] array, final int first, final int second, final float value) {
        // Cell 0 holds the linked call site. When it is empty, the bootstrap handle is invoked
        // with a lookup, a name and the expected type, and the outcome is recorded. A failed link
        // is stored as its error, so every later call rethrows it instead of retrying.
        Linkage cell = Linkage.cells.get(0);
        if (cell == null) {
            try {
                cell = Linkage.keep(0, Linkage.site(siteZeroHandle(), MethodHandles.lookup(), "", siteZeroType()), null);
            }
            catch (LinkageError error) {
                cell = Linkage.keep(0, null, error);
            }
        }
        try {
            final CallSite site = (CallSite)cell.get();
            // invokeExact requires the argument types to match siteZeroType exactly, which is
            // float[], int, int, float returning void.
            site.getTarget().invokeExact(array, first, second, value);
        }
        catch (Throwable throwable) {
            // Rethrows whatever the target threw, including checked exceptions, without wrapping
            // it.
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle siteZeroHandle() {
        // Cell 1 caches the bootstrap handle, which is a static method of this class with the
        // (Object, String, MethodType) -> Object shape from lookupType. A reflective failure is
        // converted to the matching LinkageError before it is stored.
        Linkage cell = Linkage.cells.get(1);
        if (cell == null) {
            try {
                cell = Linkage.keep(1, MethodHandles.lookup().findStatic(WorldChunkManagerEuropa.class, "", lookupType()), null);
            }
            catch (ReflectiveOperationException error) {
                cell = Linkage.keep(1, null, Linkage.failure(error));
            }
            catch (LinkageError error2) {
                cell = Linkage.keep(1, null, error2);
            }
        }
        return (MethodHandle)cell.get();
    }

    private static MethodType lookupType() {
        final Class<?>[] parameters = new Class<?>[3];
        Class<?> type = Object.class;
        parameters[0] = type;
        type = (parameters[1] = String.class);
        type = (parameters[2] = MethodType.class);
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType siteZeroType() {
        final Class<?>[] parameters = new Class<?>[4];
        Class<?> type = float[].class;
        parameters[0] = type;
        type = Integer.TYPE;
        parameters[1] = type;
        type = Integer.TYPE;
        parameters[2] = type;
        type = Float.TYPE;
        parameters[3] = type;
        return MethodType.methodType(Void.TYPE, parameters);
    }

    private static void invokeSiteOne(final Object first, final int second, final Object third, final int fourth, final int fifth) {
        // Same scheme as invokeSiteZero, using cell 2 for the site and cell 3 for its handle, with
        // the five-argument siteOneType signature.
        Linkage cell = Linkage.cells.get(2);
        if (cell == null) {
            try {
                cell = Linkage.keep(2, Linkage.site(siteOneHandle(), MethodHandles.lookup(), "", siteOneType()), null);
            }
            catch (LinkageError error) {
                cell = Linkage.keep(2, null, error);
            }
        }
        try {
            final CallSite site = (CallSite)cell.get();
            site.getTarget().invokeExact(first, second, third, fourth, fifth);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle siteOneHandle() {
        Linkage cell = Linkage.cells.get(3);
        if (cell == null) {
            try {
                cell = Linkage.keep(3, MethodHandles.lookup().findStatic(WorldChunkManagerEuropa.class, "", lookupType()), null);
            }
            catch (ReflectiveOperationException error) {
                cell = Linkage.keep(3, null, Linkage.failure(error));
            }
            catch (LinkageError error2) {
                cell = Linkage.keep(3, null, error2);
            }
        }
        return (MethodHandle)cell.get();
    }

    private static MethodType siteOneType() {
        final Class<?>[] parameters = new Class<?>[5];
        Class<?> type = Object.class;
        parameters[0] = type;
        type = Integer.TYPE;
        parameters[1] = type;
        type = Object.class;
        parameters[2] = type;
        type = Integer.TYPE;
        parameters[3] = type;
        type = Integer.TYPE;
        parameters[4] = type;
        return MethodType.methodType(Void.TYPE, parameters);
    }

    private static final class Linkage
    {
        /**
         * Four slots: 0 and 2 hold call sites, and 1 and 3 hold the handles used to build them.
         */
        static final AtomicReferenceArray<Linkage> cells;
        final Object value;
        final LinkageError error;

        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(final int n, final Object o, final LinkageError linkageError) {
            // compareAndSet keeps only the first value stored in a slot. Reading the slot back
            // means racing threads all return the same value or error.
            Linkage.cells.compareAndSet(n, null, new Linkage(o, linkageError));
            return Linkage.cells.get(n);
        }

        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static Object site(final MethodHandle site, final Object... args) {
            try {
                // args[2] is the expected MethodType. A result that is not a CallSite, or whose
                // target type differs from it, is rejected. Other Errors pass through unchanged,
                // and anything else is wrapped in a BootstrapMethodError.
                final Object result = site.invokeWithArguments(args);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)result).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object constant(final MethodHandle site, final Object... args) {
            try {
                // The handle must take at least two parameters and start with a Lookup. The value
                // is passed through an identity handle for the class in args[2], which converts
                // the returned value to that class.
                if (site.type().parameterCount() < 2 || site.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)args[2]).invoke(site.invokeWithArguments(args));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static LinkageError failure(final ReflectiveOperationException e) {
            // A LinkageError cause is returned as it is. Otherwise the exception type picks
            // IllegalAccessError, NoSuchMethodError or NoSuchFieldError, falling back to
            // IncompatibleClassChangeError.
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError)e.getCause();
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
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }

        static <T extends Throwable> RuntimeException pass(final Throwable throwable) throws T {
            // Infers T at the call site, so checked throwables escape undeclared. The
            // RuntimeException return type exists only so callers can write throw; this method
            // never returns.
            throw (T)throwable;
        }

        static {
            cells = new AtomicReferenceArray<Linkage>(4);
        }
    }
}
