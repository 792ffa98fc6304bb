/*
 * Registers four rocket-part recipes for the workbench, one per plate tier, each filling twelve
 * slots with the same plate stack. registerRecipeWorkBench builds a slot map for each tier through
 * the putEntryN and keyOfN helpers, then hands it to addRecipe. None of these helpers calls its
 * target directly. Each one reads its own cell in Linkage.cells, and on first use it runs a
 * bootstrap handle found in this class to get a CallSite. It stores that site, or the LinkageError
 * raised while linking, with compare-and-set. Every later call reuses the stored result and
 * invokes the site's target exactly.
 */
package zaldarex.systems.SolarSystem.planets.overworld.recipe.schematic;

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
import micdoodle8.mods.galacticraft.core.recipe.NasaWorkbenchRecipe;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;

import net.minecraft.item.ItemStack;

public class SchematicFinsRecipe {
	
	/**
	 * Makes four recipes, one per value of s from 0 to 3, and fills each with the same twelve
	 * slots. Nothing here checks whether the recipes were registered before, so calling it twice
	 * submits each recipe twice.
	 */
	public static void registerRecipeWorkBench()
	{
		for(int s = 0; s <= 3; s++)
		{
			// A fresh map is needed for each tier because each recipe is given its own map object,
			// and reusing one map would let later tiers overwrite earlier entries.
			HashMap parts = new HashMap<Integer, Object>();
			final ItemStack plates;
			// Picks the input plate for the tier. For s = 0 it is metadata 0 of the asteroids
			// basic item. For s = 1, 2 and 3 it is HeavyDutyPlates metadata 0, 1 and 2 (s - 1).
			plates = s == 0 ? new ItemStack(AsteroidsItems.basicItem, 1, 0) : new ItemStack(GSItems.HeavyDutyPlates, 1, s - 1);
			
			// Twelve entries are added, with keys built from slot numbers 1 through 12. All twelve
			// values are the same ItemStack reference rather than copies.
			putEntry0(parts, keyOf0(1), plates);
			putEntry1(parts, keyOf1(2), plates);
			putEntry2(parts, keyOf2(3), plates);
			putEntry3(parts, keyOf3(4), plates);
			putEntry4(parts, keyOf4(5), plates);
			putEntry5(parts, keyOf5(6), plates);
			putEntry6(parts, keyOf6(7), plates);
			putEntry7(parts, keyOf7(8), plates);
			putEntry8(parts, keyOf8(9), plates);
			putEntry9(parts, keyOf9(10), plates);
			putEntry10(parts, keyOf10(11), plates);
			putEntry11(parts, keyOf11(12), plates);
			
			// Output metadata is s * 5 + 4, so the four tiers produce RocketParts metadata 4, 9,
			// 14 and 19, with a stack size of 1.
			addRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.RocketParts, 1, (s * 5) + 4), parts));
		}
	}

	/**
	 * Lazily created array of three cached ConstantCallSites. Index 0 is filled by
	 * bootstrapVirtual, index 1 by bootstrapBooster and index 2 by bootstrapEngine.
	 */
	static private transient volatile Object[] callSites;

	/**
	 * Bootstrap with the (Object, String, MethodType) shape from bootstrapType. It resolves a
	 * static method from a class and name supplied by methods of another class, and adapts the
	 * handle to callType. The first ConstantCallSite built is returned on every later call,
	 * whatever callType is passed then.
	 */
	private static Object bootstrapBooster(Object lookup, String callName, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[3];
		// Slot 1 is filled only once. This keeps the target fixed, since a ConstantCallSite can
		// never be re-pointed.
		if (callSites[1] == null)
			callSites[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(SchematicBoosterRecipe$SchematicBodyRecipe.猬("")), SchematicBoosterRecipe$SchematicBodyRecipe.猬(""), callType).asType(callType));
		return callSites[1];
	}

	/**
	 * Same pattern as bootstrapBooster, but it caches in slot 2 and takes its class and method
	 * strings from a different class's method.
	 */
	private static Object bootstrapEngine(Object lookup, String callName, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[3];
		if (callSites[2] == null)
			callSites[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(SchematicPortableNuclearRecipe$SchematicEngineRecipe.衫("")), SchematicPortableNuclearRecipe$SchematicEngineRecipe.衫(""), callType).asType(callType));
		return callSites[2];
	}

	/**
	 * Links an instance method, not a static one.
	 */
	private static Object bootstrapVirtual(Object lookup, String callName, MethodType callType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[3];
		// findVirtual yields a handle whose first parameter is the receiver, so the lookup type
		// drops callType's first parameter. asType(callType) then restores the full shape,
		// receiver included.
		if (callSites[0] == null)
			callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(SchematicPortableNuclearRecipe$SchematicEngineRecipe.衫("")), SchematicPortableNuclearRecipe$SchematicEngineRecipe.衫(""), callType.dropParameterTypes(0, 1)).asType(callType));
		return callSites[0];
	}

	// Caches each linked call site or handle, or the error met while linking it.
	private static final class Linkage {
		/**
		 * Holds 28 cells, one per linking helper in this class. Cells 0 to 25 alternate between
		 * putEntryN at 2N and keyOfN at 2N+1, except that cells 1 and 3 hold the shared putHandle
		 * and keyHandle. Cell 26 is addRecipe and cell 27 is recipeHandle. Two helpers using the
		 * same index would share one target.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(28);

		/**
		 * Either a CallSite or a MethodHandle, depending on which helper owns the cell. It is null
		 * when error is set.
		 */
		final Object value;

		/**
		 * Non-null only when linking failed. In that case get() rethrows it instead of returning
		 * value.
		 */
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * Because of compareAndSet, the first stored result wins. A thread that loses the race
		 * gets the already stored Linkage from cells.get, so every caller of a cell sees the same
		 * target or the same error.
		 */
		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		/**
		 * Rethrows the same stored error instance on each call. A cell that failed to link fails
		 * again on every use and never retries.
		 */
		Object get() {
			if (this.error != null)
				throw this.error;
			return this.value;
		}

		/**
		 * Calls the bootstrap with (lookup, name, expected type), and arguments[2] must be that
		 * expected MethodType. The result must be a CallSite whose target type equals it exactly,
		 * because callers use invokeExact, which would otherwise throw at the call.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite))
					throw new ClassCastException();
				if (!((CallSite)made).getTarget().type().equals(arguments[2]))
					throw new WrongMethodTypeException();
				return made;
			} catch (Error error) {
				throw error;
			} catch (Throwable throwable) {
				throw new BootstrapMethodError(throwable);
			}
		}

		/**
		 * Like site, but for a bootstrap that produces a plain value rather than a CallSite.
		 * arguments[2] is the expected Class here, not a MethodType.
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				// A bootstrap needs at least two parameters, with MethodHandles.Lookup first.
				// Anything else is rejected before invocation.
				if (bootstrap.type().parameterCount() < 2 || bootstrap
						.type().parameterType(0) != MethodHandles.Lookup.class)
					throw new BootstrapMethodError();
				// Passing the bootstrap result through an identity handle typed to the expected
				// class casts it. A value of the wrong type then fails here rather than later.
				return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable throwable) {
				throw new BootstrapMethodError(throwable);
			}
		}

		/**
		 * Maps a reflective lookup failure to the matching LinkageError. If the exception already
		 * wraps a LinkageError, that cause is returned as is.
		 */
		static LinkageError failure(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError)
				return (LinkageError)thrown.getCause();
			// IncompatibleClassChangeError is the default. The checks below replace it with a
			// narrower subtype, so for example a NoSuchMethodException becomes a NoSuchMethodError
			// carrying the same message.
			LinkageError linkageError = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException)
				linkageError = new IllegalAccessError(thrown.getMessage());
			if (thrown instanceof NoSuchMethodException)
				linkageError = new NoSuchMethodError(thrown.getMessage());
			if (thrown instanceof NoSuchFieldException)
				linkageError = new NoSuchFieldError(thrown.getMessage());
			// The cause is the original exception's own cause when there is one, and otherwise the
			// exception itself, so the stack trace still reaches the reflective failure.
			linkageError.initCause((thrown.getCause() == null) ? thrown : thrown.getCause());
			return linkageError;
		}

		/**
		 * Rethrows any Throwable, checked or not, without declaring it, because the unchecked cast
		 * to T is erased. The RuntimeException return type lets callers write throw
		 * Linkage.pass(t) as a terminating statement, but the method never returns normally.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T)thrown;
		}
	}

	/**
	 * The (Object, String, MethodType)Object signature shared by the three bootstrap methods. It
	 * matches the lookup, name and type arguments that Linkage.site passes.
	 */
	private static MethodType bootstrapType() {
		Class[] arrayOfClass = new Class[3];
		arrayOfClass[0] = Object.class;
		arrayOfClass[1] = String.class;
		arrayOfClass[2] = MethodType.class;
		return MethodType.methodType(Object.class, arrayOfClass);
	}

	/**
	 * Stands in for a call taking the map, key and value, using cell 0. The result of the linked
	 * target is returned unchanged.
	 */
	private static Object putEntry0(HashMap map, Object key, Object value) {
		Linkage linkage = Linkage.cells.get(0);
		if (linkage == null)
			try {
				// putHandle() is called inside this try, so if the shared bootstrap handle failed
				// to resolve, its LinkageError is caught below and stored in cell 0 as well.
				linkage = Linkage.keep(0, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(0, null, linkageError);
			}  
		try {
			// invokeExact needs the symbolic type at this line, (HashMap, Object, Object)Object,
			// to equal putType() exactly. Changing the parameter or return types here without
			// changing putType breaks every call with WrongMethodTypeException.
			return ((CallSite)linkage.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	/**
	 * Resolves the bootstrap handle once, in cell 1, and shares it across all twelve putEntryN
	 * helpers.
	 */
	private static MethodHandle putHandle() {
		Linkage linkage = Linkage.cells.get(1);
		if (linkage == null)
			try {
				// Reflective lookup failures are turned into LinkageErrors by Linkage.failure, so
				// the cell always holds either a handle or an error.
				linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(SchematicFinsRecipe.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException reflectiveOperationException) {
				linkage = Linkage.keep(1, null, Linkage.failure(reflectiveOperationException));
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(1, null, linkageError);
			}  
		return (MethodHandle)linkage.get();
	}

	/**
	 * Must match the invokeExact shape used in each putEntryN: HashMap, Object and Object in,
	 * Object out.
	 */
	private static MethodType putType() {
		Class[] arrayOfClass = new Class[3];
		arrayOfClass[0] = HashMap.class;
		arrayOfClass[1] = Object.class;
		arrayOfClass[2] = Object.class;
		return MethodType.methodType(Object.class, arrayOfClass);
	}

	/**
	 * Turns slot numbers 1 through 12 into the map keys through a linked call site in cell 2. The
	 * result is whatever Integer the target returns.
	 */
	private static Integer keyOf0(int slot) {
		Linkage linkage = Linkage.cells.get(2);
		if (linkage == null)
			try {
				linkage = Linkage.keep(2, Linkage.site(keyHandle(), MethodHandles.lookup(), "", keyType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(2, null, linkageError);
			}  
		try {
			// The (Integer) cast makes the symbolic return type Integer, which together with the
			// int argument must equal keyType() for invokeExact.
			return (Integer)((CallSite)linkage.get()).getTarget().invokeExact(slot);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	/**
	 * Bootstrap handle for the keyOfN helpers, cached once in cell 3 and shared by all twelve of
	 * them.
	 */
	private static MethodHandle keyHandle() {
		Linkage linkage = Linkage.cells.get(3);
		if (linkage == null)
			try {
				linkage = Linkage.keep(3, MethodHandles.lookup().findStatic(SchematicFinsRecipe.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException reflectiveOperationException) {
				linkage = Linkage.keep(3, null, Linkage.failure(reflectiveOperationException));
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(3, null, linkageError);
			}  
		return (MethodHandle)linkage.get();
	}

	/**
	 * (int)Integer, matching the cast and argument of the invokeExact calls in keyOf0 through
	 * keyOf11.
	 */
	private static MethodType keyType() {
		Class[] arrayOfClass = new Class[1];
		arrayOfClass[0] = int.class;
		return MethodType.methodType(Integer.class, arrayOfClass);
	}

	/**
	 * Uses cell 4. Apart from the cell index, it is identical to putEntry0.
	 */
	private static Object putEntry1(HashMap map, Object key, Object value) {
		Linkage linkage = Linkage.cells.get(4);
		if (linkage == null)
			try {
				linkage = Linkage.keep(4, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(4, null, linkageError);
			}  
		try {
			return ((CallSite)linkage.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	/**
	 * Uses cell 5. Its target is linked separately from keyOf0, though through the same bootstrap
	 * handle.
	 */
	private static Integer keyOf1(int slot) {
		Linkage linkage = Linkage.cells.get(5);
		if (linkage == null)
			try {
				linkage = Linkage.keep(5, Linkage.site(keyHandle(), MethodHandles.lookup(), "", keyType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(5, null, linkageError);
			}  
		try {
			return (Integer)((CallSite)linkage.get()).getTarget().invokeExact(slot);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	private static Object putEntry2(HashMap map, Object key, Object value) {
		Linkage linkage = Linkage.cells.get(6);
		if (linkage == null)
			try {
				linkage = Linkage.keep(6, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(6, null, linkageError);
			}  
		try {
			return ((CallSite)linkage.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	private static Integer keyOf2(int slot) {
		Linkage linkage = Linkage.cells.get(7);
		if (linkage == null)
			try {
				linkage = Linkage.keep(7, Linkage.site(keyHandle(), MethodHandles.lookup(), "", keyType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(7, null, linkageError);
			}  
		try {
			return (Integer)((CallSite)linkage.get()).getTarget().invokeExact(slot);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	private static Object putEntry3(HashMap map, Object key, Object value) {
		Linkage linkage = Linkage.cells.get(8);
		if (linkage == null)
			try {
				linkage = Linkage.keep(8, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(8, null, linkageError);
			}  
		try {
			return ((CallSite)linkage.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	private static Integer keyOf3(int slot) {
		Linkage linkage = Linkage.cells.get(9);
		if (linkage == null)
			try {
				linkage = Linkage.keep(9, Linkage.site(keyHandle(), MethodHandles.lookup(), "", keyType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(9, null, linkageError);
			}  
		try {
			return (Integer)((CallSite)linkage.get()).getTarget().invokeExact(slot);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	private static Object putEntry4(HashMap map, Object key, Object value) {
		Linkage linkage = Linkage.cells.get(10);
		if (linkage == null)
			try {
				linkage = Linkage.keep(10, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(10, null, linkageError);
			}  
		try {
			return ((CallSite)linkage.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	private static Integer keyOf4(int slot) {
		Linkage linkage = Linkage.cells.get(11);
		if (linkage == null)
			try {
				linkage = Linkage.keep(11, Linkage.site(keyHandle(), MethodHandles.lookup(), "", keyType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(11, null, linkageError);
			}  
		try {
			return (Integer)((CallSite)linkage.get()).getTarget().invokeExact(slot);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	private static Object putEntry5(HashMap map, Object key, Object value) {
		Linkage linkage = Linkage.cells.get(12);
		if (linkage == null)
			try {
				linkage = Linkage.keep(12, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(12, null, linkageError);
			}  
		try {
			return ((CallSite)linkage.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	private static Integer keyOf5(int slot) {
		Linkage linkage = Linkage.cells.get(13);
		if (linkage == null)
			try {
				linkage = Linkage.keep(13, Linkage.site(keyHandle(), MethodHandles.lookup(), "", keyType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(13, null, linkageError);
			}  
		try {
			return (Integer)((CallSite)linkage.get()).getTarget().invokeExact(slot);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	private static Object putEntry6(HashMap map, Object key, Object value) {
		Linkage linkage = Linkage.cells.get(14);
		if (linkage == null)
			try {
				linkage = Linkage.keep(14, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(14, null, linkageError);
			}  
		try {
			return ((CallSite)linkage.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	private static Integer keyOf6(int slot) {
		Linkage linkage = Linkage.cells.get(15);
		if (linkage == null)
			try {
				linkage = Linkage.keep(15, Linkage.site(keyHandle(), MethodHandles.lookup(), "", keyType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(15, null, linkageError);
			}  
		try {
			return (Integer)((CallSite)linkage.get()).getTarget().invokeExact(slot);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	private static Object putEntry7(HashMap map, Object key, Object value) {
		Linkage linkage = Linkage.cells.get(16);
		if (linkage == null)
			try {
				linkage = Linkage.keep(16, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(16, null, linkageError);
			}  
		try {
			return ((CallSite)linkage.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	private static Integer keyOf7(int slot) {
		Linkage linkage = Linkage.cells.get(17);
		if (linkage == null)
			try {
				linkage = Linkage.keep(17, Linkage.site(keyHandle(), MethodHandles.lookup(), "", keyType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(17, null, linkageError);
			}  
		try {
			return (Integer)((CallSite)linkage.get()).getTarget().invokeExact(slot);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	private static Object putEntry8(HashMap map, Object key, Object value) {
		Linkage linkage = Linkage.cells.get(18);
		if (linkage == null)
			try {
				linkage = Linkage.keep(18, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(18, null, linkageError);
			}  
		try {
			return ((CallSite)linkage.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	private static Integer keyOf8(int slot) {
		Linkage linkage = Linkage.cells.get(19);
		if (linkage == null)
			try {
				linkage = Linkage.keep(19, Linkage.site(keyHandle(), MethodHandles.lookup(), "", keyType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(19, null, linkageError);
			}  
		try {
			return (Integer)((CallSite)linkage.get()).getTarget().invokeExact(slot);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	private static Object putEntry9(HashMap map, Object key, Object value) {
		Linkage linkage = Linkage.cells.get(20);
		if (linkage == null)
			try {
				linkage = Linkage.keep(20, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(20, null, linkageError);
			}  
		try {
			return ((CallSite)linkage.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	private static Integer keyOf9(int slot) {
		Linkage linkage = Linkage.cells.get(21);
		if (linkage == null)
			try {
				linkage = Linkage.keep(21, Linkage.site(keyHandle(), MethodHandles.lookup(), "", keyType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(21, null, linkageError);
			}  
		try {
			return (Integer)((CallSite)linkage.get()).getTarget().invokeExact(slot);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	private static Object putEntry10(HashMap map, Object key, Object value) {
		Linkage linkage = Linkage.cells.get(22);
		if (linkage == null)
			try {
				linkage = Linkage.keep(22, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(22, null, linkageError);
			}  
		try {
			return ((CallSite)linkage.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	private static Integer keyOf10(int slot) {
		Linkage linkage = Linkage.cells.get(23);
		if (linkage == null)
			try {
				linkage = Linkage.keep(23, Linkage.site(keyHandle(), MethodHandles.lookup(), "", keyType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(23, null, linkageError);
			}  
		try {
			return (Integer)((CallSite)linkage.get()).getTarget().invokeExact(slot);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	/**
	 * Uses cell 24, the last putEntry cell, for the twelfth slot.
	 */
	private static Object putEntry11(HashMap map, Object key, Object value) {
		Linkage linkage = Linkage.cells.get(24);
		if (linkage == null)
			try {
				linkage = Linkage.keep(24, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(24, null, linkageError);
			}  
		try {
			return ((CallSite)linkage.get()).getTarget().invokeExact(map, key, value);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	/**
	 * Uses cell 25, the last keyOf cell, for slot number 12.
	 */
	private static Integer keyOf11(int slot) {
		Linkage linkage = Linkage.cells.get(25);
		if (linkage == null)
			try {
				linkage = Linkage.keep(25, Linkage.site(keyHandle(), MethodHandles.lookup(), "", keyType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(25, null, linkageError);
			}  
		try {
			return (Integer)((CallSite)linkage.get()).getTarget().invokeExact(slot);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	/**
	 * Submits one finished recipe through the call site in cell 26. It is called once per tier,
	 * after all twelve slots have been added.
	 */
	private static void addRecipe(INasaWorkbenchRecipe recipe) {
		Linkage linkage = Linkage.cells.get(26);
		if (linkage == null)
			try {
				linkage = Linkage.keep(26, Linkage.site(recipeHandle(), MethodHandles.lookup(), "", recipeType()), null);
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(26, null, linkageError);
			}  
		try {
			((CallSite)linkage.get()).getTarget().invokeExact(recipe);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		} 
	}

	/**
	 * Bootstrap handle for addRecipe, cached in cell 27. It is used by addRecipe only.
	 */
	private static MethodHandle recipeHandle() {
		Linkage linkage = Linkage.cells.get(27);
		if (linkage == null)
			try {
				linkage = Linkage.keep(27, MethodHandles.lookup().findStatic(SchematicFinsRecipe.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException reflectiveOperationException) {
				linkage = Linkage.keep(27, null, Linkage.failure(reflectiveOperationException));
			} catch (LinkageError linkageError) {
				linkage = Linkage.keep(27, null, linkageError);
			}  
		return (MethodHandle)linkage.get();
	}

	/**
	 * (INasaWorkbenchRecipe)void, matching the statement-form invokeExact in addRecipe, whose
	 * result is discarded and so has a void symbolic return.
	 */
	private static MethodType recipeType() {
		Class[] arrayOfClass = new Class[1];
		arrayOfClass[0] = INasaWorkbenchRecipe.class;
		return MethodType.methodType(void.class, arrayOfClass);
	}
}
