/*
 * Merges a 5x5 square of single landing pads into one full pad: on each server-side update a
 * single pad scans the 25 cells centred on itself at its own height and, if all hold single pads,
 * removes them and places the full pad block at its own position. The list work (adding, counting,
 * iterating) and the final link call all go through helper methods that invoke call sites built at
 * run time. Each helper looks up a bootstrap method handle, asks it for a CallSite of a fixed
 * method type, and caches both in the shared Linkage.cells array so later updates reuse them.
 * Bootstrap methods in turn cache their ConstantCallSite objects in the static callSites array.
 */
package zaldarex.systems.SolarSystem.planets.overworld.tile;

import zaldarex.core.registers.blocks.GSBlocks;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.vector.BlockVec3;

import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;

public class TileEntityAdvLandingPadSingle extends TileEntity {
    @Override
    public void func_145845_h() {
        // The scan and merge run only when the world's field_72995_K flag is false, that is on the
        // server side, so clients never rebuild pads themselves.
        if (!this.field_145850_b.field_72995_K) {
            ArrayList<TileEntityAdvLandingPadSingle> pads = new ArrayList();
            // Both bounds give five values: for a pad at x = 10 the loop visits 8, 9, 10, 11 and
            // 12, and z works the same way, so exactly 25 cells at this y are checked, this pad's
            // own cell included.
            for (int x = this.field_145851_c - 2; x < this.field_145851_c + 3; x++) {
                for (int z = this.field_145849_e - 2; z < this.field_145849_e + 3; z++) {
                    TileEntity tile = this.field_145850_b.func_147438_o(x, this.field_145848_d, z);
                    if (tile instanceof TileEntityAdvLandingPadSingle) {
                        // Only tiles that are instances of this class are passed on, so other tile
                        // entities and empty cells never reach the list.
                        addPad(pads, tile);
                    }
                }
            }
            // A full 5x5 grid of single pads is merged into one large pad
            if (padCount(pads) == 25) {
                // Because the window holds exactly 25 cells, a count of 25 can only mean every
                // cell holds a single pad.
                Iterator iterator = padIterator(pads);
                while (iterator.hasNext()) {
                    TileEntity pad = (TileEntity) iterator.next();
                    // Each pad tile is invalidated and then its block is set to air with flag 3;
                    // this pass also clears this pad's own cell, which the next statement refills.
                    pad.func_145843_s();
                    pad.func_145831_w().func_147465_d(pad.field_145851_c, pad.field_145848_d, pad.field_145849_e, Blocks.field_150350_a, 0, 3);
                }
                this.field_145850_b.func_147465_d(this.field_145851_c, this.field_145848_d, this.field_145849_e, GSBlocks.AdvLandingPadFull, 0, 3);
                // The tile fetched from the newly placed block is cast directly; when it is null
                // the link step is skipped and the full pad is left unlinked.
                TileEntityAdvLandingPad tile = (TileEntityAdvLandingPad) this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e);
                if (tile != null) {
                    linkPad(tile, new BlockVec3(this.field_145851_c, this.field_145848_d, this.field_145849_e));
                }
            }
        }
    }

    /**
     * Bootstrap method with the (Object, String, MethodType) shape built by bootstrapType; the
     * first two arguments are ignored, and the handle it builds is cached in slot 2 of callSites,
     * so later calls return the same ConstantCallSite.
     */
    private static Object cargoCallSiteA(Object o, String s, MethodType method) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[4];
        }
        if (callSites[2] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            // The requested type's first parameter is treated as the receiver: for a type
            // (ArrayList, Object)boolean, dropping it gives (Object)boolean for findVirtual, and
            // asType then adapts the handle back to the full (ArrayList, Object)boolean shape the
            // call site must have.
            MethodHandle constructor = lookup.findVirtual(Class.forName(TileEntityFluidTank$TileEntityCargoFluidLoader.죜("")), TileEntityFluidTank$TileEntityCargoFluidLoader.죜(""), method.dropParameterTypes(0, 1)).asType(method);
            callSites[2] = new ConstantCallSite(constructor);
        }
        return callSites[2];
    }

    /**
     * Same scheme as cargoCallSiteA, but resolved through
     * TileEntityHydroponicFarm$TileEntityRecycler and cached in slot 0.
     */
    private static Object recyclerCallSiteA(Object o, String s, MethodType method) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[4];
        }
        if (callSites[0] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            MethodHandle constructor = lookup.findVirtual(Class.forName(TileEntityHydroponicFarm$TileEntityRecycler.㣊("")), TileEntityHydroponicFarm$TileEntityRecycler.㣊(""), method.dropParameterTypes(0, 1)).asType(method);
            callSites[0] = new ConstantCallSite(constructor);
        }
        return callSites[0];
    }

    /**
     * Repeats cargoCallSiteA's lookup and caches the result separately in slot 3.
     */
    private static Object cargoCallSiteB(Object o, String s, MethodType method) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[4];
        }
        if (callSites[3] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            MethodHandle constructor = lookup.findVirtual(Class.forName(TileEntityFluidTank$TileEntityCargoFluidLoader.죜("")), TileEntityFluidTank$TileEntityCargoFluidLoader.죜(""), method.dropParameterTypes(0, 1)).asType(method);
            callSites[3] = new ConstantCallSite(constructor);
        }
        return callSites[3];
    }

    /**
     * Repeats recyclerCallSiteA's lookup and caches the result separately in slot 1.
     */
    private static Object recyclerCallSiteB(Object o, String s, MethodType method) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[4];
        }
        if (callSites[1] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            MethodHandle constructor = lookup.findVirtual(Class.forName(TileEntityHydroponicFarm$TileEntityRecycler.㣊("")), TileEntityHydroponicFarm$TileEntityRecycler.㣊(""), method.dropParameterTypes(0, 1)).asType(method);
            callSites[1] = new ConstantCallSite(constructor);
        }
        return callSites[1];
    }

    /**
     * Holds the result of one linkage attempt, either a value or the LinkageError it failed with,
     * so that a failure is remembered and rethrown on every later use instead of being retried.
     */
    private static final class Linkage {
        /**
         * Even slots 0, 2, 4 and 6 hold the call sites used by addPad, padCount, padIterator and
         * linkPad; odd slots 1, 3, 5 and 7 hold the matching bootstrap handles.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(8);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int s, Object value, LinkageError error) {
            // compareAndSet only fills an empty slot, and the slot is read back afterwards, so
            // when two threads race, both end up with the first stored Linkage and the loser's
            // result is dropped.
            cells.compareAndSet(s, null, new Linkage(value, error));
            return cells.get(s);
        }

        /**
         * Throws the stored error if linking failed, otherwise returns the value.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Invokes a bootstrap handle with (lookup, name, type) and accepts the result only if it
         * is a CallSite whose target has exactly the requested type; Errors pass through unchanged
         * and any other throwable is wrapped in BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object result = bootstrap.invokeWithArguments(arguments);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // arguments[2] is the MethodType passed by the caller, so a bootstrap that returns
                // a site of another shape fails here rather than later at invokeExact.
                if (!((CallSite) result).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Checks that the bootstrap takes at least two parameters with a Lookup first, calls it,
         * and passes the result through an identity handle for the class in arguments[2], which
         * fails if the value does not fit that class.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Maps a reflective exception to the matching LinkageError: a LinkageError cause is
         * returned as is, IllegalAccessException, NoSuchMethodException and NoSuchFieldException
         * map to their Error counterparts, and anything else, such as ClassNotFoundException,
         * becomes IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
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
            // The new error's cause is the original cause when there is one, otherwise the
            // reflective exception itself, so the lookup failure stays visible in the stack trace.
            result.initCause(e.getCause() == null ? e : e.getCause());
            return result;
        }

        /**
         * T is inferred as RuntimeException at each call site, so any throwable, checked ones
         * included, is rethrown unwrapped; the declared return type only lets callers write throw,
         * and no value is ever returned.
         */
        static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
            throw (T) e;
        }
    }

    /**
     * Invokes the (ArrayList, Object)boolean call site in slot 0, linking it on first use via the
     * bootstrap handle from addPadHandle; a failed link is stored and rethrown on each later call.
     */
    private static boolean addPad(ArrayList pads, Object pad) {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.site(addPadHandle(), MethodHandles.lookup(), "", addPadType()), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(0, null, e);
            }
        }
        try {
            // invokeExact needs the static call type to match the site exactly, which is why the
            // result is cast straight to boolean and the arguments keep their declared ArrayList
            // and Object types.
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(pads, pad);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Finds the static bootstrap method of type bootstrapType on this class once and caches the
     * handle, or the mapped lookup error, in slot 1.
     */
    private static MethodHandle addPadHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(TileEntityAdvLandingPadSingle.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linkage = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * The exact type the slot 0 call site must have; it must match both the invokeExact call and
     * the check in Linkage.site.
     */
    private static MethodType addPadType() {
        Class<?>[] parameters = {ArrayList.class, Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Same pattern as addPad for an (ArrayList)int call site in slot 2; its result is compared
     * against 25 in the update method.
     */
    private static int padCount(ArrayList pads) {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.site(padCountHandle(), MethodHandles.lookup(), "", padCountType()), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(2, null, e);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(pads);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Caches the bootstrap handle for padCount in slot 3.
     */
    private static MethodHandle padCountHandle() {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, MethodHandles.lookup().findStatic(TileEntityAdvLandingPadSingle.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(3, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linkage = Linkage.keep(3, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Type of the padCount call site; the int return must match the cast in padCount.
     */
    private static MethodType padCountType() {
        Class<?>[] parameters = {ArrayList.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Same pattern for an (ArrayList)Iterator call site in slot 4, whose iterator drives the
     * removal loop.
     */
    private static Iterator padIterator(ArrayList pads) {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, Linkage.site(padIteratorHandle(), MethodHandles.lookup(), "", padIteratorType()), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(4, null, e);
            }
        }
        try {
            return (Iterator) ((CallSite) linkage.get()).getTarget().invokeExact(pads);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Caches the bootstrap handle for padIterator in slot 5.
     */
    private static MethodHandle padIteratorHandle() {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, MethodHandles.lookup().findStatic(TileEntityAdvLandingPadSingle.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(5, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linkage = Linkage.keep(5, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType padIteratorType() {
        Class<?>[] parameters = {ArrayList.class};
        return MethodType.methodType(Iterator.class, parameters);
    }

    /**
     * Same pattern for a (TileEntityAdvLandingPad, BlockVec3)void call site in slot 6; it is
     * called with the new full pad and its own position.
     */
    private static void linkPad(TileEntityAdvLandingPad pad, BlockVec3 padPos) {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6, Linkage.site(linkPadHandle(), MethodHandles.lookup(), "", linkPadType()), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(6, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(pad, padPos);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Caches the bootstrap handle for linkPad in slot 7.
     */
    private static MethodHandle linkPadHandle() {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7, MethodHandles.lookup().findStatic(TileEntityAdvLandingPadSingle.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(7, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linkage = Linkage.keep(7, null, e);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Shape shared by all four bootstrap methods in this class: (Object, String, MethodType)
     * returning Object.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * The void return means linkPad's invokeExact is written as a bare statement with no cast.
     */
    private static MethodType linkPadType() {
        Class<?>[] parameters = {TileEntityAdvLandingPad.class, BlockVec3.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Four slots, one per bootstrap method (0 and 1 for the recycler methods, 2 and 3 for the
     * cargo methods), created by whichever bootstrap runs first.
     */
    private static transient volatile Object[] callSites;
}
