/*
 * Defines a simple block type whose material, sound, numeric properties, name and texture are all
 * fixed in the constructor, and which the client lists under the mod's shared blocks creative tab.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.ganymede.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;

public class GanymedeIce extends Block {

	public GanymedeIce()
	{
		super(Material.field_151598_x);
		this.field_149765_K = 0.98F;
		this.func_149672_a(Block.field_149778_k);
		this.func_149711_c(1.0F);
		this.func_149663_c(GanymedeBlocks$1.콉(""));
		// The texture path is the mod's asset prefix joined to the same kind of string lookup used
		// for the name.
		this.func_149658_d(ZaldaRex.ASSET_PREFIX+GanymedeBlocks$1.콉(""));
	}
	
    @SideOnly(Side.CLIENT)
    public CreativeTabs func_149708_J()
    {
        return GSCreativeTabs.GSBlocksTab;
    }
}
