/*
 * Defines an axe item whose constructor fills an empty StringBuilder with a value from
 * ItemHoeGS$ItemSpadeGS followed by the unlocalized name, turns it into a String and passes that
 * to func_111206_d, while func_77640_w reports GSArmorTab as the creative tab. The two appends and
 * the conversion are not direct calls: each runs through a CallSite returned by a bootstrap handle
 * looked up on this class. Each linked site or handle, or the LinkageError raised while linking
 * it, is stored once in a slot of Linkage.cells and reused by every later call.
 */
package zaldarex.SolarSystem.core.prefab.items;

import zaldarex.core.util.GSCreativeTabs;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item.ToolMaterial;
import net.minecraft.item.ItemAxe;

public class ItemAxeGS extends ItemAxe
{
  public ItemAxeGS(String unlocalizedName, ToolMaterial material)
  {
    super(material);
    func_77655_b(unlocalizedName);
    // Arguments are evaluated inside out: appendStringAgain works on the new builder first,
    // appendString then adds unlocalizedName to that same builder, and toStringSite converts the
    // result.
    func_111206_d(toStringSite(appendString(appendStringAgain(new StringBuilder(), ItemHoeGS$ItemSpadeGS.ᥟ("")), unlocalizedName)));
  }
  
  public CreativeTabs func_77640_w()
  {
    return GSCreativeTabs.GSArmorTab;
  }
  
  private static transient volatile Object[] cache;
  
