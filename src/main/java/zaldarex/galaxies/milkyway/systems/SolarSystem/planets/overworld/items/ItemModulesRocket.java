/*
 * A metadata-subtyped Minecraft item whose subtypes are the entries of names: it registers one
 * icon per entry, lists one stack per entry in its creative tab, and builds each stack's
 * unlocalized name from a prefix plus the matching entry. Every string it concatenates goes
 * through private helpers that link a StringBuilder call site on first use through MethodHandles.
 * Each helper keeps its linked site, or the error linking threw, in its own slot of Linkage.cells.
 * Later calls reuse that slot. icons is sized from names when the item is built, and func_94581_a
 * must run before func_77617_a can return a registered icon.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items;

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

import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class ItemModulesRocket extends Item{
	
	/**
	 * The array length fixes the subtype count: icons, creative-tab stacks and the
	 * unlocalized-name bound all follow names.length.
	 */
	public static String[] names = new String[] { ItemGuideBook$ItemElectricArmor.봺(""), ItemGuideBook$ItemElectricArmor.봺(""), ItemGuideBook$ItemElectricArmor.봺(""), ItemGuideBook$ItemElectricArmor.봺("") };

    /**
     * Entries stay null until func_94581_a fills them, so func_77617_a hands back null for any
     * subtype before icon registration.
     */
    protected IIcon[] icons = new IIcon[names.length];

    public ItemModulesRocket()
    {
        this.func_77655_b(ItemGuideBook$ItemElectricArmor.봺(""));
        // A stack size of 1 and no max damage, so the damage value carries only the subtype index.
        this.func_77625_d(1);
        this.func_77656_e(0);
    }
    
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_77640_w()
    {
        return GSCreativeTabs.GSItemsTab;
    }

    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister)
    {
        final String prefix = ZaldaRex.ASSET_PREFIX;

        for (int index = 0; index < names.length; ++index)
        {
            // The path is built in the order prefix, then the fixed path segment, then
            // names[index], and then turned into a String. With four names this registers icons[0]
            // through icons[3].
            icons[index] = iconRegister.func_94245_a(iconText(iconAppendName(iconAppendPath(iconAppendPrefix(new StringBuilder(),prefix),ItemTierKeysChest$ItemBlocksDecoMetals.诊("")),names[index])));
        }
    }

    public IIcon func_77617_a(int index)
    {
        // An index at or past icons.length falls back to the superclass icon instead of reading
        // past the array.
        if (this.icons.length > index)
        {
            return this.icons[index];
        }

        return super.func_77617_a(index);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void func_150895_a(Item ItemID, CreativeTabs tab, List subItems)
    {
        for (int meta = 0; meta < names.length; ++meta)
        {
            subItems.add(new ItemStack(ItemID, 1, meta));
        }
    }

    public String func_77667_c(ItemStack itemStack)
    {
        // The bound uses icons.length, which equals names.length, so metadata 0 to names.length -
        // 1 gets prefix plus names[meta]. Any other value gets the fixed string below.
        if (this.icons.length > itemStack.func_77960_j())
        {
            return nameText(nameAppendName(nameAppendPrefix(new StringBuilder(),ItemBattery$ItemRocketParts.㺤("")), names[itemStack.func_77960_j()]));
        }

        return ItemBattery$ItemRocketParts.㺤("");
    }

    public int func_77647_b(int meta)
    {
        // The metadata is returned unchanged, so the subtype index carries straight through as the
        // damage value.
        return meta;
    }

    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack itemStack, EntityPlayer player, List info, boolean advanced)
    {
        // The same single translated line is added for every subtype; advanced and the stack are
        // not consulted.
        info.add(GCCoreUtil.translate(ItemTierKeysChest$ItemBlocksDecoMetals.诊("")));
    }

	 /**
	  * Looks up a virtual method by class and method names from strings. callType loses its first
	  * parameter because findVirtual puts the receiver type back. asType then makes the target's
	  * type equal callType, which is what Linkage.site checks. The site is stored in cache[1]
	  * once, and later calls return it whatever name or callType they pass.
	  */
	 private static Object bootstrapFind(Object caller,String name, MethodType callType)throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {if (cache == null) cache = new Object[2];
		 if(cache[1] == null) cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual( Class.forName(ItemGuideBook$ItemElectricArmor.봺("")),ItemGuideBook$ItemElectricArmor.봺(""), callType.dropParameterTypes(0,1)).asType(callType));
		 return cache[1];}
	    
		private static Object bootstrapFirst(Object caller,String name, MethodType callType)throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {if (cache == null) cache = new Object[2];
		// Same scheme as bootstrapFind but kept in cache[0], with its own class and method
		// strings.
		if(cache[0] == null) cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual( Class.forName(ItemTierKeysChest$ItemBlocksDecoMetals.诊("")),ItemTierKeysChest$ItemBlocksDecoMetals.诊(""), callType.dropParameterTypes(0,1)).asType(callType)); 
		return cache[0]; }

	    /**
	     * Two slots are shared by both bootstrap methods, created lazily by whichever of them runs
	     * first.
	     */
	    private static transient volatile Object[] cache;

	    private static String iconText(StringBuilder bender) {
	        // Slot 0 of Linkage.cells belongs to this helper alone. Once it is set, later calls
	        // skip linking and reuse the stored site or error.
	        final Linkage linkage = Linkage.cells.get(0);
	        Linkage deploy = linkage;
	        	if(linkage == null) {
		                try {
		                    // The bootstrap gets a fresh Lookup, an empty name and the
		                    // (StringBuilder)String type. A BootstrapMethodError thrown by
		                    // Linkage.site is a LinkageError, so the catch below stores it as
		                    // well.
		                    deploy = Linkage.keep(0, Linkage.site(toStringBootstrap(), MethodHandles.lookup(), "", toStringType()), null);
		                } catch (LinkageError e) {
		                   // a linkage failure is cached and rethrown on each call
		                   deploy = Linkage.keep(0, null, e);
		                }
		        }
		        try {
		            // invokeExact needs the static call shape to match toStringType() exactly: the
		            // String cast and the single StringBuilder argument. Changing either throws
		            // WrongMethodTypeException at run time.
		            return (String) ((CallSite) deploy.get()).getTarget().invokeExact(bender);
		        } catch (Throwable t) {
		            // pass rethrows t as it is, unwrapped. The throw keyword only tells the
		            // compiler that the method ends here.
		            throw Linkage.pass(t);
		        }
		    }

	    private static StringBuilder iconAppendName(StringBuilder bender, String arg0) {
	        final Linkage linkage = Linkage.cells.get(2);
	        Linkage deploy = linkage;
	        	if(linkage == null) {
		                try {
		                    // Each append helper owns its own site slot (2, 4, 5, 7 or 8) but all
		                    // of them share the bootstrap handle held in slot 3.
		                    deploy = Linkage.keep(2, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
		                } catch (LinkageError e) {
		                   deploy = Linkage.keep(2, null, e);
		                }
		        }
		        try {
		            // The StringBuilder cast and the (StringBuilder, String) arguments must match
		            // appendType() exactly for invokeExact.
		            return (StringBuilder) ((CallSite) deploy.get()).getTarget().invokeExact(bender, arg0);
		        } catch (Throwable t) {
		            throw Linkage.pass(t);
		        }
		    }

	    private static StringBuilder iconAppendPath(StringBuilder bender, String arg0) {
	        final Linkage linkage = Linkage.cells.get(4);
	        Linkage deploy = linkage;
	        	if(linkage == null) {
		                try {
		                    deploy = Linkage.keep(4, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
		                } catch (LinkageError e) {
		                   deploy = Linkage.keep(4, null, e);
		                }
		        }
		        try {
		            return (StringBuilder) ((CallSite) deploy.get()).getTarget().invokeExact(bender, arg0);
		        } catch (Throwable t) {
		            throw Linkage.pass(t);
		        }
		    }

	    private static StringBuilder iconAppendPrefix(StringBuilder bender, String arg0) {
	        final Linkage linkage = Linkage.cells.get(5);
	        Linkage deploy = linkage;
	        	if(linkage == null) {
		                try {
		                    deploy = Linkage.keep(5, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
		                } catch (LinkageError e) {
		                   deploy = Linkage.keep(5, null, e);
		                }
		        }
		        try {
		            return (StringBuilder) ((CallSite) deploy.get()).getTarget().invokeExact(bender, arg0);
		        } catch (Throwable t) {
		            throw Linkage.pass(t);
		        }
		    }

	    private static String nameText(StringBuilder bender) {
	        final Linkage linkage = Linkage.cells.get(6);
	        Linkage deploy = linkage;
	        	if(linkage == null) {
		                try {
		                    deploy = Linkage.keep(6, Linkage.site(toStringBootstrap(), MethodHandles.lookup(), "", toStringType()), null);
		                } catch (LinkageError e) {
		                   deploy = Linkage.keep(6, null, e);
		                }
		        }
		        try {
		            return (String) ((CallSite) deploy.get()).getTarget().invokeExact(bender);
		        } catch (Throwable t) {
		            throw Linkage.pass(t);
		        }
		    }

	    private static StringBuilder nameAppendName(StringBuilder bender, String arg0) {
	        final Linkage linkage = Linkage.cells.get(7);
	        Linkage deploy = linkage;
	        	if(linkage == null) {
		                try {
		                    deploy = Linkage.keep(7, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
		                } catch (LinkageError e) {
		                   deploy = Linkage.keep(7, null, e);
		                }
		        }
		        try {
		            return (StringBuilder) ((CallSite) deploy.get()).getTarget().invokeExact(bender, arg0);
		        } catch (Throwable t) {
		            throw Linkage.pass(t);
		        }
		    }

	    private static StringBuilder nameAppendPrefix(StringBuilder bender, String arg0) {
	        final Linkage linkage = Linkage.cells.get(8);
	        Linkage deploy = linkage;
	        	if(linkage == null) {
		                try {
		                    deploy = Linkage.keep(8, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
		                } catch (LinkageError e) {
		                   deploy = Linkage.keep(8, null, e);
		                }
		        }
		        try {
		            return (StringBuilder) ((CallSite) deploy.get()).getTarget().invokeExact(bender, arg0);
		        } catch (Throwable t) {
		            throw Linkage.pass(t);
		        }
		    }

	 private static MethodHandle toStringBootstrap() {
		    final Linkage linkage = Linkage.cells.get(1);
	        Linkage deploy = linkage;
	        if (deploy == null) {
	            try {
	                final Class<?> owner = ItemModulesRocket.class;
	                // Finds a static method of this class with the (Object, String,
	                // MethodType)Object shape that bootstrapFind and bootstrapFirst have. A failed
	                // lookup is turned into a LinkageError and cached in slot 1.
	                final MethodHandle handle = MethodHandles.lookup().findStatic(owner, "", bootstrapType());
	                deploy = Linkage.keep(1, handle, null);
	            } catch (ReflectiveOperationException e) {
	                deploy = Linkage.keep(1, null, Linkage.failure(e));
	            } catch (LinkageError e) {
	                deploy = Linkage.keep(1, null, e);
	            }
	        }
	        // get() rethrows a cached error on every call, so a failed lookup fails each icon and
	        // name build that needs it.
	        return (MethodHandle) deploy.get();
	    }

	 private static MethodHandle appendBootstrap() {
		    final Linkage linkage = Linkage.cells.get(3);
	        Linkage deploy = linkage;
	        if (deploy == null) {
	            try {
	                final Class<?> owner = ItemModulesRocket.class;
	                // Same lookup as toStringBootstrap, but its result or error is kept in slot 3
	                // for the append helpers.
	                final MethodHandle handle = MethodHandles.lookup().findStatic(owner, "", bootstrapType());
	                deploy = Linkage.keep(3, handle, null);
	            } catch (ReflectiveOperationException e) {
	                deploy = Linkage.keep(3, null, Linkage.failure(e));
	            } catch (LinkageError e) {
	                deploy = Linkage.keep(3, null, e);
	            }
	        }
	        return (MethodHandle) deploy.get();
	    }

	 private static MethodType bootstrapType() {
	        // The type is rebuilt on each call. MethodType equality is by value, so the comparison
	        // in Linkage.site does not depend on instance identity.
	        return MethodType.methodType(Object.class, new Class<?>[]{
	                Object.class,
	                String.class,
	                MethodType.class
	        });
	    }

	 private static MethodType toStringType() {
	        return MethodType.methodType(String.class, new Class<?>[]{
	                StringBuilder.class
	        });
	    }

	 private static MethodType appendType() {
	        return MethodType.methodType(StringBuilder.class, new Class<?>[]{
	                StringBuilder.class,
	                String.class
	        });
	    }

	    /***
	     * Cached result of linking a call site: either the linked value or the error it failed with
	     */
	    private final static class Linkage {
	        /**
	         * Nine slots. 0 and 6 hold toString sites, 1 and 3 hold bootstrap handles, and 2, 4,
	         * 5, 7 and 8 hold append sites. An index outside 0 to 8 throws
	         * IndexOutOfBoundsException.
	         */
	        final static AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(9);

	        final Object value;
	        final LinkageError error;

	        /**
	         * Exactly one of the two fields is meant to be set: value on success, error on
	         * failure.
	         */
	        Linkage(Object success, LinkageError failure) {
	            this.value = success;
	            this.error = failure;
	        }

	        static Linkage keep(int index, Object result, LinkageError error) {
	            // compareAndSet from null means the first stored outcome wins. Returning
	            // cells.get(index) rather than the new object makes every racing caller use that
	            // same outcome, even one whose own attempt turned out differently.
	            cells.compareAndSet(index, null, new Linkage(result, error));
	            return cells.get(index);
	        }

	        Object get() {
	            if (this.error != null) {
	                throw this.error;
	            }
	            return this.value;
	        }

	        /***
	         * Let a single call of bsm generate the call site
	         */
	        static Object site(final MethodHandle bsm, Object... args) {
	            try {
	                final Object result = bsm.invokeWithArguments(args);

	                // The result must be a CallSite whose target type equals args[2], the
	                // MethodType the caller passed. Otherwise the exception thrown here is wrapped
	                // below as a BootstrapMethodError.
	                if (!(result instanceof CallSite))
	                    throw new ClassCastException();

	                if (!((CallSite) (result)).getTarget().type().equals(args[2]))
	                    throw new WrongMethodTypeException();

	                return result;
	            } catch (Error e) {
	                throw e;
	            } catch (Throwable t) {
	                throw new BootstrapMethodError(t);
	            }
	        }

	        /***
	         * Let a single call of bsm generate the call site target
	         */
	        static Object constant(MethodHandle bsm, Object... args) {
	            try {
	                // The bootstrap must take at least two parameters, with a Lookup first.
	                // Otherwise it is rejected before being invoked.
	                if (bsm.type().parameterCount() < 2 || bsm.type().parameterType(0) != MethodHandles.Lookup.class)
	                    throw new BootstrapMethodError();
	                // args[2] must be a Class here, not a MethodType. The bootstrap's result is
	                // passed through an identity handle of that type, which casts it.
	                return MethodHandles.identity((Class<?>) args[2]).invoke(bsm.invokeWithArguments(args));
	            } catch (Error e) {
	                throw e;
	            } catch (Throwable t) {
	                throw new BootstrapMethodError(t);
	            }
	        }

	        static LinkageError failure(ReflectiveOperationException e) {
	            // A cause that is already a LinkageError is returned as it is, so the original
	            // error is kept.
	            if (e.getCause() instanceof LinkageError) {
	                return (LinkageError) e.getCause();
	            }
	            // Starts from IncompatibleClassChangeError and replaces it with a more specific
	            // error by exception type. For example, an IllegalAccessException with no cause
	            // becomes an IllegalAccessError whose cause is that exception.
	            LinkageError result = new IncompatibleClassChangeError(e.getMessage());
	            if (e instanceof IllegalAccessException) {
	                result = new IllegalAccessError(e.getMessage());
	            }
	            if (e instanceof NoSuchMethodException) {
	                result = new NoSuchMethodError(e.getMessage());
	            }
	            if (e instanceof NoSuchFieldException) {
	                result = new NoSuchFieldError(e.getMessage());
	            }
	            result.initCause(e.getCause() == null ? e : e.getCause());
	            return result;
	        }

	        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
	            // T is erased, so the cast is unchecked and any Throwable, checked or not, is
	            // thrown without wrapping. The RuntimeException return type is never actually
	            // produced.
	            throw (T) t;
	        }
	    }
}
