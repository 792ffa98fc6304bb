/*
 * Wraps a block as an item whose name string depends on the stack's metadata: func_77667_c appends
 * the matching GanymedeBlocks.metadata entry to a prefix from StringDecoderD.decrypt, and falls
 * back to func_77658_a when metadata is negative or past the array end.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.ganymede.items;

import zaldarex.galaxies.milkyway.systems.SolarSystem.moons.ganymede.blocks.GanymedeBlocks;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlocksGanymede extends ItemBlock 
{
	
	public ItemBlocksGanymede(Block block) 
    {
        super(block);
        this.func_77656_e(0);
        this.func_77627_a(true);
    }

    public String func_77667_c(ItemStack itemStack)
    {
        int metadata = itemStack.func_77960_j();
        if (metadata >= 0 && metadata < GanymedeBlocks.metadata.length)
        {
            return StringDecoderD.decrypt("") + GanymedeBlocks.metadata[metadata];
        }
        
        return super.func_77658_a();
    }
	
}
