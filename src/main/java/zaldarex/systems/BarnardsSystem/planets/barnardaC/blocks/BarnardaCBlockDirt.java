/*
 * Defines a Minecraft block that plugs into Forge plant growth and the Galacticraft terraforming
 * interface. The constructor sets its properties once, taking each string from a decrypt call with
 * an empty argument. The overrides then return fixed answers.
 */
package zaldarex.systems.BarnardsSystem.planets.barnardaC.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.ZaldaRex;
import zaldarex.core.util.GSCreativeTabs;

import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.util.ForgeDirection;

public class BarnardaCBlockDirt extends Block implements ITerraformableBlock
{
	public BarnardaCBlockDirt()
    {
		super(Material.field_151577_b);
        this.func_149663_c(BarnardaCBlockLog$BarnardaCBlockDirt.decrypt(""));
        this.func_149711_c(0.4F);
        this.func_149672_a(field_149779_h);
        // Level 0 is the lowest harvest level, so any tier of the named tool type qualifies.
        this.setHarvestLevel(BarnardaCBlockLog$BarnardaCBlockDirt.decrypt(""), 0);
        this.func_149658_d(ZaldaRex.ASSET_PREFIX + BarnardaCBlockLog$BarnardaCBlockDirt.decrypt(""));
    }
		
	/**
	 * SideOnly means this override exists only on the client.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J()
	{
		return GSCreativeTabs.GSBlocksTab;
	}
	
	/**
	 * Returns false for every position, so terraforming never treats the block as convertible.
	 */
	@Override
	public boolean isTerraformable(World world, int x, int y, int z) 
	{
		return false;
	}
	
	/**
	 * Accepts every plant on every side, regardless of plant type or direction.
	 */
	@Override
    public boolean canSustainPlant(IBlockAccess world, int x, int y, int z, ForgeDirection direction, IPlantable plantable)
    {	    	
    	return true;
    }
}
