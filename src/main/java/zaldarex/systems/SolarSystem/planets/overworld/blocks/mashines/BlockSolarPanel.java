/*
 * Implements a machine block whose metadata holds a tier base of 0 or 4 plus a facing of 0 to 3.
 * It picks side icons from the facing, checks for free space above before placement, rotates when
 * wrenched and attaches a TileEntitySolarPanel at its position. Several string builds and tile
 * calls go through private linkedCall helpers rather than being made directly. Each helper
 * resolves a java.lang.invoke call site once, caches it in the nested Linkage cells, then invokes
 * its target with exact types. The bootstrapN methods build ConstantCallSite objects from a class
 * and method looked up at run time and cache them in the shared callSites array.
 */
package zaldarex.systems.SolarSystem.planets.overworld.blocks.mashines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.configs.GSConfigEnergy;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntitySolarPanel;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.api.block.IPartialSealableBlock;
import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.BlockTileGC;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalElectrical;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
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
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Block with two metadata ranges, 0 to 3 and 4 to 7, that share one tile entity type; it reports
 * sealed on every face and supplies shift and plain tooltip text per metadata.
 */
public class BlockSolarPanel extends BlockTileGC implements GSItemBlockDesc.IBlockShiftDesc, IPartialSealableBlock {
   /**
    * Base metadata of the lower range; getShiftDescription keys on this value.
    */
   public static final int HYBRID_METADATA = 0;
   /**
    * Base metadata of the upper range; func_149691_a also uses it as the modulus that strips the
    * tier and leaves the facing.
    */
   public static final int ULTRA_METADATA = 4;
   /**
    * Both entries are set at class load from a static helper of another class, called with literal
    * arguments.
    */
   public static String[] names = new String[]{BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""), BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")};
   /**
    * Indexed like side numbers; func_149651_a fills slots 0, 1, 4 and 5, and func_149691_a reads
    * only those four.
    */
   private IIcon[] icons = new IIcon[6];
   // Call sites created lazily by the bootstrap methods below
   private static transient volatile Object[] callSites;

   /**
    * assetName serves both as the block name passed to func_149663_c and as part of the texture
    * name passed to func_149658_d.
    */
   public BlockSolarPanel(String assetName) {
      super(Material.field_151573_f);
      this.func_149711_c(1.0F);
      this.func_149672_a(Block.field_149777_j);
      // Builds the texture name in one StringBuilder, handed through four call sites from the
      // innermost out: the Galacticraft texture prefix first, then assetName, then the int 1;
      // linkedCall0 then turns the builder into the String argument.
      this.func_149658_d(linkedCall0(linkedCall1(linkedCall2(linkedCall3(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), assetName), 1)));
      this.func_149663_c(assetName);
   }

   @SideOnly(Side.CLIENT)
   public void func_149666_a(Item id, CreativeTabs par2CreativeTabs, List list) {
      // Lists only the damage 0 stack, so the upper-range variant (metadata 4) gets no entry from
      // this method.
      list.add(new ItemStack(id, 1, 0));
   }

