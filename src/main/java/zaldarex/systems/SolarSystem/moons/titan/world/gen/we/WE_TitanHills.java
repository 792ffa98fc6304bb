/*
 * Defines a Titan hills biome. The constructor names it with a decoded string, sets terrain noise
 * values, replaces the spawn list with three evolved mobs, and fills one biome layer through three
 * helper calls. Each helper links a call site once, keeps it or its linking error in a Linkage
 * cell, and then calls it with invokeExact. Cells 0, 2 and 4 hold call sites, and cells 1 and 3
 * hold bootstrap handles typed like biomeCallSite and riverCallSite. Those two bootstraps look up
 * a virtual method from decoded names and cache a ConstantCallSite in callSiteCache.
 */
package zaldarex.systems.SolarSystem.moons.titan.world.gen.we;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.world.worldengine.WE_Biome;
import zaldarex.core.world.worldengine.WE_ChunkProvider;
import zaldarex.core.world.worldengine.standardcustomgen.WE_BiomeLayer;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedCreeper;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSkeleton;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSpider;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.biome.BiomeGenBase;

public class WE_TitanHills extends WE_Biome
{
    public WE_TitanHills(WE_ChunkProvider provider)
    {
        super(0, false);
        this.func_76735_a(WE_TitanBiome$WE_TitanBiome.decrypt(""));
        this.biomeMinValueOnMap = 0.2D;
        this.biomeMaxValueOnMap = 0.6D;
        this.biomePersistence = 1.5D;
        this.biomeNumberOfOctaves = 5;
        this.biomeScaleX = 140D;
        this.biomeScaleY = 2D;
        this.biomeSurfaceHeight = 104;

        this.biomeInterpolateQuality = 8;

        // The inherited generator lists and mobs are cleared first, so only the entries added here
        // remain.
        this.decorateChunkGen_List.clear();

        this.createChunkGen_InXZ_List.clear();
        this.mobs.clear();

        for (BiomeGenBase.SpawnListEntry o : this.getMonsters())
        {
            mobs.add(o);
        }

        WE_BiomeLayer layer2 = new WE_BiomeLayer();
        // All three helpers write to the same layer, which is added to the list only after the
        // last call.
        placeTitanLayer(layer2, GSBlocks.TitanBlocks, (byte)0, GSBlocks.TitanBlocks, (byte)2, -256, 0, -256, 0, false);
        placeFirstBlockLayer(layer2, Blocks.field_150403_cj, (byte)0, 3, 6, -3, -2, true);
        placeSecondBlockLayer(layer2, Blocks.field_150357_h, (byte)0, 0, 2, 0, 0, true);
        this.createChunkGen_InXZ_List.add(layer2);
    }

    protected BiomeGenBase.SpawnListEntry[] getMonsters()
    {
        // The arguments are weight 100 and a group size of four to four; the equal weights give
        // the three mobs the same chance.
        BiomeGenBase.SpawnListEntry skeleton = new BiomeGenBase.SpawnListEntry(EntityEvolvedSkeleton.class, 100, 4, 4);
        BiomeGenBase.SpawnListEntry creeper = new BiomeGenBase.SpawnListEntry(EntityEvolvedCreeper.class, 100, 4, 4);
        BiomeGenBase.SpawnListEntry spider = new BiomeGenBase.SpawnListEntry(EntityEvolvedSpider.class, 100, 4, 4);
        return new BiomeGenBase.SpawnListEntry[] { skeleton, creeper, spider };
    }

