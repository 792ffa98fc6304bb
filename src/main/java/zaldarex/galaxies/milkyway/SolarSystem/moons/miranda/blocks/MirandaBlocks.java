/*
 * Defines a block with five metadata variants: placement writes the held stack's func_77960_j
 * value as metadata, each variant gets its own icon and creative-tab stack, and variant 4 drops a
 * different item in a random count. Icon paths and the drop count come from private helpers that
 * each link a CallSite the first time they run. The nested Linkage class caches in its atomic
 * cells either the linked object or the LinkageError from that first attempt, so later calls reuse
 * or rethrow it. The four Object-returning bootstrap methods share the lazily created callSites
 * array, each filling one slot with a ConstantCallSite.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.miranda.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.registers.items.GSItems;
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

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class MirandaBlocks extends Block implements ITerraformableBlock, IDetectableResource 
{
    
    /**
     * One name per metadata value, 0 to 4; its length sizes textures at construction and drives
     * the icon loop, so adding a name adds a variant with its own icon slot and creative-tab
     * stack.
     */
    public static String[] metadata = new String[] {
            MirandaBlocks$0.뚃(""), 
            MirandaBlocks$0.뚃(""), 
            MirandaBlocks$0.뚃(""),
            MirandaBlocks$0.뚃(""),
            MirandaBlocks$0.뚃("")
    };

    /**
     * Filled only in func_149651_a, so entries stay null until icons are registered; indexed by
     * metadata.
     */
    protected IIcon[] textures = new IIcon[metadata.length];
    /**
     * Shared by the four bootstrap methods, which allocate it with four slots on first use and
     * each own one index: 1, 3, 0 and 2.
     */
    private static transient volatile Object[] callSites;

    /**
     * Every string argument here is produced at run time by MirandaBlocks$2.홸 rather than written
     * as a literal; the value given together with one of them to setHarvestLevel is 2.
     */
    public MirandaBlocks() 
    {
      super(Material.field_151576_e);
      this.func_149663_c(MirandaBlocks$2.홸(""));
      this.func_149711_c(3.0F); //Hardness
      this.func_149672_a(field_149769_e);
      this.setHarvestLevel(MirandaBlocks$2.홸(""), 2);
      this.func_149658_d(MirandaBlocks$2.홸(""));
    }
    
    
    /**
     * Client-only; all variants share the one tab GSCreativeTabs.GSBlocksTab.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public CreativeTabs func_149708_J()
    {
    	return GSCreativeTabs.GSBlocksTab;
    }

	/**
	 * Reports true for every position and variant without reading the world.
	 */
	@Override
	public boolean isTerraformable(World world, int x, int y, int z) {
		return true;
	}
	
	/**
	 * Passes the metadata through unchanged, e.g. 3 gives 3.
	 */
	@Override
    public int func_149692_a(int meta)
    {
        return meta;
    }
	
	/**
	 * The placed block's metadata is taken from the stack's func_77960_j value, so the variant
	 * follows the item; 3 is passed as the flag argument.
	 */
	@Override
    public void func_149689_a(World worldIn, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
        worldIn.func_72921_c(x, y, z, stack.func_77960_j(), 3);
    }

	/**
	 * The path is built inside-out: an empty builder gets ZaldaRex.ASSET_PREFIX, then a folder
	 * string, then transformName of the variant name, and buildString turns it into the icon name,
	 * so the nesting order is the order of the parts in the path.
	 */
	@Override
	public void func_149651_a(IIconRegister iconRegister) {
		super.func_149651_a(iconRegister);
		for (int i = 0; i < metadata.length; i++) {
			textures[i] = iconRegister.func_94245_a(buildString(appendMetadataName(appendFolder(appendPrefix(new StringBuilder(),
					ZaldaRex.ASSET_PREFIX),
					MirandaBlocks$0.뚃("")),
					transformName(metadata[i]))));
		}
	}

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta) {
        // Out-of-range metadata such as -1 or 5 falls back to variant 0's icon instead of
        // throwing.
        if (meta >= 0 && meta < textures.length) {
            return textures[meta];
        } else {
            return textures[0]; 
        }
    }
    
    @Override
    public void func_149666_a(Item item, CreativeTabs tab, List list)
    {
        // One stack of size 1 per variant, with damage values 0 to 4.
        for (int i = 0; i < textures.length; ++i)
        {
            list.add(new ItemStack(item, 1, i));
        }
    }

    @Override
	public Item func_149650_a(int meta, Random rand, int fortune)
    {
    	// Only variant 4 drops GSItems.BasicItems; every other variant drops the item returned by
    	// Item.func_150898_a for this block.
    	if(meta == 4) {
        	return GSItems.BasicItems;
        }
    	
		return Item.func_150898_a(this);
    	
    }

	@Override
	public int quantityDropped(int meta, int fortune, Random random) {
		// Variant 4 drops 1 plus randomDropCount(random, 2), and fortune is ignored; the other
		// variants drop exactly 1.
		if(meta == 4) {
			return 1 + randomDropCount(random, 2);
		}
		return 1;
	}
	
	@Override
	public boolean isValueable(int metadata) 
	{
		// Only variants 3 and 4 count as valuable.
		if(metadata == 3 || metadata == 4) 
		{
			return true;
		} else return false;
	}
	
	// Bootstrap methods for the call sites below; they are looked up by name.
	private static Object ら(Object o, String s, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// Allocating on first use, then filling only this method's slot, means the lookup runs
		// once per slot and later calls return the same ConstantCallSite.
		if (callSites == null) {
			callSites = new Object[4];
		}
		if (callSites[1] == null) {
			// The looked-up type drops the first parameter because that argument becomes the
			// receiver; asType then adapts the handle back to the exact requested type. Arguments
			// o and s are ignored.
			callSites[1] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(MirandaBlocks$0.뚃("")),
					MirandaBlocks$0.뚃(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[1];
	}

	private static Object 큣(Object o, String s, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[4];
		}
		if (callSites[3] == null) {
			// Same pattern as above for slot 3, with class and method names taken from
			// MirandaBlocks$1.酆.
			callSites[3] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(MirandaBlocks$1.酆("")),
					MirandaBlocks$1.酆(""), type.dropParameterTypes(0, 1))
					.asType(type));
		}
		return callSites[3];
	}

	private static Object 榧(Object o, String s, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[4];
		}
		if (callSites[0] == null) {
			// Same pattern for slot 0, with names taken from MirandaBlocks$3.ग.
			callSites[0] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(MirandaBlocks$3.ग("")),
					MirandaBlocks$3.ग(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[0];
	}

	private static Object ḭ(Object o, String s, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[4];
		}
		if (callSites[2] == null) {
			// Same pattern for slot 2, with names again taken from MirandaBlocks$0.뚃.
			callSites[2] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(MirandaBlocks$0.뚃("")),
					MirandaBlocks$0.뚃(""), type.dropParameterTypes(0, 1))
					.asType(type));
		}
		return callSites[2];
	}

	private static String buildString(StringBuilder builder) {
		// Cell 0 is linked on first call by passing the lookup, an empty name and the type
		// (StringBuilder)String to the handle from bootstrapBuildString. A LinkageError is stored
		// as well, so later calls rethrow it instead of retrying.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(bootstrapBuildString(), MethodHandles.lookup(), "", buildStringType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs these casts so the static call type matches the site's type
			// exactly; any Throwable is rethrown unchanged by Linkage.pass.
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Resolves a static method of this class with the bootstrapType signature and caches it in
	 * cell 1; reflective failures become the matching LinkageError through Linkage.failure.
	 */
	private static MethodHandle bootstrapBuildString() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(MirandaBlocks.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * (Object, String, MethodType)Object, the same shape as the four bootstrap methods above.
	 */
	private static MethodType bootstrapType() {
		Class<?>[] parameters = {Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType buildStringType() {
		Class<?>[] parameters = {StringBuilder.class};
		return MethodType.methodType(String.class, parameters);
	}

	private static StringBuilder appendMetadataName(StringBuilder builder, String metadataName) {
		// appendMetadataName, appendFolder and appendPrefix share bootstrapAppend and appendType,
		// but each keeps its own cell (2, 4 and 5) and so its own call site.
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(bootstrapAppend(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, metadataName);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrapAppend() {
		// Cell 3 holds the bootstrap handle shared by all three append helpers.
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(MirandaBlocks.class, "", bootstrapType()),
						null);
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

	private static StringBuilder appendFolder(StringBuilder builder, String folder) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(bootstrapAppend(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, folder);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendPrefix(StringBuilder builder, String prefix) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.site(bootstrapAppend(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, prefix);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String transformName(String name) {
		// Cell 6 holds the call site, typed (String)String; cell 7 holds its bootstrap handle.
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(bootstrapTransform(), MethodHandles.lookup(), "", transformType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(name);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrapTransform() {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, MethodHandles.lookup().findStatic(MirandaBlocks.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(7, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType transformType() {
		Class<?>[] parameters = {String.class};
		return MethodType.methodType(String.class, parameters);
	}

	private static int randomDropCount(Random random, int bound) {
		// Cell 8 holds the call site, typed (Random, int)int; cell 9 holds its bootstrap. The
		// (int) cast below matches the primitive return type that invokeExact requires.
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(bootstrapRandom(), MethodHandles.lookup(), "", randomType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle bootstrapRandom() {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, MethodHandles.lookup().findStatic(MirandaBlocks.class, "", bootstrapType()),
						null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(9, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType randomType() {
		Class<?>[] parameters = {Random.class, int.class};
		return MethodType.methodType(int.class, parameters);
	}
	
	
	/**
	 * Each instance holds either a linked value or the error from linking; one of the two is null.
	 */
	private static final class Linkage {  // Support class for call site linkage
		/**
		 * Ten slots, indexed 0 to 9 as used by the helpers above.
		 */
		static final AtomicReferenceArray<Linkage> cells =
			new AtomicReferenceArray<>(10);
		
		final Object value;
		final LinkageError error;
		
		Linkage(Object $value, LinkageError $error) { value = $value; error = $error; }
		
		static Linkage keep(int index, Object value, LinkageError error) {
			// compareAndSet only fills an empty cell, so when threads race the first stored
			// Linkage wins, and every caller gets that one back even if its own attempt differed.
			cells.compareAndSet(index, null, new Linkage(value, error));
			return cells.get(index);
		}
		
		/**
		 * Rethrows the same stored error on every call, so a failed link never succeeds later.
		 */
		Object get() { if (error != null) throw error; return value; }
		
		/**
		 * args are (lookup, name, type) and args[2] is the expected type. A result that is not a
		 * CallSite, or whose target type differs, raises an exception that the outer catch wraps
		 * in BootstrapMethodError; Errors pass through unwrapped.
		 */
		static Object site(MethodHandle makeSite, Object... args) {
			try {
				Object site = makeSite.invokeWithArguments(args);
				if (!(site instanceof CallSite)) throw new ClassCastException();
				if (!((CallSite) site).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
				return site;
			} catch (Error ex) {
				throw ex;
			} catch (Throwable ex) {
				throw new BootstrapMethodError(ex);
			}
		}
		
		static Object constant(MethodHandle makeConstant, Object... args) {
			try {
				// Requires at least two parameters with a Lookup first; the result is then passed
				// through an identity handle on args[2]'s class, which converts it to that type.
				if (makeConstant.type().parameterCount() < 2 || makeConstant.type().parameterType(0) != MethodHandles.Lookup.class)
					throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>) args[2]).invoke(makeConstant.invokeWithArguments(args));
			} catch (Error ex) {
				throw ex;
			} catch (Throwable ex) {
				throw new BootstrapMethodError(ex);
			}
		}
		
		static LinkageError failure(ReflectiveOperationException ex) {
			// A LinkageError cause is returned as is; otherwise IllegalAccessException maps to
			// IllegalAccessError, NoSuchMethodException to NoSuchMethodError, NoSuchFieldException
			// to NoSuchFieldError, and anything else to IncompatibleClassChangeError, with the
			// original cause or the exception itself attached.
			if (ex.getCause() instanceof LinkageError) return (LinkageError) ex.getCause();
			LinkageError le = new IncompatibleClassChangeError(ex.getMessage());
			if (ex instanceof IllegalAccessException) le = new IllegalAccessError(ex.getMessage());
			if (ex instanceof NoSuchMethodException) le = new NoSuchMethodError(ex.getMessage());
			if (ex instanceof NoSuchFieldException) le = new NoSuchFieldError(ex.getMessage());
			le.initCause(ex.getCause() == null ? ex : ex.getCause());
			return le;
		}
		
		/**
		 * T is inferred as RuntimeException, so checked throwables escape undeclared; it never
		 * returns, and the return type only lets callers write throw pass(x) so the branch ends.
		 */
		@SuppressWarnings("unchecked") static <T extends Throwable> RuntimeException pass(Throwable ex) throws T { throw (T) ex; }
	}
	

}
