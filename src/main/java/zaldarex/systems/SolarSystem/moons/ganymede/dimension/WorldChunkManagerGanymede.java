/*
 * Supplies biomes and rainfall for a dimension from two GenLayers that createLayers builds from
 * the world seed: a coarse one and a zoomed one. Aligned 16x16 requests can be answered by a
 * BiomeCache instead. A missing cache entry or a negative biome id falls back to
 * GSBiomeGenBase.GSSpace. createLayers, fillBiomes and nextInt each reach their target through a
 * call site that is linked lazily; the resulting link, or the error it raised, is stored once in a
 * Linkage slot and reused by later calls.
 */
package zaldarex.systems.SolarSystem.moons.ganymede.dimension;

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

public class WorldChunkManagerGanymede extends WorldChunkManagerSpace
{
    /**
     * Coarse layer from layers[0], read by func_76937_a and by both area searches, whose
     * coordinates are divided by 4.
     */
    private GenLayer unzoomedBiomes;
    /**
     * Finer layer from layers[1], read for rainfall and by func_76931_a.
     */
    private GenLayer zoomedBiomes;
    private BiomeCache myBiomeCache;
    /**
     * Holds only GSSpace, set in the no-argument constructor.
     */
    private List<BiomeGenBase> myBiomesToSpawnIn;

    /**
     * Leaves both layers null; only the seed constructor sets them, and every method that queries
     * a layer needs them.
     */
    protected WorldChunkManagerGanymede()
    {
        this.myBiomeCache = new BiomeCache(this);
        this.myBiomesToSpawnIn = new ArrayList<BiomeGenBase>();
        this.myBiomesToSpawnIn.add(GSBiomeGenBase.GSSpace);
    }

    public WorldChunkManagerGanymede(long seed)
    {
        this();
        // createLayers must return at least two layers, or reading layers[1] throws.
        final GenLayer[] layers = createLayers(seed);
        this.unzoomedBiomes = layers[0];
        this.zoomedBiomes = layers[1];
    }

    public WorldChunkManagerGanymede(final World world)
    {
        // The long from world.func_72905_C() becomes the layer seed.
        this(world.func_72905_C());
    }

    public List func_76932_a()
    {
        return this.myBiomesToSpawnIn;
    }

    public BiomeGenBase getBiome()
    {
        return GSBiomeGenBase.GSSpace;
    }

    public BiomeGenBase func_76935_a(final int x, final int z)
    {
        // A null cache result falls back to GSSpace.
        final BiomeGenBase biome = this.myBiomeCache.func_76837_b(x, z);
        if (biome == null)
        {
            return this.getBiome();
        }
        return biome;
    }

    public float[] func_76936_a(float[] rainfall, final int x, final int z, final int width, final int length)
    {
        // Each method here makes this call before asking a layer for ids.
        IntCache.func_76446_a();

        final int[] biomeIds = this.zoomedBiomes.func_75904_a(x, z, width, length);

        // The caller's array is reused only when it holds at least width * length entries;
        // otherwise a new one is made.
        if (rainfall == null || rainfall.length < width * length)
        {
            rainfall = new float[width * length];
        }

        for (int index = 0; index < width * length; ++index)
        {
            // Divides by 65536 and caps at 1; for example, 98304 gives 1.5, which is stored as
            // 1.0.
            float downfall = BiomeGenBase.func_150568_d(biomeIds[index]).func_76744_g() / 65536.0F;

            if (downfall > 1.0F)
            {
                downfall = 1.0F;
            }

            rainfall[index] = downfall;
        }

        return rainfall;
    }

    @Override
    public float func_76939_a(final float temperature, final int height)
    {
        // Returns the temperature unchanged, whatever the height.
        return temperature;
    }

