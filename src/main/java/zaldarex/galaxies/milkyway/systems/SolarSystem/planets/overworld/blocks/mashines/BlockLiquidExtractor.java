/*
 * Defines a machine block whose metadata holds a facing in its low two bits (mask 3) and a variant
 * in bits 2 and 3 (mask 12). Placement sets the facing and the wrench cycles it, both keeping the
 * variant. The icon getters turn facing and side into one of six registered icons, and only
 * variant 0 gets a TileEntityLiquidExtractor. Texture names, the render type and the description
 * key come from static helpers that link a call site once, cache it or its linking error in a
 * shared Linkage array, then invoke it with an exact type.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.blocks.mashines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.proxy.CommonProxy;
import zaldarex.core.registers.items.GSItemBlockDesc.IBlockShiftDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityLiquidExtractor;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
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
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Built on BlockTileGC with the machine material, and implements IBlockShiftDesc so its item
 * reports a translated description.
 */
public class BlockLiquidExtractor extends BlockTileGC implements IBlockShiftDesc
{

	/**
	 * Value 0 equals the variant bits that createTileEntity requires and the damage that getItem
	 * uses.
	 */
	public static final int LIQUID_EXTRACTOR_METADATA = 0;
	
	/**
	 * Icon for side faces that are neither input, output nor the extractor face, and the fallback
	 * for negative metadata.
	 */
	private IIcon iconMachineSide;
    private IIcon iconOutput;
    /**
     * Returned for the side whose ordinal equals facing + 2; iconOutput is returned for the face
     * opposite that one.
     */
    private IIcon iconInput;
    /**
     * Slot 0 is the extractor face and slot 1 the bottom face.
     */
    private IIcon[] iconLiquidExtractor = new IIcon[2];

    /**
     * Three ConstantCallSites, one slot per bootstrap method below, filled lazily on first link.
     */
    private static transient volatile Object[] bootstrapSites;
    
