/*
 * Item form of the stalactite block that treats damage as a subtype, so each metadata value gets
 * its own unlocalized name.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.items;

import zaldarex.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockStalactite;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlockStalactites extends ItemBlock {

	public ItemBlockStalactites(Block block) {
		super(block);
		this.func_77656_e(0);
		this.func_77627_a(true);
	}

	@Override
	public String func_77667_c(ItemStack stack) {
		int i = stack.func_77960_j();
		// Damage 1 gives the prefix plus metadata[1], while negative or too-large damage uses the
		// plain item name.
		return i >= 0 && i < BarnardaCBlockStalactite.metadata.length ? ItemBlockPlanks.ItemBlockReeds.嗾("") + BarnardaCBlockStalactite.metadata[i] : super.func_77658_a();
	}

}
