/*
 * Defines a machine block backed by a fuel generator tile entity, with metadata packing the block
 * type in bits 2–3 and the facing in bits 0–1. Placement derives the facing from the placer's yaw,
 * the wrench rotates it, and the icon lookup reads it back to pick which horizontal face shows the
 * output, fuel output or generator texture. Only type 0 gets a TileEntityFuelGenerator, and drops
 * clear the facing bits so the item matches FUEL_GENERATOR_METADATA. Tooltips join translated text
 * with the configured energy coefficient.
 */
package zaldarex.systems.SolarSystem.planets.overworld.blocks.mashines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.configs.GSConfigEnergy;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.util.GSCreativeTabs;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile.TileEntityFuelGenerator;

import java.util.List;
import java.util.Random;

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

public class BlockFuelGenerator extends BlockTileGC implements GSItemBlockDesc.IBlockShiftDesc
{
	public static final int FUEL_GENERATOR_METADATA = 0;

	private IIcon iconMachineSide;
    private IIcon iconOutput;
    private IIcon iconFuelOutput;
    /**
     * Two generator face variants, filled in the loop below by appending the index 0 or 1 to the
     * texture name.
     */
    private IIcon[] iconFuelGenerator = new IIcon[2];
	
	public BlockFuelGenerator(String assetName) 
	{
		super(GCBlocks.machine);
	    // Sets hardness 1.0, the step sound, and the texture and unlocalized names, all from the
	    // given asset name.
	    this.func_149711_c(1.0F);
	    this.func_149672_a(Block.field_149777_j);
	    this.func_149658_d(GalacticraftCore.TEXTURE_PREFIX + assetName);
	    this.func_149663_c(assetName);
	}
	
	@Override
	public void func_149749_a(World par1World, int x, int y, int z, Block par5, int par6)
	{
		// A multiblock tile is told it is being destroyed before the superclass break handling
		// runs.
		TileEntity tile = par1World.func_147438_o(x, y, z);

		if (tile instanceof IMultiBlock) 
	    {
			((IMultiBlock) tile).onDestroy(tile);
	    }

		super.func_149749_a(par1World, x, y, z, par5, par6);
	}
	
