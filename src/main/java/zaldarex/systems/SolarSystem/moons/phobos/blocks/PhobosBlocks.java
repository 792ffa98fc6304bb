/*
 * Defines a block with metadata subtypes, each with its own icon, that is always terraformable and
 * marks some metadata values as detectable resources. The constructor sets name, hardness, harvest
 * level and texture name. On the client, three icons are registered from resource paths built by
 * helper methods, and the icon for a block is picked by its metadata. Each helper that builds a
 * string or rolls a random number checks its own slot in a shared atomic array and links a call
 * site on first use. It caches either that call site or the linkage error, then invokes the cached
 * target on every later call.
 */
package zaldarex.systems.SolarSystem.moons.phobos.blocks;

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
	 * Three entries; this length sizes textures, which in turn bounds the creative-tab list and
	 * the icon lookup.
	 */
	public static String[] metadata = { PhobosBlocks$1.杼(""), PhobosBlocks$1.杼(""), PhobosBlocks$1.杼("") };
	/**
	 * One icon per metadata entry; the slots stay null until func_149651_a fills them on the
	 * client.
	 */
	protected IIcon[] textures = new IIcon[metadata.length];
	
	public PhobosBlocks() 
	{
		// The setters below give hardness 2.0 and register harvest level 2 for the tool class
		// passed to setHarvestLevel.
		super(Material.field_151576_e);
		this.func_149663_c(PhobosBlocks$2.ᥔ(""));		
		this.func_149711_c(2.0F);
		this.setHarvestLevel(PhobosBlocks$2.ᥔ(""), 2);
		this.func_149658_d(PhobosBlocks$2.ᥔ(""));
	}
	
	/**
	 * Client-only, so the tab lookup never runs on a dedicated server.
	 */
	@SideOnly(value = Side.CLIENT)
	@Override
	public CreativeTabs func_149708_J()
    {
		return GSCreativeTabs.GSBlocksTab;
    }

	@Override
	public boolean isTerraformable(World world, int i, int j, int k) 
	{
	    // Terraforming is allowed at every position, since the coordinates are ignored.
	    return true;
	}
	
	@Override
	public int func_149692_a(int meta) 
	{
		// Only metadata 3 is remapped to 0; every other value passes through, so 2 stays 2 and 3
		// becomes 0.
		if (meta == 3)
		{
			 meta = 0;
		}
		
		return meta;
	}
	
	@Override
	public void func_149689_a(World world, int posX, int posY, int posZ, EntityLivingBase placer, ItemStack stack) 
	{
		// Copies the item damage of the placed stack into block metadata with flag 3, so a stack
		// from the creative list with damage 1 places a block with metadata 1.
		world.func_72921_c(posX, posY, posZ, stack.func_77960_j(), 3);
	}
	
	@Override
	public void func_149651_a(IIconRegister reg)
	{
		// The superclass call runs first so the default icon from the texture name set in the
		// constructor is registered before the per-metadata icons.
		super.func_149651_a(reg);
		
		// The calls run innermost first: the prefix is appended to an empty builder, then the
		// name, and only then is the builder turned into a String, so each path reads prefix
		// followed by name.
		textures[0] = reg.func_94245_a(finishTexture0(appendName0(appendPrefix0(new StringBuilder(), ZaldaRex.ASSET_PREFIX),(PhobosBlocks$3.凜("")))));
		textures[1] = reg.func_94245_a(finishTexture1(appendName1(appendPrefix1(new StringBuilder(), ZaldaRex.ASSET_PREFIX),(PhobosBlocks$3.凜("")))));
		textures[2] = reg.func_94245_a(finishTexture2(appendName2(appendPrefix2(new StringBuilder(), ZaldaRex.ASSET_PREFIX),(PhobosBlocks$3.凜("")))));
	}
	
	@SideOnly(value = Side.CLIENT)
	@Override
    public IIcon func_149691_a(int side, int meta)
	{
			 
		// Out-of-range metadata falls back to icon 0; for example, metadata 3 returns textures[0].
		if (meta >= 0 && meta < textures.length)
		{
			return textures[meta];
		}
		else
			return textures[0];
    }
	
	@Override
	public void func_149666_a(Item item, CreativeTabs CreativeTabs, List list) 
	{
		// Adds one stack per icon, with damage 0, 1 and 2, and these damages become block metadata
		// when placed.
		for(int i = 0; i < textures.length; i++ )
		{
			list.add(new ItemStack(item, 1, i));
		}
	}
	
	@Override
	public Item func_149650_a(int meta, Random random, int fortune)
	{
		// Metadata 3 drops the Mars basic item; every other value drops this block's own item,
		// with the damage given by func_149692_a.
		if (meta == 3)
		{
			return MarsItems.marsItemBasic;
		}
		return Item.func_150898_a(this);
	}
	
	@Override
	public int quantityDropped(int meta, int fortune, Random random)
    {
		if (meta == 3)
		{
			// Metadata 3 yields one plus whatever randomInt returns for bound 2; all other
			// metadata yields exactly one item.
			return 1 + randomInt(random, 2);
		}

		return 1;
		
    }

	@Override
	public boolean isValueable(int meta)
	{
		// True only for metadata 3 or 4.
		return meta == 3 || meta == 4 ? true : false;

	}

	// Bootstrap method: binds a virtual method looked up by name into a constant call site, cached in slot 2
	private static Object 첵(Object lookup, String name, MethodType mt) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
	    MethodHandle mh;
	    // All three bootstrap methods share this array and create it lazily, each one filling only
	    // its own slot.
	    if (callSites == null) {
	      callSites = new Object[3];
	    }
	    if (callSites[2] == null) {
	      // The receiver is dropped from mt because findVirtual expects only the declared
	      // parameters. asType then adapts the handle back to the full mt, receiver included, so
	      // the call site type matches what the caller asked for.
	      mh = MethodHandles.lookup().findVirtual(Class.forName(PhobosBlocks$1.杼("")), PhobosBlocks$1.杼(""), mt.dropParameterTypes(0, 1));
	      mh = mh.asType(mt);
	      callSites[2] = new ConstantCallSite(mh);
	    }
	    return callSites[2];
	  }
	
	// Bootstrap method: binds a virtual method looked up by name into a constant call site, cached in slot 0
	private static Object ĩ(Object lookup, String name, MethodType mt) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {

	    MethodHandle mh;
	    if (callSites == null) {
	      callSites = new Object[3];
	    }
	    if (callSites[0] == null) {
	      mh = MethodHandles.lookup().findVirtual(Class.forName(PhobosBlocks$0.訸("")), PhobosBlocks$0.訸(""), mt.dropParameterTypes(0, 1));
	      mh = mh.asType(mt);
	      callSites[0] = new ConstantCallSite(mh);
	    }

	    return callSites[0];
	  }
	
	// Bootstrap method: binds a virtual method looked up by name into a constant call site, cached in slot 1
	private static Object 딘(Object lookup, String name, MethodType mt) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		    MethodHandle mh;
		    if (callSites == null) {
		      callSites = new Object[3];
		    }
		    if (callSites[1] == null) {
		      mh = MethodHandles.lookup().findVirtual(Class.forName(PhobosBlocks$3.凜("")), PhobosBlocks$3.凜(""), mt.dropParameterTypes(0, 1));
		      mh = mh.asType(mt);
		      callSites[1] = new ConstantCallSite(mh);
		    }
		    return callSites[1];
		  }

	// Holds the lazily linked result (or linkage failure) of each call site, one cell per site
	private static final class Linkage {
		/**
		 * Thirteen cells, slots 0 to 12. Each slot belongs to one helper below: finish helpers use
		 * 0, 5 and 8, append helpers use 2, 4, 6, 7, 9 and 10, and randomInt uses 11. The three
		 * bootstrap handles sit in 1, 3 and 12.
		 */
		private static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(13);

		private final Object value;
		private final LinkageError error;

		private Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet installs this result only if the slot is still empty, and the read-back
		 * returns whichever Linkage won. Threads that race therefore all use the same outcome, and
		 * a failure stored first stays for good.
		 */
		private static Linkage keep(int slot, Object value, LinkageError error) {
			Linkage linked = new Linkage(value, error);
			cells.compareAndSet(slot, null, linked);
			return cells.get(slot);
		}

		/**
		 * A stored error is rethrown on every call, so a site that failed to link fails the same
		 * way each time instead of retrying.
		 */
		private Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * The key is passed as bootstrap arguments (lookup, name, type). The result must be a
		 * CallSite whose target type equals key[2]; otherwise WrongMethodTypeException or
		 * ClassCastException is raised, and any non-Error is wrapped in BootstrapMethodError.
		 */
		private static Object site(MethodHandle bootstrap, Object... key) {
			try {
				Object callSite = bootstrap.invokeWithArguments(key);
				if (callSite instanceof CallSite) {
					if (!((CallSite) callSite).getTarget().type().equals(key[2])) {
						throw new WrongMethodTypeException();
					}
					return callSite;
				} else {
					throw new ClassCastException();
				}
			} catch (Error e) {
				throw e;
			} catch (Throwable e) {
				throw new BootstrapMethodError(e);
			}
		}

		/**
		 * Requires a bootstrap taking at least two parameters with a Lookup first, invokes it with
		 * the key, and passes the result through an identity handle of type key[2], which checks
		 * it against that type.
		 */
		private static Object constant(MethodHandle bootstrap, Object... key) {
			try {
				if ((bootstrap.type().parameterCount() < 2) || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)) {
					throw new BootstrapMethodError();
				}
				Object target = bootstrap.invokeWithArguments(key);
				return MethodHandles.identity((Class<?>) key[2]).invoke(target);
			} catch (Error e) {
				throw e;
			} catch (Throwable e) {
				throw new BootstrapMethodError(e);
			}
		}

		/**
		 * Maps a reflective failure to its matching LinkageError, e.g. NoSuchMethodException to
		 * NoSuchMethodError, with IncompatibleClassChangeError as the default. A cause that is
		 * already a LinkageError is returned as is.
		 */
		private static LinkageError failure(ReflectiveOperationException e) {
			if (e.getCause() instanceof LinkageError) {
				return (LinkageError) e.getCause();
			}
			LinkageError linkageError = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException) {
				linkageError = new IllegalAccessError(e.getMessage());
			}
			if (e instanceof NoSuchMethodException) {
				linkageError = new NoSuchMethodError(e.getMessage());
			}
			if (e instanceof NoSuchFieldException) {
				linkageError = new NoSuchFieldError(e.getMessage());
			}
			// The original cause is kept when present; otherwise the reflective exception itself
			// becomes the cause.
			linkageError.initCause(e.getCause() == null ? e : e.getCause());
			return linkageError;
		}

		// Rethrows any throwable without wrapping it
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			// The cast to T is erased, so any throwable, checked or not, leaves unchanged. The
			// declared return type only lets callers write throw before the call.
			throw (T) t;
		}
	}

	/**
	 * Three cached call sites, one per bootstrap method, indexed 0 to 2.
	 */
	private static transient volatile Object[] callSites;

	private static String finishTexture0(StringBuilder stringbuilder) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// Linkage errors are cached too, so a failed first link is not retried on later
				// calls.
				linked = Linkage.keep(0, Linkage.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(0, null, e);
			}
		}
		try {
			// invokeExact needs the static types to match (StringBuilder)String exactly, which is
			// why the result is cast to String.
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(stringbuilder);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static MethodHandle finishHandle() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				// Looks up a static bootstrap of type (Object, String, MethodType)Object. Slot 1
				// is shared by all three finish helpers, so the lookup happens once.
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(PhobosBlocks.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				// Reflective lookup failures are converted to LinkageErrors before caching, so
				// get() can rethrow them unchecked.
				linked = Linkage.keep(1, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(1, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
		// Matches the signature of the three bootstrap methods above.
		Class<?>[] parameters = new Class[] { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType finishType() {
		Class<?>[] parameters = new Class[] { StringBuilder.class };
		// The exact call type for the finish helpers: one StringBuilder in, a String out.
		return MethodType.methodType(String.class, parameters);
	}

	private static StringBuilder appendName0(StringBuilder stringbuilder, String name) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				// appendHandle's slot 3 is shared by all six append helpers, while each helper
				// keeps its own call site slot.
				linked = Linkage.keep(2, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(2, null, e);
			}
		}
		try {
			// The cast and argument types must match appendType exactly for invokeExact to
			// succeed.
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(stringbuilder, name);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static MethodHandle appendHandle() {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(PhobosBlocks.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				linked = Linkage.keep(3, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(3, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType appendType() {
		// The exact call type for append helpers: builder and string in, builder out, so calls can
		// be nested as in func_149651_a.
		Class<?>[] parameters = new Class[] { StringBuilder.class, String.class };
		return MethodType.methodType(StringBuilder.class, parameters);
	}

	private static StringBuilder appendPrefix0(StringBuilder stringbuilder, String prefix) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				// Slot 4 holds the prefix site for icon 0; icons 1 and 2 use slots 7 and 10.
				linked = Linkage.keep(4, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(4, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(stringbuilder, prefix);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static String finishTexture1(StringBuilder stringbuilder) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				// The same pattern as finishTexture0, with its own slot 5, so each icon path has a
				// separate call site.
				linked = Linkage.keep(5, Linkage.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(5, null, e);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(stringbuilder);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static StringBuilder appendName1(StringBuilder stringbuilder, String name) {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(6, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(stringbuilder, name);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static StringBuilder appendPrefix1(StringBuilder stringbuilder, String prefix) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(7, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(stringbuilder, prefix);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static String finishTexture2(StringBuilder stringbuilder) {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				// Slot 8 is the last finish site, used for icon 2.
				linked = Linkage.keep(8, Linkage.site(finishHandle(), MethodHandles.lookup(), "", finishType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(8, null, e);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(stringbuilder);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static StringBuilder appendName2(StringBuilder stringbuilder, String name) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(9, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(stringbuilder, name);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static StringBuilder appendPrefix2(StringBuilder stringbuilder, String prefix) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(10, null, e);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(stringbuilder, prefix);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static int randomInt(Random random, int bound) {
		Linkage linked = Linkage.cells.get(11);
		if (linked == null) {
			try {
				// Links through randomHandle and randomType in slot 11, separate from the string
				// helpers.
				linked = Linkage.keep(11, Linkage.site(randomHandle(), MethodHandles.lookup(), "", randomType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(11, null, e);
			}
		}
		try {
			// The (int) cast keeps the return type exactly int, as invokeExact requires for the
			// (Random, int)int site.
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	private static MethodHandle randomHandle() {
		Linkage linked = Linkage.cells.get(12);
		if (linked == null) {
			try {
				// Slot 12 caches this bootstrap handle for randomInt alone.
				linked = Linkage.keep(12, MethodHandles.lookup().findStatic(PhobosBlocks.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				linked = Linkage.keep(12, null, Linkage.failure(e));
			} catch (LinkageError e) {
				linked = Linkage.keep(12, null, e);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType randomType() {
		// The exact call type for randomInt: a Random and an int bound in, an int out.
		Class<?>[] parameters = new Class[] { Random.class, int.class };
		return MethodType.methodType(int.class, parameters);
	}

}
