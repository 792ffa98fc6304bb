/*
 * Defines a two-variant block backed by a tile entity, with the variant kept in block metadata.
 * Placement copies the held stack's damage into metadata. That metadata then selects the harvest
 * level, the dropped item and the icon. Placing on a side needs air directly below. Render type -1
 * keeps the standard block renderer from drawing it, and it sits in the second render pass.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.BarnardsSystem.planets.barnardaC.tile.TileEntityBlockStalactite;
import zaldarex.core.util.GSCreativeTabs;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BarnardaCBlockStalactite extends BlockContainer {

	/**
	 * The index of each entry matches a metadata value. The item form appends the entry to its
	 * name, and the array's length sizes the icon array.
	 */
	public static String[] metadata = new String[] {BarnardaCBlockLamp.BarnardaCBlockStalactite.话(""), BarnardaCBlockLamp.BarnardaCBlockStalactite.话("")};
	protected IIcon[] textures = new IIcon[metadata.length];
	
	public BarnardaCBlockStalactite() {
		super(Material.field_151576_e);
		
		this.func_149663_c(BarnardaCBlockReed.BarnardaCBlockCrystal.Ꞡ(""));
		// Metadata 0 needs harvest level 1, while metadata 1 needs level 2.
		this.setHarvestLevel(BarnardaCBlockReed.BarnardaCBlockCrystal.Ꞡ(""), 1, 0);
		this.setHarvestLevel(BarnardaCBlockReed.BarnardaCBlockCrystal.Ꞡ(""), 2, 1);
		this.func_149711_c(3.0F);
		this.func_149658_d(BarnardaCBlockReed.BarnardaCBlockCrystal.Ꞡ(""));

	}
	
	@Override
	public TileEntity func_149915_a(World world, int meta) {
		return new TileEntityBlockStalactite();
	}
	
	@Override
	public boolean func_149742_c(World world, int x, int y, int z)
    {
        return true;
    }
	
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
    {
        // Flag 3 notifies neighbours and sends the change to clients, so a stack with damage 1
        // places the metadata-1 variant.
        world.func_72921_c(x, y, z, stack.func_77960_j(), 3);
    } 
	
	@Override
    public boolean func_149707_d(World world, int x, int y, int z, int side)
    {
        return this.isValidPosition(world, x, y, z, -1);
    }
	
	public boolean isValidPosition(World world, int x, int y, int z, int y2) {
    	Block block = world.func_147439_a(x, (y + 1), z);// Cave
    	
    	// A non-air block directly beneath rejects placement, whatever is above.
    	if(world.func_147439_a(x, (y - 1), z) != Blocks.field_150350_a) {
    		return false;
    	}
    	
    	if(block != null)
    	return true;

    	return false;
    }
	
	@Override
	public int func_149645_b() 
    {
        return -1;
    }
	
	@Override
    public boolean func_149662_c()
    {
        return false;
    }
	
	@Override
	public int func_149701_w()
    {
        return 1;
    }
	
	@Override
    public boolean func_149686_d()
    {
        return false;
    }
	
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J() {
		return GSCreativeTabs.GSBlocksTab;
	}
	
	@Override
	public Item func_149650_a(int meta, Random rand, int fortune) {	
		// Metadata 0 drops one block's item, and any other value, including out-of-range ones,
		// drops the other.
		if(meta == 0)
			return Item.func_150898_a(Blocks.field_150366_p);
		
		return Item.func_150898_a(Blocks.field_150352_o);
	}
	
	public void func_149651_a(IIconRegister reg) {
		
		super.func_149651_a(reg);
		
		this.textures[0] = reg.func_94245_a(BarnardaCBlockReed.BarnardaCBlockCrystal.Ꞡ(""));
		this.textures[1] = reg.func_94245_a(BarnardaCBlockReed.BarnardaCBlockCrystal.Ꞡ(""));

	}
	
	@SideOnly(Side.CLIENT)
	public IIcon func_149691_a(int side, int meta) {
		
		// Out-of-range metadata falls back to the first icon instead of indexing past the array.
		if (meta >= 0 && meta < textures.length) {
			return textures[meta];
		}
		
		return textures[0];
	}
	
	public void func_149666_a(Item item, CreativeTabs tab, List list) {
		// Lists one stack per icon, with damage 0 and 1, matching the metadata that the placement
		// hook writes.
		for (int i = 0; i < textures.length; i++) {
			list.add(new ItemStack(item, 1, i));
		}
    }

}
