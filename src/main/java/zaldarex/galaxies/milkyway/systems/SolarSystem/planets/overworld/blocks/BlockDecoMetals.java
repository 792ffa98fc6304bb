/*
 * A decorative block with four variants stored in block metadata 0 to 3, each with its own side,
 * top and bottom textures. On the client, the icon arrays are filled during icon registration, and
 * getIcon picks from them by face and metadata. When the block is placed, the item damage is
 * copied into world metadata; when it is broken, the drop keeps that metadata, and the creative
 * list offers one stack per variant. So item damage, metadata and array index always stay the same
 * number.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import java.util.List;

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

public class BlockDecoMetals extends Block implements ITerraformableBlock {

   /**
    * Only its length is used here, to size the three icon arrays.
    */
   public static String[] metadata = new String[] {
			   BlockAdvLandingPad$BlockOres.흆(""),
			   BlockAdvLandingPad$BlockOres.흆(""),
			   BlockAdvLandingPad$BlockOres.흆(""),
			   BlockAdvLandingPad$BlockOres.흆("")};
   
	/**
	 * Registration fills indices 0 to 3 by hand, so a longer name table would leave the later
	 * slots null.
	 */
	protected IIcon BlockIconSide[] = new IIcon[this.metadata.length];
	protected IIcon BlockIconTop[] = new IIcon[this.metadata.length];
	protected IIcon BlockIconBottom[]  =new IIcon[this.metadata.length];
	
	public BlockDecoMetals() 
	{
		super(Material.field_151576_e/*rock*/);
		func_149663_c(BlockAdvLandingPad$BlockOres.흆("")); // Sets the name of the block.
		func_149711_c(2.0F); // HARDNESS
		func_149672_a(this.field_149769_e); // BLOCK SOUND
		// A tool of that class at harvest level 2 or higher is needed to harvest the block.
		setHarvestLevel(BlockAdvLandingPad$BlockOres.흆(""),2);
		func_149658_d(BlockAdvLandingPad$BlockOres.흆(""));
     }
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister iconReg)
	{
		// Keeps the base icon registered from the texture name set in the constructor.
		super.func_149651_a(iconReg);
		BlockIconSide[0] = iconReg.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockAdvLandingPad$BlockOres.흆(""));
		BlockIconTop[0] = iconReg.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockAdvLandingPad$BlockOres.흆(""));
		BlockIconBottom[0] = iconReg.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockAdvLandingPad$BlockOres.흆(""));
		
		BlockIconSide[1] = iconReg.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockAdvLandingPad$BlockOres.흆(""));
		BlockIconTop[1] = iconReg.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockAdvLandingPad$BlockOres.흆(""));
		BlockIconBottom[1] = iconReg.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockAdvLandingPad$BlockOres.흆(""));
		
		BlockIconSide[2] = iconReg.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockAdvLandingPad$BlockOres.흆(""));
		BlockIconTop[2] = iconReg.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockAdvLandingPad$BlockOres.흆(""));
		BlockIconBottom[2] = iconReg.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockAdvLandingPad$BlockOres.흆(""));
		
		BlockIconSide[3] = iconReg.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockAdvLandingPad$BlockOres.흆(""));
		BlockIconTop[3] = iconReg.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockAdvLandingPad$BlockOres.흆(""));
		BlockIconBottom[3] = iconReg.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockAdvLandingPad$BlockOres.흆(""));
	}
	
	@SideOnly(Side.CLIENT)
	
	@Override

	public IIcon func_149691_a(int side, int meta)
	{
		
		// Metadata outside the array range, such as 7, falls back to variant 0's textures instead
		// of throwing an index error.
		if (meta >= 0 && meta < this.BlockIconSide.length)
		{
			// Side 1 is the upward face and side 0 the downward face; sides 2 to 5 use the side
			// texture.
			if (side == 1)
			{
				 return this.BlockIconTop[meta];
			}
			else if (side == 0)
			{
				return this.BlockIconBottom[meta];
			}
			else
			{
				if (side != meta)
				{
					return this.BlockIconSide[meta];
				}
				else
				{
					return this.BlockIconSide[meta];
				}
			}
		}
		else
		{
			if (side == 1)
			{
				return this.BlockIconTop[0];
			}
			else if (side == 0)
			{
				return this.BlockIconBottom[0];
			}
			else
			{
				if (side != meta)
				{
					return this.BlockIconSide[0];
				}
				else
				{
					return this.BlockIconSide[0];
				}
			}
		}
	}
	
	@SideOnly(Side.CLIENT)
    @Override
    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }

	@Override
	public boolean isTerraformable(World world, int x, int y, int z) 
	{
		// Returning false stops Galacticraft terraforming from converting this block.
		return false;
	}
	
	@Override
    public int func_149692_a(int meta)
    {
        // Breaking variant 2 drops an item with damage 2, so the variant survives being mined.
        return meta;
    }

	@Override
	public void func_149689_a(World w, int x, int y, int z, EntityLivingBase entity, ItemStack item)
    {
		// Flag 3 both updates neighbours and sends the new metadata to clients.
		w.func_72921_c(x, y, z, item.func_77960_j(), 3);
    }

	
	@Override
    public void func_149666_a(Item item, CreativeTabs tab, List list)
    {
		// Produces stacks with damage 0 to 3, matching the metadata that placement writes.
		for (int i = 0; i < BlockIconSide.length; i++)
        {
            list.add(new ItemStack(item, 1, i));
        }
    }

}
