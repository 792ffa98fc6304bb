/*
 * A block with one variant per entry of metadata, told apart by the metadata value stored in the
 * world. Each variant gets its own texture and its own creative-list entry, every position accepts
 * terraforming, and only variants 3 and 4 report as valuable.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.mecrury.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import java.util.List;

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

public class MercuryBlocks extends Block implements ITerraformableBlock, IDetectableResource {

	/**
	 * Five variant names; their order fixes each variant's metadata value, its texture slot and
	 * its creative-list entry.
	 */
	public static String[] metadata = new String[] {StringCipherC.decode(""), StringCipherC.decode(""), 
													StringCipherC.decode(""), StringCipherC.decode(""),
													StringCipherC.decode("")};
	
    /**
     * Sized from metadata when the block is built, so texture index i matches metadata index i.
     */
    protected IIcon[]   textures = new IIcon[metadata.length];
    
	public MercuryBlocks() 
	{
		super(Material.field_151576_e);
		this.func_149663_c(StringCipherB.decode(""));
		this.func_149711_c(3.0F).func_149672_a(Block.field_149769_e);
		this.setHarvestLevel(StringCipherB.decode(""), 2);
		this.func_149658_d(StringCipherB.decode(""));
	}
	
    public int func_149692_a(int meta)
    {
        return meta;
    }
    
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entityliving, ItemStack itemstack) 
    {
        // This local shadows the static metadata array; it holds the stack's value, which is
        // written with flag 3 at the placed position.
        int metadata = itemstack.func_77960_j();
        world.func_72921_c(x, y, z, metadata, 3);
    }
    
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }
    
	@Override
	public boolean isTerraformable(World world, int x, int y, int z)
    {
        // Returns true for any world and coordinates.
        return true;
    }
	
	@Override
    public void func_149651_a(IIconRegister register)
    {
		// The super call runs first, then one icon per variant is registered in metadata order.
		super.func_149651_a(register);
		
        for (int i = 0; i < metadata.length; i++)
        {
                this.textures[i] = register.func_94245_a(ZaldaRex.ASSET_PREFIX + StringCipherD.decode("") + metadata[i].toString());
        }
    }
	
	@Override
	@SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta)
    {
            // Out-of-range values fall back to the first texture, e.g. meta 7 with five textures
            // returns textures[0].
            if(meta >= 0 && meta < this.textures.length) return this.textures[meta];
            return this.textures[0];
    }
    
    public void func_149666_a(Item par1, CreativeTabs par2CreativeTabs, List par3List)
    {
        // Adds one stack per texture, values 0 to 4, so the list length follows textures.length.
        for (int iteration = 0; iteration < textures.length; ++iteration)
        {
             par3List.add(new ItemStack(par1, 1, iteration));
        }
    }

	@Override
	public boolean isValueable(int meta) {
		// Only 3 and 4 report true; 0, 1, 2 and any other value report false.
		if (meta != 3 && meta != 4) {
			return false;
		}
		
		return true;
	}

}
