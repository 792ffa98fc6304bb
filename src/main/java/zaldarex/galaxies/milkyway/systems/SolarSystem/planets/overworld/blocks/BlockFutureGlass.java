/*
 * Defines a see-through glass block that Galacticraft terraforming never treats as terraformable,
 * shown in the GSBlocks creative tab with one icon for every face. Its block name and texture name
 * come from BlockMachineFrames$BlockOres.ꍯ. The texture path is built by three StringBuilder steps
 * that go through method handles, not direct calls. Each linkSite method takes a CallSite from its
 * own slot in Linkage.cells, or links one through a static bootstrap handle from linkHandle0 or
 * linkHandle1, then invokes it. Every slot is filled once, and a linkage failure is stored in it
 * too, so later calls rethrow the same error.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.blocks;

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
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;

import net.minecraft.block.BlockGlass;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BlockFutureGlass extends BlockGlass implements ITerraformableBlock {

	protected IIcon textures;

	public BlockFutureGlass() {
		super(Material.field_151592_s, false);
		this.func_149663_c(BlockMachineFrames$BlockOres.ꍯ(""));
		this.func_149711_c(2.0F);
		this.func_149672_a(field_149778_k);
	}

	@Override
    public boolean func_149662_c() { return false; }
    public boolean func_149686_d() { return false; }
	@Override
    public boolean func_149721_r() { return true; }
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}

	@Override
	public boolean isTerraformable(World world, int x, int y, int z) {
		// Returning false for every coordinate means no position of this block counts as
		// terraformable.
		return false;
	}
		
	@Override
	public void func_149651_a(IIconRegister iconRegister) {
        // Calls run innermost first: linkSite2 appends ASSET_PREFIX to a new builder, linkSite1
        // appends the decoded name, and linkSite0 turns the builder into the String that is
        // registered and stored in textures.
        this.textures = iconRegister.func_94245_a(linkSite0(linkSite1(linkSite2(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockMachineFrames$BlockOres.ꍯ(""))));
    }

	@SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int side, int meta) {
        // Side and meta are ignored, so all faces share one icon; it stays null until
        // func_149651_a has run.
        return this.textures;
    }
	
	@SideOnly(Side.CLIENT)
    public int func_149701_w() {
        return 1;
    }

	/**
	 * Stores a ConstantCallSite in callSites[1] on first use and returns the same object
	 * afterwards. dropParameterTypes(0,1) removes the receiver, because findVirtual adds it back.
	 * For a type (StringBuilder,String)StringBuilder, the lookup uses (String)StringBuilder, and
	 * asType then restores the requested type.
	 */
	private static Object bindSite1(Object caller, String i, MethodType type) throws
			ClassNotFoundException,
			IllegalAccessException,
			NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[2];
		}
		if (callSites[1] == null) {
			callSites[1] = new ConstantCallSite(
				MethodHandles.lookup().findVirtual(
					Class.forName(BlockMachineFrames$BlockOres.ꍯ("")),
					BlockMachineFrames$BlockOres.ꍯ(""),
					type.dropParameterTypes(0,1)
				).asType(type)
			);
		}
		return callSites[1];
	}

	/**
	 * Works like bindSite1, but it caches in callSites[0].
	 */
	private static Object bindSite0(Object caller, String i, MethodType type) throws
			ClassNotFoundException,
			IllegalAccessException,
			NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[2];
		}
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(
				MethodHandles.lookup().findVirtual(
					Class.forName(BlockMachineFrames$BlockOres.ꍯ("")),
					BlockMachineFrames$BlockOres.ꍯ(""),
					type.dropParameterTypes(0,1)
				).asType(type)
			);
		}
		return callSites[0];
	}

	/**
	 * Uses slot 0, linked with linkHandle0 and the (StringBuilder)String type from linkType1.
	 */
	private static String linkSite0(StringBuilder obj) {
		Linkage $site = Linkage.cells.get(0);
		if ($site == null) {
			try {
				$site = Linkage.keep(0, Linkage.site(linkHandle0(), MethodHandles.lookup(), "", linkType1()), null);
			} catch (LinkageError $linkError) {
				$site = Linkage.keep(0, null, $linkError);
			}
		}
		try {
			// invokeExact needs the static call type to match the target exactly, so both the
			// StringBuilder argument and the String cast are required. Any throwable from the
			// target is rethrown unchanged through pass.
			return (String) ((CallSite) $site.get()).getTarget().invokeExact(obj);
		} catch (Throwable $fault) {
			throw Linkage.pass($fault);
		}
	}

	/**
	 * Slot 1. A ReflectiveOperationException is turned into a LinkageError, so a failed lookup is
	 * cached and thrown again by every later get.
	 */
	private static MethodHandle linkHandle0() {
		Linkage $handle = Linkage.cells.get(1);
		if ($handle == null) {
			try {
				// Looks up a static method of this class with linkType0's
				// (Object,String,MethodType)Object shape, the same shape as bindSite0 and
				// bindSite1.
				$handle = Linkage.keep(1, MethodHandles.lookup().findStatic(BlockFutureGlass.class, "", linkType0()), null);
			} catch (ReflectiveOperationException $error) {
				$handle = Linkage.keep(1, null, Linkage.failure($error));
			} catch (LinkageError $linkError) {
				$handle = Linkage.keep(1, null, $linkError);
			}
		}
		return (MethodHandle) $handle.get();
	}

	private static MethodType linkType0() {
				Class<?>[] parameters = {	Object.class,	String.class,	MethodType.class};
				return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType linkType1() {
				Class<?>[] parameters = {	StringBuilder.class};
				return MethodType.methodType(String.class, parameters);
	}

	/**
	 * Uses slot 2 and the handle from linkHandle1 (slot 3). linkSite2 shares that handle and type
	 * but keeps its own site in slot 4.
	 */
	private static StringBuilder linkSite1(StringBuilder obj, String string) {
		Linkage $site = Linkage.cells.get(2);
		if ($site == null) {
			try {
				$site = Linkage.keep(2, Linkage.site(linkHandle1(), MethodHandles.lookup(), "", linkType2()), null);
			} catch (LinkageError $linkError) {
				$site = Linkage.keep(2, null, $linkError);
			}
		}
		try {
			return (StringBuilder) ((CallSite) $site.get()).getTarget().invokeExact(obj, string);
		} catch (Throwable $fault) {
			throw Linkage.pass($fault);
		}
	}

	private static MethodHandle linkHandle1() {
		Linkage $handle = Linkage.cells.get(3);
		if ($handle == null) {
			try {
				$handle = Linkage.keep(3, MethodHandles.lookup().findStatic(BlockFutureGlass.class, "", linkType0()), null);
			} catch (ReflectiveOperationException $error) {
				$handle = Linkage.keep(3, null, Linkage.failure($error));
			} catch (LinkageError $linkError) {
				$handle = Linkage.keep(3, null, $linkError);
			}
		}
		return (MethodHandle) $handle.get();
	}

	private static MethodType linkType2() {
				Class<?>[] parameters = {	StringBuilder.class,	String.class};
				return MethodType.methodType(StringBuilder.class, parameters);
	}

	private static StringBuilder linkSite2(StringBuilder obj, String string) {
		Linkage $site = Linkage.cells.get(4);
		if ($site == null) {
			try {
				$site = Linkage.keep(4, Linkage.site(linkHandle1(), MethodHandles.lookup(), "", linkType2()), null);
			} catch (LinkageError $linkError) {
				$site = Linkage.keep(4, null, $linkError);
			}
		}
		try {
			return (StringBuilder) ((CallSite) $site.get()).getTarget().invokeExact(obj, string);
		} catch (Throwable $fault) {
			throw Linkage.pass($fault);
		}
	}
	// Lazily linked call sites and handles, each cached together with any linkage error.
	private static final class Linkage {
		final Object value;
		final LinkageError error;
		/**
		 * There are five slots: 0 for linkSite0, 1 for linkHandle0, 2 for linkSite1, 3 for
		 * linkHandle1 and 4 for linkSite2. A new site needs a larger array.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(5);
		Linkage(Object value, LinkageError error) { this.value = value; this.error = error; }
		static Linkage keep(int index, Object value, LinkageError error) {
			// If two threads race, compareAndSet keeps the first stored Linkage. Both paths return
			// whatever the slot holds, so the losing thread uses the winner's entry.
			if (!cells.compareAndSet(index, null, new Linkage(value, error)))
				return cells.get(index);
			return cells.get(index);
		}
		Object get() {
			if (error != null)
				throw error;
			return value;
		}
		/**
		 * The unchecked generic cast lets any checked throwable escape without being wrapped. It
		 * never returns, and the RuntimeException return type only lets callers write throw.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable cause) throws T { throw (T)cause; }
		/**
		 * Calls the bootstrap with (lookup, name, type) and requires a CallSite whose target type
		 * equals info[2]. Errors pass through as they are, and other throwables are wrapped in
		 * BootstrapMethodError, which the linkSite methods catch as a LinkageError and cache.
		 */
		static Object site(MethodHandle mh, Object... info) {
			try {
				Object result = mh.invokeWithArguments(info);
				if (!(result instanceof CallSite)) throw new ClassCastException();
				if (!((CallSite)result).getTarget().type().equals(info[2]))
					throw new WrongMethodTypeException();
				return result;
			} catch (Error e) { throw e; } catch (Throwable e) {
				throw new BootstrapMethodError(e);
			}
		}
		static Object constant(MethodHandle mh, Object... info) {
			try {
				// The handle must take at least two parameters, the first being a Lookup. info[2]
				// is a Class, and the identity handle casts the bootstrap result to that class.
				if (mh.type().parameterCount() < 2 || mh.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
				Class<?> type = (Class<?>)info[2];
				return MethodHandles.identity(type).invoke(mh.invokeWithArguments(info));
			} catch (Error e) {
				throw e;
			} catch (Throwable e) {
				throw new BootstrapMethodError(e);
			}
		}
		/**
		 * Maps reflection failures to the matching error. For example, NoSuchMethodException("m")
		 * becomes NoSuchMethodError("m") with the exception as its cause, while an existing
		 * LinkageError cause is returned as it is.
		 */
		static LinkageError failure(ReflectiveOperationException e) {
			if (e.getCause() instanceof LinkageError)
				return (LinkageError) e.getCause();
			LinkageError result = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException)
				result = new IllegalAccessError(e.getMessage());
			if (e instanceof NoSuchMethodException)
				result = new NoSuchMethodError(e.getMessage());
			if (e instanceof NoSuchFieldException)
				result = new NoSuchFieldError(e.getMessage());
			result.initCause(e.getCause() == null ? e : e.getCause());
			return result;
		}
	}
	/**
	 * Slot 0 belongs to bindSite0 and slot 1 to bindSite1; the two-element array is created by
	 * whichever bind runs first.
	 */
	private static transient volatile Object[] callSites;
}
