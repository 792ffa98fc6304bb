/*
 * Keeps a list of celestial bodies with parallel lists of their physical properties, such as
 * gravity, pressure, temperature, wind, day length, breathability and solar flag. registerBody can
 * first register a Planet or Moon with GalaxyRegistry, then appends one entry to each list, so
 * index i means the same body across those lists. Each primitive is boxed by calling through a
 * lazily linked CallSite held in a Linkage cell: the first call resolves a bootstrap handle, runs
 * it and caches the result or the LinkageError, and later calls reuse that cell. The linkSlot
 * methods build ConstantCallSites into the shared callSites array. calculateGravity turns a base
 * gravity into a scaled value rounded to thousandths.
 */
package zaldarex.SolarSystem.core.coremod.bodies;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.galaxies.GalaxyRegistry;
import micdoodle8.mods.galacticraft.api.galaxies.Moon;
import micdoodle8.mods.galacticraft.api.galaxies.Planet;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

public class BodiesInfo {
	/**
	 * Each label is translated once, during class initialization, and stored in a public non-final
	 * field, so its value is fixed at load unless other code reassigns it.
	 */
	public static String brown = GCCoreUtil.translate(DynamicString.in(""));
	public static String red = GCCoreUtil.translate(DynamicString.in(""));
	public static String orange = GCCoreUtil.translate(DynamicString.in(""));
	public static String yellow = GCCoreUtil.translate(DynamicString.in(""));
	public static String white = GCCoreUtil.translate(DynamicString.in(""));
	public static String lightblue = GCCoreUtil.translate(DynamicString.in(""));
	
	public static String dwarf = GCCoreUtil.translate(DynamicString.in(""));
	public static String subdwarf = GCCoreUtil.translate(DynamicString.in(""));
	
	public static String selena = GCCoreUtil.translate(DynamicString.in(""));
	public static String desert = GCCoreUtil.translate(DynamicString.in(""));
	public static String terra = GCCoreUtil.translate(DynamicString.in(""));
	public static String gasgiant = GCCoreUtil.translate(DynamicString.in(""));
	public static String icegiant = GCCoreUtil.translate(DynamicString.in(""));
	public static String iceworld = GCCoreUtil.translate(DynamicString.in(""));
	public static String asteroid = GCCoreUtil.translate(DynamicString.in(""));
	
	public static String oceanide = GCCoreUtil.translate(DynamicString.in(""));
	public static String titan = GCCoreUtil.translate(DynamicString.in(""));
	

	/**
	 * Master list that sets the index used by the property lists below; registerBody appends here
	 * first, then to each property list in turn.
	 */
	public static List<CelestialBody> bodies = new ArrayList();
	
	/**
	 * registerBody never appends here, so this list's size and indices are not tied to bodies.
	 */
	public static List<String> classPlanet = new ArrayList();
	/**
	 * The property lists are plain unsynchronized ArrayLists, so registration must not run from
	 * several threads at once.
	 */
	public static List<Float> gravityPlanet = new ArrayList();
	public static List<Integer> pressurePlanet = new ArrayList();
	public static List<Integer> tempPlanet = new ArrayList();
	public static List<Float> windPlanet = new ArrayList();
	public static List<Long> dayPlanet = new ArrayList();
	public static List<Boolean> breathablePlanet = new ArrayList();
	public static List<Boolean> solarPlanet = new ArrayList();

	// Lazily filled call sites created by the bootstrap methods below
	private static transient volatile Object[] callSites;
	
	/**
	 * When toBase is true, the body is added to GalaxyRegistry before it is recorded locally. A
	 * body that is neither a Planet nor a Moon skips the registry step but is still recorded.
	 */
	public static void registerBody(CelestialBody body, float gravity, int pressure, int temp, float wind, long day, boolean breathable, boolean solar, boolean toBase)
	{
		if (toBase)
		{
			// The two instanceof checks are independent, so a type matching both would be
			// registered both as a planet and as a moon.
			if (body instanceof Planet) GalaxyRegistry.registerPlanet((Planet)body);
			if (body instanceof Moon) GalaxyRegistry.registerMoon((Moon)body);
		}
		
		// Local recording happens whether or not toBase is set.
		registerBody(body, gravity, pressure, temp, wind, day, breathable, solar);
	}
	