    // Bootstrap that binds a call site to a virtual method found by decoded class and method names
    private static Object biomeCallSite(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        // Allocates the shared two-slot cache on first use: slot 1 serves this bootstrap and slot
        // 0 serves riverCallSite. There is no locking, so racing threads may each create a site.
        if (callSiteCache == null)
        {
            callSiteCache = new Object[2];
        }

        if (callSiteCache[1] == null)
        {
            // Drops the receiver type because findVirtual takes the method type without it and
            // adds the receiver back to the handle; asType then adapts the handle to the exact
            // requested type.
            callSiteCache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(WE_TitanBiome$WE_TitanBiome.decrypt("")), WE_TitanBiome$WE_TitanBiome.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSiteCache[1];
    }

    // Bootstrap that binds a call site to a virtual method found by decoded class and method names
    private static Object riverCallSite(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSiteCache == null)
        {
            callSiteCache = new Object[2];
        }

        if (callSiteCache[0] == null)
        {
            // Same lookup as biomeCallSite, but with names decoded by the river class and cached
            // in slot 0.
            callSiteCache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(WE_TitanHills$WE_TitanRiver.decrypt("")), WE_TitanHills$WE_TitanRiver.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSiteCache[0];
    }

    private static void placeTitanLayer(WE_BiomeLayer layer, Block block, byte meta, Block topBlock, byte topBlockMeta, int minDensity, int maxDensity, int minHeight, int maxHeight, boolean smallDesert)
    {
        Linkage linked = Linkage.cells.get(0);

        // Links the call site on first use; a linking error is kept and rethrown on every call
        if (linked == null)
        {
            try {
                // The bootstrap receives a lookup, a name and the ten-argument type; keep stores
                // through compareAndSet, so if two threads race, both use the first stored cell.
                linked = Linkage.keep(0, Linkage.site(placeBootstrap(), MethodHandles.lookup(), "", methodType9()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(0, null, e);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(layer, block, meta, topBlock, topBlockMeta, minDensity, maxDensity, minHeight, maxHeight, smallDesert);
        } catch (Throwable thrown) {
            // Uses pass to rethrow any Throwable from the target unchanged, including checked
            // ones.
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle placeBootstrap()
    {
        MethodHandle bootstrap;
        // Cell 1 keeps this handle or the failure to find it; reflective exceptions become the
        // matching LinkageError through failure.
        Linkage l = Linkage.cells.get(1);

        if (l == null)
        {
            try {
                bootstrap = (MethodHandle) Linkage.keep(1, MethodHandles.lookup().findStatic(WE_TitanHills.class, "", methodType3()), null).get();
            } catch (ReflectiveOperationException e) {
                bootstrap = (MethodHandle) Linkage.keep(1, null, Linkage.failure(e)).get();
            } catch (LinkageError e) {
                bootstrap = (MethodHandle) Linkage.keep(1, null, e).get();
            }
        } else {
            bootstrap = (MethodHandle) l.get();
        }

        return bootstrap;
    }

    private static void placeFirstBlockLayer(WE_BiomeLayer layer, Block block, byte meta, int minDensity, int maxDensity, int minHeight, int maxHeight, boolean smallDesert)
    {
        Linkage linked = Linkage.cells.get(2);

        if (linked == null)
        {
            try {
                linked = Linkage.keep(2, Linkage.site(blockBootstrap(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(2, null, e);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(layer, block, meta, minDensity, maxDensity, minHeight, maxHeight, smallDesert);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle blockBootstrap()
    {
        MethodHandle bootstrap;
        // Cell 3 holds the one bootstrap that both block-layer helpers use.
        Linkage l = Linkage.cells.get(3);

        if (l == null)
        {
            try {
                bootstrap = (MethodHandle) Linkage.keep(3, MethodHandles.lookup().findStatic(WE_TitanHills.class, "", methodType3()), null).get();
            } catch (ReflectiveOperationException e) {
                bootstrap = (MethodHandle) Linkage.keep(3, null, Linkage.failure(e)).get();
            } catch (LinkageError e) {
                bootstrap = (MethodHandle) Linkage.keep(3, null, e).get();
            }
        } else {
            bootstrap = (MethodHandle) l.get();
        }

        return bootstrap;
    }

    /**
     * Gives the exact type of the ten-argument call. Linkage.site rejects a target whose type
     * differs, so the helper's parameters and this list must change together.
     */
    private static MethodType methodType9()
    {
        Class<?>[] parameters = new Class<?>[10];
        parameters[0] = WE_BiomeLayer.class;
        parameters[1] = Block.class;
        parameters[2] = Byte.TYPE;
        parameters[3] = Block.class;
        parameters[4] = Byte.TYPE;
        parameters[5] = Integer.TYPE;
        parameters[6] = Integer.TYPE;
        parameters[7] = Integer.TYPE;
        parameters[8] = Integer.TYPE;
        parameters[9] = Boolean.TYPE;
        return MethodType.methodType(Void.TYPE, parameters);
    }

    private static MethodType methodType3()
    {
        Class<?>[] parameters = new Class<?>[3];
        parameters[0] = Object.class;
        parameters[1] = String.class;
        parameters[2] = MethodType.class;
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Gives the eight-argument type shared by the two block-layer helpers.
     */
    private static MethodType methodType2()
    {
        Class<?>[] parameters = new Class<?>[8];
        parameters[0] = WE_BiomeLayer.class;
        parameters[1] = Block.class;
        parameters[2] = Byte.TYPE;
        parameters[3] = Integer.TYPE;
        parameters[4] = Integer.TYPE;
        parameters[5] = Integer.TYPE;
        parameters[6] = Integer.TYPE;
        parameters[7] = Boolean.TYPE;
        return MethodType.methodType(Void.TYPE, parameters);
    }

    private static void placeSecondBlockLayer(WE_BiomeLayer layer, Block block, byte meta, int minDensity, int maxDensity, int minHeight, int maxHeight, boolean smallDesert)
    {
        // Uses its own cell 4, so this helper gets its own call site even though the bootstrap and
        // type match placeFirstBlockLayer.
        Linkage linked = Linkage.cells.get(4);

        if (linked == null)
        {
            try {
                linked = Linkage.keep(4, Linkage.site(blockBootstrap(), MethodHandles.lookup(), "", methodType2()), null);
            } catch (LinkageError e) {
                linked = Linkage.keep(4, null, e);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(layer, block, meta, minDensity, maxDensity, minHeight, maxHeight, smallDesert);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // One cell per linked value, holding either the value or the error from linking it
    private static final class Linkage
    {
        /**
         * The five cells start null and are each written at most once.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(5);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error)
        {
            this.value = value;
            this.error = error;
        }

        /**
         * Only the first value stored in a cell is kept, and later ones are dropped, even a
         * success arriving after a stored error. The method returns whatever the cell holds.
         */
        static Linkage keep(int index, Object linked, LinkageError error)
        {
            cells.compareAndSet(index, null, new Linkage(linked, error));
            return cells.get(index);
        }

        /**
         * A cell that holds an error throws that same error object on every call.
         */
        Object get()
        {
            if (error != null)
            {
                throw error;
            }

            return value;
        }

        static Object site(MethodHandle bootstrap, Object... args)
        {
            try {
                // The result must be a CallSite whose target type equals args[2]. Errors propagate
                // as they are, and any other Throwable is wrapped in BootstrapMethodError.
                Object result = bootstrap.invokeWithArguments(args);

                if (!(result instanceof CallSite))
                {
                    throw new ClassCastException();
                }

                if (!((CallSite) result).getTarget().type().equals(args[2]))
                {
                    throw new WrongMethodTypeException();
                }

                return result;
            } catch (Error err) {
                throw err;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args)
        {
            try {
                // Requires a bootstrap with at least two parameters whose first is a Lookup, then
                // casts its result to the class in args[2] through an identity handle.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                {
                    throw new BootstrapMethodError();
                }

                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error err) {
                throw err;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError failure(ReflectiveOperationException exception)
        {
            // A LinkageError cause is returned as it is. Otherwise the default
            // IncompatibleClassChangeError is swapped for the error matching the exception type,
            // and its cause is the exception's cause, or the exception itself when that is null.
            if (exception.getCause() instanceof LinkageError)
            {
                return (LinkageError) exception.getCause();
            }

            LinkageError error = new IncompatibleClassChangeError(exception.getMessage());

            if (exception instanceof IllegalAccessException)
            {
                error = new IllegalAccessError(exception.getMessage());
            }

            if (exception instanceof NoSuchMethodException)
            {
                error = new NoSuchMethodError(exception.getMessage());
            }

            if (exception instanceof NoSuchFieldException)
            {
                error = new NoSuchFieldError(exception.getMessage());
            }

            error.initCause(exception.getCause() == null ? exception : exception.getCause());
            return error;
        }

        /**
         * The cast to T is erased, so t is thrown as it is whatever its type; the RuntimeException
         * return type only lets callers write throw.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T
        {
            throw (T) t;
        }
    }

    /**
     * Is shared by both bootstraps, and volatile makes the array reference visible across threads.
     */
    private static transient volatile Object[] callSiteCache;
}
