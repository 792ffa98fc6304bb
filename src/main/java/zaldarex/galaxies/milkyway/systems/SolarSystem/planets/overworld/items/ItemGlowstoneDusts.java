/*
 * Defines a stackable item with one metadata variant per entry in names, five here, each with its
 * own icon, creative-tab stack and name string. Icon paths and names are built by chaining
 * StringBuilder appends and a final toString through private helpers. Each helper links its
 * operation lazily on first call: a bootstrap method handle yields a CallSite, and the site is
 * cached in the shared Linkage cells so later calls reuse it or rethrow the same linkage error.
 * Until func_94581_a runs, icons holds only nulls, so func_77617_a can return null.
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

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;

public class ItemGlowstoneDusts  extends Item
{
	public static String[] names = {ItemGuideBook$ItemElectricArmor.봺(""), ItemGuideBook$ItemElectricArmor.봺(""), ItemGuideBook$ItemElectricArmor.봺(""), ItemGuideBook$ItemElectricArmor.봺(""), ItemGuideBook$ItemElectricArmor.봺("")};
    /**
     * Sized from names so that icons[k] always belongs to metadata value k.
     */
    protected IIcon[] icons = new IIcon[names.length];
    
    /**
     * Passes 0, true and 64 to inherited Item methods, then a name string built by an external
     * helper.
     */
    public ItemGlowstoneDusts() {
        this.func_77656_e(0);
        this.func_77627_a(true);
        this.func_77625_d(64);
        this.func_77655_b(ItemBattery$ItemRocketParts.㺤(""));
    }
    
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_77640_w()
    {
        return GSCreativeTabs.GSItemsTab;
    }
    
    @SideOnly(Side.CLIENT)
    public void func_94581_a(final IIconRegister icon) {
        // The counter walks alongside the loop so each icon lands at the same index as its name.
        int i = 0;
        for (final String name : names) {
            // The path is assembled inside out: asset prefix first, then a folder string, then the
            // variant name, then converted to a String, with each step going through its own
            // linked helper.
            icons[i++] = icon.func_94245_a(buildPath(appendFileName(appendFolder(appendPrefix(new StringBuilder(), ZaldaRex.ASSET_PREFIX), ItemTierKeysChest$ItemBlocksDecoMetals.诊("")), name)));
        }
    }
    
    @Override
    public IIcon func_77617_a(final int dmg) {
        // Only the upper bound is checked; with five names, dmg 3 returns icons[3], while dmg 5
        // falls back to the inherited icon.
        if (icons.length > dmg) {
            return icons[dmg];
        }
        return super.func_77617_a(dmg);
    }
    
    public void func_150895_a(final Item item, final CreativeTabs creativeTabs, final List itemList) {
        // Adds one stack of count 1 for each metadata value 0 to 4, so the tab lists every variant
        // once.
        for (int j = 0; j < names.length; ++j) {
            itemList.add(new ItemStack(item, 1, j));
        }
    }
    
    @Override
    public String func_77667_c(final ItemStack itemStack) {
        // icons and names share a length, so this bound also keeps names[...] in range.
        if (icons.length > itemStack.func_77960_j()) {
            return buildName(appendItemName(appendLiteral(new StringBuilder(), ItemBattery$ItemRocketParts.㺤("")), names[itemStack.func_77960_j()]));
        }
        // Metadata beyond the variants gets a single shared fallback name.
        return ItemBattery$ItemRocketParts.㺤("");
    }
    
    /**
     * Metadata is passed through unchanged, so damage value k renders and names as variant k.
     */
    public int func_77647_b(final int i) {
        return i;
    }

// Bootstrap: binds a virtual method resolved by name into a cached constant call site.
private static Object getVirtualSiteOne(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
// This bootstrap owns slot 1 of callSites; getVirtualSiteZero owns slot 0.
int base = 1;
// The array is created on first use and shared by both bootstraps.
if (callSites == null) { callSites = new Object[2]; }
if (callSites[base] == null) {
// The receiver is dropped from the requested type because findVirtual adds it back; for a
// requested (StringBuilder)String, the lookup asks for ()String.
MethodHandle target = MethodHandles.lookup().findVirtual(Class.forName(ItemTierKeysChest$ItemBlocksDecoMetals.诊("")), ItemTierKeysChest$ItemBlocksDecoMetals.诊(""), type.dropParameterTypes(0, 1));

// asType adapts the found handle to exactly the requested type, which Linkage.site later checks.
target = target.asType(type);
callSites[base] = new ConstantCallSite(target);
}
return (Object) callSites[base];
}

/**
 * Same scheme as getVirtualSiteOne, but it caches in slot 0 and resolves a different class and
 * method.
 */
