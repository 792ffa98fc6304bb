/*
 * Defines a stone-like ore block with four metadata variants, hardness 2.0 and harvest level 2.
 * Each variant gets its own texture, chosen by metadata. Metas 2 and 3 drop items from
 * GSItems.BasicItems with damage 6, and fortune can raise the count. Every other meta drops the
 * block itself with its own meta. Placing a stack writes its item damage into the block's
 * metadata.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.registers.items.GSItems;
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

public class BlockOres extends Block implements ITerraformableBlock, IDetectableResource {

	/**
	 * The array index is the block metadata, and its length sets how many textures and
	 * creative-tab stacks exist.
	 */
	public static String metadata[] = { BlockMachineFrames$BlockOres.ꍯ(""), BlockMachineFrames$BlockOres.ꍯ(""), BlockMachineFrames$BlockOres.ꍯ(""), BlockMachineFrames$BlockOres.ꍯ("") };

	protected IIcon[] textures = new IIcon[metadata.length];
	
	public BlockOres() {
		super(Material.field_151576_e);
		this.func_149663_c(BlockMachineFrames$BlockOres.ꍯ(""));
		this.func_149711_c(2.0F);
		this.func_149672_a(Block.field_149769_e);
		this.setHarvestLevel(BlockMachineFrames$BlockOres.ꍯ(""), 2);
		this.func_149658_d(BlockMachineFrames$BlockOres.ꍯ(""));
	}
	
	@SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }
	
	@Override
    public void func_149651_a(IIconRegister register)
    {
        for(int i = 0; i < this.metadata.length; i++)
        {
        	// The icon name is the asset prefix, a fixed segment and the lowercased variant name,
        	// so texture files must follow that naming.
        	this.textures[i] = register.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockMachineFrames$BlockOres.ꍯ("") + BlockOres.metadata[i].toLowerCase());
        }
    }
	
	@Override
	@SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta)
    {
        // Unknown metadata falls back to the first texture
        if (meta < 0 || meta >= this.textures.length)
        {
            meta = 0;
        }

        return this.textures[meta];
    }
	
	@Override
    public int func_149692_a(int metadata)
    {
		// Other metas return themselves, so the dropped block item places the same variant again.
		switch(metadata)
		{
		case 2:
		case 3:
			return 6;
		default:
			return metadata;
		}
    }
	
	@Override
	public Item func_149650_a(int meta, Random random, int par3)
	{
		switch(meta)
		{
		case 2:
		case 3:
			return GSItems.BasicItems;
		default:
			return Item.func_150898_a(this);
		}
	}
	 
	@Override
	public int quantityDropped(int meta, int fortune, Random random)
	{
		switch(meta)
		{
		case 2:
		case 3:
			// Fortune 3 gives 1 + nextInt(3), which is 1 to 3 items; the guard keeps nextInt from
			// getting zero or a negative bound.
			return fortune > 0 ? 1 + random.nextInt(fortune) : 1;
		default:
			return 1;
		}
	}
    
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		// Flag 3 notifies neighbours and sends the change to clients, so the placed variant
		// matches the stack's damage.
		world.func_72921_c(x, y, z, stack.func_77960_j(), 3);
	}
	
	@Override
	public void func_149666_a(Item item, CreativeTabs tabs, List list)
    {
        // Adds one stack per texture, with damage 0 through 3.
        for (int j = 0; j < this.textures.length; j++)
        {
            list.add(new ItemStack(item, 1, j));
        }
    }
	
	@Override
	public boolean isTerraformable(World world, int x, int y, int z)
	{
		// Returning false keeps terraforming from replacing any variant.
		return false;
	}

	@Override
	public boolean isValueable(int metadata) {
		return true;
	}
	
}
