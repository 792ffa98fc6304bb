/*
 * Defines a machine block that picks face textures from its metadata, sets a facing when placed,
 * rotates on wrench use, opens a GUI and creates a TileEntityHydroponicBase as its tile. Texture
 * names, the render type and the shift description go through the linkedCall methods. Each of
 * these resolves a method handle on first use and caches the result in its own slot of
 * Linkage.cells. The low two bits of metadata hold the facing: func_149689_a writes them,
 * onUseWrench cycles them while keeping bits 2 and 3, and func_149691_a reads them to choose
 * icons. Linkage stores either a resolved value or the LinkageError raised while resolving, so a
 * failed link fails the same way on every later call.
 */
package zaldarex.systems.SolarSystem.planets.overworld.blocks.mashines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.proxy.CommonProxy;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityHydroponicBase;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.blocks.BlockTileGC;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalElectrical;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockHydroponicBase extends BlockTileGC implements GSItemBlockDesc.IBlockShiftDesc {

	/**
	 * Side textures registered in func_149651_a and returned by func_149691_a; the top face uses
	 * field_149761_L instead.
	 */
	private IIcon[] icons = new IIcon[6];

	/**
	 * Passes GCBlocks.machine to the superclass and sets assetName through func_149663_c.
	 */
	public BlockHydroponicBase(String assetName) {
	    super(GCBlocks.machine);
	    this.func_149711_c(1.0F);
	    this.func_149672_a(Block.field_149777_j);
	    // The texture name is built by three nested linked calls. linkedCall2 and then linkedCall1
	    // each take the builder and a string and return a builder, and linkedCall0 turns the
	    // builder into a String.
	    this.func_149658_d(linkedCall0(linkedCall1(linkedCall2(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockHydroponicBase$BlockModificationTable.decodeString(""))));
	    this.func_149663_c(assetName);
	  }

	  @Override
	  public CreativeTabs func_149708_J()
	  {
	    return GSCreativeTabs.GSBlocksTab;
	  }

	  @Override
	  public int func_149645_b()
	  {
	    // The value comes from linkedCall3, which passes ZaldaRex.proxy and this block through the
	    // call site cached in slot 5.
	    return linkedCall3(ZaldaRex.proxy, this);
	  }

	  @Override
	  public void func_149651_a(IIconRegister par1IconRegister)
	  {
	    // Icons 0 and 4 use ZaldaRex.ASSET_PREFIX and the others GalacticraftCore.TEXTURE_PREFIX.
	    // Each name uses the same three-step chain as the constructor, but every call has its own
	    // cache slot.
	    this.icons[0] = par1IconRegister.func_94245_a(linkedCall4(linkedCall5(linkedCall6(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockHydroponicBase$BlockModificationTable.decodeString(""))));
	    this.icons[1] = par1IconRegister.func_94245_a(linkedCall7(linkedCall8(linkedCall9(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockHydroponicBase$BlockModificationTable.decodeString(""))));
	    this.icons[2] = par1IconRegister.func_94245_a(linkedCall10(linkedCall11(linkedCall12(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockHydroponicBase$BlockModificationTable.decodeString(""))));
	    this.icons[3] = par1IconRegister.func_94245_a(linkedCall13(linkedCall14(linkedCall15(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockHydroponicBase$BlockModificationTable.decodeString(""))));
	    this.icons[4] = par1IconRegister.func_94245_a(linkedCall16(linkedCall17(linkedCall18(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockHydroponicBase$BlockModificationTable.decodeString(""))));

	    // This is the icon func_149691_a returns for side 1.
	    this.field_149761_L = par1IconRegister.func_94245_a(linkedCall19(linkedCall20(linkedCall21(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockHydroponicBase$BlockModificationTable.decodeString(""))));
	  }

	  @Override
	  public IIcon func_149673_e(IBlockAccess blockAccess, int x, int y, int z, int side)
	  {
	    // Reads the metadata at the position and defers to func_149691_a, so lookups by position
	    // and by metadata choose faces the same way.
	    int metadata = blockAccess.func_72805_g(x, y, z);
	    return this.func_149691_a(side, metadata);
	  }

	  @Override
	  @SideOnly(Side.CLIENT)
	  public IIcon func_149691_a(int side, int metadata)
	  {
	    // The tests run in order and the first match wins. Sides 1 and 0 are fixed, then come the
	    // face at metadata + 2, its opposite, one extra side per facing, and icons[0] for the
	    // rest. For metadata 0, side 2 gives icons[2], side 3 gives icons[1], side 4 gives
	    // icons[4] and side 5 gives icons[0].
	    if (side == 1)
	    {
	      return this.field_149761_L;
	    }
	    else if (side == 0)
	    {
	      return this.icons[3];
	    }
	    else if (side == metadata + 2)
	    {
	      return this.icons[2];
	    }
	    else if (side == ForgeDirection.getOrientation(metadata + 2).getOpposite().ordinal())
	    {
	      return this.icons[1];
	    }
	    else if ((metadata == 0 && side == 4) || (metadata == 1 && side == 5) || (metadata == 2 && side == 3) || (metadata == 3 && side == 2))
	    {
	      // Reached for side 4, 5, 3 or 2 when metadata is 0, 1, 2 or 3. For metadata 4 or more,
	      // neither this test nor side == metadata + 2 can match.
	      return this.icons[4];
	    }
	    return this.icons[0];
	  }

	  @Override
	  public void func_149689_a(World par1World, int par2, int par3, int par4, EntityLivingBase par5EntityLivingBase, ItemStack par6ItemStack)
	  {
	    par6ItemStack.func_77960_j();
	    // Turns the placer's rotation into a quadrant: rotation * 4 / 360 + 0.5 is floored and
	    // masked with 3, which also wraps negative values. For example 0 gives 0, 90 gives 1.5 and
	    // so 1, 180 gives 2, 270 gives 3, and -90 gives -0.5, which floors to -1, and -1 & 3 = 3.
	    int change = MathHelper.func_76128_c((double) (par5EntityLivingBase.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
	    // Maps quadrants 0, 1, 2 and 3 to facings 3, 1, 2 and 0; the default case cannot occur
	    // after the mask.
	    switch (change)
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
			break;
	    }
	    // Writes the facing with no upper bits, so a freshly placed block has metadata below 4,
	    // which onMachineActivated requires before opening the GUI.
	    par1World.func_72921_c(par2, par3, par4, 0 + change, 3);
	  }
	  
	  @Override
	  public boolean onUseWrench(World par1World, int x, int y, int z, EntityPlayer par5EntityPlayer, int side, float hitX, float hitY, float hitZ)
	  {
	    int metadata = par1World.func_72805_g(x, y, z);
	    // Only the two facing bits take part in the rotation.
	    int change = metadata & 3;
	    int newChange = 0;
	    // Cycles 0 to 3, 3 to 1, 1 to 2 and 2 to 0, so four wrench uses bring the block back to
	    // its starting facing.
	    switch (change)
	    {
	      case 0:
	        newChange = 3;
	        break;
	case 1:
	        newChange = 2;
	        break;
	case 2:
	        newChange = 0;
	        break;
	case 3:
	        newChange = 1;
	        break;
	default:
	        break;
	    }
	    TileEntity te = par1World.func_147438_o(x, y, z);
	    // updateFacing runs before the new metadata is written below, and only for tiles that
	    // extend TileBaseUniversalElectrical.
	    if (te instanceof TileBaseUniversalElectrical) ((TileBaseUniversalElectrical) te).updateFacing();
	    // Keeps bits 2 and 3 and replaces the facing; for example metadata 6 (upper 4, facing 2)
	    // becomes 4 + 0 = 4.
	    par1World.func_72921_c(x, y, z, (metadata & 0xC) + newChange, 3);
	    return true;
	  }

	  @Override
	  public boolean onMachineActivated(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ)
	  {
	    // The GUI opens only when world.field_72995_K is false and the metadata is below 4; every
	    // path returns true.
	    if (!world.field_72995_K)
	    {
	      if (world.func_72805_g(x, y, z) < 4)
	      {
	        // Passes GUI id -1 along with the block position.
	        entityPlayer.openGui(ZaldaRex.instance, -1, world, x, y, z);
	      }
		  return true;
	    }

	    return true;
	  }

	  @Override
	  public TileEntity createTileEntity(World world, int metadata)
	  {
	    // A new tile is made for every metadata value.
	    return new TileEntityHydroponicBase();
	  }

	  @Override
	  public String getShiftDescription(int meta)
	  {
	    // The translation key comes from decodeString and is passed to GCCoreUtil.translate.
	    return GCCoreUtil.translate(BlockHydroponicBase$BlockModificationTable.decodeString(""));
	  }

	  @Override
	  public boolean showDescription(int meta)
	  {
	    // Always true, while getDescription below always returns null.
	    return true;
	  }

	  @Override
	  public String getDescription(int meta)
	  {
	    return null;
	  }

    /**
     * Three call sites, filled lazily by bootstrap0 to bootstrap2 with one slot each; volatile
     * makes a written array reference visible to other threads.
     */
    private static transient volatile Object[] $sites;

    /**
     * Resolves a virtual method on a class whose class and method names come from decodeString.
     * dropParameterTypes(0, 1) removes the receiver from the requested type because findVirtual
     * adds it back, and asType adapts the handle to the exact call type. The resulting
     * ConstantCallSite is stored in slot 1 and returned again on later calls.
     */
    private static Object bootstrap1(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if ($sites == null) { $sites = new Object[3]; }
        if ($sites[1] == null) {
            $sites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicFarm$BlockAdvFuelLoader.decodeString("")), BlockHydroponicFarm$BlockAdvFuelLoader.decodeString(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return $sites[1];
    }

    /**
     * Same resolution as bootstrap1, cached in slot 2, with class and method names taken from
     * BlockHydroponicBase$BlockModificationTable.
     */
    private static Object bootstrap2(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if ($sites == null) { $sites = new Object[3]; }
        if ($sites[2] == null) {
            $sites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicBase$BlockModificationTable.decodeString("")), BlockHydroponicBase$BlockModificationTable.decodeString(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return $sites[2];
    }

    /**
     * Same resolution as bootstrap1, cached in slot 0.
     */
    private static Object bootstrap0(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if ($sites == null) { $sites = new Object[3]; }
        if ($sites[0] == null) {
            $sites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockHydroponicFarm$BlockAdvFuelLoader.decodeString("")), BlockHydroponicFarm$BlockAdvFuelLoader.decodeString(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return $sites[0];
    }

    /**
     * Turns a StringBuilder into a String through the call site in Linkage.cells slot 0. The first
     * call builds the site from bootstrapHandle0 and callType1 and records either the site or the
     * LinkageError raised. Every later call reuses that record.
     */
    private static String linkedCall0(StringBuilder b) {
        Linkage linkage0 = Linkage.cells.get(0);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(0, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", callType1()), null);
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(0, null, error);
            }
        }
        // get rethrows a stored LinkageError, so a failed link fails again on each call instead of
        // retrying.
        Object site = linkage0.get();
        try {
            // invokeExact needs the static types to match callType1 exactly, which is why the
            // result is cast to String and the argument stays a StringBuilder; anything the target
            // throws is rethrown unchanged through Linkage.pass.
            return (String)((CallSite)site).getTarget().invokeExact(b);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Looks up the static bootstrap method of type callType0 and caches either the handle or a
     * LinkageError made by Linkage.failure in slot 1.
     */
    private static MethodHandle bootstrapHandle0() {
        Linkage linkage0 = Linkage.cells.get(1);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(1, MethodHandles.lookup().findStatic(BlockHydroponicBase.class, "", callType0()), null);
            }
            catch (ReflectiveOperationException e) {
                linkage0 = Linkage.keep(1, null, Linkage.failure(e));
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle)linkage0.get();
    }

    private static MethodType callType0() {
        // (Object, String, MethodType) returning Object, the shape of bootstrap0 to bootstrap2 and
        // of the three arguments Linkage.site passes.
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType callType1() {
        // StringBuilder to String, the type used by linkedCall0, 4, 7, 10, 13, 16 and 19.
        Class<?>[] parameters = {StringBuilder.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Same pattern as linkedCall0, with type callType2 and slot 2, returning the builder produced
     * by the target.
     */
    private static StringBuilder linkedCall1(StringBuilder sb, String s) {
        Linkage linkage0 = Linkage.cells.get(2);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(2, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", callType2()), null);
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(2, null, error);
            }
        }
        Object site = linkage0.get();
        try {
            return (StringBuilder)((CallSite)site).getTarget().invokeExact(sb, s);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Same as bootstrapHandle0 but cached in slot 3, and shared by every linked call that takes a
     * builder and a string.
     */
    private static MethodHandle bootstrapHandle1() {
        Linkage linkage0 = Linkage.cells.get(3);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(3, MethodHandles.lookup().findStatic(BlockHydroponicBase.class, "", callType0()), null);
            }
            catch (ReflectiveOperationException e) {
                linkage0 = Linkage.keep(3, null, Linkage.failure(e));
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle)linkage0.get();
    }

    private static MethodType callType2() {
        // (StringBuilder, String) returning StringBuilder, used by linkedCall1, 2, 5, 6, 8, 9, 11,
        // 12, 14, 15, 17, 18, 20 and 21.
        Class<?>[] parameters = {StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Slot 4; otherwise the same as linkedCall1.
     */
    private static StringBuilder linkedCall2(StringBuilder sb, String s) {
        Linkage linkage0 = Linkage.cells.get(4);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(4, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", callType2()), null);
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(4, null, error);
            }
        }
        Object site = linkage0.get();
        try {
            return (StringBuilder)((CallSite)site).getTarget().invokeExact(sb, s);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Calls through slot 5 with the proxy and the block, built from bootstrapHandle2; the int cast
     * must match the return type of callType3 for invokeExact.
     */
    private static int linkedCall3(CommonProxy proxy, Block block) {
        Linkage linkage0 = Linkage.cells.get(5);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(5, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", callType3()), null);
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(5, null, error);
            }
        }
        Object site = linkage0.get();
        try {
            return (int)((CallSite)site).getTarget().invokeExact(proxy, block);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Slot 6 holds the bootstrap handle used only by linkedCall3.
     */
    private static MethodHandle bootstrapHandle2() {
        Linkage linkage0 = Linkage.cells.get(6);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(6, MethodHandles.lookup().findStatic(BlockHydroponicBase.class, "", callType0()), null);
            }
            catch (ReflectiveOperationException e) {
                linkage0 = Linkage.keep(6, null, Linkage.failure(e));
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(6, null, error);
            }
        }
        return (MethodHandle)linkage0.get();
    }

    private static MethodType callType3() {
        // (CommonProxy, Block) returning int.
        Class<?>[] parameters = {CommonProxy.class, Block.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Slot 7. Slots 7 to 24 each belong to one linked call, and Linkage.cells is sized 25 to hold
     * them, so a new linked call needs a new slot and a larger array.
     */
    private static String linkedCall4(StringBuilder b) {
        Linkage linkage0 = Linkage.cells.get(7);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(7, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", callType1()), null);
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(7, null, error);
            }
        }
        Object site = linkage0.get();
        try {
            return (String)((CallSite)site).getTarget().invokeExact(b);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static StringBuilder linkedCall5(StringBuilder sb, String s) {
        Linkage linkage0 = Linkage.cells.get(8);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(8, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", callType2()), null);
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(8, null, error);
            }
        }
        Object site = linkage0.get();
        try {
            return (StringBuilder)((CallSite)site).getTarget().invokeExact(sb, s);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static StringBuilder linkedCall6(StringBuilder sb, String s) {
        Linkage linkage0 = Linkage.cells.get(9);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(9, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", callType2()), null);
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(9, null, error);
            }
        }
        Object site = linkage0.get();
        try {
            return (StringBuilder)((CallSite)site).getTarget().invokeExact(sb, s);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Slot 10; this is the outer call of the chain that names icons[1].
     */
    private static String linkedCall7(StringBuilder b) {
        Linkage linkage0 = Linkage.cells.get(10);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(10, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", callType1()), null);
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(10, null, error);
            }
        }
        Object site = linkage0.get();
        try {
            return (String)((CallSite)site).getTarget().invokeExact(b);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static StringBuilder linkedCall8(StringBuilder sb, String s) {
        Linkage linkage0 = Linkage.cells.get(11);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(11, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", callType2()), null);
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(11, null, error);
            }
        }
        Object site = linkage0.get();
        try {
            return (StringBuilder)((CallSite)site).getTarget().invokeExact(sb, s);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static StringBuilder linkedCall9(StringBuilder sb, String s) {
        Linkage linkage0 = Linkage.cells.get(12);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(12, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", callType2()), null);
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(12, null, error);
            }
        }
        Object site = linkage0.get();
        try {
            return (StringBuilder)((CallSite)site).getTarget().invokeExact(sb, s);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Slot 13; this is the outer call of the chain that names icons[2].
     */
    private static String linkedCall10(StringBuilder b) {
        Linkage linkage0 = Linkage.cells.get(13);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(13, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", callType1()), null);
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(13, null, error);
            }
        }
        Object site = linkage0.get();
        try {
            return (String)((CallSite)site).getTarget().invokeExact(b);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static StringBuilder linkedCall11(StringBuilder sb, String s) {
        Linkage linkage0 = Linkage.cells.get(14);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(14, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", callType2()), null);
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(14, null, error);
            }
        }
        Object site = linkage0.get();
        try {
            return (StringBuilder)((CallSite)site).getTarget().invokeExact(sb, s);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static StringBuilder linkedCall12(StringBuilder sb, String s) {
        Linkage linkage0 = Linkage.cells.get(15);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(15, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", callType2()), null);
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(15, null, error);
            }
        }
        Object site = linkage0.get();
        try {
            return (StringBuilder)((CallSite)site).getTarget().invokeExact(sb, s);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Slot 16; this is the outer call of the chain that names icons[3].
     */
    private static String linkedCall13(StringBuilder b) {
        Linkage linkage0 = Linkage.cells.get(16);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(16, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", callType1()), null);
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(16, null, error);
            }
        }
        Object site = linkage0.get();
        try {
            return (String)((CallSite)site).getTarget().invokeExact(b);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static StringBuilder linkedCall14(StringBuilder sb, String s) {
        Linkage linkage0 = Linkage.cells.get(17);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(17, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", callType2()), null);
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(17, null, error);
            }
        }
        Object site = linkage0.get();
        try {
            return (StringBuilder)((CallSite)site).getTarget().invokeExact(sb, s);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static StringBuilder linkedCall15(StringBuilder sb, String s) {
        Linkage linkage0 = Linkage.cells.get(18);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(18, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", callType2()), null);
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(18, null, error);
            }
        }
        Object site = linkage0.get();
        try {
            return (StringBuilder)((CallSite)site).getTarget().invokeExact(sb, s);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Slot 19; together with linkedCall17 and linkedCall18 it builds the name for icons[4].
     */
    private static String linkedCall16(StringBuilder b) {
        Linkage linkage0 = Linkage.cells.get(19);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(19, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", callType1()), null);
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(19, null, error);
            }
        }
        Object site = linkage0.get();
        try {
            return (String)((CallSite)site).getTarget().invokeExact(b);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static StringBuilder linkedCall17(StringBuilder sb, String s) {
        Linkage linkage0 = Linkage.cells.get(20);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(20, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", callType2()), null);
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(20, null, error);
            }
        }
        Object site = linkage0.get();
        try {
            return (StringBuilder)((CallSite)site).getTarget().invokeExact(sb, s);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static StringBuilder linkedCall18(StringBuilder sb, String s) {
        Linkage linkage0 = Linkage.cells.get(21);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(21, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", callType2()), null);
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(21, null, error);
            }
        }
        Object site = linkage0.get();
        try {
            return (StringBuilder)((CallSite)site).getTarget().invokeExact(sb, s);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Slot 22; this ends the chain for the top-face icon field_149761_L.
     */
    private static String linkedCall19(StringBuilder b) {
        Linkage linkage0 = Linkage.cells.get(22);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(22, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", callType1()), null);
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(22, null, error);
            }
        }
        Object site = linkage0.get();
        try {
            return (String)((CallSite)site).getTarget().invokeExact(b);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static StringBuilder linkedCall20(StringBuilder sb, String s) {
        Linkage linkage0 = Linkage.cells.get(23);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(23, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", callType2()), null);
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(23, null, error);
            }
        }
        Object site = linkage0.get();
        try {
            return (StringBuilder)((CallSite)site).getTarget().invokeExact(sb, s);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    private static StringBuilder linkedCall21(StringBuilder sb, String s) {
        Linkage linkage0 = Linkage.cells.get(24);
        if (linkage0 == null) {
            try {
                linkage0 = Linkage.keep(24, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", callType2()), null);
            }
            catch (LinkageError error) {
                linkage0 = Linkage.keep(24, null, error);
            }
        }
        Object site = linkage0.get();
        try {
            return (StringBuilder)((CallSite)site).getTarget().invokeExact(sb, s);
        }
        catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * One resolution result per slot: either the value (a call site or a method handle) or the
     * LinkageError raised while resolving it.
     */
    private static final class Linkage {
        /**
         * 25 slots, indexed 0 to 24 by the linked calls and bootstrap handles above, each index
         * used by exactly one method.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(25);
        final Object value;
        final LinkageError error;
        Linkage(Object value, LinkageError error) {
            super();
            this.value = value;
            this.error = error;
        }
        static Linkage keep(int n, Object value, LinkageError error) {
            // compareAndSet from null keeps the first stored result. When threads race, the later
            // result is dropped and every caller gets the same Linkage back from cells.get.
            cells.compareAndSet(n, (Linkage)null, new Linkage(value, error));
            return cells.get(n);
        }
        Object get() {
            if (null != error) {
                throw error;
            }
            else {
                return value;
            }
        }
        static Object site(MethodHandle bootstrapMethod, Object... args) {
            try {
                // args are the lookup, the name and the expected MethodType. The result must be a
                // CallSite whose target type equals args[2], otherwise linking fails.
                Object v = bootstrapMethod.invokeWithArguments(args);
                if (v instanceof CallSite) {
                    if (((CallSite)v).getTarget().type().equals(args[2])) {
                        return v;
                    }
                    else {
                        throw new WrongMethodTypeException();
                    }
                }
                else {
                    throw new ClassCastException();
                }
            }
            catch (Error e) {
                // Errors pass through as they are; any other throwable is wrapped in a
                // BootstrapMethodError, which is a LinkageError the callers catch and store.
                throw e;
            }
            catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }
        static Object constant(MethodHandle bootstrapMethod, Object... args) {
            try {
                if (bootstrapMethod.type().parameterCount() < 2 || bootstrapMethod.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrapMethod.invokeWithArguments(args));
            }
            catch (Error e) {
                throw e;
            }
            catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }
        /**
         * Turns a reflective lookup failure into the matching LinkageError. A LinkageError cause
         * is returned as it is. Otherwise IllegalAccessException, NoSuchMethodException and
         * NoSuchFieldException map to IllegalAccessError, NoSuchMethodError and NoSuchFieldError,
         * and anything else becomes IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError)e.getCause();
            }
            else {
                LinkageError err = new IncompatibleClassChangeError(e.getMessage());
                if (e instanceof IllegalAccessException) {
                    err = new IllegalAccessError(e.getMessage());
                }
                if (e instanceof NoSuchMethodException) {
                    err = new NoSuchMethodError(e.getMessage());
                }
                if (e instanceof NoSuchFieldException) {
                    err = new NoSuchFieldError(e.getMessage());
                }
                // The new error's cause is e's own cause when it has one, else e itself.
                err.initCause(e.getCause() == null ? e : e.getCause());
                return err;
            }
        }
        /**
         * Throws e unchanged, checked or not, because the cast to the type variable is erased and
         * no throws clause is demanded. Callers write throw Linkage.pass(e) only so the compiler
         * sees the path end; no value is ever returned.
         */
        static <T extends Throwable>RuntimeException pass(Throwable e) throws T {
            throw (T)e;
        }
    }
}
