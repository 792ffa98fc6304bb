/*
 * Registers the Mars orbit space station, with a material recipe, when the Mars station config
 * flag is on. addUniversalRecipes fills one map with five key and count pairs. Four keys come from
 * strings passed through CraftingRecipeMarsSSDecoder2, and the fifth is an item stack. Each count,
 * and each call that takes the map with a key and count, goes through a method-handle call site.
 * Each site is linked on first use and cached in the nested Linkage cells. Once the map is filled,
 * it is handed to the Galacticraft registry.
 */
package zaldarex.systems.SolarSystem.satellites.mars.recipe;

import zaldarex.core.configs.GSConfigDimensions;
import zaldarex.core.registers.blocks.GSBlocks;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.GalacticraftRegistry;
import micdoodle8.mods.galacticraft.api.recipe.SpaceStationRecipe;
import micdoodle8.mods.galacticraft.api.world.SpaceStationType;
import micdoodle8.mods.galacticraft.planets.mars.ConfigManagerMars;

import net.minecraft.item.ItemStack;

public class CraftingRecipeMarsSS {
	/**
	 * Two shared slots for call sites built by the bootstrap methods: slot 1 holds the one from
	 * bootstrapStatic and slot 0 the one from bootstrapVirtual. The array is created by whichever
	 * bootstrap runs first.
	 */
	private static transient volatile Object[] callSites;
	
	/**
	 * Entry point for registration; when GSConfigDimensions.enableMarsSS is false it returns
	 * without building or registering anything.
	 */
	public static void loadRecipes() {

		if (GSConfigDimensions.enableMarsSS)
		{
			addUniversalRecipes();
		}
	}
	
    private static void addUniversalRecipes()
    {
		HashMap<Object, Integer> materialArray = new HashMap<Object, Integer>();
		String decryptedString = "";
		// Java evaluates arguments left to right, so for each entry the key string is decoded
		// first, then the count passes through its count site, and only then is the map site
		// linked and called with map, key and count.
		invokeMapSite0(materialArray, CraftingRecipeMarsSSDecoder2.decrypt(decryptedString), invokeCountSite0(64));
		decryptedString = "";
		invokeMapSite1(materialArray, CraftingRecipeMarsSSDecoder2.decrypt(decryptedString), invokeCountSite1(4));
		decryptedString = "";
		invokeMapSite2(materialArray, CraftingRecipeMarsSSDecoder2.decrypt(decryptedString), invokeCountSite2(2));
		decryptedString = "";
		invokeMapSite3(materialArray, CraftingRecipeMarsSSDecoder2.decrypt(decryptedString), invokeCountSite3(12));
		// The fifth key is an item stack of one GSBlocks.MachineFrames with metadata 0 rather than
		// a decoded string, paired with a count of 1.
		invokeMapSite4(materialArray, new ItemStack(GSBlocks.MachineFrames, 1, 0), invokeCountSite4(1));
		
        // The map must be fully populated here because it goes straight into the
        // SpaceStationRecipe; the station type pairs the orbit dimension ID from config with the
        // Mars dimension ID from ConfigManagerMars.
        GalacticraftRegistry.registerSpaceStation(new SpaceStationType(GSConfigDimensions.dimensionIDMarsOrbit, ConfigManagerMars.dimensionIDMars, new SpaceStationRecipe(materialArray)));
    }