   @Override
   public void func_149651_a(IIconRegister iconRegister) {
      // Each icon name comes from ZaldaRex.ASSET_PREFIX and a string from a static helper, passed
      // through builder call sites the same way the constructor builds its texture name.
      this.icons[0] = iconRegister.func_94245_a(linkedCall4(linkedCall5(linkedCall6(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockRecycler$BlockGravitationModule.걮(""))));
      this.icons[1] = iconRegister.func_94245_a(linkedCall7(linkedCall8(linkedCall9(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockRecycler$BlockGravitationModule.걮(""))));
      this.icons[4] = iconRegister.func_94245_a(linkedCall10(linkedCall11(linkedCall12(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockRecycler$BlockGravitationModule.걮(""))));
      this.icons[5] = iconRegister.func_94245_a(linkedCall13(linkedCall14(linkedCall15(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockRecycler$BlockGravitationModule.걮(""))));
      // field_149761_L is the icon func_149691_a returns for negative metadata, so that case
      // matches the top face icon.
      this.field_149761_L = this.icons[0];
   }

   public CreativeTabs func_149708_J() {
      return GSCreativeTabs.GSBlocksTab;
   }

   @Override
   @SideOnly(Side.CLIENT)
   public IIcon func_149691_a(int side, int meta) {
      // Negative metadata skips the facing logic and falls through to field_149761_L.
      if (meta >= 0) {
         // Drops the tier offset so that both ranges share one facing table; for example, meta 6
         // becomes 2 and meta 4 becomes 0.
         meta %= ULTRA_METADATA;
         // Facing f maps to ForgeDirection value f + 2, and the opposite face gets icons[5]. For
         // example, f = 0 gives NORTH (2), whose opposite SOUTH has ordinal 3, and f = 2 gives
         // WEST (4), opposite EAST with ordinal 5.
         if (side == ForgeDirection.getOrientation(meta + 2).getOpposite().ordinal()) {
            return this.icons[5];
         } else if (side == ForgeDirection.UP.ordinal()) {
            return this.icons[0];
         } else {
            // Any remaining face, other than the down face, gets icons[1].
            return side == ForgeDirection.DOWN.ordinal() ? this.icons[4] : this.icons[1];
         }
      } else {
         return this.field_149761_L;
      }
   }

   /**
    * Rejects the spot unless the space above is free. Layers y+1 and y+2 are checked only in
    * column x,z, while layer y+3 is checked as a full 3x3 square. The neighbour checked at the end
    * must not be GCBlocks.fakeBlock.
    */
   public boolean func_149707_d(World world, int x, int y, int z, int side) {
      // For i of 1 or 2 the j and k loops still run nine times, but the position read stays fixed
      // at x, z because the offsets apply only when i is 3.
      for(int i = 1; i <= 3; ++i) {
         for(int j = -1; j <= 1; ++j) {
            for(int k = -1; k <= 1; ++k) {
               Block block = world.func_147439_a(x + (i == 3 ? j : 0), y + i, z + (i == 3 ? k : 0));
               // A block blocks placement only if its material is not Material.field_151579_a and
               // isReplaceable returns false; isReplaceable is asked about x+j, z+k on every
               // layer.
               if (block.func_149688_o() != Material.field_151579_a && !block.isReplaceable(world, x + j, y + i, z + k)) {
                  return false;
               }
            }
         }
      }

      // side ^ 1 turns a side number into its opposite (0 with 1, 2 with 3, 4 with 5), so the
      // checked neighbour lies on the far side of the clicked face.
      return (new BlockVec3(x, y, z)).newVecSide(side ^ 1).getBlock(world) != GCBlocks.fakeBlock;
   }

   public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack itemStack) {
      // The metadata read here still carries the value set when the block was placed, so its tier
      // base (0 or 4) is kept in the rewrite below.
      int metadata = world.func_72805_g(x, y, z);
      // Scales the placer's field_70177_z into quarters and rounds it into 0 to 3. For example, 90
      // gives floor(1.5) = 1, hence facing 2; -90 gives floor(-0.5) = -1, and -1 & 3 = 3, hence
      // facing 3.
      int change = MathHelper.func_76128_c((double)(placer.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
      int facing = 0;
      switch(change) {
      case 0:
         facing = 1;
         break;
      case 1:
         facing = 2;
         break;
      case 2:
         facing = 0;
         break;
      case 3:
         facing = 3;
      }

      // Keeps the tier and replaces only the facing; for example, stored meta 4 with change 0
      // becomes 4 + 1 = 5.
      if (metadata >= 4) {
         world.func_72921_c(x, y, z, 4 + facing, 3);
      } else {
         world.func_72921_c(x, y, z, 0 + facing, 3);
      }

      // The tile is looked up after the metadata write, so the call below sees the tile at the
      // final metadata.
      TileEntity tile = world.func_147438_o(x, y, z);
      if (tile instanceof TileEntitySolarPanel) {
         // Passes the new tile and a vector of its own coordinates through a call site typed
         // (TileEntitySolarPanel, BlockVec3)void.
         linkedCall16((TileEntitySolarPanel)tile, new BlockVec3(x, y, z));
      }

   }

   @Override
   public void func_149749_a(World world, int x, int y, int z, Block par5, int par6) {
      // Runs before the superclass call, handing the panel tile to a call site typed
      // (TileEntitySolarPanel, TileEntity)void; the same object fills both arguments.
      TileEntity tile = world.func_147438_o(x, y, z);
      if (tile instanceof TileEntitySolarPanel) {
         linkedCall17((TileEntitySolarPanel)tile, tile);
      }

      super.func_149749_a(world, x, y, z, par5, par6);
   }

   public boolean onUseWrench(World par1World, int x, int y, int z, EntityPlayer par5EntityPlayer, int side, float hitX, float hitY, float hitZ) {
      int metadata = par1World.func_72805_g(x, y, z);
      int change = metadata;
      int newMeta = 0;
      // Strips the tier offset so that one switch covers both ranges; metadata 8 or above would
      // give a change outside 0 to 3, leaving newMeta at 0.
      if (metadata >= 4) {
         change = metadata - 4;
      }

      // Rotates through a four-step cycle, 0 to 3 to 1 to 2 to 0, so four wrench uses bring the
      // block back to its starting facing.
      switch(change) {
      case 0:
         newMeta = 3;
         break;
      case 1:
         newMeta = 2;
         break;
      case 2:
         newMeta = 0;
         break;
      case 3:
         newMeta = 1;
      }

      // Puts the tier offset back; for example, meta 6 gives change 2, then newMeta 0, then 4.
      if (metadata >= 4) {
         newMeta += 4;
      }

      // updateFacing runs before the new metadata is written below, so it sees the metadata from
      // before this rotation.
      TileEntity basicTile = par1World.func_147438_o(x, y, z);
      if (basicTile instanceof TileBaseUniversalElectrical) {
         ((TileBaseUniversalElectrical)basicTile).updateFacing();
      }

      // Always reports the wrench use as handled, even when no electrical tile is present.
      par1World.func_72921_c(x, y, z, newMeta, 3);
      return true;
   }

   public boolean onMachineActivated(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ) {
      // Opens GUI id -1 of the ZaldaRex mod instance at this position on every activation, and
      // always reports it as handled.
      entityPlayer.openGui(ZaldaRex.instance, -1, world, x, y, z);
      return true;
   }

   public int func_149692_a(int meta) {
      // Collapses any metadata to its tier base, so the facing is never carried over; for example,
      // 6 gives 4 and 3 gives 0.
      return meta >= 4 ? 4 : 0;
   }

   public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z) {
      // Whatever func_149643_k returns for this position becomes the damage of the picked stack.
      int metadata = this.func_149643_k(world, x, y, z);
      return new ItemStack(this, 1, metadata);
   }

   @Override
   public TileEntity createTileEntity(World par1World, int meta) {
      // Creates the same tile type for every metadata value.
      return new TileEntitySolarPanel();
   }

   public boolean func_149686_d() {
      return false;
   }

   @Override
   public String getShiftDescription(int meta) {
      // Only the exact base values 0 and 4 get text; a rotated value such as 5 falls to the
      // default case.
      switch(meta) {
      case 0:
         return GCCoreUtil.translate(BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""));
      case 4:
         return GCCoreUtil.translate(BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""));
      default:
         // Any metadata other than 0 or 4 gets an empty string rather than null.
         return "";
      }
   }

   @Override
   public boolean showDescription(int meta) {
      // Tooltip text is enabled for every metadata value.
      return true;
   }

   @Override
   public boolean func_149662_c() {
      return false;
   }

   public boolean isSealed(World world, int x, int y, int z, ForgeDirection direction) {
      // Reports this block as sealed on every face, whatever the world, position or direction.
      return true;
   }

   @Override
   public String getDescription(int meta) {
      StringBuilder builder = new StringBuilder();
      // Builds the text from the inside out: a translated string, then a second string, then
      // GSConfigEnergy.coefficientSolarPanel passed as a float, and finally linkedCall18 turns the
      // builder into the String. The meta argument is not read.
      return linkedCall18(linkedCall19(linkedCall20(linkedCall21(builder, GCCoreUtil.translate(BlockRecycler$BlockGravitationModule.걮(""))), BlockRecycler$BlockGravitationModule.걮("")), GSConfigEnergy.coefficientSolarPanel));
   }

   // Bootstrap methods: each binds a call site to a virtual method whose owner class and name are stored encrypted.
   private static Object bootstrap2(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      // The six-slot array is created lazily by whichever bootstrap runs first; each bootstrapN
      // uses only slot N.
      if (callSites == null) {
         callSites = new Object[6];
      }
      if (callSites[2] == null) {
         // dropParameterTypes(0, 1) removes the receiver from the call-site type because
         // findVirtual adds it back. asType then adapts the handle to the exact type requested.
         // The ConstantCallSite is cached, so later calls return the same site without another
         // lookup.
         callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")), BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""), type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[2];
   }

   private static Object bootstrap4(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[6];
      }
      if (callSites[4] == null) {
         // Same pattern as bootstrap2, but the class and method names come from a different static
         // helper and the result is cached in slot 4.
         callSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockRecycler$BlockGravitationModule.걮("")), BlockRecycler$BlockGravitationModule.걮(""), type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[4];
   }

   private static Object bootstrap3(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[6];
      }
      if (callSites[3] == null) {
         callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicBase$BlockModificationTable.ꚤ("")), BlockHydroponicBase$BlockModificationTable.ꚤ(""), type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[3];
   }

   private static Object bootstrap5(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[6];
      }
      if (callSites[5] == null) {
         callSites[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")), BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""), type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[5];
   }

   private static Object bootstrap0(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[6];
      }
      if (callSites[0] == null) {
         callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockRecycler$BlockGravitationModule.걮("")), BlockRecycler$BlockGravitationModule.걮(""), type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[0];
   }

   private static Object bootstrap1(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[6];
      }
      if (callSites[1] == null) {
         callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")), BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""), type.dropParameterTypes(0, 1)).asType(type));
      }
      return callSites[1];
   }

