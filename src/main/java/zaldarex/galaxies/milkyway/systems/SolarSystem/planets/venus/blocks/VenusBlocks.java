/*
 * Defines a five-variant stone and ore block in which the metadata value picks the icon, the
 * dropped item and its damage value, the drop count, and whether the block counts as a valuable
 * resource. Placing the block stores the item's damage value as block metadata, and unmatched
 * metadata drops the block itself with that damage, so each plain variant keeps its identity
 * through placing and breaking. The random counts and the icon names go through private static
 * helpers. Each helper links a call site once, caches it or its linking failure in its own cell of
 * a shared array, and then invokes it.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.venus.blocks;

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
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class VenusBlocks extends Block implements ITerraformableBlock, IDetectableResource
{
	/**
	 * Five variant names: this length sets the size of the icon array and so how many variants the
	 * creative list shows.
	 */
	public static String[] metadata = new String[] {VenusBlocks$1.灚(""), VenusBlocks$1.灚(""), VenusBlocks$1.灚(""), VenusBlocks$1.灚(""), VenusBlocks$1.灚("")};
	protected IIcon textures[] = new IIcon[metadata.length];
	
	public VenusBlocks() {
		super(Material.field_151576_e);
	    func_149663_c (VenusBlocks$1.灚(""));
	    // Hardness 3.0, and the harvest level below is 2 for the tool type that string names.
	    func_149711_c (3.0F);
	    func_149672_a (field_149769_e);
        setHarvestLevel(VenusBlocks$1.灚(""), 2);
        func_149658_d(VenusBlocks$1.灚(""));
	}
	
	@Override
	public int func_149692_a(int damageDropped)
	{
	    // Maps block metadata to the damage value of the dropped stack, which is paired with the
	    // item chosen in func_149650_a: meta 2 gives damage 9, meta 3 gives 0, meta 4 gives 13,
	    // and any other meta (for example 1) stays 1, because those variants drop the block
	    // itself.
	    if (damageDropped == 2)
	        return 9;
	    else if (damageDropped == 3)
	    	return 0;
	    else if (damageDropped == 4)
	    	return 13;
	    return damageDropped;
	}
	
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack)
	{
	    // Copies the placed stack's damage value into the block's metadata, so a stack with damage
	    // 4 becomes variant 4.
	    world.func_72921_c(x, y, z, stack.func_77960_j(), 3);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public CreativeTabs func_149708_J()
	{
	    return GSCreativeTabs.GSBlocksTab;
	}
	
	@Override
	public boolean isTerraformable(World world, int x, int y, int z)
	{
	    return true;
	}
	
	@Override
	public Item func_149650_a(int meta, Random random, int fortune)
	{
	    switch (meta)
	    {

	    // Metas 2 and 4 both drop GSItems.BasicItems and differ only by the damage value from
	    // func_149692_a (9 against 13); meta 3 drops a vanilla item.
	    case 2:
	        return GSItems.BasicItems;
	    case 3:
	        return Items.field_151045_i;
	    case 4:
	    	return GSItems.BasicItems;
	    default:
	        return Item.func_150898_a(this);
	    }
	}
	
	@Override
	public int quantityDropped(int meta, int fortune, Random random)
	{
	    switch (meta)
	    {
	    case 2:
	        // Fixed base of 2 plus two linked random draws; the second draw's bound grows with
	        // fortune, for example 3 at fortune 0 and 9 at fortune 2.
	        return 2 + dynamicInt0(random, 2) + dynamicInt1(random, 3 * (fortune + 1));
	    case 3:
	        // Base of 1 plus one draw bounded by 3 × (fortune + 1), so the bound is 6 at fortune
	        // 1.
	        return 1 + dynamicInt2(random, 3 * (fortune + 1));
	    case 4:
	    	return 1;
	    }
	    
	    // All other metas, including unexpected values, drop a single item.
	    return 1;
	}
	
	@Override
	public void func_149651_a(IIconRegister iconReg) {
		super.func_149651_a(iconReg);
		// Builds each icon name in a fresh StringBuilder: the innermost helper adds
		// ZaldaRex.ASSET_PREFIX, the next adds a fixed segment, the next adds the transformed
		// variant name, and dynamicString0 turns the builder into the String passed to the
		// register. textures[i] therefore lines up with metadata[i].
		for (int i = 0; i < metadata.length; i++) textures[i] = iconReg.func_94245_a(dynamicString0(dynamicAppend0(dynamicAppend1(dynamicAppend2(new StringBuilder(), ZaldaRex.ASSET_PREFIX), VenusBlocks$3.批("")), dynamicString1(metadata[i]))));
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		// Out-of-range metadata falls back to variant 0, so meta 7 or -1 shows the first icon and
		// does not index past the array.
		if (meta < 0 || meta >= textures.length) meta = 0;
	    return textures[meta];
	}
	  
	/**
	 * returns a list of blocks with the same ID, but different meta (eg: wood returns 4 blocks)
	 */
	@Override
	public void func_149666_a(Item item, CreativeTabs creativeTabs, List list)
	{
		// Adds one stack per icon, with damage values 0 to 4, and each places as the matching
		// variant.
		for (int i = 0; i < textures.length; i++) list.add(new ItemStack(item, 1, i));
	}

	@Override
	public boolean isValueable(int meta) {
		// Only metas 2 and 3 count as valuable; meta 4 drops an item but still returns false.
		if (meta != 2 && meta != 3) return false;
		return true;
	}
	
	@Override
	public boolean isFlammable(IBlockAccess world, int x, int y, int z, ForgeDirection face) {
		return false;
	}
	
	/**
	 * Bootstrap that ignores caller and name and links, into slot 2, a virtual method on a class
	 * found by name. Dropping the first parameter from the type gives the method's own signature,
	 * and asType(type) then makes the receiver the site's first argument. Once slot 2 is filled,
	 * later calls return the cached site whatever type they pass.
	 */
	private static Object 븓(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[4];
		}
		
		if (callSites[2] == null) {
			callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(VenusBlocks$1.灚("")), VenusBlocks$1.灚(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[2];
	}
	
	private static Object 끵(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[4];
		}
		
		if (callSites[3] == null) {
			callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(VenusBlocks$1.灚("")), VenusBlocks$1.灚(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[3];
	}
	
	/**
	 * Same pattern as the other bootstraps but caches in slot 1; the four bootstraps use slots 2,
	 * 3, 1 and 0, so they never overwrite each other.
	 */
	private static Object 鎭(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[4];
		}
		
		if (callSites[1] == null) {
			callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(VenusBlocks$3.批("")), VenusBlocks$3.批(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[1];
	}
	
	private static Object ঞ(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[4];
		}
		
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(VenusBlocks$0.靴("")), VenusBlocks$0.靴(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[0];
	}
	
	/**
	 * Twelve cells, one per helper: 0, 2, 3, 4, 6, 8, 9 and 10 hold call sites, and 1, 5, 7 and 11
	 * hold bootstrap handles. Each cell keeps the first Linkage stored in it.
	 */
	private static AtomicReferenceArray And = new AtomicReferenceArray(12);
	/**
	 * Allocated on the first bootstrap call, with four slots.
	 */
	private static transient volatile Object[] callSites;
	
	  
	/**
	 * The first call links a (Random, int) → int site through bootstrap0 and keeps it in cell 0;
	 * later calls reuse it. Linking failures that are not LinkageErrors reach here already wrapped
	 * as BootstrapMethodError by site(), so they are cached too and every later call rethrows the
	 * same error.
	 */
	private static int dynamicInt0(Random random, int bound) {
		Linkage linked = (Linkage) And.get(0);
		if (linked == null) try {
			linked = Linkage.keep(0, Linkage.site(bootstrap0(), MethodHandles.lookup(), "", intSiteType()), null); 
	    } catch (LinkageError error) {
	      linked = Linkage.keep(0, null, error);
	    }
	    try {
	    	// invokeExact needs the exact (Random, int) → int type; site() has already checked
	    	// that the target matches it.
	    	return ((int)((CallSite)linked.get()).getTarget().invokeExact(random, bound));
	    } catch (Throwable thrown) {
	    	// Exceptions from the target escape unchanged, not wrapped.
	    	throw Linkage.pass(thrown);
	    }
	}
	  
	
	private static MethodHandle bootstrap0() {
		Linkage linked = (Linkage) And.get(1);
		if (linked == null) try {
			// Looks up the static bootstrap by name and type; a missing or inaccessible method is
			// turned into a LinkageError and cached, so each later call rethrows it from
			// linked.get().
			linked = Linkage.keep(1, MethodHandles.lookup().findStatic(VenusBlocks.class, "", bootstrapType()), null); 
		} catch (ReflectiveOperationException exception) {
			linked = Linkage.keep(1, null, Linkage.failure(exception));
	    } catch (LinkageError error) {
	    	linked = Linkage.keep(1, null, error);
	    }
	    return (MethodHandle) linked.get();
	}
	  
	 
	private static MethodType bootstrapType() {
		// Matches the (Object, String, MethodType) → Object signature shared by the four private
		// bootstrap methods.
		return MethodType.methodType(Object.class, new Class[] { Object.class, String.class, MethodType.class });
	}
	  
	
	private static MethodType intSiteType() {
		return MethodType.methodType(int.class, new Class[] { Random.class, int.class });
	}
	  
	
	private static int dynamicInt1(Random random, int bound) {
		Linkage linked = (Linkage)And.get(2);
		if (linked == null) try {
			// Shares bootstrap0 with dynamicInt0 but keeps its own site in cell 2, so the two
			// links are independent.
			linked = Linkage.keep(2, Linkage.site(bootstrap0(), MethodHandles.lookup(), "", intSiteType()), null); 
	    } catch (LinkageError error) {
	      linked = Linkage.keep(2, null, error);
	    }
	    try {
	    	return ((int)((CallSite)linked.get()).getTarget().invokeExact(random, bound));
	    } catch (Throwable thrown) {
	    	throw Linkage.pass(thrown);
	    }
	}
	  
	
	private static int dynamicInt2(Random random, int bound) {
		Linkage linked = (Linkage)And.get(3);
		if (linked == null) try {
			linked = Linkage.keep(3, Linkage.site(bootstrap0(), MethodHandles.lookup(), "", intSiteType()), null); 
	    } catch (LinkageError error) {
	      linked = Linkage.keep(3, null, error);
	    }
	    try {
	    	return ((int)((CallSite)linked.get()).getTarget().invokeExact(random, bound));
	    } catch (Throwable thrown) {
	    	throw Linkage.pass(thrown);
	    }
	}
	  
	 
	private static String dynamicString0(StringBuilder builder) {
		Linkage linked = (Linkage)And.get(4);
		if (linked == null) try {
			// Uses the separate bootstrap handle in cell 5 and a StringBuilder → String site type.
			linked = Linkage.keep(4, Linkage.site(bootstrap1(), MethodHandles.lookup(), "", builderStringType()), null); 
	    } catch (LinkageError error) {
	      linked = Linkage.keep(4, null, error);
	    }
	    try {
	    	return ((String)((CallSite)linked.get()).getTarget().invokeExact(builder));
	    } catch (Throwable thrown) {
	    	throw Linkage.pass(thrown);
	    }
	}
	  
	
	private static MethodHandle bootstrap1() {
		Linkage linked = (Linkage)And.get(5);
		if (linked == null) try {
			linked = Linkage.keep(5, MethodHandles.lookup().findStatic(VenusBlocks.class, "", bootstrapType()), null); 
		} catch (ReflectiveOperationException exception) {
			linked = Linkage.keep(5, null, Linkage.failure(exception));
	    } catch (LinkageError error) {
	    	linked = Linkage.keep(5, null, error);
	    }
	    return (MethodHandle)linked.get();
	}
	  
	
	private static MethodType builderStringType() {
		return MethodType.methodType(String.class, new Class[] { StringBuilder.class });
	}
	  
	 
	private static StringBuilder dynamicAppend0(StringBuilder builder, String text) {
		Linkage linked = (Linkage)And.get(6);
		if (linked == null) try {
			// dynamicAppend0, dynamicAppend1 and dynamicAppend2 all link through bootstrap2 but
			// cache in cells 6, 8 and 9.
			linked = Linkage.keep(6, Linkage.site(bootstrap2(), MethodHandles.lookup(), "", builderAppendType()), null); 
	    } catch (LinkageError error) {
	      linked = Linkage.keep(6, null, error);
	    }
	    try {
	    	return ((StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text));
	    } catch (Throwable thrown) {
	    	throw Linkage.pass(thrown);
	    }
	}
	  
	
	private static MethodHandle bootstrap2() {
		Linkage linked = (Linkage)And.get(7);
		if (linked == null) try {
			linked = Linkage.keep(7, MethodHandles.lookup().findStatic(VenusBlocks.class, "", bootstrapType()), null); 
		} catch (ReflectiveOperationException exception) {
			linked = Linkage.keep(7, null, Linkage.failure(exception));
	    } catch (LinkageError error) {
	    	linked = Linkage.keep(7, null, error);
	    }
	    return (MethodHandle)linked.get();
	}
	  
	
	private static MethodType builderAppendType() {
		return MethodType.methodType(StringBuilder.class, new Class[] { StringBuilder.class, String.class });
	}
	  
	
	private static StringBuilder dynamicAppend1(StringBuilder builder, String text) {
		Linkage linked = (Linkage)And.get(8);
		if (linked == null) try {
			linked = Linkage.keep(8, Linkage.site(bootstrap2(), MethodHandles.lookup(), "", builderAppendType()), null); 
	    } catch (LinkageError error) {
	      linked = Linkage.keep(8, null, error);
	    }
	    try {
	    	return ((StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text));
	    } catch (Throwable thrown) {
	    	throw Linkage.pass(thrown);
	    }
	}
	  
	
	private static StringBuilder dynamicAppend2(StringBuilder builder, String text) {
		Linkage linked = (Linkage)And.get(9);
		if (linked == null) try {
			linked = Linkage.keep(9, Linkage.site(bootstrap2(), MethodHandles.lookup(), "", builderAppendType()), null); 
	    } catch (LinkageError error) {
	      linked = Linkage.keep(9, null, error);
	    }
	    try {
	    	return ((StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text));
	    } catch (Throwable thrown) {
	    	throw Linkage.pass(thrown);
	    }
	}
	  
	 
	private static String dynamicString1(String text) {
		Linkage linked = (Linkage)And.get(10);
		if (linked == null) try {
			// Site type String → String; bootstrap3 is kept in cell 11.
			linked = Linkage.keep(10, Linkage.site(bootstrap3(), MethodHandles.lookup(), "", stringSiteType()), null); 
	    } catch (LinkageError error) {
	      linked = Linkage.keep(10, null, error);
	    }
	    try {
	    	return ((String)((CallSite)linked.get()).getTarget().invokeExact(text));
	    } catch (Throwable thrown) {
	    	throw Linkage.pass(thrown);
	    }
	}
	  
	
	private static MethodHandle bootstrap3() {
		Linkage linked = (Linkage)And.get(11);
		if (linked == null) try {
			linked = Linkage.keep(11, MethodHandles.lookup().findStatic(VenusBlocks.class, "", bootstrapType()), null); 
		} catch (ReflectiveOperationException exception) {
			linked = Linkage.keep(11, null, Linkage.failure(exception));
	    } catch (LinkageError error) {
	    	linked = Linkage.keep(11, null, error);
	    }
	    return (MethodHandle) linked.get();
	}
	  
	
	private static MethodType stringSiteType() {
		return MethodType.methodType(String.class, new Class[] { String.class });
	}
	  
	
	private static final class Linkage {
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error) {
			// Stores only into an empty cell and then re-reads it, so threads that race on the
			// first link all end up with the same winning Linkage even when their own was
			// discarded.
			And.compareAndSet(cell, null, new Linkage(value, error));
			return (Linkage)And.get(cell);
		}

		Object get() {
			// A stored failure is thrown on every call, so a site that failed to link keeps
			// failing the same way and is never retried.
			if (this.error != null)
				throw this.error;
			return this.value;
		}

		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) 
					throw new ClassCastException();
				CallSite callSite = (CallSite)made;
				// arguments[2] is the requested MethodType, and a site whose target type differs
				// is rejected before invokeExact could fail with a less clear error.
				if (!callSite.getTarget().type().equals(arguments[2])) 
					throw new WrongMethodTypeException(); 
				return callSite;
			} catch (Error error) {
				// Errors, including LinkageErrors, pass through as-is; only other throwables are
				// wrapped as BootstrapMethodError.
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				// Requires a bootstrap with at least two parameters whose first is a Lookup;
				// identity over arguments[2] then casts the bootstrap's result to the requested
				// class.
				if ((bootstrap.type().parameterCount() < 2) || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)) 
					throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static LinkageError failure(ReflectiveOperationException thrown) {
			// A LinkageError cause is returned directly. Otherwise the exception type picks the
			// error, and later checks override earlier ones: NoSuchMethodException becomes
			// NoSuchMethodError, whose cause is the exception itself unless it already had a
			// cause.
			if ((thrown.getCause() instanceof LinkageError)) {
				return (LinkageError)thrown.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if ((thrown instanceof IllegalAccessException)) {
				error = new IllegalAccessError(thrown.getMessage());
			}
			if ((thrown instanceof NoSuchMethodException)) {
				error = new NoSuchMethodError(thrown.getMessage());
			}
			if ((thrown instanceof NoSuchFieldException)) {
				error = new NoSuchFieldError(thrown.getMessage());
			}
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		// Rethrows any throwable unchecked, without wrapping it
		static<T extends Throwable>  RuntimeException pass(Throwable thrown) throws T {
			// T is erased, so any Throwable, checked or not, is thrown unchanged. The declared
			// RuntimeException is never returned; callers write throw Linkage.pass(...) only so
			// Java sees that the path ends there.
			throw (T) thrown;
		}
	}
}
