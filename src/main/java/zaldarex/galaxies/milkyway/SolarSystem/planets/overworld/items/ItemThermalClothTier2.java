/*
 * Configures an item that sits in GSCreativeTabs.GSItemsTab and adds no information lines. Its
 * constructor builds one string by passing a new StringBuilder through appendFirst, appendSecond
 * and stringSite. Each of these links a call site on first use and caches it in Linkage.cells.
 * Linking runs a static bootstrap method of this class, found by stringHandle or appendHandle,
 * which fills a slot of callSites0 with a ConstantCallSite. Link failures are cached as well and
 * rethrown on each later call.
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

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemThermalClothTier2 extends Item
{
	public ItemThermalClothTier2()
	{
		this.func_77655_b(ItemIngots$ItemGuideBook.䥱(""));
		this.func_77625_d(64);
		this.func_77656_e(0);
		// Calls run inside out: ZaldaRex.ASSET_PREFIX is appended first and the second text after
		// it, then stringSite yields the String passed to func_111206_d.
		this.func_111206_d(stringSite(appendSecond(appendFirst(new StringBuilder(), ZaldaRex.ASSET_PREFIX), ItemIngots$ItemGuideBook.䥱(""))));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public CreativeTabs func_77640_w()
	{
		return GSCreativeTabs.GSItemsTab;
	}

	/**
	 * Adds nothing to list, which is left exactly as received.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{    	

	}    

	// Lazily linked call sites, one cell per site
	private static final class Linkage
	{
		/**
		 * Slots hold: 0 the string site, 1 its bootstrap handle, 2 the appendSecond site, 3 the
		 * handle both append sites share, 4 the appendFirst site. Each slot stays null until first
		 * use and is not replaced afterwards.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(5);
		final Object value;
		final LinkageError error;

		Linkage(final Object value, final LinkageError error)
		{
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet stores only into an empty slot, so threads racing to link one site all get
		 * back the single Linkage that won.
		 */
		static Linkage keep(final int i, final Object value, final LinkageError error)
		{
			cells.compareAndSet(i, null, new Linkage(value, error));
			return cells.get(i);
		}

		Object get()
		{
			// A cached failure is rethrown on each call rather than retried.
			if (error != null) throw error;
			return value;
		}

		/**
		 * args are the lookup, the name and the expected MethodType. Checking the target against
		 * args[2] keeps the caller's invokeExact from failing on a type mismatch. Errors pass
		 * through; other throwables become BootstrapMethodError.
		 */
		static Object site(final MethodHandle bootstrap, final Object... args)
		{
			try
			{
				Object value;
				if ((value = bootstrap.invokeWithArguments(args)) instanceof CallSite) {} else throw new ClassCastException();
				if ((((CallSite)value).getTarget()).type().equals(args[2])) {} else throw new WrongMethodTypeException();
				return value;
			}
			catch (final Error error)
			{
				throw error;
			}
			catch (final Throwable throwable)
			{
				throw new BootstrapMethodError(throwable);
			}
		}

		static Object constant(final MethodHandle bootstrap, final Object... args)
		{
			try
			{
				if ((bootstrap.type().parameterCount() >= 2) && (bootstrap.type().parameterType(0) == MethodHandles.Lookup.class)) {} else throw new BootstrapMethodError();
				final Class<?> type;
				return MethodHandles.identity(type = (Class<?>)args[2]).invoke(bootstrap.invokeWithArguments(args));
			}
			catch (final Error error)
			{
				throw error;
			}
			catch (final Throwable throwable)
			{
				throw new BootstrapMethodError(throwable);
			}
		}

		/**
		 * Returns a LinkageError cause as it is; otherwise it picks the error by exception kind,
		 * defaulting to IncompatibleClassChangeError. For example, a NoSuchMethodException with no
		 * cause gives a NoSuchMethodError caused by that exception.
		 */
		static LinkageError failure(final ReflectiveOperationException exception)
		{
			LinkageError error;
			if ((exception.getCause() instanceof LinkageError)) return (LinkageError)exception.getCause(); else error = new IncompatibleClassChangeError(exception.getMessage());
			if (exception instanceof IllegalAccessException) error = new IllegalAccessError(exception.getMessage());
			if (exception instanceof NoSuchMethodException) error = new NoSuchMethodError(exception.getMessage());
			if (exception instanceof NoSuchFieldException) error = new NoSuchFieldError(exception.getMessage());
			error.initCause(exception.getCause() == null ? exception : exception.getCause());
			return error;
		}

		/**
		 * Throws e unchanged, checked or not, because the cast to T is not checked at runtime; the
		 * return type only lets callers write throw pass(e).
		 */
		static <T extends Throwable> RuntimeException pass(final Throwable e) throws T
		{
			throw (T)e;
		}
	}

	private static transient volatile Object[] callSites0;

	// Bootstrap methods; found by name when the call sites are linked
	private static Object ᐗ(final Object caller, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites0 == null)
		{
			callSites0 = new Object[2];
		}
		if (callSites0[1] == null)
		{
			callSites0[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemGlowstoneDusts$ItemElectricArmor.밙("")), ItemGlowstoneDusts$ItemElectricArmor.밙(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites0[1];
	}

	/**
	 * Works like ᐗ but keeps its site in slot 0 of callSites0.
	 */
	private static Object 烐(final Object caller, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites0 == null)
		{
			callSites0 = new Object[2];
		}
		if (callSites0[0] == null)
		{
			callSites0[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemGlowstoneDusts$ItemElectricArmor.밙("")), ItemGlowstoneDusts$ItemElectricArmor.밙(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites0[0];
	}

	/**
	 * Links the site in cell 0 on the first call, using stringHandle and stringType. Exceptions
	 * from the target reach the caller unchanged through Linkage.pass.
	 */
	private static String stringSite(final StringBuilder sb)
	{
		Linkage linkage;
		if ((linkage = Linkage.cells.get(0)) != null) {} else try
		{
			linkage = Linkage.keep(0, Linkage.site(stringHandle(), MethodHandles.lookup(), "", stringType()), null);
		}

		catch (final LinkageError error)
		{
			linkage = Linkage.keep(0, null, error);
		}

		try
		{
			return (String)((CallSite)linkage.get()).getTarget().invokeExact(sb);
		}

		catch (final Throwable e)
		{
			throw Linkage.pass(e);
		}
	}

	/**
	 * A failed lookup is converted by Linkage.failure and cached in cell 1, so every later call
	 * throws the same error.
	 */
	private static MethodHandle stringHandle()
	{
		Linkage linkage;
		if ((linkage = Linkage.cells.get(1)) != null) {} else try
		{
			linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(ItemThermalClothTier2.class, "", bootstrapType()), null);
		}

		catch (final ReflectiveOperationException exception)
		{
			linkage = Linkage.keep(1, null, Linkage.failure(exception));
		}

		catch (final LinkageError error)
		{
			linkage = Linkage.keep(1, null, error);
		}

		return (MethodHandle)linkage.get();
	}

	private static MethodType bootstrapType()
	{
		return MethodType.methodType(Object.class, new Class<?>[] { Object.class, String.class, MethodType.class });
	}

	private static MethodType stringType()
	{
		return MethodType.methodType(String.class, new Class<?>[] { StringBuilder.class });
	}

	/**
	 * Keeps its site in cell 2. It is linked separately from appendFirst's cell 4, though both use
	 * appendHandle.
	 */
	private static StringBuilder appendSecond(final StringBuilder sb, final String text)
	{
		Linkage linkage;
		if ((linkage = Linkage.cells.get(2)) != null) {} else try
		{
			linkage = Linkage.keep(2, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
		}

		catch (final LinkageError error)
		{
			linkage = Linkage.keep(2, null, error);
		}

		try
		{
			return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(sb, text);
		}

		catch (final Throwable e)
		{
			throw Linkage.pass(e);
		}
	}

	private static MethodHandle appendHandle()
	{
		Linkage linkage;
		if ((linkage = Linkage.cells.get(3)) != null) {} else try
		{
			linkage = Linkage.keep(3, MethodHandles.lookup().findStatic(ItemThermalClothTier2.class, "", bootstrapType()), null);
		}

		catch (final ReflectiveOperationException exception)
		{
			linkage = Linkage.keep(3, null, Linkage.failure(exception));
		}

		catch (final LinkageError error)
		{
			linkage = Linkage.keep(3, null, error);
		}

		return (MethodHandle)linkage.get();
	}

	private static MethodType appendType()
	{
		return MethodType.methodType(StringBuilder.class, new Class<?>[] { StringBuilder.class, String.class });
	}

	private static StringBuilder appendFirst(final StringBuilder sb, final String text)
	{
		Linkage linkage;
		if ((linkage = Linkage.cells.get(4)) != null) {} else try
		{
			linkage = Linkage.keep(4, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
		}

		catch (final LinkageError error)
		{
			linkage = Linkage.keep(4, null, error);
		}

		try
		{
			return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(sb, text);
		}

		catch (final Throwable e)
		{
			throw Linkage.pass(e);
		}
	}
}
