/*
 * Picks a block position inside the chunk being generated and, when a chance check comes out as
 * zero, passes a string made of two labels and the two coordinates to a single-String call. Every
 * step (the random draws, the appends, the toString-like step and the final call) goes through a
 * static helper that calls a lazily linked CallSite instead of a direct method. The helpers keep
 * their linkage in the shared Linkage.cells array, one cell per call site and one per bootstrap
 * handle. The five private bootstrap methods fill the separate callSites array when a call site is
 * first linked.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.kuiperbelt.world.gen;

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
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * Only generate runs per chunk; every other member is a static helper that the shown code reaches
 * from generate, directly or through linking.
 */
public class MapGenSpaceship extends MapGenBaseMeta
{
    /**
     * Five slots, one per bootstrap method below, each holding a ConstantCallSite that is built on
     * the first request and returned on every later one.
     */
    private static transient volatile Object[] callSites;

    @Override
    public void generate(IChunkProvider generator, World world, int chunkX, int chunkZ, Block[] blocksArray, byte[] metaArray)
    {
        int height = world.func_72800_K()-200;
    	// The chunk's block origin (chunkX * 16) plus the int returned for this.rand and 8; for
    	// example chunkX = 3 with a returned 5 gives coordX = 53.
    	int coordX = chunkX * 16 + randomX(this.rand, 8);
    	int coordZ = chunkZ * 16 + randomZ(this.rand, 8);
    	
    	// Only a result of exactly 0 leads to any output; any other value makes generate do
    	// nothing further.
    	if (randomChance(this.rand, 200) == 0) 
    	{
    		// Java evaluates the innermost call first, so the builder receives label, coordX,
    		// label, coordZ in that order before buildString turns it into the String handed to
    		// printLine.
    		printLine(buildString(appendIntCoordZ(appendLabelB(appendCoordX(appendLabelA(new StringBuilder(), MapGenSpaceship$3.崉("")), coordX), MapGenSpaceship$3.崉("")), coordZ)));
        }
    	
    }

