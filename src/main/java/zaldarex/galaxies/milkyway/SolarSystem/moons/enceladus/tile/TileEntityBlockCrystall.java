/*
 * Draws the crystal model for a tile entity. The render method wraps its OpenGL work in a push/pop
 * pair, binds a texture, picks an orientation from the block above, and hands off to renderModel.
 * renderModel reaches the model's render method through a method handle built by the static
 * bootstrap, not through a direct call. Each resolved handle, or the LinkageError from resolving
 * it, is stored once in a Linkage cell and reused on later frames. Cell 1, the bootstrap handle,
 * must resolve before cell 0, the call site, can.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.enceladus.tile;

import zaldarex.ZaldaRex;
import zaldarex.galaxies.milkyway.SolarSystem.moons.enceladus.models.ModelCrystal;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class TileEntityBlockCrystall extends TileEntitySpecialRenderer {

    private final ModelCrystal model = new ModelCrystal();
    // cached call site of the model render call
    private static transient volatile Object[] callSites;
    
    public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks)
    {
        GL11.glPushMatrix();
        // Moves the origin to the block's horizontal centre and 1.8 up, so a tile drawn at x = 3
        // gets its origin at x = 3.5.
        GL11.glTranslatef((float) x + 0.5F, (float) y + 1.8F, (float) z + 0.5F);

        ResourceLocation location = new ResourceLocation(ZaldaRex.ASSET_PREFIX, TileEntityBlockCrystallTEDecoder.decrypt(""));
        // Binds the texture before any drawing so the model's faces use it.
        Minecraft.func_71410_x().field_71446_o.func_110577_a(location);

        GL11.glScalef(1.2F, 1.2F, 1.2F);


        // Checks the block one above the tile. If func_149721_r reports true, the model is shifted
        // down 2.15 and left unrotated, since a rotation by 0 does nothing; otherwise it is turned
        // 180 degrees about Z.
        if (tileEntity.func_145831_w().func_147439_a(tileEntity.field_145851_c, tileEntity.field_145848_d + 1, tileEntity.field_145849_e).func_149721_r()) {
            GL11.glTranslatef(0.0F,-2.15F,0.0F);
            GL11.glRotatef(0, 0, 0, 1);
        } else {
            GL11.glRotatef(180, 0, 0, 1);
        }

        // The argument order must match renderType exactly because the call goes through
        // invokeExact; a scale of 0.0625 is 1/16.
        renderModel(model, (Entity) null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);

        // Pops the matrix pushed at the start so this translate, scale and rotate do not leak into
        // later rendering.
        GL11.glPopMatrix();
    }

    // Bootstrap: binds the model's render method, resolved by class and method name at runtime
    private static Object bootstrap(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // The one-slot array is made on first use, and once slot 0 holds the call site the lookup
        // below is skipped.
        if (callSites == null) {
            callSites = new Object[1];
        }
        if (callSites[0] == null) {
            // findVirtual adds the receiver itself, so the first parameter is dropped before the
            // lookup and asType restores the full shape. With renderType that leaves Entity plus
            // six floats.
            callSites[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TileEntityBlockCrystallStrings.decrypt("")),
                    TileEntityBlockCrystallStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[0];
    }

    /**
     * Resolves cell 0 on the first call, then invokes the call site's target with the model as
     * receiver and the seven remaining arguments.
     */
    private static void renderModel(ModelCrystal subject, Entity entity, float swing, float swingAmount, float age, float yaw, float pitch, float scale) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // The bootstrap gets a lookup, an empty name and renderType, filling the three
                // slots bootstrapType declares.
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", renderType()), null);
            } catch (LinkageError error) {
                // A failed link is cached too, so later frames rethrow the same error from get
                // instead of retrying.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(subject, entity, swing, swingAmount, age, yaw, pitch, scale);
        } catch (Throwable thrown) {
            // pass rethrows the throwable as it is, so checked exceptions from the target reach
            // the caller unwrapped.
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1,
                        MethodHandles.lookup().findStatic(TileEntityBlockCrystall.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType renderType() {
        Class<?>[] parameters = {ModelCrystal.class, Entity.class, float.class, float.class, float.class, float.class,
                float.class, float.class};
        return MethodType.methodType(void.class, parameters);
    }

    // Holds each resolved link (or its failure) once, shared by all callers
    private static final class Linkage {
        /**
         * Cell 0 holds the render call site and cell 1 holds the bootstrap handle.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet lets the first writer win, and a thread that loses reads back the
            // winner's entry, so all callers share one result.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // The target must have exactly the requested type in arguments[2]; any other type
                // raises WrongMethodTypeException.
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

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                // Needs at least two parameters with a Lookup first. The bootstrap's result then
                // passes through an identity handle of the class in arguments[2], which casts it
                // to that type.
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

        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            // Starts from IncompatibleClassChangeError and narrows it by exception type; a cause
            // that is already a LinkageError is returned as it is.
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

        // Rethrows any throwable without declaring it
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The cast to T is erased, so the throwable leaves without a checked wrapper. The
            // RuntimeException return type only lets callers write throw pass(...).
            throw (T) thrown;
        }
    }

}
