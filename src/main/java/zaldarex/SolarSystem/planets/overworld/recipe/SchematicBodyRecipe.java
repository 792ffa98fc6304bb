/*
 * Builds five workbench recipes for rocket body parts, one per heavy-duty plate tier, and hands
 * every map key, map entry and finished recipe to a method-handle call site instead of calling a
 * method directly. Each helper (putEntryN, boxKeyN, submitRecipe) owns one cell of Linkage.cells.
 * On its first use it takes a bootstrap handle from putHandle, boxHandle or submitHandle and runs
 * it through Linkage.site to get a CallSite whose target type must equal putType, boxType or
 * submitType. It then caches either that CallSite or the LinkageError that came up, and later
 * calls reuse the cached target through invokeExact. Three bootstrap methods build
 * ConstantCallSite objects from classes and methods they resolve by name, and keep them in the
 * shared bootstrapSlots array.
 */
package zaldarex.SolarSystem.planets.overworld.recipe;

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

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Holds only static members: the registration entry point, one linking helper per call, and the
 * nested Linkage cache that all the helpers share.
 */
public class SchematicBodyRecipe {

	/**
	 * Builds and submits five recipes for i from 0 to 4, each with 24 entries under keys 1 to 24;
	 * every helper links its call site on the first pass and reuses it on the next four.
	 */
	public static void registerRecipeWorkBench() {

		// One body recipe per heavy-duty plate tier
		for (int i = 0; i <= 4; i++) {
			// A new raw map on each pass keeps each tier's 24 entries apart from the other tiers'
			// recipes.
			HashMap map = new HashMap<>();

			// Key 1 gets one heavy-duty plate whose damage value equals the tier i; the same plate
			// stack recurs at keys 2, 4, 5, 6, 9, 15, 19, 20, 22, 23 and 24, so twelve of the 24
			// entries change with the tier.
			putEntry0(map, boxKey0(1), new ItemStack(GSItems.HeavyDutyPlates, 1, i));
			putEntry1(map, boxKey1(2), new ItemStack(GSItems.HeavyDutyPlates, 1, i));
			// Key 3, and later key 21, take the spin thruster block as an ItemStack built from
			// Item.func_150898_a, with damage 0 for every tier.
			putEntry2(map, boxKey2(3), new ItemStack(Item.func_150898_a(GCBlocks.spinThruster), 1, 0));
			putEntry3(map, boxKey3(4), new ItemStack(GSItems.HeavyDutyPlates, 1, i));
			putEntry4(map, boxKey4(5),  new ItemStack(GSItems.HeavyDutyPlates, 1, i));
			putEntry5(map, boxKey5(6),  new ItemStack(GSItems.HeavyDutyPlates, 1, i));
			// Keys 7 and 8 hold GCItems.basicItem with damages 20 and 19, the same for all five
			// tiers.
			putEntry6(map, boxKey6(7),  new ItemStack(GCItems.basicItem, 1, 20));
			putEntry7(map, boxKey7(8),  new ItemStack(GCItems.basicItem, 1, 19));
			putEntry8(map, boxKey8(9), new ItemStack(GSItems.HeavyDutyPlates, 1, i));
			// Keys 10, 11, 16 and 17 each hold RocketModules damage 3, and keys 12 and 18 hold
			// AsteroidsItems.basicItem damage 1, so keys 16 to 18 repeat the items of keys 10 to
			// 12.
			putEntry9(map, boxKey9(10), new ItemStack(GSItems.RocketModules, 1, 3));
			putEntry10(map, boxKey10(11), new ItemStack(GSItems.RocketModules, 1, 3));
			putEntry11(map, boxKey11(12), new ItemStack(AsteroidsItems.basicItem, 1, 1));
			// Key 13 takes GCItems.basicItem damage 14 and key 14 an oxygen concentrator with
			// damage 0.
			putEntry12(map, boxKey12(13), new ItemStack(GCItems.basicItem, 1, 14));
			putEntry13(map, boxKey13(14), new ItemStack(GCItems.oxygenConcentrator, 1, 0));
			putEntry14(map, boxKey14(15), new ItemStack(GSItems.HeavyDutyPlates, 1, i));
			putEntry15(map, boxKey15(16), new ItemStack(GSItems.RocketModules, 1, 3));
			putEntry16(map, boxKey16(17), new ItemStack(GSItems.RocketModules, 1, 3));
			putEntry17(map, boxKey17(18), new ItemStack(AsteroidsItems.basicItem, 1, 1));
			
			// Keys 19 to 24 repeat the plate, plate, thruster, plate, plate, plate order of keys 1
			// to 6.
			putEntry18(map, boxKey18(19), new ItemStack(GSItems.HeavyDutyPlates, 1, i));
			putEntry19(map, boxKey19(20), new ItemStack(GSItems.HeavyDutyPlates, 1, i));
			putEntry20(map, boxKey20(21), new ItemStack(Item.func_150898_a(GCBlocks.spinThruster), 1, 0));
			putEntry21(map, boxKey21(22), new ItemStack(GSItems.HeavyDutyPlates, 1, i));
			putEntry22(map, boxKey22(23),  new ItemStack(GSItems.HeavyDutyPlates, 1, i));
			putEntry23(map, boxKey23(24),  new ItemStack(GSItems.HeavyDutyPlates, 1, i));
			
			// The output is RocketParts with damage 1 + i * 5, so tiers 0 to 4 yield damages 1, 6,
			// 11, 16 and 21; the recipe is built over this pass's map and passed to submitRecipe.
			submitRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.RocketParts, 1, 1 + i * 5), map));		
		}
	}

	/**
	 * Bootstrap of the (Object, String, MethodType) to Object shape that links a static method. It
	 * resolves a class by name with Class.forName, finds a static method in it whose type equals
	 * the requested type, and wraps it in a ConstantCallSite cached in slot 1. The receiver and
	 * name arguments are not read.
	 */
	private static Object bootstrapStaticOne(Object receiver, String name,
								MethodType type) throws ClassNotFoundException,
								IllegalAccessException, NoSuchMethodException {
		// Whichever of the three bootstrap methods runs first creates the array; each method then
		// uses its own slot only.
		if (bootstrapSlots == null) {
			bootstrapSlots = new Object[3];
		}
		// A filled slot is returned without another lookup, so the type passed on the first call
		// decides the call site every later call receives.
		if (bootstrapSlots[1] == null) {
			// asType(type) adapts the found handle to exactly the requested type, which
			// Linkage.site later compares with its expected MethodType; a ConstantCallSite keeps
			// that target for the life of the site.
			bootstrapSlots[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(
									Class.forName(SchematicBoosterRecipe$SchematicOxTankRecipe.ꪯ("")),
									SchematicBoosterRecipe$SchematicOxTankRecipe.ꪯ(""), type).asType(type));
		}
		return bootstrapSlots[1];
	}

	/**
	 * Works the same way as bootstrapStaticOne, but takes its class and method name through
	 * SchematicOxTankRecipe$SchematicBodyRecipe and caches the call site in slot 2.
	 */
	private static Object bootstrapStaticTwo(Object receiver, String name,
								MethodType type) throws ClassNotFoundException,
								IllegalAccessException, NoSuchMethodException {
		if (bootstrapSlots == null) {
			bootstrapSlots = new Object[3];
		}
		if (bootstrapSlots[2] == null) {
			bootstrapSlots[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(
									Class.forName(SchematicOxTankRecipe$SchematicBodyRecipe.נּ("")),
									SchematicOxTankRecipe$SchematicBodyRecipe.נּ(""), type).asType(type));
		}
		return bootstrapSlots[2];
	}

	/**
	 * Links an instance method. The requested type carries the receiver as its first parameter, so
	 * that parameter is dropped for findVirtual and asType restores the full shape. For putType's
	 * (HashMap, Object, Object) to Object, the searched method type would be (Object, Object) to
	 * Object.
	 */
	private static Object bootstrapVirtual(Object receiver, String name,
								MethodType type) throws ClassNotFoundException,
								IllegalAccessException, NoSuchMethodException {
		if (bootstrapSlots == null) {
			bootstrapSlots = new Object[3];
		}
		// Slot 0 belongs to this method alone, and the first successful link is the one every
		// later call gets.
		if (bootstrapSlots[0] == null) {
			bootstrapSlots[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
									Class.forName(SchematicBoosterRecipe$SchematicOxTankRecipe.ꪯ("")),
									SchematicBoosterRecipe$SchematicOxTankRecipe.ꪯ(""),
									type.dropParameterTypes(0, 1)).asType(type));
		}
		return bootstrapSlots[0];
	}

	// Lazily linked call sites, cached per cell together with any linkage failure
	private final static class Linkage {

		/**
		 * One cell per helper: putEntry0 uses 0, putHandle 1, boxKey0 2 and boxHandle 3. For N
		 * from 1 to 23, putEntryN and boxKeyN take 2N + 2 and 2N + 3, and submitRecipe and
		 * submitHandle take 50 and 51, so all 52 cells are used.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(52);

		/**
		 * Every caller of keep sets exactly one of value and error: a successful link passes a
		 * null error, and a failed one passes a null value.
		 */
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * Stores a result only if the cell is still empty, then rereads the cell. When two threads
		 * link the same cell at once, both go on with whichever Linkage won the compareAndSet.
		 */
		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		/**
		 * A cached failure is thrown again on every call, so a helper whose link failed once fails
		 * with the same error each time and never retries the lookup.
		 */
		Object get() {
			if (error != null) {
				throw error;
			} else {
				return value;
			}
		}

		/**
		 * Runs a bootstrap handle with the arguments (lookup, name, type). It accepts only a
		 * CallSite whose target type equals arguments[2], the expected MethodType.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					// Neither this ClassCastException nor the WrongMethodTypeException below is an
					// Error. The last catch wraps them in BootstrapMethodError, a LinkageError
					// that the calling helpers cache.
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

		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2
											|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2])
								.invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Turns a reflective lookup failure into the LinkageError that a direct call would raise.
		 * A LinkageError cause is returned as it is. Otherwise the error starts as
		 * IncompatibleClassChangeError and becomes IllegalAccessError, NoSuchMethodError or
		 * NoSuchFieldError according to the exception's type; for example, a NoSuchMethodException
		 * from findStatic becomes a NoSuchMethodError with the same message.
		 */
		static LinkageError failure(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			LinkageError error =
					new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException) {
				error = new IllegalAccessError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(thrown.getMessage());
			}
			// The cause is set to the exception's own cause when it has one, and to the exception
			// itself otherwise, so the first stack trace can still be reached.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	/**
	 * Stores the entry for key 1 through the call site cached in cell 0. On first use it links
	 * putHandle's bootstrap with putType and caches the CallSite or the LinkageError; every call
	 * then invokes the cached target.
	 */
	private static Object putEntry0(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// site receives this class's lookup, a name argument and putType, so a target of
				// any other type is refused before it is cached.
				linked = Linkage.keep(0, Linkage.site(putHandle(), MethodHandles.lookup(),
										"",
										putType()), null);
			} catch (LinkageError error) {
				// Also catches the cached error that putHandle throws again from cell 1, so a
				// failed handle lookup is copied into this cell as well.
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs the call's static types to equal the target type; map, key and
			// value are declared as HashMap, Object and Object, and the result is taken as Object,
			// which matches putType.
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Bootstrap handle shared by all 24 putEntry helpers and cached in cell 1: a static method of
	 * this class with lookupType's shape. A reflective failure is mapped by Linkage.failure and
	 * cached like any other LinkageError.
	 */
	private static MethodHandle putHandle() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(SchematicBodyRecipe.class,
										"", lookupType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * The (Object, String, MethodType) to Object shape looked up by putHandle, boxHandle and
	 * submitHandle, the same parameter list that the three bootstrap methods declare.
	 */
	private static MethodType lookupType() {
		Class<?>[] parameters = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * The type every putEntry call-site target must have, (HashMap, Object, Object) to Object,
	 * which Linkage.site checks.
	 */
	private static MethodType putType() {
		Class<?>[] parameters = {HashMap.class, Object.class, Object.class};
		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * Produces the Integer key through the call site in cell 2, linked from boxHandle with
	 * boxType; registerRecipeWorkBench passes 1 here.
	 */
	private static Integer boxKey0(int key) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			// The (Integer) cast fixes invokeExact's symbolic return type as Integer, so that with
			// the int argument the call matches boxType exactly.
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Bootstrap handle shared by all 24 boxKey helpers and cached in cell 3; it is looked up and
	 * its failures are mapped the same way as in putHandle.
	 */
	private static MethodHandle boxHandle() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(SchematicBodyRecipe.class,
										"", lookupType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(3, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * The (int) to Integer type that every boxKey call-site target must have.
	 */
	private static MethodType boxType() {
		Class<?>[] parameters = {int.class};
		return MethodType.methodType(Integer.class, parameters);
	}

	/**
	 * Stores key 2's plate of tier i through cell 4 and links it like putEntry0.
	 */
	private static Object putEntry1(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(putHandle(), MethodHandles.lookup(),
										"",
										putType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Key 2 passes through cell 5.
	 */
	private static Integer boxKey1(int key) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Stores key 3's spin thruster through cell 6.
	 */
	private static Object putEntry2(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(putHandle(), MethodHandles.lookup(),
										"",
										putType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Key 3 passes through cell 7.
	 */
	private static Integer boxKey2(int key) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Stores key 4's plate through cell 8.
	 */
	private static Object putEntry3(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(putHandle(), MethodHandles.lookup(),
										"",
										putType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Key 4 passes through cell 9.
	 */
	private static Integer boxKey3(int key) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Stores key 5's plate through cell 10.
	 */
	private static Object putEntry4(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(putHandle(), MethodHandles.lookup(),
										"",
										putType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Key 5 passes through cell 11.
	 */
	private static Integer boxKey4(int key) {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Stores key 6's plate through cell 12.
	 */
	private static Object putEntry5(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.site(putHandle(), MethodHandles.lookup(),
										"",
										putType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Key 6 passes through cell 13.
	 */
	private static Integer boxKey5(int key) {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Stores key 7's basicItem damage 20 through cell 14.
	 */
	private static Object putEntry6(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14, Linkage.site(putHandle(), MethodHandles.lookup(),
										"",
										putType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Key 7 passes through cell 15.
	 */
	private static Integer boxKey6(int key) {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Stores key 8's basicItem damage 19 through cell 16.
	 */
	private static Object putEntry7(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16, Linkage.site(putHandle(), MethodHandles.lookup(),
										"",
										putType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(16, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Key 8 passes through cell 17.
	 */
	private static Integer boxKey7(int key) {
		Linkage linked = Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(17, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Stores key 9's plate through cell 18.
	 */
	private static Object putEntry8(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(18);
		if (linked == null) {
			try {
				linked = Linkage.keep(18, Linkage.site(putHandle(), MethodHandles.lookup(),
										"",
										putType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(18, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Key 9 passes through cell 19.
	 */
	private static Integer boxKey8(int key) {
		Linkage linked = Linkage.cells.get(19);
		if (linked == null) {
			try {
				linked = Linkage.keep(19, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(19, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Stores key 10's rocket module through cell 20.
	 */
	private static Object putEntry9(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(20);
		if (linked == null) {
			try {
				linked = Linkage.keep(20, Linkage.site(putHandle(), MethodHandles.lookup(),
										"",
										putType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(20, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Key 10 passes through cell 21.
	 */
	private static Integer boxKey9(int key) {
		Linkage linked = Linkage.cells.get(21);
		if (linked == null) {
			try {
				linked = Linkage.keep(21, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(21, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Stores key 11's rocket module through cell 22.
	 */
	private static Object putEntry10(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(22);
		if (linked == null) {
			try {
				linked = Linkage.keep(22, Linkage.site(putHandle(), MethodHandles.lookup(),
										"",
										putType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(22, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Key 11 passes through cell 23.
	 */
	private static Integer boxKey10(int key) {
		Linkage linked = Linkage.cells.get(23);
		if (linked == null) {
			try {
				linked = Linkage.keep(23, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(23, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Stores key 12's AsteroidsItems.basicItem through cell 24.
	 */
	private static Object putEntry11(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(24);
		if (linked == null) {
			try {
				linked = Linkage.keep(24, Linkage.site(putHandle(), MethodHandles.lookup(),
										"",
										putType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(24, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Key 12 passes through cell 25.
	 */
	private static Integer boxKey11(int key) {
		Linkage linked = Linkage.cells.get(25);
		if (linked == null) {
			try {
				linked = Linkage.keep(25, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(25, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Stores key 13's basicItem damage 14 through cell 26.
	 */
	private static Object putEntry12(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(26);
		if (linked == null) {
			try {
				linked = Linkage.keep(26, Linkage.site(putHandle(), MethodHandles.lookup(),
										"",
										putType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(26, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Key 13 passes through cell 27.
	 */
	private static Integer boxKey12(int key) {
		Linkage linked = Linkage.cells.get(27);
		if (linked == null) {
			try {
				linked = Linkage.keep(27, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(27, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Stores key 14's oxygen concentrator through cell 28.
	 */
	private static Object putEntry13(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(28);
		if (linked == null) {
			try {
				linked = Linkage.keep(28, Linkage.site(putHandle(), MethodHandles.lookup(),
										"",
										putType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(28, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Key 14 passes through cell 29.
	 */
	private static Integer boxKey13(int key) {
		Linkage linked = Linkage.cells.get(29);
		if (linked == null) {
			try {
				linked = Linkage.keep(29, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(29, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Stores key 15's plate through cell 30.
	 */
	private static Object putEntry14(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(30);
		if (linked == null) {
			try {
				linked = Linkage.keep(30, Linkage.site(putHandle(), MethodHandles.lookup(),
										"",
										putType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(30, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Key 15 passes through cell 31.
	 */
	private static Integer boxKey14(int key) {
		Linkage linked = Linkage.cells.get(31);
		if (linked == null) {
			try {
				linked = Linkage.keep(31, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(31, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Stores key 16's rocket module through cell 32.
	 */
	private static Object putEntry15(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(32);
		if (linked == null) {
			try {
				linked = Linkage.keep(32, Linkage.site(putHandle(), MethodHandles.lookup(),
										"",
										putType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(32, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Key 16 passes through cell 33.
	 */
	private static Integer boxKey15(int key) {
		Linkage linked = Linkage.cells.get(33);
		if (linked == null) {
			try {
				linked = Linkage.keep(33, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(33, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Stores key 17's rocket module through cell 34.
	 */
	private static Object putEntry16(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(34);
		if (linked == null) {
			try {
				linked = Linkage.keep(34, Linkage.site(putHandle(), MethodHandles.lookup(),
										"",
										putType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(34, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Key 17 passes through cell 35.
	 */
	private static Integer boxKey16(int key) {
		Linkage linked = Linkage.cells.get(35);
		if (linked == null) {
			try {
				linked = Linkage.keep(35, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(35, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Stores key 18's AsteroidsItems.basicItem through cell 36.
	 */
	private static Object putEntry17(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(36);
		if (linked == null) {
			try {
				linked = Linkage.keep(36, Linkage.site(putHandle(), MethodHandles.lookup(),
										"",
										putType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(36, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Key 18 passes through cell 37.
	 */
	private static Integer boxKey17(int key) {
		Linkage linked = Linkage.cells.get(37);
		if (linked == null) {
			try {
				linked = Linkage.keep(37, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(37, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	/**
	 * Stores key 19's plate through cell 38.
	 */
	private static Object putEntry18(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(38);
		if (linked == null) {
			try {
				linked = Linkage.keep(38, Linkage.site(putHandle(), MethodHandles.lookup(),
										"",
										putType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(38, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Key 19 passes through cell 39.
	 */
	private static Integer boxKey18(int key) {
		Linkage linked = Linkage.cells.get(39);
		if (linked == null) {
			try {
				linked = Linkage.keep(39, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(39, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Stores key 20's plate through cell 40.
	 */
	private static Object putEntry19(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(40);
		if (linked == null) {
			try {
				linked = Linkage.keep(40, Linkage.site(putHandle(), MethodHandles.lookup(),
										"",
										putType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(40, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Key 20 passes through cell 41.
	 */
	private static Integer boxKey19(int key) {
		Linkage linked = Linkage.cells.get(41);
		if (linked == null) {
			try {
				linked = Linkage.keep(41, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(41, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Stores key 21's spin thruster through cell 42.
	 */
	private static Object putEntry20(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(42);
		if (linked == null) {
			try {
				linked = Linkage.keep(42, Linkage.site(putHandle(), MethodHandles.lookup(),
										"",
										putType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(42, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Key 21 passes through cell 43.
	 */
	private static Integer boxKey20(int key) {
		Linkage linked = Linkage.cells.get(43);
		if (linked == null) {
			try {
				linked = Linkage.keep(43, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(43, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Stores key 22's plate through cell 44.
	 */
	private static Object putEntry21(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(44);
		if (linked == null) {
			try {
				linked = Linkage.keep(44, Linkage.site(putHandle(), MethodHandles.lookup(),
										"",
										putType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(44, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Key 22 passes through cell 45.
	 */
	private static Integer boxKey21(int key) {
		Linkage linked = Linkage.cells.get(45);
		if (linked == null) {
			try {
				linked = Linkage.keep(45, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(45, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Stores key 23's plate through cell 46.
	 */
	private static Object putEntry22(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(46);
		if (linked == null) {
			try {
				linked = Linkage.keep(46, Linkage.site(putHandle(), MethodHandles.lookup(),
										"",
										putType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(46, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Key 23 passes through cell 47.
	 */
	private static Integer boxKey22(int key) {
		Linkage linked = Linkage.cells.get(47);
		if (linked == null) {
			try {
				linked = Linkage.keep(47, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(47, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	/**
	 * Stores key 24's plate, the last entry, through cell 48.
	 */
	private static Object putEntry23(HashMap map, Object key, Object value) {
		Linkage linked = Linkage.cells.get(48);
		if (linked == null) {
			try {
				linked = Linkage.keep(48, Linkage.site(putHandle(), MethodHandles.lookup(),
										"",
										putType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(48, null, error);
			}
		}
		try {
			return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	/**
	 * Key 24 passes through cell 49, the last boxKey cell.
	 */
	private static Integer boxKey23(int key) {
		Linkage linked = Linkage.cells.get(49);
		if (linked == null) {
			try {
				linked = Linkage.keep(49, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(49, null, error);
			}
		}
		try {
			return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	/**
	 * Hands each finished recipe to the call site in cell 50, linked from submitHandle with
	 * submitType; it runs once per tier, five times in all.
	 */
	private static void submitRecipe(INasaWorkbenchRecipe recipe) {
		Linkage linked = Linkage.cells.get(50);
		if (linked == null) {
			try {
				linked = Linkage.keep(50, Linkage.site(submitHandle(), MethodHandles.lookup(),
										"",
										submitType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(50, null, error);
			}
		}
		// With no cast and no use of the result, invokeExact's symbolic type is
		// (INasaWorkbenchRecipe) to void, which matches submitType.
		try {
			((CallSite) linked.get()).getTarget().invokeExact(recipe);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Bootstrap handle for submitRecipe, cached in cell 51 and looked up like putHandle and
	 * boxHandle.
	 */
	private static MethodHandle submitHandle() {
		Linkage linked = Linkage.cells.get(51);
		if (linked == null) {
			try {
				linked = Linkage.keep(51, MethodHandles.lookup().findStatic(SchematicBodyRecipe.class,
										"", lookupType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(51, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(51, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * The (INasaWorkbenchRecipe) to void type that the submit call-site target must have.
	 */
	private static MethodType submitType() {
		Class<?>[] parameters = {INasaWorkbenchRecipe.class};
		return MethodType.methodType(void.class, parameters);
	}

	/**
	 * Call-site slots for the bootstrap methods: 0 for bootstrapVirtual, 1 for bootstrapStaticOne
	 * and 2 for bootstrapStaticTwo; because the field is volatile, an array stored by one thread
	 * is seen by others.
	 */
	private static transient volatile Object[] bootstrapSlots;
}
