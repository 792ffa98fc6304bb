/*
 * Builds one NASA workbench recipe whose output is a portable nuclear reactor block from a HashMap
 * of integer keys 1 through 25, each used once, to item stacks, and hands it to addRecipe. Every
 * map entry, every key boxing and the final hand-off go through small private helpers that link a
 * call site lazily: each helper owns a Linkage cell, resolves a bootstrap handle on first use,
 * builds a CallSite from it and then calls the site's target with invokeExact. Linkage keeps the
 * first result or failure per cell, so a failed link is rethrown on each later call without a
 * retry. The three bind methods fill a separate three-slot cache with constant call sites.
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
import micdoodle8.mods.galacticraft.core.recipe.NasaWorkbenchRecipe;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;
import micdoodle8.mods.galacticraft.planets.mars.items.MarsItems;

import net.minecraft.item.ItemStack;

public class SchematicPortableNuclearRecipe {

	/**
	 * Several keys share one stack object, since each variable is passed more than once; for
	 * example, AstBasac is the value for keys 1, 5, 21 and 25.
	 */
	public static void registerRecipeWorkBench() {
		HashMap map = new HashMap < > ();

		// Every stack has size 1; the third argument is the damage value that selects the item's
		// variant.
		ItemStack HeavyDutyPlates = new ItemStack(GSItems.HeavyDutyPlates, 1, 1);
		ItemStack AstBasac = new ItemStack(AsteroidsItems.basicItem, 1, 0);
		ItemStack AstBasacElect = new ItemStack(AsteroidsItems.basicItem, 1, 6);
		ItemStack AstBasacThin = new ItemStack(AsteroidsItems.basicItem, 1, 8);
		ItemStack MarsBasac = new ItemStack(MarsItems.marsItemBasic, 1, 1);

		// Each line boxes its key through its own boxInt helper, then hands the map, the boxed key
		// and the stack to its own putEntry helper, each with its own Linkage cell.
		putEntry0(map, boxInt1(1), AstBasac);
		putEntry2(map, boxInt3(5), AstBasac);
		putEntry4(map, boxInt5(21), AstBasac);
		putEntry6(map, boxInt7(25), AstBasac);

		putEntry8(map, boxInt9(6), AstBasacElect);
		putEntry10(map, boxInt11(10), AstBasacElect);
		putEntry12(map, boxInt13(16), AstBasacElect);
		putEntry14(map, boxInt15(20), AstBasacElect);

		putEntry16(map, boxInt17(2), MarsBasac);
		putEntry18(map, boxInt19(3), MarsBasac);
		putEntry20(map, boxInt21(4), MarsBasac);
		putEntry22(map, boxInt23(22), MarsBasac);
		putEntry24(map, boxInt25(23), MarsBasac);
		putEntry26(map, boxInt27(24), MarsBasac);

		putEntry28(map, boxInt29(7), HeavyDutyPlates);
		putEntry30(map, boxInt31(8), HeavyDutyPlates);
		putEntry32(map, boxInt33(9), HeavyDutyPlates);
		putEntry34(map, boxInt35(17), HeavyDutyPlates);
		putEntry36(map, boxInt37(18), HeavyDutyPlates);
		putEntry38(map, boxInt39(19), HeavyDutyPlates);

		putEntry40(map, boxInt41(12), AstBasacThin);
		putEntry42(map, boxInt43(14), AstBasacThin);

		// These three stacks are created inline and used under one key each.
		putEntry44(map, boxInt45(13), new ItemStack(GSItems.BasicItems, 1, 0));
		putEntry46(map, boxInt47(11), new ItemStack(GSBlocks.FluidTank, 1, 0));
		putEntry48(map, boxInt49(15), new ItemStack(GSBlocks.FuelGenerator, 1, 0));

		ItemStack output = new ItemStack(GSBlocks.PortableNuclearReactor,1, 0);
		// The map is given to the recipe only after all 25 entries have been passed in.
		INasaWorkbenchRecipe boosterRecipe = new NasaWorkbenchRecipe(output, map);

		// If this call site failed to link, the stored LinkageError is thrown here and ends
		// registration.
		addRecipe(boosterRecipe);
	}

	/**
	 * Fills cache slot 1 once with a ConstantCallSite. Its target is a static method located by
	 * class and method names returned from the OxTank decode helper, adapted with asType to
	 * invoke. Later calls return the stored site even when invoke differs, and obj0 and call are
	 * never read.
	 */
	private static Object bindStatic(Object obj0, String call, MethodType invoke) throws ClassNotFoundException,
	IllegalAccessException, NoSuchMethodException {
		// Whichever bind method runs first creates the array; all three share it.
		if (cache == null) {
			cache = new Object[3];
		}
		if (cache[1] == null) {
			MethodHandle constant = MethodHandles.lookup().findStatic(Class.forName(SchematicPortableNuclearRecipe$SchematicOxTankRecipe.decode("")),
					SchematicPortableNuclearRecipe$SchematicOxTankRecipe.decode(""),
					invoke).asType(invoke);
			CallSite site = new ConstantCallSite(constant);
			cache[1] = site;
		}
		return cache[1];
	}

	/**
	 * Works like bindStatic but fills slot 2 and takes its names from
	 * SchematicBoosterRecipe$SchematicBodyRecipe.
	 */
	private static Object bindStaticBody(Object obj0, String call, MethodType invoke) throws ClassNotFoundException,
	IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[3];
		}
		if (cache[2] == null) {
			MethodHandle constant = MethodHandles.lookup().findStatic(Class.forName(SchematicBoosterRecipe$SchematicBodyRecipe.猬("")),
					SchematicBoosterRecipe$SchematicBodyRecipe.猬(""),
					invoke).asType(invoke);
			CallSite site = new ConstantCallSite(constant);
			cache[2] = site;
		}
		return cache[2];
	}

	/**
	 * Fills slot 0. findVirtual takes the method type without the receiver, so the first parameter
	 * of invoke is dropped for the lookup. asType then restores the full shape, with the receiver
	 * as the leading argument.
	 */
	private static Object bindVirtual(Object obj0, String call, MethodType invoke) throws ClassNotFoundException,
	IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[3];
		}
		if (cache[0] == null) {
			MethodHandle constant = MethodHandles.lookup().findVirtual(Class.forName(SchematicBoosterRecipe$SchematicTier2Recipe.漷("")),
					SchematicBoosterRecipe$SchematicTier2Recipe.漷(""),
					invoke.dropParameterTypes(0, 1)).asType(invoke);
			CallSite site = new ConstantCallSite(constant);
			cache[0] = site;
		}
		return cache[0];
	}

	/**
	 * Cell 0. On first call, site gets the handle from putBootstrap and accepts only a CallSite
	 * whose target type is exactly putType. Any LinkageError, including a BootstrapMethodError
	 * wrapping another failure, is stored in place of the site.
	 */
	private static Object putEntry0(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(0);
		if (cell == null) {
			try {
				cell = Linkage.keep(0, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(0, null, thrown);
			}
		}
		try {
			// invokeExact needs the call's static types to match the target exactly, (HashMap,
			// Object, Object) returning Object. The (Object) cast supplies the return type; a
			// Map-typed argument or a missing cast would throw WrongMethodTypeException.
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			// Any throwable from the target, checked or not, is rethrown unchanged through pass.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 1 is shared by every putEntry helper, so the lookup runs once. A missing or
	 * inaccessible method is turned into a LinkageError by failure, stored, and thrown from get on
	 * each later call.
	 */
	private static MethodHandle putBootstrap() {
		Linkage cell = Linkage.cells.get(1);
		if (cell == null) {
			try {
				cell = Linkage.keep(1, MethodHandles.lookup().findStatic(SchematicPortableNuclearRecipe.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException thrown) {
				cell = Linkage.keep(1, null, Linkage.failure(thrown));
			} catch (LinkageError thrown) {
				cell = Linkage.keep(1, null, thrown);
			}
		}
		return (MethodHandle) cell.get();
	}

	/**
	 * site passes a Lookup, a name and the call type, so the first parameter is typed Object to
	 * take the Lookup.
	 */
	private static MethodType bootstrapType() {
		return MethodType.methodType(Object.class,
		new Class < ? > [] {
			Object.class, String.class, MethodType.class
		});
	}

	/**
	 * Must equal the target type of every put site: site rejects any other, and the invokeExact
	 * calls rely on it.
	 */
	private static MethodType putType() {
		return MethodType.methodType(Object.class,
		new Class < ? > [] {
			HashMap.class, Object.class, Object.class
		});
	}

	/**
	 * Cell 2; returns whatever Integer the linked target yields for value, under the same
	 * link-once rules as putEntry0.
	 */
	private static Integer boxInt1(int value) {
		Linkage cell = Linkage.cells.get(2);
		if (cell == null) {
			try {
				cell = Linkage.keep(2, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(2, null, thrown);
			}
		}
		try {
			// The int argument and the (Integer) cast make the call type (int)Integer, which must
			// match boxType.
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 3 is used by every boxInt helper; it is resolved like putBootstrap but kept in a
	 * separate cell.
	 */
	private static MethodHandle boxBootstrap() {
		Linkage cell = Linkage.cells.get(3);
		if (cell == null) {
			try {
				cell = Linkage.keep(3, MethodHandles.lookup().findStatic(SchematicPortableNuclearRecipe.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException thrown) {
				cell = Linkage.keep(3, null, Linkage.failure(thrown));
			} catch (LinkageError thrown) {
				cell = Linkage.keep(3, null, thrown);
			}
		}
		return (MethodHandle) cell.get();
	}

	/**
	 * The target type every box site must have, one int in and an Integer out.
	 */
	private static MethodType boxType() {
		return MethodType.methodType(Integer.class,
		new Class < ? > [] {
			int.class
		});
	}

	/**
	 * Cell 4; from here each putEntry helper uses its number plus 2, up to cell 50 for putEntry48.
	 */
	private static Object putEntry2(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(4);
		if (cell == null) {
			try {
				cell = Linkage.keep(4, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(4, null, thrown);
			}
		}
		try {
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 5; boxInt helpers from here use their number plus 2, so they take the odd cells up to
	 * 51.
	 */
	private static Integer boxInt3(int value) {
		Linkage cell = Linkage.cells.get(5);
		if (cell == null) {
			try {
				cell = Linkage.keep(5, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(5, null, thrown);
			}
		}
		try {
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Object putEntry4(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(6);
		if (cell == null) {
			try {
				cell = Linkage.keep(6, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(6, null, thrown);
			}
		}
		try {
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 7; boxes key 21 for the third AstBasac entry.
	 */
	private static Integer boxInt5(int value) {
		Linkage cell = Linkage.cells.get(7);
		if (cell == null) {
			try {
				cell = Linkage.keep(7, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(7, null, thrown);
			}
		}
		try {
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Object putEntry6(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(8);
		if (cell == null) {
			try {
				cell = Linkage.keep(8, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(8, null, thrown);
			}
		}
		try {
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Integer boxInt7(int value) {
		Linkage cell = Linkage.cells.get(9);
		if (cell == null) {
			try {
				cell = Linkage.keep(9, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(9, null, thrown);
			}
		}
		try {
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Object putEntry8(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(10);
		if (cell == null) {
			try {
				cell = Linkage.keep(10, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(10, null, thrown);
			}
		}
		try {
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 11; boxes key 6, the first key for AstBasacElect.
	 */
	private static Integer boxInt9(int value) {
		Linkage cell = Linkage.cells.get(11);
		if (cell == null) {
			try {
				cell = Linkage.keep(11, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(11, null, thrown);
			}
		}
		try {
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Object putEntry10(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(12);
		if (cell == null) {
			try {
				cell = Linkage.keep(12, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(12, null, thrown);
			}
		}
		try {
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Integer boxInt11(int value) {
		Linkage cell = Linkage.cells.get(13);
		if (cell == null) {
			try {
				cell = Linkage.keep(13, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(13, null, thrown);
			}
		}
		try {
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Object putEntry12(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(14);
		if (cell == null) {
			try {
				cell = Linkage.keep(14, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(14, null, thrown);
			}
		}
		try {
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Integer boxInt13(int value) {
		Linkage cell = Linkage.cells.get(15);
		if (cell == null) {
			try {
				cell = Linkage.keep(15, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(15, null, thrown);
			}
		}
		try {
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Object putEntry14(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(16);
		if (cell == null) {
			try {
				cell = Linkage.keep(16, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(16, null, thrown);
			}
		}
		try {
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Integer boxInt15(int value) {
		Linkage cell = Linkage.cells.get(17);
		if (cell == null) {
			try {
				cell = Linkage.keep(17, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(17, null, thrown);
			}
		}
		try {
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 18; stores the first MarsBasac entry, under key 2.
	 */
	private static Object putEntry16(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(18);
		if (cell == null) {
			try {
				cell = Linkage.keep(18, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(18, null, thrown);
			}
		}
		try {
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Integer boxInt17(int value) {
		Linkage cell = Linkage.cells.get(19);
		if (cell == null) {
			try {
				cell = Linkage.keep(19, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(19, null, thrown);
			}
		}
		try {
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Object putEntry18(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(20);
		if (cell == null) {
			try {
				cell = Linkage.keep(20, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(20, null, thrown);
			}
		}
		try {
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Integer boxInt19(int value) {
		Linkage cell = Linkage.cells.get(21);
		if (cell == null) {
			try {
				cell = Linkage.keep(21, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(21, null, thrown);
			}
		}
		try {
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Object putEntry20(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(22);
		if (cell == null) {
			try {
				cell = Linkage.keep(22, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(22, null, thrown);
			}
		}
		try {
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 23; boxes key 4, the third MarsBasac key.
	 */
	private static Integer boxInt21(int value) {
		Linkage cell = Linkage.cells.get(23);
		if (cell == null) {
			try {
				cell = Linkage.keep(23, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(23, null, thrown);
			}
		}
		try {
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Object putEntry22(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(24);
		if (cell == null) {
			try {
				cell = Linkage.keep(24, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(24, null, thrown);
			}
		}
		try {
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Integer boxInt23(int value) {
		Linkage cell = Linkage.cells.get(25);
		if (cell == null) {
			try {
				cell = Linkage.keep(25, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(25, null, thrown);
			}
		}
		try {
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Object putEntry24(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(26);
		if (cell == null) {
			try {
				cell = Linkage.keep(26, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(26, null, thrown);
			}
		}
		try {
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Integer boxInt25(int value) {
		Linkage cell = Linkage.cells.get(27);
		if (cell == null) {
			try {
				cell = Linkage.keep(27, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(27, null, thrown);
			}
		}
		try {
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Object putEntry26(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(28);
		if (cell == null) {
			try {
				cell = Linkage.keep(28, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(28, null, thrown);
			}
		}
		try {
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Integer boxInt27(int value) {
		Linkage cell = Linkage.cells.get(29);
		if (cell == null) {
			try {
				cell = Linkage.keep(29, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(29, null, thrown);
			}
		}
		try {
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 30; the first of six HeavyDutyPlates entries, keys 7, 8, 9, 17, 18 and 19.
	 */
	private static Object putEntry28(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(30);
		if (cell == null) {
			try {
				cell = Linkage.keep(30, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(30, null, thrown);
			}
		}
		try {
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Integer boxInt29(int value) {
		Linkage cell = Linkage.cells.get(31);
		if (cell == null) {
			try {
				cell = Linkage.keep(31, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(31, null, thrown);
			}
		}
		try {
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Object putEntry30(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(32);
		if (cell == null) {
			try {
				cell = Linkage.keep(32, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(32, null, thrown);
			}
		}
		try {
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 33; boxes key 8.
	 */
	private static Integer boxInt31(int value) {
		Linkage cell = Linkage.cells.get(33);
		if (cell == null) {
			try {
				cell = Linkage.keep(33, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(33, null, thrown);
			}
		}
		try {
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Object putEntry32(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(34);
		if (cell == null) {
			try {
				cell = Linkage.keep(34, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(34, null, thrown);
			}
		}
		try {
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Integer boxInt33(int value) {
		Linkage cell = Linkage.cells.get(35);
		if (cell == null) {
			try {
				cell = Linkage.keep(35, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(35, null, thrown);
			}
		}
		try {
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Object putEntry34(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(36);
		if (cell == null) {
			try {
				cell = Linkage.keep(36, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(36, null, thrown);
			}
		}
		try {
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Integer boxInt35(int value) {
		Linkage cell = Linkage.cells.get(37);
		if (cell == null) {
			try {
				cell = Linkage.keep(37, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(37, null, thrown);
			}
		}
		try {
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Object putEntry36(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(38);
		if (cell == null) {
			try {
				cell = Linkage.keep(38, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(38, null, thrown);
			}
		}
		try {
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Integer boxInt37(int value) {
		Linkage cell = Linkage.cells.get(39);
		if (cell == null) {
			try {
				cell = Linkage.keep(39, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(39, null, thrown);
			}
		}
		try {
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Object putEntry38(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(40);
		if (cell == null) {
			try {
				cell = Linkage.keep(40, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(40, null, thrown);
			}
		}
		try {
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Integer boxInt39(int value) {
		Linkage cell = Linkage.cells.get(41);
		if (cell == null) {
			try {
				cell = Linkage.keep(41, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(41, null, thrown);
			}
		}
		try {
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Object putEntry40(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(42);
		if (cell == null) {
			try {
				cell = Linkage.keep(42, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(42, null, thrown);
			}
		}
		try {
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Integer boxInt41(int value) {
		Linkage cell = Linkage.cells.get(43);
		if (cell == null) {
			try {
				cell = Linkage.keep(43, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(43, null, thrown);
			}
		}
		try {
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Object putEntry42(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(44);
		if (cell == null) {
			try {
				cell = Linkage.keep(44, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(44, null, thrown);
			}
		}
		try {
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 45; boxes key 14, the second AstBasacThin key.
	 */
	private static Integer boxInt43(int value) {
		Linkage cell = Linkage.cells.get(45);
		if (cell == null) {
			try {
				cell = Linkage.keep(45, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(45, null, thrown);
			}
		}
		try {
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Object putEntry44(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(46);
		if (cell == null) {
			try {
				cell = Linkage.keep(46, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(46, null, thrown);
			}
		}
		try {
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Integer boxInt45(int value) {
		Linkage cell = Linkage.cells.get(47);
		if (cell == null) {
			try {
				cell = Linkage.keep(47, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(47, null, thrown);
			}
		}
		try {
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Object putEntry46(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(48);
		if (cell == null) {
			try {
				cell = Linkage.keep(48, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(48, null, thrown);
			}
		}
		try {
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static Integer boxInt47(int value) {
		Linkage cell = Linkage.cells.get(49);
		if (cell == null) {
			try {
				cell = Linkage.keep(49, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(49, null, thrown);
			}
		}
		try {
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 50, the last put cell; carries the FuelGenerator stack under key 15.
	 */
	private static Object putEntry48(HashMap p0, Object p1, Object p2) {
		Linkage cell = Linkage.cells.get(50);
		if (cell == null) {
			try {
				cell = Linkage.keep(50, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(50, null, thrown);
			}
		}
		try {
			return (Object) ((CallSite) cell.get()).getTarget().invokeExact(p0, p1, p2);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 51, the last box cell; boxes key 15.
	 */
	private static Integer boxInt49(int value) {
		Linkage cell = Linkage.cells.get(51);
		if (cell == null) {
			try {
				cell = Linkage.keep(51, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(51, null, thrown);
			}
		}
		try {
			return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 52, linked through recipeBootstrap. The call is a bare statement with no cast, so its
	 * type is (INasaWorkbenchRecipe)void, matching recipeType.
	 */
	private static void addRecipe(INasaWorkbenchRecipe p0) {
		Linkage cell = Linkage.cells.get(52);
		if (cell == null) {
			try {
				cell = Linkage.keep(52, Linkage.site(recipeBootstrap(), MethodHandles.lookup(), "", recipeType()), null);
			} catch (LinkageError thrown) {
				cell = Linkage.keep(52, null, thrown);
			}
		}
		try {
			((CallSite) cell.get()).getTarget().invokeExact(p0);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 53, the highest index in the 54-slot array, resolved the same way as the other two
	 * bootstrap getters.
	 */
	private static MethodHandle recipeBootstrap() {
		Linkage cell = Linkage.cells.get(53);
		if (cell == null) {
			try {
				cell = Linkage.keep(53, MethodHandles.lookup().findStatic(SchematicPortableNuclearRecipe.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException thrown) {
				cell = Linkage.keep(53, null, Linkage.failure(thrown));
			} catch (LinkageError thrown) {
				cell = Linkage.keep(53, null, thrown);
			}
		}
		return (MethodHandle) cell.get();
	}

	/**
	 * Target type of the recipe site: one INasaWorkbenchRecipe in and no result.
	 */
	private static MethodType recipeType() {
		return MethodType.methodType(void.class,
		new Class < ? > [] {
			INasaWorkbenchRecipe.class
		});
	}

	/**
	 * Slot 0 belongs to bindVirtual, 1 to bindStatic and 2 to bindStaticBody; the array stays null
	 * until one of them runs.
	 */
	private static transient volatile Object[] cache;

	// One lazily filled slot per call site or bootstrap handle; a failed link is kept and rethrown on every use
	private static final class Linkage {
		/**
		 * All 54 indices are used. The three bootstrap handles sit at 1, 3 and 53, addRecipe at
		 * 52, and the put and box sites fill the rest.
		 */
		static final AtomicReferenceArray < Linkage > cells = new AtomicReferenceArray < > (54);

		/**
		 * In every keep call here, exactly one of value and error is set: either the CallSite or
		 * MethodHandle, or the failure.
		 */
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet replaces only null, so when threads race, the first stored Linkage wins.
		 * Every caller gets that one back, even if its own attempt had a different outcome.
		 */
		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		/**
		 * A stored failure is thrown on each access, so a cell that failed never retries.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * arg is (lookup, name, type), and the result must be a CallSite whose target type equals
		 * arg[2]. Errors pass through unchanged. Anything else, including the ClassCastException
		 * and WrongMethodTypeException thrown here, becomes a BootstrapMethodError, which callers
		 * catch as a LinkageError and store.
		 */
		static Object site(MethodHandle bootstrap, Object...arg) {
			try {
				Object made = bootstrap.invokeWithArguments(arg);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) made).getTarget().type().equals(arg[2])) {
					throw new WrongMethodTypeException();
				}
				return made;
			} catch (Error thrown) {
				throw thrown;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Requires a bootstrap with at least two parameters and a Lookup first. Its result is
		 * passed through an identity handle of the class in arg[2], so invoke converts or casts it
		 * to that type.
		 */
		static Object constant(MethodHandle bootstrap, Object...arg) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class < ? > ) arg[2]).invoke(bootstrap.invokeWithArguments(arg));
			} catch (Error thrown) {
				throw thrown;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * A LinkageError cause is returned as it is. Otherwise the exception type picks the error:
		 * NoSuchMethodException becomes NoSuchMethodError, and an unlisted type stays
		 * IncompatibleClassChangeError. The new error's cause is the original cause or, if there
		 * is none, the exception itself.
		 */
		static LinkageError failure(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			LinkageError result = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException) {
				result = new IllegalAccessError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchMethodException) {
				result = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException) {
				result = new NoSuchFieldError(thrown.getMessage());
			}
			result.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return result;
		}

		/**
		 * The cast to T is erased, so any throwable is rethrown unchanged and unwrapped, even a
		 * checked one. The RuntimeException return type only lets callers write throw pass(...);
		 * no value is ever returned.
		 */
		static < T extends Throwable > RuntimeException pass(Throwable thrown) throws T {
			throw(T) thrown;
		}
	}

}