  private static Object findHoeMethod(Object lookup, String methodName, MethodType type)
    throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
  {
    if (cache == null) {
      cache = new Object[2];
    }
    if (cache[1] == null) {
      cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemSpadeGS$ItemHoeGS.藁("")), ItemSpadeGS$ItemHoeGS.藁(""), type.dropParameterTypes(0, 1)).asType(type));
    }
    return cache[1];
  }
  
  private static Object findSwordMethod(Object lookup, String methodName, MethodType type)
    throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
  {
    if (cache == null) {
      cache = new Object[2];
    }
    if (cache[0] == null) {
      cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ItemSpadeGS$ItemSwordGS.㴰("")), ItemSpadeGS$ItemSwordGS.㴰(""), type.dropParameterTypes(0, 1)).asType(type));
    }
    return cache[0];
  }
  
  /** Holds a lazily linked call site or method handle, or the error raised while linking it. */
  private static final class Linkage
  {
    /**
     * Null whenever error is set; a cell holds either a linked object or a failure.
     */
    final Object value;
    final LinkageError error;
    
    /**
     * Slot use: 0 is the StringBuilder-to-String site, 1 its bootstrap handle, 2 and 4 the two
     * append sites, and 3 the bootstrap handle shared by the appends.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(5);
    
    Linkage(Object value, LinkageError error) { this.value = value;
      this.error = error;
    }
    
    static Linkage keep(int i, Object value, LinkageError error) {
      // compareAndSet keeps the first stored cell when threads race, and the re-read returns the
      // winner, so every caller ends up using the same linkage for a slot.
      cells.compareAndSet(i, null, new Linkage(value, error));
      return (Linkage)cells.get(i);
    }
    
    Object get() {
      // A stored failure is rethrown on each call; linking is never retried for that slot.
      if (error != null) {
        throw error;
      }
      return value;
    }
    
    static Object site(MethodHandle boot, Object... args) {
      try {
        Object res = boot.invokeWithArguments(args);
        // The bootstrap result must be a CallSite whose target type equals args[2], the requested
        // type; for toStringSite that is (StringBuilder)String, which invokeExact later needs
        // exactly.
        if (!(res instanceof CallSite)) {
          throw new ClassCastException();
        }
        if (!((CallSite)res).getTarget().type().equals(args[2])) {
          throw new WrongMethodTypeException();
        }
        return res; } catch (Error error) { throw error;
      } catch (Throwable ex) {
        throw new BootstrapMethodError(ex);
      }
    }
    
    static Object constant(MethodHandle boot, Object... args) { try {
        // The bootstrap handle must take at least two parameters with a Lookup first; its result
        // is passed through identity on the class in args[2].
        if ((boot.type().parameterCount() < 2) || (boot.type().parameterType(0) != MethodHandles.Lookup.class)) {
          throw new BootstrapMethodError();
        }
        return MethodHandles.identity((Class)args[2]).invoke(boot.invokeWithArguments(args)); } catch (Error error) { throw error;
      } catch (Throwable ex) {
        throw new BootstrapMethodError(ex);
      }
    }
    
    static LinkageError failure(ReflectiveOperationException e) {
      // Maps a reflective exception to the matching LinkageError, reusing its cause if that is
      // already one; for example a cause-free NoSuchMethodException becomes a NoSuchMethodError
      // whose cause is the exception itself.
      if ((e.getCause() instanceof LinkageError)) {
        return (LinkageError)e.getCause();
      }
      LinkageError err = new IncompatibleClassChangeError(e.getMessage());
      if ((e instanceof IllegalAccessException)) {
        err = new IllegalAccessError(e.getMessage());
      }
      if ((e instanceof NoSuchMethodException)) {
        err = new NoSuchMethodError(e.getMessage());
      }
      if ((e instanceof NoSuchFieldException)) {
        err = new NoSuchFieldError(e.getMessage());
      }
      err.initCause(e.getCause() == null ? e : e.getCause());
      return err;
    }
    
    /**
     * The unchecked generic cast lets checked throwables from invokeExact leave unwrapped, and the
     * declared return type lets callers write throw in front of the call.
     */
    static <T extends Throwable> RuntimeException pass(Throwable error) throws T {
      throw (T)error;
    }
  }
  
  private static String toStringSite(StringBuilder builder)
  {
    Linkage linked = (Linkage)Linkage.cells.get(0);
    if (linked == null) {
      try {
        linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", toStringType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(0, null, error);
      }
    }
    try {
      // invokeExact needs the String cast and StringBuilder argument to match the site type
      // exactly, or it throws WrongMethodTypeException.
      return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  private static MethodHandle bootstrapHandle() {
    Linkage linked = (Linkage)Linkage.cells.get(1);
    if (linked == null) {
      try {
        // Looks up a static method of this class with bootstrapType, taking an object, a name and
        // a MethodType.
        linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ItemAxeGS.class, "", bootstrapType()), null);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(1, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linked = Linkage.keep(1, null, error);
      }
    }
    return (MethodHandle)linked.get();
  }
  
  private static MethodType bootstrapType() {
    return MethodType.methodType(Object.class, new Class[] { Object.class, String.class, MethodType.class });
  }
  
  private static MethodType toStringType() {
    return MethodType.methodType(String.class, new Class[] { StringBuilder.class });
  }
  
  private static MethodHandle appendHandle()
  {
    Linkage linked = (Linkage)Linkage.cells.get(3);
    if (linked == null) {
      try {
        // Same lookup as bootstrapHandle, but cached in its own slot and used only for the append
        // sites.
        linked = Linkage.keep(3, MethodHandles.lookup().findStatic(ItemAxeGS.class, "", bootstrapType()), null);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(3, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linked = Linkage.keep(3, null, error);
      }
    }
    return (MethodHandle)linked.get();
  }
  
  private static MethodType appendType() {
    return MethodType.methodType(StringBuilder.class, new Class[] { StringBuilder.class, String.class });
  }
  
  private static StringBuilder appendString(StringBuilder builder, String text) {
    Linkage linked = (Linkage)Linkage.cells.get(2);
    if (linked == null) {
      try {
        linked = Linkage.keep(2, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(2, null, error);
      }
    }
    try {
      // The cast and argument types here must match appendType exactly for invokeExact.
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Same as appendString except for slot 4, so the two append calls in the constructor link and
   * cache separate call sites.
   */
  private static StringBuilder appendStringAgain(StringBuilder builder, String text) {
    Linkage linked = (Linkage)Linkage.cells.get(4);
    if (linked == null) {
      try {
        linked = Linkage.keep(4, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(4, null, error);
      }
    }
    try {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
}
