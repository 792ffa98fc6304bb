/*
 * Builds five rocket-part recipes for the NASA workbench and registers each one, filling a map
 * from slot number to item stack for every recipe. The map puts, the integer boxing and the
 * registration do not call their targets directly. Each goes through a helper that links a call
 * site once through a bootstrap handle and then calls its target exactly. The linked result, or
 * the linking error, is kept in a shared cell per helper in Linkage.cells, so the first outcome is
 * reused by every later call. The callSite methods keep their own lazily filled three-slot cache
 * in callSites.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.recipe.schematic;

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
import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.core.recipe.NasaWorkbenchRecipe;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;
import micdoodle8.mods.galacticraft.planets.mars.blocks.MarsBlocks;
import micdoodle8.mods.galacticraft.planets.mars.items.MarsItems;

import net.minecraft.item.ItemStack;

/**
 * Only static members are shown; the one entry point is registerRecipeWorkBench, and everything
 * below it serves that loop.
 */
@SuppressWarnings("unused")
public class SchematicBoosterRecipe {

    /**
     * Three-slot cache for the callSite0, callSite1 and callSite2 results, allocated on the first
     * call to any of them; slot n holds callSiten's ConstantCallSite.
     */
    private static transient volatile Object[] callSites;

 /**
  * Each pass rebuilds a fresh map, so recipes share no map instance; the booster material fills
  * slots 1 to 4 and 8 to 10, and slots 5, 6 and 7 hold fixed parts.
  */
 public static void registerRecipeWorkBench()
  {
    int length = 4;
    // The bound is inclusive, so i runs 0 to 4 and five recipes are built.
    for (int i = 0; i <= length; i++)
    {
      
      HashMap map = new HashMap();

      ItemStack boosterMaterial = null;
      // Material by pass: i=0 is a Mars item with meta 3, i=1 is an asteroids basic item with meta
      // 0, and i=2..4 fall to the else branch.
      if (i == 0) {
        boosterMaterial = new ItemStack(MarsItems.marsItemBasic, 1, 3);
      } else if (i == 1) {
        boosterMaterial = new ItemStack(AsteroidsItems.basicItem, 1, 0);
      } else {
        // i - 2 maps passes 2, 3 and 4 to HeavyDutyPlates meta 0, 1 and 2.
        boosterMaterial = new ItemStack(GSItems.HeavyDutyPlates, 1, i - 2);
      }
      // Arguments evaluate left to right, so boxInt1 links its cell before putEntry0 links its own
      // on the first pass.
      putEntry0(map, boxInt1(1), boosterMaterial);
      putEntry2(map, boxInt3(2), boosterMaterial);
      putEntry4(map, boxInt5(3), boosterMaterial);
      putEntry6(map, boxInt7(4), boosterMaterial);
      // Slot 5 gets meta 1 of the item returned by func_77642_a(null) on the fuel canister.
      putEntry8(map, boxInt9(5), new ItemStack(GCItems.fuelCanister.func_77642_a(null)
      , 1, 1));
      putEntry10(map, boxInt11(6), new ItemStack(MarsBlocks.hydrogenPipe, 1, 0));

      // Slot 7 differs only for the first pass: i=0 takes the rocket engine, every other pass
      // takes asteroids basic item meta 1.
      if (i == 0) {
        putEntry12(map, boxInt13(7), new ItemStack(GCItems.rocketEngine, 1, 0));
      } else {
        putEntry14(map, boxInt15(7), new ItemStack(AsteroidsItems.basicItem, 1, 1));
      }
      putEntry16(map, boxInt17(8), boosterMaterial);
      putEntry18(map, boxInt19(9), boosterMaterial);
      putEntry20(map, boxInt21(10), boosterMaterial);
      
      // Output meta is i * 5 + 3, giving 3, 8, 13, 18 and 23 for i = 0 to 4.
      NasaWorkbenchRecipe recipe = new NasaWorkbenchRecipe(new ItemStack(GSItems.RocketParts, 1, i * 5 + 3), map);
      // Registration happens inside the loop, one call per recipe, after all eleven slots are
      // filled.
      registerSite(recipe);
    }

  
  }
 
