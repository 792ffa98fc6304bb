/*
 * Defines a dungeon spawner tile bound to the boss class given to its base constructor, with its
 * own list of excluded mobs and its own spawn sound. The sound name joins
 * GalacticraftCore.TEXTURE_PREFIX with a decoded string. The StringBuilder append and toString
 * steps run through call sites that are linked on first use by invoking a static bootstrap handle
 * found on this class. The nested CallSiteLinkage keeps each linked site or handle, or the
 * LinkageError from linking it, in one of five atomic slots. Only the first entry stored in a slot
 * is kept, and a cached error is rethrown on every later use.
 */
package zaldarex.systems.SolarSystem.moons.io.tile;

import zaldarex.galaxies.milkyway.SolarSystem.moons.io.entities.EntityBossGhast;
import zaldarex.systems.SolarSystem.planets.venus.entities.EntityEvolvedFireBlaze;
import zaldarex.systems.SolarSystem.planets.venus.entities.EntityEvolvedFireCreeper;
import zaldarex.systems.SolarSystem.planets.venus.entities.EntityEvolvedFireSkeleton;
import zaldarex.systems.SolarSystem.planets.venus.entities.EntityEvolvedFireSpider;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedCreeper;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSkeleton;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSpider;
import micdoodle8.mods.galacticraft.core.tile.TileEntityDungeonSpawner;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class TileEntityDungeonSpawnerIo extends TileEntityDungeonSpawner
{
	/**
	 * Two lazily created slots for the sites the bootstrap methods build: index 0 for
	 * bootstrapDecoder, index 1 for bootstrapChest.
	 */
	private static transient volatile Object[] callSiteCache;
    				
	public TileEntityDungeonSpawnerIo() 
	{
		super(EntityBossGhast.class);
	}

	@Override
	public List<Class<? extends EntityLiving>> getDisabledCreatures() 
	{
		// A new list is made on each call, so changes to a returned list do not carry over to
		// later calls.
		List<Class<? extends EntityLiving>> list = new ArrayList<Class<? extends EntityLiving>>();
   	 	
		list.add(EntityEvolvedSkeleton.class);
   	  	list.add(EntityEvolvedSpider.class);	
   	  	list.add(EntityEvolvedCreeper.class);	
   	  	
   	 	//Venus mobs
   		list.add(EntityEvolvedFireCreeper.class);	
   	  	list.add(EntityEvolvedFireSkeleton.class);	
   	  	list.add(EntityEvolvedFireSpider.class);
   	  	list.add(EntityEvolvedFireBlaze.class);
   	  
   		return list;
	}

	@Override
	public void playSpawnSound(Entity entity)
	{
		// Runs inside out: appendPrefix puts the texture prefix into an empty builder,
		// appendDecoded adds the decoded part, and builderToString yields the sound name passed
		// along with the entity and the two fixed floats.
		this.field_145850_b.func_72956_a(entity, builderToString(appendDecoded((appendPrefix(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX)), StringDecoderC.decode(""))), 9.0F, 1.4F);
	}

 
// Bootstrap for a call site whose owner class and method name are decoded at run time
private static Object bootstrapChest(Object lookup, String nameAndType, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
  // Either bootstrap method may create the array first; once a slot holds a site, later calls
  // return that same ConstantCallSite without another lookup.
  if (callSiteCache == null) {
    callSiteCache = (new Object[2]);
  }
  if (callSiteCache[1] == null) {
    Class<?> owner = Class.forName(StringDecoderC.decode(""));
    // The call-site type lists the receiver as parameter 0, which findVirtual adds back itself, so
    // it is dropped for the lookup and asType then adapts the handle to the exact requested type.
    MethodHandle callTarget = MethodHandles.lookup().findVirtual(owner, StringDecoderC.decode(""), type.dropParameterTypes(0, 1)).asType(type);
    callSiteCache[1] = new ConstantCallSite(callTarget);
  }
  return callSiteCache[1];
}


// Bootstrap for a call site whose owner class and method name are decoded at run time
private static Object bootstrapDecoder(Object lookup, String nameAndType, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
  if (callSiteCache == null) {
    callSiteCache = (new Object[2]);
  }
  if (callSiteCache[0] == null) {
    Class<?> owner = Class.forName(StringDecoderA.decode(""));
    // Same steps as bootstrapChest, with names from StringDecoderA and the result kept in slot 0.
    MethodHandle callTarget = MethodHandles.lookup().findVirtual(owner, StringDecoderA.decode(""), type.dropParameterTypes(0, 1)).asType(type);
    callSiteCache[0] = new ConstantCallSite(callTarget);
  }
  return callSiteCache[0];
}


private static String builderToString(StringBuilder builder) {
  // Slot 0 caches this call site; on first use the handle from slot 1 is invoked with a lookup, a
  // name and the (StringBuilder)String type, and a LinkageError is cached in place of the site so
  // later calls rethrow it.
  CallSiteLinkage linkage = CallSiteLinkage.cells.get(0);
  if (linkage == null) {
    try {
      linkage = CallSiteLinkage.keep(0, CallSiteLinkage.site(builderToStringHandle(), MethodHandles.lookup(), "", builderToStringType()), null);
    } catch (LinkageError error) {
      linkage = CallSiteLinkage.keep(0, null, error);
    }
  }
  try {
    // invokeExact requires the static call type to equal the target type exactly, hence the String
    // cast and the StringBuilder argument; site() has already checked the target against
    // builderToStringType(). Any throwable leaves unchanged through pass.
    return (String)((CallSite)linkage.get()).getTarget().invokeExact(builder);
  } catch (Throwable throwable) {
    throw CallSiteLinkage.pass(throwable);
  }
}


/**
 * Finds the static bootstrap method with the (Object, String, MethodType)Object shape and caches
 * it in slot 1; failure() turns reflective exceptions into LinkageErrors so they are cached and
 * rethrown like link errors.
 */
private static MethodHandle builderToStringHandle() {
  CallSiteLinkage linkage = CallSiteLinkage.cells.get(1);
  if (linkage == null) {
    try {
      linkage = CallSiteLinkage.keep(
          1,
          MethodHandles.lookup().findStatic(TileEntityDungeonSpawnerIo.class, "", bootstrapType()), null);
    } catch (ReflectiveOperationException error) {
      linkage = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(error));
    } catch (LinkageError error) {
      linkage = CallSiteLinkage.keep(1, null, error);
    }
  }
  return (MethodHandle)linkage.get();
}


