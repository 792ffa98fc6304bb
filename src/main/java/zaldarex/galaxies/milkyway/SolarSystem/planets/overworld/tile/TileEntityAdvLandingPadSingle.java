/*
 * Merges a 5x5 square of single landing pad tiles into one full pad. On each update where the
 * world's field_72995_K flag is false, the tile collects every TileEntityAdvLandingPadSingle in
 * the 5x5 area centred on itself at its own height. If all 25 spots hold one, it clears them and
 * puts GSBlocks.AdvLandingPadFull at the centre. Adding to the list, counting it, iterating it and
 * the final pad call all go through helpers that resolve a CallSite once from a bootstrap handle
 * and then invoke its exact-typed target. Results and link errors are kept in the shared
 * Linkage.cells array, and the bootstrap methods keep their own ConstantCallSite cache in
 * callSites.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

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
  /**
   * Four-slot cache filled by the bootstrap methods below, created by whichever runs first; each
   * method owns one slot and sets it only while it is still null.
   */
  private static transient volatile Object[] callSites;
  
  /**
   * Runs the merge check and does nothing while the world's field_72995_K flag is true.
   */
  @Override
  public void func_145845_h() {
    if (!this.field_145850_b.field_72995_K) {
      ArrayList<TileEntity> singles = new ArrayList<TileEntity>();
      // x runs from field_145851_c - 2 to field_145851_c + 2 and z likewise, five values each, all
      // at this tile's field_145848_d; a tile at x=10, z=10 checks x 8..12 and z 8..12, including
      // its own spot.
      for (int x = this.field_145851_c - 2; x < this.field_145851_c + 3; x++) {
        for (int z = this.field_145849_e - 2; z < this.field_145849_e + 3; z++) {
          TileEntity tileAt = this.field_145850_b.func_147438_o(x, this.field_145848_d, z);
          if (tileAt instanceof TileEntityAdvLandingPadSingle) {
            linkAdd(singles, tileAt);
          }
        }
      }
      // A complete 5x5 grid of single pads is merged into one full pad
      if (linkSize(singles) == 25) {
        // This tile is one of the 25, so its own position is cleared here too before the full pad
        // is written over it.
        for (Iterator<TileEntity> iterator = linkIterator(singles); iterator.hasNext(); ) {
          TileEntity single = iterator.next();
          // Each single gets func_145843_s before its block is replaced through its own world from
          // func_145831_w.
          single.func_145843_s();
          single.func_145831_w().func_147465_d(single.field_145851_c, single.field_145848_d, single.field_145849_e, Blocks.field_150350_a, 0, 3);
        }
        // The full pad goes at the centre, so only a tile whose own square is complete triggers a
        // merge; an edge tile's square reaches outside the group and counts fewer than 25.
        this.field_145850_b.func_147465_d(this.field_145851_c, this.field_145848_d, this.field_145849_e, GSBlocks.AdvLandingPadFull, 0, 3);
        // The cast assumes the block just placed supplies a TileEntityAdvLandingPad; a null result
        // skips the link, while a different tile type would throw ClassCastException.
        TileEntityAdvLandingPad te = (TileEntityAdvLandingPad)this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e);
        if (te != null) {
          linkPad(te, new BlockVec3(this.field_145851_c, this.field_145848_d, this.field_145849_e));
          return;
        } 
      } 
    } 
  }
  
  // Bootstrap methods that resolve and cache the linked call sites
  private static Object 捭(Object o, String s, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (callSites == null)
      callSites = new Object[4]; 
    // The receiver is the first parameter of type, so it is dropped for findVirtual and asType
    // adapts the handle back to the full requested type; class and method names come from
    // TileEntitySolarWind$TileEntityStorageModule.鬙.
    if (callSites[3] == null)
      callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntitySolarWind$TileEntityStorageModule.鬙("")), TileEntitySolarWind$TileEntityStorageModule.鬙(""), type.dropParameterTypes(0, 1)).asType(type)); 
    return callSites[3];
  }
  
  private static Object 蘕(Object o, String s, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (callSites == null)
      callSites = new Object[4]; 
    // Same lookup as above, with names from
    // TileEntityCargoFluidLoader$TileEntityConverterSurface.啥, cached in slot 2.
    if (callSites[2] == null)
      callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥("")), TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""), type.dropParameterTypes(0, 1)).asType(type)); 
    return callSites[2];
  }
  
  private static Object 梦(Object o, String s, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (callSites == null)
      callSites = new Object[4]; 
    if (callSites[0] == null)
      callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥("")), TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""), type.dropParameterTypes(0, 1)).asType(type)); 
    return callSites[0];
  }
  
  private static Object 倃(Object o, String s, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (callSites == null)
      callSites = new Object[4]; 
    if (callSites[1] == null)
      callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TileEntityCargoFluidLoader$TileEntityConverterSurface.啥("")), TileEntityCargoFluidLoader$TileEntityConverterSurface.啥(""), type.dropParameterTypes(0, 1)).asType(type)); 
    return callSites[1];
  }
  
  /**
   * Calls the target of call site 0 with the list and element and returns its boolean; the site is
   * built on first call from the addBootstrap handle, a lookup, an empty name and addType.
   */
  private static boolean linkAdd(ArrayList list, Object element) {
    Linkage linkage = Linkage.cells.get(0);
    if (linkage == null)
      try {
        // If another thread stored a site first, keep returns that one instead.
        linkage = Linkage.keep(0, Linkage.site(addBootstrap(), MethodHandles.lookup(), "", addType()), (LinkageError)null);
      } catch (LinkageError error) {
        // A failed link is stored as its error, so every later call rethrows it from get without
        // trying to link again.
        linkage = Linkage.keep(0, (Object)null, error);
      }  
    try {
      // invokeExact needs the static types to match addType exactly, hence the boolean cast and
      // the ArrayList and Object arguments.
      return (boolean)((CallSite)linkage.get()).getTarget().invokeExact(list, element);
    } catch (Throwable nf) {
      // pass rethrows the original throwable unchanged; the throw keyword only satisfies the
      // compiler.
      throw Linkage.pass(nf);
    } 
  }
  
  /**
   * Finds, once, a static method of this class with bootstrapType's signature; reflective failures
   * become LinkageErrors through failure and are stored in cell 1.
   */
  private static MethodHandle addBootstrap() {
    Linkage linkage = Linkage.cells.get(1);
    if (linkage == null)
      try {
        linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(TileEntityAdvLandingPadSingle.class, "", bootstrapType()), (LinkageError)null);
      } catch (ReflectiveOperationException re) {
        linkage = Linkage.keep(1, (Object)null, Linkage.failure(re));
      } catch (LinkageError error) {
        linkage = Linkage.keep(1, (Object)null, error);
      }  
    return (MethodHandle)linkage.get();
  }
  
  /**
   * (Object, String, MethodType) returning Object, the shape of the bootstrap methods above.
   */
  private static MethodType bootstrapType() {
    Class<?>[] constants = { Object.class, String.class, MethodType.class };
    return MethodType.methodType(Object.class, constants);
  }
  
  /**
   * (ArrayList, Object) returning boolean; site checks that the built call site's target has
   * exactly this type.
   */
  private static MethodType addType() {
    Class<?>[] constants = { ArrayList.class, Object.class };
    return MethodType.methodType(boolean.class, constants);
  }
  
  /**
   * Same pattern as linkAdd using cells 2 and 3; the returned int is compared with 25 in the
   * update.
   */
  private static int linkSize(ArrayList list) {
    Linkage linkage = Linkage.cells.get(2);
    if (linkage == null)
      try {
        linkage = Linkage.keep(2, Linkage.site(sizeBootstrap(), MethodHandles.lookup(), "", sizeType()), (LinkageError)null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(2, (Object)null, error);
      }  
    try {
      return (int)((CallSite)linkage.get()).getTarget().invokeExact(list);
    } catch (Throwable nf) {
      throw Linkage.pass(nf);
    } 
  }
  
  private static MethodHandle sizeBootstrap() {
    Linkage linkage = Linkage.cells.get(3);
    if (linkage == null)
      try {
        linkage = Linkage.keep(3, MethodHandles.lookup().findStatic(TileEntityAdvLandingPadSingle.class, "", bootstrapType()), (LinkageError)null);
      } catch (ReflectiveOperationException re) {
        linkage = Linkage.keep(3, (Object)null, Linkage.failure(re));
      } catch (LinkageError error) {
        linkage = Linkage.keep(3, (Object)null, error);
      }  
    return (MethodHandle)linkage.get();
  }
  
  private static MethodType sizeType() {
    Class<?>[] constants = { ArrayList.class };
    return MethodType.methodType(int.class, constants);
  }
  
  /**
   * Cells 4 and 5; the returned Iterator drives the clearing loop.
   */
  private static Iterator linkIterator(ArrayList list) {
    Linkage linkage = Linkage.cells.get(4);
    if (linkage == null)
      try {
        linkage = Linkage.keep(4, Linkage.site(iteratorBootstrap(), MethodHandles.lookup(), "", iteratorType()), (LinkageError)null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(4, (Object)null, error);
      }  
    try {
      return (Iterator)((CallSite)linkage.get()).getTarget().invokeExact(list);
    } catch (Throwable nf) {
      throw Linkage.pass(nf);
    } 
  }
  
  private static MethodHandle iteratorBootstrap() {
    Linkage linkage = Linkage.cells.get(5);
    if (linkage == null)
      try {
        linkage = Linkage.keep(5, MethodHandles.lookup().findStatic(TileEntityAdvLandingPadSingle.class, "", bootstrapType()), (LinkageError)null);
      } catch (ReflectiveOperationException re) {
        linkage = Linkage.keep(5, (Object)null, Linkage.failure(re));
      } catch (LinkageError error) {
        linkage = Linkage.keep(5, (Object)null, error);
      }  
    return (MethodHandle)linkage.get();
  }
  
  private static MethodType iteratorType() {
    Class<?>[] constants = { ArrayList.class };
    return MethodType.methodType(Iterator.class, constants);
  }
  
  /**
   * Cells 6 and 7; the target returns nothing and takes the new full pad and its position.
   */
  private static void linkPad(TileEntityAdvLandingPad single, BlockVec3 pos) {
    Linkage linkage = Linkage.cells.get(6);
    if (linkage == null)
      try {
        linkage = Linkage.keep(6, Linkage.site(padBootstrap(), MethodHandles.lookup(), "", padType()), (LinkageError)null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(6, (Object)null, error);
      }  
    try {
      ((CallSite)linkage.get()).getTarget().invokeExact(single, pos);
    } catch (Throwable nf) {
      throw Linkage.pass(nf);
    } 
  }
  
  private static MethodHandle padBootstrap() {
    Linkage linkage = Linkage.cells.get(7);
    if (linkage == null)
      try {
        linkage = Linkage.keep(7, MethodHandles.lookup().findStatic(TileEntityAdvLandingPadSingle.class, "", bootstrapType()), (LinkageError)null);
      } catch (ReflectiveOperationException re) {
        linkage = Linkage.keep(7, (Object)null, Linkage.failure(re));
      } catch (LinkageError error) {
        linkage = Linkage.keep(7, (Object)null, error);
      }  
    return (MethodHandle)linkage.get();
  }
  
  private static MethodType padType() {
    Class<?>[] constants = { TileEntityAdvLandingPad.class, BlockVec3.class };
    return MethodType.methodType(void.class, constants);
  }
  
  /**
   * Holds either a resolved value or the LinkageError met while resolving it; even cells hold call
   * sites, odd cells the bootstrap handles used to build them.
   */
  private static final class Linkage {
    /**
     * Eight cells, indices 0 to 7, one per helper above; once set, a cell is never replaced.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(8);
    
    final Object value;
    
    final LinkageError error;
    
    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }
    
    /**
     * compareAndSet writes only into an empty cell, so when two threads race the first Linkage
     * stored wins and both get it back.
     */
    static Linkage keep(int i, Object value, LinkageError error) {
      cells.compareAndSet(i, null, new Linkage(value, error));
      return cells.get(i);
    }
    
    /**
     * Throws the stored error on every call, so a failed link stays failed for that cell.
     */
    Object get() {
      if (this.error != null)
        throw this.error; 
      return this.value;
    }
    
    /**
     * args are the lookup, the name and the MethodType; a result that is not a CallSite, or whose
     * target type differs from args[2], raises ClassCastException or WrongMethodTypeException,
     * which are then wrapped as BootstrapMethodError.
     */
    static Object site(MethodHandle bootstrap, Object... args) {
      try {
        Object site = bootstrap.invokeWithArguments(args);
        if (!(site instanceof CallSite))
          throw new ClassCastException(); 
        if (!((CallSite)site).getTarget().type().equals(args[2]))
          throw new WrongMethodTypeException(); 
        return site;
      } catch (Error e) {
        throw e;
      } catch (Throwable t) {
        throw new BootstrapMethodError(t);
      } 
    }
    
    /**
     * Requires the bootstrap to take at least two parameters with a Lookup first; the result is
     * run through the identity handle for the class in args[2], which casts it to that type.
     */
    static Object constant(MethodHandle bootstrap, Object... args) {
      try {
        if (bootstrap.type().parameterCount() < 2 || 
          bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
          throw new BootstrapMethodError(); 
        return MethodHandles.identity((Class)args[2]).invoke(bootstrap.invokeWithArguments(args));
      } catch (Error e) {
        throw e;
      } catch (Throwable t) {
        throw new BootstrapMethodError(t);
      } 
    }
    
    /**
     * Maps IllegalAccessException to IllegalAccessError, NoSuchMethodException to
     * NoSuchMethodError, NoSuchFieldException to NoSuchFieldError and anything else to
     * IncompatibleClassChangeError; a cause that is already a LinkageError is returned as is.
     */
    static LinkageError failure(ReflectiveOperationException re) {
      if (re.getCause() instanceof LinkageError)
        return (LinkageError)re.getCause(); 
      LinkageError error = new IncompatibleClassChangeError(re.getMessage());
      if (re instanceof IllegalAccessException)
        error = new IllegalAccessError(re.getMessage()); 
      if (re instanceof NoSuchMethodException)
        error = new NoSuchMethodError(re.getMessage()); 
      if (re instanceof NoSuchFieldException)
        error = new NoSuchFieldError(re.getMessage()); 
      // The cause is the underlying cause when there is one, else the reflective exception itself.
      error.initCause((re.getCause() != null) ? re.getCause() : re);
      return error;
    }
    
    /**
     * The cast to T is erased, so any throwable, checked or not, leaves without being declared or
     * wrapped; it never returns, and the RuntimeException return type lets callers write throw
     * pass(t).
     */
    static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
      throw (T)t;
    }
  }
}