    public BiomeGenBase[] func_76937_a(BiomeGenBase[] biomes, final int x, final int z, final int width, final int length)
    {
        IntCache.func_76446_a();
        final int[] biomeIds = this.unzoomedBiomes.func_75904_a(x, z, width, length);

        if (biomes == null || biomes.length < width * length)
        {
            biomes = new BiomeGenBase[width * length];
        }

        for (int index = 0; index < width * length; ++index)
        {
            // Negative ids fall back to GSSpace instead of a lookup.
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

    @Override
    public BiomeGenBase[] func_76933_b(final BiomeGenBase[] biomes, final int x, final int z, final int width, final int length)
    {
        // Always asks for the cached path; func_76931_a still decides whether the request
        // qualifies.
        return this.func_76931_a(biomes, x, z, width, length, true);
    }

    public BiomeGenBase[] func_76931_a(BiomeGenBase[] biomes, final int x, final int z, final int width, final int length, final boolean useCache)
    {
        IntCache.func_76446_a();
        // The zoomed layer is queried before the cache test, so it runs on both paths.
        final int[] biomeIds = this.zoomedBiomes.func_75904_a(x, z, width, length);

        if (biomes == null || biomes.length < width * length)
        {
            biomes = new BiomeGenBase[width * length];
        }

        // Only whole chunks qualify: 16 by 16, with x and z multiples of 16; for x = 32, 32 & 15
        // is 0.
        if (useCache && width == 16 && length == 16 && (x & 15) == 0 && (z & 15) == 0)
        {
            final BiomeGenBase[] cachedBiomes = this.myBiomeCache.func_76839_e(x, z);
            // Passes the cached array, both offsets 0, and a count of 256.
            fillBiomes(cachedBiomes, 0, biomes, 0, width * length);
            return biomes;
        }
        else
        {
            for (int index = 0; index < width * length; ++index)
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

    public boolean func_76940_a(final int x, final int z, final int radius, final List allowedBiomes)
    {
        // Block coordinates become coarse-layer cells by >> 2; for x = 100 and radius 10, minX =
        // 22, maxX = 27 and sizeX = 6.
        final int minX = x - radius >> 2;
        final int minZ = z - radius >> 2;
        final int maxX = x + radius >> 2;
        final int maxZ = z + radius >> 2;
        final int sizeX = maxX - minX + 1;
        final int sizeZ = maxZ - minZ + 1;
        IntCache.func_76446_a();
        final int[] biomeIds = this.unzoomedBiomes.func_75904_a(minX, minZ, sizeX, sizeZ);

        for (int index = 0; index < sizeX * sizeZ; ++index)
        {
            final BiomeGenBase biome = BiomeGenBase.func_150568_d(biomeIds[index]);

            // Stops at the first cell whose biome is not allowed; true needs every cell to match.
            if (!allowedBiomes.contains(biome))
            {
                return false;
            }
        }

        return true;
    }

    public ChunkPosition func_150795_a(final int x, final int z, final int radius, final List allowedBiomes, final Random random)
    {
        final int minX = x - radius >> 2;
        final int minZ = z - radius >> 2;
        final int maxX = x + radius >> 2;
        final int maxZ = z + radius >> 2;
        final int sizeX = maxX - minX + 1;
        final int sizeZ = maxZ - minZ + 1;
        IntCache.func_76446_a();
        final int[] biomeIds = this.unzoomedBiomes.func_75904_a(minX, minZ, sizeX, sizeZ);
        ChunkPosition position = null;
        // found counts the matching cells seen so far.
        int found = 0;

        for (int index = 0; index < sizeX * sizeZ; ++index)
        {
            // << binds looser than +, so the cell column is turned back into a block coordinate,
            // times 4.
            final int posX = minX + index % sizeX << 2;
            final int posZ = minZ + index / sizeX << 2;
            final BiomeGenBase biome = BiomeGenBase.func_150568_d(biomeIds[index]);

            // The first match is taken outright; the n-th match then replaces it when
            // nextInt(random, n) returns 0, which gives each match the same final chance when
            // nextInt is uniform.
            if (allowedBiomes.contains(biome) && (position == null || nextInt(random, found + 1) == 0))
            {
                position = new ChunkPosition(posX, 0, posZ);
                ++found;
            }
        }

        // null when no cell matched.
        return position;
    }

    public void func_76938_b()
    {
        this.myBiomeCache.func_76838_a();
    }

    //invokedynamic-powered obfuscation methods
    private static Object bootstrapStatic2(Object caller, String invokedName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The array is made on first use, and each bootstrap fills only its own slot, then reuses
        // that call site.
        if (callSites == null) callSites = new Object[3];
        if (callSites[2] == null) callSites[2] = new ConstantCallSite(MethodHandles.lookup()
                .findStatic(Class.forName(WorldProviderGanymede$WorldProviderGanymede.unscramble("")), WorldProviderGanymede$WorldProviderGanymede.unscramble(""), type)
                .asType(type));
        return callSites[2];
    }

    private static Object bootstrapStatic0(Object caller, String invokedName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) callSites = new Object[3];
        if (callSites[0] == null) callSites[0] = new ConstantCallSite(MethodHandles.lookup()
                .findStatic(Class.forName(WorldProviderGanymede$WorldProviderGanymede.unscramble("")), WorldProviderGanymede$WorldProviderGanymede.unscramble(""), type)
                .asType(type));
        return callSites[0];
    }

    private static Object bootstrapVirtual1(Object caller, String invokedName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) callSites = new Object[3];
        if (callSites[1] == null) callSites[1] = new ConstantCallSite(MethodHandles.lookup()
                .findVirtual(Class.forName(WorldProviderGanymede$ChunkProviderGanymede.unscramble("")), WorldProviderGanymede$ChunkProviderGanymede.unscramble(""), type.dropParameterTypes(0, 1))
                .asType(type));
        return callSites[1];
    }

    /**
     * Three call-site slots, one per bootstrap method, indexed 0, 1 and 2.
     */
    private static transient volatile java.lang.Object[] callSites;

    private static GenLayer[] createLayers(long seed) {
        // Slot 0 holds the linked call site, or the error from linking it.
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.store(0, Linkage.link(layersHandle(), MethodHandles.lookup(), "", layersType()), null);
            } catch (LinkageError e) {
                // A failed link is stored too, so later calls rethrow the same error instead of
                // linking again.
                linkage = Linkage.store(0, null, e);
            }
        }

        try {
            // invokeExact needs the exact call type, (long)GenLayer[], so the cast and the long
            // argument must match layersType.
            return (GenLayer[]) ((CallSite) linkage.get()).getTarget().invokeExact(seed);
        } catch (Throwable t) {
            // Throwables pass through unchanged and unwrapped.
            throw Linkage.rethrow(t);
        }
    }

