/*
 * Declares an oxygen tank item built on Galacticraft's ItemOxygenTank that stacks to one, is
 * limited to maxUses damage and, when epp is set, shows two extra tooltip lines. The constructor
 * and tooltip build their text through small static helpers, each of which links a call site on
 * first use, stores it in its own cell of Linkage.cells and then invokes that site's target on a
 * StringBuilder. Helper chains are nested, so the innermost call runs first and its text comes
 * first. Linkage keeps either the linked object or the LinkageError that linking raised, so a
 * failed link fails the same way on every later call.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.items.ItemOxygenTank;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Each instance is one registered item; only epp differs from the superclass state, and the
 * creative tab, sub-item list and tooltip are overridden here.
 */
public class ItemGSOxygenTank extends ItemOxygenTank {

	/**
	 * Read only by the tooltip method; when true, two DARK_GREEN lines are added before the
	 * remaining-uses line.
	 */
	private boolean epp = false;
	// Call sites created by the linkVirtual bootstrap methods, one slot each.
	private static transient volatile Object[] callSites;

	/**
	 * Sets stack size 1 and max damage maxUses, so a tank with maxUses 900 can hold damage values
	 * 0 to 900.
	 */
	public ItemGSOxygenTank(int id, String assetName, int maxUses, boolean epp) {
		super(id, assetName);
		this.func_77625_d(1);
		this.func_77656_e(maxUses);
		this.func_77655_b(assetName);
		// The nested helpers run inside out: ASSET_PREFIX is appended first, then the middle
		// string, then assetName, and finishString turns the builder into the texture name.
		this.func_111206_d(finishString(appendText(appendText2(appendText3(new StringBuilder(), ZaldaRex.ASSET_PREFIX), ItemBattery$ItemRocketParts.㺤("")), assetName)));
		this.setNoRepair();
		this.epp = epp;
	}

	/**
	 * Lists two stacks, damage 0 and damage equal to the max damage, so the creative tab shows
	 * both ends of the damage range.
	 */
	@SideOnly(Side.CLIENT)
	public void func_150895_a(Item item, CreativeTabs tab, List list) {
		list.add(new ItemStack(item, 1, 0));
		list.add(new ItemStack(item, 1, this.func_77612_l()));
	}

	@Override
	public CreativeTabs func_77640_w() {
		return GSCreativeTabs.GSItemsTab;
	}

