/*
 * Defines an inventory slot tied to a fixed x, y, z position. When its change hook runs for an
 * EntityPlayerMP, it sends a C_SPAWN_SPARK_PARTICLES packet carrying that position to each listed
 * player whose field_71093_bK matches and who is within 20 units. It accepts a stack only if
 * func_77969_a matches it against the entry keyed by this slot's index in some recipe's input map.
 * The coordinates, the recipe list, the map lookup and the index key all pass through private call
 * sites that link on first use. Linkage keeps one shared cell per site, holding either the linked
 * object or its LinkageError, so each cell is set once and a failure repeats on later calls.
 */
package zaldarex.systems.SolarSystem.planets.overworld.inventory.schematics;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.recipe.INasaWorkbenchRecipe;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.network.PacketSimple;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotSchematicTier2Rocket extends Slot
{
    /**
     * Slot index given to the superclass, reused through siteInt7 as the key into each recipe's
     * input map.
     */
    private final int index;
    /**
     * x, y and z form the block position used both as the packet payload and as the centre of the
     * distance check.
     */
    private final int x;
    private final int y;
    private final int z;

    /**
     * Player this slot was built for; the broadcast runs only when it is an EntityPlayerMP.
     */
    private final EntityPlayer player;
    /**
     * Three lazily created ConstantCallSite slots filled by the bootstrap methods below: index 0
     * by bootstrapStatic, 1 by bootstrapEngine, 2 by bootstrapVirtual.
     */
    private static transient volatile Object[] callSites;

    public SlotSchematicTier2Rocket(IInventory par1iInventory, int par2, int par3, int par4, int x, int y, int z, EntityPlayer player)
    {
        super(par1iInventory, par2, par3, par4);
        this.index = par2;
        this.x = x;
        this.y = y;
        this.z = z;
        this.player = player;
    }

    @Override
    public void func_75218_e()
    {
        if (this.player instanceof EntityPlayerMP)
        {
            Object[] position = { siteInt0(this.x), siteInt1(this.y), siteInt2(this.z) };

            // Each element of the list is cast to EntityPlayerMP, so any other element type makes
            // the cast throw ClassCastException.
            for (int i = 0; i < this.player.field_70170_p.field_73010_i.size(); ++i)
            {
                final EntityPlayerMP playerMP = (EntityPlayerMP) this.player.field_70170_p.field_73010_i.get(i);

                if (playerMP.field_71093_bK == this.player.field_70170_p.field_73011_w.field_76574_g)
                {
                    // Offsets are computed in double from the int block coordinates to the
                    // player's field_70165_t, field_70163_u and field_70161_v.
                    final double dx = this.x - playerMP.field_70165_t;
                    final double dy = this.y - playerMP.field_70163_u;
                    final double dz = this.z - playerMP.field_70161_v;

                    // Squared distance is compared with 400 to avoid a square root, so the radius
                    // is 20 and exclusive. For example, dx=12, dy=0 and dz=16 give 144+0+256=400,
                    // which is not below 400, so that player gets no packet.
                    if (dx * dx + dy * dy + dz * dz < 400.0D)
                    {
                        // A new packet is built for each receiving player, and each coordinate
                        // passes through its own call site.
                        GalacticraftCore.packetPipeline.sendTo(new PacketSimple(PacketSimple.EnumSimplePacket.C_SPAWN_SPARK_PARTICLES, new Object[] { siteInt3(this.x), siteInt4(this.y), siteInt5(this.z) }), playerMP);
                    }
                }
            }
        }
    }

    @Override
    public boolean func_75214_a(ItemStack par1ItemStack)
    {
        // A null stack is rejected before any call site is linked.
        if (par1ItemStack == null)
        {
            return false;
        }

        // The first recipe with a matching entry returns true, and an empty list falls through to
        // false. Each element is cast to INasaWorkbenchRecipe.
        for (final Object recipe : siteList())
        {
            // The map key comes from this slot's index through siteInt7, and the map value is cast
            // to ItemStack.
            final ItemStack recipeStack = (ItemStack) siteMapGet(((INasaWorkbenchRecipe) recipe).getRecipeInput(), siteInt7(this.index));

            if (par1ItemStack.func_77969_a(recipeStack))
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public int func_75219_a()
    {
        return 1;
    }

    /**
     * Links to an instance method. The first parameter type of the requested type is the receiver,
     * so it is dropped for findVirtual, and asType restores the full type on the handle.
     */
    private static Object bootstrapVirtual(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    // The array is created by whichever of the three bootstrap methods runs first. Each slot is
    // filled only while it is null, so later calls return the same call site.
    if (callSites == null) {
        callSites = new Object[3];
    }
    if (callSites[2] == null) {
    callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(SlotSchematicOxTank$InventorySchematicPortNuclearReactor.劇("")), SlotSchematicOxTank$InventorySchematicPortNuclearReactor.劇(""), type.dropParameterTypes(0, 1)).asType(type));
     }
    return callSites[2];
}
    /**
     * Same lazy pattern for a static target. The requested type is used unchanged, and the result
     * is cached in slot 0.
     */
    private static Object bootstrapStatic(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (callSites == null) {
        callSites = new Object[3];
    }
    if (callSites[0] == null) {
    callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(SlotSchematicBooster$SlotSchematicTier2Rocket.㖹("")), SlotSchematicBooster$SlotSchematicTier2Rocket.㖹(""), type).asType(type));
     }
    return callSites[0];
}
    /**
     * Static variant cached in slot 1, which resolves its class and method names through a
     * different helper.
     */
    private static Object bootstrapEngine(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (callSites == null) {
        callSites = new Object[3];
    }
    if (callSites[1] == null) {
    callSites[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(SlotSchematicEngine$ContainerSchematicEngine.寞("")), SlotSchematicEngine$ContainerSchematicEngine.寞(""), type).asType(type));
     }
    return callSites[1];
}

    /**
     * Routes one int through Linkage cell 0. On the first call it runs the bootstrap handle with
     * intType() and caches either the call site or the LinkageError, and every later call reuses
     * that cell.
     */
    private static Integer siteInt0(int p0) {
	    Linkage linked = Linkage.cells.get(0);

    if (linked == null) {
        try {
        // If bootstrapHandleInt failed, its cached error is thrown here and then stored in cell 0
        // as well, so this site keeps failing with that same error.
        linked = Linkage.keep(0, Linkage.site(bootstrapHandleInt(), MethodHandles.lookup(), "", intType()), (LinkageError) null );
        } catch (LinkageError error) {
        linked = Linkage.keep(0, (Object) null, error);
         }
         }

    try {
        // invokeExact needs the target type to be exactly (int)Integer. Linkage.site has already
        // checked it against intType(), and pass rethrows any failure unwrapped.
        return (Integer) ((CallSite)linked.get()).getTarget().invokeExact(p0);
    } catch (Throwable thrown) {
        throw Linkage.pass(thrown);
     }
    }

    /**
     * Shared by every int site. Cell 1 holds the bootstrap handle or its failure, so the lookup
     * happens once, whichever siteIntN links first.
     */
    private static MethodHandle bootstrapHandleInt() {
	Linkage linked = Linkage.cells.get(1);

    if (linked == null) {
        try {
        // The looked-up method must have the (Object, String, MethodType)Object shape from
        // bootstrapType.
        linked = Linkage.keep(1,  MethodHandles.lookup().findStatic(SlotSchematicTier2Rocket.class, "", bootstrapType()), (LinkageError) null );
        } catch (ReflectiveOperationException error) {
        // Reflective exceptions become the matching LinkageError through failure, so they can be
        // cached and rethrown like any other link error.
        linked = Linkage.keep(1, (Object) null, Linkage.failure(error));
        } catch (LinkageError error) {
        linked = Linkage.keep(1, (Object) null, error);
         }
         }

    return (MethodHandle)linked.get();
    }

    private static MethodType bootstrapType() {
	// Signature every bootstrap handle is looked up with; it mirrors the three arguments that
	// Linkage.site passes.
	return MethodType.methodType(Object.class, Object.class, String.class, MethodType.class);
    }

    private static MethodType intType() {
	// Type for the int sites: a primitive int in and a boxed Integer out.
	return MethodType.methodType(Integer.class, Integer.TYPE);
     }
    /**
     * Same as siteInt0 but with its own cell 2. Each int site links separately even though they
     * all share one bootstrap handle.
     */
    private static Integer siteInt1(int p0) {
	Linkage linked = Linkage.cells.get(2);

    if (linked == null) {
        try {
        linked = Linkage.keep(2, Linkage.site(bootstrapHandleInt(), MethodHandles.lookup(), "", intType()), (LinkageError) null );
        } catch (LinkageError error) {
        linked = Linkage.keep(2, (Object) null, error);
         }
         }

    try {
        return (Integer) ((CallSite)linked.get()).getTarget().invokeExact(p0);
    } catch (Throwable thrown) {
        throw Linkage.pass(thrown);
     }
    }

    /**
     * siteInt2 to siteInt5 follow siteInt0 exactly, using cells 3 to 6.
     */
    private static Integer siteInt2(int p0) {
	Linkage linked = Linkage.cells.get(3);

    if (linked == null) {
        try {
        linked = Linkage.keep(3, Linkage.site(bootstrapHandleInt(), MethodHandles.lookup(), "", intType()), (LinkageError) null );
        } catch (LinkageError error) {
        linked = Linkage.keep(3, (Object) null, error);
         }
         }

    try {
        return (Integer) ((CallSite)linked.get()).getTarget().invokeExact(p0);
    } catch (Throwable thrown) {
        throw Linkage.pass(thrown);
     }
    }

    private static Integer siteInt3(int p0) {
	Linkage linked = Linkage.cells.get(4);

    if (linked == null) {
        try {
        linked = Linkage.keep(4, Linkage.site(bootstrapHandleInt(), MethodHandles.lookup(), "", intType()), (LinkageError) null );
        } catch (LinkageError error) {
        linked = Linkage.keep(4, (Object) null, error);
         }
         }

    try {
        return (Integer) ((CallSite)linked.get()).getTarget().invokeExact(p0);
    } catch (Throwable thrown) {
        throw Linkage.pass(thrown);
     }
    }

    private static Integer siteInt4(int p0) {
	Linkage linked = Linkage.cells.get(5);

    if (linked == null) {
        try {
        linked = Linkage.keep(5, Linkage.site(bootstrapHandleInt(), MethodHandles.lookup(), "", intType()), (LinkageError) null );
        } catch (LinkageError error) {
        linked = Linkage.keep(5, (Object) null, error);
         }
         }

    try {
        return (Integer) ((CallSite)linked.get()).getTarget().invokeExact(p0);
    } catch (Throwable thrown) {
        throw Linkage.pass(thrown);
     }
    }

    private static Integer siteInt5(int p0) {
	Linkage linked = Linkage.cells.get(6);

    if (linked == null) {
        try {
        linked = Linkage.keep(6, Linkage.site(bootstrapHandleInt(), MethodHandles.lookup(), "", intType()), (LinkageError) null );
        } catch (LinkageError error) {
        linked = Linkage.keep(6, (Object) null, error);
         }
         }

    try {
        return (Integer) ((CallSite)linked.get()).getTarget().invokeExact(p0);
    } catch (Throwable thrown) {
        throw Linkage.pass(thrown);
     }
    }

    /**
     * Zero-argument site in cell 7. It links on the first call and returns the List that
     * func_75214_a iterates.
     */
    private static List siteList() {
	Linkage linked = Linkage.cells.get(7);

    if (linked == null) {
        try {
        linked = Linkage.keep(7, Linkage.site(bootstrapHandleList(), MethodHandles.lookup(), "", listType()), (LinkageError) null );
        } catch (LinkageError error) {
        linked = Linkage.keep(7, (Object) null, error);
         }
         }

    try {
        return (List) ((CallSite)linked.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
        throw Linkage.pass(thrown);
     }
    }

    /**
     * Bootstrap handle for the list site, cached in cell 8. It uses the same lookup as
     * bootstrapHandleInt but keeps a separate cell.
     */
    private static MethodHandle bootstrapHandleList() {
	Linkage linked = Linkage.cells.get(8);

    if (linked == null) {
        try {
        linked = Linkage.keep(8,  MethodHandles.lookup().findStatic(SlotSchematicTier2Rocket.class, "", bootstrapType()), (LinkageError) null );
        } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(8, (Object) null, Linkage.failure(error));
        } catch (LinkageError error) {
        linked = Linkage.keep(8, (Object) null, error);
         }
         }

    return (MethodHandle)linked.get();
    }

    private static MethodType listType() {
	return MethodType.methodType(List.class);
     }
    /**
     * Two-argument site in cell 9 that takes the recipe input HashMap and a key. Its target must
     * match mapGetType exactly for invokeExact.
     */
    private static Object siteMapGet(HashMap p0, Object p1) {
	Linkage linked = Linkage.cells.get(9);

    if (linked == null) {
        try {
        linked = Linkage.keep(9, Linkage.site(bootstrapHandleMap(), MethodHandles.lookup(), "", mapGetType()), (LinkageError) null );
        } catch (LinkageError error) {
        linked = Linkage.keep(9, (Object) null, error);
         }
         }

    try {
        return (Object) ((CallSite)linked.get()).getTarget().invokeExact(p0, p1);
    } catch (Throwable thrown) {
        throw Linkage.pass(thrown);
     }
    }

    /**
     * Copy of the bootstrap handle lookup, used by siteMapGet and cached in cell 10.
     */
    private static MethodHandle bootstrapHandleMap() {
	Linkage linked = Linkage.cells.get(10);

    if (linked == null) {
        try {
        linked = Linkage.keep(10,  MethodHandles.lookup().findStatic(SlotSchematicTier2Rocket.class, "", bootstrapType()), (LinkageError) null );
        } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(10, (Object) null, Linkage.failure(error));
        } catch (LinkageError error) {
        linked = Linkage.keep(10, (Object) null, error);
         }
         }

    return (MethodHandle)linked.get();
    }

    private static MethodType mapGetType() {
	return MethodType.methodType(Object.class, HashMap.class, Object.class);
     }
    /**
     * Int site for the slot index key, cached in cell 11, the last of the twelve cells.
     */
    private static Integer siteInt7(int p0) {
	Linkage linked = Linkage.cells.get(11);

    if (linked == null) {
        try {
        linked = Linkage.keep(11, Linkage.site(bootstrapHandleInt(), MethodHandles.lookup(), "", intType()), (LinkageError) null );
        } catch (LinkageError error) {
        linked = Linkage.keep(11, (Object) null, error);
         }
         }

    try {
        return (Integer) ((CallSite)linked.get()).getTarget().invokeExact(p0);
    } catch (Throwable thrown) {
        throw Linkage.pass(thrown);
     }
     }

    // Caches each linked call site or bootstrap handle (or its linkage error), one cell per site.
    private static final class Linkage {
	
    /**
     * Twelve cells, one for each index from 0 to 11 used above; any index outside that range
     * throws IndexOutOfBoundsException.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(12);
    /**
     * Every call to keep stores either a linked object with a null error, or a null value with the
     * error.
     */
    final Object value;
    final LinkageError error;

    Linkage(Object value, LinkageError error) {
        this.value = value;
        this.error = error;
     }

    static Linkage keep(int cell, Object value, LinkageError error) {
        // compareAndSet installs an entry only while the cell is empty. If two threads link at
        // once, the first entry wins and both return it through the re-read.
        cells.compareAndSet(cell, null, new Linkage(value, error));
        return cells.get(cell);
     }

    Object get() {
        // A stored error is rethrown on every use, so a site that failed to link fails the same
        // way each time rather than retrying.
        if (this.error != null) {
            throw this.error;
        } else {
            return this.value;
           }
     }

    /**
     * Invokes the bootstrap with the given arguments and checks that it produced a CallSite whose
     * target type equals args[2]. Errors pass through as they are, and any other throwable is
     * wrapped in BootstrapMethodError.
     */
    static Object site(MethodHandle boot, Object ... args) {
        try {
        Object callSite = boot.invokeWithArguments(args);
        if (!(callSite instanceof CallSite)) {
            throw new ClassCastException();
        } else if (!((CallSite)callSite).getTarget().type().equals(args[2])) {
            throw new WrongMethodTypeException();
        } else {
            return callSite;
                }
           } catch (Error error) {
            throw error;
           } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
           }
     }

    /**
     * Requires the bootstrap to have at least two parameters, the first of type Lookup. It then
     * casts the bootstrap result to the class in args[2] through an identity handle.
     */
    static Object constant(MethodHandle boot, Object ... args) {
        try {
        if (boot.type().parameterCount() < 2 || boot.type().parameterType(0) != MethodHandles.Lookup.class) {
            throw new BootstrapMethodError();
        }
        return MethodHandles.identity((Class<?>)args[2]).invoke(boot.invokeWithArguments(args));
           } catch (Error error) {
            throw error;
           } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
           }
     }

    /**
     * If the cause is a LinkageError, it is returned as is. Otherwise IllegalAccessException,
     * NoSuchMethodException and NoSuchFieldException become the matching error, and anything else
     * becomes IncompatibleClassChangeError.
     */
    static LinkageError failure(ReflectiveOperationException thrown) {
        if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError)thrown.getCause();
        } else {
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

            // The cause is the original cause if there is one, otherwise the exception itself, so
            // the trace leads back to the failed lookup.
            error.initCause(thrown.getCause() == null?thrown : thrown.getCause());
            return error;
           }
     }

    /**
     * Throws the throwable unchanged, because the cast to T is erased and checked exceptions
     * escape without wrapping. The RuntimeException return type lets callers write throw
     * pass(...).
     */
    static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
        throw (T) thrown;
           }

    }
}
