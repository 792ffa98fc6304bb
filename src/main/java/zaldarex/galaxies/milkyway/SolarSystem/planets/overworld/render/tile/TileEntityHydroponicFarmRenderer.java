/*
 * Draws a hydroponic farm block: a crossed set of textured quads showing the block held by the
 * tile entity, then a scaled custom model on top of it. The render method fetches the plant block
 * and its metadata through siteBlock and siteMeta, which do not call the tile entity directly but
 * go through lazily linked method handles. Each link is built once and stored in a slot of
 * Linkage.cells: a bootstrap handle (slots 1 and 3) produces a call site (slots 0 and 2), whose
 * target is then invoked with the tile entity. A failed link is cached as a LinkageError, so every
 * later frame rethrows the same error instead of retrying.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.render.tile;

import zaldarex.ZaldaRex;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityHydroponicFarm;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.AdvancedModelLoader;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * Registered as a special renderer, so the render method runs every frame for each visible farm,
 * with x, y and z given relative to the camera.
 */
public class TileEntityHydroponicFarmRenderer extends TileEntitySpecialRenderer {

/**
 * Loaded once when the class initialises; the resource path comes from a helper call, and loading
 * fails at class load if the model cannot be read.
 */
private static final IModelCustom model = AdvancedModelLoader.loadModel(new ResourceLocation(ZaldaRex.ASSET_PREFIX, TileEntitySolarPanelRenderer$TileEntitySolarWindPanelRenderer.ग("")));
private static ResourceLocation texture1 = new ResourceLocation(ZaldaRex.ASSET_PREFIX, TileEntitySolarPanelRenderer$TileEntitySolarWindPanelRenderer.ग(""));
/**
 * Overwritten at the start of every render call, so it holds only the block of the farm drawn most
 * recently.
 */
private Block block = null;

    @Override
    public void func_147500_a(TileEntity entity,  double x, double y, double z, float partialTicks) {

    	// The cast assumes this renderer is bound only to TileEntityHydroponicFarm; any other tile
    	// entity throws ClassCastException here.
    	TileEntityHydroponicFarm tileEntity = (TileEntityHydroponicFarm) entity;
    	block = siteBlock(tileEntity);

    	GL11.glPushMatrix();


    	{	
    		// The inner push and pop keep the crop's translate and scale from reaching the model
    		// drawn afterwards.
    		GL11.glPushMatrix();
    		GL11.glTranslated(x + 0.5, y - 0.3, z + 0.5);
    		
    		double scale = 0.65;
    		GL11.glScaled(scale, scale, scale);

    		int size = 70;

    		// Worked numbers: x and z become 0 / 0.65 - 0.5 = -0.5 and y becomes 0.65 / 0.65 =
    		// 1.0, so renderWheat spans -0.5..0.5 around the block centre and 1..2 in height;
    		// after scaling by 0.65 and the -0.3 offset that is about y+0.35 to y+1.0 in the
    		// world.
    		if (block != null)
    			renderWheat(block, siteMeta(tileEntity), 0.0D / scale - 0.5D, 0.65D / scale, 0.0D / scale - 0.5D);

    		GL11.glPopMatrix();
    	}
    	// Rescaling normals is needed because the 0.01 scale below would otherwise shrink the
    	// normals and darken the lit model.
    	GL11.glEnable(GL12.GL_RESCALE_NORMAL);
    	GL11.glTranslated(x + 0.5, y - 1, z + 0.5);
    	// The model is scaled to one hundredth, so one block spans 100 model units.
    	GL11.glScalef(0.01F, 0.01F, 0.01F);
    	this.func_147499_a(texture1);
        model.renderPart(TileEntityFluidTankRenderer$TileEntitySolarPanelRenderer.ꉎ(""));
        GL11.glPopMatrix();       
    }

