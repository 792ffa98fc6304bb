/*
 * A stone-like block whose item damage value picks one of three variants, each with its own icon;
 * metadata 3 instead drops MarsItems.marsItemBasic in a count built from a random value. The
 * static initializer fills metadata first, since the constructor sizes textures from it. Texture
 * names are built from ZaldaRex.ASSET_PREFIX plus a suffix through StringBuilder steps, each a
 * lazily linked call site. Every such site and its bootstrap handle is cached in one cell of
 * Linkage.cells, together with any linkage failure.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.phobos.blocks;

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
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.block.IDetectableResource;
import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;
import micdoodle8.mods.galacticraft.planets.mars.items.MarsItems;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class PhobosBlocks extends Block implements ITerraformableBlock, IDetectableResource
{
	/**
	 * Its length sets the number of variants. The static block gives it three entries, so textures
	 * has length 3 and only metadata 0 to 2 get icons and creative-tab stacks.
	 */
	public static String[] metadata;
	protected IIcon[] textures;

	public PhobosBlocks()
	{
		super(Material.field_151576_e);
		// Needs metadata to be non-null, which the static initializer ensures before any instance
		// is built.
		this.textures = new IIcon[metadata.length];
		// The name and harvest strings come from PhobosBlocks$1.䇝 and are used exactly as it
		// returns them.
		this.func_149663_c(PhobosBlocks$1.䇝(""));
		this.func_149711_c(2.0f);
		this.setHarvestLevel(PhobosBlocks$1.䇝(""), 2);
		this.func_149658_d(PhobosBlocks$1.䇝(""));
	}

	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}

	/**
	 * The answer ignores world and position, so every placed instance of this block can be
	 * terraformed.
	 */
	public boolean isTerraformable(final World world, final int x, final int y, final int z) {
		return true;
	}

	// Metadata 3 drops as metadata 0
	public int func_149692_a(final int p_149692_1_) {
		// Other values pass through unchanged, so metadata 1 stays 1 and 4 stays 4.
		return (p_149692_1_ == 3) ? 0 : p_149692_1_;
	}

	public void func_149689_a(final World world, final int x, final int y, final int z, final EntityLivingBase living, final ItemStack stack) {
		// Copies the placed stack's damage value into the block's metadata, so the item variant
		// becomes the block variant.
		world.func_72921_c(x, y, z, stack.func_77960_j(), 3);
	}

	public void func_149651_a(final IIconRegister icon) {
		super.func_149651_a(icon);
		// The innermost call runs first: appendB puts ASSET_PREFIX into the empty builder, appendA
		// adds the suffix, and buildStringA turns the result into the registered name. Each line
		// uses its own three cells: 4, 2, 0 here, then 7, 6, 5, then 10, 9, 8.
		this.textures[0] = icon.func_94245_a(buildStringA(appendA(appendB(new StringBuilder(), ZaldaRex.ASSET_PREFIX), PhobosBlocks$2.룅(""))));
		this.textures[1] = icon.func_94245_a(buildStringB(appendC(appendD(new StringBuilder(), ZaldaRex.ASSET_PREFIX), PhobosBlocks$2.룅(""))));
		this.textures[2] = icon.func_94245_a(buildStringC(appendE(appendF(new StringBuilder(), ZaldaRex.ASSET_PREFIX), PhobosBlocks$2.룅(""))));
	}

	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(final int side, final int meta) {
		// Metadata outside 0 to textures.length − 1 falls back to the first icon. With length 3,
		// metadata 3 and 4 both show textures[0].
		if (meta >= 0 && meta < this.textures.length) {
			return this.textures[meta];
		}
		return this.textures[0];
	}

	public void func_149666_a(final Item item, final CreativeTabs creativeTab, final List list) {
		// Adds one stack per icon slot, so the list gains stacks with damage 0, 1 and 2.
		for (int i = 0; i < this.textures.length; ++i) {
			list.add(new ItemStack(item, 1, i));
		}
	}

	public Item func_149650_a(final int meta, final Random random, final int fortune) {
		// Metadata 3 drops a Mars item rather than the block. Every other value drops this block's
		// own item, with its damage set by func_149692_a.
		return (meta == 3) ? MarsItems.marsItemBasic : Item.func_150898_a(this);
	}

	public int quantityDropped(final int meta, final int fortune, final Random random) {
		// Fortune is ignored. Metadata 3 yields one more than the int returned by the call site in
		// cell 11 for random and 2; every other value yields exactly 1.
		return (meta == 3) ? (1 + randomSite(random, 2)) : 1;
	}

	public boolean isValueable(final int meta) {
		// Only metadata 3 and 4 count as detectable, even though metadata 4 has no icon slot of
		// its own.
		return meta == 3 || meta == 4;
	}

	static {
		// Runs before any constructor, fixing the variant count at three.
		PhobosBlocks.metadata = new String[] { PhobosBlocks$2.룅(""), PhobosBlocks$2.룅(""), PhobosBlocks$2.룅("") };
	}

	/**
	 * Lazily creates the shared three-slot callSites array, then on first use fills slot 0. It
	 * resolves an owner class and method name from PhobosBlocks$3.ꡩ, looks up a virtual method,
	 * and wraps it in a ConstantCallSite. Later calls return the cached site. The check-then-set
	 * is not synchronized, so two threads on a first call may each build a site, and the last
	 * write stays.
	 */
	private static Object resolveVirtualSlot0(final Object value, final String message, final MethodType from) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (PhobosBlocks.callSites == null) {
			PhobosBlocks.callSites = new Object[3];
		}
		if (PhobosBlocks.callSites[0] == null) {
			final MethodHandles.Lookup lookup = MethodHandles.lookup();
			final Class<?> owner = Class.forName(PhobosBlocks$3.ꡩ(""));
			final String name = PhobosBlocks$3.ꡩ("");
			// findVirtual adds the receiver as the first parameter itself, so it is dropped here.
			// For example, from = (Object,int)String looks up (int)String, and asType then turns
			// the receiver back into Object.
			final MethodType type = from.dropParameterTypes(0, 1);
			final MethodHandle handle = lookup.findVirtual(owner, name, type);
			final MethodHandle target = handle.asType(from);
			PhobosBlocks.callSites[0] = new ConstantCallSite(target);
		}
		return PhobosBlocks.callSites[0];
	}

	/**
	 * Same steps as slot 0, but it fills slot 1 using names from PhobosBlocks$1.䇝.
	 */
	private static Object resolveVirtualSlot1(final Object value, final String message, final MethodType from) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (PhobosBlocks.callSites == null) {
			PhobosBlocks.callSites = new Object[3];
		}
		if (PhobosBlocks.callSites[1] == null) {
			final MethodHandles.Lookup lookup = MethodHandles.lookup();
			final Class<?> owner = Class.forName(PhobosBlocks$1.䇝(""));
			final String name = PhobosBlocks$1.䇝("");
			final MethodType type = from.dropParameterTypes(0, 1);
			final MethodHandle handle = lookup.findVirtual(owner, name, type);
			final MethodHandle target = handle.asType(from);
			PhobosBlocks.callSites[1] = new ConstantCallSite(target);
		}
		return PhobosBlocks.callSites[1];
	}

	/**
	 * Same steps again for slot 2, with names from PhobosBlocks$0.ﰱ.
	 */
	private static Object resolveVirtualSlot2(final Object value, final String message, final MethodType from) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (PhobosBlocks.callSites == null) {
			PhobosBlocks.callSites = new Object[3];
		}
		if (PhobosBlocks.callSites[2] == null) {
			final MethodHandles.Lookup lookup = MethodHandles.lookup();
			final Class<?> owner = Class.forName(PhobosBlocks$0.ﰱ(""));
			final String name = PhobosBlocks$0.ﰱ("");
			final MethodType type = from.dropParameterTypes(0, 1);
			final MethodHandle handle = lookup.findVirtual(owner, name, type);
			final MethodHandle target = handle.asType(from);
			PhobosBlocks.callSites[2] = new ConstantCallSite(target);
		}
		return PhobosBlocks.callSites[2];
	}
	/**
	 * Shared by the three resolveVirtualSlot methods, each owning one index. It stays null until
	 * the first of them runs.
	 */
	private static transient volatile Object[] callSites;

	/**
	 * The first call links cell 0 by passing the stringHandle bootstrap a lookup, an empty name
	 * and the (StringBuilder)String type. A LinkageError is cached in place of the site, so every
	 * later call rethrows that same error without retrying. invokeExact requires the casts here to
	 * match stringSiteType exactly, which Linkage.site has already checked.
	 */
	private static String buildStringA(final StringBuilder builder) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(stringHandle(), MethodHandles.lookup(), "", stringSiteType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 1 caches a static handle typed by bootstrapType. buildStringA, buildStringB and
	 * buildStringC all share it. Reflective failures are turned into a LinkageError by
	 * Linkage.failure, so callers only ever see errors.
	 */
	private static MethodHandle stringHandle() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(PhobosBlocks.class, "", bootstrapType()), null);
			}
			catch (final ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * (Object,String,MethodType)Object, the same shape as the resolveVirtualSlot methods.
	 */
	private static MethodType bootstrapType() {
		final Class<?>[] arguments = { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, arguments);
	}

	private static MethodType stringSiteType() {
		final Class<?>[] arguments = { StringBuilder.class };
		return MethodType.methodType(String.class, arguments);
	}

	/**
	 * Same linking steps as buildStringA, on cell 2, with the shared append bootstrap from cell 3.
	 */
	private static StringBuilder appendA(final StringBuilder builder, final String value) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendSiteType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * One bootstrap handle, cached in cell 3, serves appendA through appendF. Each of them still
	 * links and caches its own call site.
	 */
	private static MethodHandle appendHandle() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(PhobosBlocks.class, "", bootstrapType()), null);
			}
			catch (final ReflectiveOperationException error) {
				linked = Linkage.keep(3, null, Linkage.failure(error));
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType appendSiteType() {
		final Class<?>[] arguments = { StringBuilder.class, String.class };
		return MethodType.methodType(StringBuilder.class, arguments);
	}

	/**
	 * Cell 4; otherwise the same as appendA.
	 */
	private static StringBuilder appendB(final StringBuilder builder, final String value) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendSiteType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 5, sharing the cell 1 bootstrap with the other string builders.
	 */
	private static String buildStringB(final StringBuilder builder) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.site(stringHandle(), MethodHandles.lookup(), "", stringSiteType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 6.
	 */
	private static StringBuilder appendC(final StringBuilder builder, final String value) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendSiteType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 7.
	 */
	private static StringBuilder appendD(final StringBuilder builder, final String value) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendSiteType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 8.
	 */
	private static String buildStringC(final StringBuilder builder) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(stringHandle(), MethodHandles.lookup(), "", stringSiteType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 9.
	 */
	private static StringBuilder appendE(final StringBuilder builder, final String value) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendSiteType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 10.
	 */
	private static StringBuilder appendF(final StringBuilder builder, final String value) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendSiteType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 11 links a site of type (Random,int)int through the cell 12 bootstrap. quantityDropped
	 * is its only caller.
	 */
	private static int randomSite(final Random random, final int value) {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, Linkage.site(randomHandle(), MethodHandles.lookup(), "", randomSiteType()), null);
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, value);
		}
		catch (final Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle randomHandle() {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, MethodHandles.lookup().findStatic(PhobosBlocks.class, "", bootstrapType()), null);
			}
			catch (final ReflectiveOperationException error) {
				linked = Linkage.keep(12, null, Linkage.failure(error));
			}
			catch (final LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType randomSiteType() {
		final Class<?>[] arguments = { Random.class, Integer.TYPE };
		return MethodType.methodType(Integer.TYPE, arguments);
	}

	// Lazily linked call sites and handles, cached once per cell along with any linkage failure
	private static final class Linkage {
		/**
		 * Thirteen cells, indexes 0 to 12, each written by exactly one helper above.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(13);

		final Object value;
		final LinkageError error;

		Linkage(final Object value, final LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(final int index, final Object value, final LinkageError error) {
			// Only the first stored Linkage for an index survives. A thread that loses the race
			// drops its own result and returns the winner's, so all callers share one site or one
			// error.
			cells.compareAndSet(index, null, new Linkage(value, error));
			return cells.get(index);
		}

		/**
		 * Rethrows the cached error on every call, so a failed link fails the same way each time.
		 */
		Object get() {
			if (this.error != null) {
				throw this.error;
			}
			return this.value;
		}

		/**
		 * arguments are (lookup, name, type), and arguments[2] is the type the site must have.
		 * ClassCastException and WrongMethodTypeException are not Errors, so they end up wrapped
		 * in BootstrapMethodError. That class is a LinkageError, which lets callers cache it.
		 */
		static Object site(final MethodHandle handle, final Object... arguments) {
			try {
				final Object value = handle.invokeWithArguments(arguments);
				if (!(value instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) value).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return value;
			}
			catch (final Error error) {
				throw error;
			}
			catch (final Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Requires a handle taking at least two parameters with a Lookup first. Its result is
		 * passed through identity on the class in arguments[2], so a value of another type fails
		 * with ClassCastException, which is wrapped in BootstrapMethodError.
		 */
		static Object constant(final MethodHandle handle, final Object... arguments) {
			try {
				if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(handle.invokeWithArguments(arguments));
			}
			catch (final Error error) {
				throw error;
			}
			catch (final Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * A LinkageError that is already the cause is returned as is. Otherwise the exception type
		 * picks the matching Error, with IncompatibleClassChangeError as the default. The message
		 * is kept, and the cause is the underlying cause or else the exception itself.
		 */
		static LinkageError failure(final ReflectiveOperationException cause) {
			if (cause.getCause() instanceof LinkageError) {
				return (LinkageError) cause.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
			if (cause instanceof IllegalAccessException) {
				error = new IllegalAccessError(cause.getMessage());
			}
			if (cause instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(cause.getMessage());
			}
			if (cause instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(cause.getMessage());
			}
			error.initCause(cause.getCause() == null ? cause : cause.getCause());
			return error;
		}

		/**
		 * T erases to Throwable, so the original throwable, checked or not, leaves unwrapped. The
		 * RuntimeException return type only lets callers write throw pass(t); the method never
		 * returns normally.
		 */
		static <T extends Throwable> RuntimeException pass(final Throwable throwable) throws T {
			throw (T)throwable;
		}
	}
}
