/*
 * A fluid tank block whose tile entity is TileEntityFluidTank. The tile is created only for
 * metadata whose bits 4 and 8 are clear. On the server, right-clicking moves fluid between a held
 * fluid container and the tank, or reports the tank's contents in chat when the hand is empty.
 * Render settings make it a non-opaque block drawn in pass 1. String building, the render type
 * lookup and the tank fill and drain calls go through private static helpers; each links a call
 * site on first use and keeps it, or its linkage error, in a shared 29-slot array inside Linkage.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.blocks.mashines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.proxy.CommonProxy;
import zaldarex.core.registers.items.GSItemBlockDesc$IBlockShiftDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.systems.SolarSystem.planets.overworld.tile.TileEntityFluidTank;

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
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.FluidContainerRegistry;
import net.minecraftforge.fluids.FluidStack;

public class BlockFluidTank extends BlockTileGC implements GSItemBlockDesc$IBlockShiftDesc
{
    /**
     * Metadata value with bits 4 and 8 clear. createTileEntity maps this group to a tank, and
     * getGenerator uses it as the item damage.
     */
    public static final int TANK_METADATA = 0;
    
    /**
     * A second icon, registered in func_149651_a from the same texture prefix as field_149761_L.
     */
    private IIcon iconMachineSide;

    /**
     * Sets hardness 1.0, the platform sound type held in Block.field_149777_j, the texture name,
     * and the unlocalized name taken from assetName.
     */
    public BlockFluidTank(String assetName)
    {
        // Passes the Galacticraft machine material to the base block.
        super(GCBlocks.machine);
        this.func_149711_c(1.0F);
        this.func_149672_a(Block.field_149777_j);
        // The nested helpers run from the innermost outward: a fresh builder gets TEXTURE_PREFIX,
        // then a string from BlockStorageModuleT3$BlockSolarWindPanel.ﺕ, then finishString0 turns
        // the builder into the texture name.
        this.func_149658_d(finishString0(appendString1(appendString2(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockStorageModuleT3$BlockSolarWindPanel.ﺕ(""))));
        this.func_149663_c(assetName);
    }
    
    @Override
    public void func_149749_a(World world, int x, int y, int z, Block par5, int par6)
    {
        TileEntityFluidTank tile = (TileEntityFluidTank) world.func_147438_o(x, y, z);
        if (tile != null)
        {

        }

        // The base class gets the same arguments, so its removal handling runs unchanged.
        super.func_149749_a(world, x, y, z, par5, par6);
    }

    @Override
    public CreativeTabs func_149708_J()
    {
        // Lists the block under the mod's own blocks tab.
        return GSCreativeTabs.GSBlocksTab;
    }

    @Override
    public int func_149645_b()
    {
        // The render type comes from the mod proxy; renderType3 passes the proxy and this block to
        // its linked call site and returns the int it gives back.
        return renderType3(ZaldaRex.proxy, this);
    }

    @Override
    public void func_149651_a(IIconRegister par1IconRegister)
    {
        // Both icon names are built like the constructor's texture name: TEXTURE_PREFIX followed
        // by a string from BlockRocketAssembly$BlockAdvFuelLoader.㜠.
        this.field_149761_L = par1IconRegister.func_94245_a(finishString4(appendString5(appendString6(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockRocketAssembly$BlockAdvFuelLoader.㜠(""))));
        this.iconMachineSide = par1IconRegister.func_94245_a(finishString7(appendString8(appendString9(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockRocketAssembly$BlockAdvFuelLoader.㜠(""))));
    }

    @Override
    public void func_149734_b(World world, int x, int y, int z, Random par5Random)
    {
        TileEntity tile = world.func_147438_o(x, y, z);
    }

    @Override
    public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side)
    {
        // Reads the block's metadata at this position and defers to func_149691_a, so world
        // rendering and item rendering share one lookup.
        return this.func_149691_a(side, world.func_72805_g(x, y, z));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int metadata)
    {
        // The same icon is returned for every side and every metadata value.
        return field_149761_L;
    }

    @Override
    public void func_149689_a(World par1World, int par2, int par3, int par4, EntityLivingBase par5EntityLivingBase, ItemStack par6ItemStack)
    {
        int metadata = par1World.func_72805_g(par2, par3, par4);
        // Turns the placer's yaw (field_70177_z) into a quarter index: yaw*4/360 + 0.5, floored,
        // then masked with 3. Yaw 90 gives 1.5, which floors to 1. Yaw 350 gives about 4.39, which
        // floors to 4, and 4 & 3 is 0.
        int change = MathHelper.func_76128_c((double) (par5EntityLivingBase.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
        int angle = 0;

        switch (change)
        {
        case 0:
            angle = 3;
            break;
        case 1:
            angle = 1;
            break;
        case 2:
            angle = 2;
            break;
        case 3:
            angle = 0;
            break;
        }

        // Flag 3 both notifies neighbours and sends the change to clients.
        par1World.func_72921_c(par2, par3, par4, 0, 3);
    }

    // Flips the metadata between 0 and 1, which picks the side the tank is filled from
    @Override
    public boolean onUseWrench(World par1World, int x, int y, int z, EntityPlayer par5EntityPlayer, int side, float hitX, float hitY, float hitZ)
    {
        int metadata = par1World.func_72805_g(x, y, z);
        int change = 0;
        int originalMetadata = metadata & 1;

        switch (originalMetadata)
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
        }

        // Masking with 12 keeps bits 4 and 8, the part that createTileEntity and func_149692_a
        // read.
        metadata = (metadata & 12) + change;
        par1World.func_72921_c(x, y, z, metadata - 2, 3);

        // Returning true marks the wrench use as handled.
        return true;
    }

    @Override
    public boolean onMachineActivated(World par1World, int x, int y, int z, EntityPlayer par5EntityPlayer, int side, float hitX, float hitY, float hitZ)
    {
        int metadata = par1World.func_72805_g(x, y, z);

        // All tank and inventory changes happen only when the world is not remote. Both branches
        // return true, so the click counts as consumed on the client as well.
        if (!par1World.field_72995_K)
        {
            // The item in the player's selected slot; null for an empty hand, which leads to the
            // chat report below.
            ItemStack par5ItemStack = par5EntityPlayer.field_71071_by.func_70448_g();
            TileEntityFluidTank tank = (TileEntityFluidTank) par1World.func_147438_o(x, y, z);

            if (par5ItemStack != null)
            {
                // Only items known to FluidContainerRegistry are handled. Any other held item
                // changes nothing, and the method still returns true.
                if (FluidContainerRegistry.isContainer(par5ItemStack))
                {
                    // A non-null result means the held item is a filled container. Null means it
                    // is empty, which leads to the branch that fills the item from the tank.
                    FluidStack liquid = FluidContainerRegistry.getFluidForFilledItem(par5ItemStack);

                    if (liquid != null)
                    {
                        // Full metadata equal to 1 selects DOWN; every other value, masked or not,
                        // selects UP.
                        ForgeDirection dir = par1World.func_72805_g(x, y, z) == 1 ? ForgeDirection.DOWN : ForgeDirection.UP;
                        // In creative mode the fill runs at once with doFill true. Otherwise a
                        // trial with doFill false must return exactly liquid.amount before the
                        // real fill runs. For example, if a trial on a 1000-unit stack returns
                        // 500, used stays 0 and the container is kept full.
                        int used = par5EntityPlayer.field_71075_bZ.field_75098_d || fillTank10(tank, dir, liquid, false) == liquid.amount ? fillTank10(tank, dir, liquid, true) : 0;

                        // Creative players keep their item, and a zero result leaves the stack
                        // untouched.
                        if (used != 0 && !par5EntityPlayer.field_71075_bZ.field_75098_d)
                        {
                            // With several items in the stack, one is removed and its drained
                            // container goes into the inventory. If the inventory cannot take it,
                            // the container is dropped by the player.
                            if (par5ItemStack.field_77994_a > 1)
                            {
                                par5ItemStack.field_77994_a--;
                                if (!par5EntityPlayer.field_71071_by.func_70441_a(FluidContainerRegistry.drainFluidContainer(par5ItemStack)))
                                {
                                    par5EntityPlayer.func_71019_a(FluidContainerRegistry.drainFluidContainer(par5ItemStack), false);
                                }
                            } else {
                            	// A single item is replaced in the selected slot (field_70461_c)
                            	// by its drained form.
                            	par5EntityPlayer.field_71071_by.func_70299_a(par5EntityPlayer.field_71071_by.field_70461_c, FluidContainerRegistry.drainFluidContainer(par5ItemStack));
                            }
                        }
                    } else if (tank.waterTank.getFluid() != null && FluidContainerRegistry.fillFluidContainer(tank.waterTank.getFluid(), par5ItemStack) != null && !par5EntityPlayer.field_71075_bZ.field_75098_d) {
                        if (par5ItemStack.field_77994_a > 1)
                        {
                            par5ItemStack.field_77994_a--;
                            // fillFluidContainer is called again at each use rather than keeping
                            // the first result, so each call yields its own stack.
                            if (!par5EntityPlayer.field_71071_by.func_70441_a(FluidContainerRegistry.fillFluidContainer(tank.waterTank.getFluid(), par5ItemStack)))
                            {
                                par5EntityPlayer.func_71019_a(FluidContainerRegistry.fillFluidContainer(tank.waterTank.getFluid(), par5ItemStack), false);
                            }
                        } else {
                        	par5EntityPlayer.field_71071_by.func_70299_a(par5EntityPlayer.field_71071_by.field_70461_c, FluidContainerRegistry.fillFluidContainer(tank.waterTank.getFluid(), par5ItemStack));
                        }

                        // After the filled container is handed out, drainTank11 is asked for 1000
                        // from DOWN with doDrain true, whichever container was used. Its returned
                        // stack is ignored.
                        drainTank11(tank, ForgeDirection.DOWN , 1000, true);
                    }
                }
            } else if (tank.waterTank.getFluid() != null) {
            	// The message is built from the innermost call outward: DARK_GREEN, the fluid's
            	// localized name, a ﺕ string, the fluid amount, another ﺕ string, then the
            	// capacity, and finishString12 makes the final text.
            	par5EntityPlayer.func_146105_b(new ChatComponentText(finishString12(appendInt13(appendString14(appendInt15(appendString16(appendString17(appendObject18(new StringBuilder(), EnumChatFormatting.DARK_GREEN), tank.waterTank.getFluid().getLocalizedName()), BlockStorageModuleT3$BlockSolarWindPanel.ﺕ("")), tank.waterTank.getFluidAmount()), BlockStorageModuleT3$BlockSolarWindPanel.ﺕ("")), tank.waterTank.getCapacity()))));
            } else {
            	// Empty hand and empty tank: the colour code followed by one ﺕ string.
            	par5EntityPlayer.func_146105_b(new ChatComponentText(finishString19(appendString20(appendObject21(new StringBuilder(), EnumChatFormatting.DARK_GREEN), BlockStorageModuleT3$BlockSolarWindPanel.ﺕ("")))));
            }

            return true;
        } else {
            return true;
        }
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata)
    {
        // Only bits 4 and 8 choose the tile entity. Metadata 1 gives 1 & 12 = 0, so a tank is
        // created; metadata 5 gives 4, so null is returned.
        int realMeta = metadata & 12;

        switch (realMeta)
        {
        case TANK_METADATA:
        	return new TileEntityFluidTank();
        }

        return null;
    }
    


    public ItemStack getGenerator()
    {
        // One tank item with damage TANK_METADATA, the block's only listed variant.
        return new ItemStack(this, 1, TANK_METADATA);
    }

    @Override
    public void func_149666_a(Item par1, CreativeTabs par2CreativeTabs, List par3List)
    {
        // Adds a single entry, so the tab shows one variant of this block.
        par3List.add(this.getGenerator());
    }

    @Override
    public int func_149692_a(int meta)
    {
        // Drops keep only bits 4 and 8, so a block with metadata 1 drops an item with damage 0.
        return meta & 12;
    }

    @Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
    {
        // The pick-block stack takes its damage from func_149643_k for this position.
        int metadata = this.func_149643_k(world, x, y, z);
        return new ItemStack(this, 1, metadata);
    }

    @Override
    public int func_149701_w()
    {
        // Render pass 1 is the platform's translucent pass, drawn after opaque blocks.
        return 1;
    }


    @Override
    public boolean func_149662_c()
    {
        // Reporting the block as non-opaque keeps neighbouring faces drawn against it.
        return false;
    }


    @Override
    public boolean func_149686_d()
    {
        // Not treated as a normal full cube when rendering.
        return false;
    }
    
    @Override
    public String getDescription(int meta) {
        // No plain description is supplied; only the shift description carries text.
        return null;
    }

    @Override
    public String getShiftDescription(int meta) {
   		// The text is the translation, through GCCoreUtil, of a key from
   		// BlockRocketAssembly$BlockAdvFuelLoader.㜠.
   		return GCCoreUtil.translate(BlockRocketAssembly$BlockAdvFuelLoader.㜠(""));
    }

    @Override
    public boolean showDescription(int meta) {
        // The description is offered for every metadata value.
        return true;
    }
    /**
     * Builds a ConstantCallSite once and keeps it in cache slot 2. The class and method names come
     * from 㜠. mt includes the receiver as its first parameter, which findVirtual supplies itself,
     * so it is dropped for the lookup. asType then adapts the handle back to the full mt. Later
     * calls return the stored site.
     */
    private static Object bootstrap2(Object obj, String str, MethodType mt) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // Created on first use with seven slots, indexes 0 to 6, one per bootstrap method.
        if (cache == null) cache = new Object[7];
        if (cache[2] == null) cache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockRocketAssembly$BlockAdvFuelLoader.㜠("")), BlockRocketAssembly$BlockAdvFuelLoader.㜠(""), mt.dropParameterTypes(0, 1)).asType(mt));
        return cache[2];
    }
    /**
     * Same steps as bootstrap2, but it uses slot 3, with names from
     * BlockAssemblyMachine$BlockRecycler.㧘.
     */
    private static Object bootstrap3(Object obj, String str, MethodType mt) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) cache = new Object[7];
        if (cache[3] == null) cache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockAssemblyMachine$BlockRecycler.㧘("")), BlockAssemblyMachine$BlockRecycler.㧘(""), mt.dropParameterTypes(0, 1)).asType(mt));
        return cache[3];
    }
    /**
     * Same steps, slot 6, names from 㧘.
     */
    private static Object bootstrap6(Object obj, String str, MethodType mt) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) cache = new Object[7];
        if (cache[6] == null) cache[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockAssemblyMachine$BlockRecycler.㧘("")), BlockAssemblyMachine$BlockRecycler.㧘(""), mt.dropParameterTypes(0, 1)).asType(mt));
        return cache[6];
    }
    /**
     * Same steps, slot 5, names from 㜠.
     */
    private static Object bootstrap5(Object obj, String str, MethodType mt) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) cache = new Object[7];
        if (cache[5] == null) cache[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockRocketAssembly$BlockAdvFuelLoader.㜠("")), BlockRocketAssembly$BlockAdvFuelLoader.㜠(""), mt.dropParameterTypes(0, 1)).asType(mt));
        return cache[5];
    }
    /**
     * Same steps, slot 0, names from 㧘.
     */
    private static Object bootstrap0(Object obj, String str, MethodType mt) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) cache = new Object[7];
        if (cache[0] == null) cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockAssemblyMachine$BlockRecycler.㧘("")), BlockAssemblyMachine$BlockRecycler.㧘(""), mt.dropParameterTypes(0, 1)).asType(mt));
        return cache[0];
    }
    /**
     * Same steps, slot 4, names from BlockStorageModuleT3$BlockSolarWindPanel.ﺕ.
     */
    private static Object bootstrap4(Object obj, String str, MethodType mt) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) cache = new Object[7];
        if (cache[4] == null) cache[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockStorageModuleT3$BlockSolarWindPanel.ﺕ("")), BlockStorageModuleT3$BlockSolarWindPanel.ﺕ(""), mt.dropParameterTypes(0, 1)).asType(mt));
        return cache[4];
    }
    /**
     * Same steps, slot 1, names from 㧘.
     */
    private static Object bootstrap1(Object obj, String str, MethodType mt) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) cache = new Object[7];
        if (cache[1] == null) cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockAssemblyMachine$BlockRecycler.㧘("")), BlockAssemblyMachine$BlockRecycler.㧘(""), mt.dropParameterTypes(0, 1)).asType(mt));
        return cache[1];
    }

    
	/**
	 * Shared by the bootstrap methods above. Linkage does not use it; that class keeps its own
	 * array.
	 */
	private static transient volatile Object[] cache;

	// Each helper links its call site on first use and caches it in Linkage.cells
	private static String finishString0(StringBuilder builder) {
		Linkage entry = Linkage.cells.get(0);
		if (entry == null) try
		{ entry = Linkage.keep(0, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null); }
		catch (LinkageError linkError) { entry = Linkage.keep(0, null, linkError); }
		// invokeExact requires the exact static type, hence the String cast. Any Throwable from
		// the target is rethrown as is through Linkage.pass.
		try { return (String) ((CallSite) entry.get()).getTarget().invokeExact(builder); }
		catch (Throwable cause) { throw Linkage.pass(cause); }
	}

	/**
	 * Looks up a static method of this class with signature type0 and keeps the handle in slot 1.
	 * Reflective failures become the matching LinkageError through Linkage.failure and are stored
	 * the same way.
	 */
	private static MethodHandle handle0() {
		Linkage entry = Linkage.cells.get(1);
		if (entry == null) try
		{
			entry = Linkage.keep(1, MethodHandles.lookup().findStatic(BlockFluidTank.class, "", type0()), null);
		}
		catch (ReflectiveOperationException exception) { entry = Linkage.keep(1, null, Linkage.failure(exception)); }
		catch (LinkageError linkError) { entry = Linkage.keep(1, null, linkError); }
		return (MethodHandle) entry.get();
	}

	/**
	 * The bootstrap shape: (Object, String, MethodType) returning Object, as the bootstrap methods
	 * above declare. Linkage.site supplies a Lookup, a name and the expected type, in that order.
	 */
	private static MethodType type0() {
		Class<?>[] argumentTypes = { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, argumentTypes);
	}

	/**
	 * Expected site type for the finishString helpers: StringBuilder to String. Linkage.site
	 * rejects any site whose target type differs.
	 */
	private static MethodType type1() {
		Class<?>[] argumentTypes = { StringBuilder.class };
		return MethodType.methodType(String.class, argumentTypes);
	}

	/**
	 * Slot 2; bootstrap from handle1, expected type type2.
	 */
	private static StringBuilder appendString1(StringBuilder builder, String value) {
		Linkage entry = Linkage.cells.get(2);
		if (entry == null) try
		{ entry = Linkage.keep(2, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null); }
		catch (LinkageError linkError) { entry = Linkage.keep(2, null, linkError); }
		try { return (StringBuilder) ((CallSite) entry.get()).getTarget().invokeExact(builder, value); }
		catch (Throwable cause) { throw Linkage.pass(cause); }
	}

	/**
	 * Slot 3; this handle serves every helper with the (StringBuilder, String) shape.
	 */
	private static MethodHandle handle1() {
		Linkage entry = Linkage.cells.get(3);
		if (entry == null) try
		{
			entry = Linkage.keep(3, MethodHandles.lookup().findStatic(BlockFluidTank.class, "", type0()), null);
		}
		catch (ReflectiveOperationException exception) { entry = Linkage.keep(3, null, Linkage.failure(exception)); }
		catch (LinkageError linkError) { entry = Linkage.keep(3, null, linkError); }
		return (MethodHandle) entry.get();
	}

	/**
	 * (StringBuilder, String) returning StringBuilder, so append helpers can be nested.
	 */
	private static MethodType type2() {
		Class<?>[] argumentTypes = { StringBuilder.class, String.class };
		return MethodType.methodType(StringBuilder.class, argumentTypes);
	}

	/**
	 * Slot 4. It uses the same bootstrap and type as appendString1 but has its own slot, so each
	 * caller links and keeps a separate site.
	 */
	private static StringBuilder appendString2(StringBuilder builder, String value) {
		Linkage entry = Linkage.cells.get(4);
		if (entry == null) try
		{ entry = Linkage.keep(4, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null); }
		catch (LinkageError linkError) { entry = Linkage.keep(4, null, linkError); }
		try { return (StringBuilder) ((CallSite) entry.get()).getTarget().invokeExact(builder, value); }
		catch (Throwable cause) { throw Linkage.pass(cause); }
	}

	/**
	 * Slot 5; bootstrap from handle2, expected type type3. The int cast matches the primitive
	 * return that invokeExact needs.
	 */
	private static int renderType3(CommonProxy proxy, Block block) {
		Linkage entry = Linkage.cells.get(5);
		if (entry == null) try
		{ entry = Linkage.keep(5, Linkage.site(handle2(), MethodHandles.lookup(), "", type3()), null); }
		catch (LinkageError linkError) { entry = Linkage.keep(5, null, linkError); }
		try
		{ return (int) ((CallSite) entry.get()).getTarget().invokeExact(proxy, block); }
		catch (Throwable cause) { throw Linkage.pass(cause); }
	}

	/**
	 * Slot 6, used only by renderType3.
	 */
	private static MethodHandle handle2() {
		Linkage entry = Linkage.cells.get(6);
		if (entry == null) try
		{
			entry = Linkage.keep(6, MethodHandles.lookup().findStatic(BlockFluidTank.class, "", type0()), null);
		}
		catch (ReflectiveOperationException exception) { entry = Linkage.keep(6, null, Linkage.failure(exception)); }
		catch (LinkageError linkError) { entry = Linkage.keep(6, null, linkError); }
		return (MethodHandle) entry.get();
	}

	/**
	 * (CommonProxy, Block) returning int.
	 */
	private static MethodType type3() {
		Class<?>[] argumentTypes = { CommonProxy.class, Block.class };
		return MethodType.methodType(int.class, argumentTypes);
	}

	/**
	 * Slot 7; same bootstrap and type as finishString0.
	 */
	private static String finishString4(StringBuilder builder) {
		Linkage entry = Linkage.cells.get(7);
		if (entry == null) try
		{ entry = Linkage.keep(7, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null); }
		catch (LinkageError linkError) { entry = Linkage.keep(7, null, linkError); }
		try { return (String) ((CallSite) entry.get()).getTarget().invokeExact(builder); }
		catch (Throwable cause) { throw Linkage.pass(cause); }
	}

	/**
	 * Slot 8; builds one of the icon names.
	 */
	private static StringBuilder appendString5(StringBuilder builder, String value) {
		Linkage entry = Linkage.cells.get(8);
		if (entry == null) try
		{ entry = Linkage.keep(8, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null); }
		catch (LinkageError linkError) { entry = Linkage.keep(8, null, linkError); }
		try { return (StringBuilder) ((CallSite) entry.get()).getTarget().invokeExact(builder, value); }
		catch (Throwable cause) { throw Linkage.pass(cause); }
	}

	/**
	 * Slot 9; adds TEXTURE_PREFIX for the first icon name.
	 */
	private static StringBuilder appendString6(StringBuilder builder, String value) {
		Linkage entry = Linkage.cells.get(9);
		if (entry == null) try
		{ entry = Linkage.keep(9, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null); }
		catch (LinkageError linkError) { entry = Linkage.keep(9, null, linkError); }
		try { return (StringBuilder) ((CallSite) entry.get()).getTarget().invokeExact(builder, value); }
		catch (Throwable cause) { throw Linkage.pass(cause); }
	}

	/**
	 * Slot 10; finishes the second icon name.
	 */
	private static String finishString7(StringBuilder builder) {
		Linkage entry = Linkage.cells.get(10);
		if (entry == null) try
		{ entry = Linkage.keep(10, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null); }
		catch (LinkageError linkError) { entry = Linkage.keep(10, null, linkError); }
		try { return (String) ((CallSite) entry.get()).getTarget().invokeExact(builder); }
		catch (Throwable cause) { throw Linkage.pass(cause); }
	}

	/**
	 * Slot 11; second icon name.
	 */
	private static StringBuilder appendString8(StringBuilder builder, String value) {
		Linkage entry = Linkage.cells.get(11);
		if (entry == null) try
		{ entry = Linkage.keep(11, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null); }
		catch (LinkageError linkError) { entry = Linkage.keep(11, null, linkError); }
		try { return (StringBuilder) ((CallSite) entry.get()).getTarget().invokeExact(builder, value); }
		catch (Throwable cause) { throw Linkage.pass(cause); }
	}

	/**
	 * Slot 12; adds TEXTURE_PREFIX for the second icon name.
	 */
	private static StringBuilder appendString9(StringBuilder builder, String value) {
		Linkage entry = Linkage.cells.get(12);
		if (entry == null) try
		{ entry = Linkage.keep(12, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null); }
		catch (LinkageError linkError) { entry = Linkage.keep(12, null, linkError); }
		try { return (StringBuilder) ((CallSite) entry.get()).getTarget().invokeExact(builder, value); }
		catch (Throwable cause) { throw Linkage.pass(cause); }
	}

	/**
	 * Slot 13; bootstrap from handle3, expected type type4. doFill passes through as a primitive
	 * boolean: onMachineActivated calls first with false and then with true.
	 */
	private static int fillTank10(TileEntityFluidTank tank, ForgeDirection direction, FluidStack fluid, boolean doFill) {
		Linkage entry = Linkage.cells.get(13);
		if (entry == null) try
		{ entry = Linkage.keep(13, Linkage.site(handle3(), MethodHandles.lookup(), "", type4()), null); }
		catch (LinkageError linkError) { entry = Linkage.keep(13, null, linkError); }
		try
		{ return (int) ((CallSite) entry.get()).getTarget().invokeExact(tank, direction, fluid, doFill); }
		catch (Throwable cause) { throw Linkage.pass(cause); }
	}

	/**
	 * Slot 14, used only by fillTank10.
	 */
	private static MethodHandle handle3() {
		Linkage entry = Linkage.cells.get(14);
		if (entry == null) try
		{
			entry = Linkage.keep(14, MethodHandles.lookup().findStatic(BlockFluidTank.class, "", type0()), null);
		}
		catch (ReflectiveOperationException exception) { entry = Linkage.keep(14, null, Linkage.failure(exception)); }
		catch (LinkageError linkError) { entry = Linkage.keep(14, null, linkError); }
		return (MethodHandle) entry.get();
	}

	/**
	 * (TileEntityFluidTank, ForgeDirection, FluidStack, boolean) returning int.
	 */
	private static MethodType type4() {
		Class<?>[] argumentTypes = { TileEntityFluidTank.class, ForgeDirection.class, FluidStack.class, boolean.class };
		return MethodType.methodType(int.class, argumentTypes);
	}

	/**
	 * Slot 15; bootstrap from handle4, expected type type5.
	 */
	private static FluidStack drainTank11(TileEntityFluidTank tank, ForgeDirection direction, int amount, boolean doDrain) {
		Linkage entry = Linkage.cells.get(15);
		if (entry == null) try
		{ entry = Linkage.keep(15, Linkage.site(handle4(), MethodHandles.lookup(), "", type5()), null); }
		catch (LinkageError linkError) { entry = Linkage.keep(15, null, linkError); }
		try
		{ return (FluidStack) ((CallSite) entry.get()).getTarget().invokeExact(tank, direction, amount, doDrain); }
		catch (Throwable cause) { throw Linkage.pass(cause); }
	}

	/**
	 * Slot 16, used only by drainTank11.
	 */
	private static MethodHandle handle4() {
		Linkage entry = Linkage.cells.get(16);
		if (entry == null) try
		{
			entry = Linkage.keep(16, MethodHandles.lookup().findStatic(BlockFluidTank.class, "", type0()), null);
		}
		catch (ReflectiveOperationException exception) { entry = Linkage.keep(16, null, Linkage.failure(exception)); }
		catch (LinkageError linkError) { entry = Linkage.keep(16, null, linkError); }
		return (MethodHandle) entry.get();
	}

	/**
	 * (TileEntityFluidTank, ForgeDirection, int, boolean) returning FluidStack.
	 */
	private static MethodType type5() {
		Class<?>[] argumentTypes = { TileEntityFluidTank.class, ForgeDirection.class, int.class, boolean.class };
		return MethodType.methodType(FluidStack.class, argumentTypes);
	}

	/**
	 * Slot 17; finishes the chat line that reports the tank's contents.
	 */
	private static String finishString12(StringBuilder builder) {
		Linkage entry = Linkage.cells.get(17);
		if (entry == null) try
		{ entry = Linkage.keep(17, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null); }
		catch (LinkageError linkError) { entry = Linkage.keep(17, null, linkError); }
		try { return (String) ((CallSite) entry.get()).getTarget().invokeExact(builder); }
		catch (Throwable cause) { throw Linkage.pass(cause); }
	}

	/**
	 * Slot 18; bootstrap from handle5, expected type type6. The int is passed without boxing.
	 */
	private static StringBuilder appendInt13(StringBuilder builder, int value) {
		Linkage entry = Linkage.cells.get(18);
		if (entry == null) try
		{ entry = Linkage.keep(18, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null); }
		catch (LinkageError linkError) { entry = Linkage.keep(18, null, linkError); }
		try
		{ return (StringBuilder) ((CallSite) entry.get()).getTarget().invokeExact(builder, value); }
		catch (Throwable cause) { throw Linkage.pass(cause); }
	}

	/**
	 * Slot 19; shared by appendInt13 and appendInt15.
	 */
	private static MethodHandle handle5() {
		Linkage entry = Linkage.cells.get(19);
		if (entry == null) try
		{
			entry = Linkage.keep(19, MethodHandles.lookup().findStatic(BlockFluidTank.class, "", type0()), null);
		}
		catch (ReflectiveOperationException exception) { entry = Linkage.keep(19, null, Linkage.failure(exception)); }
		catch (LinkageError linkError) { entry = Linkage.keep(19, null, linkError); }
		return (MethodHandle) entry.get();
	}

	/**
	 * (StringBuilder, int) returning StringBuilder.
	 */
	private static MethodType type6() {
		Class<?>[] argumentTypes = { StringBuilder.class, int.class };
		return MethodType.methodType(StringBuilder.class, argumentTypes);
	}

	/**
	 * Slot 20; adds the ﺕ string placed before the capacity.
	 */
	private static StringBuilder appendString14(StringBuilder builder, String value) {
		Linkage entry = Linkage.cells.get(20);
		if (entry == null) try
		{ entry = Linkage.keep(20, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null); }
		catch (LinkageError linkError) { entry = Linkage.keep(20, null, linkError); }
		try { return (StringBuilder) ((CallSite) entry.get()).getTarget().invokeExact(builder, value); }
		catch (Throwable cause) { throw Linkage.pass(cause); }
	}

	/**
	 * Slot 21; adds the fluid amount.
	 */
	private static StringBuilder appendInt15(StringBuilder builder, int value) {
		Linkage entry = Linkage.cells.get(21);
		if (entry == null) try
		{ entry = Linkage.keep(21, Linkage.site(handle5(), MethodHandles.lookup(), "", type6()), null); }
		catch (LinkageError linkError) { entry = Linkage.keep(21, null, linkError); }
		try
		{ return (StringBuilder) ((CallSite) entry.get()).getTarget().invokeExact(builder, value); }
		catch (Throwable cause) { throw Linkage.pass(cause); }
	}

	/**
	 * Slot 22; adds the ﺕ string placed before the amount.
	 */
	private static StringBuilder appendString16(StringBuilder builder, String value) {
		Linkage entry = Linkage.cells.get(22);
		if (entry == null) try
		{ entry = Linkage.keep(22, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null); }
		catch (LinkageError linkError) { entry = Linkage.keep(22, null, linkError); }
		try { return (StringBuilder) ((CallSite) entry.get()).getTarget().invokeExact(builder, value); }
		catch (Throwable cause) { throw Linkage.pass(cause); }
	}

	/**
	 * Slot 23; adds the fluid's localized name.
	 */
	private static StringBuilder appendString17(StringBuilder builder, String value) {
		Linkage entry = Linkage.cells.get(23);
		if (entry == null) try
		{ entry = Linkage.keep(23, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null); }
		catch (LinkageError linkError) { entry = Linkage.keep(23, null, linkError); }
		try { return (StringBuilder) ((CallSite) entry.get()).getTarget().invokeExact(builder, value); }
		catch (Throwable cause) { throw Linkage.pass(cause); }
	}

	/**
	 * Slot 24; bootstrap from handle6, expected type type7. The EnumChatFormatting value is passed
	 * as an Object.
	 */
	private static StringBuilder appendObject18(StringBuilder builder, Object value) {
		Linkage entry = Linkage.cells.get(24);
		if (entry == null) try
		{ entry = Linkage.keep(24, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), null); }
		catch (LinkageError linkError) { entry = Linkage.keep(24, null, linkError); }
		try
		{ return (StringBuilder) ((CallSite) entry.get()).getTarget().invokeExact(builder, value); }
		catch (Throwable cause) { throw Linkage.pass(cause); }
	}

	/**
	 * Slot 25; shared by appendObject18 and appendObject21.
	 */
	private static MethodHandle handle6() {
		Linkage entry = Linkage.cells.get(25);
		if (entry == null) try
		{
			entry = Linkage.keep(25, MethodHandles.lookup().findStatic(BlockFluidTank.class, "", type0()), null);
		}
		catch (ReflectiveOperationException exception) { entry = Linkage.keep(25, null, Linkage.failure(exception)); }
		catch (LinkageError linkError) { entry = Linkage.keep(25, null, linkError); }
		return (MethodHandle) entry.get();
	}

	/**
	 * (StringBuilder, Object) returning StringBuilder.
	 */
	private static MethodType type7() {
		Class<?>[] argumentTypes = { StringBuilder.class, Object.class };
		return MethodType.methodType(StringBuilder.class, argumentTypes);
	}

	/**
	 * Slot 26; finishes the message shown for an empty tank.
	 */
	private static String finishString19(StringBuilder builder) {
		Linkage entry = Linkage.cells.get(26);
		if (entry == null) try
		{ entry = Linkage.keep(26, Linkage.site(handle0(), MethodHandles.lookup(), "", type1()), null); }
		catch (LinkageError linkError) { entry = Linkage.keep(26, null, linkError); }
		try { return (String) ((CallSite) entry.get()).getTarget().invokeExact(builder); }
		catch (Throwable cause) { throw Linkage.pass(cause); }
	}

	/**
	 * Slot 27; adds the ﺕ string for the empty-tank message.
	 */
	private static StringBuilder appendString20(StringBuilder builder, String value) {
		Linkage entry = Linkage.cells.get(27);
		if (entry == null) try
		{ entry = Linkage.keep(27, Linkage.site(handle1(), MethodHandles.lookup(), "", type2()), null); }
		catch (LinkageError linkError) { entry = Linkage.keep(27, null, linkError); }
		try { return (StringBuilder) ((CallSite) entry.get()).getTarget().invokeExact(builder, value); }
		catch (Throwable cause) { throw Linkage.pass(cause); }
	}

	/**
	 * Slot 28, the last of the 29 cells; adds the colour code to the empty-tank message.
	 */
	private static StringBuilder appendObject21(StringBuilder builder, Object value) {
		Linkage entry = Linkage.cells.get(28);
		if (entry == null) try
		{ entry = Linkage.keep(28, Linkage.site(handle6(), MethodHandles.lookup(), "", type7()), null); }
		catch (LinkageError linkError) { entry = Linkage.keep(28, null, linkError); }
		try
		{ return (StringBuilder) ((CallSite) entry.get()).getTarget().invokeExact(builder, value); }
		catch (Throwable cause) { throw Linkage.pass(cause); }
	}

	/**
	 * One cell's content: either a linked object (a call site or a method handle) or the
	 * LinkageError from linking it, never replaced once stored.
	 */
	private static final class Linkage {
		/**
		 * Indexes 0 to 28, each owned by exactly one helper above.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(29);
		final Object value;
		final LinkageError error;

		Linkage(Object target, LinkageError problem) {
			this.value = target;
			this.error = problem;
		}

		static Linkage keep(int index, Object target, LinkageError problem) {
			// compareAndSet writes only into an empty cell. If two threads link the same slot at
			// once, the first stored entry wins and both return it.
			cells.compareAndSet(index, null, new Linkage(target, problem));
			return (Linkage) cells.get(index);
		}

		Object get() {
			// A stored error is thrown on every use, so a failed link is never retried and fails
			// the same way each time.
			if (this.error != null)
				throw this.error;
			return this.value;
		}

		static Object site(MethodHandle bootstrap, Object... args) {
			try {
				// args are the Lookup, the name and the expected MethodType, so args[2] is the
				// type checked below.
				Object result = bootstrap.invokeWithArguments(args);
				if (!(result instanceof CallSite))
					throw new ClassCastException();
				// The target's type must equal the expected type exactly; otherwise invokeExact in
				// the helpers would fail later.
				if (!((CallSite) result).getTarget().type().equals(args[2]))
					throw new WrongMethodTypeException();
				return result;
			} catch (Error err) {
				throw err;
			} catch (Throwable cause) {
				throw new BootstrapMethodError(cause);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... args) {
			try {
				if ((bootstrap.type().parameterCount() < 2)
						|| (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class))
					throw new BootstrapMethodError();
				return MethodHandles.identity((Class) args[2]).invoke(bootstrap.invokeWithArguments(args));
			} catch (Error err) {
				throw err;
			} catch (Throwable cause) {
				throw new BootstrapMethodError(cause);
			}
		}

		static LinkageError failure(ReflectiveOperationException exception) {
			// A cause that is already a LinkageError is returned as it stands.
			if ((exception.getCause() != null) && ((exception.getCause() instanceof LinkageError)))
				return (LinkageError) exception.getCause();
			// Other failures default to IncompatibleClassChangeError. IllegalAccessException,
			// NoSuchMethodException and NoSuchFieldException are replaced by the Error of matching
			// kind.
			LinkageError converted = new IncompatibleClassChangeError(exception.getMessage());
			if ((exception instanceof IllegalAccessException))
				converted = new IllegalAccessError(exception.getMessage());
			if ((exception instanceof NoSuchMethodException))
				converted = new NoSuchMethodError(exception.getMessage());
			if ((exception instanceof NoSuchFieldException))
				converted = new NoSuchFieldError(exception.getMessage());
			// Attaches the underlying cause if there is one, otherwise the exception itself.
			converted.initCause(exception.getCause() == null ? exception : exception.getCause());
			return converted;
		}

		/**
		 * Rethrows any Throwable, checked ones included, without wrapping, since T is inferred as
		 * an unchecked type where it is called. The declared return type lets callers write throw
		 * Linkage.pass(cause) so the branch is known to end.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable cause)
				throws T {
			throw (T) cause;
		}
	}
    
}
