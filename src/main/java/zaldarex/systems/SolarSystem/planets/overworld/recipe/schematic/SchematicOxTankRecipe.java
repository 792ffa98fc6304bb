/*
 * Builds a twelve-slot NASA workbench recipe whose output is one GSItems.OxygenTankEPPTier1 and
 * registers it. Every map insertion, every boxing of a slot key and the final registration go
 * through lazily linked method handle call sites instead of direct calls. registerRecipeWorkBench
 * is the entry point. Each putEntryN, boxIntN and registerRecipe wrapper reads its own cell in
 * Linkage.cells, links on first use through a bootstrap handle obtained from putHandle, boxHandle
 * or registerHandle, and then invokes the target with invokeExact. Linkage stores one outcome per
 * cell, success or LinkageError, so a failed link fails the same way on later calls. The
 * linkXxxCallSite methods keep their own three-slot callSites array.
 */
package zaldarex.systems.SolarSystem.planets.overworld.recipe.schematic;

import zaldarex.core.registers.items.GSItems;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.recipe.INasaWorkbenchRecipe;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.core.recipe.NasaWorkbenchRecipe;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

/**
 * Holds only static state: the callSites array and the Linkage cells. It is never instantiated in
 * the code here.
 */
public class SchematicOxTankRecipe 
{
    // Call sites cached by the bootstrap methods, one slot per bootstrap
    private static transient volatile Object[] callSites;

    /**
     * Fills slots 1 to 12 in order, then registers the recipe. Each slot key is an Integer
     * produced by boxIntN, and each ItemStack is stored by putEntryN. Slots 2 to 4, 8 and 10 to 12
     * all take the same AsteroidsItems.basicItem stack with metadata 6. Slots 1 and 9 take the
     * same Blocks.field_150325_L stack with metadata 14.
     */
    public static void registerRecipeWorkBench()
    {
        // The map is raw, so putEntryN can accept Object keys and values. It becomes the input
        // layout of the NasaWorkbenchRecipe built at the end.
        HashMap map = new HashMap<>();
        putEntry1(map, boxInt1(1), new ItemStack(Blocks.field_150325_L, 1, 14));
        putEntry2(map, boxInt2(2), new ItemStack(AsteroidsItems.basicItem, 1, 6));
        putEntry3(map, boxInt3(3), new ItemStack(AsteroidsItems.basicItem, 1, 6));
        putEntry4(map, boxInt4(4), new ItemStack(AsteroidsItems.basicItem, 1, 6));
        putEntry5(map, boxInt5(5), new ItemStack(GCBlocks.oxygenPipe, 1, 0));
        putEntry6(map, boxInt6(6), new ItemStack(GCItems.oxygenConcentrator, 1, 0));
        // The damage value of the tank input comes from func_77612_l() on the item, not from a
        // literal. It therefore follows whatever that item reports.
        putEntry7(map, boxInt7(7), new ItemStack(GCItems.oxTankLight, 1, GCItems.oxTankLight.func_77612_l()));
        putEntry8(map, boxInt8(8), new ItemStack(AsteroidsItems.basicItem, 1, 6));
        putEntry9(map, boxInt9(9), new ItemStack(Blocks.field_150325_L, 1, 14));
        putEntry10(map, boxInt10(10), new ItemStack(AsteroidsItems.basicItem, 1, 6));
        putEntry11(map, boxInt11(11), new ItemStack(AsteroidsItems.basicItem, 1, 6));
        putEntry12(map, boxInt12(12), new ItemStack(AsteroidsItems.basicItem, 1, 6));
        // The output stack takes its damage from OxygenTankEPPTier1.func_77612_l(), matching how
        // the oxTankLight input in slot 7 is built. Registration runs only after all twelve puts,
        // so the recipe sees a complete map.
        registerRecipe(new NasaWorkbenchRecipe(new ItemStack(GSItems.OxygenTankEPPTier1, 1,
                GSItems.OxygenTankEPPTier1.func_77612_l()), map));
    }

