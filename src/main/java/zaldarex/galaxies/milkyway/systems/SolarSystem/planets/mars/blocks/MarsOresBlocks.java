/*
 * A six-variant ore block: metadata 0 to 5 selects the texture, the dropped item and its damage,
 * the drop count and the experience. Icon names and several random draws are produced by private
 * helpers that link a method handle on first use, store it in a cell of the shared Linkage.cells
 * array, and invoke it on each call. A failed link is stored too, so every later call rethrows the
 * same error. The metadata array's length sizes both the icon array and the creative-tab subtype
 * list. Icons must be registered before func_149691_a is asked for one.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.mars.blocks;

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

import micdoodle8.mods.galacticraft.core.items.GCItems;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class MarsOresBlocks extends Block {

	/**
	 * Per-instance source used by getExpDrop for the experience roll.
	 */
	private Random random = new Random();
	/**
	 * Six entries, one per metadata value. The length fixes the icon array size and the number of
	 * creative subtypes, and each entry is the last part of that variant's icon name.
	 */
	public static String[] metadata = { MarsOresBlocks$0.䒭(""), MarsOresBlocks$0.䒭(""),
		MarsOresBlocks$0.䒭(""), MarsOresBlocks$0.䒭(""), MarsOresBlocks$0.䒭(""), MarsOresBlocks$0.䒭("") };

	/**
	 * Indexed by metadata and filled by func_149651_a. Every slot is null until icons are
	 * registered.
	 */
	protected IIcon[] BlockIconSide = new IIcon[metadata.length];

	// Call sites created by the bootstrap methods, filled lazily
	private static transient volatile Object[] callSites;

	/**
	 * Hardness is 2.0. Harvest levels are set per metadata: level 2 for metas 0, 1, 3, 4 and 5,
	 * and level 0 for meta 2.
	 */
	public MarsOresBlocks() {
		super(Material.field_151576_e);

		func_149663_c(MarsOresBlocks$0.䒭(""));
		this.func_149711_c(2.0F);
		func_149672_a(field_149769_e);
		setHarvestLevel(MarsOresBlocks$0.䒭(""), 2, 0);
		setHarvestLevel(MarsOresBlocks$0.䒭(""), 2, 1);
		setHarvestLevel(MarsOresBlocks$0.䒭(""), 0, 2);
		setHarvestLevel(MarsOresBlocks$0.䒭(""), 2, 3);
		setHarvestLevel(MarsOresBlocks$0.䒭(""), 2, 4);
		setHarvestLevel(MarsOresBlocks$0.䒭(""), 2, 5);
		func_149658_d(MarsOresBlocks$0.䒭(""));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister iconRegister) {
		// The super call also registers the block's default icon from the texture name set in the
		// constructor.
		super.func_149651_a(iconRegister);

		for (int i = 0; i < metadata.length; i++) {
			// The nesting runs innermost first: the asset prefix, then a path string, then
			// metadata[i]. buildIconName then turns the builder into the name to register.
			BlockIconSide[i] = iconRegister.func_94245_a(
					buildIconName(appendName(appendPath(appendPrefix(new StringBuilder(), ZaldaRex.ASSET_PREFIX),
							MarsOresBlocks$2.囫("")), metadata[i])));
		}

	}

	@SideOnly(Side.CLIENT)
	@Override
	public IIcon func_149691_a(int side, int meta) {
		// The side is ignored, so all faces share one icon. A meta outside 0 to 5 throws
		// ArrayIndexOutOfBoundsException.
		return BlockIconSide[meta];
	}

	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}

	@Override
	public Item func_149650_a(int meta, Random r, int fortune) {
		// Metas 0, 2, 3 and 4 drop a separate item; metas 1 and 5 drop the block itself. Neither
		// the random nor the fortune argument is used here.
		return meta == 0 ? Items.field_151045_i : meta == 2 ? Items.field_151044_h : meta == 3 ? Items.field_151137_ax : meta == 4 ? GCItems.basicItem : Item.func_150898_a(this);
	}

	@Override
	public int func_149692_a(int meta) {
		// Damage 0 for metas 0, 2 and 3, and 2 for meta 4's GCItems.basicItem. Metas 1 and 5
		// return their own meta, so the dropped block keeps its variant.
		return meta == 0 ? 0 : meta == 2 ? 0 : meta == 3 ? 0 : meta == 4 ? 2 : meta;
	}

	@Override
	public int quantityDropped(int meta, int fortune, Random random) {
		// Each case adds a fortune bonus only when fortune is above 0. For example, meta 0 with
		// fortune 0 returns exactly 1, and meta 3 with fortune 0 returns 4 plus
		// randomCount(random, 2). Metas 1 and 5 always return 1.
		switch (meta) {
		case 0:
			int j = 1;

			if (fortune > 0) {
				j += randomBonus(random, fortune);
			}
			return j;

		case 2:
			int m = 1;

			if (fortune > 0) {
				m += randomDropAmount(random, fortune);
			}
			return m;

		case 3:
			int k = 4 + randomCount(random, 2);

			if (fortune > 0) {
				k += randomBonusAmount(random, fortune);
			}
			return k;

		case 4:
			int l = 1 + randomBase(random, 1);

			if (fortune > 0) {
				l += randomExtra(random, fortune);
			}
			return l;

		default:
			return 1;
		}
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase living, ItemStack stack) {
		// The placed block's metadata is copied from the item damage, so the variant survives
		// placement. Flag 3 asks for both the block update and the client sync.
		world.func_72921_c(x, y, z, stack.func_77960_j(), 0x3);
	}

	@Override
	public void func_149666_a(Item item, CreativeTabs tab, List list) {

		// One stack per icon slot, so the subtype list follows metadata.length.
		for (int i = 0; i < this.BlockIconSide.length; i++) {
			list.add(new ItemStack(item, 1, i));
		}
	}

	@Override
	public int getExpDrop(IBlockAccess world, int meta, int fortune) {
		// Experience is granted only when the variant drops something other than itself, which is
		// metas 0, 2, 3 and 4. The amount is an integer from 3 to 5 inclusive. func_149650_a draws
		// nothing from this.random, so only the range roll consumes it.
		if (this.func_149650_a(meta, this.random, fortune) != Item.func_150898_a(this)) {
			return MathHelper.func_76136_a(this.random, 3, 5);
		}
		return 0;
	}

	/**
	 * This takes the (Object, String, MethodType) shape given by bootstrapType, and the caller and
	 * name arguments are not used. findVirtual expects the type without its receiver, so the first
	 * parameter is dropped. asType then adapts the handle back to the full type. The result is
	 * cached in slot 2.
	 */
	private static Object 旁(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// The three methods above and below share this array. Whichever runs first creates it.
		if (callSites == null) {
			callSites = new Object[3];
		}
		if (callSites[2] == null) {
			callSites[2] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(MarsOresBlocks$0.䒭("")),
					MarsOresBlocks$0.䒭(""), type.dropParameterTypes(0, 1))
					.asType(type));
		}
		return callSites[2];
	}

	/**
	 * This works the same way as the method above, but uses slot 0 and the class and method names
	 * from MarsOresBlocks$1.
	 */
	private static Object 僉(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[3];
		}
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(MarsOresBlocks$1.会("")),
					MarsOresBlocks$1.会(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[0];
	}

	/**
	 * This works the same way again, but uses slot 1 and the names from MarsOresBlocks$3.
	 */
	private static Object 켘(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[3];
		}
		if (callSites[1] == null) {
			callSites[1] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(MarsOresBlocks$3.馀("")),
					MarsOresBlocks$3.馀(""), type.dropParameterTypes(0, 1))
					.asType(type));
		}
		return callSites[1];
	}

	/**
	 * Cell 0 holds the call site. The first call links it through Linkage.site, passing the handle
	 * from buildIconNameHandle, a lookup, an empty name and the type String(StringBuilder). A
	 * LinkageError is kept in the cell, so later calls rethrow it and never retry.
	 */
	private static String buildIconName(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(buildIconNameHandle(), MethodHandles.lookup(), "",
						buildIconNameType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}

		try {
			// invokeExact needs the static argument and return types to match the call-site type
			// exactly, which is why the String cast is required.
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			// pass rethrows the original throwable unchanged, checked exceptions included.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 1 caches a handle to a static method of this class with bootstrapType. Reflective
	 * failures are mapped to LinkageErrors by failure before being stored.
	 */
	private static MethodHandle buildIconNameHandle() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(MarsOresBlocks.class, "",
						bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}

		return (MethodHandle) linked.get();
	}

	/**
	 * This is the (Object, String, MethodType) signature that all bootstrap handles are looked up
	 * with.
	 */
	private static MethodType bootstrapType() {
		return MethodType.methodType(Object.class, new Class[] { Object.class, String.class, MethodType.class });
	}

	private static MethodType buildIconNameType() {
		return MethodType.methodType(String.class, new Class[] { StringBuilder.class });
	}

	/**
	 * Cell 2 holds this helper's own call site. The bootstrap handle in cell 3 comes from
	 * appendHandle and is shared with appendPath (cell 4) and appendPrefix (cell 5).
	 */
	private static StringBuilder appendName(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}

		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle appendHandle() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(MarsOresBlocks.class, "",
						bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(3, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}

		return (MethodHandle) linked.get();
	}

	private static MethodType appendType() {
		return MethodType.methodType(StringBuilder.class, new Class[] { StringBuilder.class, String.class });
	}

	/**
	 * This is the same as appendName, but its call site lives in cell 4.
	 */
	private static StringBuilder appendPath(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}

		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * This is the same as appendName, but its call site lives in cell 5.
	 */
	private static StringBuilder appendPrefix(StringBuilder builder, String text) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}

		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * The six random helpers each own a call site, in cells 6, 8, 9, 10, 11 and 12. They share the
	 * bootstrap handle that randomHandle keeps in cell 7, and each passes (rand, bound) with type
	 * int(Random, int).
	 */
	private static int randomBonus(Random rand, int bound) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(randomHandle(), MethodHandles.lookup(), "", randomType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}

		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, bound);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle randomHandle() {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, MethodHandles.lookup().findStatic(MarsOresBlocks.class, "",
						bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(7, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}

		return (MethodHandle) linked.get();
	}

	private static MethodType randomType() {
		return MethodType.methodType(Integer.TYPE, new Class[] { Random.class, Integer.TYPE });
	}

	private static int randomDropAmount(Random rand, int bound) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(randomHandle(), MethodHandles.lookup(), "", randomType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}

		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, bound);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static int randomCount(Random rand, int bound) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(randomHandle(), MethodHandles.lookup(), "", randomType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}

		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, bound);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static int randomBonusAmount(Random rand, int bound) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(randomHandle(), MethodHandles.lookup(), "", randomType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}

		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, bound);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static int randomBase(Random rand, int bound) {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, Linkage.site(randomHandle(), MethodHandles.lookup(), "", randomType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}

		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, bound);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static int randomExtra(Random rand, int bound) {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.site(randomHandle(), MethodHandles.lookup(), "", randomType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}

		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(rand, bound);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	// Holds the linked value or the linkage error of one call site cell
	private static final class Linkage {
		/**
		 * There are thirteen cells: 0 to 12. Slots 1, 3 and 7 hold bootstrap handles, and all
		 * other slots hold call sites.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(13);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error) {
			// compareAndSet against null makes the first writer win. A thread that loses discards
			// its own result and returns the winner's, so all threads share one Linkage per cell,
			// even a failed one.
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return (Linkage) cells.get(cell);
		}

		/**
		 * A stored failure is rethrown on every access instead of returning a null value.
		 */
		Object get() {
			if (this.error != null)
				throw this.error;
			return this.value;
		}

		/**
		 * arguments[2] must be the requested MethodType. The result has to be a CallSite whose
		 * target type equals that type. Errors propagate as they are; any other throwable is
		 * wrapped in BootstrapMethodError.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite))
					throw new ClassCastException();
				if (!((CallSite) made).getTarget().type().equals(arguments[2]))
					throw new WrongMethodTypeException();
				return made;
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * The bootstrap handle must take at least two parameters, with a Lookup first.
		 * arguments[2] must be a Class. The identity handle casts the bootstrap result to that
		 * class before returning it.
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
					throw new BootstrapMethodError();
				return MethodHandles.identity((Class) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * A LinkageError cause is reused directly. Otherwise the exception is mapped:
		 * IllegalAccessException becomes IllegalAccessError, NoSuchMethodException becomes
		 * NoSuchMethodError, NoSuchFieldException becomes NoSuchFieldError, and anything else
		 * becomes IncompatibleClassChangeError. The new error's cause is the original cause, or
		 * the exception itself if there is none.
		 */
		static LinkageError failure(ReflectiveOperationException thrown) {
			LinkageError error;
			if (thrown.getCause() instanceof LinkageError) {
				error = (LinkageError) thrown.getCause();
			} else {
				error = new IncompatibleClassChangeError(thrown.getMessage());
				if (thrown instanceof IllegalAccessException)
					error = new IllegalAccessError(thrown.getMessage());
				if (thrown instanceof NoSuchMethodException)
					error = new NoSuchMethodError(thrown.getMessage());
				if (thrown instanceof NoSuchFieldException)
					error = new NoSuchFieldError(thrown.getMessage());
				error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			}

			return error;
		}

		// Rethrows any throwable without wrapping it
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			// The cast to T is erased, so the throwable leaves unchanged. The RuntimeException
			// return type lets callers write throw Linkage.pass(...) so the compiler sees the
			// method end.
			throw (T) thrown;
		}
	}
}
