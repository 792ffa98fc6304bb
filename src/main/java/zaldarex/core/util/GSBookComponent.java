/*
 * Loads a JSON asset from the client's resources into two static lists. It walks each entry of one
 * top-level array, adding one string per entry to names and every object of that entry's inner
 * array to components. Both additions, and the handling of an IOException, go through lazily
 * linked call sites. The Linkage class links each site once and caches either the target or the
 * error, and later calls reuse that cache. Because the lists are never cleared, calling load twice
 * appends every entry a second time.
 */
package zaldarex.core.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import zaldarex.ZaldaRex;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class GSBookComponent
{
  /**
   * Gets one string per top-level entry, in file order.
   */
  public static ArrayList<String> names = new ArrayList();
  /**
   * Gets the inner objects of all entries in one flat sequence, so it does not record which name
   * each object came from.
   */
  public static ArrayList components = new ArrayList();
  // Call sites created by the bootstrap methods below
  private static transient volatile Object[] bootstrapCache;

  public static void load()
  {
    try
    {
      JsonParser parser = new JsonParser();

      // The asset is resolved under ZaldaRex.ASSET_PREFIX through the client's resource manager; a
      // missing asset surfaces as the IOException handled below.
      InputStream instream = Minecraft.func_71410_x().func_110442_L().func_110536_a(new ResourceLocation(ZaldaRex.ASSET_PREFIX, BookRegister.GSUtils.䅾(""))).func_110527_b();
      JsonElement categories2 = parser.parse(new InputStreamReader(instream));
      // Gson's get returns null for an absent member, so a missing key makes the next line throw a
      // NullPointerException, which escapes load because only IOException is caught.
      JsonElement array = ((JsonObject) categories2).get(BookRegister.GSUtils.䅾(""));
      for (int i = 0; i < array.getAsJsonArray().size(); ++i)
      {
        JsonElement obj = (JsonElement)array.getAsJsonArray().get(i);
        String name = ((JsonElement)obj.getAsJsonObject().get(BookRegister.GSUtils.䅾(""))).getAsString();
        // Each name is added before its components, so names and component runs appear in the same
        // entry order.
        addName(names, name);
        JsonElement comp = ((JsonElement)obj.getAsJsonObject().get(BookRegister.GSUtils.䅾("")));
        for (int j = 0; j < comp.getAsJsonArray().size(); ++j)
        {
          // An element that is not a JSON object makes getAsJsonObject throw, ending the load part
          // way through with earlier entries already added.
          addComponent(components, ((JsonElement)comp.getAsJsonArray().get(j)).getAsJsonObject());
        }
      }
    } catch (IOException e) {
      reportIOException(e);
    }
  }

  private static Object bootstrapFindVirtualB(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (bootstrapCache == null) {
      bootstrapCache = new Object[2];
    }
    // dropParameterTypes(0, 1) removes the receiver from the requested type, because findVirtual
    // adds the receiver itself. For (ArrayList,Object)boolean it looks up an (Object)boolean
    // method, and asType then adapts the handle back to the full requested type.
    if (bootstrapCache[1] == null) { bootstrapCache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(GSCreativeTabs.GSDamageSource.保("")), GSCreativeTabs.GSDamageSource.保(""), type.dropParameterTypes(0, 1)).asType(type)); }
    return bootstrapCache[1]; }

  /**
   * Shares bootstrapCache with the method above but uses slot 0, so each of the two bootstrap
   * methods builds its ConstantCallSite only once.
   */
  private static Object bootstrapFindVirtualA(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (bootstrapCache == null) {
      bootstrapCache = new Object[2];
    }
    if (bootstrapCache[0] == null) { bootstrapCache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BookRegister.GSUtils.䅾("")), BookRegister.GSUtils.䅾(""), type.dropParameterTypes(0, 1)).asType(type)); }
    return bootstrapCache[0]; }

  private static boolean addName(ArrayList n, Object v) {
    Linkage linked = Linkage.cells.get(0);
    if (linked == null) {
      // The site is linked with bootstrapHandle, a lookup, an empty name and addType(). If linking
      // throws a LinkageError, that error is stored in cell 0 so that every later call rethrows it
      // without trying to link again.
      try { linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", addType()), null);
      } catch (LinkageError e) { linked = Linkage.keep(0, null, e); }
    }
    // invokeExact needs the exact static signature (ArrayList,Object)boolean, which is why the
    // result is cast to the primitive boolean; any throwable from the target is rethrown
    // unchanged.
    try { return (boolean)((CallSite)linked.get()).getTarget().invokeExact(n, v); }
    catch (Throwable ruin) { throw Linkage.pass(ruin); } }

  /**
   * Cell 1 holds the handle of a static method of this class with bootstrapType(). Both addName
   * and addComponent use it, so it is looked up at most once.
   */
  private static MethodHandle bootstrapHandle() {
    Linkage linked = Linkage.cells.get(1);
    if (linked == null) {
      // A failed lookup is converted by Linkage.failure into a matching LinkageError and cached,
      // so the same error is rethrown on each later call.
      try { linked = Linkage.keep(1, MethodHandles.lookup().findStatic(GSBookComponent.class, "", bootstrapType()), null);
      } catch (ReflectiveOperationException ruin) { linked = Linkage.keep(1, null, Linkage.failure(ruin));
      } catch (LinkageError e) { linked = Linkage.keep(1, null, e); }
    }
    return (MethodHandle)linked.get();
  }

  /**
   * Builds (Object,String,MethodType)Object, the shape that Linkage.site passes as lookup, name
   * and type.
   */
  private static MethodType bootstrapType() {
    Class[] types = new Class[3];
    types[0] = Object.class;
    types[1] = String.class;
    types[2] = MethodType.class;
    return MethodType.methodType(Object.class, types);
  }

  /**
   * Builds (ArrayList,Object)boolean, the exact type that invokeExact in addName and addComponent
   * relies on.
   */
  private static MethodType addType()
  {
    Class[] types = new Class[2];
    types[0] = ArrayList.class;
    types[1] = Object.class;
    return MethodType.methodType(Boolean.TYPE, types);
  }

  private static boolean addComponent(ArrayList c, Object v)
  {
    Linkage linked = Linkage.cells.get(2);
    if (linked == null) {
      // Uses its own cell 2 with the same bootstrap handle and type as addName, so the two sites
      // are linked and cached separately.
      try { linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", addType()), null);
      } catch (LinkageError e) { linked = Linkage.keep(2, null, e); }
    }
    try { return (boolean)((CallSite)linked.get()).getTarget().invokeExact(c, v); }
    catch (Throwable ruin) { throw Linkage.pass(ruin); } }

  private static void reportIOException(IOException e) {
    Linkage linked = Linkage.cells.get(3);
    if (linked == null) {
      // Cell 3 holds the call site and cell 4 its bootstrap handle, both typed by reportType().
      try { linked = Linkage.keep(3, Linkage.site(reportHandle(), MethodHandles.lookup(), "", reportType()), null);
      } catch (LinkageError ee) { linked = Linkage.keep(3, null, ee); }
    }
    try { ((CallSite)linked.get()).getTarget().invokeExact(e); } catch (Throwable ruin) {
      throw Linkage.pass(ruin);
    }
  }

  private static MethodHandle reportHandle() {
    Linkage linked = Linkage.cells.get(4);
    if (linked == null) {
      try { linked = Linkage.keep(4, MethodHandles.lookup().findStatic(GSBookComponent.class, "", bootstrapType()), null);
      } catch (ReflectiveOperationException ruin) { linked = Linkage.keep(4, null, Linkage.failure(ruin));
      } catch (LinkageError ee) { linked = Linkage.keep(4, null, ee); } 
    }
    return (MethodHandle)linked.get(); }

  /**
   * Builds (IOException)void, matching the single argument passed in reportIOException.
   */
  private static MethodType reportType() {
    Class[] types = new Class[1];
    types[0] = IOException.class;
    return MethodType.methodType(Void.TYPE, types);
  }

  // Lazily linked call sites, one cell per site, holding either the target or the linkage error
  private static final class Linkage {
    /**
     * Has five slots: 0, 2 and 3 hold call sites, and 1 and 4 hold bootstrap handles.
     */
    static final AtomicReferenceArray<Linkage> cells;
    final Object value;
    final LinkageError error;

    Linkage(Object v, LinkageError err) { this.value = v;
      this.error = err; }

    static Linkage keep(int slot, Object val, LinkageError err)
    {
      // compareAndSet keeps the first value stored in a slot, so a racing thread's result is
      // dropped and every caller gets back the same Linkage.
      cells.compareAndSet(slot, null, new Linkage(val, err));
      return (Linkage)cells.get(slot);
    }

    /**
     * A cached error is thrown again on every get, so one failed link stays failed.
     */
    Object get() { if (this.error != null) {
        throw this.error;
      }
      return this.value; }

    static Object site(MethodHandle bsm, Object... args) {
      try {
        Object cs = bsm.invokeWithArguments(args);
        if (!(cs instanceof CallSite)) {
          throw new ClassCastException();
        }
        // args[2] is the requested MethodType; a site whose target has any other type is rejected
        // even if it would be callable.
        if (!((CallSite)cs).getTarget().type().equals(args[2])) {
          throw new WrongMethodTypeException();
        }
        return cs;
      } catch (Error e) {
        throw e;
      } catch (Throwable ruin) {
        throw new BootstrapMethodError(ruin);
      }
    }

    static Object constant(MethodHandle bsm, Object... args) {
      try {
        // Accepts only bootstrap handles that take at least two parameters and whose first
        // parameter is MethodHandles.Lookup.
        if ((bsm.type().parameterCount() < 2) || (bsm.type().parameterType(0) != MethodHandles.Lookup.class))
        {
          throw new BootstrapMethodError();
        }
        // The identity handle for the class in args[2] converts the bootstrap result to that
        // class, so a value of the wrong type fails here.
        return MethodHandles.identity((Class)args[2]).invoke(bsm.invokeWithArguments(args));
      }
      catch (Error e) {
        throw e;
      } catch (Throwable ruin) {
        throw new BootstrapMethodError(ruin);
      }
    }

    static LinkageError failure(ReflectiveOperationException rope) {
      // A cause that is already a LinkageError is returned as it is rather than wrapped.
      if ((rope.getCause() instanceof LinkageError)) {
        return (LinkageError)rope.getCause();
      }
      // IncompatibleClassChangeError is the fallback, replaced by the matching error for the three
      // listed exception kinds. For example, a NoSuchMethodException with no cause becomes a
      // NoSuchMethodError whose cause is that exception.
      Object ret = new IncompatibleClassChangeError(rope.getMessage());
      if ((rope instanceof IllegalAccessException))
        ret = new IllegalAccessError(rope.getMessage());
      if ((rope instanceof NoSuchMethodException))
        ret = new NoSuchMethodError(rope.getMessage());
      if ((rope instanceof NoSuchFieldException)) {
        ret = new NoSuchFieldError(rope.getMessage());
      }
      ((LinkageError)ret).initCause(rope.getCause() == null ? rope : rope.getCause());
      return (LinkageError)ret;
    }

    // Rethrows any throwable unchanged, without declaring it
    static <T extends Throwable> RuntimeException pass(Throwable t)
      throws T
    {
      // The unchecked cast lets a checked exception leave without being declared; the
      // RuntimeException return type only allows callers to write throw pass(t).
      throw (T) t;
    }

    static
    {
      cells = new AtomicReferenceArray(5);
    }
  }
}
