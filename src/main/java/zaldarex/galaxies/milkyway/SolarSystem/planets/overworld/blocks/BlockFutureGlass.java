/*
 * A glass block that implements ITerraformableBlock and appears in the mod's GSBlocksTab creative
 * tab. It keeps one icon: func_149651_a stores it in textures during icon registration, and
 * func_149691_a returns it for every side and metadata. That registration has to run before the
 * lookup, or the lookup returns null.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;

import net.minecraft.block.BlockGlass;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class BlockFutureGlass extends BlockGlass implements ITerraformableBlock{

	/**
	 * Null until func_149651_a runs. After that, every face and metadata value shares this one
	 * icon.
	 */
	protected IIcon textures;
	
	public BlockFutureGlass() {
		super(Material.field_151592_s, false);
		this.func_149663_c(BlockFutureLamp$BlockMetals.㭼(""));
		this.func_149711_c(2.0f);
		this.func_149672_a(field_149778_k);
	}

	@Override
    public boolean func_149662_c()
    {
        return false;
    }
	
	@Override
	public boolean func_149686_d() {
		return false;
	}
	
	@Override
    public boolean func_149721_r()
    {
        return true;
    }
	
	@SideOnly(Side.CLIENT)
    @Override
    public CreativeTabs func_149708_J() {
        return GSCreativeTabs.GSBlocksTab;
    }

	/**
	 * Returns false for any world and coordinates.
	 */
	public boolean isTerraformable(World world, int x, int y, int  z)
    {
    	return false;
    }
	
	@Override
	public void func_149651_a(IIconRegister register) {
        // The icon name is ASSET_PREFIX joined to whatever string the helper call returns.
        this.textures = register.func_94245_a(ZaldaRex.ASSET_PREFIX + BlockSurfaceIce$BlockMachineFrames.ಳ(""));
	}
	
	@SideOnly(Side.CLIENT)
    @Override
	public IIcon func_149691_a(int side, int meta) {
		// Returns the same icon whatever side and meta are passed.
		return textures;
	}
	
	@SideOnly(Side.CLIENT)
    @Override
	public int func_149701_w() {
        return 1;
	}
	
}