   // Each linkedCall links its call site once, caching the result (or the linkage error) in its own cell.
   private static String linkedCall0(StringBuilder builder) {
      // Cells 0 to 27 are each owned by exactly one helper, so a linkedCall and its bootstrap
      // lookup never overwrite each other's result.
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
         try {
            // Links with the lookup, a name and the (StringBuilder)String type. A LinkageError,
            // including a BootstrapMethodError from Linkage.site, is stored, so every later call
            // rethrows the same error instead of trying to link again.
            linked = Linkage.keep(0, Linkage.site(builderToStringBootstrap(), MethodHandles.lookup(), "", builderToStringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(0, null, error);
         }
      }
      try {
         // invokeExact needs the call's static type to match the target type exactly, which is why
         // the result is cast to String right at the call.
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         // Linkage.pass rethrows any checked exception from the target unchanged; the throw
         // keyword only tells the compiler that the method ends here.
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Finds a static method of this class with the bootstrap signature (Object, String,
    * MethodType)Object and keeps it in cell 1 for every linkedCall that produces a String.
    */
   private static MethodHandle builderToStringBootstrap() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
         try {
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(BlockSolarPanel.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            // A failed reflective lookup is stored as a LinkageError, so a missing or inaccessible
            // bootstrap fails the same way on every call.
            linked = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }
      return (MethodHandle) linked.get();
   }

   private static MethodType bootstrapType() {
      Class<?>[] parameters = {Object.class, String.class, MethodType.class};
      // Matches the parameter list of every bootstrapN method: caller, name and requested type.
      return MethodType.methodType(Object.class, parameters);
   }

   private static MethodType builderToStringType() {
      Class<?>[] parameters = {StringBuilder.class};
      return MethodType.methodType(String.class, parameters);
   }

   /**
    * The int overload; in the constructor it receives the literal 1.
    */
   private static StringBuilder linkedCall1(StringBuilder builder, int value) {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage.keep(2, Linkage.site(builderIntBootstrap(), MethodHandles.lookup(), "", builderIntType()), null);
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

   private static MethodHandle builderIntBootstrap() {
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage.keep(3, MethodHandles.lookup().findStatic(BlockSolarPanel.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(3, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }
      return (MethodHandle) linked.get();
   }

   private static MethodType builderIntType() {
      Class<?>[] parameters = {StringBuilder.class, int.class};
      return MethodType.methodType(StringBuilder.class, parameters);
   }

   private static StringBuilder linkedCall2(StringBuilder builder, String value) {
      Linkage linked = Linkage.cells.get(4);
      if (linked == null) {
         try {
            linked = Linkage.keep(4, Linkage.site(builderStringBootstrap(), MethodHandles.lookup(), "", builderStringType()), null);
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
    * Cell 5 is shared by every (StringBuilder, String)StringBuilder helper, so they all resolve
    * one bootstrap handle, each into its own call-site cell.
    */
   private static MethodHandle builderStringBootstrap() {
      Linkage linked = Linkage.cells.get(5);
      if (linked == null) {
         try {
            linked = Linkage.keep(5, MethodHandles.lookup().findStatic(BlockSolarPanel.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(5, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(5, null, error);
         }
      }
      return (MethodHandle) linked.get();
   }

   private static MethodType builderStringType() {
      Class<?>[] parameters = {StringBuilder.class, String.class};
      return MethodType.methodType(StringBuilder.class, parameters);
   }

   /**
    * Innermost step of the constructor chain; it receives a fresh StringBuilder and the texture
    * prefix.
    */
   private static StringBuilder linkedCall3(StringBuilder builder, String value) {
      Linkage linked = Linkage.cells.get(6);
      if (linked == null) {
         try {
            linked = Linkage.keep(6, Linkage.site(builderStringBootstrap(), MethodHandles.lookup(), "", builderStringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(6, null, error);
         }
      }
      try {
         return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static String linkedCall4(StringBuilder builder) {
      Linkage linked = Linkage.cells.get(7);
      if (linked == null) {
         try {
            linked = Linkage.keep(7, Linkage.site(builderToStringBootstrap(), MethodHandles.lookup(), "", builderToStringType()), null);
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

   private static StringBuilder linkedCall5(StringBuilder builder, String value) {
      Linkage linked = Linkage.cells.get(8);
      if (linked == null) {
         try {
            linked = Linkage.keep(8, Linkage.site(builderStringBootstrap(), MethodHandles.lookup(), "", builderStringType()), null);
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

   private static StringBuilder linkedCall6(StringBuilder builder, String value) {
      Linkage linked = Linkage.cells.get(9);
      if (linked == null) {
         try {
            linked = Linkage.keep(9, Linkage.site(builderStringBootstrap(), MethodHandles.lookup(), "", builderStringType()), null);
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

   private static String linkedCall7(StringBuilder builder) {
      Linkage linked = Linkage.cells.get(10);
      if (linked == null) {
         try {
            linked = Linkage.keep(10, Linkage.site(builderToStringBootstrap(), MethodHandles.lookup(), "", builderToStringType()), null);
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

   private static StringBuilder linkedCall8(StringBuilder builder, String value) {
      Linkage linked = Linkage.cells.get(11);
      if (linked == null) {
         try {
            linked = Linkage.keep(11, Linkage.site(builderStringBootstrap(), MethodHandles.lookup(), "", builderStringType()), null);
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

   private static StringBuilder linkedCall9(StringBuilder builder, String value) {
      Linkage linked = Linkage.cells.get(12);
      if (linked == null) {
         try {
            linked = Linkage.keep(12, Linkage.site(builderStringBootstrap(), MethodHandles.lookup(), "", builderStringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(12, null, error);
         }
      }
      try {
         return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static String linkedCall10(StringBuilder builder) {
      Linkage linked = Linkage.cells.get(13);
      if (linked == null) {
         try {
            linked = Linkage.keep(13, Linkage.site(builderToStringBootstrap(), MethodHandles.lookup(), "", builderToStringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(13, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static StringBuilder linkedCall11(StringBuilder builder, String value) {
      Linkage linked = Linkage.cells.get(14);
      if (linked == null) {
         try {
            linked = Linkage.keep(14, Linkage.site(builderStringBootstrap(), MethodHandles.lookup(), "", builderStringType()), null);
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

   private static StringBuilder linkedCall12(StringBuilder builder, String value) {
      Linkage linked = Linkage.cells.get(15);
      if (linked == null) {
         try {
            linked = Linkage.keep(15, Linkage.site(builderStringBootstrap(), MethodHandles.lookup(), "", builderStringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(15, null, error);
         }
      }
      try {
         return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static String linkedCall13(StringBuilder builder) {
      Linkage linked = Linkage.cells.get(16);
      if (linked == null) {
         try {
            linked = Linkage.keep(16, Linkage.site(builderToStringBootstrap(), MethodHandles.lookup(), "", builderToStringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(16, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static StringBuilder linkedCall14(StringBuilder builder, String value) {
      Linkage linked = Linkage.cells.get(17);
      if (linked == null) {
         try {
            linked = Linkage.keep(17, Linkage.site(builderStringBootstrap(), MethodHandles.lookup(), "", builderStringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(17, null, error);
         }
      }
      try {
         return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static StringBuilder linkedCall15(StringBuilder builder, String value) {
      Linkage linked = Linkage.cells.get(18);
      if (linked == null) {
         try {
            linked = Linkage.keep(18, Linkage.site(builderStringBootstrap(), MethodHandles.lookup(), "", builderStringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(18, null, error);
         }
      }
      try {
         return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Void call site: with no return value to cast, invokeExact is written as a plain statement.
    */
   private static void linkedCall16(TileEntitySolarPanel panel, BlockVec3 position) {
      Linkage linked = Linkage.cells.get(19);
      if (linked == null) {
         try {
            linked = Linkage.keep(19, Linkage.site(panelPositionBootstrap(), MethodHandles.lookup(), "", panelPositionType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(19, null, error);
         }
      }
      // panel and position must keep the exact static types TileEntitySolarPanel and BlockVec3,
      // since invokeExact rejects any widening.
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(panel, position);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodHandle panelPositionBootstrap() {
      Linkage linked = Linkage.cells.get(20);
      if (linked == null) {
         try {
            linked = Linkage.keep(20, MethodHandles.lookup().findStatic(BlockSolarPanel.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(20, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(20, null, error);
         }
      }
      return (MethodHandle) linked.get();
   }

   private static MethodType panelPositionType() {
      Class<?>[] parameters = {TileEntitySolarPanel.class, BlockVec3.class};
      return MethodType.methodType(void.class, parameters);
   }

   /**
    * Called from the removal path; the tile reference is passed twice, once typed as the panel and
    * once as a plain TileEntity.
    */
   private static void linkedCall17(TileEntitySolarPanel panel, TileEntity tile) {
      Linkage linked = Linkage.cells.get(21);
      if (linked == null) {
         try {
            linked = Linkage.keep(21, Linkage.site(panelTileBootstrap(), MethodHandles.lookup(), "", panelTileType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(21, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(panel, tile);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodHandle panelTileBootstrap() {
      Linkage linked = Linkage.cells.get(22);
      if (linked == null) {
         try {
            linked = Linkage.keep(22, MethodHandles.lookup().findStatic(BlockSolarPanel.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(22, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(22, null, error);
         }
      }
      return (MethodHandle) linked.get();
   }

   private static MethodType panelTileType() {
      Class<?>[] parameters = {TileEntitySolarPanel.class, TileEntity.class};
      return MethodType.methodType(void.class, parameters);
   }

   private static String linkedCall18(StringBuilder builder) {
      Linkage linked = Linkage.cells.get(23);
      if (linked == null) {
         try {
            linked = Linkage.keep(23, Linkage.site(builderToStringBootstrap(), MethodHandles.lookup(), "", builderToStringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(23, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * The float overload; getDescription passes the energy coefficient through it.
    */
   private static StringBuilder linkedCall19(StringBuilder builder, float value) {
      Linkage linked = Linkage.cells.get(24);
      if (linked == null) {
         try {
            linked = Linkage.keep(24, Linkage.site(builderFloatBootstrap(), MethodHandles.lookup(), "", builderFloatType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(24, null, error);
         }
      }
      try {
         return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodHandle builderFloatBootstrap() {
      Linkage linked = Linkage.cells.get(25);
      if (linked == null) {
         try {
            linked = Linkage.keep(25, MethodHandles.lookup().findStatic(BlockSolarPanel.class, "", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(25, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(25, null, error);
         }
      }
      return (MethodHandle) linked.get();
   }

   private static MethodType builderFloatType() {
      Class<?>[] parameters = {StringBuilder.class, float.class};
      return MethodType.methodType(StringBuilder.class, parameters);
   }

   private static StringBuilder linkedCall20(StringBuilder builder, String value) {
      Linkage linked = Linkage.cells.get(26);
      if (linked == null) {
         try {
            linked = Linkage.keep(26, Linkage.site(builderStringBootstrap(), MethodHandles.lookup(), "", builderStringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(26, null, error);
         }
      }
      try {
         return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static StringBuilder linkedCall21(StringBuilder builder, String value) {
      Linkage linked = Linkage.cells.get(27);
      if (linked == null) {
         try {
            linked = Linkage.keep(27, Linkage.site(builderStringBootstrap(), MethodHandles.lookup(), "", builderStringType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(27, null, error);
         }
      }
      try {
         return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   // Holds the outcome of linking one call site: either the linked value or the error raised while linking.
   private static final class Linkage {
      /**
       * One slot per helper cell, numbered 0 to 27; a slot stays null until its first link attempt
       * finishes.
       */
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(28);
      final Object value;
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      static Linkage keep(int cell, Object value, LinkageError error) {
         // compareAndSet lets only the first result into an empty cell. A thread that loses a race
         // gets the winner's value from cells.get, so all callers end up with the same call site
         // or the same error.
         cells.compareAndSet(cell, null, new Linkage(value, error));
         return cells.get(cell);
      }

      Object get() {
         if (error != null) {
            // A stored failure is thrown again on each call, so linking is attempted at most once
            // per cell.
            throw error;
         }
         return value;
      }

      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            // arguments are the lookup, a name and the requested MethodType, matching the three
            // parameters of bootstrapType.
            Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            }
            // The check compares against arguments[2], the type asked for, so a bootstrap that
            // returns a site of any other shape fails before invokeExact runs.
            if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            }
            return made;
         } catch (Error error) {
            // Errors such as BootstrapMethodError or WrongMethodTypeException pass through as they
            // are; any other throwable is wrapped below.
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            // Accepts only a bootstrap whose first parameter is MethodHandles.Lookup and which has
            // at least two parameters.
            if (bootstrap.type().parameterCount() < 2
                  || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
               throw new BootstrapMethodError();
            }
            // Passes the bootstrap's result through an identity handle for the class in
            // arguments[2], which converts it to that class or throws if the cast fails.
            return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static LinkageError failure(ReflectiveOperationException thrown) {
         // If the reflective exception already wraps a LinkageError, that error is returned as it
         // is rather than wrapped again.
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError) thrown.getCause();
         }
         // Starts from a generic IncompatibleClassChangeError and narrows it by exception type;
         // for example, a NoSuchMethodException becomes a NoSuchMethodError.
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
         // The original cause is kept when there is one; otherwise the reflective exception itself
         // becomes the cause.
         error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
         return error;
      }

      // Rethrows any throwable without declaring it.
      @SuppressWarnings("unchecked")
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         // T is inferred as RuntimeException at each call site, so the unchecked cast lets checked
         // exceptions leave methods that do not declare them; the method never returns normally.
         throw (T) thrown;
      }
   }
}
