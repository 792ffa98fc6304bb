/*
 * Terrain-generation hook that, on a random roll during chunk generation, picks a block position
 * inside the chunk and emits a text message naming its x and z coordinates. Every random draw,
 * string append, string build and emit goes through a private helper that links a call site once,
 * stores it in one slot of the shared Linkage.cells array, and invokes its target on every later
 * call. The bootstrap handles that produce those call sites are themselves kept in their own
 * cells. The bindConstant methods use a separate five-slot cache of constant call sites that bind
 * to methods looked up by class and method name.
 */
package zaldarex.systems.SolarSystem.planets.kuiperbelt.world.gen;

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

public class MapGenSpaceship extends MapGenBaseMeta {

	/**
	 * Called once per generated chunk; it only reads the random source and never writes to the
	 * blocks or metadata arrays.
	 */
	@Override
	public void generate(IChunkProvider provider, World world, int chunkX, int chunkZ, Block[] blocks, byte[] metadata) {
		// Both heights are computed before any random draw, so changing this part does not shift
		// the random sequence used below.
		final int worldHeight = world.func_72800_K();
		final int height = worldHeight-200;

		// The chunk's block origin is chunkX * 16, so chunkX = 3 starts at x = 48 and the helper's
		// result, drawn with an argument of 8, is added on top; x is drawn before z, and that
		// order fixes which random values each coordinate gets.
		int x = chunkX * 16 + MapGenSpaceship.randomOffsetX(this.rand, 8);
		int z = chunkZ * 16 + MapGenSpaceship.randomOffsetZ(this.rand, 8);

		// The roll is drawn only after both offsets, and a message is built only when the helper
		// returns 0 for the argument 200.
		if (MapGenSpaceship.chance(this.rand, 200) == 0) {
			// The nested calls run innermost first: a leading string, then x, a second string,
			// then z, and the finished builder is turned into a String and passed to emit.
			MapGenSpaceship.emit(MapGenSpaceship.buildString(
						MapGenSpaceship.appendInt(
								MapGenSpaceship.appendString(
										MapGenSpaceship.appendLeadingInt(
												MapGenSpaceship.appendLeadingString(new StringBuilder(),
														MapGenSpaceship$0.듳("")), x),
										MapGenSpaceship$0.듳("")), z)));
		}
		
	}

	/**
	 * Holds up to five call sites, one per bindConstant method at the index it names; the array is
	 * created by whichever of those methods runs first.
	 */
	private static transient volatile Object[] cache;