	/**
	 * Appends in a fixed order. If a boxing call throws partway, the lists already appended to
	 * keep their new entry and the lists fall out of step.
	 */
	public static void registerBody(CelestialBody body, float gravity, int pressure, int temp, float wind, long day, boolean breathable, boolean solar)
	{
		bodies.add(body);
		// Boxing goes through a linked call site instead of autoboxing. A link failure surfaces
		// here as the cached LinkageError.
		gravityPlanet.add(boxGravity(gravity));
		pressurePlanet.add(boxPressure(pressure));
		tempPlanet.add(boxTemp(temp));
		windPlanet.add(boxWind(wind));
		dayPlanet.add(boxDay(day));
		breathablePlanet.add(boxBreathable(breathable));
		solarPlanet.add(boxSolar(solar));
	}
	
	/**
	 * Scales the gap between 9.81 and base by 0.008664628. For example, base 1.62 gives 8.19 ×
	 * 0.008664628 ≈ 0.07096, times 1000 ≈ 70.96. The float goes to roundGravity, and the int it
	 * returns is divided by 1000, so 71 would become 0.071. A base above 9.81 yields a negative
	 * value.
	 */
	public static float calculateGravity(float base)
	{
		// The multiply by 1000 and divide by 1000 limit the result to three decimal places around
		// the int step.
		return (float) roundGravity(((9.81f - base) * 0.008664628f)*1000f)/1000.0f;
	}

    // Caches a linkage result (value or error) per slot, first writer wins
    private static final class Linkage {
        /**
         * Thirteen slots, each used by one method: even-numbered box and round methods keep
         * CallSites, and the handle methods keep bootstrap MethodHandles in slots 1, 3, 7, 9 and
         * 12.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(13);
        /**
         * Exactly one of value or error is meant to be set; get() prefers error.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet only fills an empty slot, and the slot is re-read afterwards, so
         * concurrent first callers all get the same stored Linkage even if several computed one.
         */
        static Linkage keep(int i, Object obj, LinkageError linkageError) {
            cells.compareAndSet(i, null, new Linkage(obj, linkageError));
            return cells.get(i);
        }

        /**
         * A stored error is rethrown on every call, so a failed link is never retried.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Runs a bootstrap handle with (lookup, name, type) and accepts the result only if it is a
         * CallSite whose target type equals the requested MethodType in objArr[2]. That check lets
         * invokeExact in the callers match the type exactly.
         */
        static Object site(MethodHandle methodHandle, Object... objArr) {
            try {
                Object invokeWithArguments = methodHandle.invokeWithArguments(objArr);
                if (!(invokeWithArguments instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) invokeWithArguments).getTarget().type().equals(objArr[2])) {
                    throw new WrongMethodTypeException();
                }
                return invokeWithArguments;
            } catch (Error e) {
                // Errors, including LinkageError, pass through unchanged so callers can cache
                // them.
                throw ((Error) e);
            } catch (Throwable th) {
                // Any checked exception from the bootstrap is wrapped, matching how the JVM
                // reports bootstrap failures.
                throw new BootstrapMethodError(th);
            }
        }