    /**
     * Builds two pairs of parallel vertical planes, a "#" crop shape one unit tall from y to y+1;
     * every plane is emitted twice with the opposite vertex order so it shows from both sides even
     * with back-face culling.
     */
    protected void renderWheat(Block block, int meta, double x, double y, double z)
    {

    	Tessellator tessellator = Tessellator.field_78398_a;
    	// Side 0 with the tile entity's metadata picks the icon, so growth stages that change
    	// metadata change the picture.
    	IIcon icon = block.func_149691_a(0, meta);

    	// block texture atlas
    	ResourceLocation location = Minecraft.func_71410_x().field_71446_o.func_130087_a(0);
    	// The crop icon lives on the block atlas, so the atlas must be bound before drawing; the
    	// model texture bound later replaces it.
    	Minecraft.func_71410_x().field_71446_o.func_110577_a(location);

    	// The min and max texture coordinates bound the icon's rectangle inside the atlas; every
    	// quad maps its top edge to minW and its bottom to maxW.
    	double minH = icon.func_94209_e();
    	double minW = icon.func_94206_g();
    	double maxH = icon.func_94212_f();
    	double maxW = icon.func_94210_h();

    	// First pair: planes at x+0.25 and x+0.75, each running the full unit along z; with x =
    	// -0.5 they sit at -0.25 and 0.25.
    	double minX = x + 0.5 - 0.25, maxX = x + 0.5 + 0.25;
    	double minZ = z + 0.5 - 0.5,  maxZ = z + 0.5 + 0.5;

    	// Every group of four vertices between here and the draw call forms one quad.
    	tessellator.func_78382_b();
    	tessellator.func_78374_a(minX, y + 1, minZ, minH, minW);
    	tessellator.func_78374_a(minX, y + 0, minZ, minH, maxW);
    	tessellator.func_78374_a(minX, y + 0, maxZ, maxH, maxW);
    	tessellator.func_78374_a(minX, y + 1, maxZ, maxH, minW);

    	tessellator.func_78374_a(minX, y + 1, maxZ, minH, minW);
    	tessellator.func_78374_a(minX, y + 0, maxZ, minH, maxW);
    	tessellator.func_78374_a(minX, y + 0, minZ, maxH, maxW);
    	tessellator.func_78374_a(minX, y + 1, minZ, maxH, minW);	  

    	tessellator.func_78374_a(maxX, y + 1, maxZ, minH, minW);
    	tessellator.func_78374_a(maxX, y + 0, maxZ, minH, maxW);
    	tessellator.func_78374_a(maxX, y + 0, minZ, maxH, maxW);
    	tessellator.func_78374_a(maxX, y + 1, minZ, maxH, minW);

    	tessellator.func_78374_a(maxX, y + 1, minZ, minH, minW);
    	tessellator.func_78374_a(maxX, y + 0, minZ, minH, maxW);
    	tessellator.func_78374_a(maxX, y + 0, maxZ, maxH, maxW);
    	tessellator.func_78374_a(maxX, y + 1, maxZ, maxH, minW);	


    	// Second pair swaps the axes: planes at z+0.25 and z+0.75 running the full unit along x,
    	// crossing the first pair.
    	minX = x + 0.5 - 0.5; maxX = x + 0.5 + 0.5;
    	minZ = z + 0.5 - 0.25;  maxZ = z + 0.5 + 0.25;	  

    	tessellator.func_78374_a(minX, y + 1, minZ, minH, minW);
    	tessellator.func_78374_a(minX, y + 0, minZ, minH, maxW);
    	tessellator.func_78374_a(maxX, y + 0, minZ, maxH, maxW);
    	tessellator.func_78374_a(maxX, y + 1, minZ, maxH, minW);

    	tessellator.func_78374_a(maxX, y + 1, minZ, minH, minW);
    	tessellator.func_78374_a(maxX, y + 0, minZ, minH, maxW);
    	tessellator.func_78374_a(minX, y + 0, minZ, maxH, maxW);
    	tessellator.func_78374_a(minX, y + 1, minZ, maxH, minW);	  

    	tessellator.func_78374_a(maxX, y + 1, maxZ, minH, minW);
    	tessellator.func_78374_a(maxX, y + 0, maxZ, minH, maxW);
    	tessellator.func_78374_a(minX, y + 0, maxZ, maxH, maxW);
    	tessellator.func_78374_a(minX, y + 1, maxZ, maxH, minW);

    	tessellator.func_78374_a(minX, y + 1, maxZ, minH, minW);
    	tessellator.func_78374_a(minX, y + 0, maxZ, minH, maxW);
    	tessellator.func_78374_a(maxX, y + 0, maxZ, maxH, maxW);
    	tessellator.func_78374_a(maxX, y + 1, maxZ, maxH, minW);	

    	tessellator.func_78381_a();
    }
    
   // call sites created by the bootstrap methods below
   private static transient volatile Object[] callSites;
    
