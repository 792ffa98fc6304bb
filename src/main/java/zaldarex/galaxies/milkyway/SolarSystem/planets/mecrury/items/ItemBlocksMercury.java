/*
 * An item form of a block that names each stack from its metadata value: a value inside
 * MercuryBlocks.metadata picks that entry, and any other value falls back to the inherited name.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.mecrury.items;

import zaldarex.galaxies.milkyway.SolarSystem.planets.mecrury.blocks.MercuryBlocks;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlocksMercury extends ItemBlock {
	public ItemBlocksMercury(Block block) {
		super(block);
		this.func_77656_e(0);
		this.func_77627_a(true);
	}

	@Override
	public String func_77667_c(ItemStack stack) {
		int metadata = stack.func_77960_j();
		// A negative value, or one equal to or past the array length, returns the superclass
		// result instead of indexing out of bounds.
		return metadata >= 0 && metadata < MercuryBlocks.metadata.length ? new StringBuilder().append(ItemBlocksMercuryDecoder0.decrypt("")).append(MercuryBlocks.metadata[metadata]).toString() : super.func_77658_a();
	}
}
