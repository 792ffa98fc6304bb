/*
 * Defines a block with eight metadata variants that stores the placing stack's value as metadata,
 * reports redstone connection on every side and ignores neighbor changes. Its string building and
 * the render-type lookup through ZaldaRex.proxy go through private static helpers that each link a
 * CallSite on first use and cache it in one slot of Linkage.cells. On a helper's first call, a
 * handle helper (cell 1, 3 or 9) supplies the bootstrap handle, Linkage.site runs it and checks
 * the result, and the site or the LinkageError is stored; later calls reuse the cell. A link
 * failure is therefore remembered and rethrown on each call, while exceptions from the linked
 * targets pass through unchanged.
 */
package zaldarex.systems.SolarSystem.planets.overworld.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.proxy.CommonProxy;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.util.GSCreativeTabs;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Every metadata value gets the same texture, and the item stack's value becomes the placed
 * block's metadata, so the eight creative variants differ only by that number.
 */
public class BlockFutureLamp extends Block implements GSItemBlockDesc.IBlockShiftDesc {

	/**
	 * Client-only icon returned by func_149691_a for every side and metadata.
	 */
	@SideOnly(Side.CLIENT)
	public static IIcon texture;

	/**
	 * Client-only second icon, registered under the block's texture name plus an extra piece;
	 * nothing in this class reads it.
	 */
	@SideOnly(Side.CLIENT)
	public static IIcon lights;

	// Call sites created lazily by the bootstrap methods below
	private static transient volatile Object[] callSites;

	public BlockFutureLamp() {
		super(Material.field_151573_f);
		this.func_149663_c(BlockFutureGlass$BlockFutureGlass.뺑(""));
		// The nesting runs inside out: appendPrefix (cell 4) puts ZaldaRex.ASSET_PREFIX into a
		// fresh builder, appendText (cell 2) adds the second string, and buildString (cell 0)
		// turns the result into the String handed to func_149658_d.
		this.func_149658_d(buildString(appendText(appendPrefix(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockFutureGlass$BlockFutureGlass.뺑(""))));
		this.func_149713_g(0);
		this.func_149672_a(field_149778_k);
	}

	@SideOnly(value = Side.CLIENT)
	@Override
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}

	@Override
	public IIcon func_149691_a(int side, int meta) {
		return texture;
	}

	@SideOnly(value = Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister register) {
		texture = register.func_94245_a(this.func_149641_N());
		// Same pattern on the icon side: appendIconName (cell 7) adds func_149641_N(),
		// appendIconSuffix (cell 6) adds the suffix, and buildIconString (cell 5) produces the
		// name registered for lights.
		lights = register.func_94245_a(buildIconString(appendIconSuffix(appendIconName(new StringBuilder(), this.func_149641_N()), BlockFutureGlass$BlockFutureGlass.뺑(""))));
	}

	@Override
	public void func_149683_g() {
		// Bounds span the full unit cube, 0 to 1 on each axis.
		func_149676_a(0F, 0F, 0F, 1.0F, 1.0F, 1.0F);
	}

	@Override
	public boolean func_149686_d() {
		return false;
	}

	public int func_149692_a(int par1) {
		// Metadata passes through unchanged, so a block with metadata 5 yields the value 5.
		return par1;
	}
	@Override
	public void func_149689_a(World world, int x, int y, int z,
			EntityLivingBase placer, ItemStack stack) {
		// The stack's func_77960_j value, 0 to 7 for stacks from func_149666_a, becomes the block
		// metadata; flag 3 is passed as given.
		world.func_72921_c(x, y, z, stack.func_77960_j(), 3);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void func_149666_a(Item item, CreativeTabs tab, List list) {
		// Adds exactly eight stacks, metadata 0 through 7, one item each.
		for (int j = 0; j < 8; ++j)
			list.add(new ItemStack(item, 1, j));
	}

	@Override
	public int func_149645_b() {
		// The int comes from a call site linked in cell 8 and invoked with the proxy and this
		// block.
		return renderTypeFor(ZaldaRex.proxy, this);
	}

	@Override
	public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
		// Returns true for any side and position, without looking at the world.
		return true;
	}

	@Override
	public boolean func_149744_f() {
		return true;
	}

	@Override
	public void func_149695_a(World world, int x, int y, int z, Block neighbor) {

	}

