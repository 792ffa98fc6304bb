/*
 * Item form of a block that picks a per-stack string from ProximaBBlocks.metadata using the
 * stack's damage value, prefixed by a decrypt result.
 */
package zaldarex.systems.ACentauriSystem.planets.proximaB.items;

import zaldarex.systems.ACentauriSystem.planets.proximaB.blocks.ProximaBBlocks;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlocksProximaB extends ItemBlock
{

	public ItemBlocksProximaB(Block par1) {
		super(par1);
		this.func_77656_e(0);
		this.func_77627_a(true);
	}


	
	 @Override
	 public String func_77667_c(ItemStack par1ItemStack)
	 {
		  int damage = par1ItemStack.func_77960_j();

		  // Negative or too-large values fall back to the parent's string, for example 3 when
		  // metadata holds three entries.
		  if (damage >= 0 && damage < ProximaBBlocks.metadata.length)
		  {
		   return ItemBlocksProximaBDecoder3.decrypt("") + ProximaBBlocks.metadata[damage];
		  }

		  return super.func_77658_a();
	 }

	
	
}
