/*
 * Registers four RocketParts recipes with the workbench, one for each frame material. Each recipe
 * is a map from grid slot numbers 1 to 24 to item stacks. Every map insertion, every key boxing
 * and the final registration go through a small helper. On its first call, each helper resolves a
 * CallSite through a bootstrap handle and stores it, or the error from resolving it, in its own
 * cell of Linkage.cells. Later calls reuse whatever was stored first in that cell. Three further
 * resolver methods fill the separate callSites array with ConstantCallSites.
 */
package zaldarex.systems.SolarSystem.planets.overworld.recipe.schematic;

import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.registers.items.GSItems;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.recipe.INasaWorkbenchRecipe;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.core.recipe.NasaWorkbenchRecipe;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;

import net.minecraft.item.ItemStack;

/**
 * Holds only static members, and registerRecipeWorkBench is its only public method. That method
 * needs no setup, because every helper resolves its own call site the first time it is called.
 */
public class SchematicConeRecipe {
	/**
	 * Builds and registers one recipe for each i from 0 to 3. The output is a RocketParts stack
	 * with metadata i * 5, so the four passes produce metadata 0, 5, 10 and 15.
	 */
	public static void registerRecipeWorkBench() {
		ItemStack frame;
		// The frame stack depends on i: pass 0 uses AsteroidsItems.basicItem with metadata 0, and
		// passes 1 to 3 use HeavyDutyPlates with metadata i - 1, that is 0, 1 and 2.
		for (int i = 0; i <= 3; i++) {
			if (i == 0) {
				frame = new ItemStack(AsteroidsItems.basicItem, 1, 0);
			} else {
				frame = new ItemStack(GSItems.HeavyDutyPlates, 1, i - 1);
			}
			// Each pass gets a fresh map keyed by slot number. The single frame instance is stored
			// under eleven keys (1, 2, 4 to 8, and 21 to 24), so all those entries share one
			// ItemStack object within a recipe.
			HashMap<Integer, ItemStack> map = new HashMap<Integer, ItemStack>();
			// Each helper call owns its own cache cell, so its suffix counts calls rather than
			// keys; for example, putEntry0 stores key 1 and boxKey15 boxes 16.
			putEntry0(map, boxKey0(1), frame);
			putEntry1(map, boxKey1(2), frame);
			putEntry2(map, boxKey2(3), new ItemStack(GSBlocks.FutureGlass));
			putEntry3(map, boxKey3(4), frame);
			putEntry4(map, boxKey4(5), frame);
			putEntry5(map, boxKey5(6), frame);
			putEntry6(map, boxKey6(7), frame);
			putEntry7(map, boxKey7(8), frame);
			// Keys 9 to 12 and keys 17 to 20 receive the same four items in the same order: vent,
			// fan, sealable block with metadata 14, and engine.
			putEntry8(map, boxKey8(9), new ItemStack(GCItems.oxygenVent));
			putEntry9(map, boxKey9(10), new ItemStack(GCItems.oxygenFan));
			putEntry10(map, boxKey10(11), new ItemStack(GCBlocks.sealableBlock, 1, 14));
			putEntry11(map, boxKey11(12), new ItemStack(GCItems.rocketEngine));
			putEntry12(map, boxKey12(13), new ItemStack(GCBlocks.screen));
			putEntry13(map, boxKey13(14), new ItemStack(GCItems.partBuggy, 1, 1));
			putEntry14(map, boxKey14(15), new ItemStack(GCItems.oxTankHeavy));

			// Apart from the frame, key 16 is the only entry that varies: pass 0 stores
			// RocketModules metadata 1 and passes 1 to 3 store metadata 2. The two branches call
			// different helpers, so each branch resolves its own call site the first time it runs.
			if (i < 1)
				putEntry15(map, boxKey15(16), new ItemStack(GSItems.RocketModules, 1, 1));
			else
				putEntry16(map, boxKey16(16), new ItemStack(GSItems.RocketModules, 1, 2));

			putEntry17(map, boxKey17(17), new ItemStack(GCItems.oxygenVent));
			putEntry18(map, boxKey18(18), new ItemStack(GCItems.oxygenFan));
			putEntry19(map, boxKey19(19), new ItemStack(GCBlocks.sealableBlock, 1, 14));
			putEntry20(map, boxKey20(20), new ItemStack(GCItems.rocketEngine));

			putEntry21(map, boxKey21(21), frame);
			putEntry22(map, boxKey22(22), frame);
			putEntry23(map, boxKey23(23), frame);
			putEntry24(map, boxKey24(24), frame);

			// Registration happens inside the loop, once per finished map, so each recipe receives
			// its own map instead of one shared map that later passes would change.
			addRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.RocketParts, 1, i * 5), map));
		}
	}

	/**
	 * Holds up to three resolved ConstantCallSites, one per resolver below: slot 0 for
	 * engineCallSite, slot 1 for bodyCallSite and slot 2 for oxTankCallSite. Whichever resolver
	 * runs first allocates the array.
	 */
	private static transient volatile Object[] callSites;

	/**
	 * Resolves a static method handle and caches it in slot 1. Both the owner class name and the
	 * method name come from calls on SchematicBoosterRecipe$SchematicBodyRecipe with the same
	 * argument. The receiver and name parameters are not read, and the lookup uses exactly the
	 * requested type.
	 */
	private static Object bodyCallSite(Object receiver, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		final MethodHandles.Lookup caller = MethodHandles.lookup();

		// This lazy allocation is shared with the other two resolvers: a later resolver finds the
		// array an earlier one created and fills only its own slot.
		if (callSites == null)
			callSites = new Object[3];

		// Only the first successful call does the lookup. After that the same CallSite object is
		// returned, and a ConstantCallSite's target cannot be replaced.
		if (callSites[1] == null) {
			Class<?> owner;
			MethodHandle target;
			MethodType erased;

			// Class.forName loads and initializes the owner class; a name that cannot be found
			// throws ClassNotFoundException out of this method before the slot is written.
			owner = Class.forName(SchematicBoosterRecipe$SchematicBodyRecipe.猬(""));
			// findStatic succeeds only for a static method with exactly this type that is
			// accessible from this class; otherwise it throws NoSuchMethodException or
			// IllegalAccessException.
			target = caller.findStatic(owner, SchematicBoosterRecipe$SchematicBodyRecipe.猬(""), type);
			erased = type;
			// erased is the same type findStatic matched, so this asType leaves the handle's type
			// unchanged.
			target = target.asType(erased);

			callSites[1] = new ConstantCallSite(target);
		}

		return callSites[1];
	}

	/**
	 * Follows the same scheme as bodyCallSite but uses slot 2, taking the owner class name and the
	 * method name from SchematicPortableNuclearRecipe$SchematicOxTankRecipe.
	 */
	private static Object oxTankCallSite(Object receiver, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		final MethodHandles.Lookup caller = MethodHandles.lookup();

		if (callSites == null)
			callSites = new Object[3];

		// A failed lookup throws before the slot is assigned, so the slot stays null and the next
		// call retries the whole lookup.
		if (callSites[2] == null) {
			Class<?> owner;
			MethodHandle target;
			MethodType erased;

			owner = Class.forName(SchematicPortableNuclearRecipe$SchematicOxTankRecipe.捶(""));
			target = caller.findStatic(owner, SchematicPortableNuclearRecipe$SchematicOxTankRecipe.捶(""), type);
			erased = type;
			target = target.asType(erased);

			callSites[2] = new ConstantCallSite(target);
		}

		return callSites[2];
	}

	/**
	 * Resolves an instance method instead of a static one and caches it in slot 0. The requested
	 * type carries the receiver as its first parameter.
	 */
	private static Object engineCallSite(Object receiver, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		final MethodHandles.Lookup caller = MethodHandles.lookup();

		if (callSites == null)
			callSites = new Object[3];

		if (callSites[0] == null) {
			Class<?> owner;
			MethodHandle target;
			MethodType erased;

			owner = Class.forName(SchematicPortableNuclearRecipe$SchematicEngineRecipe.衫(""));
			// virtual lookup: the receiver is not part of the looked-up signature
			erased = type.dropParameterTypes(0, 1);
			// findVirtual returns a handle whose type puts the owner class first. For example, a
			// requested type of (Object, int)Object is looked up as (int)Object, which yields
			// (Owner, int)Object. The asType call then turns it back into (Object, int)Object,
			// which casts the receiver on each call.
			target = caller.findVirtual(owner, SchematicPortableNuclearRecipe$SchematicEngineRecipe.衫(""), erased);
			target = target.asType(type);

			// The handle stored here accepts the receiver as its first argument, matching the type
			// the caller asked for.
			callSites[0] = new ConstantCallSite(target);
		}

		return callSites[0];
	}

	// Caches each resolved call site, or the error from resolving it, in a fixed slot
	private static final class Linkage {

		/**
		 * The resolved object, a CallSite or a MethodHandle depending on the cell; it is
		 * meaningful only when error is null.
		 */
		final Object value;
		/**
		 * When set, every get() on this cell rethrows this same error instance, so a resolution
		 * failure is permanent for that cell.
		 */
		final LinkageError error;
		/**
		 * Uses a fixed layout of 54 cells. putEntry0 uses cell 0, the shared put bootstrap handle
		 * cell 1, boxKey0 cell 2 and the shared box bootstrap handle cell 3. For N from 1 to 24,
		 * putEntryN and boxKeyN use cells 2N + 2 and 2N + 3, so putEntry24 uses 50 and boxKey24
		 * uses 51. addRecipe uses cell 52 and its bootstrap handle cell 53. A new helper needs an
		 * unused index and a larger array.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(54);

		Linkage(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet writes only while the cell is still empty. When two threads resolve the
		 * same cell at once, the first stored Linkage wins, and both threads return it by reading
		 * the cell back rather than returning their own object.
		 */
		static Linkage keep(final int i, final Object value, final LinkageError error) {
			Linkage.cells.compareAndSet(i, null, new Linkage(value, error));
			return Linkage.cells.get(i);
		}

		/**
		 * Throws the cached error instead of returning a value when resolution failed; callers
		 * reach the value only through this method.
		 */
		Object get() {
			if (error != null) throw error;
			return value;
		}

		/**
		 * Calls the bootstrap handle with (caller, name, type) and accepts the result only if it
		 * is a CallSite whose target type equals type exactly, which the callers' invokeExact
		 * requires. Errors pass through unchanged. Any other throwable, including the
		 * ClassCastException and WrongMethodTypeException raised here, is wrapped in
		 * BootstrapMethodError, which is a LinkageError, so the callers' catch blocks can cache
		 * it.
		 */
		static Object site(final MethodHandle mh, final Object caller, final Object name,
				final Object type) {
			try {
				// invokeWithArguments adapts the Lookup, String and MethodType arguments to
				// whatever parameter types the bootstrap handle declares.
				Object site = mh.invokeWithArguments(caller, name, type);
				if (!(site instanceof CallSite)) throw new ClassCastException();
				MethodType declared = ((CallSite) site).getTarget().type();
				if (!declared.equals(type)) throw new WrongMethodTypeException();
				return site;
			} catch (final Error e) {
				throw e;
			} catch (final Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Requires a handle with at least two parameters and a Lookup first, then invokes it with
		 * all the arguments. The result passes through an identity handle for the class in
		 * arguments[2], which casts it to that class. At least three arguments are needed, and the
		 * third must be a Class. Any failure that is not an Error becomes a BootstrapMethodError.
		 */
		static Object constant(final MethodHandle mh, final Object... arguments) {
			try {
				if (mh.type().parameterCount() < 2 || mh.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(mh.invokeWithArguments(arguments));
			} catch (final Error e) {
				throw e;
			} catch (final Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Maps a reflective lookup failure to the matching LinkageError. A cause that is already a
		 * LinkageError is returned as it is. Otherwise a more specific error replaces the
		 * IncompatibleClassChangeError default when one applies; ClassNotFoundException matches
		 * none of the checks and keeps the default. For example, a NoSuchMethodException with no
		 * cause becomes a NoSuchMethodError with the same message.
		 */
		static LinkageError failure(final ReflectiveOperationException ex) {
			if (ex.getCause() instanceof LinkageError) return (LinkageError) ex.getCause();
			LinkageError error = new IncompatibleClassChangeError(ex.getMessage());
			// The three exception types are distinct classes, so at most one of these
			// reassignments applies.
			if (ex instanceof IllegalAccessException) error = new IllegalAccessError(ex.getMessage());
			if (ex instanceof NoSuchMethodException) error = new NoSuchMethodError(ex.getMessage());
			if (ex instanceof NoSuchFieldException) error = new NoSuchFieldError(ex.getMessage());
			// The new error's cause is the original cause when there is one, otherwise the
			// reflective exception itself.
			error.initCause(ex.getCause() == null ? ex : ex.getCause());
			return error;
		}

		/**
		 * Rethrows any throwable without wrapping it. The unchecked cast to T is erased, so
		 * checked exceptions escape even though callers do not declare them. The declared
		 * RuntimeException return type lets callers write throw Linkage.pass(ex), although the
		 * method never returns.
		 */
		static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
			throw (T) t;
		}

	}

	/**
	 * Calls the target of its own call site in cell 0 with the map, key and value, and returns
	 * whatever the target returns. The first call resolves the site through putHandle, and a
	 * LinkageError from that resolution is cached so every later call rethrows it.
	 */
	private static java.lang.Object putEntry0(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(0);
		// A null cell means nothing has been stored yet. Two threads may both resolve here, and
		// keep makes them settle on one result.
		if (site == null) try {
			site = Linkage.keep(0, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(0, null, ex);
		}
		try {
			// invokeExact requires the call's static type to match the target exactly: HashMap,
			// Object and Object returning Object, as built by putMethodType. Changing a parameter
			// type or dropping the Object cast would make this throw WrongMethodTypeException.
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	/**
	 * Finds the bootstrap handle used by every putEntry helper and caches it in cell 1, which they
	 * all share. The handle is a static method of this class with the shape that bootstrapType
	 * gives: Object, String and MethodType returning Object.
	 */
	private static MethodHandle putHandle() {
		Linkage resolver = Linkage.cells.get(1);
		if (resolver == null) try {
			resolver = Linkage.keep(1, MethodHandles.lookup().findStatic(SchematicConeRecipe.class, "", bootstrapType()), null);
		} catch (ReflectiveOperationException e) {
			resolver = Linkage.keep(1, null, Linkage.failure(e));
		} catch (LinkageError e) {
			resolver = Linkage.keep(1, null, e);
		}
		return (MethodHandle) resolver.get();
	}

	/**
	 * Gives the bootstrap shape shared by putHandle, boxHandle and addRecipeHandle: Object, String
	 * and MethodType returning Object, matching the three arguments that Linkage.site passes.
	 */
	private static MethodType bootstrapType() {
		Class<?>[] types = new Class<?>[] { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, types);
	}

	/**
	 * Must stay identical to the static types used by the invokeExact call in each putEntry
	 * helper, because Linkage.site rejects a call site whose target type differs.
	 */
	private static MethodType putMethodType() {
		Class<?>[] types = new Class<?>[] { java.util.HashMap.class, java.lang.Object.class, java.lang.Object.class };
		return MethodType.methodType(Object.class, types);
	}

	/**
	 * Turns an int into an Integer through the call site in cell 2; registerRecipeWorkBench passes
	 * the result straight on as a map key.
	 */
	private static java.lang.Integer boxKey0(final int arg0) {
		Linkage site = Linkage.cells.get(2);
		if (site == null) try {
			site = Linkage.keep(2, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(2, null, ex);
		}
		try {
			// The (int) to Integer signature of this call must equal boxMethodType. For example,
			// boxKey0(1) invokes the target with 1 and treats the returned object as an Integer.
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	/**
	 * Works like putHandle but for the box helpers; the handle is cached in cell 3 and shared by
	 * all 25 boxKey helpers.
	 */
	private static MethodHandle boxHandle() {
		Linkage resolver = Linkage.cells.get(3);
		if (resolver == null) try {
			resolver = Linkage.keep(3, MethodHandles.lookup().findStatic(SchematicConeRecipe.class, "", bootstrapType()), null);
		} catch (ReflectiveOperationException e) {
			resolver = Linkage.keep(3, null, Linkage.failure(e));
		} catch (LinkageError e) {
			resolver = Linkage.keep(3, null, e);
		}
		return (MethodHandle) resolver.get();
	}

	/**
	 * The return type is the boxed Integer rather than int, and it must match the invokeExact call
	 * in each boxKey helper.
	 */
	private static MethodType boxMethodType() {
		Class<?>[] types = new Class<?>[] { int.class };
		return MethodType.methodType(Integer.class, types);
	}

	/**
	 * Follows the same pattern as putEntry0 with its own cell 4; from here on, putEntryN uses cell
	 * 2N + 2.
	 */
	private static java.lang.Object putEntry1(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(4);
		if (site == null) try {
			site = Linkage.keep(4, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(4, null, ex);
		}
		try {
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	/**
	 * Follows the same pattern as boxKey0 with cell 5; from here on, boxKeyN uses cell 2N + 3.
	 */
	private static java.lang.Integer boxKey1(final int arg0) {
		Linkage site = Linkage.cells.get(5);
		if (site == null) try {
			site = Linkage.keep(5, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(5, null, ex);
		}
		try {
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Object putEntry2(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(6);
		if (site == null) try {
			site = Linkage.keep(6, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(6, null, ex);
		}
		try {
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Integer boxKey2(final int arg0) {
		Linkage site = Linkage.cells.get(7);
		if (site == null) try {
			site = Linkage.keep(7, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(7, null, ex);
		}
		try {
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Object putEntry3(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(8);
		if (site == null) try {
			site = Linkage.keep(8, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(8, null, ex);
		}
		try {
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Integer boxKey3(final int arg0) {
		Linkage site = Linkage.cells.get(9);
		if (site == null) try {
			site = Linkage.keep(9, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(9, null, ex);
		}
		try {
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Object putEntry4(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(10);
		if (site == null) try {
			site = Linkage.keep(10, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(10, null, ex);
		}
		try {
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Integer boxKey4(final int arg0) {
		Linkage site = Linkage.cells.get(11);
		if (site == null) try {
			site = Linkage.keep(11, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(11, null, ex);
		}
		try {
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Object putEntry5(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(12);
		if (site == null) try {
			site = Linkage.keep(12, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(12, null, ex);
		}
		try {
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Integer boxKey5(final int arg0) {
		Linkage site = Linkage.cells.get(13);
		if (site == null) try {
			site = Linkage.keep(13, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(13, null, ex);
		}
		try {
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Object putEntry6(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(14);
		if (site == null) try {
			site = Linkage.keep(14, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(14, null, ex);
		}
		try {
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Integer boxKey6(final int arg0) {
		Linkage site = Linkage.cells.get(15);
		if (site == null) try {
			site = Linkage.keep(15, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(15, null, ex);
		}
		try {
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	/**
	 * Resolves into cell 16, that is 2 × 7 + 2. Success or failure here does not touch other
	 * putEntry cells, although they share the bootstrap handle in cell 1.
	 */
	private static java.lang.Object putEntry7(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(16);
		if (site == null) try {
			site = Linkage.keep(16, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(16, null, ex);
		}
		try {
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Integer boxKey7(final int arg0) {
		Linkage site = Linkage.cells.get(17);
		if (site == null) try {
			site = Linkage.keep(17, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(17, null, ex);
		}
		try {
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Object putEntry8(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(18);
		if (site == null) try {
			site = Linkage.keep(18, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(18, null, ex);
		}
		try {
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Integer boxKey8(final int arg0) {
		Linkage site = Linkage.cells.get(19);
		if (site == null) try {
			site = Linkage.keep(19, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(19, null, ex);
		}
		try {
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Object putEntry9(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(20);
		if (site == null) try {
			site = Linkage.keep(20, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(20, null, ex);
		}
		try {
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Integer boxKey9(final int arg0) {
		Linkage site = Linkage.cells.get(21);
		if (site == null) try {
			site = Linkage.keep(21, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(21, null, ex);
		}
		try {
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Object putEntry10(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(22);
		if (site == null) try {
			site = Linkage.keep(22, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(22, null, ex);
		}
		try {
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Integer boxKey10(final int arg0) {
		Linkage site = Linkage.cells.get(23);
		if (site == null) try {
			site = Linkage.keep(23, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(23, null, ex);
		}
		try {
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Object putEntry11(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(24);
		if (site == null) try {
			site = Linkage.keep(24, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(24, null, ex);
		}
		try {
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Integer boxKey11(final int arg0) {
		Linkage site = Linkage.cells.get(25);
		if (site == null) try {
			site = Linkage.keep(25, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(25, null, ex);
		}
		try {
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Object putEntry12(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(26);
		if (site == null) try {
			site = Linkage.keep(26, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(26, null, ex);
		}
		try {
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Integer boxKey12(final int arg0) {
		Linkage site = Linkage.cells.get(27);
		if (site == null) try {
			site = Linkage.keep(27, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(27, null, ex);
		}
		try {
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Object putEntry13(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(28);
		if (site == null) try {
			site = Linkage.keep(28, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(28, null, ex);
		}
		try {
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Integer boxKey13(final int arg0) {
		Linkage site = Linkage.cells.get(29);
		if (site == null) try {
			site = Linkage.keep(29, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(29, null, ex);
		}
		try {
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Object putEntry14(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(30);
		if (site == null) try {
			site = Linkage.keep(30, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(30, null, ex);
		}
		try {
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Integer boxKey14(final int arg0) {
		Linkage site = Linkage.cells.get(31);
		if (site == null) try {
			site = Linkage.keep(31, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(31, null, ex);
		}
		try {
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	/**
	 * Runs only in the first pass (i = 0), so its site in cell 32 is resolved there.
	 */
	private static java.lang.Object putEntry15(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(32);
		if (site == null) try {
			site = Linkage.keep(32, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(32, null, ex);
		}
		try {
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Integer boxKey15(final int arg0) {
		Linkage site = Linkage.cells.get(33);
		if (site == null) try {
			site = Linkage.keep(33, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(33, null, ex);
		}
		try {
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	/**
	 * Runs in passes 1 to 3, so its site in cell 34 is first resolved in the second pass.
	 */
	private static java.lang.Object putEntry16(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(34);
		if (site == null) try {
			site = Linkage.keep(34, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(34, null, ex);
		}
		try {
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Integer boxKey16(final int arg0) {
		Linkage site = Linkage.cells.get(35);
		if (site == null) try {
			site = Linkage.keep(35, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(35, null, ex);
		}
		try {
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Object putEntry17(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(36);
		if (site == null) try {
			site = Linkage.keep(36, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(36, null, ex);
		}
		try {
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Integer boxKey17(final int arg0) {
		Linkage site = Linkage.cells.get(37);
		if (site == null) try {
			site = Linkage.keep(37, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(37, null, ex);
		}
		try {
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Object putEntry18(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(38);
		if (site == null) try {
			site = Linkage.keep(38, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(38, null, ex);
		}
		try {
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Integer boxKey18(final int arg0) {
		Linkage site = Linkage.cells.get(39);
		if (site == null) try {
			site = Linkage.keep(39, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(39, null, ex);
		}
		try {
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Object putEntry19(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(40);
		if (site == null) try {
			site = Linkage.keep(40, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(40, null, ex);
		}
		try {
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Integer boxKey19(final int arg0) {
		Linkage site = Linkage.cells.get(41);
		if (site == null) try {
			site = Linkage.keep(41, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(41, null, ex);
		}
		try {
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Object putEntry20(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(42);
		if (site == null) try {
			site = Linkage.keep(42, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(42, null, ex);
		}
		try {
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Integer boxKey20(final int arg0) {
		Linkage site = Linkage.cells.get(43);
		if (site == null) try {
			site = Linkage.keep(43, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(43, null, ex);
		}
		try {
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Object putEntry21(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(44);
		if (site == null) try {
			site = Linkage.keep(44, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(44, null, ex);
		}
		try {
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Integer boxKey21(final int arg0) {
		Linkage site = Linkage.cells.get(45);
		if (site == null) try {
			site = Linkage.keep(45, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(45, null, ex);
		}
		try {
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Object putEntry22(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(46);
		if (site == null) try {
			site = Linkage.keep(46, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(46, null, ex);
		}
		try {
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Integer boxKey22(final int arg0) {
		Linkage site = Linkage.cells.get(47);
		if (site == null) try {
			site = Linkage.keep(47, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(47, null, ex);
		}
		try {
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Object putEntry23(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(48);
		if (site == null) try {
			site = Linkage.keep(48, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(48, null, ex);
		}
		try {
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.Integer boxKey23(final int arg0) {
		Linkage site = Linkage.cells.get(49);
		if (site == null) try {
			site = Linkage.keep(49, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(49, null, ex);
		}
		try {
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	/**
	 * The last put helper, in cell 50; the key it stores comes from boxKey24 in cell 51.
	 */
	private static java.lang.Object putEntry24(final java.util.HashMap arg0, final java.lang.Object arg1, final java.lang.Object arg2) {
		Linkage site = Linkage.cells.get(50);
		if (site == null) try {
			site = Linkage.keep(50, Linkage.site(putHandle(), MethodHandles.lookup(), "", putMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(50, null, ex);
		}
		try {
			return (java.lang.Object) ((CallSite) site.get()).getTarget().invokeExact(arg0, arg1, arg2);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	/**
	 * The last box helper, in cell 51. Together with the cells above it, this fills indices 0 to
	 * 51 and leaves 52 and 53 for registration.
	 */
	private static java.lang.Integer boxKey24(final int arg0) {
		Linkage site = Linkage.cells.get(51);
		if (site == null) try {
			site = Linkage.keep(51, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxMethodType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(51, null, ex);
		}
		try {
			return (java.lang.Integer) ((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	/**
	 * Passes the finished recipe to the target of the call site in cell 52. The type is
	 * INasaWorkbenchRecipe returning void, so the invokeExact below has no result cast; adding one
	 * would break the exact type match.
	 */
	private static void addRecipe(final INasaWorkbenchRecipe arg0) {
		Linkage site = Linkage.cells.get(52);
		if (site == null) try {
			site = Linkage.keep(52, Linkage.site(addRecipeHandle(), MethodHandles.lookup(), "", addRecipeType()), null);
		} catch (final LinkageError ex) {
			site = Linkage.keep(52, null, ex);
		}
		try {
			((CallSite) site.get()).getTarget().invokeExact(arg0);
		} catch (final Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	/**
	 * The bootstrap handle for addRecipe, cached in cell 53; addRecipe is the only helper that
	 * reads it.
	 */
	private static MethodHandle addRecipeHandle() {
		Linkage resolver = Linkage.cells.get(53);
		if (resolver == null) try {
			resolver = Linkage.keep(53, MethodHandles.lookup().findStatic(SchematicConeRecipe.class, "", bootstrapType()), null);
		} catch (ReflectiveOperationException e) {
			resolver = Linkage.keep(53, null, Linkage.failure(e));
		} catch (LinkageError e) {
			resolver = Linkage.keep(53, null, e);
		}
		return (MethodHandle) resolver.get();
	}

	/**
	 * Must match addRecipe's invokeExact call: a single INasaWorkbenchRecipe parameter and a void
	 * result.
	 */
	private static MethodType addRecipeType() {
		Class<?>[] types = new Class<?>[] { INasaWorkbenchRecipe.class };
		return MethodType.methodType(void.class, types);
	}

}
