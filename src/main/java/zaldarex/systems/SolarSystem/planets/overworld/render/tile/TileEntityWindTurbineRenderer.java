/*
 * Draws the wind turbine tile entity: it binds a texture, pushes a matrix, moves to the block and
 * turns by the turbine's facing values, draws the base, advances the turbine's stored angle, then
 * draws the blades rotated by it. Each read of the turbine and each model draw goes through a
 * private static helper. On its first call, a helper builds a CallSite from a bootstrap method
 * handle and stores it, or the error it raised, in a Linkage cell. Later calls reuse that cell.
 * The bootstrapSlot methods make ConstantCallSites for virtual methods found by class and method
 * name and cache them in callSites.
 */
package zaldarex.systems.SolarSystem.planets.overworld.render.tile;

import zaldarex.ZaldaRex;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.models.ModelWindTurbine;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityWindTurbine;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class TileEntityWindTurbineRenderer extends TileEntitySpecialRenderer {

    /**
     * Built once when the class loads, so an exception while computing the name stops the class
     * from initialising.
     */
    private static final ResourceLocation windTurbineTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, TileEntityGeneratorRenderer$TileEntityFluidTankRenderer.틤(""));
    public ModelWindTurbine model = new ModelWindTurbine();
    // call sites created by the bootstrap methods below
    private static transient volatile Object[] callSites;

	@Override
	public void func_147500_a(TileEntity entity, double x, double y, double z, float partialTicks) {
		// Throws ClassCastException if this renderer is handed any other tile entity type.
		TileEntityWindTurbine turbine = (TileEntityWindTurbine) entity;
        func_147499_a(windTurbineTexture);
        // Every transform below stays inside this push and its glPopMatrix, so nothing leaks into
        // other renderers' drawing. The push and pop must stay paired.
        GL11.glPushMatrix();
        // GL_RESCALE_NORMAL
        GL11.glEnable(32826);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        GL11.glTranslatef((float)x, (float)y, (float)z);
        // Offsets from the block corner to the model's pivot, then turns the model 180 degrees
        // about Z.
        GL11.glTranslatef(0.49F, 3.3f, 0.48F);
        GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);	
        // The four facing checks are independent, so when more than one matches, their rotations
        // add up. Matches on 0, 2 and 3 turn the model 180, 90 and -90 degrees about Y.
        if(TileEntityWindTurbineRenderer.getTurbineSide0(turbine) == 0) {
            GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
        }
        if(TileEntityWindTurbineRenderer.getTurbineSide1(turbine) == 1) {
            GL11.glRotatef(0.0F, 0.0F, 1.0F, 0.0F);
        }
        if(TileEntityWindTurbineRenderer.getTurbineSide2(turbine) == 2) {
            GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
        }
        if(TileEntityWindTurbineRenderer.getTurbineSide3(turbine) == 3) {
            GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
        }

        // The scale applies to both base and blades. The 0.0625 (1/16) passed to each draw call
        // fills their float parameter.
        GL11.glScalef(0.87f, 0.87f, 0.87f);
        TileEntityWindTurbineRenderer.renderBase(model, 0.0625f);

        // Advances the stored angle on every rendered frame by (field_145848_d + 4) / 500 times
        // speed * 4 degrees. With field_145848_d = 0 and speed 1, that is 4/500 * 4 = 0.032
        // degrees per frame. Java's % keeps the sign, so a non-negative angle stays in [0, 360).
        turbine.angle = (turbine.angle + ((turbine.field_145848_d + 4) / 500.0f) * (TileEntityWindTurbineRenderer.getSpeed(turbine) * 4.0f)) % 360.0f;
        // Applied after the base is drawn, so only the blades turn.
        GL11.glRotatef(turbine.angle, 0.0f, 0.0f, 1.0f);
        TileEntityWindTurbineRenderer.renderBlades(model, 0.0625f);

        GL11.glDisable(32826);
        GL11.glPopMatrix();
        // Colour is not part of the matrix stack, so it is reset separately after the pop.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	}


    /**
     * Finds its target class and method from decoded strings on the first call for slot 2, then
     * returns the same call site every time after. The callSites array is created on the first
     * call to any bootstrapSlot method.
     */
    private static Object bootstrapSlot2(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[4];
        }
        if (callSites[2] == null) {
            Class<?> lookupClass = Class.forName(TileEntityFluidTankRenderer$TileEntityWindTurbineRenderer.㚈(""));
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            // findVirtual takes the type without its receiver and the handle it returns puts the
            // receiver back as the first parameter. Dropping parameter 0 here and then calling
            // asType(type) therefore gives a handle whose type matches the call site exactly.
            MethodHandle handle = lookup.findVirtual(lookupClass, TileEntityFluidTankRenderer$TileEntityWindTurbineRenderer.㚈(""), type.dropParameterTypes(0, 1));
            // A ConstantCallSite's target can never change, so caching it in the slot is enough.
            callSites[2] = new ConstantCallSite(handle.asType(type));
        }
        return callSites[2];
    }

    /**
     * Unlike the other slots, this one takes both the class name and the method name from decrypt
     * in TileEntityWindTurbineRenderer$TileEntityFluidTankRenderer.
     */
    private static Object bootstrapSlot3(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[4];
        }
        if(callSites[3] == null) {
            Class<?> lookupClass = Class.forName(TileEntityWindTurbineRenderer$TileEntityFluidTankRenderer.decrypt(""));
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            MethodHandle handle = lookup.findVirtual(lookupClass, TileEntityWindTurbineRenderer$TileEntityFluidTankRenderer.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[3] = new ConstantCallSite(handle.asType(type));
        }
        return callSites[3];
    }

    /**
     * Same lookup as slot 2, cached in slot 1.
     */
    private static Object bootstrapSlot1(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[4];
        }
        if (callSites[1] == null) {
            Class<?> lookupClass = Class.forName(TileEntityFluidTankRenderer$TileEntityWindTurbineRenderer.㚈(""));
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            MethodHandle handle = lookup.findVirtual(lookupClass, TileEntityFluidTankRenderer$TileEntityWindTurbineRenderer.㚈(""), type.dropParameterTypes(0, 1));
            callSites[1] = new ConstantCallSite(handle.asType(type));
        }
        return callSites[1];
    }

    /**
     * Same lookup as slot 2, cached in slot 0.
     */
    private static Object bootstrapSlot0(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[4];
        }
        if (callSites[0] == null) {
            Class<?> lookupClass = Class.forName(TileEntityFluidTankRenderer$TileEntityWindTurbineRenderer.㚈(""));
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            MethodHandle handle = lookup.findVirtual(lookupClass, TileEntityFluidTankRenderer$TileEntityWindTurbineRenderer.㚈(""), type.dropParameterTypes(0, 1));
            callSites[0] = new ConstantCallSite(handle.asType(type));
        }
        return callSites[0];
    }

    /**
     * Uses cell 0. If it is empty, the helper calls the bootstrap from intBootstrap with a lookup,
     * a name and the type (TileEntityWindTurbine)int. A LinkageError, including the
     * BootstrapMethodError that site raises, is stored in the cell, so later calls rethrow it
     * without retrying.
     */
    private static int getTurbineSide0(TileEntityWindTurbine turbine) {
        final Linkage slot = Linkage.cells.get(0);
        Linkage link = slot;
        if (slot == null) {
            try {
                link = Linkage.keep(0, Linkage.site(intBootstrap(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError site) {
                link = Linkage.keep(0, null, site);
            }
        }
        try {
            // invokeExact needs the int cast and the TileEntityWindTurbine argument type to match
            // the call site's type exactly, or it throws WrongMethodTypeException.
            return (int)((CallSite)link.get()).getTarget().invokeExact(turbine);
        } catch (Throwable thrown) {
            // Rethrows whatever the target threw, checked exceptions included, without wrapping
            // it.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Caches in cell 1 a handle to a static method of this class with bootstrapType's signature.
     * All four side helpers share this cell. A reflective failure is turned into a matching
     * LinkageError by failure and stored.
     */
    private static MethodHandle intBootstrap() {
        final Linkage slot = Linkage.cells.get(1);
        Linkage link = slot;
        if (slot == null) {
            try {
                link = Linkage.keep(1, MethodHandles.lookup().findStatic(TileEntityWindTurbineRenderer.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                link = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                link = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle)link.get();
    }

    private static MethodType bootstrapType() {
        // Has the (Object, String, MethodType) shape of the bootstrapSlot methods, matching the
        // three arguments that the helpers pass to site.
        return MethodType.methodType(Object.class, Object.class, String.class, MethodType.class);
    }

    private static MethodType intSiteType() {
        // The call-site type for int reads: one TileEntityWindTurbine in, an int out. site checks
        // each built target against it.
        return MethodType.methodType(Integer.TYPE, new Class[] { TileEntityWindTurbine.class });
    }

    /**
     * Same as getTurbineSide0 but stores its call site in cell 2.
     */
    private static int getTurbineSide1(TileEntityWindTurbine turbine) {
        final Linkage slot = Linkage.cells.get(2);
        Linkage link = slot;
        if (slot == null) {
            try {
                link = Linkage.keep(2, Linkage.site(intBootstrap(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError site) {
                link = Linkage.keep(2, null, site);
            }
        }
        try {
            return (int)((CallSite)link.get()).getTarget().invokeExact(turbine);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Same pattern, using cell 3.
     */
    private static int getTurbineSide2(TileEntityWindTurbine turbine) {
        final Linkage slot = Linkage.cells.get(3);
        Linkage link = slot;
        if (slot == null) {
            try {
                link = Linkage.keep(3, Linkage.site(intBootstrap(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError site) {
                link = Linkage.keep(3, null, site);
            }
        }
        try {
            return (int)((CallSite)link.get()).getTarget().invokeExact(turbine);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Same pattern, using cell 4.
     */
    private static int getTurbineSide3(TileEntityWindTurbine turbine) {
        final Linkage slot = Linkage.cells.get(4);
        Linkage link = slot;
        if (slot == null) {
            try {
                link = Linkage.keep(4, Linkage.site(intBootstrap(), MethodHandles.lookup(), "", intSiteType()), null);
            } catch (LinkageError site) {
                link = Linkage.keep(4, null, site);
            }
        }
        try {
            return (int)((CallSite)link.get()).getTarget().invokeExact(turbine);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Uses cell 5 for its call site, with bootstrap handle cell 6, and the type (ModelWindTurbine,
     * float)void. A void site needs no result cast on invokeExact.
     */
    private static void renderBase(ModelWindTurbine model, float partialTicks) {
        final Linkage slot = Linkage.cells.get(5);
        Linkage link = slot;
        if (slot == null) {
            try {
                link = Linkage.keep(5, Linkage.site(modelBootstrap(), MethodHandles.lookup(), "", modelSiteType()), null);
            } catch (LinkageError site) {
                link = Linkage.keep(5, null, site);
            }
        }
        try {
            ((CallSite)link.get()).getTarget().invokeExact(model, partialTicks);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Looks up the bootstrap for renderBase and caches it in cell 6, with the same error handling
     * as intBootstrap.
     */
    private static MethodHandle modelBootstrap() {
        final Linkage slot = Linkage.cells.get(6);
        Linkage link = slot;
        if (slot == null) {
            try {
                link = Linkage.keep(6, MethodHandles.lookup().findStatic(TileEntityWindTurbineRenderer.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                link = Linkage.keep(6, null, Linkage.failure(error));
            } catch (LinkageError error) {
                link = Linkage.keep(6, null, error);
            }
        }
        return (MethodHandle)link.get();
    }

    
    private static MethodType modelSiteType() {
        // A void call taking the model and one float, shared by renderBase and renderBlades.
        return MethodType.methodType(Void.TYPE, new Class[] { ModelWindTurbine.class, Float.TYPE });
    }

    /**
     * Uses cell 7 for its call site, with bootstrap cell 8, and returns a float, which the render
     * method multiplies into the angle step.
     */
    private static float getSpeed(TileEntityWindTurbine turbine) {
        final Linkage slot = Linkage.cells.get(7);
        Linkage link = slot;
        if (slot == null) {
            try {
                link = Linkage.keep(7, Linkage.site(floatBootstrap(), MethodHandles.lookup(), "", floatSiteType()), null);
            } catch (LinkageError site) {
                link = Linkage.keep(7, null, site);
            }
        }
        try {
            return (float)((CallSite)link.get()).getTarget().invokeExact(turbine);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
    private static MethodHandle floatBootstrap() {
        final Linkage slot = Linkage.cells.get(8);
        Linkage link = slot;
        if (slot == null) {
            try {
                link = Linkage.keep(8, MethodHandles.lookup().findStatic(TileEntityWindTurbineRenderer.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                link = Linkage.keep(8, null, Linkage.failure(error));
            } catch (LinkageError error) {
                link = Linkage.keep(8, null, error);
            }
        }
        return (MethodHandle)link.get();
    }
    private static MethodType floatSiteType() {
        // One TileEntityWindTurbine in, a float out; used only by getSpeed.
        return MethodType.methodType(Float.TYPE, new Class[] { TileEntityWindTurbine.class });
    }
    /**
     * Uses cell 9 for its call site, with the separate bootstrap handle from modelBootstrap2 in
     * cell 10.
     */
    private static void renderBlades(ModelWindTurbine model, float partialTicks) {
        final Linkage slot = Linkage.cells.get(9);
        Linkage link = slot;
        if (slot == null) {
            try {
                link = Linkage.keep(9, Linkage.site(modelBootstrap2(), MethodHandles.lookup(), "", modelSiteType()), null);
            } catch (LinkageError site) {
                link = Linkage.keep(9, null, site);
            }
        }
        try {
            ((CallSite)link.get()).getTarget().invokeExact(model, partialTicks);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle modelBootstrap2() {
        final Linkage slot = Linkage.cells.get(10);
        Linkage link = slot;
        if (slot == null) {
            try {
                link = Linkage.keep(10, MethodHandles.lookup().findStatic(TileEntityWindTurbineRenderer.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                link = Linkage.keep(10, null, Linkage.failure(error));
            } catch (LinkageError error) {
                link = Linkage.keep(10, null, error);
            }
        }
        return (MethodHandle)link.get();
    }

    // caches the resolved call site or bootstrap handle of each slot, or the error that resolving it raised
    private static final class Linkage {
        /**
         * One cell per slot index from 0 to 10. A cell stays null until its slot is first resolved
         * and is not replaced after that.
         */
        static final AtomicReferenceArray<Linkage> cells;
        final Object value;
        final LinkageError error;
        
        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }
        
        /**
         * compareAndSet stores only into an empty cell. If two threads resolve the same slot, the
         * first result stored wins and both return it through cells.get.
         */
        static Linkage keep(final int index, final Object value, final LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }
        
        /**
         * Rethrows the stored error on each call, so a slot that failed to link fails the same way
         * every time.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }
        
        /**
         * Runs the bootstrap with the lookup, name and type. It rejects a result that is not a
         * CallSite, or whose target type differs from arguments[2]. Errors pass through unchanged,
         * and any other throwable is wrapped in BootstrapMethodError, a LinkageError that the
         * callers' catch blocks store.
         */
        static Object site(final MethodHandle bootstrap, final Object... arguments) {
            try {
                final Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            }
            catch (final Error error) {
                throw error;
            }
            catch (final Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }
        
        /**
         * Requires a bootstrap whose first parameter is a Lookup and which takes at least two
         * parameters. It passes the bootstrap's result through an identity handle for the class in
         * arguments[2], so a result of the wrong type fails with a ClassCastException that becomes
         * a BootstrapMethodError.
         */
        static Object constant(final MethodHandle bootstrap, final Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            }
            catch (final Error error) {
                throw error;
            }
            catch (final Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }
        
        /**
         * Returns the cause as is if it is already a LinkageError. Otherwise it maps
         * IllegalAccessException, NoSuchMethodException and NoSuchFieldException to the matching
         * Error, and anything else to IncompatibleClassChangeError.
         */
        static LinkageError failure(final ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError)thrown.getCause();
            }
            LinkageError site = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                site = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                site = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                site = new NoSuchFieldError(thrown.getMessage());
            }
            // Keeps the deepest known reason: the original's cause if there is one, otherwise the
            // original exception.
            site.initCause((thrown.getCause() == null) ? thrown : thrown.getCause());
            return site;
        }
        
        /**
         * The cast to T is unchecked and erased, so the throw rethrows the exact throwable without
         * a throws clause at the call site. The method never returns; its return type only lets
         * callers write throw Linkage.pass(...).
         */
        static <T extends Throwable> RuntimeException pass(final Throwable thrown) throws T {
            throw (T) thrown;
        }
        
        static {
            // Eleven cells cover slot indices 0 to 10, which is the highest index any helper uses.
            cells = new AtomicReferenceArray<Linkage>(11);
        }
    }
}
