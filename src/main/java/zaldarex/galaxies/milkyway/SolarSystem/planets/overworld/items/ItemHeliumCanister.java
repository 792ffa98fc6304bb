/*
 * Defines a canister item that chooses one of seven icons from its func_77617_a argument, and
 * names and describes stacks by the difference func_77958_k minus func_77960_j. It also resets a
 * stack's value or field_77990_d in func_77663_a. Its text comes from
 * ItemSchematics$ItemGSCanisterGeneric.军 and is joined by appendN and finishN helpers, which send
 * each StringBuilder call through a MethodHandle call site. Each helper links its site on first
 * use through a privateRefN bootstrap handle. It then keeps either the site or the linkage error
 * in a Linkage cell, so later calls reuse it and a failed link fails the same way on every call.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items;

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

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class ItemHeliumCanister extends ItemGSCanisterGeneric
{
	/**
	 * Index 0 holds the Galacticraft-prefixed icon and indices 1 to 6 hold the numbered icons
	 * built in func_94581_a; func_77617_a reads them in reverse, so the length 7 here and the
	 * factor 6 there must change together.
	 */
	protected IIcon[] icons = new IIcon[7];
	// Call sites created by the bootstrap methods below
	private static transient volatile Object[] cache;
	
	public ItemHeliumCanister(String assetName) {
		super(assetName);
		this.setAllowedFluid(ItemSchematics$ItemGSCanisterGeneric.军(""));
		this.func_77642_a(this);
		// Nested calls run innermost first, so append3 adds ASSET_PREFIX, append2 adds a 军 text
		// and append1 adds assetName before finish0 produces the string given to func_111206_d.
		this.func_111206_d(finish0(append1(append2(append3(new StringBuilder(), ZaldaRex.ASSET_PREFIX),
				ItemSchematics$ItemGSCanisterGeneric.军("")), assetName)));
	}
	  
	@Override
	public CreativeTabs func_77640_w()
	{
	  return GSCreativeTabs.GSItemsTab;
	}
	
	@SideOnly(Side.CLIENT)
	  public void func_94581_a(IIconRegister icon)
	  {
	    // Icon 0 is registered under GalacticraftCore.TEXTURE_PREFIX followed by a 军 text,
	    // independent of this item's own asset name.
	    this.icons[0] = icon.func_94245_a(finish4(append5(append6(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX),
	    		ItemSchematics$ItemGSCanisterGeneric.军(""))));

	    // Indices 1 to 6 join func_111208_A(), a 军 text and the loop counter, e.g. i = 3 ends that
	    // text with 3; starting at 1 leaves slot 0 as set above.
	    for (int i = 1; i < this.icons.length; i++)
	      this.icons[i] = icon.func_94245_a(finish7(append8(append9(append10(new StringBuilder(), this.func_111208_A()),
	    		  ItemSchematics$ItemGSCanisterGeneric.军("")), i)));
	  }
	
    @Override
	public String func_77667_c(ItemStack par1ItemStack) {
    	// Branches are tested in order, so when func_77958_k equals func_77960_j the first text
    	// wins even if func_77960_j is 1; e.g. 1 and 1 give the first, 1001 and 1 the second, 1001
    	// and 500 the third.
    	if (par1ItemStack.func_77958_k() - par1ItemStack.func_77960_j() == 0)
			return ItemSchematics$ItemGSCanisterGeneric.军("");
		else if (par1ItemStack.func_77960_j() == 1)
			return ItemSchematics$ItemGSCanisterGeneric.军("");
		else
			return ItemSchematics$ItemGSCanisterGeneric.军("");
	}
    
    @Override
    public IIcon func_77617_a(int par1)
    {
      // Integer division scales par1 onto 0 to 6 for par1 between 0 and func_77612_l(); with
      // func_77612_l() = 1000, par1 = 500 gives i = 3 and icons[7-3-1] = icons[3], par1 = 0 gives
      // icons[6] and par1 = 1000 gives icons[0].
      int i = 6 * par1 / this.func_77612_l();

      if (this.icons.length > i)
        return this.icons[(this.icons.length - i - 1)];

      // Reached only when i is 7 or more, which happens once par1 passes the func_77612_l() range;
      // super receives the scaled i, not par1.
      return super.func_77617_a(i);
    }
    
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack par1ItemStack, EntityPlayer par2EntityPlayer, List par3List, boolean par4) {
		// A line is added only for a positive difference; it is the translated 军 key, another 军
		// text, then the difference as an int, e.g. 1001 minus 1 appends 1000.
		if (par1ItemStack.func_77958_k() - par1ItemStack.func_77960_j() > 0)
			par3List.add(finish11(append12(append13(append14(new StringBuilder(),
					GCCoreUtil.translate(ItemSchematics$ItemGSCanisterGeneric.军(""))),
					ItemSchematics$ItemGSCanisterGeneric.军("")),
					par1ItemStack.func_77958_k() - par1ItemStack.func_77960_j())));
	}
    
    @SuppressWarnings({"unchecked", "rawtypes"})
  	  @Override
  	@SideOnly(Side.CLIENT)
  	  public void func_150895_a(Item var1, CreativeTabs var2, List var3)
  	  {
    	// Lists exactly one stack, built with 1 as its third constructor argument; no other
    	// variants are offered to the creative tab.
    	ItemStack newStack = new ItemStack(var1, 1, 1);
  		var3.add(newStack);
  	  }
      
      @Override
	  public void func_77663_a(ItemStack stack, World world, Entity entity, int x, boolean bool)
	    {
	        // The 1001 test comes first, so such a stack keeps its value and loses only
	        // field_77990_d; any value of 0 or below is raised to 1, and values in between are
	        // left alone.
	        if (1001 == stack.func_77960_j())
	            stack.field_77990_d = null; // clear NBT
	        else if (stack.func_77960_j() <= 0)
	        	stack.func_77964_b(1); //damage
	    }

	// Bootstrap: binds a constant call site to a virtual method resolved by name
	private static Object 菨(Object x0, String x1, MethodType x2) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	    // x0 and x1 are ignored; the first call fixes the site in cache[2] and later calls get
	    // that same site whatever x2 they pass, so every caller must use one MethodType, which
	    // Linkage.site checks.
	    if (cache == null) {
	        // cache is created by whichever bootstrap runs first; the three bootstraps share it,
	        // each owning one slot.
	        cache = new Object[3];
	    }
	    if (cache[2] == null) {
	        // x2's first parameter is dropped because findVirtual adds the receiver itself, and
	        // asType adapts that receiver back to x2's first type; e.g. x2 =
	        // (StringBuilder,String)StringBuilder searches for a method taking (String).
	        cache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class
	                .forName(ItemIngots$ItemGuideBook.䥱("")), ItemIngots$ItemGuideBook.䥱(""), x2.dropParameterTypes(0, 1)).asType(x2));
	    }
	    return cache[2];
	}

	/**
	 * Same scheme as the bootstrap above, but owning cache slot 0, with class and method named by
	 * 军 text.
	 */
	private static Object 몕(Object x0, String x1, MethodType x2) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	    if (cache == null) {
	        cache = new Object[3];
	    }
	    if (cache[0] == null) {
	        cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class
	                .forName(ItemSchematics$ItemGSCanisterGeneric.军("")), ItemSchematics$ItemGSCanisterGeneric.军(""), x2.dropParameterTypes(0, 1)).asType(x2));
	    }
	    return cache[0];
	}

	/**
	 * Same scheme again, owning cache slot 1.
	 */
	private static Object 뻕(Object x0, String x1, MethodType x2) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
	    if (cache == null) {
	        cache = new Object[3];
	    }
	    if (cache[1] == null) {
	        cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class
	                .forName(ItemSchematics$ItemGSCanisterGeneric.军("")), ItemSchematics$ItemGSCanisterGeneric.军(""), x2.dropParameterTypes(0, 1)).asType(x2));
	    }
	    return cache[1];
	}

	/**
	 * Bootstrap signature: an unused Object, a name and the requested call type, returning the
	 * CallSite as Object.
	 */
	private static MethodType bootstrapType() {
	    return MethodType.methodType(Object.class, Object.class, String.class, MethodType.class);
	}

	/**
	 * finishN invokes with exactly this shape, so its cast and argument must match it.
	 */
	private static MethodType finishType() {
	    return MethodType.methodType(String.class, StringBuilder.class);
	}

	private static MethodType appendType() {
	    return MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class);
	}

	/**
	 * Keeps the int unboxed, so int appends need this type rather than appendType.
	 */
	private static MethodType appendIntType() {
	    return MethodType.methodType(StringBuilder.class, StringBuilder.class, int.class);
	}

	/**
	 * Cell 1 holds the resolved bootstrap handle or the error from resolving it, so a failed
	 * lookup is thrown again on each call rather than retried.
	 */
	private static MethodHandle privateRef0() {
	    Linkage linked = Linkage.cells.get(1);
	    if (linked == null) {
	        try {
	            // Looks up a static method of this class with bootstrapType; reflective failures
	            // become a LinkageError through Linkage.failure so that every stored failure has
	            // one type.
	            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ItemHeliumCanister.class, "", bootstrapType()), null);
	        } catch (ReflectiveOperationException error) {
	            linked = Linkage.keep(1, null, Linkage.failure(error));
	        } catch (LinkageError error) {
	            linked = Linkage.keep(1, null, error);
	        }
	    }
	    return (MethodHandle) linked.get();
	}

	/**
	 * Same as privateRef0 but stored in cell 3; every String append helper links through it.
	 */
	private static MethodHandle privateRef1() {
	    Linkage linked = Linkage.cells.get(3);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(3, MethodHandles.lookup().findStatic(ItemHeliumCanister.class, "", bootstrapType()), null);
	        } catch (ReflectiveOperationException error) {
	            linked = Linkage.keep(3, null, Linkage.failure(error));
	        } catch (LinkageError error) {
	            linked = Linkage.keep(3, null, error);
	        }
	    }
	    return (MethodHandle) linked.get();
	}

	/**
	 * Stored in cell 11; append8 and append12, the int appends, link through it.
	 */
	private static MethodHandle privateRef2() {
	    Linkage linked = Linkage.cells.get(11);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(11, MethodHandles.lookup().findStatic(ItemHeliumCanister.class, "", bootstrapType()), null);
	        } catch (ReflectiveOperationException error) {
	            linked = Linkage.keep(11, null, Linkage.failure(error));
	        } catch (LinkageError error) {
	            linked = Linkage.keep(11, null, error);
	        }
	    }
	    return (MethodHandle) linked.get();
	}

	/**
	 * Only a LinkageError is stored here, so any other Error escapes uncached and linking is tried
	 * again on the next call.
	 */
	private static String finish0(StringBuilder builder) {
	    Linkage linked = Linkage.cells.get(0);
	    if (linked == null) {
	        try {
	            // Calls the privateRef0 bootstrap with a lookup, a name and finishType;
	            // Linkage.site rejects any result that is not a CallSite of exactly that type.
	            linked = Linkage.keep(0, Linkage.site(privateRef0(), MethodHandles.lookup(), "", finishType()), null);
	        } catch (LinkageError error) {
	            linked = Linkage.keep(0, null, error);
	        }
	    }
	    try {
	        // invokeExact needs the static types to match finishType exactly, so the (String) cast
	        // and StringBuilder argument must stay as written; any Throwable is rethrown unchanged
	        // through pass.
	        return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
	    } catch (Throwable thrown) {
	        throw Linkage.pass(thrown);
	    }
	}

	/**
	 * Each appendN and finishN helper owns one distinct cell; all 18 cells of Linkage.cells are in
	 * use, so a new helper needs a new slot and a larger array.
	 */
	private static StringBuilder append1(StringBuilder builder, String value) {
	    Linkage linked = Linkage.cells.get(2);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(2, Linkage.site(privateRef1(), MethodHandles.lookup(), "", appendType()), null);
	        } catch (LinkageError error) {
	            linked = Linkage.keep(2, null, error);
	        }
	    }
	    try {
	        return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
	    } catch (Throwable thrown) {
	        throw Linkage.pass(thrown);
	    }
	}

	/**
	 * Middle link of the constructor's chain, stored in cell 4.
	 */
	private static StringBuilder append2(StringBuilder builder, String value) {
	    Linkage linked = Linkage.cells.get(4);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(4, Linkage.site(privateRef1(), MethodHandles.lookup(), "", appendType()), null);
	        } catch (LinkageError error) {
	            linked = Linkage.keep(4, null, error);
	        }
	    }
	    try {
	        return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
	    } catch (Throwable thrown) {
	        throw Linkage.pass(thrown);
	    }
	}

	/**
	 * Innermost append of the constructor's chain, so it receives ASSET_PREFIX first; cell 5.
	 */
	private static StringBuilder append3(StringBuilder builder, String value) {
	    Linkage linked = Linkage.cells.get(5);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(5, Linkage.site(privateRef1(), MethodHandles.lookup(), "", appendType()), null);
	        } catch (LinkageError error) {
	            linked = Linkage.keep(5, null, error);
	        }
	    }
	    try {
	        return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
	    } catch (Throwable thrown) {
	        throw Linkage.pass(thrown);
	    }
	}

	/**
	 * Finishes the name of icon 0 in func_94581_a; cell 6.
	 */
	private static String finish4(StringBuilder builder) {
	    Linkage linked = Linkage.cells.get(6);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(6, Linkage.site(privateRef0(), MethodHandles.lookup(), "", finishType()), null);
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

	private static StringBuilder append5(StringBuilder builder, String value) {
	    Linkage linked = Linkage.cells.get(7);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(7, Linkage.site(privateRef1(), MethodHandles.lookup(), "", appendType()), null);
	        } catch (LinkageError error) {
	            linked = Linkage.keep(7, null, error);
	        }
	    }
	    try {
	        return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
	    } catch (Throwable thrown) {
	        throw Linkage.pass(thrown);
	    }
	}

	/**
	 * Innermost append for icon 0, receiving TEXTURE_PREFIX; cell 8.
	 */
	private static StringBuilder append6(StringBuilder builder, String value) {
	    Linkage linked = Linkage.cells.get(8);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(8, Linkage.site(privateRef1(), MethodHandles.lookup(), "", appendType()), null);
	        } catch (LinkageError error) {
	            linked = Linkage.keep(8, null, error);
	        }
	    }
	    try {
	        return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
	    } catch (Throwable thrown) {
	        throw Linkage.pass(thrown);
	    }
	}

	/**
	 * Runs on each pass of the icon loop but links only on the first; later passes reuse cell 9.
	 */
	private static String finish7(StringBuilder builder) {
	    Linkage linked = Linkage.cells.get(9);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(9, Linkage.site(privateRef0(), MethodHandles.lookup(), "", finishType()), null);
	        } catch (LinkageError error) {
	            linked = Linkage.keep(9, null, error);
	        }
	    }
	    try {
	        return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
	    } catch (Throwable thrown) {
	        throw Linkage.pass(thrown);
	    }
	}

	/**
	 * Uses privateRef2 and appendIntType, so the loop counter reaches the target as an int; cell
	 * 10.
	 */
	private static StringBuilder append8(StringBuilder builder, int value) {
	    Linkage linked = Linkage.cells.get(10);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(10, Linkage.site(privateRef2(), MethodHandles.lookup(), "", appendIntType()), null);
	        } catch (LinkageError error) {
	            linked = Linkage.keep(10, null, error);
	        }
	    }
	    try {
	        return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
	    } catch (Throwable thrown) {
	        throw Linkage.pass(thrown);
	    }
	}

	private static StringBuilder append9(StringBuilder builder, String value) {
	    Linkage linked = Linkage.cells.get(12);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(12, Linkage.site(privateRef1(), MethodHandles.lookup(), "", appendType()), null);
	        } catch (LinkageError error) {
	            linked = Linkage.keep(12, null, error);
	        }
	    }
	    try {
	        return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
	    } catch (Throwable thrown) {
	        throw Linkage.pass(thrown);
	    }
	}

	private static StringBuilder append10(StringBuilder builder, String value) {
	    Linkage linked = Linkage.cells.get(13);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(13, Linkage.site(privateRef1(), MethodHandles.lookup(), "", appendType()), null);
	        } catch (LinkageError error) {
	            linked = Linkage.keep(13, null, error);
	        }
	    }
	    try {
	        return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
	    } catch (Throwable thrown) {
	        throw Linkage.pass(thrown);
	    }
	}

	/**
	 * Finishes the tooltip line in func_77624_a; cell 14.
	 */
	private static String finish11(StringBuilder builder) {
	    Linkage linked = Linkage.cells.get(14);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(14, Linkage.site(privateRef0(), MethodHandles.lookup(), "", finishType()), null);
	        } catch (LinkageError error) {
	            linked = Linkage.keep(14, null, error);
	        }
	    }
	    try {
	        return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
	    } catch (Throwable thrown) {
	        throw Linkage.pass(thrown);
	    }
	}

	/**
	 * Appends the int difference to the tooltip line through the same privateRef2 bootstrap as
	 * append8; cell 15.
	 */
	private static StringBuilder append12(StringBuilder builder, int value) {
	    Linkage linked = Linkage.cells.get(15);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(15, Linkage.site(privateRef2(), MethodHandles.lookup(), "", appendIntType()), null);
	        } catch (LinkageError error) {
	            linked = Linkage.keep(15, null, error);
	        }
	    }
	    try {
	        return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
	    } catch (Throwable thrown) {
	        throw Linkage.pass(thrown);
	    }
	}

	private static StringBuilder append13(StringBuilder builder, String value) {
	    Linkage linked = Linkage.cells.get(16);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(16, Linkage.site(privateRef1(), MethodHandles.lookup(), "", appendType()), null);
	        } catch (LinkageError error) {
	            linked = Linkage.keep(16, null, error);
	        }
	    }
	    try {
	        return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
	    } catch (Throwable thrown) {
	        throw Linkage.pass(thrown);
	    }
	}

	/**
	 * Innermost append of the tooltip chain, receiving the translated text; cell 17, the last
	 * slot.
	 */
	private static StringBuilder append14(StringBuilder builder, String value) {
	    Linkage linked = Linkage.cells.get(17);
	    if (linked == null) {
	        try {
	            linked = Linkage.keep(17, Linkage.site(privateRef1(), MethodHandles.lookup(), "", appendType()), null);
	        } catch (LinkageError error) {
	            linked = Linkage.keep(17, null, error);
	        }
	    }
	    try {
	        return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
	    } catch (Throwable thrown) {
	        throw Linkage.pass(thrown);
	    }
	}

	// Lazily linked values, each cell set once; a linkage failure is kept and rethrown on use
	private static final class Linkage {
		/**
		 * One cell per helper slot, 0 to 17; a cell goes from null to a Linkage once and is not
		 * replaced afterwards.
		 */
		private final static AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(18);

private final Object value;

private final LinkageError error;

private Linkage(Object value, LinkageError error) {
    this.value = value;
    this.error = error;
}

/**
 * compareAndSet keeps the first Linkage stored; a thread that loses the race reads the winner's
 * entry, so all threads see one result per slot.
 */
private static Linkage keep(int slot, Object value, LinkageError error) {
    cells.compareAndSet(slot, null, new Linkage(value, error));
    return cells.get(slot);
}

/**
 * Throws the stored error on every call, so a slot that failed to link keeps failing without
 * another attempt.
 */
private Object get() {
    if (error != null) {
        throw error;
    }
    return value;
}

/**
 * args are lookup, name and type; a result that is not a CallSite whose target type equals args[2]
 * is wrapped as BootstrapMethodError, while Errors pass through unwrapped.
 */
private static Object site(MethodHandle bootstrap, Object... args) {
    try {
        Object result = bootstrap.invokeWithArguments(args);
        if (!(result instanceof CallSite)) {
            throw new ClassCastException();
        }
        if (!((CallSite) result).getTarget().type().equals(args[2])) {
            throw new WrongMethodTypeException();
        }
        return result;
    } catch (Error error) {
        throw error;
    } catch (Throwable cause) {
        throw new BootstrapMethodError(cause);
    }
}

private static Object constant(MethodHandle bootstrap, Object... args) {
    try {
        if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
            throw new BootstrapMethodError();
        }
        return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
    } catch (Error error) {
        throw error;
    } catch (Throwable cause) {
        throw new BootstrapMethodError(cause);
    }
}

/**
 * Returns a LinkageError cause unchanged; otherwise starts from IncompatibleClassChangeError,
 * swaps in IllegalAccessError, NoSuchMethodError or NoSuchFieldError to match the exception, and
 * chains the inner cause or the exception itself.
 */
private static LinkageError failure(ReflectiveOperationException cause) {
    if (!(cause.getCause() instanceof LinkageError)) {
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
        error.initCause((cause.getCause() != null) ? cause.getCause() : cause);
        return error;
    }
    return (LinkageError) cause.getCause();
}

/**
 * Throws exception under an unchecked type parameter, so checked Throwables leave undeclared; the
 * RuntimeException return type only lets callers write throw pass(...), and no value is ever
 * returned.
 */
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException pass(Throwable exception) throws T {
    throw (T) exception;
}
}
}
