/*
 * Builds four workbench recipes, one per pass of registerRecipeWorkBench, and passes each to
 * registerRecipe. Each recipe is built from a map of 24 integer keys to item stacks plus an output
 * stack. Every map insertion, key boxing and registration call goes through a small wrapper
 * method. On its first call, that wrapper runs a bootstrap handle to obtain a CallSite, and stores
 * it (or the LinkageError it raised) in its own slot of Linkage.cells; later calls reuse that slot
 * and call the site's target with invokeExact. The bootstrap methods at the top build
 * ConstantCallSites from class and method names that helper calls in other classes return, caching
 * them in the shared cache array.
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

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class SchematicBodyRecipe
{	
    /**
     * Runs four passes, i from 0 to 3. In each pass, twelve of the 24 keyed inputs use that pass's
     * ingotToReplace stack and the other twelve are fixed. So the four recipes differ only in that
     * stack and in the output metadata.
     */
    public static void registerRecipeWorkBench() 
    {   
    	// The inclusive bound gives exactly four recipes. Raising it extends both the
    	// HeavyDutyPlates metadata sequence (i - 1) and the output metadata sequence (i*5+1).
    	for (int i = 0; i <= 3; ++i) 
        {	
            // A new map is built on each pass, so no map object is shared between the four recipes
            // handed to the NasaWorkbenchRecipe constructor.
            HashMap<Object, Object> map = (HashMap<Object, Object>)new HashMap();
            ItemStack ingotToReplace;
            // Pass 0 uses AsteroidsItems.basicItem metadata 0; passes 1 to 3 use HeavyDutyPlates
            // metadata 0, 1 and 2 from i - 1, so for example i = 2 gives metadata 1.
            if (i == 0) 
            {
               ingotToReplace = new ItemStack(AsteroidsItems.basicItem, 1, 0);	
            } 
            else 
            {
               ingotToReplace = new ItemStack(GSItems.HeavyDutyPlates, 1, i - 1);
            }
            // Keys run from 1 to 24, each boxed through its own boxKey wrapper and inserted
            // through its own putEntry wrapper. Every such pair owns two cells in Linkage.cells,
            // so adding an entry means adding a wrapper pair with fresh slot numbers and enlarging
            // the array. Keys 1, 2, 4, 5, 6, 9, 15, 19, 20, 22, 23 and 24 take ingotToReplace.
            putEntry0(map, boxKey0(1), ingotToReplace); 
            putEntry1(map, boxKey1(2), ingotToReplace);
            // Keys 3 and 21 both take a stack of the item obtained from GCBlocks.spinThruster
            // through Item.func_150898_a.
            putEntry2(map, boxKey2(3), new ItemStack(Item.func_150898_a(GCBlocks.spinThruster), 1, 0));
            putEntry3(map, boxKey3(4), ingotToReplace);       	    	   
            putEntry4(map, boxKey4(5), ingotToReplace);
            putEntry5(map, boxKey5(6), ingotToReplace);  
            // Keys 7 and 8 take GCItems.basicItem metadata 20 and 19, key 13 takes metadata 14,
            // and key 14 takes GCItems.oxygenConcentrator.
            putEntry6(map, boxKey6(7), new ItemStack(GCItems.basicItem, 1, 20)); 
            putEntry7(map, boxKey7(8), new ItemStack(GCItems.basicItem, 1, 19));
            putEntry8(map, boxKey8(9), ingotToReplace);  
            // Keys 10, 11, 16 and 17 take RocketModules metadata 3, and keys 12 and 18 take
            // AsteroidsItems.basicItem metadata 1.
            putEntry9(map, boxKey9(10), new ItemStack(GSItems.RocketModules, 1, 3));
            putEntry10(map, boxKey10(11), new ItemStack(GSItems.RocketModules, 1, 3));
            putEntry11(map, boxKey11(12), new ItemStack(AsteroidsItems.basicItem, 1, 1));
            putEntry12(map, boxKey12(13), new ItemStack(GCItems.basicItem, 1, 14));      	    	
            putEntry13(map, boxKey13(14), new ItemStack(GCItems.oxygenConcentrator, 1, 0)); 
            putEntry14(map, boxKey14(15), ingotToReplace);                
            putEntry15(map, boxKey15(16), new ItemStack(GSItems.RocketModules, 1, 3));                   
            putEntry16(map, boxKey16(17), new ItemStack(GSItems.RocketModules, 1, 3));                   
            putEntry17(map, boxKey17(18), new ItemStack(AsteroidsItems.basicItem, 1, 1));                	    
            putEntry18(map, boxKey18(19), ingotToReplace);                   
            putEntry19(map, boxKey19(20), ingotToReplace); 
            putEntry20(map, boxKey20(21), new ItemStack(Item.func_150898_a(GCBlocks.spinThruster), 1, 0));
            putEntry21(map, boxKey21(22), ingotToReplace);                	    	
            putEntry22(map, boxKey22(23), ingotToReplace);
            putEntry23(map, boxKey23(24), ingotToReplace);        	    	
            
            // Output metadata is i*5+1, which gives RocketParts stacks of one with metadata 1, 6,
            // 11 and 16 for passes 0 to 3.
            INasaWorkbenchRecipe recipe = new NasaWorkbenchRecipe(new ItemStack(GSItems.RocketParts, 1, i*5+1), map);                
            // Registration goes through a call site of type (INasaWorkbenchRecipe)void. The first
            // of the four calls links it, and a linking failure is stored and rethrown on that
            // call and on every later one.
            registerRecipe(recipe);
        }
    }
    
    
    // Call sites created by the bootstrap methods below, filled on first use
    private static transient volatile Object cache[];
  
    /**
     * Returns a ConstantCallSite whose target is a static method found by the class and method
     * names that SchematicPortableNuclearRecipe$SchematicOxTankRecipe.捶 returns. The lookup uses
     * exactly the requested type, so asType(type) leaves it unchanged. The site is kept in
     * cache[1]; cache[0] and cache[2] belong to the two engine bootstraps, and whichever bootstrap
     * runs first creates the three-slot array.
     */
    private static Object bootstrapOxTank(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (cache == null) {
        cache = new Object[3];
      }
      // Once the slot is filled, later calls return the stored site without another class or
      // method lookup.
      if (cache[1] == null) {
        cache[1] = new ConstantCallSite(
          MethodHandles.lookup().findStatic(
            Class.forName(SchematicPortableNuclearRecipe$SchematicOxTankRecipe.捶("")),
            SchematicPortableNuclearRecipe$SchematicOxTankRecipe.捶(""),
            type
          ).asType(type)
        );
      }
      return cache[1] ;
    }
  
    /**
     * Works like the ox tank bootstrap, but takes its class and method names from
     * SchematicPortableNuclearRecipe$SchematicEngineRecipe.衫 and keeps the site in cache[2].
     */
    private static Object bootstrapEngine(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (cache == null) {
        cache = new Object[3];
      }
      if (cache[2] == null) {
        cache[2] = new ConstantCallSite(
          MethodHandles.lookup().findStatic(
            Class.forName(SchematicPortableNuclearRecipe$SchematicEngineRecipe.衫("")),
            SchematicPortableNuclearRecipe$SchematicEngineRecipe.衫(""),
            type
          ).asType(type)
        );
      }
      return cache[2] ;
    }
  
    /**
     * Builds a site for an instance method. The call site type carries the receiver as its first
     * parameter, so that parameter is dropped for findVirtual and restored by asType(type). For
     * example, with site type (HashMap, Object, Object)Object, the lookup asks the named class for
     * (Object, Object)Object, and the site takes the receiver as its first argument. The result is
     * kept in cache[0].
     */
    private static Object bootstrapEngineVirtual(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (cache == null) {
        cache = new Object[3];
      }
      if (cache[0] == null) {
        cache[0] = new ConstantCallSite(
          MethodHandles.lookup().findVirtual(
            Class.forName(SchematicPortableNuclearRecipe$SchematicEngineRecipe.衫("")),
            SchematicPortableNuclearRecipe$SchematicEngineRecipe.衫(""),
            type.dropParameterTypes(0,1)
          ).asType(type)
        );
      }
      return cache[0] ;
    }
    // Holds a resolved call site or handle per slot, or the linkage error that resolving it raised
    private static final class Linkage {
      /**
       * Each instance is built either as (site or handle, null) on success or as (null, error) on
       * failure, so get decides from failure alone.
       */
      Linkage(Object value, LinkageError failure) {
        this.value = value;
        this.failure = failure;
      }
      final Object value;
      final LinkageError failure;
      /**
       * Holds one cell per wrapper method, 52 in all. putEntry0 uses slot 0, putBootstrap 1,
       * boxKey0 2 and boxBootstrap 3. For N from 1 to 23, putEntryN uses 2N+2 and boxKeyN uses
       * 2N+3, so putEntry5 is 12 and boxKey5 is 13. registerRecipe uses 50 and registerBootstrap
       * 51. A slot shared by two wrappers would hand one of them the other's site.
       */
      static final AtomicReferenceArray<Linkage> cells =
        new AtomicReferenceArray<>(52);
      /**
       * Only the first Linkage stored in a slot survives: compareAndSet from null fails once the
       * slot is set. The method returns whatever the slot then holds, so threads racing on a first
       * call all use the same result even if their own attempts differed.
       */
      static Linkage keep(int slot, Object value, LinkageError failure) {
        cells.compareAndSet(slot, null, new Linkage(value, failure));
        return cells.get(slot);
      }
      /**
       * A cached failure is rethrown as the same error object on every call, so a slot that failed
       * to link never retries.
       */
      Object get() {
        if (failure != null) { throw failure; }
        return value;
      }
      /**
       * Runs a bootstrap handle with the three arguments every caller here passes (lookup, name,
       * type). It accepts only a CallSite whose target type equals args[2], because callers later
       * use invokeExact with exactly that type.
       */
      static Object site(MethodHandle method, Object... args) {
        try {
          Object result = method.invokeWithArguments(args);
          if (!(result instanceof CallSite)) { throw new ClassCastException(); }
          // ClassCastException and WrongMethodTypeException are not Errors, so the catch below
          // wraps them in BootstrapMethodError. That is a LinkageError, which the calling wrapper
          // then stores in its slot.
          if (!((CallSite) result).getTarget().type().equals(args[2])) {
            throw new WrongMethodTypeException();
          }
          return result;
        } catch (Error error) {
          throw error;
        } catch (Throwable thrown) {
          throw new BootstrapMethodError(thrown);
        }
      }
      /**
       * Treats the handle's result as a constant. The handle must take at least two parameters
       * with MethodHandles.Lookup first, otherwise BootstrapMethodError is thrown.
       */
      static Object constant(MethodHandle method, Object... args) {
        try {
          if (method.type().parameterCount() < 2
              || method.type().parameterType(0) != MethodHandles.Lookup.class) {
            throw new BootstrapMethodError();
          }
          // The identity handle for the class in args[2] is called with invoke, which converts its
          // argument. A result of another type therefore fails here and is wrapped like any
          // non-Error throwable.
          return MethodHandles.identity((Class<?>) args[2]).invoke(method.invokeWithArguments(args));
        } catch (Error error) {
          throw error;
        } catch (Throwable thrown) {
          throw new BootstrapMethodError(thrown);
        }
      }
      /**
       * Maps a reflective lookup failure to a LinkageError so it can be cached in a cell. An inner
       * LinkageError is returned as it is. Otherwise the mapping is: IllegalAccessException to
       * IllegalAccessError, NoSuchMethodException to NoSuchMethodError, NoSuchFieldException to
       * NoSuchFieldError, and any other ReflectiveOperationException, such as
       * ClassNotFoundException, to IncompatibleClassChangeError.
       */
      static LinkageError failure(ReflectiveOperationException cause) {
        if (cause.getCause() instanceof LinkageError) {
          return (LinkageError) cause.getCause();
        }
        LinkageError mapped = new IncompatibleClassChangeError(cause.getMessage());
        // Each check overwrites the default, and these three exception types are separate
        // subclasses, so at most one applies.
        if (cause instanceof IllegalAccessException) { mapped = new IllegalAccessError(cause.getMessage()); }
        if (cause instanceof NoSuchMethodException) { mapped = new NoSuchMethodError(cause.getMessage()); }
        if (cause instanceof NoSuchFieldException) { mapped = new NoSuchFieldError(cause.getMessage()); }
        // The new error keeps the inner cause, or the exception itself when there is none. For
        // example, a NoSuchMethodException with no cause becomes a NoSuchMethodError caused by
        // that exception.
        mapped.initCause(cause.getCause() == null ? cause : cause.getCause());
        return mapped;
      }
      /**
       * Rethrows any throwable, checked or not, without declaring it, since the cast to T is
       * erased and nothing is checked at runtime. The RuntimeException return type only lets
       * callers write throw Linkage.pass(...) so the compiler sees the branch end; the method
       * never returns normally.
       */
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
        throw (T) thrown;
      }
    }
    /**
     * On first use, links the site in slot 0 by running putBootstrap's handle with this class's
     * lookup and putType, then calls the target with (subject, arg1, arg2). invokeExact requires
     * the call's static type to match putType exactly, which is why the parameters are (HashMap,
     * Object, Object) and the result is cast to Object. Changing either without changing putType
     * makes the call throw WrongMethodTypeException, which leaves through Linkage.pass like any
     * other throwable from the target.
     */
    private static Object putEntry0(HashMap subject, Object arg1, Object arg2) { Linkage resolved = Linkage.cells.get(0); if (resolved == null) { try { resolved = Linkage.keep(0, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(0, null, failure); } } try { return ((Object) ((CallSite) resolved.get()).getTarget().invokeExact(subject, arg1, arg2)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    /**
     * Finds, once, a static method of this class with the lookupType shape (Object, String,
     * MethodType)Object, which the three bootstrap methods above share. A reflective failure is
     * converted by Linkage.failure and stored in slot 1. A stored error is rethrown here, and the
     * calling wrapper then also caches it in its own slot.
     */
    private static MethodHandle putBootstrap() { Linkage resolved = Linkage.cells.get(1); if (resolved == null) { try { resolved = Linkage.keep(1, MethodHandles.lookup().findStatic(SchematicBodyRecipe.class, "", lookupType()), null); } catch (ReflectiveOperationException failure) { resolved = Linkage.keep(1, null, Linkage.failure(failure)); } catch (LinkageError failure) { resolved = Linkage.keep(1, null, failure); } } return ((MethodHandle) resolved.get()); }
    /**
     * Declares the first parameter as Object, not MethodHandles.Lookup, matching the parameter
     * lists of the bootstrap methods above, since findStatic needs an exact match.
     */
    private static MethodType lookupType() { Class<?>[] params = {Object.class, String.class, MethodType.class, }; return MethodType.methodType(Object.class, params); }
    /**
     * Sets the call site type for the map wrappers. It must equal each putEntry wrapper's
     * parameter and return types, both for invokeExact and for the target type check in
     * Linkage.site.
     */
    private static MethodType putType() { Class<?>[] params = {HashMap.class, Object.class, Object.class, }; return MethodType.methodType(Object.class, params); }
    /**
     * Follows the same linking steps as putEntry0, using slot 2, boxBootstrap and boxType. The int
     * parameter and the Integer cast must match (int)Integer exactly. Each boxKey wrapper is
     * called with one constant: boxKey0 with 1 up to boxKey23 with 24.
     */
    private static Integer boxKey0(int value) { Linkage resolved = Linkage.cells.get(2); if (resolved == null) { try { resolved = Linkage.keep(2, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(2, null, failure); } } try { return ((Integer) ((CallSite) resolved.get()).getTarget().invokeExact(value)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    /**
     * Works like putBootstrap, but its handle is cached in slot 3 and serves only the boxKey
     * wrappers.
     */
    private static MethodHandle boxBootstrap() { Linkage resolved = Linkage.cells.get(3); if (resolved == null) { try { resolved = Linkage.keep(3, MethodHandles.lookup().findStatic(SchematicBodyRecipe.class, "", lookupType()), null); } catch (ReflectiveOperationException failure) { resolved = Linkage.keep(3, null, Linkage.failure(failure)); } catch (LinkageError failure) { resolved = Linkage.keep(3, null, failure); } } return ((MethodHandle) resolved.get()); }
    /**
     * A site whose target took Integer or returned int would fail the equality check in
     * Linkage.site, because the types are compared exactly.
     */
    private static MethodType boxType() { Class<?>[] params = {int.class, }; return MethodType.methodType(Integer.class, params); }
    /**
     * Each wrapper links separately, so a failure in one slot leaves the others untouched.
     * putEntry1 still runs the bootstrap for its own slot 4 even after putEntry0 has linked slot
     * 0.
     */
    private static Object putEntry1(HashMap subject, Object arg1, Object arg2) { Linkage resolved = Linkage.cells.get(4); if (resolved == null) { try { resolved = Linkage.keep(4, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(4, null, failure); } } try { return ((Object) ((CallSite) resolved.get()).getTarget().invokeExact(subject, arg1, arg2)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Integer boxKey1(int value) { Linkage resolved = Linkage.cells.get(5); if (resolved == null) { try { resolved = Linkage.keep(5, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(5, null, failure); } } try { return ((Integer) ((CallSite) resolved.get()).getTarget().invokeExact(value)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Object putEntry2(HashMap subject, Object arg1, Object arg2) { Linkage resolved = Linkage.cells.get(6); if (resolved == null) { try { resolved = Linkage.keep(6, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(6, null, failure); } } try { return ((Object) ((CallSite) resolved.get()).getTarget().invokeExact(subject, arg1, arg2)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Integer boxKey2(int value) { Linkage resolved = Linkage.cells.get(7); if (resolved == null) { try { resolved = Linkage.keep(7, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(7, null, failure); } } try { return ((Integer) ((CallSite) resolved.get()).getTarget().invokeExact(value)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Object putEntry3(HashMap subject, Object arg1, Object arg2) { Linkage resolved = Linkage.cells.get(8); if (resolved == null) { try { resolved = Linkage.keep(8, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(8, null, failure); } } try { return ((Object) ((CallSite) resolved.get()).getTarget().invokeExact(subject, arg1, arg2)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Integer boxKey3(int value) { Linkage resolved = Linkage.cells.get(9); if (resolved == null) { try { resolved = Linkage.keep(9, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(9, null, failure); } } try { return ((Integer) ((CallSite) resolved.get()).getTarget().invokeExact(value)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Object putEntry4(HashMap subject, Object arg1, Object arg2) { Linkage resolved = Linkage.cells.get(10); if (resolved == null) { try { resolved = Linkage.keep(10, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(10, null, failure); } } try { return ((Object) ((CallSite) resolved.get()).getTarget().invokeExact(subject, arg1, arg2)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Integer boxKey4(int value) { Linkage resolved = Linkage.cells.get(11); if (resolved == null) { try { resolved = Linkage.keep(11, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(11, null, failure); } } try { return ((Integer) ((CallSite) resolved.get()).getTarget().invokeExact(value)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Object putEntry5(HashMap subject, Object arg1, Object arg2) { Linkage resolved = Linkage.cells.get(12); if (resolved == null) { try { resolved = Linkage.keep(12, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(12, null, failure); } } try { return ((Object) ((CallSite) resolved.get()).getTarget().invokeExact(subject, arg1, arg2)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Integer boxKey5(int value) { Linkage resolved = Linkage.cells.get(13); if (resolved == null) { try { resolved = Linkage.keep(13, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(13, null, failure); } } try { return ((Integer) ((CallSite) resolved.get()).getTarget().invokeExact(value)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Object putEntry6(HashMap subject, Object arg1, Object arg2) { Linkage resolved = Linkage.cells.get(14); if (resolved == null) { try { resolved = Linkage.keep(14, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(14, null, failure); } } try { return ((Object) ((CallSite) resolved.get()).getTarget().invokeExact(subject, arg1, arg2)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Integer boxKey6(int value) { Linkage resolved = Linkage.cells.get(15); if (resolved == null) { try { resolved = Linkage.keep(15, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(15, null, failure); } } try { return ((Integer) ((CallSite) resolved.get()).getTarget().invokeExact(value)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Object putEntry7(HashMap subject, Object arg1, Object arg2) { Linkage resolved = Linkage.cells.get(16); if (resolved == null) { try { resolved = Linkage.keep(16, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(16, null, failure); } } try { return ((Object) ((CallSite) resolved.get()).getTarget().invokeExact(subject, arg1, arg2)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Integer boxKey7(int value) { Linkage resolved = Linkage.cells.get(17); if (resolved == null) { try { resolved = Linkage.keep(17, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(17, null, failure); } } try { return ((Integer) ((CallSite) resolved.get()).getTarget().invokeExact(value)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Object putEntry8(HashMap subject, Object arg1, Object arg2) { Linkage resolved = Linkage.cells.get(18); if (resolved == null) { try { resolved = Linkage.keep(18, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(18, null, failure); } } try { return ((Object) ((CallSite) resolved.get()).getTarget().invokeExact(subject, arg1, arg2)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Integer boxKey8(int value) { Linkage resolved = Linkage.cells.get(19); if (resolved == null) { try { resolved = Linkage.keep(19, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(19, null, failure); } } try { return ((Integer) ((CallSite) resolved.get()).getTarget().invokeExact(value)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Object putEntry9(HashMap subject, Object arg1, Object arg2) { Linkage resolved = Linkage.cells.get(20); if (resolved == null) { try { resolved = Linkage.keep(20, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(20, null, failure); } } try { return ((Object) ((CallSite) resolved.get()).getTarget().invokeExact(subject, arg1, arg2)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Integer boxKey9(int value) { Linkage resolved = Linkage.cells.get(21); if (resolved == null) { try { resolved = Linkage.keep(21, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(21, null, failure); } } try { return ((Integer) ((CallSite) resolved.get()).getTarget().invokeExact(value)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Object putEntry10(HashMap subject, Object arg1, Object arg2) { Linkage resolved = Linkage.cells.get(22); if (resolved == null) { try { resolved = Linkage.keep(22, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(22, null, failure); } } try { return ((Object) ((CallSite) resolved.get()).getTarget().invokeExact(subject, arg1, arg2)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Integer boxKey10(int value) { Linkage resolved = Linkage.cells.get(23); if (resolved == null) { try { resolved = Linkage.keep(23, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(23, null, failure); } } try { return ((Integer) ((CallSite) resolved.get()).getTarget().invokeExact(value)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Object putEntry11(HashMap subject, Object arg1, Object arg2) { Linkage resolved = Linkage.cells.get(24); if (resolved == null) { try { resolved = Linkage.keep(24, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(24, null, failure); } } try { return ((Object) ((CallSite) resolved.get()).getTarget().invokeExact(subject, arg1, arg2)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Integer boxKey11(int value) { Linkage resolved = Linkage.cells.get(25); if (resolved == null) { try { resolved = Linkage.keep(25, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(25, null, failure); } } try { return ((Integer) ((CallSite) resolved.get()).getTarget().invokeExact(value)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Object putEntry12(HashMap subject, Object arg1, Object arg2) { Linkage resolved = Linkage.cells.get(26); if (resolved == null) { try { resolved = Linkage.keep(26, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(26, null, failure); } } try { return ((Object) ((CallSite) resolved.get()).getTarget().invokeExact(subject, arg1, arg2)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Integer boxKey12(int value) { Linkage resolved = Linkage.cells.get(27); if (resolved == null) { try { resolved = Linkage.keep(27, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(27, null, failure); } } try { return ((Integer) ((CallSite) resolved.get()).getTarget().invokeExact(value)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Object putEntry13(HashMap subject, Object arg1, Object arg2) { Linkage resolved = Linkage.cells.get(28); if (resolved == null) { try { resolved = Linkage.keep(28, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(28, null, failure); } } try { return ((Object) ((CallSite) resolved.get()).getTarget().invokeExact(subject, arg1, arg2)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Integer boxKey13(int value) { Linkage resolved = Linkage.cells.get(29); if (resolved == null) { try { resolved = Linkage.keep(29, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(29, null, failure); } } try { return ((Integer) ((CallSite) resolved.get()).getTarget().invokeExact(value)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Object putEntry14(HashMap subject, Object arg1, Object arg2) { Linkage resolved = Linkage.cells.get(30); if (resolved == null) { try { resolved = Linkage.keep(30, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(30, null, failure); } } try { return ((Object) ((CallSite) resolved.get()).getTarget().invokeExact(subject, arg1, arg2)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Integer boxKey14(int value) { Linkage resolved = Linkage.cells.get(31); if (resolved == null) { try { resolved = Linkage.keep(31, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(31, null, failure); } } try { return ((Integer) ((CallSite) resolved.get()).getTarget().invokeExact(value)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Object putEntry15(HashMap subject, Object arg1, Object arg2) { Linkage resolved = Linkage.cells.get(32); if (resolved == null) { try { resolved = Linkage.keep(32, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(32, null, failure); } } try { return ((Object) ((CallSite) resolved.get()).getTarget().invokeExact(subject, arg1, arg2)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Integer boxKey15(int value) { Linkage resolved = Linkage.cells.get(33); if (resolved == null) { try { resolved = Linkage.keep(33, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(33, null, failure); } } try { return ((Integer) ((CallSite) resolved.get()).getTarget().invokeExact(value)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Object putEntry16(HashMap subject, Object arg1, Object arg2) { Linkage resolved = Linkage.cells.get(34); if (resolved == null) { try { resolved = Linkage.keep(34, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(34, null, failure); } } try { return ((Object) ((CallSite) resolved.get()).getTarget().invokeExact(subject, arg1, arg2)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Integer boxKey16(int value) { Linkage resolved = Linkage.cells.get(35); if (resolved == null) { try { resolved = Linkage.keep(35, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(35, null, failure); } } try { return ((Integer) ((CallSite) resolved.get()).getTarget().invokeExact(value)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Object putEntry17(HashMap subject, Object arg1, Object arg2) { Linkage resolved = Linkage.cells.get(36); if (resolved == null) { try { resolved = Linkage.keep(36, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(36, null, failure); } } try { return ((Object) ((CallSite) resolved.get()).getTarget().invokeExact(subject, arg1, arg2)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Integer boxKey17(int value) { Linkage resolved = Linkage.cells.get(37); if (resolved == null) { try { resolved = Linkage.keep(37, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(37, null, failure); } } try { return ((Integer) ((CallSite) resolved.get()).getTarget().invokeExact(value)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Object putEntry18(HashMap subject, Object arg1, Object arg2) { Linkage resolved = Linkage.cells.get(38); if (resolved == null) { try { resolved = Linkage.keep(38, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(38, null, failure); } } try { return ((Object) ((CallSite) resolved.get()).getTarget().invokeExact(subject, arg1, arg2)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Integer boxKey18(int value) { Linkage resolved = Linkage.cells.get(39); if (resolved == null) { try { resolved = Linkage.keep(39, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(39, null, failure); } } try { return ((Integer) ((CallSite) resolved.get()).getTarget().invokeExact(value)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Object putEntry19(HashMap subject, Object arg1, Object arg2) { Linkage resolved = Linkage.cells.get(40); if (resolved == null) { try { resolved = Linkage.keep(40, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(40, null, failure); } } try { return ((Object) ((CallSite) resolved.get()).getTarget().invokeExact(subject, arg1, arg2)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Integer boxKey19(int value) { Linkage resolved = Linkage.cells.get(41); if (resolved == null) { try { resolved = Linkage.keep(41, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(41, null, failure); } } try { return ((Integer) ((CallSite) resolved.get()).getTarget().invokeExact(value)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Object putEntry20(HashMap subject, Object arg1, Object arg2) { Linkage resolved = Linkage.cells.get(42); if (resolved == null) { try { resolved = Linkage.keep(42, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(42, null, failure); } } try { return ((Object) ((CallSite) resolved.get()).getTarget().invokeExact(subject, arg1, arg2)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Integer boxKey20(int value) { Linkage resolved = Linkage.cells.get(43); if (resolved == null) { try { resolved = Linkage.keep(43, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(43, null, failure); } } try { return ((Integer) ((CallSite) resolved.get()).getTarget().invokeExact(value)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Object putEntry21(HashMap subject, Object arg1, Object arg2) { Linkage resolved = Linkage.cells.get(44); if (resolved == null) { try { resolved = Linkage.keep(44, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(44, null, failure); } } try { return ((Object) ((CallSite) resolved.get()).getTarget().invokeExact(subject, arg1, arg2)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Integer boxKey21(int value) { Linkage resolved = Linkage.cells.get(45); if (resolved == null) { try { resolved = Linkage.keep(45, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(45, null, failure); } } try { return ((Integer) ((CallSite) resolved.get()).getTarget().invokeExact(value)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Object putEntry22(HashMap subject, Object arg1, Object arg2) { Linkage resolved = Linkage.cells.get(46); if (resolved == null) { try { resolved = Linkage.keep(46, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(46, null, failure); } } try { return ((Object) ((CallSite) resolved.get()).getTarget().invokeExact(subject, arg1, arg2)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Integer boxKey22(int value) { Linkage resolved = Linkage.cells.get(47); if (resolved == null) { try { resolved = Linkage.keep(47, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(47, null, failure); } } try { return ((Integer) ((CallSite) resolved.get()).getTarget().invokeExact(value)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    /**
     * putEntry23 and boxKey23, in slots 48 and 49, are the last pair; registration takes slots 50
     * and 51, so all 52 cells are in use.
     */
    private static Object putEntry23(HashMap subject, Object arg1, Object arg2) { Linkage resolved = Linkage.cells.get(48); if (resolved == null) { try { resolved = Linkage.keep(48, Linkage.site(putBootstrap(), MethodHandles.lookup(), "", putType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(48, null, failure); } } try { return ((Object) ((CallSite) resolved.get()).getTarget().invokeExact(subject, arg1, arg2)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    private static Integer boxKey23(int value) { Linkage resolved = Linkage.cells.get(49); if (resolved == null) { try { resolved = Linkage.keep(49, Linkage.site(boxBootstrap(), MethodHandles.lookup(), "", boxType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(49, null, failure); } } try { return ((Integer) ((CallSite) resolved.get()).getTarget().invokeExact(value)); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    /**
     * Links slot 50 with registerBootstrap and registerType, then calls the target with the
     * recipe. The target type returns void, so invokeExact is written as a statement with no cast,
     * as (INasaWorkbenchRecipe)void requires.
     */
    private static void registerRecipe(INasaWorkbenchRecipe arg0) { Linkage resolved = Linkage.cells.get(50); if (resolved == null) { try { resolved = Linkage.keep(50, Linkage.site(registerBootstrap(), MethodHandles.lookup(), "", registerType() ), null); } catch (LinkageError failure) { resolved = Linkage.keep(50, null, failure); } } try { ((CallSite) resolved.get()).getTarget().invokeExact(arg0); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }
    /**
     * Works like putBootstrap for registration, with its handle cached in slot 51.
     */
    private static MethodHandle registerBootstrap() { Linkage resolved = Linkage.cells.get(51); if (resolved == null) { try { resolved = Linkage.keep(51, MethodHandles.lookup().findStatic(SchematicBodyRecipe.class, "", lookupType()), null); } catch (ReflectiveOperationException failure) { resolved = Linkage.keep(51, null, Linkage.failure(failure)); } catch (LinkageError failure) { resolved = Linkage.keep(51, null, failure); } } return ((MethodHandle) resolved.get()); }
    /**
     * The void return and the single INasaWorkbenchRecipe parameter must match registerRecipe's
     * own declaration, or invokeExact there throws WrongMethodTypeException.
     */
    private static MethodType registerType() { Class<?>[] params = {INasaWorkbenchRecipe.class, }; return MethodType.methodType(void.class, params); }
}