    /**
     * Has the (caller, name, type) shape of bootstrapType. findVirtual adds the receiver as the
     * first parameter, so that parameter is dropped from the lookup type and asType restores the
     * full requested type. For example, a requested (Object,int)String is looked up as (int)String
     * and then adapted back to (Object,int)String.
     */
    private static Object bindConstantOne(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (MapGenSpaceship.cache == null) {
            MapGenSpaceship.cache = new Object[5];
        }
        if (MapGenSpaceship.cache[1] == null) {
            // The ConstantCallSite's target never changes, so this lookup happens only while slot
            // 1 is empty.
            MapGenSpaceship.cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(MapGenSpaceship$1.耮("")), 
            		MapGenSpaceship$1.耮(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return MapGenSpaceship.cache[1];
    }

    /**
     * Same pattern as bindConstantOne, but it takes the class and method names from
     * MapGenSpaceship$3 and caches into slot 4.
     */
    private static Object bindConstantFour(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (MapGenSpaceship.cache == null) {
            MapGenSpaceship.cache = new Object[5];
        }
        if (MapGenSpaceship.cache[4] == null) {
            MapGenSpaceship.cache[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(MapGenSpaceship$3.읽("")), MapGenSpaceship$3.읽(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return MapGenSpaceship.cache[4];
    }

    /**
     * Same virtual-method binding, kept in slot 0.
     */
    private static Object bindConstantZero(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (MapGenSpaceship.cache == null) {
            MapGenSpaceship.cache = new Object[5];
        }
        if (MapGenSpaceship.cache[0] == null) {
            MapGenSpaceship.cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(MapGenSpaceship$1.耮("")), MapGenSpaceship$1.耮(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return MapGenSpaceship.cache[0];
    }

    /**
     * Same virtual-method binding, kept in slot 2.
     */
    private static Object bindConstantTwo(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (MapGenSpaceship.cache == null) {
            MapGenSpaceship.cache = new Object[5];
        }
        if (MapGenSpaceship.cache[2] == null) {
            MapGenSpaceship.cache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(MapGenSpaceship$1.耮("")), MapGenSpaceship$1.耮(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return MapGenSpaceship.cache[2];
    }

    /**
     * Unlike the other bindConstant methods, this one binds a static method, so the requested type
     * is used whole with no receiver parameter dropped.
     */
    private static Object bindConstantThree(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (MapGenSpaceship.cache == null) {
            MapGenSpaceship.cache = new Object[5];
        }
        if (MapGenSpaceship.cache[3] == null) {
            MapGenSpaceship.cache[3] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(MapGenSpaceship$3.읽("")), MapGenSpaceship$3.읽(""), type).asType(type));
        }
        return MapGenSpaceship.cache[3];
    }

    /**
     * Links once and then reuses cell 0. If linking fails, the error is stored there, so every
     * later call rethrows it without trying again.
     */
    private static int randomOffsetX(final Random rand, final int spread) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // Any LinkageError thrown while fetching the shared bootstrap from cell 1 is
                // caught here too and recorded in cell 0 as well.
                linked = Linkage.keep(0, Linkage.site(randomBootstrap(), MethodHandles.lookup(), "", randomType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the exact (Random,int)int shape. Linkage.site has already checked
            // that the target type equals randomType(), so the cast to int is required here.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, spread);
        } catch (Throwable thrown) {
            // pass rethrows checked and unchecked throwables unchanged; writing throw in front
            // lets the compiler see that the method ends here.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The bootstrap handle kept in cell 1 is shared by the offset and chance helpers, so it is
     * looked up at most once for all three.
     */
    private static MethodHandle randomBootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(MapGenSpaceship.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                // A reflective failure is turned into the matching LinkageError so that it can be
                // stored and rethrown by get().
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Matches the (Object, String, MethodType) parameters of the bindConstant methods, returning
     * Object.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Used both to link the random helpers and as the type that Linkage.site checks their targets
     * against.
     */
    private static MethodType randomType() {
        Class<?>[] parameters = {Random.class, int.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Has its own call site in cell 2 even though it shares the bootstrap and type with
     * randomOffsetX.
     */
    private static int randomOffsetZ(final Random rand, final int spread) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(randomBootstrap(), MethodHandles.lookup(), "", randomType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, spread);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Linked the same way as the offset helpers but kept in cell 3; generate compares its result
     * with 0.
     */
    private static int chance(final Random rand, final int limit) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(randomBootstrap(), MethodHandles.lookup(), "", randomType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, limit);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cells 4 and 5, and its target returns nothing.
     */
    private static void emit(final String value) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(emitBootstrap(), MethodHandles.lookup(), "", emitType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Kept in cell 5 and used only by emit.
     */
    private static MethodHandle emitBootstrap() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, MethodHandles.lookup().findStatic(MapGenSpaceship.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(5, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Describes a target that takes one String and returns void.
     */
    private static MethodType emitType() {
        Class<?>[] parameters = {String.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Turns the builder into the final message through the call site in cell 6, whose bootstrap is
     * kept in cell 7.
     */
    private static String buildString(final StringBuilder builder) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(buildStringBootstrap(), MethodHandles.lookup(), "", buildStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle buildStringBootstrap() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, MethodHandles.lookup().findStatic(MapGenSpaceship.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(7, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType buildStringType() {
        Class<?>[] parameters = {StringBuilder.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Appends the z coordinate through cell 8; its bootstrap in cell 9 is shared with
     * appendLeadingInt.
     */
    private static StringBuilder appendInt(final StringBuilder builder, final int index) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(appendIntBootstrap(), MethodHandles.lookup(), "", appendIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle appendIntBootstrap() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, MethodHandles.lookup().findStatic(MapGenSpaceship.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(9, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType appendIntType() {
        Class<?>[] parameters = {StringBuilder.class, int.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Appends the second string through cell 10; its bootstrap in cell 11 is shared with
     * appendLeadingString.
     */
    private static StringBuilder appendString(final StringBuilder builder, final String value) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(appendStringBootstrap(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle appendStringBootstrap() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, MethodHandles.lookup().findStatic(MapGenSpaceship.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(11, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType appendStringType() {
        Class<?>[] parameters = {StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Has its own call site in cell 12 for the x coordinate, although it reuses the int-append
     * bootstrap and type.
     */
    private static StringBuilder appendLeadingInt(final StringBuilder builder, final int index) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(appendIntBootstrap(), MethodHandles.lookup(), "", appendIntType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, index);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Starts the message through its own cell 13, using the string-append bootstrap from cell 11.
     */
    private static StringBuilder appendLeadingString(final StringBuilder builder, final String value) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(appendStringBootstrap(), MethodHandles.lookup(), "", appendStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // Lazily linked call sites and bootstrap handles, each kept once per cell together with any linkage failure.
    private static final class Linkage {
        /**
         * Fourteen slots, numbered 0 to 13, matching the highest cell index used by the helpers
         * above.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(14);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet lets only the first stored result win. A thread that loses the race gets
         * the winner's value back, so all callers of a cell share one call site or one error.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * A stored error is rethrown on every access, so a failed link fails every later call in
         * the same way.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * arguments[2] is the requested MethodType. A result that is not a CallSite, or whose
         * target has another type, is rejected, so callers can use invokeExact afterwards.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // The ClassCastException and WrongMethodTypeException thrown here are not Errors,
                // so the catch below wraps them in BootstrapMethodError, which callers record as a
                // LinkageError.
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
         * Uses a LinkageError cause when there is one. Otherwise it picks the error type from the
         * exception class and defaults to IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            // The later instanceof checks replace this default, so for example a
            // NoSuchMethodException becomes a NoSuchMethodError.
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
            // The cause is set to the underlying cause when there is one, and otherwise to the
            // reflective exception itself.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * The unchecked cast to T has no effect at runtime, so the original throwable is thrown
         * unwrapped and the method never actually returns.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
	
}
