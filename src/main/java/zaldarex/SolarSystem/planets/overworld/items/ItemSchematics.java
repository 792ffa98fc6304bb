/*
 * Defines a metadata-based item implementing ISchematicItem, with one variant per entry in names;
 * each variant has its own tooltip line, icon and creative-tab stack. Icon registration builds
 * each icon key by passing a StringBuilder through appendString, appendInt and buildString. Each
 * of these helpers links a method-handle call site the first time it runs and caches it in
 * Linkage.cells. If linking fails, the cached LinkageError is rethrown on every later call. The
 * three bootstrap methods resolve a virtual method from a class name and a method name, and keep a
 * ConstantCallSite in callSites.
 */
package zaldarex.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.core.util.GSCreativeTabs;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.recipe.ISchematicItem;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class ItemSchematics extends Item implements ISchematicItem
{
	/**
	 * Its length sets the variant count: the size of icons and the number of creative-tab stacks.
	 */
	public static String[] names;
	/**
	 * Indexed by metadata and filled only by client-side icon registration, so entries stay null
	 * before that runs.
	 */
	protected IIcon[] icons;
	/**
	 * Three slots, each filled by exactly one bootstrap method: 梵 uses 0, 跬 uses 1 and 顏 uses 2.
	 */
	private static transient volatile Object[] callSites;

	static {
		names = new String[] { ItemGSOxygenTank$ItemBlockDuraluminumWire.ﮧ(""), ItemGSOxygenTank$ItemBlockDuraluminumWire.ﮧ(""), ItemGSOxygenTank$ItemBlockDuraluminumWire.ﮧ(""), ItemGSOxygenTank$ItemBlockDuraluminumWire.ﮧ(""), ItemGSOxygenTank$ItemBlockDuraluminumWire.ﮧ(""), ItemGSOxygenTank$ItemBlockDuraluminumWire.ﮧ("") };
	}
	
	public ItemSchematics() {
		// Sized before any icons are registered, so icon registration can write one entry per
		// name.
		this.icons = new IIcon[ItemSchematics.names.length];
		this.func_77655_b(ItemBlocksFutureGlasses$ItemElectricArmor.굿(""));
		this.func_77625_d(1);
		this.func_77627_a(true);
		this.func_77656_e(0);
	}
	
	@SideOnly(Side.CLIENT)
	public void func_77624_a(final ItemStack par1ItemStack, final EntityPlayer par2EntityPlayer, final List list, final boolean par4) {
		// The ifs are independent, but at most one matches; metadata outside 0 to 5 adds no
		// tooltip line.
		final int meta = par1ItemStack.func_77960_j();
		if (meta == 0) {
			list.add(GCCoreUtil.translate(ItemBlocksFutureGlasses$ItemElectricArmor.굿("")));
		}
		if (meta == 1) {
			list.add(GCCoreUtil.translate(ItemBlocksFutureGlasses$ItemElectricArmor.굿("")));
		}
		if (meta == 2) {
			list.add(GCCoreUtil.translate(ItemBlocksFutureGlasses$ItemElectricArmor.굿("")));
		}
		if (meta == 3) {
			list.add(GCCoreUtil.translate(ItemBlocksFutureGlasses$ItemElectricArmor.굿("")));
		}
		if (meta == 4) {
			list.add(GCCoreUtil.translate(ItemBlocksFutureGlasses$ItemElectricArmor.굿("")));
		}
		if (meta == 5) {
			list.add(GCCoreUtil.translate(ItemBlocksFutureGlasses$ItemElectricArmor.굿("")));
		}
	}
	
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_77640_w() {
		// Every variant goes to the same tab, whatever its metadata.
		return GSCreativeTabs.GSItemsTab;
	}
	
	@SideOnly(Side.CLIENT)
	public void func_94581_a(final IIconRegister par1IconRegister) {
		// The index uses i++ before the right side is evaluated, so icons[0] gets a key ending in
		// 1 and icons[5] one ending in 6. The loop variable name itself is never read.
		int i = 0;
		for (final String name : ItemSchematics.names) {
			this.icons[i++] = par1IconRegister.func_94245_a(buildString(appendInt(appendString(new StringBuilder(), ItemBlocksFutureGlasses$ItemBlocksMetals.랮("")), i)));
		}
	}
	
	@Override
	public IIcon func_77617_a(final int meta) {
		// Metadata below the array length gets its own icon; any larger value falls back to the
		// base item's icon.
		if (this.icons.length > meta) {
			return this.icons[meta];
		}
		return super.func_77617_a(meta);
	}
	
	public void func_150895_a(final Item item, final CreativeTabs tabs, final List subItems) {
		// Adds one stack of size 1 for each name, with metadata 0 to 5, built from the item
		// argument rather than this.
		for (int i = 0; i < ItemSchematics.names.length; ++i) {
			subItems.add(new ItemStack(item, 1, i));
		}
	}
	
	@Override
	public String func_77667_c(final ItemStack par1ItemStack) {
		// Every stack gets the same key, whatever its metadata.
		return ItemBlocksFutureGlasses$ItemElectricArmor.굿("");
	}
	
	public int func_77647_b(final int par1) {
		// Returns the value unchanged.
		return par1;
	}
	
	// Bootstrap methods for the string building call sites; looked up by name.
	private static Object 顏(final Object lookup, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		// The lookup and name arguments are ignored; the slot is filled once, and later calls
		// return the cached site.
		if (callSites == null) {
			callSites = new Object[3];
		}
		if (callSites[2] == null) {
			// The receiver is dropped because findVirtual adds it back. For example,
			// (StringBuilder,int)StringBuilder becomes (int)StringBuilder for the lookup, and the
			// resolved handle has the original shape again before asType.
			callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemBlocksFutureGlasses$ItemBlocksMetals.랮("")), ItemBlocksFutureGlasses$ItemBlocksMetals.랮(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[2];
	}
	
	private static Object 梵(final Object lookup, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null) {
			callSites = new Object[3];
		}
		if (callSites[0] == null) {
			// Same steps as 顏, but for slot 0 and a different class and method name.
			callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemBlocksFutureGlasses$ItemElectricArmor.굿("")), ItemBlocksFutureGlasses$ItemElectricArmor.굿(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[0];
	}
	
	private static Object 跬(final Object lookup, final String name, final MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
	{
		if (callSites == null) {
			callSites = new Object[3];
		}
		if (callSites[1] == null) {
			// Same steps again, for slot 1.
			callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemGSOxygenTank$ItemBlockDuraluminumWire.ﮧ("")), ItemGSOxygenTank$ItemBlockDuraluminumWire.ﮧ(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[1];
	}
	
	private static String buildString(final StringBuilder builder)
	{
		// Cell 0 holds the call site and cell 1 its bootstrap handle; appendInt uses cells 2 and
		// 3, and appendString uses cells 4 and 5.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(buildStringBootstrap(), MethodHandles.lookup(), "", buildStringType()), null);
			}
			catch (LinkageError error) {
				// A failed link is stored too, so every later call rethrows the same error instead
				// of linking again.
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs exactly (StringBuilder)String, which the cast and the argument
			// type provide.
			return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
		}
		catch (Throwable thrown) {
			// Rethrows any throwable as it is, checked ones included, without wrapping.
			throw Linkage.pass(thrown);
		}
	}
	
	private static MethodHandle buildStringBootstrap()
	{
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				// Reflective failures become a LinkageError through failure, so they can be cached
				// like the other errors.
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ItemSchematics.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			}
			catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}
	
	private static MethodType bootstrapType()
	{
		// Matches the signature shared by 顏, 梵 and 跬.
		return MethodType.methodType(Object.class, Object.class, String.class, MethodType.class);
	}
	
	private static MethodType buildStringType()
	{
		return MethodType.methodType(String.class, StringBuilder.class);
	}
	
	private static StringBuilder appendInt(final StringBuilder builder, final int arg)
	{
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(appendIntBootstrap(), MethodHandles.lookup(), "", appendIntType()), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, arg);
		}
		catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static MethodHandle appendIntBootstrap()
	{
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(ItemSchematics.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error) {
				linked = Linkage.keep(3, null, Linkage.failure(error));
			}
			catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}
	
	private static MethodType appendIntType()
	{
		// Integer.TYPE is the primitive int, so the site takes (StringBuilder,int) and no boxing
		// happens.
		return MethodType.methodType(StringBuilder.class, StringBuilder.class, Integer.TYPE);
	}
	
	private static StringBuilder appendString(final StringBuilder builder, final String arg)
	{
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(appendStringBootstrap(), MethodHandles.lookup(), "", appendStringType()), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, arg);
		}
		catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	
	private static MethodHandle appendStringBootstrap()
	{
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, MethodHandles.lookup().findStatic(ItemSchematics.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException error) {
				linked = Linkage.keep(5, null, Linkage.failure(error));
			}
			catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}
	
	private static MethodType appendStringType()
	{
		return MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class);
	}
	
	// Caches each linked call site or handle, or the error raised while linking it.
	private static final class Linkage
	{
		/**
		 * One slot per cached value; a slot is set at most once.
		 */
		static final AtomicReferenceArray<Linkage> cells;
		final Object value;
		final LinkageError error;
		
		static
		{
			cells = new AtomicReferenceArray(6);
		}
		
		Linkage(final Object first, final LinkageError second) {
			this.value = first;
			this.error = second;
		}
		
		static Linkage keep(final int n, final Object first, final LinkageError second) {
			// compareAndSet installs only into an empty slot, and the read-back returns the
			// winner, so threads racing on a first link all see the same Linkage.
			Linkage.cells.compareAndSet(n, null, new Linkage(first, second));
			return Linkage.cells.get(n);
		}
		
		Object get() {
			// The error is thrown again on every call; a stored value is returned only when no
			// error was kept.
			if (this.error != null) {
				throw this.error;
			}
			return this.value;
		}
		
		static Object site(final MethodHandle bootstrap, final Object... args) {
			try {
				// args holds the lookup, the name and the expected MethodType, and args[2] is
				// compared below.
				final Object site = bootstrap.invokeWithArguments(args);
				if (site instanceof CallSite) {
					final CallSite callSite = (CallSite)site;
					// The site's target must have exactly the type the caller will use with
					// invokeExact; a mismatch becomes WrongMethodTypeException.
					if (callSite.getTarget().type().equals(args[2])) {
						return site;
					}
					throw new WrongMethodTypeException();
				}
				else {
					throw new ClassCastException();
				}
			}
			catch (Error err) {
				// Errors pass through unchanged, while any other throwable is wrapped in
				// BootstrapMethodError.
				throw err;
			}
			catch (Throwable c) {
				throw new BootstrapMethodError(c);
			}
		}
		
		static Object constant(final MethodHandle bootstrap, final Object... args) {
			try {
				// Accepts only a bootstrap with at least two parameters whose first is Lookup;
				// identity on the class in args[2] checks the result's type.
				if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
					return MethodHandles.identity((Class)args[2]).invoke(bootstrap.invokeWithArguments(args));
				}
				throw new BootstrapMethodError();
			}
			catch (Error err) {
				throw err;
			}
			catch (Throwable c) {
				throw new BootstrapMethodError(c);
			}
		}
		
		static LinkageError failure(final ReflectiveOperationException thrown) {
			// A LinkageError cause is returned as it is; otherwise the error type follows the
			// exception type, with IncompatibleClassChangeError as the default.
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError)thrown.getCause();
			}
			LinkageError linkError = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException) {
				linkError = new IllegalAccessError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchMethodException) {
				linkError = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException) {
				linkError = new NoSuchFieldError(thrown.getMessage());
			}
			// Keeps the deepest available cause: the original cause if there is one, otherwise the
			// reflective exception itself.
			linkError.initCause((thrown.getCause() == null) ? thrown : thrown.getCause());
			return linkError;
		}
		
		static <E extends Throwable> RuntimeException pass(final Throwable e) throws E {
			// The unchecked generic cast lets a checked throwable escape without a throws clause,
			// and the return type lets callers write throw pass(...).
			throw (E) e;
		}
	}
}
