/*
 * Defines a machine block that faces one of four horizontal directions, stored in its metadata,
 * and backs each placed block with a TileEntityWindTurbine. The icon for each face is chosen from
 * the facing metadata. Placement needs a free space above. After placement the facing is written
 * and the position is passed to the tile, and when the block breaks the tile is notified before
 * the superclass handling runs. A wrench cycles the facing and activation opens a GUI. Texture
 * names, the tile calls and the description text go through static helpers that link a call site
 * on first use and cache the result, or the failure, in a fixed slot of the nested Linkage table.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.blocks.mashines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.configs.GSConfigEnergy;
import zaldarex.core.registers.items.GSItemBlockDesc$IBlockShiftDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityWindTurbine;

import java.util.List;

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
 * Each placed block holds its facing in metadata 0–3, shared by func_149691_a, func_149689_a and
 * onUseWrench. The behaviour of the machine lives in the TileEntityWindTurbine created by
 * createTileEntity.
 */
public class BlockWindTurbine extends BlockTileGC implements GSItemBlockDesc$IBlockShiftDesc, IPartialSealableBlock
{
    /**
     * Added to the facing value wherever metadata is read or written; with 0 the stored metadata
     * is the facing itself.
     */
    public static final int BASE_METADATA = 0;
    /**
     * Filled during class initialisation by a static call on another class, so a failure there
     * surfaces as a class initialisation error for this block.
     */
    public static String[] names = {BlockAssemblyMachine$BlockRecycler.㧘(""), BlockAssemblyMachine$BlockRecycler.㧘("")}; 
    /**
     * Indexed by icon role rather than by side: 0 top, 1 side, 4 bottom, 5 front. func_149651_a
     * fills only those four slots and func_149691_a reads only them.
     */
    private IIcon[] icons;
    
    /**
     * The icon array is created here so that func_149651_a has somewhere to store textures when
     * icons are registered later.
     */
    public BlockWindTurbine(String assetName)
    {
        super(Material.field_151573_f);
        this.func_149711_c(1.0F);
        this.icons = new IIcon[6];
        this.func_149672_a(Block.field_149777_j);
        this.func_149663_c(assetName);
    }
    
    /**
     * Lists a single stack with damage 0, so only the default facing appears in the creative list.
     */
    @SideOnly(Side.CLIENT)
    public void func_149666_a(Item par1, CreativeTabs tab, List subBlocks)
    {    	
        subBlocks.add(new ItemStack(par1, 1, 0));    	
    }
    
