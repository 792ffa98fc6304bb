/*
 * An ItemBlock subclass whose func_77667_c joins ItemBlocksMarsOres$2.decrypt output with the
 * MarsOresBlocks.metadata entry picked by the stack's func_77960_j value.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.mars.items;

import zaldarex.galaxies.milkyway.SolarSystem.planets.mars.blocks.MarsOresBlocks;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlocksMarsOres extends ItemBlock {

	public ItemBlocksMarsOres(Block block) 
	{
		super(block);
		this.func_77656_e(0);
		this.func_77627_a(true);
	}

	@Override
	public String func_77667_c(ItemStack stack) 
	{
		int i = stack.func_77960_j();
		// A value below zero or past the array's end falls back to super.func_77658_a() rather
		// than indexing out of range.
		if (i < 0 || i >= MarsOresBlocks.metadata.length) 
		{
			return super.func_77658_a();
		}
		return (new StringBuilder()).append(ItemBlocksMarsOres$2.decrypt("")).append(MarsOresBlocks.metadata[i]).toString();
	}
}
