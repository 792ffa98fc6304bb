/*
 * A rotatable machine block whose only variant, metadata with bits 2 and 3 clear, creates a
 * TileEntityPortableNuclearReactor, opens a GUI when activated on the server side, and shows a
 * description built from translated text and GSConfigEnergy.coefficientNuclearGenerator. Metadata
 * is split in two: the low two bits hold a facing chosen at placement and cycled by the wrench,
 * while the bits masked by 12 select the variant and survive both rotation and drops. String
 * building, the render-type lookup and the texture names go through private link helpers. Each
 * helper binds its call lazily to a CallSite and caches it, or the linkage error it raised, in a
 * slot of Linkage.cells, so only the first call on each path pays for the lookup.
 */
package zaldarex.systems.SolarSystem.planets.overworld.blocks.mashines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.configs.GSConfigEnergy;
import zaldarex.core.proxy.CommonProxy;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityPortableNuclearReactor;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.BlockTileGC;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.tile.IMultiBlock;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockPortableNuclearReactor extends BlockTileGC implements GSItemBlockDesc.IBlockShiftDesc {
      /**
       * Variant value compared against metadata & 12 in createTileEntity and used as the damage of
       * the generator stack; any metadata with bits 2 and 3 clear, such as 0 through 3, matches
       * it.
       */
      public static final int GENERATOR_METADATA = 0;
      /**
       * Four-slot cache for the getCallSite methods; whichever of them runs first creates the
       * array, and each slot is filled once with a ConstantCallSite and then returned as is.
       */
      private static transient volatile Object[] callSites;
 
      /**
       * Passes GCBlocks.machine to the superclass, sets a float and a block constant, builds the
       * texture name from GalacticraftCore.TEXTURE_PREFIX and a string from
       * BlockRecycler$BlockGravitationModule, and finally applies assetName through func_149663_c.
       */
      public BlockPortableNuclearReactor(String assetName) {
            super(GCBlocks.machine);
            this.func_149711_c(1.0F);
            this.func_149672_a(Block.field_149777_j);
            // Nesting fixes the order: linkAppendB runs first and adds the prefix, linkAppendA
            // then appends the second string after it, and linkToStringA turns the builder into
            // the name.
            this.func_149658_d(BlockPortableNuclearReactor.linkToStringA(BlockPortableNuclearReactor.linkAppendA(BlockPortableNuclearReactor.linkAppendB(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockRecycler$BlockGravitationModule.걮(""))));
            this.func_149663_c(assetName);
      }

      /**
       * Reads the tile entity at the position before the superclass call and, when it implements
       * IMultiBlock, calls onDestroy on it first; any other tile, or none, goes straight to the
       * superclass.
       */
      public void func_149749_a(World par1World, int par2, int par3, int par4,
                  Block b, int xyz) {
            TileEntity tile = par1World.func_147438_o(par2, par3, par4);

            if (tile instanceof IMultiBlock) {
                  ((IMultiBlock) tile).onDestroy(tile);
            }

            super.func_149749_a(par1World, par2, par3, par4, b, xyz);
      }


	  
	@Override
	public CreativeTabs func_149708_J() {
		 return GSCreativeTabs.GSBlocksTab;
	}

      /**
       * Returns the int produced for ZaldaRex.proxy and this block by the call site cached in slot
       * 5 through proxyModeId.
       */
      public int func_149645_b() {
            return proxyModeId(ZaldaRex.proxy, this);
      }

      @Override
      public void func_149651_a(IIconRegister iconRegister) {
            this.field_149761_L = iconRegister.func_94245_a(BlockPortableNuclearReactor.linkToStringB(BlockPortableNuclearReactor.linkAppendC(BlockPortableNuclearReactor.linkAppendD(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockRecycler$BlockGravitationModule.걮(""))));
      }

      @Override
      public void func_149734_b(final World worldObj, int x, int y, int z, final Random rand) {
            final TileEntity te = worldObj.func_147438_o(x, y, z);
            return;
      }

      @Override
      public IIcon func_149673_e(IBlockAccess par1iBlockAccess, int x, int y,
                  int z, int side) {
            int metadata = par1iBlockAccess.func_72805_g(x, y, z);
            return this.func_149691_a(side, metadata);
      }

      @Override
      @SideOnly(Side.CLIENT)
      public IIcon func_149691_a(int side, int metadata) {
            return this.field_149761_L;
      }

      @Override
      public void func_149689_a(World par1World, int par2, int par3, int par4,
                  EntityLivingBase par5EntityLiving, ItemStack par6ItemStack) {
            int change;
            // Example: 90 gives floor(1.5) = 1, so change is 1; -90 gives floor(-0.5) = -1, and -1
            // & 3 is 3, so change is 0; 180 gives floor(2.5) = 2 and change 2.
            int angle = MathHelper.func_76128_c(par5EntityLiving.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
            int storedValue = par1World.func_72805_g(par2, par3, par4);
     
            switch(angle)
            {
            	case 0:
            		change = 3;
            		break;
            	case 1:
            		change = 1;
            		break;
            	case 2:
            		change = 2;
            		break;
            	case 3:
            		change = 0;
            		break;
            	default:
            		change = 0;
            		break;
            }
     
            // Masking with 12 keeps the variant bits and clears the old facing before the new one
            // is added; for stored 6 and change 3 the result is 4 + 3 = 7.
            par1World.func_72921_c(par2, par3, par4, (storedValue & 12) + change, 3);
      }

      @Override
      public boolean onUseWrench(World world, int x, int y, int z,
                  EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
            int change;
            int storedValue = world.func_72805_g(x, y, z);
            int angle = storedValue & 3;

            switch(angle)
            {
            	case 0:
            		change = 3;
            		break;
            	case 1:
            		change = 2;
            		break;
            	case 2:
            		change = 0;
            		break;
            	case 3:
            		change = 1;
            		break;
            	default:
            		change = 0;
            		break;
            }
     
            // Example: metadata 5 has facing 1 and variant 4, so the new value is 4 + 2 = 6.
            world.func_72921_c(x, y, z, (storedValue & 12) + change, 3);
            return true;
      }

      @Override
      public boolean onMachineActivated(World world, int x, int y, int z,
                  EntityPlayer entityPlayer, int side, float hitX,
                  float hitY, float hitZ) {
            final int metadata = world.func_72805_g(x, y, z);

            if (!world.field_72995_K) {
                  entityPlayer.openGui(ZaldaRex.instance, -1, world, x, y, z);
            } else {
                  return true;
            }
            return true;
      }

      @Override
      public TileEntity createTileEntity(World world, int metadata) {
            switch (metadata & 12) {
            case GENERATOR_METADATA:
                  return new TileEntityPortableNuclearReactor();
            default:
                  return null;
            }
      }

      /**
       * A one-item stack with damage GENERATOR_METADATA, the only entry func_149666_a adds.
       */
      public ItemStack getGenerator() {
          return new ItemStack(this, 1, GENERATOR_METADATA);
      }

      @Override
      public void func_149666_a(Item par1Item, CreativeTabs par2CreativeTabs,
                  List par3List) {
          par3List.add(this.getGenerator());
      }

      @Override
      public int func_149692_a(int metadata) {
            return metadata & 12;
      }

      @Override
      public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z) {
            int metadata = this.func_149643_k(world, x, y, z);
            return new ItemStack(this, 1, metadata);
      }

      @Override
      public String getDescription(int metadata) {
            return BlockPortableNuclearReactor.linkToStringC(BlockPortableNuclearReactor.linkFloatAppend(BlockPortableNuclearReactor.linkAppendE(BlockPortableNuclearReactor.linkAppendF(new StringBuilder(), GCCoreUtil.translate(BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""))), BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")), GSConfigEnergy.coefficientNuclearGenerator));
      }

      @Override
      public String getShiftDescription(int metadata) {
            return GCCoreUtil.translate(BlockHydroponicBase$BlockModificationTable.ꚤ(""));
      }

      @Override
      public boolean showDescription(int metadata) {
            return true;
      }
      


      @Override
      public boolean func_149662_c() {
            return false;
      }

      @Override
      public int func_149701_w() {
            return 1;
      }

      @Override
      public boolean func_149686_d() {
            return false;
      }

      /**
       * Builds slot 1 once: a ConstantCallSite over a virtual method found on a class named by a
       * string from BlockRecycler$BlockGravitationModule. The first parameter is dropped for
       * findVirtual because that lookup adds the receiver itself, and asType adapts the handle
       * back to arg2. Its parameters match bootstrapType.
       */
      private static Object getCallSite1(Object arg0, String arg1, MethodType arg2)
                  throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
            if (callSites == null) {
                  callSites = new Object[4];
            }
            if (callSites[1] == null) {
                  CallSite callSite = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockRecycler$BlockGravitationModule.걮("")), BlockRecycler$BlockGravitationModule.걮(""), arg2.dropParameterTypes(0, 1)).asType(arg2));
                  callSites[1] = callSite;
            }
            return callSites[1];
      }

      /**
       * Same pattern as getCallSite1, but it caches in slot 3 and takes the class and method names
       * from BlockHydroponicBase$BlockModificationTable.
       */
      private static Object getCallSite3(Object arg0, String arg1, MethodType arg2)
                  throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
            if (callSites == null) {
                  callSites = new Object[4];
            }
            if (callSites[3] == null) {
                  CallSite callSite = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicBase$BlockModificationTable.ꚤ("")), BlockHydroponicBase$BlockModificationTable.ꚤ(""), arg2.dropParameterTypes(0, 1)).asType(arg2));
                  callSites[3] = callSite;
            }
            return callSites[3];
      }

      /**
       * Same pattern, cached in slot 0, with names from BlockHydroponicFarm$BlockAdvFuelLoader.
       */
      private static Object getCallSite0(Object arg0, String arg1, MethodType arg2)
                  throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
            if (callSites == null) {
                  callSites = new Object[4];
            }
            if (callSites[0] == null) {
                  CallSite callSite = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")), BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""), arg2.dropParameterTypes(0, 1)).asType(arg2));
                  callSites[0] = callSite;
            }
            return callSites[0];
      }

      /**
       * Same names source as getCallSite1 but cached separately in slot 2, so the two sites are
       * linked independently.
       */
      private static Object getCallSite2(Object arg0, String arg1, MethodType arg2)
                  throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
            if (callSites == null) {
                  callSites = new Object[4];
            }
            if (callSites[2] == null) {
                  CallSite callSite = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockRecycler$BlockGravitationModule.걮("")), BlockRecycler$BlockGravitationModule.걮(""), arg2.dropParameterTypes(0, 1)).asType(arg2));
                  callSites[2] = callSite;
            }
            return callSites[2];
      }

      /**
       * Converts a builder through slot 0. On first use it asks the handle from toStringHandle for
       * a site typed (StringBuilder)String and stores it, or the LinkageError raised, so later
       * calls skip linking; Linkage.get rethrows a stored error on every later call.
       */
      private static String linkToStringA(StringBuilder builder) {
            Linkage linked = Linkage.cells.get(0);
            if (linked == null) {
                  try {
                        linked = Linkage.keep(0, Linkage.site(toStringHandle(), MethodHandles.lookup(), "", toStringType()), null);
                  } catch (LinkageError error) {
                        linked = Linkage.keep(0, null, error);
                  }
            }
            try {
                  // invokeExact needs the String cast and the StringBuilder argument to match
                  // toStringType exactly; any Throwable from the target, checked ones included,
                  // leaves unwrapped through Linkage.pass.
                  return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
            } catch (Throwable thrown) {
                  throw Linkage.pass(thrown);
            }
      }

      /**
       * Resolves and caches in slot 1 the static method of this class with the bootstrapType
       * signature, shared by all three toString helpers. A ReflectiveOperationException becomes a
       * LinkageError through Linkage.failure and is stored, so the failure repeats instead of
       * retrying.
       */
      private static MethodHandle toStringHandle() {
            Linkage linked = Linkage.cells.get(1);
            if (linked == null) {
                  try {
                        linked = Linkage.keep(1, MethodHandles.lookup().findStatic(BlockPortableNuclearReactor.class, "", bootstrapType()), null);
                  } catch (ReflectiveOperationException error) {
                        linked = Linkage.keep(1, null, Linkage.failure(error));
                  } catch (LinkageError error) {
                        linked = Linkage.keep(1, null, error);
                  }
            }
            return (MethodHandle) linked.get();
      }

      /**
       * (Object, String, MethodType)Object, the shape of the getCallSite methods and of every
       * handle found by findStatic here.
       */
      private static MethodType bootstrapType() {
            Class<?>[] parameters = {Object.class, String.class, MethodType.class};
            return MethodType.methodType(Object.class, parameters);
      }

      /**
       * Linkage.site compares this type with the linked target's type and rejects any mismatch.
       */
      private static MethodType toStringType() {
            Class<?>[] parameters = {StringBuilder.class};
            return MethodType.methodType(String.class, parameters);
      }

      /**
       * Appends a String through slot 2, linked like linkToStringA but with appendHandle and
       * appendType; the constructor uses it for the string added after the prefix.
       */
      private static StringBuilder linkAppendA(StringBuilder builder, String value) {
            Linkage linked = Linkage.cells.get(2);
            if (linked == null) {
                  try {
                        linked = Linkage.keep(2, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
                  } catch (LinkageError error) {
                        linked = Linkage.keep(2, null, error);
                  }
            }
            try {
                  return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
            } catch (Throwable thrown) {
                  throw Linkage.pass(thrown);
            }
      }

      /**
       * Caches in slot 3 the bootstrap handle shared by all six String-append helpers, with the
       * same error mapping as toStringHandle.
       */
      private static MethodHandle appendHandle() {
            Linkage linked = Linkage.cells.get(3);
            if (linked == null) {
                  try {
                        linked = Linkage.keep(3, MethodHandles.lookup().findStatic(BlockPortableNuclearReactor.class, "", bootstrapType()), null);
                  } catch (ReflectiveOperationException error) {
                        linked = Linkage.keep(3, null, Linkage.failure(error));
                  } catch (LinkageError error) {
                        linked = Linkage.keep(3, null, error);
                  }
            }
            return (MethodHandle) linked.get();
      }

      /**
       * (StringBuilder, String)StringBuilder; because the builder is returned, the calls can nest
       * as in the constructor.
       */
      private static MethodType appendType() {
            Class<?>[] parameters = {StringBuilder.class, String.class};
            return MethodType.methodType(StringBuilder.class, parameters);
      }

      /**
       * Slot 4 counterpart of linkAppendA; the constructor uses it to append the texture prefix
       * first.
       */
      private static StringBuilder linkAppendB(StringBuilder builder, String value) {
            Linkage linked = Linkage.cells.get(4);
            if (linked == null) {
                  try {
                        linked = Linkage.keep(4, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
                  } catch (LinkageError error) {
                        linked = Linkage.keep(4, null, error);
                  }
            }
            try {
                  return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
            } catch (Throwable thrown) {
                  throw Linkage.pass(thrown);
            }
      }

      /**
       * Links slot 5 with proxyHandle and proxyType and invokes it with the proxy and the block;
       * the int cast makes the return type match for invokeExact.
       */
      private static int proxyModeId(CommonProxy proxy, Block block) {
            Linkage linked = Linkage.cells.get(5);
            if (linked == null) {
                  try {
                        linked = Linkage.keep(5, Linkage.site(proxyHandle(), MethodHandles.lookup(), "", proxyType()), null);
                  } catch (LinkageError error) {
                        linked = Linkage.keep(5, null, error);
                  }
            }
            try {
                  return (int) ((CallSite) linked.get()).getTarget().invokeExact(proxy, block);
            } catch (Throwable thrown) {
                  throw Linkage.pass(thrown);
            }
      }

      /**
       * Caches in slot 6 the bootstrap handle used only by proxyModeId.
       */
      private static MethodHandle proxyHandle() {
            Linkage linked = Linkage.cells.get(6);
            if (linked == null) {
                  try {
                        linked = Linkage.keep(6, MethodHandles.lookup().findStatic(BlockPortableNuclearReactor.class, "", bootstrapType()), null);
                  } catch (ReflectiveOperationException error) {
                        linked = Linkage.keep(6, null, Linkage.failure(error));
                  } catch (LinkageError error) {
                        linked = Linkage.keep(6, null, error);
                  }
            }
            return (MethodHandle) linked.get();
      }

      /**
       * (CommonProxy, Block)int, checked against the linked target's type.
       */
      private static MethodType proxyType() {
            Class<?>[] parameters = {CommonProxy.class, Block.class};
            return MethodType.methodType(int.class, parameters);
      }

      /**
       * toString helper in slot 7, used by func_149651_a.
       */
      private static String linkToStringB(StringBuilder builder) {
            Linkage linked = Linkage.cells.get(7);
            if (linked == null) {
                  try {
                        linked = Linkage.keep(7, Linkage.site(toStringHandle(), MethodHandles.lookup(), "", toStringType()), null);
                  } catch (LinkageError error) {
                        linked = Linkage.keep(7, null, error);
                  }
            }
            try {
                  return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
            } catch (Throwable thrown) {
                  throw Linkage.pass(thrown);
            }
      }

      /**
       * Append helper in slot 8, used by func_149651_a for the string after the prefix.
       */
      private static StringBuilder linkAppendC(StringBuilder builder, String value) {
            Linkage linked = Linkage.cells.get(8);
            if (linked == null) {
                  try {
                        linked = Linkage.keep(8, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
                  } catch (LinkageError error) {
                        linked = Linkage.keep(8, null, error);
                  }
            }
            try {
                  return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
            } catch (Throwable thrown) {
                  throw Linkage.pass(thrown);
            }
      }

      /**
       * Append helper in slot 9, used by func_149651_a for the prefix.
       */
      private static StringBuilder linkAppendD(StringBuilder builder, String value) {
            Linkage linked = Linkage.cells.get(9);
            if (linked == null) {
                  try {
                        linked = Linkage.keep(9, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
                  } catch (LinkageError error) {
                        linked = Linkage.keep(9, null, error);
                  }
            }
            try {
                  return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
            } catch (Throwable thrown) {
                  throw Linkage.pass(thrown);
            }
      }

      /**
       * toString helper in slot 10, used by getDescription.
       */
      private static String linkToStringC(StringBuilder builder) {
            Linkage linked = Linkage.cells.get(10);
            if (linked == null) {
                  try {
                        linked = Linkage.keep(10, Linkage.site(toStringHandle(), MethodHandles.lookup(), "", toStringType()), null);
                  } catch (LinkageError error) {
                        linked = Linkage.keep(10, null, error);
                  }
            }
            try {
                  return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
            } catch (Throwable thrown) {
                  throw Linkage.pass(thrown);
            }
      }

      /**
       * Appends a float through slot 11 using floatAppendHandle and floatAppendType; the float
       * stays primitive all the way to the target.
       */
      private static StringBuilder linkFloatAppend(StringBuilder builder, float value) {
            Linkage linked = Linkage.cells.get(11);
            if (linked == null) {
                  try {
                        linked = Linkage.keep(11, Linkage.site(floatAppendHandle(), MethodHandles.lookup(), "", floatAppendType()), null);
                  } catch (LinkageError error) {
                        linked = Linkage.keep(11, null, error);
                  }
            }
            try {
                  return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
            } catch (Throwable thrown) {
                  throw Linkage.pass(thrown);
            }
      }

      /**
       * Caches in slot 12 the bootstrap handle used only by linkFloatAppend.
       */
      private static MethodHandle floatAppendHandle() {
            Linkage linked = Linkage.cells.get(12);
            if (linked == null) {
                  try {
                        linked = Linkage.keep(12, MethodHandles.lookup().findStatic(BlockPortableNuclearReactor.class, "", bootstrapType()), null);
                  } catch (ReflectiveOperationException error) {
                        linked = Linkage.keep(12, null, Linkage.failure(error));
                  } catch (LinkageError error) {
                        linked = Linkage.keep(12, null, error);
                  }
            }
            return (MethodHandle) linked.get();
      }

      /**
       * (StringBuilder, float)StringBuilder, checked against the linked target's type.
       */
      private static MethodType floatAppendType() {
            Class<?>[] parameters = {StringBuilder.class, float.class};
            return MethodType.methodType(StringBuilder.class, parameters);
      }

      /**
       * Append helper in slot 13, used by getDescription for the second string.
       */
      private static StringBuilder linkAppendE(StringBuilder builder, String value) {
            Linkage linked = Linkage.cells.get(13);
            if (linked == null) {
                  try {
                        linked = Linkage.keep(13, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
                  } catch (LinkageError error) {
                        linked = Linkage.keep(13, null, error);
                  }
            }
            try {
                  return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
            } catch (Throwable thrown) {
                  throw Linkage.pass(thrown);
            }
      }

      /**
       * Append helper in slot 14, used by getDescription for the translated text.
       */
      private static StringBuilder linkAppendF(StringBuilder builder, String value) {
            Linkage linked = Linkage.cells.get(14);
            if (linked == null) {
                  try {
                        linked = Linkage.keep(14, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
                  } catch (LinkageError error) {
                        linked = Linkage.keep(14, null, error);
                  }
            }
            try {
                  return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
            } catch (Throwable thrown) {
                  throw Linkage.pass(thrown);
            }
      }

	// Caches each linked call site or bootstrap handle (or its linkage error) per slot.
	private static final class Linkage {
	    /**
	     * Fifteen slots, 0 through 14, each set at most once: call sites use 0, 2, 4, 5, 7 to 11,
	     * 13 and 14, and bootstrap handles use 1, 3, 6 and 12.
	     */
	    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(15);
	    /**
	     * Every keep call in this class sets exactly one of value and error.
	     */
	    final Object value;
	    final LinkageError error;
	
	    Linkage(Object value, LinkageError error) {
	      this.value = value;
	      this.error = error;
	    }
	
	    /**
	     * compareAndSet installs the entry only while the slot is null, so when two threads link
	     * the same slot at once the first entry wins, the other is discarded, and both callers get
	     * the stored one.
	     */
	    static Linkage keep(int cell, Object value, LinkageError error) {
	      cells.compareAndSet(cell, null, new Linkage(value, error));
	      return (Linkage)cells.get(cell);
	    }
	    
	    /**
	     * Rethrows the cached error on each call, so a failed link fails the same way every time
	     * instead of linking again.
	     */
	    Object get() {
	      if (this.error != null) {
	        throw this.error;
	      }
	      return this.value;
	    }

	    /**
	     * Invokes the bootstrap with lookup, name and type, then requires a CallSite whose target
	     * type equals arguments[2]. Errors pass through unchanged; any other Throwable, including
	     * the ClassCastException and WrongMethodTypeException thrown by those checks, is wrapped
	     * in BootstrapMethodError.
	     */
	    static Object site(MethodHandle bootstrap, Object... arguments) {
	      try {
	        Object result = bootstrap.invokeWithArguments(arguments);
	        if (!(result instanceof CallSite)) {
	          throw new ClassCastException();
	        }
	        if (!((CallSite) result).getTarget().type().equals(arguments[2])) {
	          throw new WrongMethodTypeException();
	        }
	        return result;
	      } catch (Error ex) {
	        throw ex;
	      } catch (Throwable ex) {
	        throw new BootstrapMethodError(ex);
	      }
	    }

	    /**
	     * Requires a bootstrap with at least two parameters whose first is MethodHandles.Lookup,
	     * then runs its result through an identity handle for the class in arguments[2], which
	     * converts the value to that class or fails.
	     */
	    static Object constant(MethodHandle bootstrap, Object... arguments) {
	      try {
	        if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
	          throw new BootstrapMethodError();
	        }
	        return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
	      } catch (Error ex) {
	        throw ex;
	      } catch (Throwable ex) {
	        throw new BootstrapMethodError(ex);
	      }
	    }

	    /**
	     * If the cause is already a LinkageError, returns it. Otherwise it maps
	     * IllegalAccessException to IllegalAccessError, NoSuchMethodException to
	     * NoSuchMethodError, NoSuchFieldException to NoSuchFieldError and anything else to
	     * IncompatibleClassChangeError, with the cause set to the original cause, or to the
	     * exception when there is none.
	     */
	    static LinkageError failure(ReflectiveOperationException ex) {
	      if ((ex.getCause() instanceof LinkageError)) {
	        return (LinkageError)ex.getCause();
	      }
	      LinkageError error = new IncompatibleClassChangeError(ex.getMessage());
	      if ((ex instanceof IllegalAccessException)) {
	        error = new IllegalAccessError(ex.getMessage());
	      }
	      if ((ex instanceof NoSuchMethodException)) {
	        error = new NoSuchMethodError(ex.getMessage());
	      }
	      if ((ex instanceof NoSuchFieldException)) {
	        error = new NoSuchFieldError(ex.getMessage());
	      }
	      error.initCause(ex.getCause() == null ? ex : ex.getCause());
	      return error;
	    }

	    /**
	     * Throws its argument unchanged through an unchecked generic cast, so checked exceptions
	     * escape undeclared; it never returns, and the RuntimeException return type only lets
	     * callers write throw.
	     */
	    static <T extends Throwable> RuntimeException pass(Throwable ex) throws T {
	      throw (T) ex;
	    }
	}
}