    // Bootstrap methods; resolved through findStatic by their names, so these names must stay.
    private static Object ũ(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // The same lazy creation appears in all five bootstrap methods, so whichever runs first
        // allocates the shared array.
        if (callSites == null) {
            callSites = new Object[5];
        }
        if (callSites[4] == null) {
            // findVirtual expects the method type without its receiver, so dropParameterTypes(0,
            // 1) strips the first parameter; asType(type) then restores the full requested type,
            // which Linkage.site requires to match exactly.
            callSites[4] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(MapGenSpaceship$2.소("")),
                    MapGenSpaceship$2.소(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return callSites[4];
    }

    private static Object ᗐ(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[5];
        }
        // Slot 0 follows the same virtual-method pattern as slot 4, with its class and method
        // names from MapGenSpaceship$0.
        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(MapGenSpaceship$0.砞("")),
                    MapGenSpaceship$0.砞(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return callSites[0];
    }

    private static Object 笶(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[5];
        }
        // Slot 1 repeats slot 0's lookup, including the same name source, but keeps its own
        // separate call site.
        if (callSites[1] == null) {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(MapGenSpaceship$0.砞("")),
                    MapGenSpaceship$0.砞(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return callSites[1];
    }

    private static Object 쏴(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[5];
        }
        // Slot 2 repeats slot 4's lookup under its own slot.
        if (callSites[2] == null) {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(MapGenSpaceship$2.소("")),
                    MapGenSpaceship$2.소(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return callSites[2];
    }

    private static Object ς(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[5];
        }
        if (callSites[3] == null) {
            // A static target has no receiver, so the requested type is used as it stands and
            // asType does not change it.
            callSites[3] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(MapGenSpaceship$3.崉("")),
                    MapGenSpaceship$3.崉(""), type).asType(type));
        }
        return callSites[3];
    }
    
    /**
     * Cell 0 holds this call site; on first use it is built by running the bootstrap handle from
     * randomIntHandle with a lookup, an empty name and the (Random, int)int type. A LinkageError
     * raised while linking is stored in the cell instead, so every later call rethrows it from get
     * without trying to link again.
     */
    private static int randomX(Random arg0, int arg1) {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.site(randomIntHandle(),

                    MethodHandles.lookup(), "", randomIntType()), null);
            } catch(LinkageError linkageError) {
                linkage = Linkage.keep(0, null, linkageError);
            }
        }
        try {
            // invokeExact needs the static types at the call to equal randomIntType exactly, which
            // is why the result is cast to int and the arguments are passed as Random and int.
            return (int)((CallSite) linkage.get()).getTarget().invokeExact(arg0,
                arg1);
        } catch(Throwable e) {
            // pass rethrows the original Throwable unchanged, checked ones included; the throw
            // keyword here only satisfies the compiler.
            throw Linkage.<RuntimeException>pass(e);
        }
    }

    /**
     * Cell 1 caches the bootstrap handle shared by randomX, randomZ and randomChance, so the
     * reflective lookup runs once.
     */
    private static MethodHandle randomIntHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(MapGenSpaceship.class, "",
                    bootstrapType()), null);
            } catch(final ReflectiveOperationException e) {
                // Reflective exceptions are turned into LinkageErrors by failure so they can be
                // stored and rethrown like any other linkage failure.
                linkage = Linkage.keep(1, null, Linkage.failure(e));
            } catch(final LinkageError e) {
                linkage = Linkage.keep(1, null, e);
            }
        }
        return ((MethodHandle) linkage.get());
    }

    /**
     * Matches the (Object, String, MethodType) parameters of the five bootstrap methods, which is
     * required for findStatic to match one of them.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class[] {Object.class,
            String.class, MethodType.class});
    }

    /**
     * Shared by the call sites in cells 0, 2 and 3, and passed to Linkage.site as the type their
     * targets must have.
     */
    private static MethodType randomIntType() {
        return MethodType.methodType(int.class, new Class[] {Random.class,
            int.class});
    }
    
    /**
     * Same scheme as randomX, but with cell 2, so its call site is linked separately even though
     * it uses the same bootstrap handle.
     */
    private static int randomZ(Random arg0, int arg1) {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.site(randomIntHandle(),

                    MethodHandles.lookup(), "", randomIntType()), null);
            } catch(LinkageError linkageError) {
                linkage = Linkage.keep(2, null, linkageError);
            }
        }
        try {
            return (int)((CallSite) linkage.get()).getTarget().invokeExact(arg0,
                arg1);
        } catch(Throwable e) {
            throw Linkage.<RuntimeException>pass(e);
        }
    }
    
    /**
     * Same scheme again, with cell 3; generate compares the returned int with 0.
     */
    private static int randomChance(Random arg0, int arg1) {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, Linkage.site(randomIntHandle(),

                    MethodHandles.lookup(), "", randomIntType()), null);
            } catch(LinkageError linkageError) {
                linkage = Linkage.keep(3, null, linkageError);
            }
        }
        try {
            return (int)((CallSite) linkage.get()).getTarget().invokeExact(arg0,
                arg1);
        } catch(Throwable e) {
            throw Linkage.<RuntimeException>pass(e);
        }
    }
    
    /**
     * Cell 4 holds this call site and cell 5 its bootstrap handle; the target takes one String and
     * returns nothing.
     */
    private static void printLine(String arg0) {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, Linkage.site(printLineHandle(),

                    MethodHandles.lookup(), "", printLineType()), null);
            } catch(LinkageError linkageError) {
                linkage = Linkage.keep(4, null, linkageError);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(arg0);
        } catch(Throwable e) {
            throw Linkage.<RuntimeException>pass(e);
        }
    }

    private static MethodHandle printLineHandle() {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, MethodHandles.lookup().findStatic(MapGenSpaceship.class, "",
                    bootstrapType()), null);
            } catch(final ReflectiveOperationException e) {
                linkage = Linkage.keep(5, null, Linkage.failure(e));
            } catch(final LinkageError e) {
                linkage = Linkage.keep(5, null, e);
            }
        }
        return ((MethodHandle) linkage.get());
    }

    private static MethodType printLineType() {
        return MethodType.methodType(void.class, new Class[] {String.class});
    }

    /**
     * Cell 6 holds this call site and cell 7 its bootstrap handle; the result is cast to String
     * for invokeExact.
     */
    private static String buildString(StringBuilder arg0) {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6, Linkage.site(buildStringHandle(),

                    MethodHandles.lookup(), "", buildStringType()), null);
            } catch(LinkageError linkageError) {
                linkage = Linkage.keep(6, null, linkageError);
            }
        }
        try {
            return (String)((CallSite) linkage.get()).getTarget().invokeExact(arg0);
        } catch(Throwable e) {
            throw Linkage.<RuntimeException>pass(e);
        }
    }

    private static MethodHandle buildStringHandle() {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7, MethodHandles.lookup().findStatic(MapGenSpaceship.class, "",
                    bootstrapType()), null);
            } catch(final ReflectiveOperationException e) {
                linkage = Linkage.keep(7, null, Linkage.failure(e));
            } catch(final LinkageError e) {
                linkage = Linkage.keep(7, null, e);
            }
        }
        return ((MethodHandle) linkage.get());
    }

    private static MethodType buildStringType() {
        return MethodType.methodType(String.class, new Class[] {StringBuilder.class});
    }

    /**
     * Cell 8 holds this call site; its bootstrap handle in cell 9 is shared with appendCoordX,
     * whose own site sits in cell 12.
     */
    private static StringBuilder appendIntCoordZ(StringBuilder arg0,int arg1) {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(8, Linkage.site(appendIntHandle(),

                    MethodHandles.lookup(), "", appendIntType()), null);
            } catch(LinkageError linkageError) {
                linkage = Linkage.keep(8, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite) linkage.get()).getTarget().invokeExact(
                arg0, arg1);
        } catch(Throwable e) {
            throw Linkage.<RuntimeException>pass(e);
        }
    }

    private static MethodHandle appendIntHandle() {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(9, MethodHandles.lookup().findStatic(MapGenSpaceship.class, "",
                    bootstrapType()), null);
            } catch(final ReflectiveOperationException e) {
                linkage = Linkage.keep(9, null, Linkage.failure(e));
            } catch(final LinkageError e) {
                linkage = Linkage.keep(9, null, e);
            }
        }
        return ((MethodHandle) linkage.get());
    }

    private static MethodType appendIntType() {
        return MethodType.methodType(StringBuilder.class, new Class[] {
            StringBuilder.class, int.class});
    }

    /**
     * Cell 10 holds this call site; its bootstrap handle in cell 11 is shared with appendLabelA,
     * whose own site sits in cell 13.
     */
    private static StringBuilder appendLabelB(StringBuilder arg0, String arg1) {
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(10, Linkage.site(appendStringHandle(),

                    MethodHandles.lookup(), "", appendStringType()), null);
            } catch(LinkageError linkageError) {
                linkage = Linkage.keep(10, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite) linkage.get()).getTarget().invokeExact(
                arg0, arg1);
        } catch(Throwable e) {
            throw Linkage.<RuntimeException>pass(e);
        }
    }

    private static MethodHandle appendStringHandle() {
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(11, MethodHandles.lookup().findStatic(MapGenSpaceship.class, "",
                    bootstrapType()), null);
            } catch(final ReflectiveOperationException e) {
                linkage = Linkage.keep(11, null, Linkage.failure(e));
            } catch(final LinkageError e) {
                linkage = Linkage.keep(11, null, e);
            }
        }
        return ((MethodHandle) linkage.get());
    }

    private static MethodType appendStringType() {
        return MethodType.methodType(StringBuilder.class, new Class[] {
            StringBuilder.class, String.class});
    }

    private static StringBuilder appendCoordX(StringBuilder arg0,int arg1) {
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(12, Linkage.site(appendIntHandle(),

                    MethodHandles.lookup(), "", appendIntType()), null);
            } catch(LinkageError linkageError) {
                linkage = Linkage.keep(12, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite) linkage.get()).getTarget().invokeExact(
                arg0, arg1);
        } catch(Throwable e) {
            throw Linkage.<RuntimeException>pass(e);
        }
    }

    private static StringBuilder appendLabelA(StringBuilder arg0, String arg1) {
        Linkage linkage = Linkage.cells.get(13);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(13, Linkage.site(appendStringHandle(),

                    MethodHandles.lookup(), "", appendStringType()), null);
            } catch(LinkageError linkageError) {
                linkage = Linkage.keep(13, null, linkageError);
            }
        }
        try {
            return (StringBuilder)((CallSite) linkage.get()).getTarget().invokeExact(
                arg0, arg1);
        } catch(Throwable e) {
            throw Linkage.<RuntimeException>pass(e);
        }
    }

    // Caches each lazily linked call site, or the error raised while linking it.
    private final static class Linkage {
        /**
         * Fourteen cells, indices 0 to 13; each one is used by exactly one helper above, and null
         * means not yet linked.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(14);

        final Object value;

        final LinkageError error;

        Linkage(final Object o, final LinkageError e) {
            this.value = o;
            this.error = e;
        }

        /**
         * compareAndSet only installs into an empty cell, so when two threads link at the same
         * time the first result wins and both return the stored one, discarding the other.
         */
        static Linkage keep(final int n, final Object o, final LinkageError e) {
            cells.compareAndSet(n, null, new Linkage(o, e));
            return (cells.get(n));
        }

        /**
         * A stored error is thrown again on every call, so a failed link fails the same way each
         * time.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return (this.value);
        }

        /**
         * args arrives as lookup, name, type, so args[2] is the MethodType the caller expects the
         * target to have.
         */
        static Object site(final MethodHandle mh,
            final Object ... args) {
            try {
                final Object cs = mh.invokeWithArguments(args);
                // The conditional yields non-null only when the condition holds, so this throws
                // exactly when the bootstrap result is not a CallSite.
                if (((!(cs instanceof CallSite)) ? true : null) != null) {
                    throw new ClassCastException();
                }
                // Rejects a call site whose target type differs from the requested type, which
                // invokeExact in the callers would reject anyway.
                if (((!((CallSite)cs).getTarget().type().equals(args[2])) ? true : null) != null) {
                    throw new WrongMethodTypeException();
                }
                return (cs);
            } catch(final Error e) {
                throw e;
            } catch(final Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Requires a handle with at least two parameters whose first is a Lookup, then runs it and
         * passes the result through identity on the class in args[2], which casts the value to
         * that type.
         */
        static Object constant(final MethodHandle mh,
            final Object ... args) {
            try {
                if (((mh.type().parameterCount() < 2 || mh.type().parameterType(0) != MethodHandles.Lookup.class) ? true : null) != null) {
                    throw new BootstrapMethodError();
                }
                return (MethodHandles.identity((Class<?>)args[2]).invoke(
                    mh.invokeWithArguments(args)));
            } catch(final Error e) {
                throw e;
            } catch(final Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Maps a reflective failure to the matching LinkageError subtype; if its cause is already
         * a LinkageError, that cause is returned as is.
         */
        static LinkageError failure(final ReflectiveOperationException e) {
            if (((e.getCause() instanceof LinkageError) ? true : null) != null) {
                return ((LinkageError) e.getCause());
            }
            // IncompatibleClassChangeError is the default; each check below replaces it when its
            // type matches, so the most specific error wins.
            LinkageError f = new IncompatibleClassChangeError(e.getMessage());
            if (((e instanceof IllegalAccessException) ? true : null) != null) {
                f = new IllegalAccessError(e.getMessage());
            }
            if (((e instanceof NoSuchMethodException) ? true : null) != null) {
                f = new NoSuchMethodError(e.getMessage());
            }
            if (((e instanceof NoSuchFieldException) ? true : null) != null) {
                f = new NoSuchFieldError(e.getMessage());
            }
            // The new error's cause is the original cause when there is one, otherwise the
            // reflective exception itself.
            f.initCause(((e.getCause() != null) ? true : null) != null ? e.getCause()
                : e);
            return (f);
        }

        /**
         * Erasure makes the cast to T unchecked, so any Throwable is thrown without being
         * declared; the RuntimeException return type lets callers write throw in front of the
         * call.
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw ((T)t);
        }
    }
}