    /**
     * Ignores the lookup it receives and resolves with this class's own lookup; the class and
     * method names come from helper calls, and the first parameter of type is dropped because
     * findVirtual adds the receiver itself.
     */
    private static Object bootstrapCallSite1(Object lookup, String methodName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException 
    {
    	// The array is created lazily and shared with bootstrapCallSite0, which fills slot 0 while
    	// this method fills slot 1.
    	if (callSites == null)
    		callSites = new Object[2];
    	
    	if (callSites[1] == null)
    	{
    		Class<?> defClazz = Class.forName(TileEntityPortableNuclearReactorRenderer$TileEntityWindTurbineRenderer.猶(""));
    		String name = TileEntityPortableNuclearReactorRenderer$TileEntityWindTurbineRenderer.猶("");
    		// asType adapts the found handle back to exactly the requested type, so the
    		// ConstantCallSite reports the type that Linkage.site checks.
    		MethodHandle called = MethodHandles.lookup().findVirtual(defClazz, name, type.dropParameterTypes(0, 1)).asType(type);
    	    callSites[1] = new ConstantCallSite(called);
    	}
    	
    	return callSites[1];
    }
    
    /**
     * Same steps as bootstrapCallSite1, but for slot 0 and with names from a different helper.
     */
    private static Object bootstrapCallSite0(Object lookup, String methodName, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException 
    {
    	if (callSites == null)
    		callSites = new Object[2];
    	
    	if (callSites[0] == null)
    	{
    		Class<?> defClazz = Class.forName(TileEntitySolarPanelRenderer$TileEntitySolarWindPanelRenderer.ग(""));
    		String name = TileEntitySolarPanelRenderer$TileEntitySolarWindPanelRenderer.ग("");
    		MethodHandle called = MethodHandles.lookup().findVirtual(defClazz, name, type.dropParameterTypes(0, 1)).asType(type);
    	    callSites[0] = new ConstantCallSite(called);
    	}
    	
    	return callSites[0];
    }
    
	 /**
	  * Slot 0 holds the linked call site; on first use handleBlock supplies the bootstrap handle,
	  * which is called with this class's lookup, an empty name and the type
	  * (TileEntityHydroponicFarm)Block.
	  */
	 private static Block siteBlock(TileEntityHydroponicFarm recv) {
		 	Linkage linked = Linkage.cells.get(0);
	        if (linked == null) {
	            try {
	                linked = Linkage.keep(0, Linkage.site(handleBlock(),
	                    MethodHandles.lookup(), "", blockSiteType()), null);
	            } catch (LinkageError err) {
	                linked = Linkage.keep(0, null, err);
	            }
	        }
	        try {
	            // invokeExact needs the exact cast to Block and the exact argument type, matching
	            // blockSiteType, or it throws WrongMethodTypeException.
	            return (Block) ((CallSite) linked.get()).getTarget().invokeExact(recv);
	        }
	        catch (Throwable throwable1) {
	            // Any throwable from the target is rethrown unchanged, including checked ones,
	            // without being declared.
	            throw Linkage.pass(throwable1);
	        }
	 }
	 
	 /**
	  * Slot 1 caches the bootstrap handle: a static method of this class looked up by name with
	  * the (Object, String, MethodType)Object shape.
	  */
	 private static MethodHandle handleBlock() {
		 	Linkage linked = Linkage.cells.get(1);
	        if (linked == null) {
	            try {
	                linked = Linkage.keep(1,
	                		MethodHandles.lookup().findStatic(TileEntityHydroponicFarmRenderer.class, "",
	                        bootstrapType()), null);
	            }
	            catch (ReflectiveOperationException err) {
	                // Reflective failures are turned into the matching LinkageError so the cache
	                // holds one error kind.
	                linked = Linkage.keep(1, null, Linkage.failure(err));
	            } catch (LinkageError err) {
	                linked = Linkage.keep(1, null, err);
	            }
	        }
	        return (MethodHandle)linked.get();
	 }
	 
	    /**
	     * Describes the bootstrap shape: lookup, name and requested type in, call site out as
	     * Object.
	     */
	    private static MethodType bootstrapType() {
	        Class<?>[] ptypes = new Class<?>[3];
	        ptypes[0] = Object.class;
	        ptypes[1] = String.class;
	        ptypes[2] = MethodType.class;
	        MethodType ret = MethodType.methodType(Object.class, ptypes);
	        return ret;
	    }
	 
	 private static MethodType blockSiteType() {
	        Class<?>[] ptypes = new Class<?>[1];
	        ptypes[0] = TileEntityHydroponicFarm.class;
	        MethodType ret = MethodType.methodType(Block.class, ptypes);
	        return ret;
	 }
	 
	 /**
	  * Same pattern as siteBlock using slots 2 and 3, with an int result for the metadata.
	  */
	 private static int siteMeta(TileEntityHydroponicFarm recv) {
		 	Linkage linked = Linkage.cells.get(2);
	        if (linked == null) {
	            try {
	                linked = Linkage.keep(2, Linkage.site(handleMeta(),
	                    MethodHandles.lookup(), "", metaSiteType()), null);
	            } catch (LinkageError err) {
	                linked = Linkage.keep(2, null, err);
	            }
	        }
	        try {
	            // The (int) cast is part of the exact call signature, so the target must return a
	            // primitive int, not an Integer.
	            return (int) ((CallSite) linked.get()).getTarget().invokeExact(recv);
	        }
	        catch (Throwable throwable1) {
	            throw Linkage.pass(throwable1);
	        }
	 }
	 
	 private static MethodType metaSiteType() {
	        Class<?>[] ptypes = new Class<?>[1];
	        ptypes[0] = TileEntityHydroponicFarm.class;
	        MethodType ret = MethodType.methodType(int.class, ptypes);
	        return ret;
	 }
	 
	 /**
	  * Mirrors handleBlock for slot 3; the two slots are filled separately even though the lookup
	  * is the same.
	  */
	 private static MethodHandle handleMeta() {
		 	Linkage linked = Linkage.cells.get(3);
	        if (linked == null) {
	            try {
	                linked = Linkage.keep(3,
	                		MethodHandles.lookup().findStatic(TileEntityHydroponicFarmRenderer.class, "",
	                        bootstrapType()), null);
	            }
	            catch (ReflectiveOperationException err) {
	                linked = Linkage.keep(3, null, Linkage.failure(err));
	            } catch (LinkageError err) {
	                linked = Linkage.keep(3, null, err);
	            }
	        }
	        return (MethodHandle)(linked.get());
	 }
	 
	 // Caches each linked call site or bootstrap handle, or the error from linking it
	 private static final class Linkage {
		    /**
		     * Four slots: 0 block call site, 1 its bootstrap handle, 2 metadata call site, 3 its
		     * bootstrap handle.
		     */
		    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(4);
		    final Object value;
		    final LinkageError error;

		    Linkage(Object value, LinkageError error) {
		        this.value = value;
		        this.error = error;
		    }

		    /**
		     * compareAndSet installs only when the slot is still empty, so when threads race the
		     * first stored value wins and every caller returns that same one.
		     */
		    static Linkage keep(int cell, Object value, LinkageError error) {
		        cells.compareAndSet(cell, null, new Linkage(value, error));
		        return cells.get(cell);
		    }

		    Object get() {
		        if (this.error != null) {
		            throw this.error;
		        }
		        else {
		            return this.value;
		        }
		    }
		    
		    /**
		     * args[2] is the requested MethodType; a result that is not a CallSite, or whose
		     * target has another type, is refused.
		     */
		    static Object site(MethodHandle makeCall, Object... args) {
		        try {
		            Object target = makeCall.invokeWithArguments(args);
		            if (target instanceof CallSite) {
		                // the call site's target must match the requested type
		                if (!((CallSite)target).getTarget().type().equals(args[2])) {
		                    throw new WrongMethodTypeException();
		                }
		                return target;
		            }
		            throw new ClassCastException();
		        }
		        catch (Error e) {
		            throw e;
		        }
		        catch (Throwable e) {
		            throw new BootstrapMethodError(e);
		        }
		    }
		    
		    /**
		     * Calls a handle whose first parameter is a Lookup and passes its result through an
		     * identity handle of type args[2], which casts the value to that class.
		     */
		    static Object constant(MethodHandle makeConstant, Object... args) {
		        try {
		            if (makeConstant.type().parameterCount() >= 2 && makeConstant.type().parameterType(0) == MethodHandles.Lookup.class) {
		                MethodHandle constantGetter = MethodHandles.identity((Class<?>)args[2]);
		                Object val = makeConstant.invokeWithArguments(args);
		                return constantGetter.invoke(val);
		            }
		            throw new BootstrapMethodError();
		        }
		        catch (Error error) {
		            throw error;
		        }
		        catch (Throwable throwable1) {
		            throw new BootstrapMethodError(throwable1);
		        }
		    }
		    
		    /**
		     * A LinkageError cause is returned as is; otherwise the default
		     * IncompatibleClassChangeError is swapped for the more specific error that matches the
		     * exception type.
		     */
		    static LinkageError failure(ReflectiveOperationException ex) {
		        if (ex.getCause() instanceof LinkageError) {
		            return (LinkageError)ex.getCause();
		        }
		        else {
		        	LinkageError le = new IncompatibleClassChangeError(ex.getMessage());
		            if (ex instanceof IllegalAccessException) {
		                le = new IllegalAccessError(ex.getMessage());
		            }
		            
		            if (ex instanceof NoSuchMethodException) {
		                le = new NoSuchMethodError(ex.getMessage());
		            }
		            
		            if (ex instanceof NoSuchFieldException) {
		                le = new NoSuchFieldError(ex.getMessage());
		            }
		            
		            // Keeps the deepest known cause: the wrapped cause if present, else the
		            // reflective exception itself.
		            le.initCause(ex.getCause() == null ? ex : ex.getCause());
		            return le;
		        }
		    }
		    
		    // rethrows any throwable without declaring it
		    static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
		        // The cast to T is erased, so a checked exception escapes unchecked; the
		        // RuntimeException return type lets callers write throw before the call.
		        throw ((T)throwable);
		    }

	}
	 
}