	/**
	 * Passes the machine material to the parent, then calls four setters: a name string, the value
	 * 1.0F, a shared Block sound constant, and a texture name.
	 */
	public BlockLiquidExtractor() 
	{
		super(GCBlocks.machine);
        this.func_149663_c(BlockRocketAssembly.BlockAdvFuelLoader.㜠(""));
        this.func_149711_c(1.0F);
        this.func_149672_a(Block.field_149777_j);
        // The innermost call runs first: appendSite2 receives the new builder with the
        // Galacticraft prefix, appendSite1 then receives its result with a second string, and
        // stringSite0 turns the final builder into a String.
        this.func_149658_d(stringSite0(appendSite1(appendSite2(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockRocketAssembly.BlockAdvFuelLoader.㜠(""))));
	}


	@Override
	public CreativeTabs func_149708_J()
    {
	    return GSCreativeTabs.GSBlocksTab;
	}
	
	@Override
    public int func_149645_b()
    {
        // The value comes from a call site that takes the proxy and this block, so it depends on
        // which proxy ZaldaRex.proxy holds.
        return intSite3(ZaldaRex.proxy, this);
    }

	/**
	 * Fills all six icon fields. Galacticraft's prefix is used for the top, input and machine-side
	 * icons, and ZaldaRex.ASSET_PREFIX for output and both extractor icons. Until this runs, the
	 * icon getters return null.
	 */
	@Override
	public void func_149651_a(IIconRegister par1IconRegister)
    {
        this.field_149761_L = par1IconRegister.func_94245_a(stringSite4(appendSite5(appendSite6(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockRocketAssembly.BlockAdvFuelLoader.㜠(""))));
        this.iconInput = par1IconRegister.func_94245_a(stringSite7(appendSite8(appendSite9(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockRocketAssembly.BlockAdvFuelLoader.㜠(""))));
        this.iconOutput = par1IconRegister.func_94245_a(stringSite10(appendSite11(appendSite12(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockRocketAssembly.BlockAdvFuelLoader.㜠(""))));
        this.iconMachineSide = par1IconRegister.func_94245_a(stringSite13(appendSite14(appendSite15(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockRocketAssembly.BlockAdvFuelLoader.㜠(""))));
        this.iconLiquidExtractor[0] = par1IconRegister.func_94245_a(stringSite16(appendSite17(appendSite18(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockRocketAssembly.BlockAdvFuelLoader.㜠(""))));
        this.iconLiquidExtractor[1] = par1IconRegister.func_94245_a(stringSite19(appendSite20(appendSite21(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockRocketAssembly.BlockAdvFuelLoader.㜠(""))));
    }
    
    /**
     * The tile entity is looked up and given its IMultiBlock onDestroy hook before the parent call
     * runs. Tile entities of any other type are passed straight to the parent.
     */
    @Override
    public void func_149749_a(World par1World, int par2, int par3, int par4, Block par5, int par6)
    {
        final TileEntity tileEntity = par1World.func_147438_o(par2, par3, par4);

        if (tileEntity instanceof IMultiBlock) {
            ((IMultiBlock)tileEntity).onDestroy(tileEntity);
        }

        super.func_149749_a(par1World, par2, par3, par4, par5, par6);
    }
    
	/**
	 * Icon for a placed block, read from the block's current metadata.
	 */
	@Override
    public IIcon func_149673_e(IBlockAccess par1IBlockAccess, int par2, int par3, int par4, int par5)
    {
        final int metadata = par1IBlockAccess.func_72805_g(par2, par3, par4);

        final int change = 2;

        final int blockFacingFront = metadata & 0x4;
        final int blockFacingBack = (metadata & 0x3) + change;

        par1IBlockAccess.func_147438_o(par2, par3, par4);

        // Only raw metadata 0 to 3 can match, so any variant bit sends the call to func_149691_a.
        // For metadata 0 to 3 the result equals that method's own extractor-face test, because its
        // input and output tests never hit these pairs: for metadata 0 and side 4, input is side 2
        // and output is side 3.
        if (metadata == 0 && par5 == 4 || metadata == 1 && par5 == 5 || metadata == 2 && par5 == 3 || metadata == 3 && par5 == 2)
        {
            return this.iconLiquidExtractor[0];
        }
        else
        {
        	return this.func_149691_a(par5, par1IBlockAccess.func_72805_g(par2, par3, par4));
        }
    }
	
	/**
	 * Picks an icon from side par1 and metadata par2, with no world access, so it also serves item
	 * rendering.
	 */
	@Override
	@SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int par1, int par2)
    {

        if (par1 == 1) // Top
        {
            return this.field_149761_L;
        }
        else if (par1 == 0) // Bottom
        {
            return this.iconLiquidExtractor[1];
        }
        else
        {
            // Negative metadata skips every facing test and falls through to the machine-side
            // icon.
            if (par2 >= 0)
            {
                // Input side is facing + 2, which is one of the four horizontal ForgeDirection
                // ordinals 2 to 5 when facing is 0 to 3.
                if (par1 == par2 + 2){
                	return this.iconInput;
                }
                
                // Output is the face opposite the input. For metadata 0: orientation 2 (NORTH),
                // opposite SOUTH, ordinal 3. For metadata 2: orientation 4 (WEST), opposite EAST,
                // ordinal 5. With variant bits set, par2 + 2 is 6 or more, getOrientation gives
                // UNKNOWN, and no side 0 to 5 matches.
                if (par1 == ForgeDirection.getOrientation((par2 + 2)).getOpposite().ordinal())
                {
                    return this.iconOutput;
                }
                
                // The extractor face is the horizontal side left over after input and output.
                // Metadata 0 gives input 2, output 3, extractor 4 and machine side 5. Metadata 3
                // gives input 5, output 4, extractor 2 and machine side 3.
                if (par2 == 0 && par1 == 4 || par2 == 1 && par1 == 5 || par2 == 2 && par1 == 3 || par2 == 3 && par1 == 2)
                {
                    return this.iconLiquidExtractor[0];
                }

            }

            // Reached for the fourth horizontal side and for any metadata with variant bits set.
            return this.iconMachineSide;
        }
    }
	
	/**
	 * Sets the facing from the placer's yaw and keeps the variant bits already stored at the
	 * position.
	 */
	public void func_149689_a(World par1World, int par2, int par3, int par4, EntityLivingBase par5EntityLiving, ItemStack par6ItemStack)
    {
		int metadata = par1World.func_72805_g(par2, par3, par4);
        // Rounds yaw to the nearest quarter turn. Yaw 90 gives floor(1.5) = 1. Yaw -90 gives
        // floor(-0.5) = -1, and & 3 wraps it to 3, so negative yaws land in 0 to 3.
        int angle = MathHelper.func_76128_c((double)(par5EntityLiving.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
        int change2 = 0;
        // The quarter-turn value maps as 0→3, 1→1, 2→2, 3→0. So a yaw of 0 stores facing 3, and a
        // yaw of 270 stores facing 0.
        switch (angle) {
            case 0: change2 = 3;
                break;
            case 1: change2 = 1;
                break;
            case 2: change2 = 2;
                break;
            case 3: change2 = 0;
                break;
        }

        // Masking with 12 clears the old facing before the new one is added, so the sum stays
        // between 0 and 15.
        metadata = (metadata & 12) + change2;
        par1World.func_72921_c(par2, par3, par4, metadata, 3);
	}
	
	
	/**
	 * Advances the facing through the cycle 0→3→1→2→0, keeps the variant bits and always reports
	 * the wrench as used.
	 */
	@Override
	public boolean onUseWrench(World par1World, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ)
    {
		int metadata = par1World.func_72805_g(x, y, z);
        int change2 = 0;

        switch (metadata & 3) {
            case 0: change2 = 3;
                break;
            case 1: change2 = 2;
                break;
            case 2: change2 = 0;
                break;
            case 3: change2 = 1;
                break;
        }

        // The same mask-and-add as placement, so a wrench turn never changes which tile entity or
        // drop the variant gives.
        metadata = (metadata & 12) + change2;
        par1World.func_72921_c(x, y, z, metadata, 3);
        
		return true;
    }
	
	 /**
	  * When field_72995_K is false, opens GUI id -1 of ZaldaRex.instance at the block's
	  * coordinates. Both branches return true, so the click counts as handled on either side.
	  */
	 @Override
	public boolean onMachineActivated(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ)
	 {
        int metadata = world.func_72805_g(x, y, z);

        if (!world.field_72995_K)
        {
            entityPlayer.openGui(ZaldaRex.instance, -1, world, x, y, z);
            return true;
        }
        else
        {
            return true;
        }
	}
	
	/**
	 * Creates a tile entity only for variant 0. Facing bits are ignored, so metadata 0 to 3 all
	 * get a TileEntityLiquidExtractor.
	 */
	@Override
	public TileEntity createTileEntity(World world, int metadata)
    {
        if ((metadata & 12) == 0)
        {
            return new TileEntityLiquidExtractor();
        }
        
        // Any metadata with bit 2 or 3 set gets no tile entity.
        return null;
    }
	
    /**
     * Stack of one with damage 0, the variant that createTileEntity accepts.
     */
    public ItemStack getItem()
    {
        return new ItemStack(this, 1, 0);
    }

	/**
	 * Lists one stack only, the damage-0 item from getItem.
	 */
	@Override
    public void func_149666_a(Item par1, CreativeTabs par2CreativeTabs, List par3List)
    {
        par3List.add(this.getItem());
    }

	/**
	 * Drops keep only the variant bits. Metadata 7 (variant 4, facing 3) drops damage 4, and every
	 * facing of variant 0 drops damage 0.
	 */
	@Override
    public int func_149692_a(int par1)
    {
        return par1 & 12;
    }
	
	/**
	 * The pick-block stack takes its damage from the parent's func_149643_k for this position.
	 */
	@Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
    {
        final int metadata = this.func_149643_k(world, x, y, z);
        return new ItemStack(this, 1, metadata);
    }
	
	/**
	 * No plain description is supplied; the text comes from the shift description.
	 */
	@Override
	public String getDescription(int meta) {
		return null;
	}
    /** Return the description for the item_block, to be displayed when holding SHIFT */
    @Override
    public String getShiftDescription(int meta){
        // The translation key is a decoded string passed to GCCoreUtil.translate, so the shown
        // text depends on the loaded language entries.
        return GCCoreUtil.translate(BlockAssemblyMachine.BlockRecycler.㧘(""));
    }
    /** Whether to display a description (true for all blocks/items unless specifically overridden) */
    @Override
    public boolean showDescription(int meta){
        return true;
    }

// Bootstrap methods: link a call site to a virtual method whose owner and name are decoded at runtime.
static private Object 嬾(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
// The shared array is created by whichever bootstrap runs first. This bootstrap owns slot 1 and
// fills it once, so later links reuse the same call site.
if (bootstrapSites == null) {
    bootstrapSites = new Object[3];
}
if (bootstrapSites[1] == null) {
    // The call-site type starts with the receiver, so that first parameter is dropped before
    // findVirtual, and asType adapts the found handle back to the full type. If the class or
    // method cannot be found, the checked exceptions propagate out of the bootstrap.
    bootstrapSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockAssemblyMachine.BlockRecycler.㧘("")),BlockAssemblyMachine.BlockRecycler.㧘(""),type.dropParameterTypes(0, 1)).asType(type));
}
return bootstrapSites[1];
}
/**
 * Same linking scheme as the slot-1 bootstrap, but owns slot 2 and decodes its class and method
 * names with BlockAdvFuelLoader's decoder.
 */
static private Object 튂(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
if (bootstrapSites == null) {
    bootstrapSites = new Object[3];
}
if (bootstrapSites[2] == null) {
    bootstrapSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockRocketAssembly.BlockAdvFuelLoader.㜠("")),BlockRocketAssembly.BlockAdvFuelLoader.㜠(""),type.dropParameterTypes(0, 1)).asType(type));
}
return bootstrapSites[2];
}
/**
 * Same scheme again, owning slot 0, with names decoded through BlockAdvFuelLoader.
 */
static private Object 왤(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
if (bootstrapSites == null) {
    bootstrapSites = new Object[3];
}
if (bootstrapSites[0] == null) {
    bootstrapSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(BlockRocketAssembly.BlockAdvFuelLoader.㜠("")),BlockRocketAssembly.BlockAdvFuelLoader.㜠(""),type.dropParameterTypes(0, 1)).asType(type));
}
return bootstrapSites[0];
}
/**
 * Runs the call site of type (StringBuilder)String. The call site is linked on first use through
 * cell 0 with the bootstrap from cell 1, and all later calls reuse it.
 */
static private String stringSite0(StringBuilder arg0) {
Linkage linked = Linkage.cells.get(0);
if (linked == null) {
try {
linked = Linkage.hold(0,Linkage.site(bootstrapHandle0(),MethodHandles.lookup(),"",stringSiteType()),null);
} catch(LinkageError error) {
// A failed link is stored in the cell too, so every later call rethrows the same error instead of
// linking again.
linked = Linkage.hold(0,null,error);
}
}
String return_ = null;
try {
return_ = (String)((CallSite)linked.get()).getTarget().invokeExact(arg0);
} catch(Throwable t) {
// Rethrows whatever the target threw, checked or not, without wrapping it.
throw Linkage.pass(t);
}
return return_;
}
/**
 * Resolves a static method of this class with bootstrapType's signature and caches the handle, or
 * the error, in cell 1. The string sites share this handle.
 */
static private MethodHandle bootstrapHandle0() {
Linkage linked = Linkage.cells.get(1);
if (linked == null) {
try {
linked = Linkage.hold(1,MethodHandles.lookup().findStatic(BlockLiquidExtractor.class,"",bootstrapType()),null);
} catch(ReflectiveOperationException roe) {
// A reflective failure becomes the matching LinkageError before it is cached.
linked = Linkage.hold(1,null,Linkage.makeError(roe));
} catch(LinkageError error) {
linked = Linkage.hold(1,null,error);
}
}
return (MethodHandle)linked.get();
}
/**
 * Signature shared by all three bootstrap methods: lookup object, name and MethodType in, call
 * site out.
 */
static private MethodType bootstrapType() {
return MethodType.methodType(Object.class,new Class<?>[] {Object.class,String.class,MethodType.class});
}
static private MethodType stringSiteType() {
return MethodType.methodType(String.class,new Class<?>[] {StringBuilder.class});
}
/**
 * Same pattern as stringSite0 for type (StringBuilder, String)StringBuilder, cached in cell 2,
 * with the bootstrap from bootstrapHandle1.
 */
static private StringBuilder appendSite1(StringBuilder arg0,String arg1) {
Linkage linked = Linkage.cells.get(2);
if (linked == null) {
try {
linked = Linkage.hold(2,Linkage.site(bootstrapHandle1(),MethodHandles.lookup(),"",appendSiteType()),null);
} catch(LinkageError error) {
linked = Linkage.hold(2,null,error);
}
}
StringBuilder return_ = null;
try {
return_ = (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0,arg1);
} catch(Throwable t) {
throw Linkage.pass(t);
}
return return_;
}
/**
 * Cell 3 holds the bootstrap handle that every append site links with.
 */
static private MethodHandle bootstrapHandle1() {
Linkage linked = Linkage.cells.get(3);
if (linked == null) {
try {
linked = Linkage.hold(3,MethodHandles.lookup().findStatic(BlockLiquidExtractor.class,"",bootstrapType()),null);
} catch(ReflectiveOperationException roe) {
linked = Linkage.hold(3,null,Linkage.makeError(roe));
} catch(LinkageError error) {
linked = Linkage.hold(3,null,error);
}
}
return (MethodHandle)linked.get();
}
static private MethodType appendSiteType() {
return MethodType.methodType(StringBuilder.class,new Class<?>[] {StringBuilder.class,String.class});
}
/**
 * Same as appendSite1 but cached in cell 4. It has its own call site, so the two can link to
 * different targets.
 */
static private StringBuilder appendSite2(StringBuilder arg0,String arg1) {
Linkage linked = Linkage.cells.get(4);
if (linked == null) {
try {
linked = Linkage.hold(4,Linkage.site(bootstrapHandle1(),MethodHandles.lookup(),"",appendSiteType()),null);
} catch(LinkageError error) {
linked = Linkage.hold(4,null,error);
}
}
StringBuilder return_ = null;
try {
return_ = (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0,arg1);
} catch(Throwable t) {
throw Linkage.pass(t);
}
return return_;
}
/**
 * Links through bootstrapHandle2 and caches in cell 5. It is the only site typed (CommonProxy,
 * Block)int.
 */
static private int intSite3(CommonProxy arg0,Block arg1) {
Linkage linked = Linkage.cells.get(5);
if (linked == null) {
try {
linked = Linkage.hold(5,Linkage.site(bootstrapHandle2(),MethodHandles.lookup(),"",intSiteType()),null);
} catch(LinkageError error) {
linked = Linkage.hold(5,null,error);
}
}
// Starts at 0, but an exception from the target is always rethrown, so this 0 is never returned.
int return_ = 0;
try {
return_ = (int)((CallSite)linked.get()).getTarget().invokeExact(arg0,arg1);
} catch(Throwable t) {
throw Linkage.pass(t);
}
return return_;
}
/**
 * Cell 6 holds the bootstrap handle used only by the int site.
 */
static private MethodHandle bootstrapHandle2() {
Linkage linked = Linkage.cells.get(6);
if (linked == null) {
try {
linked = Linkage.hold(6,MethodHandles.lookup().findStatic(BlockLiquidExtractor.class,"",bootstrapType()),null);
} catch(ReflectiveOperationException roe) {
linked = Linkage.hold(6,null,Linkage.makeError(roe));
} catch(LinkageError error) {
linked = Linkage.hold(6,null,error);
}
}
return (MethodHandle)linked.get();
}
static private MethodType intSiteType() {
return MethodType.methodType(int.class,new Class<?>[] {CommonProxy.class,Block.class});
}
/**
 * String site for icon registration, cached in cell 7. Cells 10, 13, 16, 19 and 22 hold the other
 * string sites that func_149651_a uses.
 */
static private String stringSite4(StringBuilder arg0) {
Linkage linked = Linkage.cells.get(7);
if (linked == null) {
try {
linked = Linkage.hold(7,Linkage.site(bootstrapHandle0(),MethodHandles.lookup(),"",stringSiteType()),null);
} catch(LinkageError error) {
linked = Linkage.hold(7,null,error);
}
}
String return_ = null;
try {
return_ = (String)((CallSite)linked.get()).getTarget().invokeExact(arg0);
} catch(Throwable t) {
throw Linkage.pass(t);
}
return return_;
}
/**
 * Append site cached in cell 8. The remaining append sites each use the next free cell, up to cell
 * 24.
 */
static private StringBuilder appendSite5(StringBuilder arg0,String arg1) {
Linkage linked = Linkage.cells.get(8);
if (linked == null) {
try {
linked = Linkage.hold(8,Linkage.site(bootstrapHandle1(),MethodHandles.lookup(),"",appendSiteType()),null);
} catch(LinkageError error) {
linked = Linkage.hold(8,null,error);
}
}
StringBuilder return_ = null;
try {
return_ = (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0,arg1);
} catch(Throwable t) {
throw Linkage.pass(t);
}
return return_;
}
static private StringBuilder appendSite6(StringBuilder arg0,String arg1) {
Linkage linked = Linkage.cells.get(9);
if (linked == null) {
try {
linked = Linkage.hold(9,Linkage.site(bootstrapHandle1(),MethodHandles.lookup(),"",appendSiteType()),null);
} catch(LinkageError error) {
linked = Linkage.hold(9,null,error);
}
}
StringBuilder return_ = null;
try {
return_ = (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0,arg1);
} catch(Throwable t) {
throw Linkage.pass(t);
}
return return_;
}
static private String stringSite7(StringBuilder arg0) {
Linkage linked = Linkage.cells.get(10);
if (linked == null) {
try {
linked = Linkage.hold(10,Linkage.site(bootstrapHandle0(),MethodHandles.lookup(),"",stringSiteType()),null);
} catch(LinkageError error) {
linked = Linkage.hold(10,null,error);
}
}
String return_ = null;
try {
return_ = (String)((CallSite)linked.get()).getTarget().invokeExact(arg0);
} catch(Throwable t) {
throw Linkage.pass(t);
}
return return_;
}
static private StringBuilder appendSite8(StringBuilder arg0,String arg1) {
Linkage linked = Linkage.cells.get(11);
if (linked == null) {
try {
linked = Linkage.hold(11,Linkage.site(bootstrapHandle1(),MethodHandles.lookup(),"",appendSiteType()),null);
} catch(LinkageError error) {
linked = Linkage.hold(11,null,error);
}
}
StringBuilder return_ = null;
try {
return_ = (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0,arg1);
} catch(Throwable t) {
throw Linkage.pass(t);
}
return return_;
}
static private StringBuilder appendSite9(StringBuilder arg0,String arg1) {
Linkage linked = Linkage.cells.get(12);
if (linked == null) {
try {
linked = Linkage.hold(12,Linkage.site(bootstrapHandle1(),MethodHandles.lookup(),"",appendSiteType()),null);
} catch(LinkageError error) {
linked = Linkage.hold(12,null,error);
}
}
StringBuilder return_ = null;
try {
return_ = (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0,arg1);
} catch(Throwable t) {
throw Linkage.pass(t);
}
return return_;
}
static private String stringSite10(StringBuilder arg0) {
Linkage linked = Linkage.cells.get(13);
if (linked == null) {
try {
linked = Linkage.hold(13,Linkage.site(bootstrapHandle0(),MethodHandles.lookup(),"",stringSiteType()),null);
} catch(LinkageError error) {
linked = Linkage.hold(13,null,error);
}
}
String return_ = null;
try {
return_ = (String)((CallSite)linked.get()).getTarget().invokeExact(arg0);
} catch(Throwable t) {
throw Linkage.pass(t);
}
return return_;
}
static private StringBuilder appendSite11(StringBuilder arg0,String arg1) {
Linkage linked = Linkage.cells.get(14);
if (linked == null) {
try {
linked = Linkage.hold(14,Linkage.site(bootstrapHandle1(),MethodHandles.lookup(),"",appendSiteType()),null);
} catch(LinkageError error) {
linked = Linkage.hold(14,null,error);
}
}
StringBuilder return_ = null;
try {
return_ = (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0,arg1);
} catch(Throwable t) {
throw Linkage.pass(t);
}
return return_;
}
static private StringBuilder appendSite12(StringBuilder arg0,String arg1) {
Linkage linked = Linkage.cells.get(15);
if (linked == null) {
try {
linked = Linkage.hold(15,Linkage.site(bootstrapHandle1(),MethodHandles.lookup(),"",appendSiteType()),null);
} catch(LinkageError error) {
linked = Linkage.hold(15,null,error);
}
}
StringBuilder return_ = null;
try {
return_ = (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0,arg1);
} catch(Throwable t) {
throw Linkage.pass(t);
}
return return_;
}
static private String stringSite13(StringBuilder arg0) {
Linkage linked = Linkage.cells.get(16);
if (linked == null) {
try {
linked = Linkage.hold(16,Linkage.site(bootstrapHandle0(),MethodHandles.lookup(),"",stringSiteType()),null);
} catch(LinkageError error) {
linked = Linkage.hold(16,null,error);
}
}
String return_ = null;
try {
return_ = (String)((CallSite)linked.get()).getTarget().invokeExact(arg0);
} catch(Throwable t) {
throw Linkage.pass(t);
}
return return_;
}
static private StringBuilder appendSite14(StringBuilder arg0,String arg1) {
Linkage linked = Linkage.cells.get(17);
if (linked == null) {
try {
linked = Linkage.hold(17,Linkage.site(bootstrapHandle1(),MethodHandles.lookup(),"",appendSiteType()),null);
} catch(LinkageError error) {
linked = Linkage.hold(17,null,error);
}
}
StringBuilder return_ = null;
try {
return_ = (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0,arg1);
} catch(Throwable t) {
throw Linkage.pass(t);
}
return return_;
}
static private StringBuilder appendSite15(StringBuilder arg0,String arg1) {
Linkage linked = Linkage.cells.get(18);
if (linked == null) {
try {
linked = Linkage.hold(18,Linkage.site(bootstrapHandle1(),MethodHandles.lookup(),"",appendSiteType()),null);
} catch(LinkageError error) {
linked = Linkage.hold(18,null,error);
}
}
StringBuilder return_ = null;
try {
return_ = (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0,arg1);
} catch(Throwable t) {
throw Linkage.pass(t);
}
return return_;
}
static private String stringSite16(StringBuilder arg0) {
Linkage linked = Linkage.cells.get(19);
if (linked == null) {
try {
linked = Linkage.hold(19,Linkage.site(bootstrapHandle0(),MethodHandles.lookup(),"",stringSiteType()),null);
} catch(LinkageError error) {
linked = Linkage.hold(19,null,error);
}
}
String return_ = null;
try {
return_ = (String)((CallSite)linked.get()).getTarget().invokeExact(arg0);
} catch(Throwable t) {
throw Linkage.pass(t);
}
return return_;
}
static private StringBuilder appendSite17(StringBuilder arg0,String arg1) {
Linkage linked = Linkage.cells.get(20);
if (linked == null) {
try {
linked = Linkage.hold(20,Linkage.site(bootstrapHandle1(),MethodHandles.lookup(),"",appendSiteType()),null);
} catch(LinkageError error) {
linked = Linkage.hold(20,null,error);
}
}
StringBuilder return_ = null;
try {
return_ = (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0,arg1);
} catch(Throwable t) {
throw Linkage.pass(t);
}
return return_;
}
static private StringBuilder appendSite18(StringBuilder arg0,String arg1) {
Linkage linked = Linkage.cells.get(21);
if (linked == null) {
try {
linked = Linkage.hold(21,Linkage.site(bootstrapHandle1(),MethodHandles.lookup(),"",appendSiteType()),null);
} catch(LinkageError error) {
linked = Linkage.hold(21,null,error);
}
}
StringBuilder return_ = null;
try {
return_ = (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0,arg1);
} catch(Throwable t) {
throw Linkage.pass(t);
}
return return_;
}
static private String stringSite19(StringBuilder arg0) {
Linkage linked = Linkage.cells.get(22);
if (linked == null) {
try {
linked = Linkage.hold(22,Linkage.site(bootstrapHandle0(),MethodHandles.lookup(),"",stringSiteType()),null);
} catch(LinkageError error) {
linked = Linkage.hold(22,null,error);
}
}
String return_ = null;
try {
return_ = (String)((CallSite)linked.get()).getTarget().invokeExact(arg0);
} catch(Throwable t) {
throw Linkage.pass(t);
}
return return_;
}
static private StringBuilder appendSite20(StringBuilder arg0,String arg1) {
Linkage linked = Linkage.cells.get(23);
if (linked == null) {
try {
linked = Linkage.hold(23,Linkage.site(bootstrapHandle1(),MethodHandles.lookup(),"",appendSiteType()),null);
} catch(LinkageError error) {
linked = Linkage.hold(23,null,error);
}
}
StringBuilder return_ = null;
try {
return_ = (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0,arg1);
} catch(Throwable t) {
throw Linkage.pass(t);
}
return return_;
}
static private StringBuilder appendSite21(StringBuilder arg0,String arg1) {
Linkage linked = Linkage.cells.get(24);
if (linked == null) {
try {
linked = Linkage.hold(24,Linkage.site(bootstrapHandle1(),MethodHandles.lookup(),"",appendSiteType()),null);
} catch(LinkageError error) {
linked = Linkage.hold(24,null,error);
}
}
StringBuilder return_ = null;
try {
return_ = (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0,arg1);
} catch(Throwable t) {
throw Linkage.pass(t);
}
return return_;
}
// Caches each linked call site or bootstrap handle, or the error that linking raised.
private static final class Linkage {
/**
 * Twenty-five cells, one for each call site or bootstrap handle used above. Each index is written
 * at most once.
 */
final static AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(25);
final Object value;
final LinkageError failure;
/**
 * Holds either a linked value or the error that linking raised.
 */
Linkage(Object value,LinkageError failure) {
this.value = value;
this.failure = failure;
}
/**
 * Returns the cached value, or throws the cached error on every call, so a failed link keeps
 * failing the same way.
 */
Object get() {
if (failure != null) {
throw failure;
}
return value;
}
/**
 * The first Linkage to fill a cell wins. A thread that loses the race gets the winner's entry
 * back, so all callers share one call site or one error.
 */
static Linkage hold(int location,Object value,LinkageError failure) {
Linkage linkage = new Linkage(value,failure);
cells.compareAndSet(location,null,linkage);
return cells.get(location);
}
/**
 * Calls the bootstrap with data, which is a lookup, a name and a MethodType, and returns the
 * resulting call site only if its target type equals that MethodType.
 */
static Object site(MethodHandle algorithm,Object... data) {
CallSite callsite = null;
try {
Object candidate = algorithm.invokeWithArguments(data);
// A non-CallSite result throws ClassCastException inside the try, so the catch below turns it into
// a BootstrapMethodError.
if (candidate instanceof CallSite) {
callsite = (CallSite)candidate;
} else {
throw new ClassCastException();
}
// This check is what lets the callers use invokeExact with their fixed casts. A mismatch ends as a
// BootstrapMethodError wrapping WrongMethodTypeException.
if (callsite.getTarget().type().equals(data[2])) {
return callsite;
} else {
throw new WrongMethodTypeException();
}
} catch(Throwable pass) {
// Errors pass through unchanged. Any other throwable is wrapped so that callers only need to catch
// LinkageError.
if (pass instanceof Error) {
throw (Error)pass;
} else {
throw new BootstrapMethodError(pass);
}
}
}
static Object constant(MethodHandle algorithm,Object... data) {
Object constant = null;
try {
if (algorithm.type().parameterCount() < 2 || algorithm.type().parameterType(0) != MethodHandles.Lookup.class) {
throw new BootstrapMethodError();
}
constant = MethodHandles.identity((Class<?>)data[2]).invoke(algorithm.invokeWithArguments(data));
} catch(Throwable pass) {
if (pass instanceof Error) {
throw (Error)pass;
} else {
throw new BootstrapMethodError(pass);
}
}
return constant;
}
/**
 * Maps a reflective failure to its LinkageError counterpart. NoSuchMethodException gives
 * NoSuchMethodError, IllegalAccessException gives IllegalAccessError, and others,
 * ClassNotFoundException included, give IncompatibleClassChangeError.
 */
static LinkageError makeError(ReflectiveOperationException roe) {
// If the reflective failure already wraps a LinkageError, that error is returned as is.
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
// The cause is the original cause when there is one, otherwise the exception itself, so the stack
// trace is kept.
error.initCause(roe.getCause() == null ? roe : roe.getCause());
return error;
}
/**
 * Throws t through an unchecked generic cast, so checked exceptions escape without being declared.
 * The RuntimeException return type lets callers write throw pass(t), but the method never returns.
 */
static <T extends Throwable>RuntimeException pass(Throwable t) throws T {
throw (T)t;
}
}


}
