/*
 * Builds an item's name key from the stack's func_77960_j value: a value that indexes
 * TitanBlocks.metadata gets that entry, prefixed by ItemBlocksTitanDecoder1.decrypt output; any
 * other value uses super.func_77658_a().
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.moons.titan.items;

import zaldarex.galaxies.milkyway.SolarSystem.moons.titan.blocks.TitanBlocks;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlocksTitan extends ItemBlock {
	public ItemBlocksTitan(Block block) {
		super(block);
		this.func_77656_e(0);
		this.func_77627_a(true);
	}
	@Override
	public String func_77667_c(ItemStack stack) {
		int meta = stack.func_77960_j();
		// The bounds check keeps values such as -1 or metadata.length from indexing the array.
		return meta >=0 && meta < TitanBlocks.metadata.length ? ItemBlocksTitanDecoder1.decrypt("") + TitanBlocks.metadata[meta] : super.func_77658_a();
	}
}
