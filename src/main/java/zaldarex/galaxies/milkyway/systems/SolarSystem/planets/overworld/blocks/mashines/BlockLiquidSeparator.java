/*
 * Defines a rotatable machine block whose metadata holds a facing in the low two bits and a
 * machine type in bits 4 and 8 (mask 12). Only type 0 creates a TileEntityLiquidSeparator.
 * Placement sets the facing from the player's yaw and the wrench cycles it, while drops and
 * pick-block keep only the type bits. Texture choice reads the facing to pick top, bottom, two
 * opposite output sides, one marked side and plain sides.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.blocks.mashines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.registers.items.GSItemBlockDesc.IBlockShiftDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityLiquidSeparator;

import java.util.List;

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

public class BlockLiquidSeparator extends BlockTileGC implements IBlockShiftDesc {

	/**
	 * Type value stored in metadata bits 4 and 8; createTileEntity, getItem and the creative list
	 * all use it.
	 */
	public static final int LIQUID_SEPARATOR_METADATA = 0;

	private IIcon iconMachineSide;
	private IIcon iconOutput;
	private IIcon iconInput;
	/**
	 * Index 2 is the top face; index 0 is the side chosen by the facing checks in both icon
	 * methods.
	 */
	private IIcon[] iconLiquidExtractor = new IIcon[3];
	
    public BlockLiquidSeparator()
    {
        super(GCBlocks.machine);
		this.func_149663_c(BlockRocketAssembly$BlockAdvFuelLoader.㜠(""));
        this.func_149711_c(1.0F);
        this.func_149672_a(Block.field_149777_j);
		this.func_149658_d(GalacticraftCore.TEXTURE_PREFIX + BlockRocketAssembly$BlockAdvFuelLoader.㜠(""));
    }
    
    @Override
    public CreativeTabs func_149708_J() {
        return GSCreativeTabs.GSBlocksTab;
    }

    @Override
    public int func_149645_b() //getRenderType
    {
        return ZaldaRex.proxy.getBlockRender(this);
    }

    @Override
    public void func_149651_a(IIconRegister iconRegister)
    {
        // The icon methods below return these fields, so registration has to happen before any
        // texture lookup.
        this.field_149761_L = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockStorageModuleT3$BlockSolarWindPanel.ﺕ(""));
		this.iconInput = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockStorageModuleT3$BlockSolarWindPanel.ﺕ(""));
		this.iconOutput = iconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockStorageModuleT3$BlockSolarWindPanel.ﺕ(""));
		this.iconMachineSide = iconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockStorageModuleT3$BlockSolarWindPanel.ﺕ(""));

		this.iconLiquidExtractor[0] = iconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockStorageModuleT3$BlockSolarWindPanel.ﺕ(""));
		this.iconLiquidExtractor[1] = iconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockStorageModuleT3$BlockSolarWindPanel.ﺕ(""));
		this.iconLiquidExtractor[2] = iconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockStorageModuleT3$BlockSolarWindPanel.ﺕ(""));

    }
    
    @Override
    public void func_149749_a(World world, int x, int y, int z, Block oldBlock, int oldMetadata)
    {
        final TileEntity tile = world.func_147438_o(x, y, z);

        // Runs before the superclass handling so the tile entity is still in the world when
        // onDestroy receives it.
        if (tile instanceof IMultiBlock)
        {
            ((IMultiBlock)tile).onDestroy(tile);
        }

        super.func_149749_a(world, x, y, z, oldBlock, oldMetadata);
    }

    @Override
    public IIcon func_149673_e(IBlockAccess world, int x, int y, int z, int side) 	
    {
    	final int metadata = world.func_72805_g(x, y, z);
    	@SuppressWarnings("unused")
		final int renderPart = metadata & 4;
    	@SuppressWarnings("unused")
		final int facing = (metadata & 3) + 2;
    	@SuppressWarnings("unused")
		final TileEntity tile = world.func_147438_o(x, y, z);

    	// The marked side per facing is: meta 0 side 4, meta 1 side 5, meta 2 side 3, meta 3 side
    	// 2. The full metadata is compared, so this matches only while the type bits are zero;
    	// anything else falls through to the metadata-only lookup.
    	if (metadata == 0 && side == 4 || metadata == 1 && side == 5 || metadata == 2 && side == 3 || metadata == 3 && side == 2) return this.iconLiquidExtractor[0];

    	return this.func_149691_a(side, world.func_72805_g(x, y, z));
    }
    
    @SideOnly(Side.CLIENT)
    @Override
	public IIcon func_149691_a(int side, int meta) {
    	// Top and bottom ignore the facing. For the other faces, meta + 2 is a ForgeDirection
    	// ordinal. For example, meta 2 gives 4, so sides 4 and its opposite 5 show the output
    	// icon, side 3 is marked and side 2 is plain.
    	if (side == 1 ) return this.iconLiquidExtractor[2];

    	if (side == 0) return this.iconInput;

    	if (meta >= 0)

    	{
    		if (side == meta + 2) return this.iconOutput;
    		else if (side == ForgeDirection.getOrientation(meta + 2).getOpposite().ordinal()) return this.iconOutput;
    		else if (meta == 0 && side == 4 || meta == 1 && side == 5 || meta == 2 && side == 3 || meta == 3 && side == 2) return this.iconLiquidExtractor[0];
    	}

    	return this.iconMachineSide; 
	}
	
	@Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entityLiving, ItemStack itemStack)
    {
        final int metadata = world.func_72805_g(x, y, z);
        // Yaw becomes a quarter-turn index, and & 3 keeps it in 0..3. For example, yaw 90 gives
        // floor(1.5) = 1, so change is 1. Yaw -90 gives floor(-0.5) = -1, and -1 & 3 is 3, so
        // change is 0.
        final int angle = MathHelper.func_76128_c(entityLiving.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
        int change = 0;
        
        switch (angle)
        {
	        case 3:
	            change = 0;
	            break;
	        case 1:
	            change = 1;
	            break;
	        case 2:
	            change = 2;
	            break;
	        case 0:
	            change = 3;
	            break;
        }
        // Keeps the type bits, replaces the facing, and flag 3 both notifies neighbours and sends
        // the change to clients.
        world.func_72921_c(x, y, z, (metadata & 12) + change, 3);
    }
    
    @Override
    public boolean onUseWrench(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ)
    {
        final int metadata = world.func_72805_g(x, y, z);
        int change = 0;

        // Steps the facing through the cycle 0, 3, 1, 2 and back to 0, so four wrench uses return
        // to the start; type bits are kept by the mask below.
        switch (metadata & 3)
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
        
        world.func_72921_c(x, y, z, (metadata & 12) + change, 3);
        return true;
    }
    
    @Override
    public boolean onMachineActivated(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ)
    {
        final int metadata = world.func_72805_g(x, y, z);
        
        // The GUI opens only on the server (field_72995_K false). Both sides return true, so the
        // click counts as handled either way.
        if (!world.field_72995_K)
        {
            entityPlayer.openGui(ZaldaRex.instance, -1, world, x, y, z);
            return true;
        }
        
        return true;
    }
    
    @Override
    public TileEntity createTileEntity(World world, int metadata)
    {
    	// Facing bits are masked off, so metadata 0 to 3 all get a TileEntityLiquidSeparator and
    	// any other type value returns null.
    	switch (metadata & 12) {
    	
        case LIQUID_SEPARATOR_METADATA:
            return new TileEntityLiquidSeparator();
    	}
    	return null;
    }

    /**
     * One stack at the type value; the creative tab lists just this entry.
     */
    public ItemStack getItem()
    {
        return new ItemStack(this,1,LIQUID_SEPARATOR_METADATA);
    }
    
    @Override
    public void func_149666_a(Item item, CreativeTabs creativeTabs, List list)
    {
        list.add(this.getItem());
    }
    
    @Override
    public int func_149692_a(int meta)
    {
        // Drops lose the facing so each type has a single item form; for example, meta 2 drops as
        // 0.
        return meta & 12;
    }
    
    @Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z)
    {
        // func_149643_k passes the stored metadata through func_149692_a, so the picked stack also
        // carries only the type bits.
        final int metadata = this.func_149643_k(world, x, y, z);
        return new ItemStack(this, 1, metadata);
    }

    @Override
    public String getDescription(int meta) 
    {
		// Returns null while showDescription is true; only the shift text is translated, through
		// GCCoreUtil.
		return null;
	}

	@Override
	public String getShiftDescription(int meta) 
	{
		return GCCoreUtil.translate(BlockRocketAssembly$BlockAdvFuelLoader.㜠(""));
	}

	@Override
	public boolean showDescription(int meta) 
	{
		return true;
	}
}
