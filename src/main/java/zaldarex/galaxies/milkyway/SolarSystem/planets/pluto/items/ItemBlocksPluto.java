/*
 * Gives a block's item form a name per stack: func_77667_c reads an int from the stack through
 * func_77960_j and maps it to an entry of PlutoBlocks.metadata, behind a prefix returned by
 * ItemBlocksPlutoCipher0.decrypt.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.pluto.items;

import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.pluto.blocks.PlutoBlocks;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlocksPluto extends ItemBlock
{
    public ItemBlocksPluto(Block block)
    {
        super(block);
        this.func_77656_e(0);
        this.func_77627_a(true);
    }

    @Override
    public String func_77667_c(ItemStack stack)
    {
        final int meta = stack.func_77960_j();

        // Values 0 to 3 all map to metadata[0], and higher in-range values index the array
        // directly. For example, meta 2 uses entry 0, and meta 5 uses entry 5 when the array has
        // more than five entries.
        if (meta >= 0 && meta < PlutoBlocks.metadata.length)
        {
            // the first four subtypes share one name
            if (meta >= 0 && meta < 4)
                return (ItemBlocksPlutoCipher0.decrypt("")+PlutoBlocks.metadata[0]);
            else
                return (ItemBlocksPlutoCipher0.decrypt("")+PlutoBlocks.metadata[meta]);
        }
        else
        {
            // Negative or too-large values fall back to the inherited no-argument func_77658_a.
            return super.func_77658_a();
        }
    }
}