    @Override
    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }
    
    @Override
    public int func_149645_b()
    {
        return ZaldaRex.proxy.getBlockRender(this);
    }
	
    @Override
    public void func_149651_a(IIconRegister par1IconRegister)
    {
        this.field_149761_L = par1IconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockRecycler$BlockGravitationModule.걮(""));
        this.iconOutput = par1IconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockRecycler$BlockGravitationModule.걮(""));
        this.iconMachineSide = par1IconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockRecycler$BlockGravitationModule.걮(""));
        this.iconFuelOutput = par1IconRegister.func_94245_a(GalacticraftCore.TEXTURE_PREFIX + BlockRecycler$BlockGravitationModule.걮(""));

        for (int i = 0; i < this.iconFuelGenerator.length; ++i)
        {
            // Each variant's texture name ends in its array index, so the array length and the
            // asset file names must agree.
            this.iconFuelGenerator[i] = par1IconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockRecycler$BlockGravitationModule.걮("") + i);
        }
    }
	
	@Override
    public void func_149734_b(World world, int x, int y, int z, Random par5Random)
    {
        world.func_147438_o(x, y, z);
    }
	
	@Override
    public IIcon func_149673_e(IBlockAccess access, int x, int y, int z, int side)
    {
    	// World rendering reuses the inventory lookup, passing the block's stored metadata as the
    	// second argument.
    	return this.func_149691_a(side, access.func_72805_g(x, y, z));
    }
	
	@SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int par1, int par2)
    {
		// Sides 0 and 1 are bottom and top and always use the base icon; only the four horizontal
		// sides depend on facing.
		if (par1 != 0 && par1 != 1)
		{
			if (par2 >= 0)
			{
				// Facing 0–3 maps to direction ordinals 2–5. For metadata 0 this gives direction
				// 2, so side 2 shows the output and side 3, its opposite, shows the fuel output.
				ForgeDirection dir = ForgeDirection.getOrientation(par2 + 2);
				
				if (par1 == par2 + 2)
				{
					return this.iconOutput;
				}
				else if (par1 == dir.getOpposite().ordinal())
				{
					return this.iconFuelOutput;
				}
				else if ((par2 == 0 && par1 == 4) || (par2 == 1 && par1 == 5) || (par2 == 2 && par1 == 3) || (par2 == 3 && par1 == 2))
				{
					return this.iconFuelGenerator[0];
				}

				return this.iconFuelGenerator[1];
			}
			else
			{
				return this.iconMachineSide;
			}
		}
		else
		{
			return this.field_149761_L;
		}	
    }
	
    @Override
    public void func_149689_a(World par1World, int par2, int par3, int par4, EntityLivingBase par5EntityLivingBase, ItemStack par6ItemStack)
    {
        final int metadata = par1World.func_72805_g(par2, par3, par4);
        // Yaw is turned into a quarter-turn index. At yaw 90, 90·4/360 + 0.5 = 1.5, floored to 1,
        // which the switch maps to facing 1.
        final int angle = MathHelper.func_76128_c(par5EntityLivingBase.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
        int change = 0;
        
        switch (angle)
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
        }

        // The low two bits hold the facing, the upper bits the block type
        par1World.func_72921_c(par2, par3, par4, (metadata & 12) + change, 3);
    }
    
    @Override
    public boolean onUseWrench(World par1World, int par2, int par3, int par4, EntityPlayer par5EntityPlayer, int par6, float par7, float par8, float par9)
    {
        final int metadata = par1World.func_72805_g(par2, par3, par4);
        final int change;
        // Each wrench use steps the facing 0→3→1→2→0, so four uses return to the start. The type
        // bits are kept by the mask below.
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
    	default:
    		change = 0;
    		break;
        }
        
        par1World.func_72921_c(par2, par3, par4, (metadata & 12) + change, 3);
        
        return true;
    }
    
    @Override
    public boolean onMachineActivated(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ)
    {
        world.func_72805_g(x, y, z);
        
        // The GUI is opened only on the server. True is returned on both sides, so the client also
        // treats the click as handled.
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
        // Only type 0 gets a tile entity; any other type bits yield none.
        if ((metadata & 0b00001100) == 0)
        {
            return new TileEntityFuelGenerator();
        }
        
        return null;
	}
	
	public ItemStack getFuelGenerator()
	{
		return new ItemStack(this, 1, FUEL_GENERATOR_METADATA);
	}

	@Override
    public void func_149666_a(Item item, CreativeTabs par2CreativeTabs, List par3List)
    {
		par3List.add(this.getFuelGenerator());
    }

	public int func_149692_a(int par1) 
	{
		// Drops keep only the type bits. A placed block with facing 2 and type 0 (metadata 2)
		// therefore drops as damage 0 and stacks with items from getFuelGenerator.
		return (par1 & 12) ;
	}

	public ItemStack getPickBlock(MovingObjectPosition target, World par1World, int par2, int par3, int par4) 
	{
		// The pick-block stack uses the damage value the block reports for this position, not the
		// raw metadata.
		int j = func_149643_k(par1World, par2, par3, par4);
        return new ItemStack(this, 1, j);
	}

	@Override
	public String getDescription(int meta) 
	{
	    // The description is translated text, then a fixed separator string, then the fuel
	    // generator coefficient from the energy config.
	    return GCCoreUtil.translate(BlockHydroponicFarm$BlockAdvFuelLoader.㑄("")) + BlockHydroponicFarm$BlockAdvFuelLoader.㑄("") + GSConfigEnergy.coefficientFuelGenerator;
	}

	@Override
	public String getShiftDescription(int meta) 
	{
		return GCCoreUtil.translate(BlockHydroponicFarm$BlockAdvFuelLoader.㑄(""));
	}

	@Override
	public boolean showDescription(int meta) 
	{
		// Every metadata value reports that it has a description.
		return true;
	}
}