    /**
     * Returns the call site cached in callSites[1] and creates it on first use. The target is a
     * static method whose class and name come from calls on
     * SchematicPortableNuclearRecipe$SchematicOxTankRecipe. The caller and name arguments are not
     * used, and only the requested type drives the lookup.
     */
    private static Object linkStaticCallSite(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        // The array is created lazily with three slots. Slot 0 holds the virtual site, slot 1 the
        // static site and slot 2 the engine static site.
        if (callSites == null) {
            callSites = new Object[3];
        }
        if (callSites[1] == null) {
            // A ConstantCallSite never changes its target once built. asType(type) adapts the
            // found handle to exactly the type the caller requested, so later invokeExact calls on
            // it match.
            callSites[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(SchematicPortableNuclearRecipe$SchematicOxTankRecipe.捶("")),
                    SchematicPortableNuclearRecipe$SchematicOxTankRecipe.捶(""),
                    type).asType(type));
        }
        return callSites[1];
    }

    /**
     * Works the same way as linkStaticCallSite but caches in slot 2. It resolves its class and
     * method names through SchematicPortableNuclearRecipe$SchematicEngineRecipe instead.
     */
    private static Object linkEngineStaticCallSite(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        if (callSites == null) {
            callSites = new Object[3];
        }
        if (callSites[2] == null) {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(SchematicPortableNuclearRecipe$SchematicEngineRecipe.衫("")),
                    SchematicPortableNuclearRecipe$SchematicEngineRecipe.衫(""),
                    type).asType(type));
        }
        return callSites[2];
    }

    /**
     * Links an instance-method target into slot 0, using the same class and name source as
     * linkEngineStaticCallSite.
     */
    private static Object linkVirtualCallSite(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        if (callSites == null) {
            callSites = new Object[3];
        }
        if (callSites[0] == null) {
            // The receiver is the first parameter of the call site type
            callSites[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(SchematicPortableNuclearRecipe$SchematicEngineRecipe.衫("")),
                    SchematicPortableNuclearRecipe$SchematicEngineRecipe.衫(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[0];
    }

    /**
     * Cell 0 caches this put's call site. On the first call the site is built by running the
     * bootstrap from putHandle with a fresh lookup, a name and putType(). If linking throws a
     * LinkageError, the error is stored so that every later call rethrows it. Any failure from the
     * put itself is rethrown unchanged through Linkage.pass.
     */
    private static Object putEntry1(HashMap map, Object key, Object value) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // Linkage.site checks that the bootstrap returned a CallSite whose target type
                // equals putType(). Otherwise invokeExact below would fail with a type mismatch.
                linked = Linkage.keep(0, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the static call shape to be exactly (HashMap,Object,Object)Object.
            // This is why the result is cast to Object even though it is returned as Object.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 1 caches the bootstrap handle that all twelve putEntryN methods share. It is a static
     * method of this class with the bootstrapType() signature. Reflective lookup failures are
     * converted by Linkage.failure into the matching LinkageError, so only errors are stored.
     */
    private static MethodHandle putHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1,
                        MethodHandles.lookup().findStatic(SchematicOxTankRecipe.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (Object,String,MethodType)Object is the signature the three linkXxxCallSite methods declare.
     * The shared bootstrap handles are therefore looked up with this type.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * This is the exact type each put call site must have, and Linkage.site compares the linked
     * target against it.
     */
    private static MethodType putType() {
        Class<?>[] parameters = {HashMap.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Boxes the int slot key through the call site in cell 2. The call site is built from
     * boxHandle's bootstrap with boxType(), (int)Integer. The (Integer) cast is part of the
     * invokeExact signature, not a runtime conversion.
     */
    private static Integer boxInt1(int value) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 3 caches the bootstrap handle shared by all twelve boxIntN methods. It follows the same
     * lookup and error mapping as putHandle.
     */
    private static MethodHandle boxHandle() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        MethodHandles.lookup().findStatic(SchematicOxTankRecipe.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType boxType() {
        Class<?>[] parameters = {int.class};
        return MethodType.methodType(Integer.class, parameters);
    }

    /**
     * Cells are laid out in pairs, with putEntryN in cell 2N and boxIntN in cell 2N+1 for N from 2
     * to 12. Cells 1 and 3 hold the bootstrap handles. For example, putEntry2 uses cell 4 and
     * boxInt2 uses cell 5.
     */
    private static Object putEntry2(HashMap map, Object key, Object value) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Works like boxInt1 but has its own cell 5, so its call site is linked independently of every
     * other key.
     */
    private static Integer boxInt2(int value) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 3 put, cell 6. Each put has its own call site, although all of them link through the
     * same bootstrap handle in cell 1.
     */
    private static Object putEntry3(HashMap map, Object key, Object value) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 3 key, cell 7.
     */
    private static Integer boxInt3(int value) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 4 put, cell 8.
     */
    private static Object putEntry4(HashMap map, Object key, Object value) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 4 key, cell 9.
     */
    private static Integer boxInt4(int value) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 5 put, cell 10, which stores the oxygenPipe stack.
     */
    private static Object putEntry5(HashMap map, Object key, Object value) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 5 key, cell 11.
     */
    private static Integer boxInt5(int value) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 6 put, cell 12, which stores the oxygenConcentrator stack.
     */
    private static Object putEntry6(HashMap map, Object key, Object value) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 6 key, cell 13.
     */
    private static Integer boxInt6(int value) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 7 put, cell 14, which stores the oxTankLight stack.
     */
    private static Object putEntry7(HashMap map, Object key, Object value) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 7 key, cell 15.
     */
    private static Integer boxInt7(int value) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 8 put, cell 16.
     */
    private static Object putEntry8(HashMap map, Object key, Object value) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 8 key, cell 17.
     */
    private static Integer boxInt8(int value) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 9 put, cell 18.
     */
    private static Object putEntry9(HashMap map, Object key, Object value) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 9 key, cell 19.
     */
    private static Integer boxInt9(int value) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 10 put, cell 20.
     */
    private static Object putEntry10(HashMap map, Object key, Object value) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 10 key, cell 21.
     */
    private static Integer boxInt10(int value) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 11 put, cell 22.
     */
    private static Object putEntry11(HashMap map, Object key, Object value) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 11 key, cell 23.
     */
    private static Integer boxInt11(int value) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 12 put, cell 24, the last input slot.
     */
    private static Object putEntry12(HashMap map, Object key, Object value) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(putHandle(), MethodHandles.lookup(), "", putType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(map, key, value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 12 key, cell 25. It is the last boxing cell before the registration cells 26 and 27.
     */
    private static Integer boxInt12(int value) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Passes the finished recipe to a call site linked in cell 26 with registerType(),
     * (INasaWorkbenchRecipe)void. The bootstrap comes from registerHandle in cell 27.
     */
    private static void registerRecipe(INasaWorkbenchRecipe recipe) 
    {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.site(registerHandle(), MethodHandles.lookup(), "", registerType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        // The target returns void, so the invokeExact call is a plain statement with no cast.
        // Adding a cast or using the result would change the exact type and break the call.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(recipe);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 27 caches the registration bootstrap handle. It uses the same lookup and failure
     * mapping as putHandle and boxHandle.
     */
    private static MethodHandle registerHandle() {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27,
                        MethodHandles.lookup().findStatic(SchematicOxTankRecipe.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(27, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (INasaWorkbenchRecipe)void is checked against the linked target in Linkage.site.
     */
    private static MethodType registerType() {
        Class<?>[] parameters = {INasaWorkbenchRecipe.class};
        return MethodType.methodType(void.class, parameters);
    }

    // Lazily linked values (call sites and handles), each kept once per cell together with any linkage failure
    private static final class Linkage {
        /**
         * 28 cells cover every wrapper and handle in this class: cells 0 to 25 for the twelve
         * puts, the twelve boxes and the two shared handles, and cells 26 and 27 for registration.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(28);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet only installs a Linkage into an empty cell, and the method then returns
         * whatever the cell holds. If two threads link the same cell at once, both end up using
         * the first value stored. For example, a failure stored after a success is discarded, and
         * that thread receives the success.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Rethrows the stored LinkageError on every call. A cell that failed to link keeps failing
         * the same way instead of retrying.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * arguments is the lookup, the name and the expected MethodType, so arguments[2] is the
         * type the target must match exactly. Errors pass through as they are, and any other
         * Throwable from the bootstrap is wrapped in a BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * The bootstrap must take at least two parameters and start with a Lookup. Its result is
         * passed through an identity handle of the class in arguments[2], which checks and
         * converts the value to that class. invoke is used rather than invokeExact so that this
         * conversion is allowed.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps reflective failures to LinkageErrors so they fit the error field. A cause that is
         * already a LinkageError is returned as it is. Otherwise the default is
         * IncompatibleClassChangeError, and later checks replace it with the more specific error.
         * For example, a NoSuchMethodException without a cause becomes a NoSuchMethodError whose
         * cause is that exception.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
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
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * Rethrows any Throwable, including checked ones, without wrapping. The cast to the erased
         * T is not checked at runtime. The RuntimeException return type lets callers write throw
         * Linkage.pass(...) so the compiler sees the path end, although the method never returns
         * normally.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
