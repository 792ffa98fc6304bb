// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.planets.mars.blocks.MarsBlocks): the Mars blocks; made and registered (with their item blocks) by initBlocks on first use.
package micdoodle8.mods.galacticraft.planets.mars.blocks;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class MarsBlocks
{
    public static Block marsBlock;
    public static Block hydrogenPipe;

    static
    {
        initBlocks();
    }

    public static void initBlocks()
    {
        marsBlock = register(new BlockMars(Material.field_151576_e), "mars");
        hydrogenPipe = register(new BlockMars(Material.field_151592_s), "hydrogenPipe");
    }

    private static Block register(Block block, String name)
    {
        block.func_149663_c(name);
        GameRegistry.registerBlock(block, name);
        return block;
    }

    /** A Mars block that is nothing more than its material and name. */
    private static class BlockMars extends Block
    {
        BlockMars(Material material)
        {
            super(material);
        }
    }
}