    // Binds a call site to a static method whose class and name come from decrypted strings.
    private static Object bootstrapStatic(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[2];
        }
        // Only the first call builds the site; later calls return the cached one whatever name or
        // type they pass.
        if (callSites[1] == null) {
            // findStatic receives the site type unchanged, and ConstantCallSite fixes the target,
            // so the bound method can never be swapped afterwards.
            callSites[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(CraftingRecipeMarsSSDecoder3.decrypt("")),
                    CraftingRecipeMarsSSDecoder3.decrypt(""), type).asType(type));
        }
        return callSites[1];
    }

    // Binds a call site to a virtual method; the first parameter of the site type is the receiver.
    private static Object bootstrapVirtual(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[2];
        }
        if (callSites[0] == null) {
            // findVirtual takes the method type without the receiver, so the first parameter is
            // dropped for the lookup and asType restores it: for a site type (HashMap, Object,
            // Object)Object the lookup uses (Object, Object)Object and the resulting handle again
            // takes the HashMap first.
            callSites[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(CraftingRecipeMarsSSDecoder0.decrypt("")),
                    CraftingRecipeMarsSSDecoder0.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[0];
    }

    /**
     * Each site method repeats one pattern around its own cell of Linkage.cells: on first use it
     * links a call site from the bootstrap handle, a fresh lookup and its site type, caches the
     * site or the LinkageError, then calls the target.
     */
    private static Object invokeMapSite0(HashMap map, Object key, Object amount) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // Linkage.keep stores only the first result for cell 0, so two threads linking at
                // once both continue with the same site.
                linked = Linkage.keep(0, Linkage.site(mapBootstrapHandle(), MethodHandles.lookup(), "", mapSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the call's static types to match exactly: the HashMap and two
            // Object arguments plus the (Object) cast form (HashMap, Object, Object)Object, and
            // changing any of them raises WrongMethodTypeException.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, amount);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Resolves the bootstrap handle for the map sites once and keeps it in cell 1; a lookup
     * failure is converted to a LinkageError and cached, so each later call rethrows that error
     * instead of retrying.
     */
    private static MethodHandle mapBootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1,
                        MethodHandles.lookup().findStatic(CraftingRecipeMarsSS.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // ReflectiveOperationException is checked, so failure maps it to the matching
                // LinkageError before it is cached.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * The shape (Object, String, MethodType)Object matches both bootstrapStatic and
     * bootstrapVirtual; the first argument receives the Lookup that Linkage.site passes in.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType mapSiteType() {
        Class<?>[] parameters = {HashMap.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Passes an int count through its own call site in cell 2, with site type (int)Integer, and
     * returns the Integer the target produces; the (Integer) cast is part of the exact descriptor.
     */
    private static Integer invokeCountSite0(int amount) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(countBootstrapHandle(), MethodHandles.lookup(), "", countSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(amount);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Same lookup as mapBootstrapHandle but cached separately in cell 3, so count sites and map
     * sites never share a cell.
     */
    private static MethodHandle countBootstrapHandle() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        MethodHandles.lookup().findStatic(CraftingRecipeMarsSS.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType countSiteType() {
        Class<?>[] parameters = {int.class};
        return MethodType.methodType(Integer.class, parameters);
    }

    /**
     * Same as invokeMapSite0 but in cell 4, so each of the five map calls links its own call site.
     */
    private static Object invokeMapSite1(HashMap map, Object key, Object amount) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(mapBootstrapHandle(), MethodHandles.lookup(), "", mapSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, amount);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Integer invokeCountSite1(int amount) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(countBootstrapHandle(), MethodHandles.lookup(), "", countSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(amount);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Object invokeMapSite2(HashMap map, Object key, Object amount) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(mapBootstrapHandle(), MethodHandles.lookup(), "", mapSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, amount);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Integer invokeCountSite2(int amount) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(countBootstrapHandle(), MethodHandles.lookup(), "", countSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(amount);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Object invokeMapSite3(HashMap map, Object key, Object amount) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(mapBootstrapHandle(), MethodHandles.lookup(), "", mapSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, amount);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Integer invokeCountSite3(int amount) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(countBootstrapHandle(), MethodHandles.lookup(), "", countSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(amount);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Object invokeMapSite4(HashMap map, Object key, Object amount) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(mapBootstrapHandle(), MethodHandles.lookup(), "", mapSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, amount);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Integer invokeCountSite4(int amount) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(countBootstrapHandle(), MethodHandles.lookup(), "", countSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(amount);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // Caches each linked call site (or the error raised while linking it) once per cell.
    private static final class Linkage {
        /**
         * One slot per linking method: cells 1 and 3 hold the bootstrap handles, cells 0, 4, 6, 8
         * and 10 the map sites, and cells 2, 5, 7, 9 and 11 the count sites. A new site needs a
         * new index and a larger array.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(12);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet from null lets only the first Linkage into a cell; the method returns
         * whatever the cell holds afterwards, which may be another thread's result rather than the
         * one just built.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * A cached error is rethrown on every call, so a site that failed to link fails the same
         * way each time without linking again.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Runs the bootstrap with lookup, name and site type, and accepts the result only if it is
         * a CallSite whose target type equals arguments[2], the requested site type.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Variant for bootstraps that yield a value: the bootstrap must take at least two
         * parameters with a Lookup first, and its result goes through an identity handle for the
         * class in arguments[2], so a result of the wrong class ends as a BootstrapMethodError.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflective failure to the LinkageError of the same kind. A LinkageError cause is
         * returned as is. Otherwise, a NoSuchMethodException without a cause becomes a
         * NoSuchMethodError whose cause is that exception.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable without declaring it.
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The cast to T is erased, so the original throwable is thrown unchanged; the
            // RuntimeException return type only lets callers write throw Linkage.pass(...) so the
            // compiler sees the branch end.
            throw (T) thrown;
        }
    }
    
}