        /**
         * Expects a bootstrap handle whose first parameter is a Lookup. It invokes it and passes
         * the result through identity of the class in objArr[2], which casts the value to that
         * class.
         */
        static Object constant(MethodHandle methodHandle, Object... objArr) {
            try {
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class) objArr[2]).invoke(methodHandle.invokeWithArguments(objArr));
            } catch (Error e) {
                throw ((Error) e);
            } catch (Throwable th) {
                throw new BootstrapMethodError(th);
            }
        }

        /**
         * Converts a reflective failure into the matching LinkageError: IllegalAccessException to
         * IllegalAccessError, NoSuchMethodException to NoSuchMethodError, NoSuchFieldException to
         * NoSuchFieldError, and anything else to IncompatibleClassChangeError. A cause that is
         * already a LinkageError is returned as is.
         */
        static LinkageError failure(ReflectiveOperationException reflectiveOperationException) {
            if (reflectiveOperationException.getCause() instanceof LinkageError) {
                return (LinkageError) reflectiveOperationException.getCause();
            }
            LinkageError incompatibleClassChangeError = new IncompatibleClassChangeError(reflectiveOperationException.getMessage());
            if (reflectiveOperationException instanceof IllegalAccessException) {
                incompatibleClassChangeError = new IllegalAccessError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchMethodException) {
                incompatibleClassChangeError = new NoSuchMethodError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchFieldException) {
                incompatibleClassChangeError = new NoSuchFieldError(reflectiveOperationException.getMessage());
            }
            // The underlying cause, or the exception itself when it has none, is kept as the cause
            // so the original stack trace is not lost.
            incompatibleClassChangeError.initCause(reflectiveOperationException.getCause() == null ? reflectiveOperationException : reflectiveOperationException.getCause());
            return incompatibleClassChangeError;
        }

        // Rethrows any throwable without declaring it
        static <T extends Throwable> RuntimeException pass(Throwable th) throws T {
            // The unchecked cast lets a checked Throwable escape without a throws clause. Callers
            // write throw Linkage.pass(th) only to satisfy the compiler, since this method always
            // throws.
            throw (T) th;
        }
    }

    /**
     * Fills slot 3 of callSites on first use with a ConstantCallSite over a static method found by
     * reflection, adapted to methodType. Later calls return the cached site whatever arguments
     * they pass.
     */
    private static Object linkSlot3(Object lookup, String str, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The array is created on first use by whichever linkSlot method runs first. All five
        // methods share it, each owning one index.
        if (callSites == null) {
            callSites = new Object[5];
        }
        if (callSites[3] == null) {
            // Class.forName and findStatic throw if the class or method cannot be found or
            // accessed. The slot then stays null and the next call tries again.
            callSites[3] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(HiddenString.in("")), HiddenString.in(""), methodType).asType(methodType));
        }
        return callSites[3];
    }

    private static Object linkSlot1(Object lookup, String str, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[5];
        }
        if (callSites[1] == null) {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(MaskedString.in("")), MaskedString.in(""), methodType).asType(methodType));
        }
        return callSites[1];
    }

    private static Object linkSlot0(Object lookup, String str, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[5];
        }
        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(HiddenString.in("")), HiddenString.in(""), methodType).asType(methodType));
        }
        return callSites[0];
    }

    private static Object linkSlot4(Object lookup, String str, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[5];
        }
        if (callSites[4] == null) {
            callSites[4] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(DynamicString.in("")), DynamicString.in(""), methodType).asType(methodType));
        }
        return callSites[4];
    }

    private static Object linkSlot2(Object lookup, String str, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[5];
        }
        if (callSites[2] == null) {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(DynamicString.in("")), DynamicString.in(""), methodType).asType(methodType));
        }
        return callSites[2];
    }

    /**
     * On first use, fetches the float bootstrap handle, runs it through Linkage.site and caches
     * the CallSite in slot 0. Each call then invokes the site's target with the primitive to get
     * the boxed Float.
     */
    private static Float boxGravity(float f) {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                // handleFloat itself may throw its cached LinkageError, which is caught here and
                // stored in slot 0 as well.
                linkage = Linkage.keep(0, Linkage.site(handleFloat(), MethodHandles.lookup(), "", boxedFloatType()), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(0, null, e);
            }
        }
        try {
            // invokeExact needs the call's static type to be exactly (float)Float. Linkage.site
            // has already checked that the target has that type.
            return (Float) ((CallSite) linkage.get()).getTarget().invokeExact(f);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    /**
     * Looks up a static method of this class with the bootstrap shape (Object, String, MethodType)
     * returning Object, the same shape as the linkSlot methods, and caches it in slot 1.
     * boxGravity and boxWind share this handle.
     */
    private static MethodHandle handleFloat() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(BodiesInfo.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e2) {
                linkage = Linkage.keep(1, null, e2);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Shared bootstrap signature used by every handle lookup.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, new Class[]{Object.class, String.class, MethodType.class});
    }

    /**
     * Type that the CallSites for boxGravity and boxWind must have.
     */
    private static MethodType boxedFloatType() {
        return MethodType.methodType(Float.class, new Class[]{Float.TYPE});
    }

    /**
     * Same scheme as boxGravity, caching in slot 2 and using the int handle in slot 3, which
     * boxTemp also uses.
     */
    private static Integer boxPressure(int i) {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.site(handleInt(), MethodHandles.lookup(), "", boxedIntType()), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(2, null, e);
            }
        }
        try {
            return (Integer) ((CallSite) linkage.get()).getTarget().invokeExact(i);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    private static MethodHandle handleInt() {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, MethodHandles.lookup().findStatic(BodiesInfo.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(3, null, Linkage.failure(e));
            } catch (LinkageError e2) {
                linkage = Linkage.keep(3, null, e2);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType boxedIntType() {
        return MethodType.methodType(Integer.class, new Class[]{Integer.TYPE});
    }

    /**
     * Separate site in slot 4, linked through the same handleInt handle as boxPressure.
     */
    private static Integer boxTemp(int i) {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, Linkage.site(handleInt(), MethodHandles.lookup(), "", boxedIntType()), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(4, null, e);
            }
        }
        try {
            return (Integer) ((CallSite) linkage.get()).getTarget().invokeExact(i);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    /**
     * Uses slot 5 but shares the float handle with boxGravity, so a failed handleFloat makes both
     * fail.
     */
    private static Float boxWind(float f) {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, Linkage.site(handleFloat(), MethodHandles.lookup(), "", boxedFloatType()), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(5, null, e);
            }
        }
        try {
            return (Float) ((CallSite) linkage.get()).getTarget().invokeExact(f);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    /**
     * Caches the long site in slot 6, linked through the handle in slot 7.
     */
    private static Long boxDay(long j) {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6, Linkage.site(handleLong(), MethodHandles.lookup(), "", boxedLongType()), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(6, null, e);
            }
        }
        try {
            return (Long) ((CallSite) linkage.get()).getTarget().invokeExact(j);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    private static MethodHandle handleLong() {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7, MethodHandles.lookup().findStatic(BodiesInfo.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(7, null, Linkage.failure(e));
            } catch (LinkageError e2) {
                linkage = Linkage.keep(7, null, e2);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType boxedLongType() {
        return MethodType.methodType(Long.class, new Class[]{Long.TYPE});
    }

    /**
     * Boolean site in slot 8, linked through the handle in slot 9, which boxSolar also uses.
     */
    private static Boolean boxBreathable(boolean z) {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(8, Linkage.site(handleBoolean(), MethodHandles.lookup(), "", boxedBooleanType()), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(8, null, e);
            }
        }
        try {
            return (Boolean) ((CallSite) linkage.get()).getTarget().invokeExact(z);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    private static MethodHandle handleBoolean() {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(9, MethodHandles.lookup().findStatic(BodiesInfo.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(9, null, Linkage.failure(e));
            } catch (LinkageError e2) {
                linkage = Linkage.keep(9, null, e2);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType boxedBooleanType() {
        return MethodType.methodType(Boolean.class, new Class[]{Boolean.TYPE});
    }

    /**
     * Separate boolean site in slot 10, sharing handleBoolean.
     */
    private static Boolean boxSolar(boolean z) {
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(10, Linkage.site(handleBoolean(), MethodHandles.lookup(), "", boxedBooleanType()), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(10, null, e);
            }
        }
        try {
            return (Boolean) ((CallSite) linkage.get()).getTarget().invokeExact(z);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    /**
     * Maps a float to an int through the site in slot 11. calculateGravity is its only caller
     * here.
     */
    private static int roundGravity(float f) {
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(11, Linkage.site(handleRound(), MethodHandles.lookup(), "", roundType()), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(11, null, e);
            }
        }
        try {
            // The (int) cast is part of the invokeExact call shape and must match roundType's int
            // return.
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(f);
        } catch (Throwable th) {
            throw Linkage.pass(th);
        }
    }

    /**
     * Bootstrap handle for roundGravity, cached in slot 12, found by the same lookup as the other
     * handle methods.
     */
    private static MethodHandle handleRound() {
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(12, MethodHandles.lookup().findStatic(BodiesInfo.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(12, null, Linkage.failure(e));
            } catch (LinkageError e2) {
                linkage = Linkage.keep(12, null, e2);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Primitive int return and float parameter, unlike the boxed types above.
     */
    private static MethodType roundType() {
        return MethodType.methodType(Integer.TYPE, new Class[]{Float.TYPE});
    }
}