/**
 * The shape shared by bootstrapChest and bootstrapDecoder: lookup, name and requested call type
 * in, call site out.
 */
private static MethodType bootstrapType() {
  Class<?>[] parameterTypes = { Object.class, String.class, MethodType.class };
  return MethodType.methodType(Object.class, parameterTypes);
}


/**
 * Must match the invokeExact call in builderToString exactly, or the check in site() fails.
 */
private static MethodType builderToStringType() {
  Class<?>[] parameterTypes = { StringBuilder.class };
  Class<?> returnType = String.class;
  return MethodType.methodType(returnType, parameterTypes);
}


private static StringBuilder appendDecoded(StringBuilder b1, String item) {
  // Same pattern as builderToString, with the call site in slot 2, linked through the handle
  // cached in slot 3.
  CallSiteLinkage linkage = CallSiteLinkage.cells.get(2);
  if (linkage == null) {
    try {
      linkage = CallSiteLinkage.keep(2, CallSiteLinkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
    } catch (LinkageError error) {
      linkage = CallSiteLinkage.keep(2, null, error);
    }
  }
  try {
    return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(b1, item);
  } catch (Throwable throwable) {
    throw CallSiteLinkage.pass(throwable);
  }
}


/**
 * Shared by appendDecoded and appendPrefix, which link their own call sites in slots 2 and 4
 * through this single handle in slot 3.
 */
private static MethodHandle appendHandle() {
  CallSiteLinkage linkage = CallSiteLinkage.cells.get(3);
  if (linkage == null) {
    try {
      linkage = CallSiteLinkage.keep(
          3,
          MethodHandles.lookup().findStatic(TileEntityDungeonSpawnerIo.class, "", bootstrapType()), null);
    } catch (ReflectiveOperationException error) {
      linkage = CallSiteLinkage.keep(3, null, CallSiteLinkage.failure(error));
    } catch (LinkageError error) {
      linkage = CallSiteLinkage.keep(3, null, error);
    }
  }
  return (MethodHandle)linkage.get();
}


private static MethodType appendType() {
  Class<?>[] parameterTypes = { StringBuilder.class, String.class };
  Class<?> returnType = StringBuilder.class;
  return MethodType.methodType(returnType, parameterTypes);
}


private static StringBuilder appendPrefix(StringBuilder b2, String item) {
  // Slot 4 gives appendPrefix its own call site, separate from the one appendDecoded uses, even
  // though both have the same handle and type.
  CallSiteLinkage linkage = CallSiteLinkage.cells.get(4);
  if (linkage == null) {
    try {
      linkage = CallSiteLinkage.keep(4, CallSiteLinkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
    } catch (LinkageError error) {
      linkage = CallSiteLinkage.keep(4, null, error);
    }
  }
  try {
    return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(b2, item);
  } catch (Throwable throwable) {
    throw CallSiteLinkage.pass(throwable);
  }
}


// Caches each linked call site or handle, or the error raised while linking it
private static final class CallSiteLinkage {
  /**
   * Five slots: call sites for builderToString, appendDecoded and appendPrefix at 0, 2 and 4,
   * bootstrap handles at 1 and 3.
   */
  static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<CallSiteLinkage>(5);
  final Object value;
  final LinkageError error;
  
  CallSiteLinkage(Object value, LinkageError error) {
    this.value = value;
    this.error = error;
  }
  
  /**
   * compareAndSet writes only into an empty slot, so when two threads link at once the first entry
   * wins and both return the stored one, not necessarily the one just built.
   */
  static CallSiteLinkage keep(int index, Object value, LinkageError error) {
    cells.compareAndSet(index, null, new CallSiteLinkage(value, error));
    return cells.get(index);
  }
  
  /**
   * A stored failure is thrown again each time, so a slot that failed to link is never retried.
   */
  Object get() {
    if (error != null) {
      throw error;
    }
    return value;
  }

  
  /**
   * args is (lookup, name, type); the result must be a CallSite whose target type equals args[2].
   * Errors pass through unchanged, while anything else, including these two checks, is wrapped in
   * BootstrapMethodError.
   */
  static Object site(MethodHandle target, Object... args) {
    try {
      Object result = target.invokeWithArguments(args);
      if (!(result instanceof CallSite)) {
        throw new ClassCastException();
      }
      if (!((CallSite)result).getTarget().type().equals(args[2])) {
        throw new WrongMethodTypeException();
      }
      return result;
    } catch (Error e) {
      throw e;
    } catch (Throwable t) {
      throw new BootstrapMethodError(t);
    }
  }
  
  static Object constant(MethodHandle handle, Object... callerInfo) {
    try {
      if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
        throw new BootstrapMethodError();
      }
      return MethodHandles.identity((Class<?>)callerInfo[2]).invoke(handle.invokeWithArguments(callerInfo));
    } catch (Error e) {
      throw e;
    } catch (Throwable t) {
      throw new BootstrapMethodError(t);
    }
  }
  
  /**
   * A LinkageError cause is returned as it is; otherwise IllegalAccessException,
   * NoSuchMethodException and NoSuchFieldException map to their matching errors, and any other
   * exception, such as ClassNotFoundException, becomes IncompatibleClassChangeError.
   */
  static LinkageError failure(ReflectiveOperationException roe) {
    if (roe.getCause() instanceof LinkageError) {
      return (LinkageError)roe.getCause();
    }
    LinkageError error = new IncompatibleClassChangeError(roe.getMessage());
    if (roe instanceof IllegalAccessException) {
      error = new IllegalAccessError(roe.getMessage());
    }
    if (roe instanceof NoSuchMethodException) {
      error = new NoSuchMethodError(roe.getMessage());
    }
    if (roe instanceof NoSuchFieldException) {
      error = new NoSuchFieldError(roe.getMessage());
    }
    // The cause is the underlying cause when one exists, otherwise the reflective exception
    // itself.
    error.initCause((roe.getCause() == null) ? roe : roe.getCause());
    return error;
  }
  
  /**
   * Rethrows x unchanged; the unchecked cast to X lets checked throwables escape undeclared, and
   * the RuntimeException return type lets callers write throw pass(t) although it never returns.
   */
  static <X extends Throwable> RuntimeException pass(Throwable x) throws X {
    throw (X)x;
  }
}

}
