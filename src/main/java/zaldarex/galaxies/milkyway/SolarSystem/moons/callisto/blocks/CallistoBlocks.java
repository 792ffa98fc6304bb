/*
 * Defines a block with one variant per entry of metadata, all sharing the properties set in the
 * constructor and reported as terraformable at every position. The meta value selects the variant:
 * one icon is registered per entry, icon lookup maps meta to that icon, the sub-item list offers
 * one stack per icon, and a stack's value is written into the world. Text passed in the
 * constructor and used in icon paths comes from CallistoBlocksCipher0 and CallistoBlocksCipher1.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.callisto.blocks;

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

public class CallistoBlocks extends Block implements ITerraformableBlock
{
    /**
     * Filled once at class initialization; its length, two, fixes how many icons and sub-items
     * exist.
     */
    public static String[] metadata = new String[] {
  CallistoBlocksCipher1.decrypt(""),
  CallistoBlocksCipher1.decrypt("")
 };

    /**
     * Sized from metadata, which is already built when this instance initializer runs, so index i
     * always lines up with metadata[i].
     */
    protected IIcon[] textures = new IIcon[metadata.length];

    public CallistoBlocks()
    { 
	   super(Material.field_151576_e);
	   this.func_149663_c(CallistoBlocksCipher0.decrypt(""));
	   this.func_149711_c(2.0F);
	   this.setHarvestLevel(CallistoBlocksCipher0.decrypt(""), 1);
	   this.func_149658_d(CallistoBlocksCipher0.decrypt(""));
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
		return true;
	}
	
	@Override
	public int func_149692_a(int meta)
	{
		return meta;
	}
	
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entityLiving, ItemStack stack)
	{
		world.func_72921_c(x, y, z, stack.func_77960_j(), 3);
	}
	
    @Override
    public void func_149651_a(IIconRegister iconRegister)
    {
        super.func_149651_a(iconRegister);
        
        for (int i = 0; i < metadata.length; i++)
        {
            // Icon i is keyed by ASSET_PREFIX, a fixed decrypted segment and metadata[i], so
            // textures[i] belongs to meta i.
            textures[i] = iconRegister.func_94245_a(ZaldaRex.ASSET_PREFIX + CallistoBlocksCipher0.decrypt("") + metadata[i]);
        }
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(int side, int meta)
    {
    	// Meta that is negative or 2 and above falls back to the first icon; for example, meta 5
    	// yields textures[0].
    	if(meta >= 0 && meta < textures.length)
    	{
            return this.textures[meta];
    	}
        else
        	return this.textures[0];
    }
    
    public void func_149666_a(Item item, CreativeTabs tab, List list)
    {
        // Stacks get values 0 and 1, the same range the icon lookup accepts without falling back.
        for (int i = 0; i < this.textures.length; i++)
        {
            list.add(new ItemStack(item, 1, i));
        }
    }
    
}