	/**
	 * Appends tooltip lines in a fixed order: the two epp lines, if any, and then the
	 * remaining-uses line.
	 */
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
		if (epp) {
			list.add(finishString2(appendColor(appendObject(new StringBuilder(), EnumColor.DARK_GREEN), GCCoreUtil.translate(ItemBattery$ItemRocketParts.㺤("")))));
			list.add(finishString3(appendText4(appendObject2(new StringBuilder(), EnumColor.DARK_GREEN), GCCoreUtil.translate(ItemBattery$ItemRocketParts.㺤("")))));
		}
		// The number is max damage minus current damage; for a 900-use tank damaged to 300 it
		// shows 600, and a new tank shows its full maxUses.
		list.add(finishString4(appendInt(appendText5(appendText6(new StringBuilder(), GCCoreUtil.translate(ItemBattery$ItemRocketParts.㺤(""))), ItemBattery$ItemRocketParts.㺤("")), stack.func_77958_k() - stack.func_77960_j())));
	}

	private static Object linkVirtual1(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) callSites = new Object[4];
		if (callSites[1] == null) callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemTierKeysChest$ItemBlocksDecoMetals.\u8bca("")), ItemTierKeysChest$ItemBlocksDecoMetals.\u8bca(""), type.dropParameterTypes(0, 1)).asType(type));
		return callSites[1];
	}

	private static Object linkVirtual3(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) callSites = new Object[4];
		if (callSites[3] == null) callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemGuideBook$ItemElectricArmor.봺("")), ItemGuideBook$ItemElectricArmor.봺(""), type.dropParameterTypes(0, 1)).asType(type));
		return callSites[3];
	}

	private static Object linkVirtual0(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) callSites = new Object[4];
		if (callSites[0] == null) callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemBattery$ItemRocketParts.㺤("")), ItemBattery$ItemRocketParts.㺤(""), type.dropParameterTypes(0, 1)).asType(type));
		return callSites[0];
	}

	private static Object linkVirtual2(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) callSites = new Object[4];
		if (callSites[2] == null) callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemGuideBook$ItemElectricArmor.봺("")), ItemGuideBook$ItemElectricArmor.봺(""), type.dropParameterTypes(0, 1)).asType(type));
		return callSites[2];
	}

	/**
	 * Cell 0 holds this helper's call site; the first call links it from the finishHandle
	 * bootstrap with type (StringBuilder)String, and later calls reuse the stored cell.
	 */
	private static String finishString(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(0);
		// A LinkageError from linking is stored rather than thrown here, so linked.get() below
		// rethrows it now and on every later call.
		if (linked == null) try {
			linked = Linkage.keep(0, Linkage.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
		} catch(LinkageError error) {
			linked = Linkage.keep(0, null, error);
		}

		// invokeExact needs the cast and argument types to match finishType exactly; Linkage.site
		// has already checked that the target has that type.
		try {
			return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
		} catch(Throwable thrown) {
			// Linkage.pass rethrows whatever the target threw, checked or not, without wrapping
			// it.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 1 caches the bootstrap handle shared by every finishString helper; a lookup failure is
	 * converted into a LinkageError by Linkage.failure and stored, so each later call throws the
	 * same error.
	 */
	private static MethodHandle finishHandle() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) try {
			linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ItemGSOxygenTank.class, "", bootstrapType()), null);
		} catch(ReflectiveOperationException exception) {
			linked = Linkage.keep(1, null, Linkage.failure(exception));
		} catch(LinkageError error) {
			linked = Linkage.keep(1, null, error);
		}

		return (MethodHandle)linked.get();
	}

	/**
	 * Bootstrap signature (Object, String, MethodType)Object, shared by every handle lookup in
	 * this class.
	 */
	private static MethodType bootstrapType() {
		Class[] parameters = new Class[3];
		parameters[0] = Object.class;
		parameters[1] = String.class;
		parameters[2] = MethodType.class;
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType finishType() {
		Class[] parameters = new Class[1];
		parameters[0] = StringBuilder.class;
		return MethodType.methodType(String.class, parameters);
	}

	/**
	 * Same pattern as finishString, using cell 2 and type (StringBuilder, String)StringBuilder;
	 * the returned builder is the one passed to the next helper in the chain.
	 */
	private static StringBuilder appendText(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) try {
			linked = Linkage.keep(2, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
		} catch(LinkageError error) {
			linked = Linkage.keep(2, null, error);
		}

		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 3 caches the bootstrap handle shared by every helper that takes a String argument.
	 */
	private static MethodHandle appendHandle() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) try {
			linked = Linkage.keep(3, MethodHandles.lookup().findStatic(ItemGSOxygenTank.class, "", bootstrapType()), null);
		} catch(ReflectiveOperationException exception) {
			linked = Linkage.keep(3, null, Linkage.failure(exception));
		} catch(LinkageError error) {
			linked = Linkage.keep(3, null, error);
		}

		return (MethodHandle)linked.get();
	}

	private static MethodType appendType() {
		Class[] parameters = new Class[2];
		parameters[0] = StringBuilder.class;
		parameters[1] = String.class;
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	/**
	 * Cell 4; each textual helper has its own cell, so linking one never reuses another's call
	 * site, even when their types match.
	 */
	private static StringBuilder appendText2(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) try {
			linked = Linkage.keep(4, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
		} catch(LinkageError error) {
			linked = Linkage.keep(4, null, error);
		}

		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendText3(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) try {
			linked = Linkage.keep(5, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
		} catch(LinkageError error) {
			linked = Linkage.keep(5, null, error);
		}

		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String finishString2(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) try {
			linked = Linkage.keep(6, Linkage.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
		} catch(LinkageError error) {
			linked = Linkage.keep(6, null, error);
		}

		try {
			return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendColor(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) try {
			linked = Linkage.keep(7, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
		} catch(LinkageError error) {
			linked = Linkage.keep(7, null, error);
		}

		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Takes an Object such as an EnumColor value, so it links against appendObjectType and uses
	 * cell 8.
	 */
	private static StringBuilder appendObject(StringBuilder builder, Object value) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) try {
			linked = Linkage.keep(8, Linkage.site(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()), null);
		} catch(LinkageError error) {
			linked = Linkage.keep(8, null, error);
		}

		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 9 caches the bootstrap shared by the Object-argument helpers, appendObject and
	 * appendObject2.
	 */
	private static MethodHandle appendObjectHandle() {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) try {
			linked = Linkage.keep(9, MethodHandles.lookup().findStatic(ItemGSOxygenTank.class, "", bootstrapType()), null);
		} catch(ReflectiveOperationException exception) {
			linked = Linkage.keep(9, null, Linkage.failure(exception));
		} catch(LinkageError error) {
			linked = Linkage.keep(9, null, error);
		}

		return (MethodHandle)linked.get();
	}

	private static MethodType appendObjectType() {
		Class[] parameters = new Class[2];
		parameters[0] = StringBuilder.class;
		parameters[1] = Object.class;
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	private static String finishString3(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) try {
			linked = Linkage.keep(10, Linkage.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
		} catch(LinkageError error) {
			linked = Linkage.keep(10, null, error);
		}

		try {
			return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendText4(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) try {
			linked = Linkage.keep(11, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
		} catch(LinkageError error) {
			linked = Linkage.keep(11, null, error);
		}

		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendObject2(StringBuilder builder, Object value) {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) try {
			linked = Linkage.keep(12, Linkage.site(appendObjectHandle(), MethodHandles.lookup(), "", appendObjectType()), null);
		} catch(LinkageError error) {
			linked = Linkage.keep(12, null, error);
		}

		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String finishString4(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) try {
			linked = Linkage.keep(13, Linkage.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
		} catch(LinkageError error) {
			linked = Linkage.keep(13, null, error);
		}

		try {
			return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * The int overload uses cell 14 and primitive int in its type, so the remaining-uses count is
	 * passed without boxing.
	 */
	private static StringBuilder appendInt(StringBuilder builder, int value) {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) try {
			linked = Linkage.keep(14, Linkage.site(appendIntHandle(), MethodHandles.lookup(), "", appendIntType()), null);
		} catch(LinkageError error) {
			linked = Linkage.keep(14, null, error);
		}

		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle appendIntHandle() {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) try {
			linked = Linkage.keep(15, MethodHandles.lookup().findStatic(ItemGSOxygenTank.class, "", bootstrapType()), null);
		} catch(ReflectiveOperationException exception) {
			linked = Linkage.keep(15, null, Linkage.failure(exception));
		} catch(LinkageError error) {
			linked = Linkage.keep(15, null, error);
		}

		return (MethodHandle)linked.get();
	}

	/**
	 * Integer.TYPE is the primitive int class; with Integer.class instead, invokeExact would fail
	 * with a type mismatch.
	 */
	private static MethodType appendIntType() {
		Class[] parameters = new Class[2];
		parameters[0] = StringBuilder.class;
		parameters[1] = Integer.TYPE;
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	private static StringBuilder appendText5(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) try {
			linked = Linkage.keep(16, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
		} catch(LinkageError error) {
			linked = Linkage.keep(16, null, error);
		}

		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendText6(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(17);
		if (linked == null) try {
			linked = Linkage.keep(17, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
		} catch(LinkageError error) {
			linked = Linkage.keep(17, null, error);
		}

		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	// Lazily linked call sites and handles, one cell per site; a linkage failure is kept and rethrown on each use.
	private static final class Linkage {
		/**
		 * Eighteen cells, one per index 0 through 17 used by the helpers above; an index outside
		 * this range throws IndexOutOfBoundsException.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(18);
		final Object value;
		final LinkageError error;

		private Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet only writes into an empty cell, so when two threads link at once the first
		 * stored result wins and both return that same stored cell.
		 */
		private static Linkage keep(int index, Object value, LinkageError error) {
			cells.compareAndSet(index, null, new Linkage(value, error));
			return cells.get(index);
		}

		/**
		 * A stored error is rethrown as the same instance each time; otherwise the stored value is
		 * returned.
		 */
		Object get() {
			if (this.error != null) throw this.error;
			return this.value;
		}

		/**
		 * arguments[2] is the expected MethodType; the bootstrap result must be a CallSite whose
		 * target has exactly that type, otherwise a ClassCastException or WrongMethodTypeException
		 * is raised and wrapped below.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object value = bootstrap.invokeWithArguments(arguments);
				if (!(value instanceof CallSite)) throw new ClassCastException();
				else if (!((CallSite)value).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
				else return value;
			} catch(Error error) {
				// Errors, including LinkageErrors, pass through unchanged so callers can store
				// them; any other throwable becomes a BootstrapMethodError.
				throw error;
			} catch(Throwable cause) {
				throw new BootstrapMethodError(cause);
			}
		}

		/**
		 * Rejects a bootstrap whose first parameter is not a Lookup or that has fewer than two
		 * parameters, then runs the bootstrap and passes its result through an identity handle of
		 * the class in arguments[2].
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
				else return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch(Error error) {
				throw error;
			} catch(Throwable cause) {
				throw new BootstrapMethodError(cause);
			}
		}

		/**
		 * Turns a reflective lookup failure into the matching LinkageError so it can be stored in
		 * a cell; a cause that is already a LinkageError is returned as is.
		 */
		static LinkageError failure(ReflectiveOperationException exception) {
			if (exception.getCause() instanceof LinkageError) return (LinkageError)exception.getCause();
			else {
				// Starts from IncompatibleClassChangeError and is replaced by the more specific
				// error for each matching exception type, so a NoSuchMethodException with no cause
				// becomes a NoSuchMethodError.
				LinkageError result = new IncompatibleClassChangeError(exception.getMessage());
				if (exception instanceof IllegalAccessException) result = new IllegalAccessError(exception.getMessage());
				if (exception instanceof NoSuchMethodException) result = new NoSuchMethodError(exception.getMessage());
				if (exception instanceof NoSuchFieldException) result = new NoSuchFieldError(exception.getMessage());
				// The cause is the original exception's cause, or the exception itself when there
				// is none, so the underlying failure stays visible in stack traces.
				result.initCause((exception.getCause() == null) ? exception : exception.getCause());
				return result;
			}
		}

		// Rethrows any throwable unchecked.
		static <T extends Throwable> RuntimeException pass(Throwable exception) throws T {
			// The cast to T is unchecked and erased, so any throwable leaves unchanged; the
			// declared RuntimeException return lets callers write throw, although the method never
			// returns normally.
			throw (T) exception;
		}
	}
}
