/*
 * Defines a block type with ten metadata variants, each drawn with its own icon, that refuses
 * terraforming and is listed in GSCreativeTabs.GSBlocksTab. Item damage, placed metadata, dropped
 * metadata and icon index are the same number throughout. Each icon name is built by a chain of
 * three call-site helpers; each helper links once through Linkage, which stores either a CallSite
 * or the LinkageError in a shared cell array. The two bootstrap methods create ConstantCallSites
 * and keep them in callSites. Icons must be registered before func_149691_a reads BlockIconSide,
 * or it returns null entries.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BlockMetals extends Block implements ITerraformableBlock {
   /**
    * Static table of three values, computed once when the class is initialised.
    */
   public static String[] metadata = new String[]{BlockFutureLamp$BlockMetals.㭼(""), BlockFutureLamp$BlockMetals.㭼(""), BlockFutureLamp$BlockMetals.㭼("")};
   /**
    * One icon per metadata value 0 to 9; its length of 10 also fixes how many variants
    * func_149666_a lists.
    */
   protected IIcon[] BlockIconSide = new IIcon[10];
   // Call sites created lazily by the two bootstrap methods below.
   private static transient volatile Object[] callSites;

   public BlockMetals() {
      // Passes the shared Material constant up to Block; the remaining calls set name, hardness,
      // sound, harvest rule and texture name on this instance.
      super(Material.field_151576_e);
      this.func_149663_c(BlockFutureLamp$BlockMetals.㭼(""));
      // Hardness 2.0F applies to every variant, since it is set once per block and not per
      // metadata.
      this.func_149711_c(2.0F);
      this.func_149672_a(field_149769_e);
      // Requires a tool of the class given by the value and harvest level 2 or higher for the
      // block to drop.
      this.setHarvestLevel(BlockFutureLamp$BlockMetals.㭼(""), 2);
      this.func_149658_d(BlockFutureLamp$BlockMetals.㭼(""));
   }

   @Override
   @SideOnly(Side.CLIENT)
   public void func_149651_a(IIconRegister iconRegister) {
      // The superclass registers the default icon first; the per-variant icons below are kept
      // separately and are the only ones func_149691_a returns.
      super.func_149651_a(iconRegister);
      // Innermost call runs first: site2 takes a fresh builder and ZaldaRex.ASSET_PREFIX, site1
      // takes the resulting builder and the value, and site0 turns the builder into the String
      // given to the register.
      this.BlockIconSide[0] = iconRegister.func_94245_a(site0(site1(site2(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockFutureLamp$BlockMetals.㭼(""))));
      // Icon i uses sites 3i+2, 3i+1 and 3i in that order; here i = 1 gives site5, site4, site3,
      // each with its own Linkage cell.
      this.BlockIconSide[1] = iconRegister.func_94245_a(site3(site4(site5(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockFutureLamp$BlockMetals.㭼(""))));
      this.BlockIconSide[2] = iconRegister.func_94245_a(site6(site7(site8(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockFutureLamp$BlockMetals.㭼(""))));
      this.BlockIconSide[3] = iconRegister.func_94245_a(site9(site10(site11(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockFutureLamp$BlockMetals.㭼(""))));
      this.BlockIconSide[4] = iconRegister.func_94245_a(site12(site13(site14(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockFutureLamp$BlockMetals.㭼(""))));
      this.BlockIconSide[5] = iconRegister.func_94245_a(site15(site16(site17(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockFutureLamp$BlockMetals.㭼(""))));
      this.BlockIconSide[6] = iconRegister.func_94245_a(site18(site19(site20(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockFutureLamp$BlockMetals.㭼(""))));
      this.BlockIconSide[7] = iconRegister.func_94245_a(site21(site22(site23(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockFutureLamp$BlockMetals.㭼(""))));
      this.BlockIconSide[8] = iconRegister.func_94245_a(site24(site25(site26(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockFutureLamp$BlockMetals.㭼(""))));
      // The last icon, i = 9, uses site29, site28, site27, which occupy cells 31, 30 and 29, the
      // top of the 32-cell array.
      this.BlockIconSide[9] = iconRegister.func_94245_a(site27(site28(site29(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockFutureLamp$BlockMetals.㭼(""))));
   }

   @Override
   @SideOnly(Side.CLIENT)
   public IIcon func_149691_a(int side, int meta) {
      // The side is ignored, so all faces share one icon; meta must lie in 0 to 9, as any other
      // value throws ArrayIndexOutOfBoundsException.
      return this.BlockIconSide[meta];
   }

   @SideOnly(Side.CLIENT)
   public CreativeTabs func_149708_J() {
      // Places every variant on the same creative tab.
      return GSCreativeTabs.GSBlocksTab;
   }

   public boolean isTerraformable(World world, int x, int y, int z) {
      // Returning false for every position keeps terraforming from replacing this block.
      return false;
   }

   public int func_149692_a(int meta) {
      // Returns the metadata unchanged, so a variant with metadata 4 maps to damage value 4 and
      // keeps its identity.
      return meta;
   }

   public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
      // Copies the held stack's damage value into the placed block's metadata, so a stack with
      // damage 7 places metadata 7 and later shows BlockIconSide[7].
      world.func_72921_c(x, y, z, stack.func_77960_j(), 3);
   }

   public void func_149666_a(Item item, CreativeTabs creativeTabs, List list) {
      // Adds one stack per icon slot, with damage values 0 through 9, matching the range
      // func_149691_a accepts.
      for(int i = 0; i < this.BlockIconSide.length; ++i) {
         list.add(new ItemStack(item, 1, i));
      }

   }

   // Bootstrap methods; resolved by name through findStatic, so their names must stay as they are.
   private static Object 淠(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      // The two-slot array is created on first use by whichever bootstrap runs first; each
      // bootstrap then owns one slot.
      if (callSites == null) {
         callSites = new Object[2];
      }

      if (callSites[1] == null) {
         // The requested type includes the receiver as its first parameter, so it is dropped for
         // findVirtual and restored by asType; for a requested (StringBuilder,String)StringBuilder
         // the lookup uses (String)StringBuilder. The caller and name arguments are not used.
         callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockSurfaceIce$BlockMachineFrames.ಳ("")), BlockSurfaceIce$BlockMachineFrames.ಳ(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      // Later calls return the site already stored in slot 1 instead of creating a new one.
      return callSites[1];
   }

   /**
    * Same steps as the bootstrap above, but it fills and returns slot 0.
    */
   private static Object 퐡(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[2];
      }

      if (callSites[0] == null) {
         callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockSurfaceIce$BlockMachineFrames.ಳ("")), BlockSurfaceIce$BlockMachineFrames.ಳ(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[0];
   }

   /**
    * Every siteN helper follows this shape: fetch its Linkage cell, link on first use, then call
    * the site's target. site0 uses cell 0; site k for k of 1 or more uses cell k + 2.
    */
   private static String site0(StringBuilder builder) {
      Linkage linked;
      // A non-null cell means linking already happened, whether it succeeded or failed, so the
      // link step runs at most once per cell apart from threads racing.
      if ((linked = Linkage.cells.get(0)) == null) {
         try {
            // Arguments reach the bootstrap as lookup, name, type; Linkage.link checks that the
            // returned site's target has exactly unarySiteType.
            linked = Linkage.keep(0, Linkage.link(unarySiteBootstrap(), MethodHandles.lookup(), "", unarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            // A failed link is cached as well, so every later call through this helper rethrows
            // the same LinkageError without trying again.
            linked = Linkage.keep(0, (Object)null, error);
         }
      }

      try {
         // invokeExact needs the call's static types to match the target type exactly; the casts
         // and argument types give (StringBuilder)String, which link already verified, so no
         // conversion happens here.
         return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         // Any Throwable from the target, checked or not, is rethrown as it is; pass never
         // returns, and the throw keyword only satisfies the compiler.
         throw Linkage.pass(thrown);
      }
   }

   /**
    * All unary sites share this handle through cell 1, so the findStatic lookup is done once no
    * matter how many unary sites link.
    */
   private static MethodHandle unarySiteBootstrap() {
      Linkage linked;
      if ((linked = Linkage.cells.get(1)) == null) {
         try {
            // Looks up a static method on this class with the (Object,String,MethodType)Object
            // bootstrap shape.
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(BlockMetals.class, "", bootstrapType()), (LinkageError)null);
         } catch (ReflectiveOperationException error) {
            // Reflection failures are turned into the matching LinkageError subtype and cached, so
            // callers see an Error instead of a checked exception.
            linked = Linkage.keep(1, (Object)null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, (Object)null, error);
         }
      }

      // If the lookup failed, get throws the cached error here, which the calling siteN in turn
      // caches in its own cell.
      return (MethodHandle)linked.get();
   }

   private static MethodType bootstrapType() {
      // Matches the parameter and return types of the two bootstrap methods above, which is what
      // findStatic needs to resolve them.
      return MethodType.methodType(Object.class, Object.class, String.class, MethodType.class);
   }

   private static MethodType unarySiteType() {
      // Type of every unary site: one builder in, one String out.
      return MethodType.methodType(String.class, StringBuilder.class);
   }

   /**
    * Cell 2; first binary site in the chain for icon 0.
    */
   private static StringBuilder site1(StringBuilder builder, String text) {
      Linkage linked;
      if ((linked = Linkage.cells.get(2)) == null) {
         try {
            linked = Linkage.keep(2, Linkage.link(binarySiteBootstrap(), MethodHandles.lookup(), "", binarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(2, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shared by every binary site through cell 3, in the same way that unarySiteBootstrap uses cell
    * 1.
    */
   private static MethodHandle binarySiteBootstrap() {
      Linkage linked;
      if ((linked = Linkage.cells.get(3)) == null) {
         try {
            linked = Linkage.keep(3, MethodHandles.lookup().findStatic(BlockMetals.class, "", bootstrapType()), (LinkageError)null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(3, (Object)null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(3, (Object)null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType binarySiteType() {
      // Type of every binary site: builder and text in, builder out, which lets the calls nest as
      // seen in func_149651_a.
      return MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class);
   }

   /**
    * Cell 4; called first for icon 0 with the fresh builder and ZaldaRex.ASSET_PREFIX.
    */
   private static StringBuilder site2(StringBuilder builder, String text) {
      Linkage linked;
      if ((linked = Linkage.cells.get(4)) == null) {
         try {
            linked = Linkage.keep(4, Linkage.link(binarySiteBootstrap(), MethodHandles.lookup(), "", binarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(4, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 5; final step for icon 1, giving the String for BlockIconSide[1].
    */
   private static String site3(StringBuilder builder) {
      Linkage linked;
      if ((linked = Linkage.cells.get(5)) == null) {
         try {
            linked = Linkage.keep(5, Linkage.link(unarySiteBootstrap(), MethodHandles.lookup(), "", unarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(5, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 6; second step for icon 1.
    */
   private static StringBuilder site4(StringBuilder builder, String text) {
      Linkage linked;
      if ((linked = Linkage.cells.get(6)) == null) {
         try {
            linked = Linkage.keep(6, Linkage.link(binarySiteBootstrap(), MethodHandles.lookup(), "", binarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(6, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 7; first step for icon 1.
    */
   private static StringBuilder site5(StringBuilder builder, String text) {
      Linkage linked;
      if ((linked = Linkage.cells.get(7)) == null) {
         try {
            linked = Linkage.keep(7, Linkage.link(binarySiteBootstrap(), MethodHandles.lookup(), "", binarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(7, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 8; final step for icon 2.
    */
   private static String site6(StringBuilder builder) {
      Linkage linked;
      if ((linked = Linkage.cells.get(8)) == null) {
         try {
            linked = Linkage.keep(8, Linkage.link(unarySiteBootstrap(), MethodHandles.lookup(), "", unarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(8, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static StringBuilder site7(StringBuilder builder, String text) {
      Linkage linked;
      if ((linked = Linkage.cells.get(9)) == null) {
         try {
            linked = Linkage.keep(9, Linkage.link(binarySiteBootstrap(), MethodHandles.lookup(), "", binarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(9, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static StringBuilder site8(StringBuilder builder, String text) {
      Linkage linked;
      if ((linked = Linkage.cells.get(10)) == null) {
         try {
            linked = Linkage.keep(10, Linkage.link(binarySiteBootstrap(), MethodHandles.lookup(), "", binarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(10, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 11; final step for icon 3.
    */
   private static String site9(StringBuilder builder) {
      Linkage linked;
      if ((linked = Linkage.cells.get(11)) == null) {
         try {
            linked = Linkage.keep(11, Linkage.link(unarySiteBootstrap(), MethodHandles.lookup(), "", unarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(11, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static StringBuilder site10(StringBuilder builder, String text) {
      Linkage linked;
      if ((linked = Linkage.cells.get(12)) == null) {
         try {
            linked = Linkage.keep(12, Linkage.link(binarySiteBootstrap(), MethodHandles.lookup(), "", binarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(12, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static StringBuilder site11(StringBuilder builder, String text) {
      Linkage linked;
      if ((linked = Linkage.cells.get(13)) == null) {
         try {
            linked = Linkage.keep(13, Linkage.link(binarySiteBootstrap(), MethodHandles.lookup(), "", binarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(13, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 14; final step for icon 4.
    */
   private static String site12(StringBuilder builder) {
      Linkage linked;
      if ((linked = Linkage.cells.get(14)) == null) {
         try {
            linked = Linkage.keep(14, Linkage.link(unarySiteBootstrap(), MethodHandles.lookup(), "", unarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(14, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static StringBuilder site13(StringBuilder builder, String text) {
      Linkage linked;
      if ((linked = Linkage.cells.get(15)) == null) {
         try {
            linked = Linkage.keep(15, Linkage.link(binarySiteBootstrap(), MethodHandles.lookup(), "", binarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(15, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static StringBuilder site14(StringBuilder builder, String text) {
      Linkage linked;
      if ((linked = Linkage.cells.get(16)) == null) {
         try {
            linked = Linkage.keep(16, Linkage.link(binarySiteBootstrap(), MethodHandles.lookup(), "", binarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(16, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 17; final step for icon 5.
    */
   private static String site15(StringBuilder builder) {
      Linkage linked;
      if ((linked = Linkage.cells.get(17)) == null) {
         try {
            linked = Linkage.keep(17, Linkage.link(unarySiteBootstrap(), MethodHandles.lookup(), "", unarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(17, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static StringBuilder site16(StringBuilder builder, String text) {
      Linkage linked;
      if ((linked = Linkage.cells.get(18)) == null) {
         try {
            linked = Linkage.keep(18, Linkage.link(binarySiteBootstrap(), MethodHandles.lookup(), "", binarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(18, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static StringBuilder site17(StringBuilder builder, String text) {
      Linkage linked;
      if ((linked = Linkage.cells.get(19)) == null) {
         try {
            linked = Linkage.keep(19, Linkage.link(binarySiteBootstrap(), MethodHandles.lookup(), "", binarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(19, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 20; final step for icon 6.
    */
   private static String site18(StringBuilder builder) {
      Linkage linked;
      if ((linked = Linkage.cells.get(20)) == null) {
         try {
            linked = Linkage.keep(20, Linkage.link(unarySiteBootstrap(), MethodHandles.lookup(), "", unarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(20, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static StringBuilder site19(StringBuilder builder, String text) {
      Linkage linked;
      if ((linked = Linkage.cells.get(21)) == null) {
         try {
            linked = Linkage.keep(21, Linkage.link(binarySiteBootstrap(), MethodHandles.lookup(), "", binarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(21, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static StringBuilder site20(StringBuilder builder, String text) {
      Linkage linked;
      if ((linked = Linkage.cells.get(22)) == null) {
         try {
            linked = Linkage.keep(22, Linkage.link(binarySiteBootstrap(), MethodHandles.lookup(), "", binarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(22, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 23; final step for icon 7.
    */
   private static String site21(StringBuilder builder) {
      Linkage linked;
      if ((linked = Linkage.cells.get(23)) == null) {
         try {
            linked = Linkage.keep(23, Linkage.link(unarySiteBootstrap(), MethodHandles.lookup(), "", unarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(23, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static StringBuilder site22(StringBuilder builder, String text) {
      Linkage linked;
      if ((linked = Linkage.cells.get(24)) == null) {
         try {
            linked = Linkage.keep(24, Linkage.link(binarySiteBootstrap(), MethodHandles.lookup(), "", binarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(24, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static StringBuilder site23(StringBuilder builder, String text) {
      Linkage linked;
      if ((linked = Linkage.cells.get(25)) == null) {
         try {
            linked = Linkage.keep(25, Linkage.link(binarySiteBootstrap(), MethodHandles.lookup(), "", binarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(25, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 26; final step for icon 8.
    */
   private static String site24(StringBuilder builder) {
      Linkage linked;
      if ((linked = Linkage.cells.get(26)) == null) {
         try {
            linked = Linkage.keep(26, Linkage.link(unarySiteBootstrap(), MethodHandles.lookup(), "", unarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(26, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static StringBuilder site25(StringBuilder builder, String text) {
      Linkage linked;
      if ((linked = Linkage.cells.get(27)) == null) {
         try {
            linked = Linkage.keep(27, Linkage.link(binarySiteBootstrap(), MethodHandles.lookup(), "", binarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(27, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static StringBuilder site26(StringBuilder builder, String text) {
      Linkage linked;
      if ((linked = Linkage.cells.get(28)) == null) {
         try {
            linked = Linkage.keep(28, Linkage.link(binarySiteBootstrap(), MethodHandles.lookup(), "", binarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(28, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 29; final step for icon 9.
    */
   private static String site27(StringBuilder builder) {
      Linkage linked;
      if ((linked = Linkage.cells.get(29)) == null) {
         try {
            linked = Linkage.keep(29, Linkage.link(unarySiteBootstrap(), MethodHandles.lookup(), "", unarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(29, (Object)null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static StringBuilder site28(StringBuilder builder, String text) {
      Linkage linked;
      if ((linked = Linkage.cells.get(30)) == null) {
         try {
            linked = Linkage.keep(30, Linkage.link(binarySiteBootstrap(), MethodHandles.lookup(), "", binarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(30, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 31, the highest index; first step for icon 9.
    */
   private static StringBuilder site29(StringBuilder builder, String text) {
      Linkage linked;
      if ((linked = Linkage.cells.get(31)) == null) {
         try {
            linked = Linkage.keep(31, Linkage.link(binarySiteBootstrap(), MethodHandles.lookup(), "", binarySiteType()), (LinkageError)null);
         } catch (LinkageError error) {
            linked = Linkage.keep(31, (Object)null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   // Caches each linked call site (or the error from linking it) once per cell.
   private static final class Linkage {
      /**
       * 32 cells: 30 for site0 to site29 plus cells 1 and 3 for the two shared bootstrap handles.
       */
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(32);
      /**
       * The linked result, either a CallSite or a bootstrap MethodHandle; null when linking
       * failed.
       */
      final Object value;
      /**
       * Non-null only when linking failed; get gives it priority over value.
       */
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * Returns whatever the cell holds after the attempt, so a thread that loses a race gets the
       * winner's result instead of its own.
       */
      static Linkage keep(int cell, Object value, LinkageError error) {
         // Stores only into an empty cell, so the first stored outcome for a cell is final.
         cells.compareAndSet(cell, null, new Linkage(value, error));
         return (Linkage)cells.get(cell);
      }

      /**
       * Success returns the cached value; failure rethrows the same error instance on every call.
       */
      Object get() {
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      /**
       * arguments must be lookup, name and type, with arguments[2] being the MethodType the site
       * must have.
       */
      static Object link(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made;
            // A bootstrap that returns something other than a CallSite causes a
            // ClassCastException, which the Throwable handler below wraps.
            if (!((made = bootstrap.invokeWithArguments(arguments)) instanceof CallSite)) {
               throw new ClassCastException();
            } else if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            } else {
               return made;
            }
         } catch (Error error) {
            // Errors, including LinkageErrors from the bootstrap, pass through unwrapped so the
            // caller's LinkageError handler can cache them.
            throw error;
         } catch (Throwable thrown) {
            // Any non-Error, such as the ClassCastException or WrongMethodTypeException above,
            // becomes a BootstrapMethodError, which is a LinkageError and is therefore cached too.
            throw new BootstrapMethodError(thrown);
         }
      }

      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
               return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } else {
               throw new BootstrapMethodError();
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Chooses a LinkageError for a reflective failure; for example, a NoSuchMethodException
       * without a cause becomes a NoSuchMethodError whose cause is that exception.
       */
      static LinkageError failure(ReflectiveOperationException thrown) {
         LinkageError error;
         // An existing LinkageError cause is reused as it is, without creating a new error around
         // it.
         if (thrown.getCause() instanceof LinkageError) {
            error = (LinkageError)thrown.getCause();
         } else {
            // IncompatibleClassChangeError is the fallback; the checks below replace it for the
            // three specific exception kinds.
            error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
               error = new IllegalAccessError(thrown.getMessage());
            }

            if (thrown instanceof NoSuchMethodException) {
               error = new NoSuchMethodError(thrown.getMessage());
            }

            if (thrown instanceof NoSuchFieldException) {
               error = new NoSuchFieldError(thrown.getMessage());
            }

            // Keeps the deepest available cause so the original reflective failure stays visible
            // in the stack trace.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
         }

         return error;
      }

      /**
       * T is erased at runtime, so the cast is unchecked and the original Throwable, even a
       * checked one, leaves unchanged; the RuntimeException return type only lets callers write
       * throw before the call.
       */
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         throw (T)thrown;
      }
   }
}