private static Object getVirtualSiteZero(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
int base = 0;
if (callSites == null) { callSites = new Object[2]; }
if (callSites[base] == null) {
MethodHandle target = MethodHandles.lookup().findVirtual(Class.forName(ItemBattery$ItemRocketParts.㺤("")), ItemBattery$ItemRocketParts.㺤(""), type.dropParameterTypes(0, 1));

target = target.asType(type);
callSites[base] = new ConstantCallSite(target);
}
return (Object) callSites[base];
}

/**
 * Holds the constant call sites built by the two bootstraps, indexed by their base.
 */
private static transient volatile Object[] callSites;

private static String buildPath(
StringBuilder arg0) {
// Cell 0 holds this helper's call site once linked.
Linkage linkage = Linkage.cells.get(0);
if (linkage == null) {
try {
Object site = Linkage.site(
toStringBootstrap(),
MethodHandles.lookup(),
"",
toStringType());

// keep returns whatever result is stored first, so racing threads end up using the same site.
linkage = Linkage.keep(0, site, null);
} catch (LinkageError thrown) {
// A failed link is cached too, so every later call rethrows it without retrying.
linkage = Linkage.keep(0, null, thrown);
}
}
try {
// invokeExact needs the argument and return types to match the site exactly, hence the casts.
return (String) ((CallSite) linkage.get()).getTarget().invokeExact((StringBuilder) arg0);
} catch (Throwable throwable) {
// pass rethrows the target's exception unchanged rather than wrapping it.
throw Linkage.pass(throwable);
}
}

private static MethodHandle toStringBootstrap() {
// Cell 1 caches the bootstrap handle shared by buildPath and buildName.
Linkage linkage = Linkage.cells.get(1);
if (linkage == null) {
try {
Object constant = MethodHandles.lookup().findStatic(
ItemGlowstoneDusts.class,
"",
bootstrapType());

linkage = Linkage.keep(1, constant, null);
} catch (ReflectiveOperationException exception) {
// Reflective exceptions are turned into LinkageErrors so they fit the cache's error slot.
linkage = Linkage.keep(1, null, Linkage.failure(exception));
} catch (LinkageError thrown) {
linkage = Linkage.keep(1, null, thrown);
}
}
return (MethodHandle) linkage.get();
}

private static MethodType bootstrapType() {
// The shape Object(Object, String, MethodType) matches the getVirtualSite bootstraps above.
return MethodType.methodType(Object.class, new Class<?>[] { Object.class, String.class, MethodType.class });
}

private static MethodType toStringType() {
return MethodType.methodType(String.class, new Class<?>[] { StringBuilder.class });
}

private static StringBuilder appendFileName(
StringBuilder arg0, 
String arg1) {
// Cells 2, 4, 5, 7 and 8 each hold a separate append site, all built from the one bootstrap handle
// cached in cell 3.
Linkage linkage = Linkage.cells.get(2);
if (linkage == null) {
try {
Object site = Linkage.site(
appendBootstrap(),
MethodHandles.lookup(),
"",
appendType());

linkage = Linkage.keep(2, site, null);
} catch (LinkageError thrown) {
linkage = Linkage.keep(2, null, thrown);
}
}
try {
return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact((StringBuilder) arg0, (String) arg1);
} catch (Throwable throwable) {
throw Linkage.pass(throwable);
}
}

private static MethodHandle appendBootstrap() {
Linkage linkage = Linkage.cells.get(3);
if (linkage == null) {
try {
Object constant = MethodHandles.lookup().findStatic(
ItemGlowstoneDusts.class,
"",
bootstrapType());

linkage = Linkage.keep(3, constant, null);
} catch (ReflectiveOperationException exception) {
linkage = Linkage.keep(3, null, Linkage.failure(exception));
} catch (LinkageError thrown) {
linkage = Linkage.keep(3, null, thrown);
}
}
return (MethodHandle) linkage.get();
}

private static MethodType appendType() {
return MethodType.methodType(StringBuilder.class, new Class<?>[] { StringBuilder.class, String.class });
}

private static StringBuilder appendFolder(
StringBuilder arg0, 
String arg1) {
Linkage linkage = Linkage.cells.get(4);
if (linkage == null) {
try {
Object site = Linkage.site(
appendBootstrap(),
MethodHandles.lookup(),
"",
appendType());

linkage = Linkage.keep(4, site, null);
} catch (LinkageError thrown) {
linkage = Linkage.keep(4, null, thrown);
}
}
try {
return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact((StringBuilder) arg0, (String) arg1);
} catch (Throwable throwable) {
throw Linkage.pass(throwable);
}
}

private static StringBuilder appendPrefix(
StringBuilder arg0, 
String arg1) {
Linkage linkage = Linkage.cells.get(5);
if (linkage == null) {
try {
Object site = Linkage.site(
appendBootstrap(),
MethodHandles.lookup(),
"",
appendType());

linkage = Linkage.keep(5, site, null);
} catch (LinkageError thrown) {
linkage = Linkage.keep(5, null, thrown);
}
}
try {
return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact((StringBuilder) arg0, (String) arg1);
} catch (Throwable throwable) {
throw Linkage.pass(throwable);
}
}