    private static MethodHandle layersHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                // Finds a static method of this class with the bootstrap signature from
                // bootstrapType; slot 1 keeps the handle or its error.
                linkage = Linkage.store(1, MethodHandles.lookup().findStatic(WorldChunkManagerGanymede.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                // A reflective failure is turned into the matching LinkageError before it is
                // stored.
                linkage = Linkage.store(1, null, Linkage.toError(e));
            } catch (LinkageError e) {
                linkage = Linkage.store(1, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType bootstrapType() {
        // Bootstrap signature: caller, name and requested MethodType, returning the call site as
        // Object.
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType layersType() {
        Class<?>[] parameters = {long.class};
        return MethodType.methodType(GenLayer[].class, parameters);
    }

    private static void fillBiomes(Object source, int sourcePos, Object target, int targetPos, int length) {
        // Slot 2 holds the call site, and slot 3 holds its bootstrap handle.
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.store(2, Linkage.link(fillHandle(), MethodHandles.lookup(), "", fillType()), null);
            } catch (LinkageError e) {
                linkage = Linkage.store(2, null, e);
            }
        }

        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(source, sourcePos, target, targetPos, length);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    private static MethodHandle fillHandle() {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.store(3, MethodHandles.lookup().findStatic(WorldChunkManagerGanymede.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.store(3, null, Linkage.toError(e));
            } catch (LinkageError e) {
                linkage = Linkage.store(3, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType fillType() {
        Class<?>[] parameters = {Object.class, int.class, Object.class, int.class, int.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static int nextInt(Random rng, int bound) {
        // Slot 4 holds the call site, and slot 5 holds its bootstrap handle.
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.store(4, Linkage.link(nextIntHandle(), MethodHandles.lookup(), "", nextIntType()), null);
            } catch (LinkageError e) {
                linkage = Linkage.store(4, null, e);
            }
        }

        try {
            // The cast to int and the (Random, int) arguments give the exact type that invokeExact
            // requires.
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(rng, bound);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    private static MethodHandle nextIntHandle() {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.store(5, MethodHandles.lookup().findStatic(WorldChunkManagerGanymede.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.store(5, null, Linkage.toError(e));
            } catch (LinkageError e) {
                linkage = Linkage.store(5, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType nextIntType() {
        Class<?>[] parameters = {Random.class, int.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * One stored outcome of a link attempt: either a value or the error to throw in its place.
     */
    private static final class Linkage {
        /**
         * Six slots: a call site and its bootstrap handle for each of createLayers, fillBiomes and
         * nextInt.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(6);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage store(int index, Object value, LinkageError error) {
            // compareAndSet keeps the first outcome stored, and the re-read returns that winner,
            // so threads that link at the same time all end up with one result.
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        Object get() {
            // Throws the stored error on every read, so a failed link never yields a value.
            if (error != null) throw error;
            return value;
        }

        /**
         * Calls the bootstrap with lookup, name and type, and accepts only a CallSite whose target
         * type equals the requested type in args[2].
         */
        static Object link(MethodHandle handle, Object... args) {
            try {
                Object result = handle.invokeWithArguments(args);
                if (!(result instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) result).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                // Errors pass through unchanged; any other throwable is wrapped as a
                // BootstrapMethodError.
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle handle, Object... args) {
            try {
                if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(handle.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError toError(ReflectiveOperationException e) {
            // A cause that is already a LinkageError is returned as it is.
            if (e.getCause() instanceof LinkageError) return (LinkageError) e.getCause();
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            // Later checks override the default IncompatibleClassChangeError, so a
            // NoSuchMethodException becomes a NoSuchMethodError.
            if (e instanceof IllegalAccessException) error = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException) error = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException) error = new NoSuchFieldError(e.getMessage());
            // The original cause is kept, or the exception itself when it has none.
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }

        static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            // The unchecked cast lets a checked Throwable leave without a throws clause; the
            // RuntimeException return type lets callers write throw rethrow(t) so the compiler
            // sees the branch end.
            throw (T) t;
        }
    }
}
