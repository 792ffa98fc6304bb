/*
 * Defines an item subclass of ItemCanisterGeneric. The constructor sets its allowed fluid, its
 * func_77642_a target and its texture name, the client hooks register seven icons and pick one
 * from a damage-like value, and the name and tooltip hooks branch on func_77958_k() minus
 * func_77960_j(). Every string concatenation goes through private static site methods. Each one
 * lazily links a CallSite through Linkage, stores it in a fixed cell of Linkage.cells and calls
 * its target with invokeExact. Only the first result stored in a cell is kept, so a failed link is
 * remembered and rethrown on every later call.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items;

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

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.items.ItemCanisterGeneric;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class ItemHeliumHydrogenCanister extends ItemCanisterGeneric{

	/**
	 * Seven slots: index 0 holds the icon registered under GalacticraftCore.TEXTURE_PREFIX, and
	 * indexes 1 to 6 hold numbered icons registered by func_94581_a.
	 */
	protected IIcon[] icons = new IIcon[7];
	// Call sites created by the bootstrap methods, one slot per bootstrap
	private static transient volatile Object[] cache;

	public ItemHeliumHydrogenCanister(String assetName) {
		super(assetName);
		// The fluid is whatever string ItemIngots$ItemGuideBook.䥱 returns for this argument.
		this.setAllowedFluid(ItemIngots$ItemGuideBook.䥱(""));
		// Passes the item itself to func_77642_a, so this method needs no other item to exist
		// first.
		this.func_77642_a(this);
		// The innermost call runs first, so the name is built as ZaldaRex.ASSET_PREFIX, then the 䥱
		// string, then assetName, and then converted with toStringSite0.
		this.func_111206_d(toStringSite0(appendStringSite1(appendStringSite2(appendStringSite3(new StringBuilder(), ZaldaRex.ASSET_PREFIX), ItemIngots$ItemGuideBook.䥱("")), assetName)));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public EnumRarity func_77613_e(ItemStack par1ItemStack) {
		return EnumRarity.common;
	}

	@Override
	public CreativeTabs func_77640_w() {
		return GSCreativeTabs.GSItemsTab;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconRegister) {
		// Icon 0 is keyed by the texture prefix plus one 밙 string, unlike the numbered icons,
		// which start from func_111208_A().
		this.icons[0] = iconRegister.func_94245_a(toStringSite4(appendStringSite5(appendStringSite6(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), ItemGlowstoneDusts$ItemElectricArmor.밙(""))));
		// Starts at 1 because slot 0 was filled just above; each key ends in i, so the loop asks
		// for six keys ending in 1 through 6.
		for (int i = 1; i < this.icons.length; i++) {
			this.icons[i] = iconRegister.func_94245_a(toStringSite7(appendIntSite8(appendStringSite9(appendStringSite10(new StringBuilder(), this.func_111208_A()), ItemGlowstoneDusts$ItemElectricArmor.밙("")), i)));
		}
	}
	/**
	 * Returns one of three 䥱 strings. The first test wins, so a stack where func_77958_k() equals
	 * func_77960_j() takes the first branch even when func_77960_j() is 1.
	 */
	@Override
	public String func_77667_c(ItemStack par1ItemStack) {
		if (par1ItemStack.func_77958_k() - par1ItemStack.func_77960_j() == 0) {
			return ItemIngots$ItemGuideBook.䥱("");
		} else if (par1ItemStack.func_77960_j() == 1) {
			return ItemIngots$ItemGuideBook.䥱("");
		} else {
			return ItemIngots$ItemGuideBook.䥱("");
		}
	}
	@Override
	public IIcon func_77617_a(int par1) {
		// Integer division scales par1 into steps of sixths of func_77612_l(). For example, par1 =
		// 0 gives 0, and par1 = func_77612_l() gives 6. func_77612_l() must not return zero, or
		// the division throws ArithmeticException.
		final int diff = 6 * par1 / this.func_77612_l();

		if (this.icons.length > diff) {
			// The index is reversed: diff 0 selects icons[6] and diff 6 selects icons[0].
			return this.icons[this.icons.length - diff - 1];
		}

		// Reached only when diff is 7 or more, which means par1 is at least 7/6 of func_77612_l().
		// The scaled diff, not par1, is passed to the superclass.
		return super.func_77617_a(diff);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, List par3List, boolean par4) {
		// The tooltip line is added only while func_77958_k() exceeds func_77960_j(). At zero or
		// below, the list is left unchanged.
		if (par1ItemStack.func_77958_k() - par1ItemStack.func_77960_j() > 0) {
			// The line is built as the translated 军 key, then a second 军 string, then the positive
			// difference as an int.
			par3List.add(toStringSite11(appendIntSite12(appendStringSite13(appendStringSite14(new StringBuilder(), GCCoreUtil.translate(ItemSchematics$ItemGSCanisterGeneric.军(""))), ItemSchematics$ItemGSCanisterGeneric.军("")), par1ItemStack.func_77958_k() - par1ItemStack.func_77960_j())));
		}
	}
	@SideOnly(Side.CLIENT)
	@Override
	public void func_150895_a(Item par1, CreativeTabs par2CreativeTabs, List par3List) {
		// Lists one stack of size 1 with damage value 1, which func_77667_c handles in its middle
		// branch unless func_77958_k() is also 1.
		par3List.add(new ItemStack(par1, 1, 1));
	}

	// Bootstrap: binds a virtual method resolved from a class and method name
	private static Object bootstrapVirtual1(final Object $lookup, final String $name, final MethodType $type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// The array is created lazily with three slots, one for each bootstrapVirtual method, and
		// is shared among them.
		if (ItemHeliumHydrogenCanister.cache == null) {
			ItemHeliumHydrogenCanister.cache = new Object[3];
		}

		if (ItemHeliumHydrogenCanister.cache[1] == null) {
			// The method is looked up by a class name and method name returned by 䥱. The first
			// parameter of $type is dropped for findVirtual because it is the receiver, and asType
			// then restores the full type expected by the call site.
			ItemHeliumHydrogenCanister.cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemIngots$ItemGuideBook.䥱("")), ItemIngots$ItemGuideBook.䥱(""), $type.dropParameterTypes(0, 1)).asType($type));
		}

		return ItemHeliumHydrogenCanister.cache[1];
	}

	private static Object bootstrapVirtual2(final Object $lookup, final String $name, final MethodType $type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (ItemHeliumHydrogenCanister.cache == null) {
			ItemHeliumHydrogenCanister.cache = new Object[3];
		}

		if (ItemHeliumHydrogenCanister.cache[2] == null) {
			// Same pattern as bootstrapVirtual1, but the class name and method name come from 밙,
			// and the call site is stored in slot 2.
			ItemHeliumHydrogenCanister.cache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemGlowstoneDusts$ItemElectricArmor.밙("")), ItemGlowstoneDusts$ItemElectricArmor.밙(""), $type.dropParameterTypes(0, 1)).asType($type));
		}

		return ItemHeliumHydrogenCanister.cache[2];
	}

	private static Object bootstrapVirtual0(final Object $lookup, final String $name, final MethodType $type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (ItemHeliumHydrogenCanister.cache == null) {
			ItemHeliumHydrogenCanister.cache = new Object[3];
		}

		if (ItemHeliumHydrogenCanister.cache[0] == null) {
			// Slot 0 is filled only once. Later calls return the stored ConstantCallSite without
			// looking the method up again.
			ItemHeliumHydrogenCanister.cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemGlowstoneDusts$ItemElectricArmor.밙("")), ItemGlowstoneDusts$ItemElectricArmor.밙(""), $type.dropParameterTypes(0, 1)).asType($type));
		}

		return ItemHeliumHydrogenCanister.cache[0];
	}

	/**
	 * Uses cell 0 for its call site. The site is typed StringBuilder to String by toStringType,
	 * and is linked on the first call only.
	 */
	private static String toStringSite0(StringBuilder $this) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// The bootstrap handle comes from toStringHandle's own cell, so every toString
				// site shares one handle lookup.
				linked = Linkage.keep(0, Linkage.site(toStringHandle(), MethodHandles.lookup(), "", toStringType()), null);
			} catch (LinkageError e) {
				// Storing the error in the cell makes each later call rethrow it from get()
				// instead of trying to link again.
				linked = Linkage.keep(0, null, e);
			}
		}
		try {
			// invokeExact needs the exact static type, which is why the result is cast to String
			// here. Linkage.site has already checked that the target type matches.
			return (String)((CallSite)linked.get()).getTarget().invokeExact($this);
		} catch (Throwable t) {
			// Rethrows whatever the target threw, checked or not, without wrapping it.
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 1 holds the bootstrap handle for toString sites. A ReflectiveOperationException is
	 * turned into a LinkageError so the cell can store it.
	 */
	private static MethodHandle toStringHandle() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ItemHeliumHydrogenCanister.class, "", bootstrapType()), null);
			} catch (final ReflectiveOperationException e) {
				linked = Linkage.keep(1, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(1, null, e);
			}
		}
		return (MethodHandle)linked.get();
	}

	/**
	 * Matches the bootstrap methods' shape: (Object, String, MethodType) returning Object.
	 */
	private static MethodType bootstrapType() {
		final Class<?>[] p = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, p);
	}

	private static MethodType toStringType() {
		final Class<?>[] p = {StringBuilder.class};
		return MethodType.methodType(String.class, p);
	}

	/**
	 * Cell 2. All appendString sites share the handle in cell 3 and the type (StringBuilder,
	 * String) returning StringBuilder, but each site keeps its own CallSite cell.
	 */
	private static StringBuilder appendStringSite1(StringBuilder $this, String obj) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(2, null, e);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact($this, obj);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static MethodHandle appendStringHandle() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(ItemHeliumHydrogenCanister.class, "", bootstrapType()), null);
			} catch (final ReflectiveOperationException e) {
				linked = Linkage.keep(3, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(3, null, e);
			}
		}
		return (MethodHandle)linked.get();
	}

	/**
	 * This type must equal the linked target's type exactly, or Linkage.site throws
	 * WrongMethodTypeException.
	 */
	private static MethodType appendStringType() {
		final Class<?>[] p = {StringBuilder.class, String.class};
		return MethodType.methodType(StringBuilder.class, p);
	}

	private static StringBuilder appendStringSite2(StringBuilder $this, String obj) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(4, null, e);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact($this, obj);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static StringBuilder appendStringSite3(StringBuilder $this, String obj) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.site(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(5, null, e);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact($this, obj);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}
	/**
	 * Cell 6. Works the same way as toStringSite0, but its cell is separate, so it is linked on
	 * its own.
	 */
	private static String toStringSite4(StringBuilder $this) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(toStringHandle(), MethodHandles.lookup(), "", toStringType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(6, null, e);
			}
		}
		try {
			return (String)((CallSite)linked.get()).getTarget().invokeExact($this);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static StringBuilder appendStringSite5(StringBuilder $this, String obj) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(7, null, e);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact($this, obj);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static StringBuilder appendStringSite6(StringBuilder $this, String obj) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(8, null, e);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact($this, obj);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static String toStringSite7(StringBuilder $this) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(toStringHandle(), MethodHandles.lookup(), "", toStringType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(9, null, e);
			}
		}
		try {
			return (String)((CallSite)linked.get()).getTarget().invokeExact($this);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 10. Uses the int variant, so the argument reaches the target as a primitive int without
	 * boxing.
	 */
	private static StringBuilder appendIntSite8(StringBuilder $this, int obj) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(appendIntHandle(), MethodHandles.lookup(), "", appendIntType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(10, null, e);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact($this, obj);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Cell 11 holds the bootstrap handle shared by both appendInt sites.
	 */
	private static MethodHandle appendIntHandle() {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, MethodHandles.lookup().findStatic(ItemHeliumHydrogenCanister.class, "", bootstrapType()), null);
			} catch (final ReflectiveOperationException e) {
				linked = Linkage.keep(11, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(11, null, e);
			}
		}
		return (MethodHandle)linked.get();
	}

	private static MethodType appendIntType() {
		final Class<?>[] p = {StringBuilder.class, int.class};
		return MethodType.methodType(StringBuilder.class, p);
	}

	private static StringBuilder appendStringSite9(StringBuilder $this, String obj) {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.site(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(12, null, e);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact($this, obj);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static StringBuilder appendStringSite10(StringBuilder $this, String obj) {
		Linkage linked = Linkage.cells.get(13);
		if (linked == null) {
			try {
				linked = Linkage.keep(13, Linkage.site(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(13, null, e);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact($this, obj);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static String toStringSite11(StringBuilder $this) {
		Linkage linked = Linkage.cells.get(14);
		if (linked == null) {
			try {
				linked = Linkage.keep(14, Linkage.site(toStringHandle(), MethodHandles.lookup(), "", toStringType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(14, null, e);
			}
		}
		try {
			return (String)((CallSite)linked.get()).getTarget().invokeExact($this);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static StringBuilder appendIntSite12(StringBuilder $this, int obj) {
		Linkage linked = Linkage.cells.get(15);
		if (linked == null) {
			try {
				linked = Linkage.keep(15, Linkage.site(appendIntHandle(), MethodHandles.lookup(), "", appendIntType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(15, null, e);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact($this, obj);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static StringBuilder appendStringSite13(StringBuilder $this, String obj) {
		Linkage linked = Linkage.cells.get(16);
		if (linked == null) {
			try {
				linked = Linkage.keep(16, Linkage.site(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(16, null, e);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact($this, obj);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static StringBuilder appendStringSite14(StringBuilder $this, String obj) {
		Linkage linked = Linkage.cells.get(17);
		if (linked == null) {
			try {
				linked = Linkage.keep(17, Linkage.site(appendStringHandle(), MethodHandles.lookup(), "", appendStringType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(17, null, e);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact($this, obj);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	// Lazily linked call sites; each cell keeps either the linked value or the linkage error
	private static final class Linkage {
		/**
		 * Exactly one of value and error is expected to be set: keep is called either with a
		 * linked value and null, or with null and an error.
		 */
		final Object value;
		final LinkageError error;
		Linkage(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}
		/**
		 * Eighteen cells, numbered 0 to 17, one for each site or handle method above. Each method
		 * always uses the same fixed index.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(18);
		static Linkage keep(int cell, Object value, LinkageError error) {
			// compareAndSet only stores when the cell is still null. If two threads link at once,
			// the first store wins and both return that stored entry.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}
		/**
		 * Throws the stored error on every call, so a failed link keeps failing with the same
		 * error object.
		 */
		Object get() {
			if (this.error != null) {
				throw this.error;
			}
			return this.value;
		}
		static Object site(final MethodHandle bootstrap, final Object... args) {
			try {
				// args must be laid out as lookup, name, type, because args[2] is read as the
				// expected MethodType.
				Object value = bootstrap.invokeWithArguments(args);
				// Any result that is not a CallSite is rejected before its target is used.
				if (!(value instanceof CallSite)) throw new ClassCastException();
				if (!((CallSite)value).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
				return value;
			} catch (Error t) {
				throw t;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}
		static Object constant(final MethodHandle bootstrap, final Object... args) {
			try {
				// Requires at least two bootstrap parameters, the first of exact type
				// MethodHandles.Lookup.
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
				// args[2] is treated here as a Class. The bootstrap result goes through an
				// identity handle of that class, which casts it to that type.
				return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrap.invokeWithArguments(args));
			} catch (Error t) {
				throw t;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}
		static LinkageError failure(ReflectiveOperationException e) {
			// A LinkageError cause is returned as it is, without building a new error.
			if (e.getCause() instanceof LinkageError) return (LinkageError)e.getCause();
			LinkageError t = new IncompatibleClassChangeError(e.getMessage());
			// Checked in order, so the last matching type wins. For example, NoSuchMethodException
			// ends up as NoSuchMethodError, and unmatched types stay IncompatibleClassChangeError.
			if (e instanceof IllegalAccessException) t = new IllegalAccessError(e.getMessage());
			if (e instanceof NoSuchMethodException) t = new NoSuchMethodError(e.getMessage());
			if (e instanceof NoSuchFieldException) t = new NoSuchFieldError(e.getMessage());
			// The cause is the original cause if there is one, otherwise the exception itself.
			t.initCause(e.getCause() == null ? e : e.getCause());
			return t;
		}
		// Rethrows any throwable without wrapping it
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			// The unchecked cast to T is erased, so t is thrown as it is, even if it is a checked
			// exception. The RuntimeException return type lets callers write throw
			// Linkage.pass(t), so the compiler sees the method end there.
			throw (T)t;
		}
	}
}
