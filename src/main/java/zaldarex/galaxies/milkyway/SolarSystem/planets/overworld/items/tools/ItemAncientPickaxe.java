/*
 * Defines a pickaxe item that refuses repair materials and enchanted books, picks one of two icons
 * from a boolean flag in the stack's tag, puts three translated tooltip lines above the superclass
 * ones, and only sometimes takes damage when it breaks a block. Icon paths and the damage roll go
 * through private static helpers that link a call site once through a bootstrap handle, store the
 * site or the linking error in a shared Linkage cell, and then invoke the site's target. The
 * bootstraps 賾, 䎵 and 衑 share the callSites array, each filling one slot. Cells are numbered 0 to
 * 12, and every helper must keep its own number.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.tools;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.prefab.items.ItemPickaxeGS;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class ItemAncientPickaxe extends ItemPickaxeGS {
	private String name;
	/**
	 * Slot 0 holds the plain icon and slot 1 the icon shown when the tag flag drill is set; both
	 * are filled by func_94581_a and read by the two icon getters.
	 */
	protected IIcon[] icons = new IIcon[2];
	// call sites made by the bootstrap methods below, filled on first use
	private static transient volatile Object[] callSites;

	/**
	 * The name is kept because func_94581_a puts it into both icon paths.
	 */
	public ItemAncientPickaxe(String name, Item.ToolMaterial toolMaterial) {
		super(name, toolMaterial, true);
		this.name = name;
	}

	/**
	 * Returning false for every pair of stacks means no material can repair this tool.
	 */
	@Override
	public boolean func_82789_a(ItemStack toRepair, ItemStack repairMaterial) {
		return false;
	}

	@Override
	public boolean isBookEnchantable(ItemStack stack, ItemStack book) {
		return false;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_94581_a(IIconRegister iconRegister) {
		// The path is built from the innermost call outward on one StringBuilder, so it reads
		// prefix, then the string from PickaxeStrings.decrypt, then the item name, before
		// buildIconPath turns the builder into a String.
		this.icons[0] = iconRegister.
				func_94245_a(buildIconPath(appendName(appendPart(appendPrefix(new StringBuilder(), ZaldaRex.ASSET_PREFIX), PickaxeStrings.decrypt("")),
						name)));
        // The second path adds its parts in the same order as the first, then a suffix after the
        // name, so the two registered icons differ.
        this.icons[1] = iconRegister.
				func_94245_a(buildDrillIconPath(appendSuffixDrill(appendNameDrill(appendPartDrill(appendPrefixDrill(new StringBuilder(), ZaldaRex.ASSET_PREFIX), PickaxeStrings.decrypt("")), name)
						, PickaxeStrings.decrypt(""))));

	}

	@Override
    @SideOnly(Side.CLIENT)
    public IIcon getIcon(ItemStack stack, int pass)
    {
        // The null check comes first so that a stack with no tag compound gets the plain icon
        // instead of failing on the flag lookup.
        return stack.field_77990_d != null && stack.field_77990_d.func_74767_n(drill) ?  this.icons[1] : this.icons[0];
    }

	@Override
    @SideOnly(Side.CLIENT)
    public IIcon func_77650_f(ItemStack stack)
    {
        // Uses the same rule as getIcon, so both icon queries agree for a given stack.
        return stack.field_77990_d != null && stack.field_77990_d.func_74767_n(drill) ?  this.icons[1] : this.icons[0];
    }
	
	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player,
			List list, boolean advanced) {
		
		// The three translated lines come before the blank line and the superclass lines, so they
		// appear first in the tooltip.
		list.add(GCCoreUtil.translate(SwordPickaxeStrings.decrypt("")));
		list.add(GCCoreUtil.translate(SwordPickaxeStrings.decrypt("")));
		list.add(GCCoreUtil.translate(SwordPickaxeStrings.decrypt("")));

		// The empty entry separates these lines from whatever the superclass adds next.
		list.add("");
		super.func_77624_a(stack, player, list, advanced);
	}

	@Override
	public boolean func_150894_a(ItemStack stack, World world,
			Block block, int x, int y,
			int z, EntityLivingBase player) {
		// Decrease Durability
		EntityPlayer player1 = (EntityPlayer) player;
		// Blocks whose hardness is exactly 0 never cost durability.
		if ((double) block.func_149712_f(world, x,
				y, z) != 0.0) {
			// The short-circuit on a null tag means a stack without a tag can wear down, while a
			// stack whose drill flag is true never does.
			if (stack.field_77990_d == null
					|| (stack.field_77990_d != null && !stack.field_77990_d
							.func_74767_n(drill))) {
				// One point of damage is applied only when roll returns 0 for a bound of 5; any
				// other result leaves the stack untouched.
				if (roll(world.field_73012_v, 5) == 0) {
					stack.func_77972_a(1, player);
				}
			}
		}
		// True is returned on every path, whether or not damage was taken.
		return true;
	}

	/**
	 * Finds a virtual method from a decoded class and method name and fixes it in a
	 * ConstantCallSite; the first parameter of type is the receiver, so it is dropped for the
	 * lookup, e.g. (StringBuilder,String)StringBuilder is looked up as (String)StringBuilder on
	 * the class and then adapted back with asType.
	 */
	private static Object 賾(Object lookup, String siteName, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// Whichever of the three bootstraps runs first creates the array; each later owns one of
		// its three slots.
		if (callSites == null) {
			callSites = new Object[3];
		}
		if (callSites[1] == null) {
			callSites[1] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(PickaxeStrings.decrypt("")),
							PickaxeStrings.decrypt(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		// Once slot 1 is filled the type argument is not looked at again, so every caller of this
		// bootstrap must ask for the same type.
		return callSites[1];
	}

	/**
	 * Works like 賾 but reads its names from SwordPickaxeStrings and keeps its site in slot 2.
	 */
	private static Object 䎵(Object lookup, String siteName, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[3];
		}
		if (callSites[2] == null) {
			callSites[2] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(SwordPickaxeStrings.decrypt("")),
							SwordPickaxeStrings.decrypt(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[2];
	}

	/**
	 * Same pattern as 䎵, stored in slot 0.
	 */
	private static Object 衑(Object lookup, String siteName, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[3];
		}
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(SwordPickaxeStrings.decrypt("")),
							SwordPickaxeStrings.decrypt(""),
							type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[0];
	}

	/**
	 * On the first call the site is linked into cell 0; if linking throws a LinkageError, the
	 * error is stored so that later calls rethrow it rather than trying to link again.
	 */
	private static String buildIconPath(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(pathBootstrap(), MethodHandles.lookup(), "", pathType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs the exact type (StringBuilder)String at the call, which is why the
			// result is cast to String right here.
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			// pass lets any Throwable from the target, checked ones included, leave this method
			// unchanged and unwrapped.
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Caches the bootstrap handle in cell 1; a reflective failure is turned into a LinkageError by
	 * failure, so cell 1 only ever holds a handle or an error.
	 */
	private static MethodHandle pathBootstrap() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1,
						MethodHandles.lookup().findStatic(ItemAncientPickaxe.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Matches the parameters of the bootstrap methods (lookup, site name, MethodType) with an
	 * Object result, which Linkage.site then checks is a CallSite.
	 */
	private static MethodType bootstrapType() {
		Class<?>[] parameters = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, parameters);
	}

	/**
	 * The site type for both path helpers, checked against the linked target's type in
	 * Linkage.site.
	 */
	private static MethodType pathType() {
		Class<?>[] parameters = {StringBuilder.class};
		return MethodType.methodType(String.class, parameters);
	}

	/**
	 * Every append helper has this same body and differs only in its cell number: 2 here, then 4,
	 * 5, 7, 8, 9 and 10.
	 */
	private static StringBuilder appendName(StringBuilder builder, String part) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, part);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * One handle in cell 3 serves all seven append helpers, while each helper still links its own
	 * site in its own cell.
	 */
	private static MethodHandle appendBootstrap() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3,
						MethodHandles.lookup().findStatic(ItemAncientPickaxe.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(3, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType appendType() {
		Class<?>[] parameters = {StringBuilder.class, String.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	/**
	 * Cell 4; its result is passed straight to appendName in func_94581_a.
	 */
	private static StringBuilder appendPart(StringBuilder builder, String part) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, part);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 5; this is the first call of the plain path chain.
	 */
	private static StringBuilder appendPrefix(StringBuilder builder, String part) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, part);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Same as buildIconPath but uses cell 6, so the drill path has its own linked site.
	 */
	private static String buildDrillIconPath(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(pathBootstrap(), MethodHandles.lookup(), "", pathType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 7; runs last in the drill chain.
	 */
	private static StringBuilder appendSuffixDrill(StringBuilder builder, String part) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, part);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 8.
	 */
	private static StringBuilder appendNameDrill(StringBuilder builder, String part) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, part);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 9.
	 */
	private static StringBuilder appendPartDrill(StringBuilder builder, String part) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, part);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 10; runs first in the drill chain.
	 */
	private static StringBuilder appendPrefixDrill(StringBuilder builder, String part) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, part);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cells 11 and 12 belong to roll alone; its result comes from the linked target and is
	 * compared against 0 by func_150894_a.
	 */
	private static int roll(Random random, int bound) {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				linked = Linkage.keep(11, Linkage.site(rollBootstrap(), MethodHandles.lookup(), "", rollType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Gives roll its bootstrap handle through cell 12, following the same pattern as
	 * pathBootstrap.
	 */
	private static MethodHandle rollBootstrap() {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				linked = Linkage.keep(12,
						MethodHandles.lookup().findStatic(ItemAncientPickaxe.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(12, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * (Random,int)int must match both the invokeExact call in roll and the type of the linked
	 * target.
	 */
	private static MethodType rollType() {
		Class<?>[] parameters = {Random.class, int.class};
		return MethodType.methodType(int.class, parameters);
	}

	// Holds each linked call site or the error its linking gave, one cell per site
	private static final class Linkage {
		/**
		 * Thirteen cells cover indices 0 to 12; a cell goes from null to a Linkage once and is
		 * never cleared.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(13);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet stores only into an empty cell, so if two threads link the same cell at
		 * once, the first stored Linkage wins and both callers get it back.
		 */
		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		/**
		 * A cell that holds an error rethrows the same error object on every read.
		 */
		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * arguments are passed as (lookup, name, type); the result must be a CallSite whose target
		 * type equals arguments[2], and any Error passes through while other throwables are
		 * wrapped in BootstrapMethodError.
		 */
		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return made;
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * The bootstrap must take at least two parameters and its first must be
		 * MethodHandles.Lookup; its result is passed through an identity handle of the class in
		 * arguments[2], which casts it to that class.
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2
						|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * A LinkageError cause is returned as it is; otherwise the exception is mapped by type,
		 * with IncompatibleClassChangeError as the default, and the cause is set to the original
		 * cause or, if there is none, to the exception itself.
		 */
		static LinkageError failure(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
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
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		/**
		 * T is erased, so the cast does nothing at run time and any Throwable is thrown without
		 * being declared; the RuntimeException return type lets callers write throw pass(...).
		 */
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
