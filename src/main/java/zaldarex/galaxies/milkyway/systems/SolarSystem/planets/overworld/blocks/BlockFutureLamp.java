/*
 * Defines a block with eight metadata variants: each is written to the world from the placing
 * stack and listed as its own stack, and all share one texture, with a second "lights" icon
 * registered beside it. The block name, texture names and description come from strings decoded by
 * helpers on other classes. String building and the render-kind lookup go through static linker
 * methods. Each one looks up a cell in Linker.cells and links it once through a bootstrap handle,
 * caching either the call site or the error, then calls the site's target with exact types.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.proxy.CommonProxy;
import zaldarex.core.registers.items.GSItemBlockDesc$IBlockShiftDesc;
import zaldarex.core.util.GSCreativeTabs;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockFutureLamp extends Block implements GSItemBlockDesc$IBlockShiftDesc {
   /**
    * Static, so every instance shares the icons set by the most recent call to func_149651_a.
    */
   @SideOnly(Side.CLIENT)
   public static IIcon texture;
   @SideOnly(Side.CLIENT)
   public static IIcon lights;
   /**
    * Lazily created three-slot array; the bootstrap methods each fill one slot with a constant
    * call site and hand back that same object on later calls.
    */
   private static transient volatile Object[] callSites;

   public BlockFutureLamp() {
      super(Material.field_151573_f);
      this.func_149663_c(BlockAdvLandingPad$BlockOres.흆(""));
      // Texture name is built in order: a new builder gets ASSET_PREFIX through appendOther, then
      // a decoded string through append, then toText turns it into a String.
      this.func_149658_d(toText(append(appendOther(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockAdvLandingPad$BlockOres.흆(""))));
      this.func_149713_g(0);
      this.func_149672_a(field_149778_k);
   }

   @SideOnly(Side.CLIENT)
   public CreativeTabs func_149708_J() {
      return GSCreativeTabs.GSBlocksTab;
   }

   /**
    * Returns the one shared texture for every side and metadata value; the lights icon is never
    * returned here.
    */
   @Override
   public IIcon func_149691_a(int side, int meta) {
      return texture;
   }

   @Override
   @SideOnly(Side.CLIENT)
   public void func_149651_a(IIconRegister reg) {
      this.texture = reg.func_94245_a(this.func_149641_N());
      // Lights icon name is the base texture name from func_149641_N with a decoded suffix after
      // it: appendLast adds the base, appendMore the suffix, and toName makes the String.
      this.lights = reg.func_94245_a(toName(appendMore(appendLast(new StringBuilder(), this.func_149641_N()), BlockAdvLandingPad$BlockOres.흆(""))));
   }

   @Override
   public void func_149683_g() {
      // Resets the bounds to the full unit cube, 0 to 1 on every axis.
      this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
   }

   public boolean func_149686_d() {
      return false;
   }

   /**
    * Returns its argument unchanged, so each metadata value 0 to 7 maps to itself.
    */
   public int func_149692_a(int meta) {
      return meta;
   }

   public void func_149689_a(World world, int x, int y, int z, EntityLivingBase place, ItemStack item) {
      // Stores the placing stack's func_77960_j value as the block's metadata, passing flag value
      // 3 to func_72921_c.
      world.func_72921_c(x, y, z, item.func_77960_j(), 3);
   }

   public void func_149666_a(Item item, CreativeTabs tab, List list) {
      // Eight stacks, metadata 0 through 7, matching the range handled elsewhere in this class.
      for(int meta = 0; meta < 8; ++meta) {
         list.add(new ItemStack(item, 1, meta));
      }
   }

   public int func_149645_b() {
      // The render kind comes from the proxy, linked through cells 8 and 9 on first use.
      return renderKind(ZaldaRex.proxy, this);
   }

   public boolean canConnectRedstone(IBlockAccess world, int x, int y, int z, int side) {
      return true;
   }

   public boolean func_149744_f() {
      return true;
   }

   /**
    * Empty body: calls to this method change nothing.
    */
   public void func_149695_a(World world, int x, int y, int z, Block block) {
   }

   @Override
   public String getShiftDescription(int meta) {
      // No shift description for any metadata value.
      return null;
   }

   @Override
   public String getDescription(int meta) {
      // The same decoded string is returned for every metadata value.
      return BlockAdvLandingPad$BlockOres.흆("");
   }

   @Override
   public boolean showDescription(int meta) {
      return true;
   }

   // Bootstrap methods: resolve a virtual method by name and cache it as a constant call site.
   private static Object bootstrapSlot2(Object lookup, String methodName, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      // Creating the array and filling a slot are separate checks, so a slot filled by an earlier
      // call is reused rather than looked up again.
      if (callSites == null) {
         callSites = new Object[3];
      }

      if (callSites[2] == null) {
         // findVirtual takes the type without its receiver, so the first parameter is dropped from
         // methodType; asType then adapts the handle back to the full requested type, receiver
         // included.
         callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockMachineFrames$BlockOres.ꍯ("")), BlockMachineFrames$BlockOres.ꍯ(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
      }

      return callSites[2];
   }

   private static Object bootstrapSlot0(Object lookup, String methodName, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[3];
      }

      if (callSites[0] == null) {
         callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockMachineFrames$BlockOres.ꍯ("")), BlockMachineFrames$BlockOres.ꍯ(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
      }

      return callSites[0];
   }

   private static Object bootstrapSlot1(Object lookup, String methodName, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[3];
      }

      if (callSites[1] == null) {
         callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockAdvLandingPad$BlockOres.흆("")), BlockAdvLandingPad$BlockOres.흆(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
      }

      return callSites[1];
   }

   private static String toText(StringBuilder member0) {
      // Cell 0 holds this method's linked call site; a failure stored there is thrown again by get
      // on every later call.
      Linker linker = (Linker)Linker.cells.get(0);
      if (linker == null) {
         try {
            linker = Linker.keep(0, Linker.bootstrap(textHandle(), MethodHandles.lookup(), "", textType()), (LinkageError)null);
         } catch (LinkageError error) {
            linker = Linker.keep(0, (Object)null, error);
         }
      }

      try {
         // invokeExact needs the exact type (StringBuilder)String, which is why the cast to String
         // and the StringBuilder argument must match textType.
         return (String)((CallSite)linker.get()).getTarget().invokeExact(member0);
      } catch (Throwable thrown) {
         throw Linker.rethrow(thrown);
      }
   }

   private static MethodHandle textHandle() {
      // Cell 1 caches the bootstrap handle that toText and toName both use, so it is looked up at
      // most once for the two.
      Linker linker = (Linker)Linker.cells.get(1);
      if (linker == null) {
         try {
            linker = Linker.keep(1, MethodHandles.lookup().findStatic(BlockFutureLamp.class, "", bootstrapType()), (LinkageError)null);
         } catch (ReflectiveOperationException error) {
            // Reflective failures are turned into linkage errors so the cell can store them like
            // any other linking error.
            linker = Linker.keep(1, (Object)null, Linker.failure(error));
         } catch (LinkageError error) {
            linker = Linker.keep(1, (Object)null, error);
         }
      }

      return (MethodHandle)linker.get();
   }

   private static MethodType bootstrapType() {
      // The bootstrap signature is (Object, String, MethodType) returning Object, matching the
      // bootstrapSlot methods.
      Class[] methodTypeParams = new Class[]{Object.class, String.class, MethodType.class};
      return MethodType.methodType(Object.class, methodTypeParams);
   }

   private static MethodType textType() {
      Class[] methodTypeParams = new Class[]{StringBuilder.class};
      return MethodType.methodType(String.class, methodTypeParams);
   }

   private static StringBuilder append(StringBuilder member0, String member1) {
      // append, appendOther, appendMore and appendLast each own a call-site cell (2, 4, 6, 7) but
      // share the handle in cell 3.
      Linker linker = (Linker)Linker.cells.get(2);
      if (linker == null) {
         try {
            linker = Linker.keep(2, Linker.bootstrap(appendHandle(), MethodHandles.lookup(), "", appendType()), (LinkageError)null);
         } catch (LinkageError error) {
            linker = Linker.keep(2, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linker.get()).getTarget().invokeExact(member0, member1);
      } catch (Throwable thrown) {
         throw Linker.rethrow(thrown);
      }
   }

   private static MethodHandle appendHandle() {
      // Looked up once and shared by four call-site cells, so a failure here is stored and
      // rethrown for all of them.
      Linker linker = (Linker)Linker.cells.get(3);
      if (linker == null) {
         try {
            linker = Linker.keep(3, MethodHandles.lookup().findStatic(BlockFutureLamp.class, "", bootstrapType()), (LinkageError)null);
         } catch (ReflectiveOperationException error) {
            linker = Linker.keep(3, (Object)null, Linker.failure(error));
         } catch (LinkageError error) {
            linker = Linker.keep(3, (Object)null, error);
         }
      }

      return (MethodHandle)linker.get();
   }

   private static MethodType appendType() {
      Class[] methodTypeParams = new Class[]{StringBuilder.class, String.class};
      return MethodType.methodType(StringBuilder.class, methodTypeParams);
   }

   private static StringBuilder appendOther(StringBuilder member0, String member1) {
      Linker linker = (Linker)Linker.cells.get(4);
      if (linker == null) {
         try {
            linker = Linker.keep(4, Linker.bootstrap(appendHandle(), MethodHandles.lookup(), "", appendType()), (LinkageError)null);
         } catch (LinkageError error) {
            linker = Linker.keep(4, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linker.get()).getTarget().invokeExact(member0, member1);
      } catch (Throwable thrown) {
         throw Linker.rethrow(thrown);
      }
   }

   private static String toName(StringBuilder member0) {
      Linker linker = (Linker)Linker.cells.get(5);
      if (linker == null) {
         try {
            linker = Linker.keep(5, Linker.bootstrap(textHandle(), MethodHandles.lookup(), "", textType()), (LinkageError)null);
         } catch (LinkageError error) {
            linker = Linker.keep(5, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)linker.get()).getTarget().invokeExact(member0);
      } catch (Throwable thrown) {
         throw Linker.rethrow(thrown);
      }
   }

   private static StringBuilder appendMore(StringBuilder member0, String member1) {
      Linker linker = (Linker)Linker.cells.get(6);
      if (linker == null) {
         try {
            linker = Linker.keep(6, Linker.bootstrap(appendHandle(), MethodHandles.lookup(), "", appendType()), (LinkageError)null);
         } catch (LinkageError error) {
            linker = Linker.keep(6, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linker.get()).getTarget().invokeExact(member0, member1);
      } catch (Throwable thrown) {
         throw Linker.rethrow(thrown);
      }
   }

   private static StringBuilder appendLast(StringBuilder member0, String member1) {
      Linker linker = (Linker)Linker.cells.get(7);
      if (linker == null) {
         try {
            linker = Linker.keep(7, Linker.bootstrap(appendHandle(), MethodHandles.lookup(), "", appendType()), (LinkageError)null);
         } catch (LinkageError error) {
            linker = Linker.keep(7, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linker.get()).getTarget().invokeExact(member0, member1);
      } catch (Throwable thrown) {
         throw Linker.rethrow(thrown);
      }
   }

   private static int renderKind(CommonProxy member0, Block member1) {
      // Cell 8 holds the call site and cell 9 the handle; unlike the string helpers, nothing else
      // shares this pair.
      Linker linker = (Linker)Linker.cells.get(8);
      if (linker == null) {
         try {
            linker = Linker.keep(8, Linker.bootstrap(renderHandle(), MethodHandles.lookup(), "", renderKindType()), (LinkageError)null);
         } catch (LinkageError error) {
            linker = Linker.keep(8, (Object)null, error);
         }
      }

      try {
         return (int)((CallSite)linker.get()).getTarget().invokeExact(member0, member1);
      } catch (Throwable thrown) {
         throw Linker.rethrow(thrown);
      }
   }

   private static MethodHandle renderHandle() {
      Linker linker = (Linker)Linker.cells.get(9);
      if (linker == null) {
         try {
            linker = Linker.keep(9, MethodHandles.lookup().findStatic(BlockFutureLamp.class, "", bootstrapType()), (LinkageError)null);
         } catch (ReflectiveOperationException error) {
            linker = Linker.keep(9, (Object)null, Linker.failure(error));
         } catch (LinkageError error) {
            linker = Linker.keep(9, (Object)null, error);
         }
      }

      return (MethodHandle)linker.get();
   }

   private static MethodType renderKindType() {
      Class[] methodTypeParams = new Class[]{CommonProxy.class, Block.class};
      // Integer.TYPE makes the return type primitive int, matching the (int) cast used with
      // invokeExact in renderKind.
      return MethodType.methodType(Integer.TYPE, methodTypeParams);
   }

   // Caches each linked call site or handle, or the error that linking raised, once per cell.
   private static final class Linker {
      /**
       * Ten cells, indices 0 to 9, one per linker method listed above; a null cell means not yet
       * linked.
       */
      static final AtomicReferenceArray cells = new AtomicReferenceArray(10);
      final Object value;
      final LinkageError error;

      Linker(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      static Linker keep(int i, Object value, LinkageError error) {
         // compareAndSet lets only the first result into a cell; if another thread got there
         // first, its Linker is returned and this call's value is dropped.
         cells.compareAndSet(i, (Object)null, new Linker(value, error));
         return (Linker)cells.get(i);
      }

      /**
       * Throws the stored error instead of returning a value, so a failed link keeps failing the
       * same way.
       */
      Object get() {
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      static Object bootstrap(MethodHandle impl, Object... args) {
         try {
            // args are the lookup, the name and the expected type; the result must be a CallSite
            // whose target type equals args[2], or linking fails.
            Object callSite = impl.invokeWithArguments(args);
            if (!(callSite instanceof CallSite)) {
               throw new ClassCastException();
            } else if (!((CallSite)callSite).getTarget().type().equals(args[2])) {
               throw new WrongMethodTypeException();
            } else {
               return callSite;
            }
         } catch (Error error) {
            // Errors pass through unchanged; any other throwable is wrapped in
            // BootstrapMethodError.
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static Object constant(MethodHandle impl, Object... args) {
         try {
            // Only handles whose first parameter is a Lookup and that take at least two parameters
            // are accepted; the identity handle for args[2] converts the result to that class, and
            // a mismatch ends in BootstrapMethodError.
            if (impl.type().parameterCount() >= 2 && impl.type().parameterType(0) == MethodHandles.Lookup.class) {
               return MethodHandles.identity((Class)args[2]).invoke(impl.invokeWithArguments(args));
            } else {
               throw new BootstrapMethodError();
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static LinkageError failure(ReflectiveOperationException e) {
         // A LinkageError cause is returned as is. Otherwise the default
         // IncompatibleClassChangeError is replaced by the matching error type; for example, a
         // NoSuchMethodException with no cause becomes a NoSuchMethodError whose cause is that
         // exception.
         if (e.getCause() instanceof LinkageError) {
            return (LinkageError)e.getCause();
         } else {
            LinkageError linkageError = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
               linkageError = new IllegalAccessError(e.getMessage());
            }

            if (e instanceof NoSuchMethodException) {
               linkageError = new NoSuchMethodError(e.getMessage());
            }

            if (e instanceof NoSuchFieldException) {
               linkageError = new NoSuchFieldError(e.getMessage());
            }

            linkageError.initCause(e.getCause() == null ? e : e.getCause());
            return linkageError;
         }
      }

      // Rethrows any throwable unchecked.
      static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
         // Type erasure turns the cast into a no-op, so checked throwables escape undeclared; the
         // RuntimeException return type only lets callers write throw, and the method never
         // returns.
         throw (T)t;
      }
   }
}
