/*
 * Draws the crystal model for four item render types. renderItem wraps its GL changes in a push
 * and pop, applies a translate, rotate and scale set chosen by the render type, hands the texture
 * to the client, then renders the shared model. That render call goes through a method handle
 * linked on first use by a bootstrap method whose class and method names come from
 * ItemRendererEnceladusCrystalStringsA. Linkage's two atomic cells cache the bootstrap handle and
 * the call site, or the error from building either, so later frames skip linking.
 */
package zaldarex.systems.SolarSystem.moons.enceladus.render.items;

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
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.IItemRenderer.ItemRenderType;
import net.minecraftforge.client.IItemRenderer.ItemRendererHelper;

import org.lwjgl.opengl.GL11;

public class ItemRendererEnceladusCrystal implements IItemRenderer 
{

	private static final ModelCrystal model = new ModelCrystal();
	
	/**
	 * Built once at class initialisation, so the first use of this class also builds
	 * ItemRendererEnceladusCrystalStringsB's tables.
	 */
	private static ResourceLocation texture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, ItemRendererEnceladusCrystalStringsB.decode(""));

	/**
	 * Slot 0 receives the one call site made by the bootstrap method and is returned unchanged on
	 * later bootstrap calls.
	 */
	private static transient volatile Object[] callSites;
	
	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) 
	{
		 switch(type)
     	{
    	case ENTITY:
    	case EQUIPPED: 
    	case EQUIPPED_FIRST_PERSON: 
    	case INVENTORY: 
    		return true;
    	default: 
    		return false;
    	}
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) 
	{
		return true;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) 
	{
		// Pairs with the pop at the end so the per-type transforms below stay local to this draw.
		GL11.glPushMatrix();

		// GL applies these calls to vertices in reverse, so each case scales first, then rotates,
		// then moves; a type with no case draws untransformed.
		switch (type) 
        {
          case EQUIPPED_FIRST_PERSON: 
          {
    	        // Differs from the equipped case only in X, 1.5 against 0.5; both flip 180 degrees
    	        // about X and stretch Y by 1.85.
    	        GL11.glTranslatef(1.500F, 2.500F, 0.50F);
    	        GL11.glRotatef(0, 0.0F, 0.0F, 1.0F);
    	        GL11.glRotatef(0, 0.0F, 1.0F, 0.0F);
    	        GL11.glRotatef(180, 1.0F, 0.0F, 0.0F);
    	        GL11.glScalef(1.50F, 1.850F, 1.50F);
                break;
          }
          case EQUIPPED: 
          {
            	GL11.glTranslatef(0.50F, 2.50F, 0.50F);
    	        GL11.glRotatef(0, 0.0F, 0.0F, 1.0F);
    	        GL11.glRotatef(0, 0.0F, 1.0F, 0.0F);
    	        GL11.glRotatef(180, 1.0F, 0.0F, 0.0F);
    	        GL11.glScalef(1.50F, 1.850F, 1.50F);
                break;
          }
          case INVENTORY: 
          {
            	GL11.glTranslatef(0.50F, 2F, 0.50F);
            	// In place of the X flip, inventory turns 180 degrees about Z, then 90 about Y,
            	// and scales Z by 1.25.
            	GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
            	GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
                GL11.glScalef(1.5F, 1.5F, 1.250F);
                break;
          }

			case ENTITY:
				GL11.glTranslatef(0, 1, 0);
				
				break;
        }

		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);

		// invokeExact allows no conversion, so these values reach the linked method unchanged and
		// in this order, with 1/16 = 0.0625 last.
		invokeModelRender(model, null, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 1.0F / 16.0F);

		GL11.glPopMatrix();
	}

	// Bootstrap for the model render call site; found through findStatic below
	private static Object ﲇ(Object caller, String name, MethodType type) throws ClassNotFoundException,
	        IllegalAccessException, NoSuchMethodException {
	    if (callSites == null) {
	        callSites = new Object[1];
	    }
	    if (callSites[0] == null) {
	        // findVirtual wants the type without the receiver, so the first parameter is dropped;
	        // asType restores the full type, receiver first, and ConstantCallSite fixes that
	        // target.
	        callSites[0] = new ConstantCallSite(MethodHandles.lookup()
	                .findVirtual(Class.forName(ItemRendererEnceladusCrystalStringsA.decode("")),
	                ItemRendererEnceladusCrystalStringsA.decode(""),
	                type.dropParameterTypes(0, 1)).asType(type));
	    }
	    return callSites[0];
	}

	// Renders the model through a lazily linked call site
	private static void invokeModelRender(ModelCrystal receiver, Entity entity, float swing, float speed, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
	    // Cell 0 holds the call site or the error from building it; once it is filled, calls go
	    // straight to the invoke.
	    Linkage linkage = Linkage.cells.get(0);
	    if (linkage == null) {
	        try {
	            // The bootstrap must return a site whose target type equals modelRenderType(); if
	            // threads race, keep returns whichever result was stored first.
	            linkage = Linkage.keep(0, Linkage.createCallSite(bootstrapHandle(), MethodHandles.lookup(), "", modelRenderType()), null);
	        } catch (LinkageError err) {
	            // Storing the failure makes every later render rethrow the same error from get()
	            // rather than link again.
	            linkage = Linkage.keep(0, null, err);
	        }
	    }
	    try {
	        ((CallSite) linkage.get()).getTarget().invokeExact(receiver, entity, swing, speed, ageInTicks, netHeadYaw, headPitch, scale);
	    } catch (Throwable t) {
	        throw rethrow(t);
	    }
	}

	private static MethodHandle bootstrapHandle() {
	    // Cell 1 caches the bootstrap handle; reflective failures become a LinkageError and are
	    // cached the same way.
	    Linkage linkage = Linkage.cells.get(1);
	    if (linkage == null) {
	        try {
	            linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(ItemRendererEnceladusCrystal.class, "", bootstrapType()), null);
	        } catch (ReflectiveOperationException e) {
	            linkage = Linkage.keep(1, null, Linkage.toLinkageError(e));
	        } catch (LinkageError err) {
	            linkage = Linkage.keep(1, null, err);
	        }
	    }
	    return (MethodHandle) linkage.get();
	}

	private static MethodType bootstrapType() {
	    return MethodType.methodType(Object.class,
	            Object.class, String.class, MethodType.class);
	}

	private static MethodType modelRenderType() {
	    return MethodType.methodType(void.class,
	            ModelCrystal.class, Entity.class, float.class, float.class, float.class, float.class, float.class, float.class);
	}

	private static final class Linkage {

	    private static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(2);
	    private final Object value;
	    private final LinkageError error;

	    Linkage(Object value, LinkageError error) {
	        this.value = value;
	        this.error = error;
	    }

	    /**
	     * compareAndSet fills only an empty cell, so the first result stored wins and every caller
	     * gets that one back.
	     */
	    static Linkage keep(int index, Object value, LinkageError error) {
	        cells.compareAndSet(index, null, new Linkage(value, error));
	        return cells.get(index);
	    }

	    Object get() {
	        if (error != null) {
	            throw error;
	        }
	        return value;
	    }

	    /**
	     * The result must be a CallSite whose target type equals parameters[2]. The
	     * ClassCastException and WrongMethodTypeException raised inside the try are not Errors, so
	     * the last catch wraps them in BootstrapMethodError, while Errors pass through unchanged.
	     */
	    static Object createCallSite(MethodHandle caller, Object... parameters) {
	        try {
	            Object site = caller.invokeWithArguments(parameters);
	            if (!(site instanceof CallSite)) {
	                throw new ClassCastException();
	            }
	            MethodType actual = ((CallSite) site).getTarget().type();
	            if (!actual.equals(parameters[2])) {
	                throw new WrongMethodTypeException();
	            }
	            return site;
	        } catch (Error err) {
	            throw err;
	        } catch (Throwable cause) {
	            throw new BootstrapMethodError(cause);
	        }
	    }

	    static Object createConstant(MethodHandle caller, Object... parameters) {
	        try {
	            if (caller.type().parameterCount() < 2
	                    || caller.type().parameterType(0) != MethodHandles.Lookup.class) {
	                throw new BootstrapMethodError();
	            }
	            Class<?> type = (Class<?>) parameters[2];
	            return MethodHandles.identity(type).invoke(caller.invokeWithArguments(parameters));
	        } catch (Error err) {
	            throw err;
	        } catch (Throwable cause) {
	            throw new BootstrapMethodError(cause);
	        }
	    }

	    /**
	     * A LinkageError cause is returned as is; otherwise the subtype follows the exception
	     * class. Example: a NoSuchMethodException with no cause becomes a NoSuchMethodError
	     * carrying its message and itself as cause, while a ClassNotFoundException keeps the
	     * IncompatibleClassChangeError default.
	     */
	    static LinkageError toLinkageError(ReflectiveOperationException cause) {
	        if (cause.getCause() instanceof LinkageError) {
	            return (LinkageError) cause.getCause();
	        }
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
	        error.initCause(cause.getCause() == null ? cause : cause.getCause());
	        return error;
	    }
	}

	/**
	 * T is erased, so the cast does no check and checked exceptions escape undeclared; the
	 * RuntimeException return type only lets callers write throw rethrow(t).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
	    throw (T) cause;
	}
}
