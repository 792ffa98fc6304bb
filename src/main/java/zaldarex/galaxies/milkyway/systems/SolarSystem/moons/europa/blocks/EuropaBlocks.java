/*
 * A terraformable block with six subtypes chosen by metadata, each given its own texture from the
 * name at the same index of metadata. When the block is placed, the metadata comes from the
 * stack's func_77960_j value. The creative list offers one stack per subtype. Subtypes 3 and 4
 * drop other items, and the rest drop themselves.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.europa.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;
import micdoodle8.mods.galacticraft.core.items.GCItems;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class EuropaBlocks extends Block implements ITerraformableBlock {
	
	//Order matters
    public static String metadata[] = new String[] 
    {EuropaBlockUnderwaterGeyser$EuropaBlockGeyzer.decode(""),
    EuropaBlockUnderwaterGeyser$EuropaBlockGeyzer.decode(""),
    EuropaBlockUnderwaterGeyser$EuropaBlockGeyzer.decode(""),
    EuropaBlockUnderwaterGeyser$EuropaBlockGeyzer.decode(""),
    EuropaBlockUnderwaterGeyser$EuropaBlockGeyzer.decode(""),
    EuropaBlockUnderwaterGeyser$EuropaBlockGeyzer.decode("")
    };

	/**
	 * Sized from metadata, so meta values 0 to 5 each get one icon slot.
	 */
	protected IIcon[] textures = new IIcon[metadata.length];
	
	public EuropaBlocks() {
		super(Material.field_151576_e);
		this.func_149663_c(EuropaBlocks$EuropaBlockUnderwaterGeyser.decode(""));
		this.func_149711_c(1.0F);
		this.func_149672_a(Block.field_149769_e);
		// Harvest level 3 for the tool type named by the decoded string.
		this.setHarvestLevel(EuropaBlocks$EuropaBlockUnderwaterGeyser.decode(""), 3);
		this.func_149658_d(EuropaBlocks$EuropaBlockUnderwaterGeyser.decode(""));
	}
	
	 @SideOnly(Side.CLIENT)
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
	 public Item func_149650_a(int meta, Random rand, int fortune) 
	 {
		 	// Works with func_149692_a below: meta 3 drops Items.field_151166_bC with value 0, and
		 	// meta 4 drops GCItems.basicItem with value 2.
		 	if (meta == 3) return Items.field_151166_bC;
		 	if (meta == 4) return GCItems.basicItem;
	        return Item.func_150898_a(this);
	 }
	 
	 @Override
	 public int func_149692_a(int meta) 
     {
		 if (meta == 3) return 0;
		 if (meta == 4) return 2;
         // Other subtypes drop this block's own item, keeping their meta as the value.
         return meta;
     }
	    
	 @Override
	 public int quantityDropped(int meta, int fortune, Random random)
     {
		int i;
		 
		switch(meta)
		{
			case 3:
		        // For meta 3 with fortune > 0, the count is 1 + nextInt(fortune); fortune 3 gives
		        // 1 to 3.
		        i = 1; 
		        if (fortune > 0) {
					i += random.nextInt(fortune);
				}
		        break;
			case 4: 
				{
					// nextInt(1) always returns 0, so j starts at 1.
					int j = 1 + random.nextInt(1);
					if (fortune > 0) {
						j += random.nextInt(fortune);
					}
				}
				// falls through: the count computed above is not used
			default:
				i = 1;
				break;
		}
		 
		 return i;
     }	 
	 
	 @Override
     public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
     {
		 // Writes the stack's func_77960_j value as the metadata at the placed position, selecting
		 // the subtype.
		 world.func_72921_c(x, y, z, stack.func_77960_j(), 3);
     }
	 
	 @Override
	 public void func_149651_a(IIconRegister iconRegister) 
	 {
		super.func_149651_a(iconRegister);
			
        for (int i = 0; i < this.metadata.length; ++i)
        {
            // Builds each icon name as ASSET_PREFIX, then a decoded path segment, then the
            // lowercased subtype name, and stores it at the subtype's index.
            this.textures[i] = iconRegister.func_94245_a(new StringBuilder().append(ZaldaRex.ASSET_PREFIX).append(EuropaBlocks$EuropaBlockGeyzer.decode("")).append(this.metadata[i].toLowerCase()).toString());
        }
	}
	

	@Override
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta)
    {
		// Meta values outside 0 to 5 fall back to the first texture instead of throwing.
		if (meta < 0 || meta >= this.textures.length) meta = 0;
		return this.textures[meta];
    }
	
	 @Override
	 public void func_149666_a(Item item, CreativeTabs tab, List list) {
	     // Adds stacks with values 0 to 5, one per texture.
	     for (int i = 0; i < this.textures.length; ++i)
	     {
	         list.add(new ItemStack(item, 1, i));
	     }
	 }
}
