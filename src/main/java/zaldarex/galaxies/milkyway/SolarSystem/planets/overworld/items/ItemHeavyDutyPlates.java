/*
 * Defines an item whose damage values 0 to 2 are separate variants, one per entry of names, each
 * with its own icon, creative-tab entry and translated tooltip. Icon paths and tooltip keys are
 * built by adding 4 to the variant index and joining it with fixed text pieces. Every
 * StringBuilder append and toString goes through a private helper that resolves a method-handle
 * call site on first use. The helper stores that call site, or the error raised while resolving
 * it, in a shared atomic array of Linkage cells, so later calls reuse the same outcome. Icons must
 * be registered before func_77617_a can return variant icons.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class ItemHeavyDutyPlates extends Item
{
	/**
	 * Three entries, so the variant count is three; icons, the creative-tab list and the valid
	 * metadata range all follow this length.
	 */
	public static String names[] = { ItemGlowstoneDusts$ItemElectricArmor.밙(""), ItemGlowstoneDusts$ItemElectricArmor.밙(""),
											  ItemGlowstoneDusts$ItemElectricArmor.밙("") };
	/**
	 * Sized from names when each instance is created; its slots stay null until func_94581_a fills
	 * them.
	 */
	protected IIcon icons[] = new IIcon[names.length];

	public ItemHeavyDutyPlates()
	{
		super();
		this.func_77655_b(ItemGlowstoneDusts$ItemElectricArmor.밙(""));
		// The inherited setters receive 64, 0 and true; the true flag goes with the per-damage
		// icons and sub-items below.
		this.func_77625_d(64);
		this.func_77656_e(0);
		this.func_77627_a(true);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_77640_w()
	{
		return GSCreativeTabs.GSItemsTab;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_94581_a(IIconRegister iconRegister)
	{
		int i = 0;
		for (String name : names)
		{
			// Adds 4 to the variant index, so entries 0, 1 and 2 get path numbers 4, 5 and 6 after
			// ZaldaRex.ASSET_PREFIX and a fixed piece.
			int index = 4 + i;
			// The post-increment stores the icon in slot i and then advances i, keeping icons
			// aligned with names.
			this.icons[i++] = iconRegister.func_94245_a(builderToString(appendInt(appendString(appendString2(new StringBuilder(), ZaldaRex.ASSET_PREFIX), ItemIngots$ItemGuideBook.䥱("")), index)));
		}
	}

	@Override
	public IIcon func_77617_a(int meta)
	{
		// A meta at or beyond icons.length falls back to the superclass icon instead of indexing
		// past the array.
		if (this.icons.length > meta)
		{
			return this.icons[meta];
		}
		return super.func_77617_a(meta);
	}

	@Override
	public void func_150895_a(Item item, CreativeTabs tab, List subItems)
	{
		// Adds one stack of size 1 per names entry, with damage 0, 1 and 2, so each variant
		// appears separately.
		for (int i = 0; i < names.length; i++)
		{
			subItems.add(new ItemStack(item, 1, i));
		}
	}

	@Override
	public int func_77647_b(int i)
	{
		// Returns the value unchanged, so a stack's damage value is its metadata when placed.
		return i;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List stringList, boolean advanced)
	{
		// Uses the same +4 offset as the icon paths, e.g. damage 2 gives 6, keeping tooltip keys
		// and icon names numbered alike.
		int i = itemStack.func_77960_j() + 4;
		// The number sits between two fixed pieces, and the joined text is passed through
		// GCCoreUtil.translate as one key.
		stringList.add(GCCoreUtil.translate(builderToString2(appendString4(appendInt2(appendString3(new StringBuilder(), ItemGlowstoneDusts$ItemElectricArmor.밙("")), i), ItemGlowstoneDusts$ItemElectricArmor.밙("")))));
	}

	/**
	 * Shared by the three linkCallSite methods; slots 0, 1 and 2 each hold one ConstantCallSite
	 * once built.
	 */
	private static transient volatile Object[] cache;
	
	/**
	 * Call site for dynamic method invocation 
	 */
	@SuppressWarnings("unused")
	private static Object linkCallSiteOne(final Object thisObject, final String mn, final MethodType mt) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) cache = new Object[3];
		// Dropping the first parameter turns a type such as (Object, String)String into
		// (String)String for the virtual lookup. asType(mt) then adapts the resulting
		// receiver-first handle back to mt, so the call site matches the requested type.
		if (cache[1] == null) cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemSchematics$ItemGSCanisterGeneric.军("")), ItemSchematics$ItemGSCanisterGeneric.军(""), mt.dropParameterTypes(0, 1)).asType(mt));
		return cache[1];
	}
	
	/**
	 * Call site for dynamic method invocation 
	 */
	@SuppressWarnings("unused")
	private static Object linkCallSiteTwo(final Object thisObject, final String mn, final MethodType mt) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) cache = new Object[3];
		if (cache[2] == null) cache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemGlowstoneDusts$ItemElectricArmor.밙("")), ItemGlowstoneDusts$ItemElectricArmor.밙(""), mt.dropParameterTypes(0, 1)).asType(mt));
		return cache[2];
	}
	
	/**
	 * Call site for dynamic method invocation 
	 */
	@SuppressWarnings("unused")
	private static Object linkCallSiteZero(final Object thisObject, final String mn, final MethodType mt) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) cache = new Object[3];
		if (cache[0] == null) cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemSchematics$ItemGSCanisterGeneric.军("")), ItemSchematics$ItemGSCanisterGeneric.军(""), mt.dropParameterTypes(0, 1)).asType(mt));
		return cache[0];
	}

	private static String builderToString(java.lang.StringBuilder s0) {
		// Slot 0 belongs only to this helper; other call sites of the same shape keep their own
		// slots.
		Linkage linkage = Linkage.cells.get(0);
		// Runs the linking once per slot; a LinkageError, including a BootstrapMethodError from
		// Linkage.site, is cached so that every later call rethrows it.
		if (linkage == null) try {
			linkage = Linkage.keep(0, Linkage.site(handleToString(), MethodHandles.lookup(), "", toStringType()), null);
		} catch (LinkageError ex) {
			linkage = Linkage.keep(0, null, ex);
		}
		try {
			// The casts make the invocation type exactly (StringBuilder)String, which invokeExact
			// requires to match the call site type.
			return (String)((CallSite)linkage.get()).getTarget().invokeExact((StringBuilder)s0);
		} catch (Throwable ex) {
			// Rethrows whatever the target threw without wrapping it, checked exceptions included.
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.invoke.MethodHandle handleToString() {
		// Slot 1 holds the bootstrap handle shared by both toString helpers, so the lookup runs
		// once for them.
		Linkage linkage = Linkage.cells.get(1);
		if (linkage == null) try {
			java.lang.invoke.MethodHandle bootstrap = java.lang.invoke.MethodHandles.lookup().findStatic(ItemHeavyDutyPlates.class, "", bootstrapType());
			linkage = Linkage.keep(1, bootstrap, null);
		} catch (ReflectiveOperationException ex) {
			// Reflective failures are turned into the matching LinkageError before being cached,
			// because cells hold only LinkageError.
			linkage = Linkage.keep(1, null, Linkage.failure(ex));
		} catch (LinkageError ex) {
			linkage = Linkage.keep(1, null, ex);
		}
		return (java.lang.invoke.MethodHandle)linkage.get();
	}

	private static java.lang.invoke.MethodType bootstrapType() {
		// The bootstrap shape is (Object, String, MethodType) returning Object, matching the three
		// values each helper passes to Linkage.site.
		return java.lang.invoke.MethodType.methodType(Object.class, new Class[] { Object.class, String.class, java.lang.invoke.MethodType.class });
	}

	private static java.lang.invoke.MethodType toStringType() {
		return java.lang.invoke.MethodType.methodType(String.class, new Class[] { java.lang.StringBuilder.class });
	}

	private static java.lang.StringBuilder appendInt(java.lang.StringBuilder s0, int i1) {
		Linkage linkage = Linkage.cells.get(2);
		if (linkage == null) try {
			// The expected type (StringBuilder, int)StringBuilder is what Linkage.site compares
			// against the returned call site's target.
			linkage = Linkage.keep(2, Linkage.site(handleAppendInt(), MethodHandles.lookup(), "", appendIntType()), null);
		} catch (LinkageError ex) {
			linkage = Linkage.keep(2, null, ex);
		}
		try {
			return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact((StringBuilder)s0, (int)i1);
		} catch (Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	/**
	 * Slot 3 is shared by appendInt and appendInt2.
	 */
	private static java.lang.invoke.MethodHandle handleAppendInt() {
		Linkage linkage = Linkage.cells.get(3);
		if (linkage == null) try {
			java.lang.invoke.MethodHandle bootstrap = java.lang.invoke.MethodHandles.lookup().findStatic(ItemHeavyDutyPlates.class, "", bootstrapType());
			linkage = Linkage.keep(3, bootstrap, null);
		} catch (ReflectiveOperationException ex) {
			linkage = Linkage.keep(3, null, Linkage.failure(ex));
		} catch (LinkageError ex) {
			linkage = Linkage.keep(3, null, ex);
		}
		return (java.lang.invoke.MethodHandle)linkage.get();
	}

	private static java.lang.invoke.MethodType appendIntType() {
		return java.lang.invoke.MethodType.methodType(StringBuilder.class, new Class[] { java.lang.StringBuilder.class, int.class });
	}

	private static java.lang.StringBuilder appendString(java.lang.StringBuilder s0, java.lang.String s1) {
		Linkage linkage = Linkage.cells.get(4);
		if (linkage == null) try {
			linkage = Linkage.keep(4, Linkage.site(handleAppendString(), MethodHandles.lookup(), "", appendStringType()), null);
		} catch (LinkageError ex) {
			linkage = Linkage.keep(4, null, ex);
		}
		try {
			return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact((StringBuilder)s0, (String)s1);
		} catch (Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	/**
	 * Slot 5 is shared by all four string-append helpers, which still link separate call sites in
	 * slots 4, 6, 8 and 10.
	 */
	private static java.lang.invoke.MethodHandle handleAppendString() {
		Linkage linkage = Linkage.cells.get(5);
		if (linkage == null) try {
			java.lang.invoke.MethodHandle bootstrap = java.lang.invoke.MethodHandles.lookup().findStatic(ItemHeavyDutyPlates.class, "", bootstrapType());
			linkage = Linkage.keep(5, bootstrap, null);
		} catch (ReflectiveOperationException ex) {
			linkage = Linkage.keep(5, null, Linkage.failure(ex));
		} catch (LinkageError ex) {
			linkage = Linkage.keep(5, null, ex);
		}
		return (java.lang.invoke.MethodHandle)linkage.get();
	}

	private static java.lang.invoke.MethodType appendStringType() {
		return java.lang.invoke.MethodType.methodType(StringBuilder.class, new Class[] { java.lang.StringBuilder.class, java.lang.String.class });
	}

	private static java.lang.StringBuilder appendString2(java.lang.StringBuilder s0, java.lang.String s1) {
		Linkage linkage = Linkage.cells.get(6);
		if (linkage == null) try {
			linkage = Linkage.keep(6, Linkage.site(handleAppendString(), MethodHandles.lookup(), "", appendStringType()), null);
		} catch (LinkageError ex) {
			linkage = Linkage.keep(6, null, ex);
		}
		try {
			return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact((StringBuilder)s0, (String)s1);
		} catch (Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.String builderToString2(java.lang.StringBuilder s0) {
		Linkage linkage = Linkage.cells.get(7);
		if (linkage == null) try {
			linkage = Linkage.keep(7, Linkage.site(handleToString(), MethodHandles.lookup(), "", toStringType()), null);
		} catch (LinkageError ex) {
			linkage = Linkage.keep(7, null, ex);
		}
		try {
			return (String)((CallSite)linkage.get()).getTarget().invokeExact((StringBuilder)s0);
		} catch (Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.StringBuilder appendString4(java.lang.StringBuilder s0, java.lang.String s1) {
		Linkage linkage = Linkage.cells.get(8);
		if (linkage == null) try {
			linkage = Linkage.keep(8, Linkage.site(handleAppendString(), MethodHandles.lookup(), "", appendStringType()), null);
		} catch (LinkageError ex) {
			linkage = Linkage.keep(8, null, ex);
		}
		try {
			return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact((StringBuilder)s0, (String)s1);
		} catch (Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.StringBuilder appendInt2(java.lang.StringBuilder s0, int i1) {
		Linkage linkage = Linkage.cells.get(9);
		if (linkage == null) try {
			linkage = Linkage.keep(9, Linkage.site(handleAppendInt(), MethodHandles.lookup(), "", appendIntType()), null);
		} catch (LinkageError ex) {
			linkage = Linkage.keep(9, null, ex);
		}
		try {
			return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact((StringBuilder)s0, (int)i1);
		} catch (Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	private static java.lang.StringBuilder appendString3(java.lang.StringBuilder s0, java.lang.String s1) {
		Linkage linkage = Linkage.cells.get(10);
		if (linkage == null) try {
			linkage = Linkage.keep(10, Linkage.site(handleAppendString(), MethodHandles.lookup(), "", appendStringType()), null);
		} catch (LinkageError ex) {
			linkage = Linkage.keep(10, null, ex);
		}
		try {
			return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact((StringBuilder)s0, (String)s1);
		} catch (Throwable ex) {
			throw Linkage.pass(ex);
		}
	}

	/**
	 * Holds one resolved value or one LinkageError per slot, letting the helpers link lazily
	 * without locks while making sure every caller sees the same result.
	 */
	private static final class Linkage {
		/**
		 * Eleven slots: 1, 3 and 5 hold bootstrap handles, while 0, 2, 4, 6, 7, 8, 9 and 10 hold
		 * call sites.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(11);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int i, Object value, LinkageError error) {
			// Only the first writer wins; a thread that loses the race discards its own result and
			// returns the stored one.
			cells.compareAndSet(i, null, new Linkage(value, error));
			return (Linkage)cells.get(i);
		}

		/**
		 * A cached failure is thrown again on every call, so a slot that failed to link never
		 * retries.
		 */
		Object get() {
			if (error != null)
				throw error;
			return value;
		}

		static Object site(java.lang.invoke.MethodHandle bootstrap, Object... args) {
			try {
				// args are passed in order as lookup, name and expected type, so args[2] is the
				// MethodType checked below.
				Object ret = bootstrap.invokeWithArguments(args);
				if (!(ret instanceof java.lang.invoke.CallSite))
					throw new ClassCastException();
				// Rejects a call site whose target type differs from the requested type, since
				// invokeExact in the helpers depends on an exact match.
				if (!((java.lang.invoke.CallSite)ret).getTarget().type().equals(args[2]))
					throw new java.lang.invoke.WrongMethodTypeException();
				return ret;
			} catch (java.lang.Error e) {
				throw e;
			} catch (java.lang.Throwable t) {
				throw new java.lang.BootstrapMethodError(t);
			}
		}

		static Object constant(java.lang.invoke.MethodHandle bootstrap, Object... args) {
			try {
				// Requires a bootstrap taking at least two parameters with a Lookup first, and
				// otherwise fails with BootstrapMethodError.
				if (bootstrap.type().parameterCount() < 2
					|| bootstrap.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class)
					throw new java.lang.BootstrapMethodError();
				// Passing the bootstrap result through an identity handle for args[2] checks and
				// converts it to that class.
				java.lang.invoke.MethodHandle target = java.lang.invoke.MethodHandles.identity((Class<?>)args[2]);
				return target.invoke(bootstrap.invokeWithArguments(args));
			} catch (java.lang.Error e) {
				throw e;
			} catch (java.lang.Throwable t) {
				throw new java.lang.BootstrapMethodError(t);
			}
		}

		static LinkageError failure(ReflectiveOperationException cause) {
			// A LinkageError already present as the cause is returned as is rather than wrapped
			// again.
			if (cause.getCause() instanceof LinkageError)
				return (LinkageError)cause.getCause();
			// Defaults to IncompatibleClassChangeError, replaced by the error matching the
			// exception's kind, for example NoSuchMethodException becomes NoSuchMethodError.
			LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
			if (cause instanceof IllegalAccessException)
				error = new IllegalAccessError(cause.getMessage());
			if (cause instanceof NoSuchMethodException)
				error = new NoSuchMethodError(cause.getMessage());
			if (cause instanceof NoSuchFieldException)
				error = new NoSuchFieldError(cause.getMessage());
			error.initCause(cause.getCause() == null ? cause : cause.getCause());
			return error;
		}

		/**
		 * T is inferred as an unchecked type at each call, so any Throwable leaves unchanged; the
		 * RuntimeException return type only lets callers write throw, and the method never
		 * returns.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
			throw (T)e;
		}
	}
}
