/*
 * Replaces the client's music ticker so that worlds whose provider implements IAdvancedSpace play
 * ClientProxy.GS_MUSIC instead of the music type the client reports. Each tick stops a sound whose
 * location no longer matches the chosen type, clears the sound once it has stopped playing, and
 * counts the delay field down until a new sound starts. The delay after a sound ends is computed
 * through a lazily linked call site, which the Linkage class caches.
 */
package zaldarex.core.util;

import cpw.mods.fml.client.FMLClientHandler;

import zaldarex.api.dimension.IAdvancedSpace;
import zaldarex.core.proxy.ClientProxy;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.MathHelper;

public class GSMusicTicker extends MusicTicker
{
  private ISound field_147678_c;
  private final Minecraft field_147677_b;
  /**
   * Counts ticks until the next sound starts; it begins at 100.
   */
  private int field_147676_d = 100;

  private final Random field_147679_a = new Random();
  // Call site created by the bootstrap method below
  private static transient volatile Object[] bootstrapCache;

  /**
   * Keeps its own reference to the client because it reads the music type and the sound handler on
   * every tick.
   */
  public GSMusicTicker(Minecraft mcService)
  {
    super(mcService);
    this.field_147677_b = mcService;
  }

  public void func_73660_a()
  {
    MusicTicker.MusicType musictype = this.field_147677_b.func_147109_W();

    // The music type is only overridden when a client world exists, so on menus the client's own
    // type is used.
    if ((FMLClientHandler.instance().getWorldClient() != null) && ((FMLClientHandler.instance().getWorldClient().field_73011_w instanceof IAdvancedSpace)))
    {
      musictype = ClientProxy.GS_MUSIC;
    }

    if (this.field_147678_c != null)
    {
      // Sounds are compared by resource location, so a change of type that keeps the same location
      // leaves the current sound playing.
      if (!musictype.func_148635_a().equals(this.field_147678_c.func_147650_b()))
      {
        this.field_147677_b.func_147118_V().func_147683_b(this.field_147678_c);
        // Picks an inclusive random value between 0 and half of the type's minimum delay. For
        // example, a minimum of 1200 gives 0 to 600 ticks.
        this.field_147676_d = MathHelper.func_76136_a(this.field_147679_a, 0, musictype.func_148634_b() / 2);
      }

      if (!this.field_147677_b.func_147118_V().func_147692_c(this.field_147678_c))
      {
        this.field_147678_c = null;
        // The random value is drawn between the type's minimum and maximum delay, and keepDelay
        // combines it with the current delay to give the new countdown.
        this.field_147676_d = keepDelay(MathHelper.func_76136_a(this.field_147679_a, musictype.func_148634_b(), musictype.func_148633_c()), this.field_147676_d);
      }
    }

    // The post-decrement tests the value before lowering it. A delay of 2 fails on the first two
    // ticks (2, then 1) and starts a sound on the third tick, when it reads 0.
    if ((this.field_147678_c == null) && (this.field_147676_d-- <= 0))
    {
      this.field_147678_c = PositionedSoundRecord.func_147673_a(musictype.func_148635_a());
      this.field_147677_b.func_147118_V().func_147682_a(this.field_147678_c);
      // Integer.MAX_VALUE stops the countdown from starting another sound while this one plays;
      // the field is only reset once the sound stops or no longer matches the type.
      this.field_147676_d = Integer.MAX_VALUE;
    }
  }

  private static Object bootstrapStatic(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (bootstrapCache == null) {
      bootstrapCache = new Object[1];
    }
    // Uses findStatic with the requested type unchanged, because a static target has no receiver
    // to drop; the site is built once and cached in slot 0.
    if (bootstrapCache[0] == null) { bootstrapCache[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(BookRegister.GSUtils.䅾("")), BookRegister.GSUtils.䅾(""), type).asType(type)); }
    return bootstrapCache[0]; }

  private static int keepDelay(int min, int cur) {
    Linkage linked = Linkage.cells.get(0);
    if (linked == null) {
      // The call site is linked once with type (int,int)int; a LinkageError is cached in cell 0
      // and rethrown on later ticks.
      try { linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", delayType()), null);
      } catch (LinkageError e) { linked = Linkage.keep(0, null, e); }
    }
    // invokeExact needs the exact signature (int,int)int, so both arguments stay primitive ints
    // and the result is cast to int.
    try { return (int)((CallSite)linked.get()).getTarget().invokeExact(min, cur); } catch (Throwable ruin) {
      throw Linkage.pass(ruin);
    } }

  /**
   * Cell 1 caches the static bootstrap handle, or the LinkageError produced when looking it up.
   */
  private static MethodHandle bootstrapHandle() {
    Linkage linked = Linkage.cells.get(1);
    if (linked == null) {
      try { linked = Linkage.keep(1, MethodHandles.lookup().findStatic(GSMusicTicker.class, "", bootstrapType()), null);
      } catch (ReflectiveOperationException ruin) { linked = Linkage.keep(1, null, Linkage.failure(ruin));
      } catch (LinkageError e) { linked = Linkage.keep(1, null, e); }
    }
    return (MethodHandle)linked.get();
  }

  private static MethodType bootstrapType() {
    Class[] types = new Class[3];
    types[0] = Object.class;
    types[1] = String.class;
    types[2] = MethodType.class;
    return MethodType.methodType(Object.class, types);
  }

  private static MethodType delayType()
  {
    Class[] types = new Class[2];
    types[0] = Integer.TYPE;
    types[1] = Integer.TYPE;
    return MethodType.methodType(Integer.TYPE, types);
  }

  // Lazily linked call sites, one cell per site, holding either the target or the linkage error
  private static final class Linkage {
    /**
     * Has two slots: 0 holds the keepDelay call site and 1 holds its bootstrap handle.
     */
    static final AtomicReferenceArray<Linkage> cells;
    final Object value;
    final LinkageError error;

    Linkage(Object v, LinkageError err) { this.value = v;
      this.error = err; }

    static Linkage keep(int slot, Object val, LinkageError err)
    {
      // The first value stored in a slot wins, so concurrent links return one shared Linkage.
      cells.compareAndSet(slot, null, new Linkage(val, err));
      return (Linkage)cells.get(slot);
    }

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
        // The site's target type must equal args[2], here the type from delayType().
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
        // Rejects bootstrap handles whose first parameter is not MethodHandles.Lookup or that take
        // fewer than two parameters.
        if ((bsm.type().parameterCount() < 2) || (bsm.type().parameterType(0) != MethodHandles.Lookup.class))
        {
          throw new BootstrapMethodError();
        }
        return MethodHandles.identity((Class)args[2]).invoke(bsm.invokeWithArguments(args));
      }
      catch (Error e) {
        throw e;
      } catch (Throwable ruin) {
        throw new BootstrapMethodError(ruin);
      }
    }

    static LinkageError failure(ReflectiveOperationException rope) {
      // A LinkageError cause is reused rather than wrapped; otherwise a matching error is built
      // with the original exception kept as its cause.
      if ((rope.getCause() instanceof LinkageError)) {
        return (LinkageError)rope.getCause();
      }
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
      // The cast to T lets a checked throwable escape without a throws clause at the call site.
      throw (T) t;
    }

    static
    {
      cells = new AtomicReferenceArray(2);
    }
  }
}
