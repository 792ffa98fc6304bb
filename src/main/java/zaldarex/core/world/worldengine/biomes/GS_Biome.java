/*
 * Defines a biome that drops every inherited chunk generator and installs one configured layer
 * followed by a snow generator, and returns fixed integers from three overrides. The layer is
 * configured by two calls made through method handles: each invoke method links a call site on
 * first use through a bootstrap handle, keeps the site or the linkage error in Linkage.cells, and
 * then calls the site's target with exact argument types. The bootstrap methods resolve a virtual
 * method by class and method names from the decrypt helper classes and cache a constant call site
 * in callSites.
 */
package zaldarex.core.world.worldengine.biomes;

import zaldarex.core.world.worldengine.WE_Biome;
import zaldarex.core.world.worldengine.standardcustomgen.WE_BiomeLayer;
import zaldarex.core.world.worldengine.standardcustomgen.WE_SnowGen;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public class GS_Biome extends WE_Biome
{
	  // Cached call sites produced by the two bootstrap methods below
	  private static transient volatile Object[] callSites;

	  /**
	   * The three generator lists are cleared before anything is added, so only the layer and the
	   * snow generator added below run, in that order in the XZ list.
	   */
	  public GS_Biome(int id, boolean canSpawn)
	  {
	    super(id, canSpawn);
	    func_76739_b(10910720);
	    this.field_76759_H = 1908046;
	    
	    this.createChunkGen_InXZ_List.clear();
	    this.createChunkGen_InXYZ_List.clear();
	    this.decorateChunkGen_List.clear();
	    
	    WE_BiomeLayer layer = new WE_BiomeLayer();
	    // Both calls configure the same layer before it is added; their argument types must equal
	    // firstSiteType and secondSiteType exactly, because the sites are called with invokeExact.
	    invokeFirstSite(layer, Blocks.field_150346_d, (byte)0, Blocks.field_150348_b, (byte)0, -256, 0, -4, -2, true);
	    invokeSecondSite(layer, Blocks.field_150357_h, (byte)0, 0, 2, 0, 0, true);
	    this.createChunkGen_InXZ_List.add(layer);
	    

	    WE_SnowGen gen = new zaldarex.core.world.worldengine.standardcustomgen.WE_SnowGen();
	    gen.snowPoint = 127;
	    gen.randomSnowPoint = 8;
	    gen.snowBlock = Blocks.field_150433_aE;
	    gen.iceBlock = Blocks.field_150432_aD;
	    gen.freezeMaterial = Blocks.field_150355_j.func_149688_o();
	    this.createChunkGen_InXZ_List.add(gen);
	  }
	  
	  /**
	   * Delegates with canSpawn set to false.
	   */
	  public GS_Biome(int id)
	  {
	    this(id, false);
	  }
	  
	  /**
	   * Ignores the coordinates and returns the same value the constructor passes to func_76739_b.
	   */
	  public int func_150558_b(int x, int y, int z)
	  {
	    return 10910720;
	  }
	  
	  public int func_150571_c(int x, int y, int z)
	  {
	    return 3289600;
	  }
	  
	  public int func_76731_a(float f)
	  {
	    return 15663086;
	  }

	  /**
	   * Creates the shared two-slot array on first use and fills slot 1 once. findVirtual adds the
	   * receiver as the first parameter of its handle, so the receiver is dropped from type for
	   * the lookup and asType adapts the handle back to the exact requested type.
	   */
	  private static Object bootstrapFromSteppe(Object lookup, String name, MethodType type) throws ClassNotFoundException,
	      IllegalAccessException, NoSuchMethodException
	  {
	    if (callSites == null) {
	      callSites = new Object[2];
	    }
	    if (callSites[1] == null) {
	      callSites[1] = new ConstantCallSite(MethodHandles.lookup()
	          .findVirtual(Class.forName(Steppe$GS_Biome.decrypt("")),
	          Steppe$GS_Biome.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
	    }
	    return callSites[1];
	  }

	  /**
	   * Same pattern for slot 0, taking the class and method names from GS_Biome$GS_Biome.decrypt.
	   */
	  private static Object bootstrapFromBiome(Object lookup, String name, MethodType type) throws ClassNotFoundException,
	      IllegalAccessException, NoSuchMethodException
	  {
	    if (callSites == null) {
	      callSites = new Object[2];
	    }
	    if (callSites[0] == null) {
	      callSites[0] = new ConstantCallSite(MethodHandles.lookup()
	          .findVirtual(Class.forName(GS_Biome$GS_Biome.decrypt("")),
	          GS_Biome$GS_Biome.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
	    }
	    return callSites[0];
	  }

	  /**
	   * Cell 0 caches this call's site; on first use it is linked through the handle from
	   * firstBootstrap, with a lookup, a name and the site type as the three bootstrap arguments.
	   * A LinkageError is stored in place of the site, so every later call rethrows that error
	   * without trying to link again.
	   */
	  private static void invokeFirstSite(WE_BiomeLayer target, Block topBlock, byte topMeta, Block fillBlock, byte fillMeta,
	      int minHeight, int maxHeight, int minDepth, int maxDepth, boolean flag)
	  {
	    Linkage linked = Linkage.cells.get(0);
	    if (linked == null) {
	      try {
	        linked = Linkage.keep(0, Linkage.site(firstBootstrap(), MethodHandles.lookup(), "", firstSiteType()), null);
	      } catch (LinkageError error) {
	        linked = Linkage.keep(0, null, error);
	      }
	    }
	    // invokeExact needs the static argument types to equal the site type, so changing a
	    // parameter type of this method makes the call fail with WrongMethodTypeException;
	    // anything the target throws reaches the caller unwrapped through pass.
	    try {
	      ((CallSite) linked.get()).getTarget().invokeExact(target, topBlock, topMeta, fillBlock, fillMeta, minHeight,
	          maxHeight, minDepth, maxDepth, flag);
	    } catch (Throwable thrown) {
	      throw Linkage.pass(thrown);
	    }
	  }

	  /**
	   * Finds a static method of GS_Biome with bootstrapType and caches the handle in cell 1; a
	   * reflective failure is converted by failure into the matching LinkageError and cached the
	   * same way.
	   */
	  private static MethodHandle firstBootstrap()
	  {
	    Linkage linked = Linkage.cells.get(1);
	    if (linked == null) {
	      try {
	        linked = Linkage.keep(1, MethodHandles.lookup().findStatic(GS_Biome.class, "", bootstrapType()), null);
	      } catch (ReflectiveOperationException error) {
	        linked = Linkage.keep(1, null, Linkage.failure(error));
	      } catch (LinkageError error) {
	        linked = Linkage.keep(1, null, error);
	      }
	    }
	    return (MethodHandle) linked.get();
	  }

	  /**
	   * The bootstrap methods above take Object, String and MethodType and return Object, matching
	   * this type.
	   */
	  private static MethodType bootstrapType()
	  {
	    Class<?>[] parameters = {Object.class, String.class, MethodType.class};
	    return MethodType.methodType(Object.class, parameters);
	  }

	  private static MethodType firstSiteType()
	  {
	    Class<?>[] parameters = {WE_BiomeLayer.class, Block.class, byte.class, Block.class, byte.class, int.class,
	        int.class, int.class, int.class, boolean.class};
	    return MethodType.methodType(void.class, parameters);
	  }

	  /**
	   * Same pattern as invokeFirstSite, using cell 2 for the site and cell 3 for its bootstrap
	   * handle.
	   */
	  private static void invokeSecondSite(WE_BiomeLayer target, Block block, byte meta, int minHeight, int maxHeight,
	      int minDepth, int maxDepth, boolean flag)
	  {
	    Linkage linked = Linkage.cells.get(2);
	    if (linked == null) {
	      try {
	        linked = Linkage.keep(2, Linkage.site(secondBootstrap(), MethodHandles.lookup(), "", secondSiteType()), null);
	      } catch (LinkageError error) {
	        linked = Linkage.keep(2, null, error);
	      }
	    }
	    try {
	      ((CallSite) linked.get()).getTarget().invokeExact(target, block, meta, minHeight, maxHeight, minDepth, maxDepth,
	          flag);
	    } catch (Throwable thrown) {
	      throw Linkage.pass(thrown);
	    }
	  }

	  private static MethodHandle secondBootstrap()
	  {
	    Linkage linked = Linkage.cells.get(3);
	    if (linked == null) {
	      try {
	        linked = Linkage.keep(3, MethodHandles.lookup().findStatic(GS_Biome.class, "", bootstrapType()), null);
	      } catch (ReflectiveOperationException error) {
	        linked = Linkage.keep(3, null, Linkage.failure(error));
	      } catch (LinkageError error) {
	        linked = Linkage.keep(3, null, error);
	      }
	    }
	    return (MethodHandle) linked.get();
	  }

	  private static MethodType secondSiteType()
	  {
	    Class<?>[] parameters = {WE_BiomeLayer.class, Block.class, byte.class, int.class, int.class, int.class,
	        int.class, boolean.class};
	    return MethodType.methodType(void.class, parameters);
	  }

	  // Holds either a linked value or the linkage error, one cell per call site or handle
	  private static final class Linkage
	  {
	    /**
	     * Cells 0 and 2 hold the two call sites, cells 1 and 3 their bootstrap handles.
	     */
	    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(4);
	    final Object value;
	    final LinkageError error;

	    Linkage(Object value, LinkageError error)
	    {
	      this.value = value;
	      this.error = error;
	    }

	    /**
	     * compareAndSet writes only into an empty cell and the cell is then read back, so threads
	     * racing on one cell all end up with the first stored result, even when their own attempt
	     * differed.
	     */
	    static Linkage keep(int cell, Object value, LinkageError error)
	    {
	      cells.compareAndSet(cell, null, new Linkage(value, error));
	      return cells.get(cell);
	    }

	    /**
	     * A stored error is thrown on every call, so a failed link fails the same way each time.
	     */
	    Object get()
	    {
	      if (error != null) {
	        throw error;
	      }
	      return value;
	    }

	    /**
	     * The result must be a CallSite whose target type equals arguments[2], the requested type;
	     * Errors propagate as they are and any other throwable is wrapped in BootstrapMethodError.
	     */
	    static Object site(MethodHandle bootstrap, Object... arguments)
	    {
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
	     * Accepts only a bootstrap with at least two parameters whose first is a Lookup, runs it,
	     * and passes the result through an identity handle for the class in arguments[2], which
	     * converts it to that type as invoke does; failures are handled as in site.
	     */
	    static Object constant(MethodHandle bootstrap, Object... arguments)
	    {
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
	     * A LinkageError cause is returned as it is; otherwise the exception type selects the
	     * error class, IncompatibleClassChangeError for any other type, and the original cause, or
	     * the exception itself when it has none, becomes the new error's cause.
	     */
	    static LinkageError failure(ReflectiveOperationException thrown)
	    {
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

	    // Rethrows any throwable without wrapping it
	    static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T
	    {
	      // The cast to T is unchecked and erased, so even checked exceptions leave without being
	      // declared; the RuntimeException return type lets callers write throw pass(x), though
	      // the method itself never returns.
	      throw (T) thrown;
	    }
	  }
	}
