/*
 * A decorative stone-like block with ten metadata variants, each drawing its own top, bottom and
 * side icon. The item stack's damage value is written as block metadata on placement, and the same
 * number comes back as the dropped item's damage, so a variant survives being broken and placed
 * again. The creative list offers one stack for each index of the icon arrays, and those arrays
 * are sized from the metadata name table. Rendering reads the per-variant icons filled in during
 * icon registration, falling back to variant 0 for unknown metadata.
 */
package zaldarex.SolarSystem.planets.overworld.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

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
	 * One entry per variant; its length (10) sizes the three icon arrays below, so adding a
	 * variant here also needs matching icon registration lines.
	 */
	public static String[] metadata = new String[]
	{
		BlockAdvOxygenSealer$BlockGravitationModule.嶹(""),
		BlockAdvOxygenSealer$BlockGravitationModule.嶹(""), 
		BlockAdvOxygenSealer$BlockGravitationModule.嶹(""),
		BlockAdvOxygenSealer$BlockGravitationModule.嶹(""), 
		BlockAdvOxygenSealer$BlockGravitationModule.嶹(""),
		BlockAdvOxygenSealer$BlockGravitationModule.嶹(""),
		BlockAdvOxygenSealer$BlockGravitationModule.嶹(""),
		BlockAdvOxygenSealer$BlockGravitationModule.嶹(""),
		BlockAdvOxygenSealer$BlockGravitationModule.嶹(""), 
		BlockAdvOxygenSealer$BlockGravitationModule.嶹("")
	};
	
    /**
     * Indexed by block metadata; filled only on the client when icons are registered, so they stay
     * null on a dedicated server.
     */
    protected IIcon[] BlockIconSide = new IIcon[metadata.length];
    protected IIcon[] BlockIconTop = new IIcon[metadata.length];
    protected IIcon[] BlockIconBottom = new IIcon[metadata.length];

    public BlockDecoMetals()
    {
        // Rock material with hardness 2.0 and a harvest level of 2 for the given tool class; these
        // apply to every variant alike.
        super(Material.field_151576_e);
        this.func_149663_c(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));
        this.func_149711_c(2.0F);
        this.func_149672_a(field_149769_e);
        this.setHarvestLevel(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""), 2);
        this.func_149658_d(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));
    }
    
    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(IIconRegister iconRegister)
    {
        // The super call registers the default block icon from the texture name set in the
        // constructor; the per-variant icons follow.
        super.func_149651_a(iconRegister);

        BlockIconSide[0] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));  
        BlockIconTop[0] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));  
        BlockIconBottom[0] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));
        
        BlockIconSide[1] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));  
        BlockIconTop[1] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));  
        BlockIconBottom[1] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));
        
        BlockIconSide[2] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));  
        BlockIconTop[2] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));  
        BlockIconBottom[2] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));
        
        BlockIconSide[3] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));  
        BlockIconTop[3] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));  
        BlockIconBottom[3] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));
        
        BlockIconSide[4] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));  
        BlockIconTop[4] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));  
        BlockIconBottom[4] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));
        
        BlockIconSide[5] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));  
        BlockIconTop[5] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));  
        BlockIconBottom[5] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));
        
        BlockIconSide[6] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));  
        BlockIconTop[6] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));  
        BlockIconBottom[6] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));
        
        BlockIconSide[7] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));  
        BlockIconTop[7] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));  
        BlockIconBottom[7] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));
        
        BlockIconSide[8] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));  
        BlockIconTop[8] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));  
        BlockIconBottom[8] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));
        
        BlockIconSide[9] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));  
        BlockIconTop[9] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));  
        BlockIconBottom[9] = iconRegister.func_94245_a(BlockAdvOxygenSealer$BlockGravitationModule.嶹(""));
    }

	@Override
	@SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta)
    {
		// Metadata outside 0..9 would index past the arrays, so it falls back to variant 0; for
		// example side 4 with meta 12 gives BlockIconSide[0].
		if(meta < 0 || meta >= BlockIconSide.length) {
			// Side 1 is the top face and side 0 the bottom; every other side ends in
			// BlockIconSide, since both of the last two branches return the same icon.
			if (side == 1)
	            return BlockIconTop[0];
	        else if (side == 0)
	            return BlockIconBottom[0];
	        else if (side != meta)
	            return BlockIconSide[0];		
	        else
	            return BlockIconSide[0];
		}else {
			// For valid metadata the same face rules pick the variant's own icon: side 1 with meta
			// 3 gives BlockIconTop[3].
			if (side == 1)
	            return BlockIconTop[meta];
	        else if (side == 0)
	            return BlockIconBottom[meta];
	        else if (side != meta)
	            return BlockIconSide[meta];		
	        else
	            return BlockIconSide[meta];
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
		// Terraforming code is told never to replace this block at any position.
		return false;
	}
	
	@Override
    public int func_149692_a(int par1)
    {
		// The dropped item's damage equals the block's metadata, so breaking variant 5 yields an
		// item with damage 5.
		return par1;
	}
    
    @Override
    public void func_149689_a(World w, int x, int y, int z, EntityLivingBase player, ItemStack stack)
    {
    	// The stack's damage becomes the block metadata, so an item with damage 5 places variant
    	// 5; flag 3 both triggers a block update and sends the change to clients.
    	w.func_72921_c(x, y, z, stack.func_77960_j(), 3);
    }    
    
    @Override
    public void func_149666_a(Item id, CreativeTabs tabs, List list) 
    {
    	// The bound is the icon array length (10), so the creative list gets stacks with damage 0
    	// through 9, matching the variants the renderer knows.
    	for (int h = 0; h < BlockIconSide.length; h++)
		{
			list.add(new ItemStack(id, 1, h));
		}
    }
}
