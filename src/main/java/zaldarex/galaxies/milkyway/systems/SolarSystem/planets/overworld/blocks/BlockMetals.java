/*
 * Defines a ten-variant block whose metadata picks its icon, the damage of the item it drops and
 * its creative-menu entries. On the client, icon registration builds each texture name by passing
 * ZaldaRex.ASSET_PREFIX and a string from BlockAdvLandingPad$BlockOres.흆 through a chain of static
 * helpers. Each helper calls a method-handle call site that is linked on first use. Helper results
 * are kept in Linkage.cells, one slot per helper, and the two invoke$ methods keep their call
 * sites in the shared cache array, so later calls reuse the stored target or rethrow the stored
 * failure. Placing the block copies the item's damage value into the block metadata, which the
 * icon lookup then reads.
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
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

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

public class BlockMetals extends Block implements ITerraformableBlock {
	/**
	 * Holds three strings from BlockMachineFrames$BlockOres.ꍯ, filled once when the class
	 * initialises; inside func_149691_a the parameter of the same name hides this field.
	 */
	public static String[] metadata = new String[] { BlockMachineFrames$BlockOres.ꍯ(""), BlockMachineFrames$BlockOres.ꍯ(""), BlockMachineFrames$BlockOres.ꍯ("") };
	/**
	 * One icon per variant, indexed by block metadata. Its length of ten also sets how many
	 * variants func_149666_a lists, so valid metadata runs from 0 to 9.
	 */
	protected IIcon[] BlockIconSide = new IIcon[10];
	
	public BlockMetals() 
	{
		// Hands Material.field_151576_e to Block as this block's material.
		super(Material.field_151576_e);
		this.func_149663_c(BlockAdvLandingPad$BlockOres.흆(""));
		// Hardness of 2.0F, which governs how long mining takes.
		this.func_149711_c(2.0F);
		this.func_149672_a(field_149769_e);	
		// Forge harvest rule: the tool class comes from 흆, and level 2 is the minimum tool level
		// that gets drops.
		this.setHarvestLevel(BlockAdvLandingPad$BlockOres.흆(""), 2);
		// Default texture name, which the super call at the start of icon registration uses.
		this.func_149658_d(BlockAdvLandingPad$BlockOres.흆(""));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_149651_a(IIconRegister reg)
	{	
		// Registers the default icon from the constructor's texture name before the ten
		// per-variant icons are added.
		super.func_149651_a (reg);
		
		// Read from the inside out: appendPart2 gets a new builder and ASSET_PREFIX, appendPart1
		// gets that builder and a string from 흆, and toText0 turns the builder into the String
		// handed to the icon register. The next nine lines repeat this with their own helpers;
		// slot i for i of 1 or more uses cells 3i+2, 3i+3 and 3i+4, so slot 2 uses cells 8, 9 and
		// 10.
		this.BlockIconSide[0] = reg.func_94245_a(toText0(appendPart1(appendPart2(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockAdvLandingPad$BlockOres.흆(""))));
		this.BlockIconSide[1] = reg.func_94245_a(toText3(appendPart4(appendPart5(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockAdvLandingPad$BlockOres.흆(""))));
		this.BlockIconSide[2] = reg.func_94245_a(toText6(appendPart7(appendPart8(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockAdvLandingPad$BlockOres.흆(""))));
		this.BlockIconSide[3] = reg.func_94245_a(toText9(appendPart10(appendPart11(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockAdvLandingPad$BlockOres.흆(""))));
		this.BlockIconSide[4] = reg.func_94245_a(toText12(appendPart13(appendPart14(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockAdvLandingPad$BlockOres.흆(""))));
		this.BlockIconSide[5] = reg.func_94245_a(toText15(appendPart16(appendPart17(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockAdvLandingPad$BlockOres.흆(""))));
		this.BlockIconSide[6] = reg.func_94245_a(toText18(appendPart19(appendPart20(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockAdvLandingPad$BlockOres.흆(""))));
		this.BlockIconSide[7] = reg.func_94245_a(toText21(appendPart22(appendPart23(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockAdvLandingPad$BlockOres.흆(""))));
		this.BlockIconSide[8] = reg.func_94245_a(toText24(appendPart25(appendPart26(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockAdvLandingPad$BlockOres.흆(""))));
		// Slot 9 uses cells 29, 30 and 31, the last of the 32-cell table, so an eleventh icon
		// would need new helpers, a larger Linkage.cells and a larger BlockIconSide.
		this.BlockIconSide[9] = reg.func_94245_a(toText27(appendPart28(appendPart29(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockAdvLandingPad$BlockOres.흆(""))));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int metadata)
	{	
		// The side argument is ignored, so all six faces show the same icon. Metadata outside 0 to
		// 9 throws ArrayIndexOutOfBoundsException.
		return this.BlockIconSide[metadata];
	}
	
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J()
	{
		// Puts this block in the GSBlocksTab creative tab; like the icon methods, it exists only
		// on the client.
		return GSCreativeTabs.GSBlocksTab;
	}

	@Override
	public boolean isTerraformable(World world, int x, int y, int z) 
	{		 
		// Answers false for every position, so no position reports this block as terraformable.
		return false;
	}

	@Override	
    public int func_149692_a(int meta) {
        // Returning the metadata unchanged makes a broken block drop the item for its own variant:
        // metadata 4 drops the damage-4 item.
        return meta;
    }
	
    @Override	
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase base, ItemStack stack) 
    {        
    	// Copies the placing stack's damage value into the block's metadata with flag 3, which
    	// updates neighbours and sends the change to clients. A damage-7 stack thus gives a block
    	// that shows BlockIconSide[7].
    	world.func_72921_c(x, y, z, stack.func_77960_j(), 3);
    }

    @Override
    public void func_149666_a(Item par1Item, CreativeTabs par2CreativeTabs, List par3List)
    {
        // The bound is the icon array length, so the creative list gets one stack per icon, with
        // damage 0 through 9, and stays in step if that array is resized.
        for (int i = 0; i < BlockIconSide.length; ++i)
        {
        	par3List.add(new ItemStack(par1Item, 1, i));
        }
    }

    // Call sites created by the bootstrap methods below, resolved once and reused.
    private static transient volatile Object[] cache;

    // Bootstrap: binds a call site to a virtual method resolved from an encoded class and method name.
    private static Object invoke$BlockAdvLandingPad$BlockOres(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // Both bootstrap methods share this two-slot array: slot 1 belongs to this method and slot
        // 0 to invoke$BlockMachineFrames$BlockOres.
        if (cache == null) cache = new Object[2];
        // findVirtual adds the receiver type itself, so the call-site type's first parameter is
        // dropped for the lookup and asType adapts the handle back. For a site typed
        // (StringBuilder, String)StringBuilder, the lookup asks for (String)StringBuilder on the
        // class named by 흆. The lookup and name arguments go unused, because resolution uses this
        // class's own MethodHandles.lookup().
        if (cache[1] == null) cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockAdvLandingPad$BlockOres.흆("")), BlockAdvLandingPad$BlockOres.흆(""), type.dropParameterTypes(0, 1)).asType(type));
        // Once the slot is filled, later calls get the same ConstantCallSite whatever type they
        // pass. A caller going through Linkage.site with a different type then gets
        // WrongMethodTypeException.
        return cache[1];
    }

    /**
     * Same scheme as the method above, but with cache slot 0 and the class and method names from
     * BlockMachineFrames$BlockOres.ꍯ. Each method fills its own slot, and whichever runs first
     * creates the shared array.
     */
    private static Object invoke$BlockMachineFrames$BlockOres(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) cache = new Object[2];
        if (cache[0] == null) cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockMachineFrames$BlockOres.ꍯ("")), BlockMachineFrames$BlockOres.ꍯ(""), type.dropParameterTypes(0, 1)).asType(type));
        return cache[0];
    }

// Lazily linked value or linkage failure, one cell per helper method below.
private static final class Linkage {

/**
 * Linked result; null when linking failed.
 */
final Object value;

/**
 * Failure stored in place of a value. When set, get rethrows it on every call.
 */
final LinkageError error;

/**
 * Thirty-two slots, one per helper in this class, from toText0 at index 0 to appendPart29 at index
 * 31. An empty slot means linking has not yet been tried, and each helper must keep a distinct
 * index or two helpers would share one call site.
 */
static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(32);

Linkage(Object value, LinkageError error) {

    this.value = value;

    this.error = error;
}

/**
 * compareAndSet installs only into an empty slot, and the slot is read back instead of returning
 * the new object. So when two threads link the same slot at once, both carry on with the single
 * Linkage that won.
 */
static Linkage keep(int index, Object value, LinkageError error) {

    cells.compareAndSet(index, null, new Linkage(value, error));

    return cells.get(index);
}

Object get() {

    // A stored failure is thrown again as the same LinkageError instance, so a helper that failed
    // to link fails the same way on each call, with no retry.
    if (error != null) {

        throw error;
    }

    return value;
}

/**
 * Runs a bootstrap handle on the argument array, whose third element must be the requested
 * MethodType, and returns the call site it yields.
 */
static Object site(MethodHandle ma, Object... name) {

    try {

        // invokeWithArguments spreads the array and adapts argument types, so a handle typed
        // (Object, String, MethodType) accepts a Lookup as its first argument.
        Object result = ma.invokeWithArguments(name);

        if (!(result instanceof CallSite)) {

            throw new ClassCastException();
        }

        // A site whose target type differs from the requested type is rejected here, because the
        // helpers call the target with invokeExact, which needs that exact type.
        if (!((CallSite) result).getTarget().type().equals(name[2])) {

            throw new WrongMethodTypeException();
        }

        return result;
    } catch (Error error) {

        // Errors, including LinkageErrors from the lookup, pass through unchanged. Any other
        // throwable, such as the ClassCastException or WrongMethodTypeException above, is wrapped
        // in BootstrapMethodError, itself a LinkageError, so callers need only catch LinkageError.
        throw error;
    } catch (Throwable failure) {

        throw new BootstrapMethodError(failure);
    }
}

/**
 * Form of site for bootstraps that give a plain value. The handle must take at least two
 * parameters with a MethodHandles.Lookup first, and its result goes through the identity handle of
 * the class in the third argument, which converts it to that class.
 */
static Object constant(MethodHandle ma, Object... name) {

    try {

        if (ma.type().parameterCount() < 2 || ma.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
        return MethodHandles.identity((Class<?>) name[2]).invoke(ma.invokeWithArguments(name));
    } catch (Error error) {

        throw error;
    } catch (Throwable failure) {

        throw new BootstrapMethodError(failure);
    }
}

/**
 * Turns a reflective lookup failure into a LinkageError so it can be stored in a cell and rethrown
 * unchecked. For example, a NoSuchMethodException with message m and no cause becomes a
 * NoSuchMethodError with message m caused by that exception, while a ClassNotFoundException
 * matches none of the tests and stays an IncompatibleClassChangeError.
 */
static LinkageError failure(ReflectiveOperationException cause) {

    // A LinkageError already wrapped as the cause is returned as is, so the original error type
    // survives.
    if (cause.getCause() instanceof LinkageError) {

        return (LinkageError) cause.getCause();
    }

    LinkageError error;

    error = new IncompatibleClassChangeError(cause.getMessage());

    if (cause instanceof IllegalAccessException) {

        error = new IllegalAccessError(cause.getMessage());
    }

    if (cause instanceof NoSuchMethodException) {

        error = new NoSuchMethodError(cause.getMessage());
    }

    if (cause instanceof NoSuchFieldException) {

        error = new NoSuchFieldError(cause.getMessage());
    }

    // Chains the underlying cause if there is one, and otherwise the reflective exception itself,
    // so the stack trace keeps the lookup detail.
    error.initCause(cause.getCause() == null ? cause : cause.getCause());

    return error;
}

/**
 * Rethrows any Throwable without wrapping: the cast to T is erased, so checked exceptions escape
 * undeclared. The RuntimeException return type lets callers write throw Linkage.pass(err), so the
 * compiler sees the method end; it never returns normally.
 */
@SuppressWarnings("unchecked")
static <T extends Throwable> RuntimeException pass(Throwable error) throws T {

    throw (T) error;
}
}

/**
 * Cell 0 helper. On first use it links a call site typed (StringBuilder)String through the handle
 * from bootstrapHandle, then calls its target on the builder. Only LinkageError is caught while
 * linking, which covers everything site throws except other Errors, so a failed link is stored and
 * rethrown on later calls.
 */
private static String toText0(StringBuilder arg) {
	
 Linkage linkage;

 // The unbraced if governs the whole try/catch, so linking is tried only while the slot is empty.
 if ((linkage = Linkage.cells.get(0)) == null) 
 	try {
 		// The requested type passed as the third argument is what site checks the returned call
 		// site against.
 		linkage = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(String.class, StringBuilder.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(0, null, error);
	}

 try {

     // invokeExact needs the static types to match the site type exactly, which is why the
     // argument is a StringBuilder and the result is cast straight to String. Any throwable from
     // the target leaves unchanged through pass.
     return (String) ((CallSite) linkage.get()).getTarget().invokeExact(arg);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 1 holds a handle to a static method of BlockMetals with the (Object, String,
 * MethodType)Object shape of the two invoke$ methods; the toText helpers use it as their
 * bootstrap.
 */
private static MethodHandle bootstrapHandle() {

 Linkage linkage;

 if ((linkage = Linkage.cells.get(1)) == null) 
 	try {
         linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(BlockMetals.class, "", MethodType.methodType(Object.class, Object.class, String.class, MethodType.class)), null);

     }  catch (ReflectiveOperationException err) {
         // A failed findStatic is converted by failure, so the slot always holds a LinkageError
         // that get can rethrow unchecked.
         linkage = Linkage.keep(1, null, Linkage.failure(err));

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(1, null, error);
	}

 return (MethodHandle) linkage.get();
}

/**
 * Cell 2 helper with site type (StringBuilder, String)StringBuilder, bootstrapped through
 * appendBootstrap. It returns whatever builder the target returns, and the caller hands that to
 * the next helper in the chain.
 */
private static StringBuilder appendPart1(StringBuilder arg, String name) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(2)) == null) 
 	try {
 		linkage = Linkage.keep(2, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(2, null, error);
	}

 try {

     // Both arguments and the cast result must keep exactly these static types, or invokeExact
     // rejects the call.
     return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(arg, name);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 3 repeats the lookup of bootstrapHandle with the same name and type but stores it
 * separately, so the two-argument helpers and the toText helpers resolve their bootstraps
 * independently.
 */
private static MethodHandle appendBootstrap() {

 Linkage linkage;

 if ((linkage = Linkage.cells.get(3)) == null) 
 	try {
         linkage = Linkage.keep(3, MethodHandles.lookup().findStatic(BlockMetals.class, "", MethodType.methodType(Object.class, Object.class, String.class, MethodType.class)), null);

     }  catch (ReflectiveOperationException err) {
         linkage = Linkage.keep(3, null, Linkage.failure(err));

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(3, null, error);
	}

 return (MethodHandle) linkage.get();
}

/**
 * Cell 4; innermost call for the first icon name, applied to the new builder and ASSET_PREFIX.
 */
private static StringBuilder appendPart2(StringBuilder arg, String name) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(4)) == null) 
 	try {
 		linkage = Linkage.keep(4, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(4, null, error);
	}

 try {

     return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(arg, name);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 5; produces the String for BlockIconSide[1].
 */
private static String toText3(StringBuilder arg) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(5)) == null) 
 	try {
 		linkage = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(String.class, StringBuilder.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(5, null, error);
	}

 try {

     return (String) ((CallSite) linkage.get()).getTarget().invokeExact(arg);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 6; takes the 흆 string for BlockIconSide[1].
 */
private static StringBuilder appendPart4(StringBuilder arg, String name) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(6)) == null) 
 	try {
 		linkage = Linkage.keep(6, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(6, null, error);
	}

 try {

     return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(arg, name);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 7; takes the new builder and ASSET_PREFIX for BlockIconSide[1].
 */
private static StringBuilder appendPart5(StringBuilder arg, String name) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(7)) == null) 
 	try {
 		linkage = Linkage.keep(7, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(7, null, error);
	}

 try {

     return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(arg, name);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 8; produces the String for BlockIconSide[2].
 */
private static String toText6(StringBuilder arg) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(8)) == null) 
 	try {
 		linkage = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(String.class, StringBuilder.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(8, null, error);
	}

 try {

     return (String) ((CallSite) linkage.get()).getTarget().invokeExact(arg);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 9; takes the 흆 string for BlockIconSide[2].
 */
private static StringBuilder appendPart7(StringBuilder arg, String name) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(9)) == null) 
 	try {
 		linkage = Linkage.keep(9, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(9, null, error);
	}

 try {

     return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(arg, name);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 10; takes the new builder and ASSET_PREFIX for BlockIconSide[2].
 */
private static StringBuilder appendPart8(StringBuilder arg, String name) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(10)) == null) 
 	try {
 		linkage = Linkage.keep(10, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(10, null, error);
	}

 try {

     return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(arg, name);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 11; produces the String for BlockIconSide[3].
 */
private static String toText9(StringBuilder arg) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(11)) == null) 
 	try {
 		linkage = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(String.class, StringBuilder.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(11, null, error);
	}

 try {

     return (String) ((CallSite) linkage.get()).getTarget().invokeExact(arg);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 12; second step for BlockIconSide[3].
 */
private static StringBuilder appendPart10(StringBuilder arg, String name) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(12)) == null) 
 	try {
 		linkage = Linkage.keep(12, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(12, null, error);
	}

 try {

     return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(arg, name);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 13; first step for BlockIconSide[3].
 */
private static StringBuilder appendPart11(StringBuilder arg, String name) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(13)) == null) 
 	try {
 		linkage = Linkage.keep(13, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(13, null, error);
	}

 try {

     return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(arg, name);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 14; produces the String for BlockIconSide[4].
 */
private static String toText12(StringBuilder arg) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(14)) == null) 
 	try {
 		linkage = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(String.class, StringBuilder.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(14, null, error);
	}

 try {

     return (String) ((CallSite) linkage.get()).getTarget().invokeExact(arg);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 15; second step for BlockIconSide[4].
 */
private static StringBuilder appendPart13(StringBuilder arg, String name) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(15)) == null) 
 	try {
 		linkage = Linkage.keep(15, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(15, null, error);
	}

 try {

     return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(arg, name);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 16; first step for BlockIconSide[4].
 */
private static StringBuilder appendPart14(StringBuilder arg, String name) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(16)) == null) 
 	try {
 		linkage = Linkage.keep(16, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(16, null, error);
	}

 try {

     return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(arg, name);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 17; produces the String for BlockIconSide[5].
 */
private static String toText15(StringBuilder arg) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(17)) == null) 
 	try {
 		linkage = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(String.class, StringBuilder.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(17, null, error);
	}

 try {

     return (String) ((CallSite) linkage.get()).getTarget().invokeExact(arg);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 18; second step for BlockIconSide[5].
 */
private static StringBuilder appendPart16(StringBuilder arg, String name) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(18)) == null) 
 	try {
 		linkage = Linkage.keep(18, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(18, null, error);
	}

 try {

     return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(arg, name);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 19; first step for BlockIconSide[5].
 */
private static StringBuilder appendPart17(StringBuilder arg, String name) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(19)) == null) 
 	try {
 		linkage = Linkage.keep(19, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(19, null, error);
	}

 try {

     return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(arg, name);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 20; produces the String for BlockIconSide[6].
 */
private static String toText18(StringBuilder arg) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(20)) == null) 
 	try {
 		linkage = Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(String.class, StringBuilder.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(20, null, error);
	}

 try {

     return (String) ((CallSite) linkage.get()).getTarget().invokeExact(arg);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 21; second step for BlockIconSide[6].
 */
private static StringBuilder appendPart19(StringBuilder arg, String name) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(21)) == null) 
 	try {
 		linkage = Linkage.keep(21, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(21, null, error);
	}

 try {

     return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(arg, name);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 22; first step for BlockIconSide[6].
 */
private static StringBuilder appendPart20(StringBuilder arg, String name) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(22)) == null) 
 	try {
 		linkage = Linkage.keep(22, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(22, null, error);
	}

 try {

     return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(arg, name);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 23; produces the String for BlockIconSide[7].
 */
private static String toText21(StringBuilder arg) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(23)) == null) 
 	try {
 		linkage = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(String.class, StringBuilder.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(23, null, error);
	}

 try {

     return (String) ((CallSite) linkage.get()).getTarget().invokeExact(arg);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 24; second step for BlockIconSide[7].
 */
private static StringBuilder appendPart22(StringBuilder arg, String name) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(24)) == null) 
 	try {
 		linkage = Linkage.keep(24, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(24, null, error);
	}

 try {

     return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(arg, name);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 25; first step for BlockIconSide[7].
 */
private static StringBuilder appendPart23(StringBuilder arg, String name) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(25)) == null) 
 	try {
 		linkage = Linkage.keep(25, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(25, null, error);
	}

 try {

     return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(arg, name);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 26; produces the String for BlockIconSide[8].
 */
private static String toText24(StringBuilder arg) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(26)) == null) 
 	try {
 		linkage = Linkage.keep(26, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(String.class, StringBuilder.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(26, null, error);
	}

 try {

     return (String) ((CallSite) linkage.get()).getTarget().invokeExact(arg);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 27; second step for BlockIconSide[8].
 */
private static StringBuilder appendPart25(StringBuilder arg, String name) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(27)) == null) 
 	try {
 		linkage = Linkage.keep(27, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(27, null, error);
	}

 try {

     return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(arg, name);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 28; first step for BlockIconSide[8].
 */
private static StringBuilder appendPart26(StringBuilder arg, String name) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(28)) == null) 
 	try {
 		linkage = Linkage.keep(28, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(28, null, error);
	}

 try {

     return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(arg, name);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 29; produces the String for BlockIconSide[9], the last icon.
 */
private static String toText27(StringBuilder arg) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(29)) == null) 
 	try {
 		linkage = Linkage.keep(29, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", MethodType.methodType(String.class, StringBuilder.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(29, null, error);
	}

 try {

     return (String) ((CallSite) linkage.get()).getTarget().invokeExact(arg);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 30; second step for BlockIconSide[9].
 */
private static StringBuilder appendPart28(StringBuilder arg, String name) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(30)) == null) 
 	try {
 		linkage = Linkage.keep(30, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(30, null, error);
	}

 try {

     return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(arg, name);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}

/**
 * Cell 31, the highest index Linkage.cells holds; first step for BlockIconSide[9].
 */
private static StringBuilder appendPart29(StringBuilder arg, String name) {
	
 Linkage linkage;

 if ((linkage = Linkage.cells.get(31)) == null) 
 	try {
 		linkage = Linkage.keep(31, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class)), null);

     }  catch (LinkageError error) {

     	linkage = Linkage.keep(31, null, error);
	}

 try {

     return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(arg, name);

 } catch (Throwable err) {

     throw Linkage.pass(err);
 } 
}
}
