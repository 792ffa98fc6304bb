/*
 * Registers a Galacticraft space station type, but only when GSConfigDimensions.enableVenusSS is
 * set, with a recipe map of four entries whose counts are 64, 16, 2 and 12. Each map put and each
 * boxing of a count runs through its own helper. The helper links a call site once, keeps it in
 * its own slot of Linkage.cells, and then calls its target with invokeExact. Linking runs a
 * bootstrap handle looked up on this class through Linkage.site, which checks the returned site's
 * type. A link failure is stored in the slot and rethrown on every later call. bootstrapStatic and
 * bootstrapVirtual get class and member names from RecipeStringCipher1 and cache the resulting
 * ConstantCallSite in callSites.
 */
package zaldarex.systems.SolarSystem.satellites.venus.recipe;

import zaldarex.core.configs.GSConfigDimensions;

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

public class CraftingRecipeVenusSS 
{
 /**
  * Does nothing unless the config flag is true, so the station type exists only if the flag is on
  * when this runs.
  */
 public static void loadRecipes() {
		if (GSConfigDimensions.enableVenusSS) addUniversalRecipes();
	}

	private static void addUniversalRecipes() {
		// Each of the four entries pairs a key from RecipeStringCipher2.decrypt with an Integer
		// count.
		HashMap map = new HashMap<>();
		// Every put and every boxing has its own numbered helper, so the entries link cells 0 and
		// 2, then 4 and 5, then 6 and 7, then 8 and 9; here 64 becomes an Integer through boxInt1
		// before mapPut1 stores it.
		mapPut1(map, RecipeStringCipher2.decrypt(""), boxInt1(64));
		mapPut2(map, RecipeStringCipher2.decrypt(""), boxInt2(16));
		mapPut3(map, RecipeStringCipher2.decrypt(""), boxInt3(2));
		mapPut4(map, RecipeStringCipher2.decrypt(""), boxInt4(12));
		// The map goes to SpaceStationRecipe only after all four puts, and the station type
		// receives dimensionIDVenusOrbit first and dimensionIDVenus second.
		GalacticraftRegistry.registerSpaceStation(new SpaceStationType(GSConfigDimensions.dimensionIDVenusOrbit, GSConfigDimensions.dimensionIDVenus, new SpaceStationRecipe(map)));
	}

	/**
	 * Two-slot cache shared by both bootstrap methods: slot 1 holds the static call site and slot
	 * 0 the virtual one; whichever bootstrap runs first creates the array.
	 */
	private static transient volatile Object[] callSites;