private static String buildName(
StringBuilder arg0) {
Linkage linkage = Linkage.cells.get(6);
if (linkage == null) {
try {
Object site = Linkage.site(
toStringBootstrap(),
MethodHandles.lookup(),
"",
toStringType());

linkage = Linkage.keep(6, site, null);
} catch (LinkageError thrown) {
linkage = Linkage.keep(6, null, thrown);
}
}
try {
return (String) ((CallSite) linkage.get()).getTarget().invokeExact((StringBuilder) arg0);
} catch (Throwable throwable) {
throw Linkage.pass(throwable);
}
}

private static StringBuilder appendItemName(
StringBuilder arg0, 
String arg1) {
Linkage linkage = Linkage.cells.get(7);
if (linkage == null) {
try {
Object site = Linkage.site(
appendBootstrap(),
MethodHandles.lookup(),
"",
appendType());

linkage = Linkage.keep(7, site, null);
} catch (LinkageError thrown) {
linkage = Linkage.keep(7, null, thrown);
}
}
try {
return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact((StringBuilder) arg0, (String) arg1);
} catch (Throwable throwable) {
throw Linkage.pass(throwable);
}
}

private static StringBuilder appendLiteral(
StringBuilder arg0, 
String arg1) {
Linkage linkage = Linkage.cells.get(8);
if (linkage == null) {
try {
Object site = Linkage.site(
appendBootstrap(),
MethodHandles.lookup(),
"",
appendType());

linkage = Linkage.keep(8, site, null);
} catch (LinkageError thrown) {
linkage = Linkage.keep(8, null, thrown);
}
}
try {
return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact((StringBuilder) arg0, (String) arg1);
} catch (Throwable throwable) {
throw Linkage.pass(throwable);
}
}

// Caches the outcome (value or linkage error) of each lazily linked call site.
private static final class Linkage {
/**
 * One slot per linked item: 0 and 6 are toString sites, 1 and 3 bootstrap handles, the rest append
 * sites.
 */
static final AtomicReferenceArray<Linkage> cells;

static {
    // Nine slots, indices 0 to 8; an empty slot means not yet linked.
    Linkage[] values = new Linkage[9];
    cells = new AtomicReferenceArray<Linkage>(values);
}

final Object value;
final LinkageError error;

Linkage(Object value, LinkageError error) {
this.value = value;
this.error = error;
}

static Linkage keep(int cell, Object value, LinkageError error) {
// compareAndSet only fills an empty slot, so a thread that loses the race gets the winner's result
// back.
cells.compareAndSet(cell, null, new Linkage(value, error));
return cells.get(cell);
}

Object get() {
// Rethrows the same cached error object on every call.
if (error != null) throw error;
return value;
}

static Object site(
MethodHandle bootstrap,
Object... args) {
try {
Object result = bootstrap.invokeWithArguments(args);
if (result instanceof CallSite) {
// args[2] is the MethodType the caller passed, so a site whose target has any other type is
// rejected.
if (!(((CallSite) result).getTarget().type().equals(args[2]))) {
throw new WrongMethodTypeException();
}
return result;
}
// A bootstrap result that is not a CallSite is rejected here.
throw new ClassCastException();
} catch (Error ex) {
// Errors pass through as they are; the WrongMethodTypeException and ClassCastException thrown
// above are not Errors, so they reach the next catch and arrive wrapped in BootstrapMethodError.
throw ex;
} catch (Throwable cause) {
throw new BootstrapMethodError(cause);
}
}

static Object constant(
MethodHandle bootstrap,
Object... args) {
try {
if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
}
throw new BootstrapMethodError();
} catch (Error ex) {
throw ex;
} catch (Throwable cause) {
throw new BootstrapMethodError(cause);
}
}

static LinkageError failure(ReflectiveOperationException exception) {
// A LinkageError cause is returned as is; otherwise a NoSuchMethodException becomes a
// NoSuchMethodError with the same message, and unmatched types become
// IncompatibleClassChangeError.
if (exception.getCause() instanceof LinkageError) {
return (LinkageError) exception.getCause();
}
LinkageError ex = new IncompatibleClassChangeError(exception.getMessage());
if (exception instanceof IllegalAccessException) {
ex = new IllegalAccessError(exception.getMessage());
}
if (exception instanceof NoSuchMethodException) {
ex = new NoSuchMethodError(exception.getMessage());
}
if (exception instanceof NoSuchFieldException) {
ex = new NoSuchFieldError(exception.getMessage());
}

// The new error's cause is the original cause when one exists, else the exception itself.
ex.initCause(exception.getCause() == null ? exception : exception.getCause());
return ex;
}

// Rethrows any throwable without declaring it.
@SuppressWarnings("unchecked")
static <T extends Throwable> RuntimeException pass(Throwable x) throws T { throw (T) x; }
}
}
