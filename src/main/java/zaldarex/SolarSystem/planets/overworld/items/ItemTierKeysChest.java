/*
 * Defines a Galacticraft key item with one variant per keyTypes entry, whose tier is 4 plus the
 * stack's func_77960_j value. The creative list gets one stack per variant, and the tooltip builds
 * a string around the tier and passes it through GCCoreUtil.translate. That string is built by
 * appendPrefix, appendInt, appendText and buildString. Each links a CallSite on first use, stores
 * the site or its LinkageError in one of seven shared Linkage cells, and then invokes the site's
 * target. The resolveCallSite methods fill a shared three-slot array with ConstantCallSites bound
 * by findVirtual to classes named at runtime.
 */
package zaldarex.SolarSystem.planets.overworld.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.core.util.GSCreativeTabs;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.item.IKeyItem;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class ItemTierKeysChest extends Item implements IKeyItem
{
    /**
     * The five entries set the variant count: func_150895_a lists values 0 to 4, and keyIcons gets
     * one slot per entry.
     */
    public static String[] keyTypes = new String[] { ItemGSOxygenTank$ItemBlockDuraluminumWire.ﮧ(""), ItemGSOxygenTank$ItemBlockDuraluminumWire.ﮧ(""), ItemGSOxygenTank$ItemBlockDuraluminumWire.ﮧ(""), ItemGSOxygenTank$ItemBlockDuraluminumWire.ﮧ(""), ItemGSOxygenTank$ItemBlockDuraluminumWire.ﮧ("") };
    public IIcon[] keyIcons;
    
    public ItemTierKeysChest() {
        // Sized from keyTypes so icon slots and variants stay in step if entries are added.
        this.keyIcons = new IIcon[ItemTierKeysChest.keyTypes.length];
        this.func_77655_b(ItemBlocksFutureGlasses$ItemElectricArmor.굿(""));
        this.func_77625_d(1);
        this.func_77656_e(0);
        this.func_77627_a(true);
        this.func_111206_d(ItemBlocksFutureGlasses$ItemElectricArmor.굿(""));
    }
    
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_77640_w() {
        return GSCreativeTabs.GSItemsTab;
    }
    
    /**
     * Adds one single-count stack per keyTypes entry, passing the loop index 0 to 4 as the
     * ItemStack's third argument.
     */
    public void func_150895_a(final Item item, final CreativeTabs tab, final List list) {
        for (int meta = 0; meta < ItemTierKeysChest.keyTypes.length; ++meta) {
            list.add(new ItemStack(item, 1, meta));
        }
    }
    
    @Override
    public String func_77667_c(final ItemStack stack) {
        return ItemBlocksFutureGlasses$ItemElectricArmor.굿("");
    }
    
    /**
     * Returns its argument unchanged.
     */
    public int func_77647_b(final int damage) {
        return damage;
    }
    
    /**
     * Adds 4 to the func_77960_j value, so values 0 to 4 give tiers 4 to 8. The tooltip repeats
     * this formula, so a change must be made in both places.
     */
    public int getTier(final ItemStack item) {
        return 4 + item.func_77960_j();
    }
    
    @SideOnly(Side.CLIENT)
    public void func_77624_a(final ItemStack stack, final EntityPlayer player, final List list, final boolean advanced) {
        // The nesting runs from the inside out: prefix text, then the tier, then trailing text,
        // then buildString. For a stack whose value is 1, the tier 5 sits between the two strings
        // before translation.
        final int tier = 4 + stack.func_77960_j();
        list.add(GCCoreUtil.translate(buildString(appendText(appendInt(appendPrefix(new StringBuilder(), ItemBlocksFutureGlasses$ItemBlocksMetals.랮("")), tier), ItemBlocksFutureGlasses$ItemBlocksMetals.랮("")))));
    }

    /**
     * Holds the outcome of one link attempt: either the linked object or the LinkageError that
     * stopped it.
     */
    private final static class Linkage
    {
        final Object value;
        final LinkageError error;
        
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }
        
        /**
         * Seven cells, one per lazy lookup. Indices 0, 2, 4 and 6 hold call sites, and 1, 3 and 5
         * hold bootstrap handles.
         */
        final static AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(7);
        
        static Linkage keep(int index, Object v, LinkageError e) {
            // compareAndSet only writes into an empty cell, so when threads race the first result
            // wins. Every caller then reads back that same stored value.
            cells.compareAndSet(index, null, new Linkage(v, e));
            return cells.get(index);
        }
        
        /**
         * A stored error is thrown again on every call, so a failed link is never retried.
         */
        Object get() {
            if (error != null) {
                throw error;
            } else {
                return value;
            }
        }
        
        // rethrows any throwable unchanged, checked ones included
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T)t;
        }
        
        /**
         * Runs the bootstrap with (lookup, name, type). The result must be a CallSite whose target
         * type equals args[2], and other results are rejected. Errors propagate as they are, while
         * every other throwable is wrapped in a BootstrapMethodError.
         */
        static Object link(MethodHandle bootstrap, Object... args) {
            try {
                Object ret = bootstrap.invokeWithArguments(args);
                if (!(ret instanceof CallSite)) {throw new ClassCastException();}
                CallSite cs = (CallSite)ret;
                if (!cs.getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return cs;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        
        /**
         * Requires a bootstrap with at least two parameters whose first is a Lookup. It then runs
         * the bootstrap and casts the result through an identity handle for the class in args[2].
         */
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        
        /**
         * A LinkageError cause is returned directly. Otherwise the exception maps to a matching
         * error subtype, with IncompatibleClassChangeError as the default. For example, a
         * NoSuchMethodException with no cause becomes a NoSuchMethodError whose cause is that
         * exception.
         */
        static LinkageError failure(ReflectiveOperationException t) {
            if (t.getCause() instanceof LinkageError) {
                return (LinkageError)t.getCause();
            }
            
            LinkageError error = new IncompatibleClassChangeError(t.getMessage());
            if (t instanceof IllegalAccessException) {
                error = new IllegalAccessError(t.getMessage());
            }
            if (t instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(t.getMessage());
            }
            if (t instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(t.getMessage());
            }
            error.initCause(t.getCause() != null ? t.getCause() : t);
            return error;
        }
    }

    /**
     * Allocated on first use with three slots, one filled by each resolveCallSite method. It is
     * volatile, so other threads see the array once it is assigned.
     */
    private static transient volatile Object[] callSites = null;

    private static String buildString(StringBuilder builder) {
        // Cell 0 holds this method's call site. If findBuildStringHandle throws its cached error,
        // the catch below stores that error here too.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            String name = "";
            MethodType type = MethodType.methodType(String.class, StringBuilder.class);
            try {
                Object site = Linkage.link(findBuildStringHandle(), MethodHandles.lookup(), name, type);
                linked = Linkage.keep(0, site, null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }

        try {

            // invokeExact needs the call's static type to match exactly. The String cast and the
            // single StringBuilder argument make it (StringBuilder)String, which link has already
            // checked against the target.
            return ((String)((CallSite)linked.get()).getTarget().invokeExact(builder));
        } catch (Throwable thrown) {
            // Rethrows whatever the target throws without wrapping it.
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle findBuildStringHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // Looks up a static method of this class with the bootstrapType signature. Lookup
                // failures are turned into LinkageErrors and kept in cell 1.
                MethodHandle handle = MethodHandles.lookup().findStatic(ItemTierKeysChest.class, "", bootstrapType());
                linked = Linkage.keep(1, handle, null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }

        return (MethodHandle)linked.get();
    }

    private static Object resolveCallSite0(Object owner, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ItemTierKeysChest.callSites == null) {
            ItemTierKeysChest.callSites = new Object[3];
        }

        if (ItemTierKeysChest.callSites[0] == null) {
            // findVirtual takes the receiver from the call itself, so the first parameter type is
            // dropped for the lookup and asType restores the full type. For
            // (StringBuilder,String)StringBuilder, the lookup uses (String)StringBuilder.
            ItemTierKeysChest.callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemGSOxygenTank$ItemBlockDuraluminumWire.ﮧ("")), ItemGSOxygenTank$ItemBlockDuraluminumWire.ﮧ(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return ItemTierKeysChest.callSites[0];
    }

    private static MethodType bootstrapType() {
        // These match the resolveCallSite parameters, which link fills with the lookup, name and
        // type.
        Class<?>[] parameters = new Class<?>[]{Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType appendTextType() {
        // Shared by appendText and appendPrefix, which link against this same type.
        Class<?>[] parameters = new Class<?>[]{StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    private static StringBuilder appendText(StringBuilder builder, String text) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            String name = "";
            MethodType type = appendTextType();

            try {
                // Cell 2 holds this site, and cell 3 holds the handle that findAppendTextHandle
                // resolves for it.
                Object site = Linkage.link(findAppendTextHandle(), MethodHandles.lookup(), name, type);
                linked = Linkage.keep(2, site, null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }

        try {

            // The StringBuilder cast keeps the invokeExact type at
            // (StringBuilder,String)StringBuilder.
            return ((StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text));
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle findAppendTextHandle() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                MethodHandle handle = MethodHandles.lookup().findStatic(ItemTierKeysChest.class, "", bootstrapType());
                linked = Linkage.keep(3, handle, null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }

        return (MethodHandle)linked.get();
    }

    private static Object resolveCallSite1(Object owner, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ItemTierKeysChest.callSites == null) {
            ItemTierKeysChest.callSites = new Object[3];
        }

        if (ItemTierKeysChest.callSites[1] == null) {
            // Fills slot 1 only when it is empty. Later calls return the stored ConstantCallSite,
            // whose target never changes.
            ItemTierKeysChest.callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemBlocksFutureGlasses$ItemElectricArmor.굿("")), ItemBlocksFutureGlasses$ItemElectricArmor.굿(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return ItemTierKeysChest.callSites[1];
    }

    private static MethodType appendIntType() {
        // Integer.TYPE is the primitive int, so invokeExact with an int argument matches without
        // boxing.
        Class<?>[] parameters = new Class<?>[]{StringBuilder.class, Integer.TYPE};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    private static StringBuilder appendInt(StringBuilder builder, int value) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            String name = "";
            MethodType type = appendIntType();

            try {
                // Cell 4 holds this site, and its bootstrap handle is cached in cell 5.
                Object site = Linkage.link(findAppendIntHandle(), MethodHandles.lookup(), name, type);
                linked = Linkage.keep(4, site, null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }

        try {

            return ((StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value));
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle findAppendIntHandle() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                MethodHandle handle = MethodHandles.lookup().findStatic(ItemTierKeysChest.class, "", bootstrapType());
                linked = Linkage.keep(5, handle, null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(5, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }

        return (MethodHandle)linked.get();
    }

    private static StringBuilder appendPrefix(StringBuilder builder, String text) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            String name = "";
            MethodType type = appendTextType();

            try {
                // Reuses the handle from findAppendTextHandle in cell 3 but links its own site in
                // cell 6. This gives it a separate CallSite from appendText even though the type
                // is the same.
                Object site = Linkage.link(findAppendTextHandle(), MethodHandles.lookup(), name, type);
                linked = Linkage.keep(6, site, null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }

        try {

            return ((StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text));
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static Object resolveCallSite2(Object owner, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ItemTierKeysChest.callSites == null) {
            ItemTierKeysChest.callSites = new Object[3];
        }

        if (ItemTierKeysChest.callSites[2] == null) {
            // Slot 2 follows the same pattern as slots 0 and 1, filling once and then returning
            // the stored site.
            ItemTierKeysChest.callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemBlocksFutureGlasses$ItemElectricArmor.굿("")), ItemBlocksFutureGlasses$ItemElectricArmor.굿(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return ItemTierKeysChest.callSites[2];
    }
}
