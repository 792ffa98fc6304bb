/*
 * Draws a wind turbine block entity. It binds a texture, moves and turns the model by a facing
 * value read from the tile entity, and draws a fixed model part. It then advances the rotor angle
 * kept on the tile entity and draws a second part turned by that angle. Each model draw and each
 * turbine read goes through a private helper that links a CallSite on first use and caches it,
 * along with the bootstrap handle that made it, in a numbered slot of Linkage.cells. Linking
 * therefore runs once per slot, and a failure is remembered and rethrown.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.render.tile;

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
import org.lwjgl.opengl.GL12;

public class TileEntityWindTurbineRenderer extends TileEntitySpecialRenderer {
	
	/**
	 * The path comes from a string helper under the ZaldaRex.ASSET_PREFIX domain, and one location
	 * is shared by every turbine drawn.
	 */
	private static final ResourceLocation windTurbineTexture = new ResourceLocation(ZaldaRex.ASSET_PREFIX, TileEntityGeneratorRenderer$TileEntityGeneratorRenderer.韵(""));

	/**
	 * One model instance serves every turbine this renderer draws, so its parts are drawn and
	 * transformed per call rather than per tile entity.
	 */
	public ModelWindTurbine model = new ModelWindTurbine();

	// Call sites created by the bootstrap methods below, one slot each
	private static transient volatile Object[] callSites;
	
	@Override
	  public void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks) {
		// The cast fails with ClassCastException if this renderer is registered for any other tile
		// entity type.
		TileEntityWindTurbine windTurbine = (TileEntityWindTurbine) tile;

		// The texture is bound before both model parts are drawn, since both sample it.
		this.func_147499_a(windTurbineTexture);
	    // The matrix pushed here is popped at the end, so the translations, rotations and scale
	    // below do not reach later draws.
	    GL11.glPushMatrix();
	    // GL_RESCALE_NORMAL keeps lighting normals at unit length after the uniform glScalef
	    // below.
	    GL11.glEnable(GL12.GL_RESCALE_NORMAL);
	    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

	    GL11.glTranslatef((float)x, (float)y, (float)z);
	    // This moves from the block corner to a point inside the block and 3.3 blocks up, where
	    // the model's origin sits.
	    GL11.glTranslatef(0.49F, 3.3F, 0.48F);
	    // Turning 180 degrees about Z flips the model over before the facing turn about Y.
	    GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
	    // Each of the four getters is tested against its own value: 0 turns 180 degrees, 1 turns 0
	    // degrees, 2 turns 90 and 3 turns -90. If several tests match, the rotations add.
	    if (turbineInt0(windTurbine) == 0) GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F); 
	    if (turbineInt1(windTurbine) == 1) GL11.glRotatef(0.0F, 0.0F, 1.0F, 0.0F); 
	    if (turbineInt2(windTurbine) == 2) GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F); 
	    if (turbineInt3(windTurbine) == 3) GL11.glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);

	    // The whole turbine is drawn at 87 percent of its model size.
	    GL11.glScalef(0.87F, 0.87F, 0.87F);

	    // 0.0625 is 1/16, so one model unit spans a sixteenth of a block. This part is drawn
	    // before the rotor rotation is applied, so it does not spin.
	    renderModelPart1(this.model, 0.0625F); 

	    // The step is float arithmetic. For example, with field_145848_d at 0 and turbineFloat
	    // returning 1, it gives (0 + 4) / 256 * 10 = 0.15625 degrees. The step is added on each
	    // render call, so the turn speed follows how often rendering runs.
	    windTurbine.angle += (windTurbine.field_145848_d + 4) / 256.0F * (10.0F * turbineFloat(windTurbine));
	    		
	    // The remainder keeps a growing positive angle below 360. A negative angle stays negative,
	    // within (-360, 360).
	    windTurbine.angle = windTurbine.angle % 360.0F;

	    // This rotation comes after the first part and before the second, so only the second part
	    // spins about Z.
	    GL11.glRotatef(windTurbine.angle, 0.0F, 0.0F, 1.0F);
	    
	    renderModelPart2(this.model, 0.0625F);

	    GL11.glDisable(GL12.GL_RESCALE_NORMAL);
	    GL11.glPopMatrix();

	    // Colour is not saved by the matrix stack, so it is reset to opaque white after the pop.
	    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	  }

	/**
	 * On first use the shared four-slot array is created, and slot 1 is filled once with a
	 * ConstantCallSite for a virtual method looked up by class and method name strings. The
	 * receiver is dropped from the lookup type because findVirtual adds it back, and asType then
	 * adapts the handle to the requested type.
	 */
	private static Object linkSlot1(Object receiver, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[4];

		if (callSites[1] == null)
			callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
					Class.forName(TileEntityGeneratorRenderer$TileEntityGeneratorRenderer.韵("")),
					TileEntityGeneratorRenderer$TileEntityGeneratorRenderer.韵(""), 
					type.dropParameterTypes(0, 1)).asType(type));

		return callSites[1];
	}
	
	private static Object linkSlot2(Object receiver, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[4];

		if (callSites[2] == null)
			callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
					Class.forName(TileEntityGeneratorRenderer$TileEntityGeneratorRenderer.韵("")),
					TileEntityGeneratorRenderer$TileEntityGeneratorRenderer.韵(""), 
					type.dropParameterTypes(0, 1)).asType(type));

		return callSites[2];
	}
	
	private static Object linkSlot3(Object receiver, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[4];

		if (callSites[3] == null)
			callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
					Class.forName(TileEntityHydroponicFarmRenderer$TileEntityWindTurbineRenderer.庣("")),
					TileEntityHydroponicFarmRenderer$TileEntityWindTurbineRenderer.庣(""), 
					type.dropParameterTypes(0, 1)).asType(type));

		return callSites[3];
	}

	private static Object linkSlot0(Object receiver, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[4];

		if (callSites[0] == null)
			callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
					Class.forName(TileEntityGeneratorRenderer$TileEntityGeneratorRenderer.韵("")),
					TileEntityGeneratorRenderer$TileEntityGeneratorRenderer.韵(""), 
					type.dropParameterTypes(0, 1)).asType(type));

		return callSites[0];
	}

	/**
	 * Slot 0 holds the linked call site. On first use it is built from bootstrap0 with type
	 * (TileEntityWindTurbine) int. A LinkageError is stored in the slot, so every later call
	 * rethrows that same error instead of relinking.
	 */
	private static int turbineInt0(TileEntityWindTurbine turbine) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.createCallSite(bootstrap0(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(0, null, e);
			}
		}

		try {
			// invokeExact needs the call shape to match intGetterType exactly, which the (int)
			// cast and the TileEntityWindTurbine argument provide.
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(turbine);
		} catch (Throwable e) {
			// Whatever the target throws escapes unchanged, without being declared or wrapped.
			throw Linkage.pass(e);
		}
	}

	/**
	 * Slot 1 caches the static bootstrap handle looked up with bootstrapType. A reflective failure
	 * is converted to a LinkageError, so the slot always holds either a handle or an error.
	 */
	private static MethodHandle bootstrap0() {
		Linkage result = Linkage.cells.get(1);
		if (result == null) {
			try {
				result = Linkage.keep(1, MethodHandles.lookup().findStatic(TileEntityWindTurbineRenderer.class, "",
						TileEntityWindTurbineRenderer.bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				result = Linkage.keep(1, null, Linkage.failure(e));
			} catch (LinkageError e) {
				result = Linkage.keep(1, null, e);
			}
		}
		return (MethodHandle) result.get();
	}

	private static MethodType bootstrapType() {
		// This (Object, String, MethodType) to Object shape matches the parameter and return types
		// of the linkSlot methods.
		return MethodType.methodType(Object.class, new Class[] { Object.class, String.class, MethodType.class });
	}

	private static MethodType intGetterType() {
		return MethodType.methodType(Integer.TYPE, new Class<?>[] { TileEntityWindTurbine.class });
	}

	/**
	 * This works the same way as turbineInt0 but caches in slot 2, while sharing the bootstrap
	 * handle in slot 1.
	 */
	private static int turbineInt1(TileEntityWindTurbine turbine) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.createCallSite(bootstrap0(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(2, null, e);
			}
		}

		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(turbine);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Cached in slot 3, with the same linking and failure handling as turbineInt0.
	 */
	private static int turbineInt2(TileEntityWindTurbine turbine) {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, Linkage.createCallSite(bootstrap0(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(3, null, e);
			}
		}

		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(turbine);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Cached in slot 4, with the same linking and failure handling as turbineInt0.
	 */
	private static int turbineInt3(TileEntityWindTurbine turbine) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.createCallSite(bootstrap0(), MethodHandles.lookup(), "", intGetterType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(4, null, e);
			}
		}

		try {
			return (int) ((CallSite) linked.get()).getTarget().invokeExact(turbine);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
 /**
  * Slot 5 caches a call site of renderType built from bootstrap1, and the model and scale are
  * passed straight to its target.
  */
 private static void renderModelPart1(ModelWindTurbine model, float scale) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.createCallSite(bootstrap1(), MethodHandles.lookup(), "", renderType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(5, null, e);
			}
		}

		try {
			((CallSite) linked.get()).getTarget().invokeExact(model, scale);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
 
	/**
	 * Slot 6 caches a separate bootstrap handle for the first render call site.
	 */
	private static MethodHandle bootstrap1() {
		Linkage result = Linkage.cells.get(6);
		if (result == null) {
			try {
				result = Linkage.keep(6, MethodHandles.lookup().findStatic(TileEntityWindTurbineRenderer.class, "",
						TileEntityWindTurbineRenderer.bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				result = Linkage.keep(6, null, Linkage.failure(e));
			} catch (LinkageError e) {
				result = Linkage.keep(6, null, e);
			}
		}
		return (MethodHandle) result.get();
	}
	
	private static MethodType renderType() {
		return MethodType.methodType(void.class, new Class<?>[] { ModelWindTurbine.class, float.class });
	}
	
	/**
	 * Slot 7 caches the float getter's call site, whose result scales the rotor step in the render
	 * method.
	 */
	private static float turbineFloat(TileEntityWindTurbine turbine) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.createCallSite(bootstrap2(), MethodHandles.lookup(), "", floatGetterType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(7, null, e);
			}
		}

		try {
			return (float) ((CallSite) linked.get()).getTarget().invokeExact(turbine);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static MethodHandle bootstrap2() {
		Linkage result = Linkage.cells.get(8);
		if (result == null) {
			try {
				result = Linkage.keep(8, MethodHandles.lookup().findStatic(TileEntityWindTurbineRenderer.class, "",
						TileEntityWindTurbineRenderer.bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				result = Linkage.keep(8, null, Linkage.failure(e));
			} catch (LinkageError e) {
				result = Linkage.keep(8, null, e);
			}
		}
		return (MethodHandle) result.get();
	}
	
	private static MethodType floatGetterType() {
		return MethodType.methodType(Float.TYPE, new Class<?>[] { TileEntityWindTurbine.class });
	}
	
	/**
	 * Slot 9 caches the second part's render call site, linked through the bootstrap handle in
	 * slot 10.
	 */
	private static void renderModelPart2(ModelWindTurbine model, float scale) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.createCallSite(bootstrap3(), MethodHandles.lookup(), "", renderType()), null);
			} catch (LinkageError e) {
				linked = Linkage.keep(9, null, e);
			}
		}

		try {
			((CallSite) linked.get()).getTarget().invokeExact(model, scale);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static MethodHandle bootstrap3() {
		Linkage result = Linkage.cells.get(10);
		if (result == null) {
			try {
				result = Linkage.keep(10, MethodHandles.lookup().findStatic(TileEntityWindTurbineRenderer.class, "",
						TileEntityWindTurbineRenderer.bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				result = Linkage.keep(10, null, Linkage.failure(e));
			} catch (LinkageError e) {
				result = Linkage.keep(10, null, e);
			}
		}
		return (MethodHandle) result.get();
	}
	
	// Caches each linked call site or bootstrap handle (or its linkage error) once per slot
	private static final class Linkage {
	    /**
	     * There are eleven cells, indexed 0 to 10, matching the highest slot the helpers use. An
	     * empty cell means that slot has not been linked yet.
	     */
	    static final AtomicReferenceArray <Linkage> cells;
	    /**
	     * This holds the cached CallSite or MethodHandle, and it is null when error is set.
	     */
	    final Object value;
	    final LinkageError error;
	    
	    static {
	      cells = new AtomicReferenceArray < > (11);
	    }
	    
	    Linkage(final Object value, final LinkageError error) {
	      this.value = value;
	      this.error = error;
	    }
	    
	    static Linkage keep(final int cell, final Object value, final LinkageError linkageError) {
	      // compareAndSet only fills an empty cell, so if two threads link the same slot, the
	      // first stored result wins. Reading the cell back hands that winner to both threads.
	      Linkage.cells.compareAndSet(cell, null, new Linkage(value, linkageError));
	      return Linkage.cells.get(cell);
	    }
	    
	    Object get() {
	      if (this.error != null) {
	        // A stored error is thrown on every get, so a failed link fails the same way each
	        // time.
	        throw this.error;
	      }
	      return this.value;
	    }
	    
	    /**
	     * arguments[2] is the requested MethodType. The result must be a CallSite whose target has
	     * exactly that type. Errors pass through as they are, and any other throwable is wrapped
	     * in BootstrapMethodError.
	     */
	    static CallSite createCallSite(final Object bootstrap, final Object... arguments) {
	      try {
	        final Object made = (Object)((MethodHandle)bootstrap).invokeWithArguments(arguments);
	        if (!(made instanceof CallSite)) {
	          throw new ClassCastException();
	        }
	        if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
	          throw new WrongMethodTypeException();
	        }
	        return (CallSite)made;
	      }
	      catch (Error error) {
	        throw error;
	      }
	      catch (Throwable t) {
	        throw new BootstrapMethodError(t);
	      }
	    }
	    
	    static Object constant(final Object bootstrap, final Object... arguments) {
	      try {
	        // The bootstrap handle must take at least two parameters, the first being
	        // MethodHandles.Lookup. Otherwise a BootstrapMethodError is thrown before the handle
	        // is invoked.
	        if (((MethodHandle)bootstrap).type().parameterCount() < 2 || ((MethodHandle)bootstrap).type().parameterType(0) != MethodHandles.Lookup.class) {
	          throw new BootstrapMethodError();
	        }
	        // Passing the result through identity on the class in arguments[2] checks, and
	        // converts where it can, that the value fits that class.
	        return MethodHandles.identity((Class < ? > )arguments[2]).invoke(((MethodHandle)bootstrap).invokeWithArguments(arguments));
	      }
	      catch (Error error) {
	        throw error;
	      }
	      catch (Throwable t) {
	        throw new BootstrapMethodError(t);
	      }
	    }
	    
	    /**
	     * An existing LinkageError cause is reused. Otherwise, for example, a
	     * NoSuchMethodException becomes a NoSuchMethodError, and any unlisted kind becomes an
	     * IncompatibleClassChangeError, with the cause set to the original cause or the exception
	     * itself.
	     */
	    static LinkageError failure(final ReflectiveOperationException ex) {
	      Object result;
	      if (ex.getCause() instanceof LinkageError) {
	        result = ex.getCause();
	      }
	      else {
	        Object error = new IncompatibleClassChangeError(ex.getMessage());
	        if (ex instanceof IllegalAccessException) {
	          error = new IllegalAccessError(ex.getMessage());
	        }
	        if (ex instanceof NoSuchMethodException) {
	          error = new NoSuchMethodError(ex.getMessage());
	        }
	        if (ex instanceof NoSuchFieldException) {
	          error = new NoSuchFieldError(ex.getMessage());
	        }
	        ((Throwable)error).initCause((ex.getCause() != null) ? ex.getCause() : ex);
	        result = error;
	      }
	      return (LinkageError)result;
	    }
	    
	    // Rethrows any throwable without wrapping it
	    @SuppressWarnings("unchecked")
	    static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
	      // T is erased, so this cast is never checked at run time. The RuntimeException return
	      // type lets callers write throw pass(e).
	      throw (T)t;
	    }
	  }
}