    /**
     * Every icon name is built the same way: a new StringBuilder gets a prefix, then a name, then
     * is turned into a String and registered. The top and bottom icons use the Galacticraft
     * texture prefix, the side icon uses this mod's asset prefix, and the front icon uses the
     * Galacticraft asset prefix.
     */
    @Override
    public void func_149651_a(IIconRegister par1iconRegister)
    {    	
        this.icons[0] = par1iconRegister.func_94245_a(finishTexture(appendTextureName(appendTexturePrefix(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockAssemblyMachine$BlockRecycler.㧘("")))); 
        this.icons[1] = par1iconRegister.func_94245_a(finishAsset(appendAssetName(appendAssetPrefix(new StringBuilder(), ZaldaRex.ASSET_PREFIX), BlockAssemblyMachine$BlockRecycler.㧘(""))));
        this.icons[4] = par1iconRegister.func_94245_a(finishBottomTexture(appendBottomTextureName(appendBottomTexturePrefix(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX), BlockAssemblyMachine$BlockRecycler.㧘(""))));
        this.icons[5] = par1iconRegister.func_94245_a(finishFacing(appendFacingName(appendFacingPrefix(new StringBuilder(), GalacticraftCore.ASSET_PREFIX), BlockAssemblyMachine$BlockRecycler.㧘(""))));
        // Also stored as the block's default icon, which func_149691_a returns for negative
        // metadata.
        this.field_149761_L = this.icons[0];
    }   
    
    @Override
    public CreativeTabs func_149708_J() 
    {
        return GSCreativeTabs.GSBlocksTab;
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int metadata)
    {
        int type = metadata;
        if (type >= 0) 
        {
            type = metadata + BlockWindTurbine.BASE_METADATA;
            // This test runs before the UP and DOWN checks. It can only match sides 2–5, because
            // getOrientation(type + 2) is never UP or DOWN for type >= 0.
            if (side ==  ForgeDirection.getOrientation(type + 2).getOpposite().ordinal())
                return this.icons[5];
            else if (side == ForgeDirection.UP.ordinal())
                return this.icons[0]; //top
            else if (side == ForgeDirection.DOWN.ordinal())
                return this.icons[4]; //bottom
            else
                return this.icons[1]; //side
        }
        else return this.field_149761_L;
    }

    /**
     * Rejects placement when space above the target is taken. For the first two layers up it
     * fetches only the block straight above, at (x, y+1, z) and (x, y+2, z). At three up it
     * fetches every block of the 3x3 layer centred over the target. Placement fails at the first
     * fetched block that is not air and not replaceable.
     */
    public boolean func_149707_d(World par1World, int par2, int par3, int par4, int par5)
    {    	
        for (int y2 = 1; y2 <= 3; y2++)
        {
            for (int x2 = -1; x2 <= 1; x2++)
            {
                for (int z2 = -1; z2 <= 1; z2++)
                {
                	// The x and z offsets are applied to the fetched position only when y2 is 3.
                	// For y2 of 1 or 2 the same block is fetched nine times over.
                	Block block = par1World.func_147439_a(par2 + (y2 == 3 ? x2 : 0), par3 + y2, par4 + ((y2 == 3) ? z2 : 0));
            		if (block.func_149688_o() != Material.field_151579_a && !block.isReplaceable(par1World, par2 + x2, par3 + y2, par4 + z2))
            		{
            			return false;
            		}
                }
            }
        }

        // par5 ^ 1 flips the side to its opposite, pairing 0↔1, 2↔3 and 4↔5; for example side 1
        // becomes 0, the block below. Placement is refused when that neighbour is Galacticraft's
        // fake block.
        return (new BlockVec3(par2, par3, par4).newVecSide(par5 ^ 1).getBlock(par1World) != GCBlocks.fakeBlock);
    }

    /**
     * Called when the block is placed in the world.
     */
    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entityLiving, ItemStack itemStack)
    {
        int metadata = world.func_72805_g(x, y, z);
        // Turns the placer's yaw into a quadrant from 0 to 3. For example, yaw 90 gives 90*4/360 +
        // 0.5 = 1.5, which floors to 1. Yaw -90 gives -0.5, which floors to -1, and -1 & 3 = 3.
        // The & 3 keeps any yaw, including multiples of 360, in range.
        int angle = MathHelper.func_76128_c(entityLiving.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
        int change = 0;
        // Quadrant to facing: 0→1, 1→2, 2→0, 3→3. With func_149691_a this puts the front icon on
        // the face that looks back toward the placer's quadrant.
        switch (angle)
        {
            case 0:
            	change = 1;
                break;
            case 1:
            	change = 2;
                break;
            case 2:
            	change = 0;
                break;
            case 3:
            	change = 3;
                break;
        }
        metadata = BASE_METADATA;
        
        // Flag 3 both notifies neighbours and sends the change to clients, so the client redraws
        // the block with the new front face.
        world.func_72921_c(x, y, z, metadata + change, 3);
        TileEntity tile = world.func_147438_o(x, y, z);
        // The tile is fetched after the metadata write. The instanceof check makes the call a
        // no-op if the tile at this position is of another type or absent.
        if (tile instanceof TileEntityWindTurbine)
        {
        	this.setPosition((TileEntityWindTurbine) tile, new BlockVec3(x, y, z));
        }
    }

    @Override
    public void func_149749_a(World world, int x, int y, int z, Block par5, int par6)
    {
        TileEntity tile = world.func_147438_o(x, y, z);
        if (tile instanceof TileEntityWindTurbine)
        {
            this.notifyRemoved((TileEntityWindTurbine)tile, tile);
        }
        super.func_149749_a(world, x, y, z, par5, par6);
    }

    @Override
    public boolean onUseWrench(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        int metadata = world.func_72805_g(x, y, z);
        int change = 0;
        int angle = metadata;

        switch (angle)
        {
        case 0:
            change = 3; break;
        case 1:
            change = 2; break;
        case 2:
            change = 0; break;
        case 3:
            change = 1; break;
        default:
            break;
        }

        metadata = BASE_METADATA;
        TileEntity tileEntity = world.func_147438_o(x, y, z);

        // updateFacing runs on universal electrical tiles before the new metadata is written at
        // the end of this method.
        if (tileEntity instanceof TileBaseUniversalElectrical)
        {
            ((TileBaseUniversalElectrical)tileEntity).updateFacing();
        }

        world.func_72921_c(x, y, z, metadata + change, 3);

        // Returns true whatever the metadata was, so the wrench use counts as handled.
        return true;
    }

    @Override
    public boolean onMachineActivated(World par1World, int par2, int par3, int par4, EntityPlayer par5EntityPlayer, int unknown, float par7, float par8, float par9)
    {
        // Opens GUI id -1 of this mod's instance at the block position. Returning true consumes
        // the click.
        par5EntityPlayer.openGui(ZaldaRex.instance, -1, par1World, par2, par3, par4);
        return true;
    }
 
    @Override
    public int func_149692_a(int par1)
    {
        return 0;
    }

    @Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
    {
        // The pick-block stack uses the damage value that func_149643_k reports for this position,
        // not the fixed 0 from func_149692_a.
        final int metadata = this.func_149643_k(world, x, y, z);
        return new ItemStack(this, 1, metadata);
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata)
    {
        // The metadata is ignored, so every facing gets a tile built with argument 1.
        return new TileEntityWindTurbine(1);
    }

    @Override
    public boolean func_149686_d()
    {
        return false;
    }

	@Override
	public String getShiftDescription(int meta) {
		// Only metadata 0 has a translated shift description. Any other value returns the empty
		// string, although showDescription still returns true for it.
		switch (meta)
		{
			case 0: return GCCoreUtil.translate(BlockAssemblyMachine$BlockRecycler.㧘(""));
    	
			default: return "";
		}
	}

	@Override
	public boolean showDescription(int meta) {
		return true;
	}
	
	@Override
    public boolean func_149662_c()
    {
        return false;
    }

    @Override
    public boolean isSealed(World world, int x, int y, int z, ForgeDirection direction)
    {
        return true;
    }
    
    @Override
	public String getDescription(int meta) {
		StringBuilder sb = new StringBuilder();
		sb = appendTranslated(sb, GCCoreUtil.translate(BlockRocketAssembly$BlockAdvFuelLoader.㜠("")));
		sb = appendText(sb, BlockRocketAssembly$BlockAdvFuelLoader.㜠(""));
		sb = appendCoefficient(sb, GSConfigEnergy.coefficientWindTurbine);

		return finishDescription(sb); 
	}
    

    // Call sites below are linked at runtime through the bootstrap methods of this class.
    private static transient volatile java.lang.Object[] callSites;
    /**
     * Fills slot 4 with a ConstantCallSite for a virtual method found by class and method name.
     * findVirtual wants the type without the receiver, so the first parameter is dropped. The
     * handle it returns takes the receiver first again, and asType restores the full methodType.
     * For example, methodType (Foo, String)String is looked up as (String)String, and the handle
     * comes back as (Foo, String)String.
     */
    private static java.lang.Object bindCallSite4(java.lang.Object callSiteClassOrOwner, java.lang.String methodLookupCacheKeyName, java.lang.invoke.MethodType methodType) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (callSites == null) {
            callSites = new java.lang.Object[5];
        }
        if (callSites[4] == null) {
            callSites[4] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findVirtual(java.lang.Class.forName(BlockStorageModuleT3$BlockSolarWindPanel.ﺕ("")), BlockStorageModuleT3$BlockSolarWindPanel.ﺕ(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return callSites[4];
    }


    /**
     * Same as bindCallSite4, but it fills slot 3 of callSites.
     */
    private static java.lang.Object bindCallSite3(java.lang.Object callSiteClassOrOwner, java.lang.String methodLookupCacheKeyName, java.lang.invoke.MethodType methodType) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (callSites == null) {
            callSites = new java.lang.Object[5];
        }
        if (callSites[3] == null) {
            callSites[3] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findVirtual(java.lang.Class.forName(BlockStorageModuleT3$BlockSolarWindPanel.ﺕ("")), BlockStorageModuleT3$BlockSolarWindPanel.ﺕ(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return callSites[3];
    }


    /**
     * Same scheme, for slot 0. The class and method names are resolved through the same static
     * routine that fills the names array.
     */
    private static java.lang.Object bindCallSite0(java.lang.Object callSiteClassOrOwner, java.lang.String methodLookupCacheKeyName, java.lang.invoke.MethodType methodType) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (callSites == null) {
            callSites = new java.lang.Object[5];
        }
        if (callSites[0] == null) {
            callSites[0] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findVirtual(java.lang.Class.forName(BlockAssemblyMachine$BlockRecycler.㧘("")), BlockAssemblyMachine$BlockRecycler.㧘(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return callSites[0];
    }


    /**
     * Same scheme, for slot 2.
     */
    private static java.lang.Object bindCallSite2(java.lang.Object callSiteClassOrOwner, java.lang.String methodLookupCacheKeyName, java.lang.invoke.MethodType methodType) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (callSites == null) {
            callSites = new java.lang.Object[5];
        }
        if (callSites[2] == null) {
            callSites[2] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findVirtual(java.lang.Class.forName(BlockStorageModuleT3$BlockSolarWindPanel.ﺕ("")), BlockStorageModuleT3$BlockSolarWindPanel.ﺕ(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return callSites[2];
    }


    /**
     * Same scheme, for slot 1.
     */
    private static java.lang.Object bindCallSite1(java.lang.Object callSiteClassOrOwner, java.lang.String methodLookupCacheKeyName, java.lang.invoke.MethodType methodType) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (callSites == null) {
            callSites = new java.lang.Object[5];
        }
        if (callSites[1] == null) {
            callSites[1] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findVirtual(java.lang.Class.forName(BlockAssemblyMachine$BlockRecycler.㧘("")), BlockAssemblyMachine$BlockRecycler.㧘(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return callSites[1];
    }


    /**
     * Turns the texture builder into a String for the top icon, using Linkage slot 0. On the first
     * call the site is linked through finishBootstrap; if linking fails, the error is stored, so
     * it is thrown again on every later call rather than retried. When two threads link at once,
     * only the first stored result is kept.
     */
    private static java.lang.String finishTexture(java.lang.StringBuilder buf) {
        Linkage value = Linkage.cells.get(0);
        if (value == null) {
            try {
                value = Linkage.keep(0, Linkage.site(finishBootstrap(), java.lang.invoke.MethodHandles.lookup(), "", finishType()), null);
            } catch (LinkageError error) {
                value = Linkage.keep(0, null, error);
            }
        }
        try {
            // The (String) cast is part of the call's exact type. Without it invokeExact would
            // expect (StringBuilder)Object and throw WrongMethodTypeException against a
            // (StringBuilder)String target.
            return (java.lang.String) (((java.lang.invoke.CallSite) value.get()).getTarget().invokeExact(buf));
        } catch (java.lang.Throwable throwable) {
            // Rethrows whatever the target threw unchanged, checked exceptions included, instead
            // of wrapping it.
            throw Linkage.pass(throwable);
        }
    }


    /**
     * Resolves the static bootstrap handle for every finishing helper, kept in slot 1. Reflective
     * lookup failures are turned into the matching LinkageError by Linkage.failure before they are
     * stored.
     */
    private static java.lang.invoke.MethodHandle finishBootstrap() {
        Linkage value = Linkage.cells.get(1);
        if (value == null) {
            try {
                value = Linkage.keep(1, java.lang.invoke.MethodHandles.lookup().findStatic(BlockWindTurbine.class, "", bootstrapType()), null);
            } catch (java.lang.ReflectiveOperationException notFound) {
                value = Linkage.keep(1, null, Linkage.failure(notFound));
            } catch (LinkageError linkage) {
                value = Linkage.keep(1, null, linkage);
            }
        }
        return (java.lang.invoke.MethodHandle) value.get();
    }


    /**
     * (Object, String, MethodType)Object, the same shape as the bindCallSite methods.
     */
    private static java.lang.invoke.MethodType bootstrapType() {
        java.lang.Class[] classes = new java.lang.Class[3];
        classes[0] = java.lang.Object.class;
        classes[1] = java.lang.String.class;
        classes[2] = java.lang.invoke.MethodType.class;
        return java.lang.invoke.MethodType.methodType(java.lang.Object.class, classes);
    }


    /**
     * (StringBuilder)String, the exact type checked against each finishing site in Linkage.site.
     */
    private static java.lang.invoke.MethodType finishType() {
        java.lang.Class[] classes = new java.lang.Class[1];
        classes[0] = java.lang.StringBuilder.class;
        return java.lang.invoke.MethodType.methodType(java.lang.String.class, classes);
    }


    /**
     * Appends the top icon's name, using slot 2; this is the second step of the top icon chain in
     * func_149651_a.
     */
    private static java.lang.StringBuilder appendTextureName(java.lang.StringBuilder buf, java.lang.String arg) {
        Linkage value = Linkage.cells.get(2);
        if (value == null) {
            try {
                value = Linkage.keep(2, Linkage.site(appendBootstrap(), java.lang.invoke.MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                value = Linkage.keep(2, null, error);
            }
        }
        try {
            return (java.lang.StringBuilder) (((java.lang.invoke.CallSite) value.get()).getTarget().invokeExact(buf, arg));
        } catch (java.lang.Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }


    /**
     * Bootstrap handle for every StringBuilder-and-String append helper, cached in slot 3. It uses
     * the same lookup and error mapping as finishBootstrap.
     */
    private static java.lang.invoke.MethodHandle appendBootstrap() {
        Linkage value = Linkage.cells.get(3);
        if (value == null) {
            try {
                value = Linkage.keep(3, java.lang.invoke.MethodHandles.lookup().findStatic(BlockWindTurbine.class, "", bootstrapType()), null);
            } catch (java.lang.ReflectiveOperationException notFound) {
                value = Linkage.keep(3, null, Linkage.failure(notFound));
            } catch (LinkageError linkage) {
                value = Linkage.keep(3, null, linkage);
            }
        }
        return (java.lang.invoke.MethodHandle) value.get();
    }


    /**
     * (StringBuilder, String)StringBuilder. The builder is returned, so appends can be nested
     * inside one another.
     */
    private static java.lang.invoke.MethodType appendType() {
        java.lang.Class[] classes = new java.lang.Class[2];
        classes[0] = java.lang.StringBuilder.class;
        classes[1] = java.lang.String.class;
        return java.lang.invoke.MethodType.methodType(java.lang.StringBuilder.class, classes);
    }


    /**
     * Appends the prefix that starts the top icon chain, using slot 4. Each call position has its
     * own slot even when it shares a bootstrap and type with others, so each one links separately.
     */
    private static java.lang.StringBuilder appendTexturePrefix(java.lang.StringBuilder buf, java.lang.String arg) {
        Linkage value = Linkage.cells.get(4);
        if (value == null) {
            try {
                value = Linkage.keep(4, Linkage.site(appendBootstrap(), java.lang.invoke.MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                value = Linkage.keep(4, null, error);
            }
        }
        try {
            return (java.lang.StringBuilder) (((java.lang.invoke.CallSite) value.get()).getTarget().invokeExact(buf, arg));
        } catch (java.lang.Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }


    /**
     * Finishes the side icon's name, using slot 5.
     */
    private static java.lang.String finishAsset(java.lang.StringBuilder buf) {
        Linkage value = Linkage.cells.get(5);
        if (value == null) {
            try {
                value = Linkage.keep(5, Linkage.site(finishBootstrap(), java.lang.invoke.MethodHandles.lookup(), "", finishType()), null);
            } catch (LinkageError error) {
                value = Linkage.keep(5, null, error);
            }
        }
        try {
            return (java.lang.String) (((java.lang.invoke.CallSite) value.get()).getTarget().invokeExact(buf));
        } catch (java.lang.Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }


    /**
     * Appends the side icon's name, using slot 6.
     */
    private static java.lang.StringBuilder appendAssetName(java.lang.StringBuilder buf, java.lang.String arg) {
        Linkage value = Linkage.cells.get(6);
        if (value == null) {
            try {
                value = Linkage.keep(6, Linkage.site(appendBootstrap(), java.lang.invoke.MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                value = Linkage.keep(6, null, error);
            }
        }
        try {
            return (java.lang.StringBuilder) (((java.lang.invoke.CallSite) value.get()).getTarget().invokeExact(buf, arg));
        } catch (java.lang.Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }


    /**
     * Appends this mod's asset prefix for the side icon, using slot 7.
     */
    private static java.lang.StringBuilder appendAssetPrefix(java.lang.StringBuilder buf, java.lang.String arg) {
        Linkage value = Linkage.cells.get(7);
        if (value == null) {
            try {
                value = Linkage.keep(7, Linkage.site(appendBootstrap(), java.lang.invoke.MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                value = Linkage.keep(7, null, error);
            }
        }
        try {
            return (java.lang.StringBuilder) (((java.lang.invoke.CallSite) value.get()).getTarget().invokeExact(buf, arg));
        } catch (java.lang.Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }


    /**
     * Finishes the bottom icon's name, using slot 8.
     */
    private static java.lang.String finishBottomTexture(java.lang.StringBuilder buf) {
        Linkage value = Linkage.cells.get(8);
        if (value == null) {
            try {
                value = Linkage.keep(8, Linkage.site(finishBootstrap(), java.lang.invoke.MethodHandles.lookup(), "", finishType()), null);
            } catch (LinkageError error) {
                value = Linkage.keep(8, null, error);
            }
        }
        try {
            return (java.lang.String) (((java.lang.invoke.CallSite) value.get()).getTarget().invokeExact(buf));
        } catch (java.lang.Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }


    /**
     * Appends the bottom icon's name, using slot 9.
     */
    private static java.lang.StringBuilder appendBottomTextureName(java.lang.StringBuilder buf, java.lang.String arg) {
        Linkage value = Linkage.cells.get(9);
        if (value == null) {
            try {
                value = Linkage.keep(9, Linkage.site(appendBootstrap(), java.lang.invoke.MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                value = Linkage.keep(9, null, error);
            }
        }
        try {
            return (java.lang.StringBuilder) (((java.lang.invoke.CallSite) value.get()).getTarget().invokeExact(buf, arg));
        } catch (java.lang.Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }


    /**
     * Appends the Galacticraft texture prefix for the bottom icon, using slot 10.
     */
    private static java.lang.StringBuilder appendBottomTexturePrefix(java.lang.StringBuilder buf, java.lang.String arg) {
        Linkage value = Linkage.cells.get(10);
        if (value == null) {
            try {
                value = Linkage.keep(10, Linkage.site(appendBootstrap(), java.lang.invoke.MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                value = Linkage.keep(10, null, error);
            }
        }
        try {
            return (java.lang.StringBuilder) (((java.lang.invoke.CallSite) value.get()).getTarget().invokeExact(buf, arg));
        } catch (java.lang.Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }


    /**
     * Finishes the front icon's name, using slot 11.
     */
    private static java.lang.String finishFacing(java.lang.StringBuilder buf) {
        Linkage value = Linkage.cells.get(11);
        if (value == null) {
            try {
                value = Linkage.keep(11, Linkage.site(finishBootstrap(), java.lang.invoke.MethodHandles.lookup(), "", finishType()), null);
            } catch (LinkageError error) {
                value = Linkage.keep(11, null, error);
            }
        }
        try {
            return (java.lang.String) (((java.lang.invoke.CallSite) value.get()).getTarget().invokeExact(buf));
        } catch (java.lang.Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }


    /**
     * Appends the front icon's name, using slot 12.
     */
    private static java.lang.StringBuilder appendFacingName(java.lang.StringBuilder buf, java.lang.String arg) {
        Linkage value = Linkage.cells.get(12);
        if (value == null) {
            try {
                value = Linkage.keep(12, Linkage.site(appendBootstrap(), java.lang.invoke.MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                value = Linkage.keep(12, null, error);
            }
        }
        try {
            return (java.lang.StringBuilder) (((java.lang.invoke.CallSite) value.get()).getTarget().invokeExact(buf, arg));
        } catch (java.lang.Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }


    /**
     * Appends the Galacticraft asset prefix for the front icon, using slot 13.
     */
    private static java.lang.StringBuilder appendFacingPrefix(java.lang.StringBuilder buf, java.lang.String arg) {
        Linkage value = Linkage.cells.get(13);
        if (value == null) {
            try {
                value = Linkage.keep(13, Linkage.site(appendBootstrap(), java.lang.invoke.MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                value = Linkage.keep(13, null, error);
            }
        }
        try {
            return (java.lang.StringBuilder) (((java.lang.invoke.CallSite) value.get()).getTarget().invokeExact(buf, arg));
        } catch (java.lang.Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }


    /**
     * Passes the placed block's position to its tile through the site in slot 14. The call has no
     * cast, so the call type ends in void, which matches the Void.TYPE return in positionType.
     */
    private static void setPosition(TileEntityWindTurbine tile, BlockVec3 position) {
        Linkage value = Linkage.cells.get(14);
        if (value == null) {
            try {
                value = Linkage.keep(14, Linkage.site(positionBootstrap(), java.lang.invoke.MethodHandles.lookup(), "", positionType()), null);
            } catch (LinkageError error) {
                value = Linkage.keep(14, null, error);
            }
        }
        try {
            ((java.lang.invoke.CallSite) value.get()).getTarget().invokeExact(tile, position);
        } catch (java.lang.Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }


    /**
     * Bootstrap handle for setPosition, cached in slot 15.
     */
    private static java.lang.invoke.MethodHandle positionBootstrap() {
        Linkage value = Linkage.cells.get(15);
        if (value == null) {
            try {
                value = Linkage.keep(15, java.lang.invoke.MethodHandles.lookup().findStatic(BlockWindTurbine.class, "", bootstrapType()), null);
            } catch (java.lang.ReflectiveOperationException notFound) {
                value = Linkage.keep(15, null, Linkage.failure(notFound));
            } catch (LinkageError linkage) {
                value = Linkage.keep(15, null, linkage);
            }
        }
        return (java.lang.invoke.MethodHandle) value.get();
    }


    /**
     * (TileEntityWindTurbine, BlockVec3)void.
     */
    private static java.lang.invoke.MethodType positionType() {
        java.lang.Class[] classes = new java.lang.Class[2];
        classes[0] = TileEntityWindTurbine.class;
        classes[1] = BlockVec3.class;
        return java.lang.invoke.MethodType.methodType(java.lang.Void.TYPE, classes);
    }


    /**
     * Tells the tile it is being removed, through the site in slot 16. func_149749_a calls it
     * before the superclass handling.
     */
    private static void notifyRemoved(TileEntityWindTurbine tile, TileEntity otherpart) {
        Linkage value = Linkage.cells.get(16);
        if (value == null) {
            try {
                value = Linkage.keep(16, Linkage.site(removedBootstrap(), java.lang.invoke.MethodHandles.lookup(), "", removedType()), null);
            } catch (LinkageError error) {
                value = Linkage.keep(16, null, error);
            }
        }
        try {
            ((java.lang.invoke.CallSite) value.get()).getTarget().invokeExact(tile, otherpart);
        } catch (java.lang.Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }


    /**
     * Bootstrap handle for notifyRemoved, cached in slot 17.
     */
    private static java.lang.invoke.MethodHandle removedBootstrap() {
        Linkage value = Linkage.cells.get(17);
        if (value == null) {
            try {
                value = Linkage.keep(17, java.lang.invoke.MethodHandles.lookup().findStatic(BlockWindTurbine.class, "", bootstrapType()), null);
            } catch (java.lang.ReflectiveOperationException notFound) {
                value = Linkage.keep(17, null, Linkage.failure(notFound));
            } catch (LinkageError linkage) {
                value = Linkage.keep(17, null, linkage);
            }
        }
        return (java.lang.invoke.MethodHandle) value.get();
    }


    /**
     * (TileEntityWindTurbine, TileEntity)void. The second parameter is declared as the base type,
     * so any tile can be passed there.
     */
    private static java.lang.invoke.MethodType removedType() {
        java.lang.Class[] classes = new java.lang.Class[2];
        classes[0] = TileEntityWindTurbine.class;
        classes[1] = net.minecraft.tileentity.TileEntity.class;
        return java.lang.invoke.MethodType.methodType(java.lang.Void.TYPE, classes);
    }


    /**
     * Turns getDescription's builder into its final String, using slot 18. It shares
     * finishBootstrap and finishType with the icon helpers.
     */
    private static java.lang.String finishDescription(java.lang.StringBuilder buf) {
        Linkage value = Linkage.cells.get(18);
        if (value == null) {
            try {
                value = Linkage.keep(18, Linkage.site(finishBootstrap(), java.lang.invoke.MethodHandles.lookup(), "", finishType()), null);
            } catch (LinkageError error) {
                value = Linkage.keep(18, null, error);
            }
        }
        try {
            return (java.lang.String) (((java.lang.invoke.CallSite) value.get()).getTarget().invokeExact(buf));
        } catch (java.lang.Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }


    /**
     * Appends the coefficient as a primitive float, using slot 19. Because the parameter is float
     * and not Float, the exact call type matches appendFloatType without boxing.
     */
    private static java.lang.StringBuilder appendCoefficient(java.lang.StringBuilder buf, float arg) {
        Linkage value = Linkage.cells.get(19);
        if (value == null) {
            try {
                value = Linkage.keep(19, Linkage.site(appendFloatBootstrap(), java.lang.invoke.MethodHandles.lookup(), "", appendFloatType()), null);
            } catch (LinkageError error) {
                value = Linkage.keep(19, null, error);
            }
        }
        try {
            return (java.lang.StringBuilder) (((java.lang.invoke.CallSite) value.get()).getTarget().invokeExact(buf, arg));
        } catch (java.lang.Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }


    /**
     * Bootstrap handle for the float append, cached in slot 20.
     */
    private static java.lang.invoke.MethodHandle appendFloatBootstrap() {
        Linkage value = Linkage.cells.get(20);
        if (value == null) {
            try {
                value = Linkage.keep(20, java.lang.invoke.MethodHandles.lookup().findStatic(BlockWindTurbine.class, "", bootstrapType()), null);
            } catch (java.lang.ReflectiveOperationException notFound) {
                value = Linkage.keep(20, null, Linkage.failure(notFound));
            } catch (LinkageError linkage) {
                value = Linkage.keep(20, null, linkage);
            }
        }
        return (java.lang.invoke.MethodHandle) value.get();
    }


    /**
     * (StringBuilder, float)StringBuilder.
     */
    private static java.lang.invoke.MethodType appendFloatType() {
        java.lang.Class[] classes = new java.lang.Class[2];
        classes[0] = java.lang.StringBuilder.class;
        classes[1] = java.lang.Float.TYPE;
        return java.lang.invoke.MethodType.methodType(java.lang.StringBuilder.class, classes);
    }


    /**
     * Appends getDescription's fixed text, using slot 21.
     */
    private static java.lang.StringBuilder appendText(java.lang.StringBuilder buf, java.lang.String arg) {
        Linkage value = Linkage.cells.get(21);
        if (value == null) {
            try {
                value = Linkage.keep(21, Linkage.site(appendBootstrap(), java.lang.invoke.MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                value = Linkage.keep(21, null, error);
            }
        }
        try {
            return (java.lang.StringBuilder) (((java.lang.invoke.CallSite) value.get()).getTarget().invokeExact(buf, arg));
        } catch (java.lang.Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }


    /**
     * Appends getDescription's translated text, using slot 22.
     */
    private static java.lang.StringBuilder appendTranslated(java.lang.StringBuilder buf, java.lang.String arg) {
        Linkage value = Linkage.cells.get(22);
        if (value == null) {
            try {
                value = Linkage.keep(22, Linkage.site(appendBootstrap(), java.lang.invoke.MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                value = Linkage.keep(22, null, error);
            }
        }
        try {
            return (java.lang.StringBuilder) (((java.lang.invoke.CallSite) value.get()).getTarget().invokeExact(buf, arg));
        } catch (java.lang.Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * A write-once cell holding either a linked value or the LinkageError hit while linking it.
     * get returns the value or throws the error.
     */
    private static final class Linkage
    {
        /**
         * 23 slots, indices 0–22. Each helper above owns exactly one of them, so adding a helper
         * means adding a slot here.
         */
        static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells = new java.util.concurrent.atomic.AtomicReferenceArray<Linkage>(23);
        final java.lang.Object value;
        final java.lang.LinkageError error;
    
        Linkage(java.lang.Object value, java.lang.LinkageError error)
        {
            this.value = value;
            this.error = error;
        }
    
        static Linkage keep(int index, java.lang.Object result, java.lang.LinkageError linkage)
        {
            // compareAndSet installs an entry only in an empty slot. A thread that loses a race
            // discards its own result and returns the winner's, so a slot never changes once
            // filled, even when it holds an error.
            cells.compareAndSet(index, null, new Linkage(result, linkage));
            return cells.get(index);
        }
    
        /**
         * Throws the stored error on every call, so a failed link fails again the same way each
         * time it is used.
         */
        java.lang.Object get()
        {
            if (error != null)
            {
                throw error;
            }
            return value;
        }
    
        /**
         * args is (lookup, name, type). The factory's result must be a CallSite whose target type
         * equals the expected type in args[2]. Errors pass through unchanged, and any other
         * throwable is wrapped in BootstrapMethodError.
         */
        static java.lang.Object site(java.lang.invoke.MethodHandle factory, java.lang.Object... args)
        {
            try
            {
                java.lang.Object result = factory.invokeWithArguments(args);
                if (!(result instanceof java.lang.invoke.CallSite))
                {
                    throw new java.lang.ClassCastException();
                }
                // For example, if finishTexture expects (StringBuilder)String and the site targets
                // (StringBuilder)Object, the failure happens here while linking, not later at
                // invokeExact.
                if (!(((java.lang.invoke.CallSite) result).getTarget().type().equals(args[2])))
                {
                    throw new java.lang.invoke.WrongMethodTypeException();
                }
                return result;
            }
            catch (java.lang.Error linkage)
            {
                throw linkage;
            }
            catch (java.lang.Throwable fail)
            {
                throw new java.lang.BootstrapMethodError(fail);
            }
        }
    
        /**
         * Accepts only factories with at least two parameters whose first is MethodHandles.Lookup.
         * The factory's result is passed through identity for the class in args[2], so a result of
         * the wrong class fails with ClassCastException, which is wrapped in BootstrapMethodError.
         */
        static java.lang.Object constant(java.lang.invoke.MethodHandle factory, java.lang.Object... args)
        {
            try
            {
                if ((factory.type().parameterCount() < 2)
                    || (factory.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class))
                {
                    throw new java.lang.BootstrapMethodError();
                }
                return java.lang.invoke.MethodHandles.identity((java.lang.Class) args[2])
                    .invoke(factory.invokeWithArguments(args));
            }
            catch (java.lang.Error linkage)
            {
                throw linkage;
            }
            catch (java.lang.Throwable fail)
            {
                throw new java.lang.BootstrapMethodError(fail);
            }
        }
    
        /**
         * Maps a reflective failure to the LinkageError the JVM would raise. A cause that is
         * already a LinkageError is returned as it is. Otherwise IllegalAccessException becomes
         * IllegalAccessError, NoSuchMethodException becomes NoSuchMethodError,
         * NoSuchFieldException becomes NoSuchFieldError, and anything else becomes
         * IncompatibleClassChangeError, with the original cause, or the exception itself, attached
         * as its cause.
         */
        static java.lang.LinkageError failure(java.lang.ReflectiveOperationException notFound)
        {
            if (notFound.getCause() instanceof java.lang.LinkageError)
            {
                 return (java.lang.LinkageError) notFound.getCause();
            }
            java.lang.LinkageError error = new java.lang.IncompatibleClassChangeError(notFound.getMessage());
            if (notFound instanceof java.lang.IllegalAccessException)
            {
                error = new java.lang.IllegalAccessError(notFound.getMessage());
            }
            if (notFound instanceof java.lang.NoSuchMethodException)
            {
                error = new java.lang.NoSuchMethodError(notFound.getMessage());
            }
            if (notFound instanceof java.lang.NoSuchFieldException)
            {
                error = new java.lang.NoSuchFieldError(notFound.getMessage());
            }
            error.initCause(notFound.getCause() == null ? notFound : notFound.getCause());
            return error;
        }
    
        /**
         * At each call T is inferred as RuntimeException, so the compiler lets a checked throwable
         * through without a throws clause. The method never returns; the RuntimeException return
         * type lets callers write throw pass(t) so the compiler sees the branch end.
         */
        static <T extends java.lang.Throwable> java.lang.RuntimeException pass(java.lang.Throwable throwable)
            throws T
        {
            throw (T) throwable;
        }
    }
}