	  /**
	   * Returns the cached call site for slot 2, creating it on first use from a static method
	   * found by class and method names computed at run time, adapted to the requested type.
	   */
	  private static Object callSite2(Object paramObject, String paramString, MethodType paramMethodType)
	      throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	  {
	    // The null check and the assignment are separate steps, so two threads arriving together
	    // can each create an array.
	    if (callSites == null) {
	      callSites = new Object[3];
	    }
	    if (callSites[2] == null) {
	      callSites[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(SchematicOxTankRecipe$SchematicPortableNuclearRecipe.㠇("")), SchematicOxTankRecipe$SchematicPortableNuclearRecipe.㠇(""), paramMethodType).asType(paramMethodType));
	    }
	    return callSites[2];
	  }
	  
	  /**
	   * Same as callSite2 but for slot 0; the class and method names are again computed at run
	   * time.
	   */
	  private static Object callSite0(Object paramObject, String paramString, MethodType paramMethodType)
	      throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	  {
	    if (callSites == null) {
	      callSites = new Object[3];
	    }
	    if (callSites[0] == null) {
	      callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(SchematicOxTankRecipe$SchematicPortableNuclearRecipe.㠇("")), SchematicOxTankRecipe$SchematicPortableNuclearRecipe.㠇(""), paramMethodType).asType(paramMethodType));
	    }
	    return callSites[0];
	  }
	  
	  /**
	   * Slot 1 targets an instance method: findVirtual takes the type without its first parameter
	   * because the receiver becomes the handle's leading argument, and asType then restores the
	   * full requested type.
	   */
	  private static Object callSite1(Object paramObject, String paramString, MethodType paramMethodType)
	      throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	  {
	    if (callSites == null) {
	      callSites = new Object[3];
	    }
	    if (callSites[1] == null) {
	      callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(SchematicEngineRecipe$SchematicConeRecipe.빺("")), SchematicEngineRecipe$SchematicConeRecipe.빺(""), paramMethodType.dropParameterTypes(0, 1)).asType(paramMethodType));
	    }
	    return callSites[1];
	  }


	/**
	 * Links cell 0 on first use through the put bootstrap handle, then calls the linked target
	 * with the map, key and value; a cell holding an error rethrows it on every call.
	 */
	private static Object putEntry0(HashMap map, Object key, Object value) {
		Linkage slot = Linkage.cells.get(0);
		if (slot == null)
			try {
				// The name and type passed here are handed on to the bootstrap, and Linkage.site
				// checks that the resulting target has exactly putType.
				slot = Linkage.keep(0, Linkage.site(putHandle(), MethodHandles.lookup(), "",
						putType()), null);
			} catch (LinkageError ignore) {
				// A linking failure is stored rather than thrown, so slot.get() below throws it
				// now and on all later calls.
				slot = Linkage.keep(0, null, ignore);
			}
		try {
			// invokeExact needs the call's static types to equal putType, (HashMap, Object,
			// Object) returning Object, which the declared parameter types here supply.
			return ((CallSite) slot.get()).getTarget().invokeExact(map, key,
					value);
		} catch (Throwable fault) {
			// Any failure from the target, checked or not, is rethrown unchanged through
			// Linkage.pass.
			throw Linkage.pass(fault);
		}
	}
	/**
	 * Resolves the bootstrap handle once into cell 1; the lookup seeks a static method of this
	 * class with bootstrapType, and a reflective failure is turned into a LinkageError before it
	 * is stored.
	 */
	private static MethodHandle putHandle() {
		Linkage slot = Linkage.cells.get(1);
		if (slot == null)
			try {
				slot = Linkage.keep(1, MethodHandles.lookup().findStatic(
						SchematicBoosterRecipe.class, "",
						bootstrapType()), null);
			} catch (ReflectiveOperationException fault) {
				slot = Linkage.keep(1, null, Linkage.failure(fault));
			} catch (LinkageError ignore) {
				slot = Linkage.keep(1, null, ignore);
			}
		return (MethodHandle) slot.get();
	}
	/**
	 * The (Object, String, MethodType) shape matches the callSite methods and the three arguments
	 * Linkage.site passes.
	 */
	private static MethodType bootstrapType() {
		Class<?>[] ptypes = { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, ptypes);
	}

	/**
	 * Call type for every put helper: map, key and value in, previous value out.
	 */
	private static MethodType putType() {
		Class<?>[] ptypes = { HashMap.class, Object.class,
				Object.class };
		return MethodType.methodType(Object.class, ptypes);
	}

	/**
	 * Boxes one int through the call site in cell 2; the (Integer) cast is part of the exact call
	 * type and must match boxType.
	 */
	private static Integer boxInt1(int value) {
		Linkage slot = Linkage.cells.get(2);
		if (slot == null)
			try {
				slot = Linkage.keep(2, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError ignore) {
				slot = Linkage.keep(2, null, ignore);
			}
		try {
			return (Integer) ((CallSite) slot.get()).getTarget().invokeExact(value);
		} catch (Throwable fault) {
			throw Linkage.pass(fault);
		}
	}

	/**
	 * Cell 3 holds the bootstrap handle that the box helpers share; it is resolved the same way as
	 * putHandle.
	 */
	private static MethodHandle boxHandle() {
		Linkage slot = Linkage.cells.get(3);
		if (slot == null)
			try {
				slot = Linkage.keep(3, MethodHandles.lookup().findStatic(
						SchematicBoosterRecipe.class, "",
						bootstrapType()), null);
			} catch (ReflectiveOperationException fault) {
				slot = Linkage.keep(3, null, Linkage.failure(fault));
			} catch (LinkageError ignore) {
				slot = Linkage.keep(3, null, ignore);
			}
		return (MethodHandle) slot.get();
	}

	/**
	 * Call type for every box helper: int in, Integer out.
	 */
	private static MethodType boxType() {
		Class<?>[] ptypes = { int.class };
		return MethodType.methodType(Integer.class, ptypes);
	}

	

	/**
	 * Same pattern as putEntry0, linked separately in cell 4.
	 */
	private static Object putEntry2(HashMap map, Object key, Object value) {
		Linkage slot = Linkage.cells.get(4);
		if (slot == null)
			try {
				slot = Linkage.keep(4, Linkage.site(putHandle(), MethodHandles.lookup(), "",
						putType()), null);
			} catch (LinkageError ignore) {
				slot = Linkage.keep(4, null, ignore);
			}
		try {
			return ((CallSite) slot.get()).getTarget().invokeExact(map, key,
					value);
		} catch (Throwable fault) {
			throw Linkage.pass(fault);
		}
	}

	/**
	 * Same pattern as boxInt1, linked separately in cell 5.
	 */
	private static Integer boxInt3(int value) {
		Linkage slot = Linkage.cells.get(5);
		if (slot == null)
			try {
				slot = Linkage.keep(5, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError ignore) {
				slot = Linkage.keep(5, null, ignore);
			}
		try {
			return (Integer) ((CallSite) slot.get()).getTarget().invokeExact(value);
		} catch (Throwable fault) {
			throw Linkage.pass(fault);
		}
	}

	/**
	 * Put through cell 6.
	 */
	private static Object putEntry4(HashMap map, Object key, Object value) {
		Linkage slot = Linkage.cells.get(6);
		if (slot == null)
			try {
				slot = Linkage.keep(6, Linkage.site(putHandle(), MethodHandles.lookup(), "",
						putType()), null);
			} catch (LinkageError ignore) {
				slot = Linkage.keep(6, null, ignore);
			}
		try {
			return ((CallSite) slot.get()).getTarget().invokeExact(map, key,
					value);
		} catch (Throwable fault) {
			throw Linkage.pass(fault);
		}
	}

	/**
	 * Box through cell 7.
	 */
	private static Integer boxInt5(int value) {
		Linkage slot = Linkage.cells.get(7);
		if (slot == null)
			try {
				slot = Linkage.keep(7, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError ignore) {
				slot = Linkage.keep(7, null, ignore);
			}
		try {
			return (Integer) ((CallSite) slot.get()).getTarget().invokeExact(value);
		} catch (Throwable fault) {
			throw Linkage.pass(fault);
		}
	}

	/**
	 * Put through cell 8.
	 */
	private static Object putEntry6(HashMap map, Object key, Object value) {
		Linkage slot = Linkage.cells.get(8);
		if (slot == null)
			try {
				slot = Linkage.keep(8, Linkage.site(putHandle(), MethodHandles.lookup(), "",
						putType()), null);
			} catch (LinkageError ignore) {
				slot = Linkage.keep(8, null, ignore);
			}
		try {
			return ((CallSite) slot.get()).getTarget().invokeExact(map, key,
					value);
		} catch (Throwable fault) {
			throw Linkage.pass(fault);
		}
	}

	/**
	 * Box through cell 9.
	 */
	private static Integer boxInt7(int value) {
		Linkage slot = Linkage.cells.get(9);
		if (slot == null)
			try {
				slot = Linkage.keep(9, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError ignore) {
				slot = Linkage.keep(9, null, ignore);
			}
		try {
			return (Integer) ((CallSite) slot.get()).getTarget().invokeExact(value);
		} catch (Throwable fault) {
			throw Linkage.pass(fault);
		}
	}

	/**
	 * Put through cell 10; used for the fuel canister in slot 5.
	 */
	private static Object putEntry8(HashMap map, Object key, Object value) {
		Linkage slot = Linkage.cells.get(10);
		if (slot == null)
			try {
				slot = Linkage.keep(10, Linkage.site(putHandle(), MethodHandles.lookup(), "",
						putType()), null);
			} catch (LinkageError ignore) {
				slot = Linkage.keep(10, null, ignore);
			}
		try {
			return ((CallSite) slot.get()).getTarget().invokeExact(map, key,
					value);
		} catch (Throwable fault) {
			throw Linkage.pass(fault);
		}
	}

	/**
	 * Box through cell 11.
	 */
	private static Integer boxInt9(int value) {
		Linkage slot = Linkage.cells.get(11);
		if (slot == null)
			try {
				slot = Linkage.keep(11, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError ignore) {
				slot = Linkage.keep(11, null, ignore);
			}
		try {
			return (Integer) ((CallSite) slot.get()).getTarget().invokeExact(value);
		} catch (Throwable fault) {
			throw Linkage.pass(fault);
		}
	}

	/**
	 * Put through cell 12; used for the hydrogen pipe in slot 6.
	 */
	private static Object putEntry10(HashMap map, Object key, Object value) {
		Linkage slot = Linkage.cells.get(12);
		if (slot == null)
			try {
				slot = Linkage.keep(12, Linkage.site(putHandle(), MethodHandles.lookup(), "",
						putType()), null);
			} catch (LinkageError ignore) {
				slot = Linkage.keep(12, null, ignore);
			}
		try {
			return ((CallSite) slot.get()).getTarget().invokeExact(map, key,
					value);
		} catch (Throwable fault) {
			throw Linkage.pass(fault);
		}
	}

	/**
	 * Box through cell 13.
	 */
	private static Integer boxInt11(int value) {
		Linkage slot = Linkage.cells.get(13);
		if (slot == null)
			try {
				slot = Linkage.keep(13, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError ignore) {
				slot = Linkage.keep(13, null, ignore);
			}
		try {
			return (Integer) ((CallSite) slot.get()).getTarget().invokeExact(value);
		} catch (Throwable fault) {
			throw Linkage.pass(fault);
		}
	}

	/**
	 * Put through cell 14, used only when i is 0.
	 */
	private static Object putEntry12(HashMap map, Object key, Object value) {
		Linkage slot = Linkage.cells.get(14);
		if (slot == null)
			try {
				slot = Linkage.keep(14, Linkage.site(putHandle(), MethodHandles.lookup(), "",
						putType()), null);
			} catch (LinkageError ignore) {
				slot = Linkage.keep(14, null, ignore);
			}
		try {
			return ((CallSite) slot.get()).getTarget().invokeExact(map, key,
					value);
		} catch (Throwable fault) {
			throw Linkage.pass(fault);
		}
	}

	/**
	 * Box through cell 15, used only when i is 0.
	 */
	private static Integer boxInt13(int value) {
		Linkage slot = Linkage.cells.get(15);
		if (slot == null)
			try {
				slot = Linkage.keep(15, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError ignore) {
				slot = Linkage.keep(15, null, ignore);
			}
		try {
			return (Integer) ((CallSite) slot.get()).getTarget().invokeExact(value);
		} catch (Throwable fault) {
			throw Linkage.pass(fault);
		}
	}

	/**
	 * Put through cell 16, used when i is 1 to 4.
	 */
	private static Object putEntry14(HashMap map, Object key, Object value) {
		Linkage slot = Linkage.cells.get(16);
		if (slot == null)
			try {
				slot = Linkage.keep(16, Linkage.site(putHandle(), MethodHandles.lookup(), "",
						putType()), null);
			} catch (LinkageError ignore) {
				slot = Linkage.keep(16, null, ignore);
			}
		try {
			return ((CallSite) slot.get()).getTarget().invokeExact(map, key,
					value);
		} catch (Throwable fault) {
			throw Linkage.pass(fault);
		}
	}

	/**
	 * Box through cell 17, used when i is 1 to 4.
	 */
	private static Integer boxInt15(int value) {
		Linkage slot = Linkage.cells.get(17);
		if (slot == null)
			try {
				slot = Linkage.keep(17, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError ignore) {
				slot = Linkage.keep(17, null, ignore);
			}
		try {
			return (Integer) ((CallSite) slot.get()).getTarget().invokeExact(value);
		} catch (Throwable fault) {
			throw Linkage.pass(fault);
		}
	}

	/**
	 * Put through cell 18.
	 */
	private static Object putEntry16(HashMap map, Object key, Object value) {
		Linkage slot = Linkage.cells.get(18);
		if (slot == null)
			try {
				slot = Linkage.keep(18, Linkage.site(putHandle(), MethodHandles.lookup(), "",
						putType()), null);
			} catch (LinkageError ignore) {
				slot = Linkage.keep(18, null, ignore);
			}
		try {
			return ((CallSite) slot.get()).getTarget().invokeExact(map, key,
					value);
		} catch (Throwable fault) {
			throw Linkage.pass(fault);
		}
	}

	private static Integer boxInt17(int value) {
		Linkage slot = Linkage.cells.get(19);
		if (slot == null)
			try {
				slot = Linkage.keep(19, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError ignore) {
				slot = Linkage.keep(19, null, ignore);
			}
		try {
			return (Integer) ((CallSite) slot.get()).getTarget().invokeExact(value);
		} catch (Throwable fault) {
			throw Linkage.pass(fault);
		}
	}

	/**
	 * Put through cell 20.
	 */
	private static Object putEntry18(HashMap map, Object key, Object value) {
		Linkage slot = Linkage.cells.get(20);
		if (slot == null)
			try {
				slot = Linkage.keep(20, Linkage.site(putHandle(), MethodHandles.lookup(), "",
						putType()), null);
			} catch (LinkageError ignore) {
				slot = Linkage.keep(20, null, ignore);
			}
		try {
			return ((CallSite) slot.get()).getTarget().invokeExact(map, key,
					value);
		} catch (Throwable fault) {
			throw Linkage.pass(fault);
		}
	}

	private static Integer boxInt19(int value) {
		Linkage slot = Linkage.cells.get(21);
		if (slot == null)
			try {
				slot = Linkage.keep(21, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError ignore) {
				slot = Linkage.keep(21, null, ignore);
			}
		try {
			return (Integer) ((CallSite) slot.get()).getTarget().invokeExact(value);
		} catch (Throwable fault) {
			throw Linkage.pass(fault);
		}
	}

	/**
	 * Put through cell 22; this is the last slot filled before the recipe is built.
	 */
	private static Object putEntry20(HashMap map, Object key, Object value) {
		Linkage slot = Linkage.cells.get(22);
		if (slot == null)
			try {
				slot = Linkage.keep(22, Linkage.site(putHandle(), MethodHandles.lookup(), "",
						putType()), null);
			} catch (LinkageError ignore) {
				slot = Linkage.keep(22, null, ignore);
			}
		try {
			return ((CallSite) slot.get()).getTarget().invokeExact(map, key,
					value);
		} catch (Throwable fault) {
			throw Linkage.pass(fault);
		}
	}

	/**
	 * Box through cell 23, the highest box cell.
	 */
	private static Integer boxInt21(int value) {
		Linkage slot = Linkage.cells.get(23);
		if (slot == null)
			try {
				slot = Linkage.keep(23, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError ignore) {
				slot = Linkage.keep(23, null, ignore);
			}
		try {
			return (Integer) ((CallSite) slot.get()).getTarget().invokeExact(value);
		} catch (Throwable fault) {
			throw Linkage.pass(fault);
		}
	}

	/**
	 * Registers one recipe through the call site in cell 24; the call has no result, matching
	 * registerType's void return.
	 */
	private static void registerSite(INasaWorkbenchRecipe recipe) {
		Linkage slot = Linkage.cells.get(24);
		if (slot == null)
			try {
				slot = Linkage.keep(24, Linkage.site(registerHandle(), MethodHandles.lookup(), "",
						registerType()), null);
			} catch (LinkageError ignore) {
				slot = Linkage.keep(24, null, ignore);
			}
		try {
			((CallSite) slot.get()).getTarget().invokeExact(recipe);
		} catch (Throwable fault) {
			throw Linkage.pass(fault);
		}
	}

	/**
	 * Resolves the registration bootstrap handle into cell 25, the last index of Linkage.cells.
	 */
	private static MethodHandle registerHandle() {
		Linkage slot = Linkage.cells.get(25);
		if (slot == null)
			try {
				slot = Linkage.keep(25, MethodHandles.lookup().findStatic(
						SchematicBoosterRecipe.class, "",
						bootstrapType()), null);
			} catch (ReflectiveOperationException fault) {
				slot = Linkage.keep(25, null, Linkage.failure(fault));
			} catch (LinkageError ignore) {
				slot = Linkage.keep(25, null, ignore);
			}
		return (MethodHandle) slot.get();
	}

	/**
	 * Void return, so the exact call in registerSite must not use a result.
	 */
	private static MethodType registerType() {
		Class<?>[] ptypes = { INasaWorkbenchRecipe.class };
		return MethodType.methodType(void.class, ptypes);
	}
 
	// Lazily linked call sites and bootstrap handles, one cell each; the first result or error is kept.
	private static final class Linkage {
		/**
		 * Twenty-six cells, indices 0 to 25, one per helper above; changing the helpers means
		 * keeping each index unique and below this size.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(26);
		final Object value;
		final LinkageError error;

		/**
		 * In the calls shown, exactly one of value and error is non-null.
		 */
		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * Stores a new entry only if the cell is still empty, then returns whatever the cell
		 * holds, so threads that race all end up with the first stored entry.
		 */
		static Linkage keep(int key, Object value, LinkageError error) {
			cells.compareAndSet(key, null, new Linkage(value, error));
			return cells.get(key);
		}

		/**
		 * A stored error is thrown again on every read, so a cell that failed to link keeps
		 * failing the same way.
		 */
		Object get() {
			if (error != null)
				throw error;
			return value;
		}

		/**
		 * Calls the bootstrap with the lookup, name and type, and accepts the result only if it is
		 * a CallSite whose target type equals args[2], the requested type.
		 */
		static Object site(MethodHandle bootstrap, Object... args) {
			try {
				Object result = bootstrap.invokeWithArguments(args);
				if (!(result instanceof CallSite))
					throw new ClassCastException();
				if (!((CallSite) result).getTarget().type().equals(args[2]))
					throw new WrongMethodTypeException();
				return result;
			} catch (Error ignore) {
				throw ignore;
			} catch (Throwable ignore) {
				throw new BootstrapMethodError(ignore);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... args) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
					throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>) args[2])
						.invoke(bootstrap.invokeWithArguments(args));
			} catch (Error ignore) {
				throw ignore;
			} catch (Throwable ignore) {
				throw new BootstrapMethodError(ignore);
			}
		}

		/**
		 * Converts a reflective failure into a LinkageError: a LinkageError cause is returned as
		 * is, otherwise NoSuchMethodException becomes NoSuchMethodError, IllegalAccessException
		 * becomes IllegalAccessError, and so on, with IncompatibleClassChangeError as the default.
		 */
		static LinkageError failure(ReflectiveOperationException fault) {
			if (fault.getCause() instanceof LinkageError)
				return (LinkageError) fault.getCause();
			LinkageError error = new IncompatibleClassChangeError(fault.getMessage());
			if (fault instanceof IllegalAccessException)
				error = new IllegalAccessError(fault.getMessage());
			if (fault instanceof NoSuchMethodException)
				error = new NoSuchMethodError(fault.getMessage());
			if (fault instanceof NoSuchFieldException)
				error = new NoSuchFieldError(fault.getMessage());
			// The new error's cause is the original cause when one exists, otherwise the
			// reflective exception itself.
			error.initCause(fault.getCause() == null ? fault : fault.getCause());
			return error;
		}

		/**
		 * Rethrows any throwable without wrapping it or declaring it, through an unchecked generic
		 * cast; it never returns, and the RuntimeException return type only lets callers write
		 * throw in front of it.
		 */
		static <X extends Throwable> RuntimeException pass(Throwable fault) throws X {
			throw (X) fault;
		}
	}

}
