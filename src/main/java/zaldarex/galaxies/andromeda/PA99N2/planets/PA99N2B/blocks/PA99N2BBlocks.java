/*
 * A block type with metadata variants that can be terraformed. Placing a stack stores the stack's
 * value as the block's metadata. Each name in metadata gets one icon, and the creative listing
 * offers one stack per icon slot. The variant names, the block's configured strings and the
 * texture path fragment come from decoder classes at run time. Icons are written into textures by
 * func_149651_a and read back by func_149691_a, so registration has to run before icons are looked
 * up.
 */
package zaldarex.galaxies.andromeda.PA99N2.planets.PA99N2B.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import java.util.List;
import java.util.Random;

import micdoodle8.mods.galacticraft.api.block.IDetectableResource;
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

public class PA99N2BBlocks extends Block implements ITerraformableBlock, IDetectableResource {
	/**
	 * Built from decoded text when the class initializes; its length fixes the size of textures,
	 * and so the number of icons and creative stacks.
	 */
	public static String[] metadata = {PA99N2BBlocksDecoder0.decode("")};
	
	/**
	 * Holds one slot per variant name; entries stay null until func_149651_a registers them.
	 */
	protected IIcon[] textures = new IIcon[PA99N2BBlocks.metadata.length];
	
	/**
	 * Configures the block with decoded strings; setHarvestLevel ties breaking to a decoded tool
	 * class at level 2.
	 */
	public PA99N2BBlocks()
    {
        super(Material.field_151576_e);
        func_149663_c(PA99N2BBlocksDecoder1.decode(""));
        func_149711_c(3F);
        func_149672_a(field_149779_h);
        setHarvestLevel(PA99N2BBlocksDecoder1.decode(""), 2);
        func_149658_d(PA99N2BBlocksDecoder1.decode(""));
    }
	
	/**
	 * Returns the metadata unchanged, so each variant maps to its own number.
	 */
	public int func_149692_a(int metadata)
    {
        return metadata;
    }
	
	/**
	 * Copies the value read from the placed stack into the world as metadata at the placed
	 * position, so the placed variant matches the held stack.
	 */
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack itemstack)
    {
        int metadata = itemstack.func_77960_j();
        world.func_72921_c(x, y, z, metadata, 3);
    }	
	
	@SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }
	
	/**
	 * Returns true for every position, whatever the world holds there.
	 */
	public boolean isTerraformable(World world, int x, int y, int z)
    {
      return true;
    }
	
	/**
	 * Runs the superclass registration first, then one icon per variant: the asset prefix, a
	 * decoded fragment, then the lowercased name, so a name "Rock" would end the path in "rock".
	 */
	@Override
	public void func_149651_a(IIconRegister iconRegister)
    {
        super.func_149651_a(iconRegister);
        for(int i = 0; i < PA99N2BBlocks.metadata.length; i++)
        {
            textures[i] = iconRegister.func_94245_a(new StringBuilder().append(ZaldaRex.ASSET_PREFIX).append(PA99N2BBlocksDecoder1.decode("")).append(PA99N2BBlocks.metadata[i].toLowerCase()).toString());
        }
    }

	/**
	 * Ignores side; metadata below 0 or at least textures.length, such as -1 or 5 with one slot,
	 * falls back to the first icon instead of throwing.
	 */
	@SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int metadata)
    {
        if(metadata < 0 || metadata >= textures.length)
        {
            return textures[0];
        } else
        {
            return textures[metadata];
        }
    }
	
	/**
	 * Adds stacks of one item with values 0 to textures.length - 1, which is the range
	 * func_149691_a maps directly.
	 */
	public void func_149666_a(Item item, CreativeTabs creativetabs, List list)
    {
        for(int i = 0; i < textures.length; i++)
        {
            list.add(new ItemStack(item, 1, i));
        }
    }
	
	/**
	 * Drops the item form of this block itself, regardless of metadata, randomness or fortune.
	 */
	@Override
	public Item func_149650_a(int metadata, Random rand, int fortune)
    {
        return Item.func_150898_a(this);
    }
	
	/**
	 * Exactly one item per break; fortune has no effect.
	 */
	public int quantityDropped(int metadata, int fortune, Random rand)
    {
        return 1;
    }

    /**
     * Reports every variant as not valuable.
     */
    public boolean isValueable(int metadata)
    {
        return false;
    }

}