	@Override
	public String getShiftDescription(int meta) {
		// Null shift text for every metadata, while getDescription below always supplies text.
		return null;
	}

	@Override
	public String getDescription(int meta) {
		return BlockFutureGlass$BlockFutureGlass.뺑("");
	}

	@Override
	public boolean showDescription(int meta) {
		return true;
	}

	private static Object bootstrapSite1(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[3];
		}
		if (callSites[1] == null) {
			callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockFutureGlass$BlockFutureGlass.뺑("")), BlockFutureGlass$BlockFutureGlass.뺑(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[1];
	}

	private static Object bootstrapSite2(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[3];
		}
		if (callSites[2] == null) {
			callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockFutureGlass$BlockFutureGlass.뺑("")), BlockFutureGlass$BlockFutureGlass.뺑(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[2];
	}

	private static Object bootstrapSite0(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[3];
		}
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockFutureGlass$BlockFutureGlass.뺑("")), BlockFutureGlass$BlockFutureGlass.뺑(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[0];
	}

	private static final String buildString(StringBuilder builder) {
		// Cell 0 is filled at most once; after that, every call skips linking and only invokes the
		// cached target.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// toStringHandle (cell 1) is resolved first to supply the bootstrap; that handle
				// cell is shared with buildIconString.
				linked = Linkage.keep(0, Linkage.site(toStringHandle(), MethodHandles.lookup(), "", toStringType()), null);
			} catch ( LinkageError error ) {
				// Linkage.site rethrows Errors and wraps other throwables in BootstrapMethodError,
				// itself a LinkageError, so both end up cached; an Error of another kind
				// propagates without filling the cell.
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs the exact (StringBuilder)String type, which Linkage.site already
			// compared against toStringType.
			return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
		} catch ( Throwable thrown ) {
			// pass always throws, so this throw is never reached; it lets the compiler accept the
			// method without a return after the catch.
			throw Linkage.pass(thrown);
		}
	}

	private static final MethodHandle toStringHandle() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				// Looks up a static method of this class with the signature from bootstrapType.
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(BlockFutureLamp.class, "", bootstrapType()), null);
			} catch ( ReflectiveOperationException error ) {
				// Reflective lookup failures are turned into the matching LinkageError before
				// caching, so get rethrows an unchecked error.
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch ( LinkageError error ) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}

	private static final MethodType bootstrapType() {
		// The shape (Object, String, MethodType) to Object matches the three arguments each helper
		// passes to Linkage.site: a lookup, a name and the wanted call type.
		Class<?>[] parameters = new Class<?>[3];
		parameters[0] = Object.class;
		parameters[1] = String.class;
		parameters[2] = MethodType.class;
		return MethodType.methodType(Object.class, parameters);
	}

	private static final MethodType toStringType() {
		Class<?>[] parameters = new Class<?>[1];
		parameters[0] = StringBuilder.class;
		return MethodType.methodType(String.class, parameters);
	}

	private static final StringBuilder appendText(StringBuilder builder, String string) {
		// Cell 2 serves only appendText; the other append helpers have their own cells even though
		// they share the same bootstrap handle from cell 3.
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch ( LinkageError error ) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, string);
		} catch ( Throwable thrown ) {
			throw Linkage.pass(thrown);
		}
	}

	private static final MethodHandle appendHandle() {
		// Cell 3 is shared by all four append helpers, so the lookup runs at most once for them.
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(BlockFutureLamp.class, "", bootstrapType()), null);
			} catch ( ReflectiveOperationException error ) {
				linked = Linkage.keep(3, null, Linkage.failure(error));
			} catch ( LinkageError error ) {
				linked = Linkage.keep(3, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}

	private static final MethodType appendType() {
		Class<?>[] parameters = new Class<?>[2];
		parameters[0] = StringBuilder.class;
		parameters[1] = String.class;
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	private static final StringBuilder appendPrefix(StringBuilder builder, String string) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch ( LinkageError error ) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, string);
		} catch ( Throwable thrown ) {
			throw Linkage.pass(thrown);
		}
	}

	private static final String buildIconString(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.site(toStringHandle(), MethodHandles.lookup(), "", toStringType()), null);
			} catch ( LinkageError error ) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
		} catch ( Throwable thrown ) {
			throw Linkage.pass(thrown);
		}
	}

	private static final StringBuilder appendIconSuffix(StringBuilder builder, String string) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch ( LinkageError error ) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, string);
		} catch ( Throwable thrown ) {
			throw Linkage.pass(thrown);
		}
	}

	private static final StringBuilder appendIconName(StringBuilder builder, String string) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch ( LinkageError error ) {
				linked = Linkage.keep(7, null, error);
			}
		}
		try {
			return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, string);
		} catch ( Throwable thrown ) {
			throw Linkage.pass(thrown);
		}
	}

	private static final int renderTypeFor(CommonProxy proxy, Block block) {
		// Links the render-type call site in cell 8, using the bootstrap handle cached in cell 9.
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(renderTypeHandle(), MethodHandles.lookup(), "", renderTypeType()), null);
			} catch ( LinkageError error ) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			// The result is an int, matching Integer.TYPE in renderTypeType, so invokeExact
			// succeeds only with that exact return type.
			return (int)((CallSite)linked.get()).getTarget().invokeExact(proxy, block);
		} catch ( Throwable thrown ) {
			throw Linkage.pass(thrown);
		}
	}

	private static final MethodHandle renderTypeHandle() {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, MethodHandles.lookup().findStatic(BlockFutureLamp.class, "", bootstrapType()), null);
			} catch ( ReflectiveOperationException error ) {
				linked = Linkage.keep(9, null, Linkage.failure(error));
			} catch ( LinkageError error ) {
				linked = Linkage.keep(9, null, error);
			}
		}
		return (MethodHandle)linked.get();
	}

	private static final MethodType renderTypeType() {
		Class<?>[] parameters = new Class<?>[2];
		parameters[0] = CommonProxy.class;
		parameters[1] = Block.class;
		// Integer.TYPE is the primitive int class, not Integer.
		return MethodType.methodType(Integer.TYPE, parameters);
	}

	// Holds, per cell, either a linked value or the linkage error raised while linking it
	private static final class Linkage {
		/**
		 * Ten slots, one per index 0 to 9 used by the helpers above; each slot is written at most
		 * once through keep.
		 */
		private static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(10);
		private final Object value;
		private final LinkageError error;

		/**
		 * Exactly one of value and error is expected to be meaningful: keep is called with either
		 * a value and null, or null and an error.
		 */
		private Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		// Stores the result only if the cell is still empty, then returns whatever the cell holds
		static Linkage keep(int cell, Object value, LinkageError error) {
			// Returning cells.get rather than the new object means that when two threads link at
			// once, both use whichever Linkage won the compareAndSet.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		Object get() {
			if (this.error != null) {
				// The same cached error object is thrown on every call, so a failed link fails
				// identically each time.
				throw this.error;
			}
			return this.value;
		}

		/**
		 * arguments are (lookup, name, type); the bootstrap must return a CallSite whose target
		 * type equals the type at index 2.
		 */
		static Object site(MethodHandle bootstrap, Object ... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				// For example, buildString asks for (StringBuilder)String; a site whose target
				// returns Object instead fails here with WrongMethodTypeException.
				if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}

				return made;
			} catch ( Error error ) {
				throw error;
			} catch ( Throwable thrown ) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static Object constant(MethodHandle bootstrap, Object ... arguments) {
			try {
				if (bootstrap.type().parameterCount() >= 2) {
					if (bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
						return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
					}
				}
				throw new BootstrapMethodError();
			} catch ( Error error ) {
				throw error;
			} catch ( Throwable thrown ) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static LinkageError failure(ReflectiveOperationException thrown) {
			// A LinkageError already carried as cause is returned as is, so it is not wrapped
			// twice.
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError)thrown.getCause();
			}
			// Defaults to IncompatibleClassChangeError; the checks below replace it for the three
			// specific reflective exceptions, so NoSuchMethodException becomes NoSuchMethodError.
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException) {
				error = new IllegalAccessError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(thrown.getMessage());
			}
			// The cause is the exception's own cause when present, otherwise the exception itself,
			// keeping the deepest known reason.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		// Rethrows any throwable unchecked
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			// The cast to T is unchecked and erased, so any throwable, checked or not, leaves this
			// method without callers declaring it.
			throw (T)thrown;
		}
	}

}