	/**
	 * Wraps a static method in a ConstantCallSite; the class and method names come from
	 * RecipeStringCipher1.decrypt, the lookup uses the requested type, and asType fits the handle
	 * to it. The lookup and name arguments are not read.
	 */
	private static Object bootstrapStatic(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if ((callSites == null)) {
			callSites = new Object[2];
		}
		if ((callSites[1] == null)) {
			callSites[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(RecipeStringCipher1.decrypt("")),RecipeStringCipher1.decrypt(""),type).asType(type));
		}
		// After the first success the stored site comes back for any later name and type;
		// Linkage.site rejects it if its type differs from the one requested.
		return callSites[1];
	}

	/**
	 * Same steps as bootstrapStatic, but for an instance method and cached in slot 0.
	 */
	private static Object bootstrapVirtual(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if ((callSites == null)) {
			callSites = new Object[2];
		}
		if ((callSites[0] == null)) {
			// findVirtual expects the type without the receiver, so the first parameter is
			// dropped: a requested (HashMap,Object,Object)Object is looked up as
			// (Object,Object)Object, and the returned handle takes the receiver first before
			// asType widens it to the full type.
			callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(RecipeStringCipher1.decrypt("")),RecipeStringCipher1.decrypt(""),type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[0];
	}

	// Each call goes through a call site that is linked on first use and cached in Linkage.cells.
	private static Object mapPut1(HashMap map,Object key,Object value) {
		// Cell 0 holds this helper's linked site or its link error; null means no call has linked
		// it yet.
		Linkage linked = Linkage.cells.get(0);
		if ((linked == null)) {
			try {
				linked = Linkage.keep(0, Linkage.site(mapPutBootstrap(), MethodHandles.lookup(), "", mapPutType()), null);
			} catch (LinkageError t) {
				// A failed link is stored as well, so later calls rethrow the same error rather
				// than running the bootstrap again.
				linked = Linkage.keep(0, null, t);
			}
		}
		try {
			// invokeExact needs the call's static type to match the target exactly; the (Object)
			// cast and the HashMap, Object, Object arguments give the type that Linkage.site
			// already checked against mapPutType.
			return (Object)((CallSite)linked.get()).getTarget().invokeExact(map,key,value);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Resolves a static method of this class with the bootstrapType shape once, caching the handle
	 * in cell 1 for all four mapPut helpers.
	 */
	private static MethodHandle mapPutBootstrap() {
		Linkage linked = Linkage.cells.get(1);
		if ((linked == null)) {
			try {
				linked = Linkage.keep(1, (MethodHandles.lookup().findStatic(CraftingRecipeVenusSS.class, "", bootstrapType())), null);
			} catch (ReflectiveOperationException oops) {
				// Reflective failures are turned into LinkageErrors because a Linkage slot stores
				// errors only as that type.
				linked = Linkage.keep(1, null, Linkage.failure(oops));
			} catch (LinkageError oops) {
				linked = Linkage.keep(1, null, oops);
			}
		}
		return (MethodHandle)linked.get();
	}

	/**
	 * The (Object, String, MethodType)Object shape of both bootstrap methods; Linkage.site passes
	 * a lookup, a name and a type in that order.
	 */
	private static MethodType bootstrapType() {
		Class[] params = {Object.class,String.class,MethodType.class};
		return MethodType.methodType(Object.class,params);
	}

	private static MethodType mapPutType() {
		Class[] params = {HashMap.class,Object.class,Object.class};
		return MethodType.methodType(Object.class,params);
	}

	private static Integer boxInt1(int value) {
		Linkage linked = Linkage.cells.get(2);
		if ((linked == null)) {
			try {
				linked = Linkage.keep(2, Linkage.site(boxIntBootstrap(), MethodHandles.lookup(), "", boxIntType()), null);
			} catch (LinkageError t) {
				linked = Linkage.keep(2, null, t);
			}
		}
		try {
			// The (Integer) cast makes the call type (int)Integer, matching boxIntType exactly as
			// invokeExact requires.
			return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 3 caches the bootstrap handle for the four boxInt helpers, resolved the same way as in
	 * mapPutBootstrap.
	 */
	private static MethodHandle boxIntBootstrap() {
		Linkage linked = Linkage.cells.get(3);
		if ((linked == null)) {
			try {
				linked = Linkage.keep(3, (MethodHandles.lookup().findStatic(CraftingRecipeVenusSS.class, "", bootstrapType())), null);
			} catch (ReflectiveOperationException oops) {
				linked = Linkage.keep(3, null, Linkage.failure(oops));
			} catch (LinkageError oops) {
				linked = Linkage.keep(3, null, oops);
			}
		}
		return (MethodHandle)linked.get();
	}

	private static MethodType boxIntType() {
		Class[] params = {int.class};
		return MethodType.methodType(Integer.class,params);
	}

	/**
	 * Cell 4; links and calls exactly as mapPut1.
	 */
	private static Object mapPut2(HashMap map,Object key,Object value) {
		Linkage linked = Linkage.cells.get(4);
		if ((linked == null)) {
			try {
				linked = Linkage.keep(4, Linkage.site(mapPutBootstrap(), MethodHandles.lookup(), "", mapPutType()), null);
			} catch (LinkageError t) {
				linked = Linkage.keep(4, null, t);
			}
		}
		try {
			return (Object)((CallSite)linked.get()).getTarget().invokeExact(map,key,value);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 5; links and calls exactly as boxInt1.
	 */
	private static Integer boxInt2(int value) {
		Linkage linked = Linkage.cells.get(5);
		if ((linked == null)) {
			try {
				linked = Linkage.keep(5, Linkage.site(boxIntBootstrap(), MethodHandles.lookup(), "", boxIntType()), null);
			} catch (LinkageError t) {
				linked = Linkage.keep(5, null, t);
			}
		}
		try {
			return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static Object mapPut3(HashMap map,Object key,Object value) {
		Linkage linked = Linkage.cells.get(6);
		if ((linked == null)) {
			try {
				linked = Linkage.keep(6, Linkage.site(mapPutBootstrap(), MethodHandles.lookup(), "", mapPutType()), null);
			} catch (LinkageError t) {
				linked = Linkage.keep(6, null, t);
			}
		}
		try {
			return (Object)((CallSite)linked.get()).getTarget().invokeExact(map,key,value);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static Integer boxInt3(int value) {
		Linkage linked = Linkage.cells.get(7);
		if ((linked == null)) {
			try {
				linked = Linkage.keep(7, Linkage.site(boxIntBootstrap(), MethodHandles.lookup(), "", boxIntType()), null);
			} catch (LinkageError t) {
				linked = Linkage.keep(7, null, t);
			}
		}
		try {
			return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static Object mapPut4(HashMap map,Object key,Object value) {
		Linkage linked = Linkage.cells.get(8);
		if ((linked == null)) {
			try {
				linked = Linkage.keep(8, Linkage.site(mapPutBootstrap(), MethodHandles.lookup(), "", mapPutType()), null);
			} catch (LinkageError t) {
				linked = Linkage.keep(8, null, t);
			}
		}
		try {
			return (Object)((CallSite)linked.get()).getTarget().invokeExact(map,key,value);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static Integer boxInt4(int value) {
		Linkage linked = Linkage.cells.get(9);
		if ((linked == null)) {
			try {
				linked = Linkage.keep(9, Linkage.site(boxIntBootstrap(), MethodHandles.lookup(), "", boxIntType()), null);
			} catch (LinkageError t) {
				linked = Linkage.keep(9, null, t);
			}
		}
		try {
			return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	// Holds either a linked value or the error raised while linking it.
	private static final class Linkage {

		/**
		 * Callers pass either a value with a null error or a null value with an error.
		 */
		Linkage(Object value,LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * Throws the stored error on every call, so a broken link fails the same way each time.
		 */
		Object get() {
			if ((error != null)) {
				throw error;
			}
			return value;
		}

		static Linkage keep(int cell,Object value,LinkageError error) {
			// compareAndSet fills only an empty cell: if two threads link the same cell, the first
			// result stored wins and both read it back.
			cells.compareAndSet(cell, null, new Linkage(value,error));
			return cells.get(cell);
		}

		/**
		 * Runs the bootstrap with (lookup, name, type) and accepts only a CallSite whose target
		 * type equals parameters[2].
		 */
		static Object site(MethodHandle bootstrap,Object... parameters) {
			try {
				Object bootstrapped = bootstrap.invokeWithArguments(parameters);
				if ((!(bootstrapped instanceof CallSite))) {
					throw new ClassCastException();
				}
				if (!((((CallSite)bootstrapped).getTarget().type()).equals(parameters[2]))) {
					throw new WrongMethodTypeException();
				}
				return bootstrapped;
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				// Errors pass through unchanged; anything else, including the ClassCastException
				// and WrongMethodTypeException above, becomes a BootstrapMethodError, a
				// LinkageError that callers then cache.
				throw new BootstrapMethodError(t);
			}
		}

		static Object constant(MethodHandle bootstrap,Object... parameters) {
			try {
				if (((bootstrap.type().parameterCount() < 2) || !(bootstrap.type().parameterType(0).equals(MethodHandles.Lookup.class)))) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>)parameters[2]).invoke(bootstrap.invokeWithArguments(parameters));
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * An existing LinkageError cause is returned as is; otherwise NoSuchMethodException maps
		 * to NoSuchMethodError, IllegalAccessException to IllegalAccessError and
		 * NoSuchFieldException to NoSuchFieldError.
		 */
		static LinkageError failure(ReflectiveOperationException oops) {
			if (((oops.getCause() instanceof LinkageError))) {
				return (LinkageError)oops.getCause();
			}
			// Default for any other kind, such as ClassNotFoundException, which none of the checks
			// below match.
			LinkageError result = new IncompatibleClassChangeError(oops.getMessage());
			if ((oops instanceof IllegalAccessException)) {
				result = new IllegalAccessError(oops.getMessage());
			}
			if ((oops instanceof NoSuchMethodException)) {
				result = new NoSuchMethodError(oops.getMessage());
			}
			if ((oops instanceof NoSuchFieldException)) {
				result = new NoSuchFieldError(oops.getMessage());
			}
			// The cause is the exception's own cause if it has one, else the exception itself.
			result.initCause((oops.getCause() == null) ? oops : oops.getCause());
			return result;
		}

		// Rethrows any throwable unchanged, checked ones included.
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable oops) throws T {
			// T is inferred as RuntimeException at each call, so callers write throw
			// Linkage.pass(t) without declaring Throwable; this never returns normally.
			throw (T)oops;
		}

		/**
		 * Ten slots: 0, 4, 6 and 8 for the mapPut helpers, 2, 5, 7 and 9 for the boxInt helpers, 1
		 * and 3 for the bootstrap handles.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(10);
		final Object value;
		final LinkageError error;
	}
}
