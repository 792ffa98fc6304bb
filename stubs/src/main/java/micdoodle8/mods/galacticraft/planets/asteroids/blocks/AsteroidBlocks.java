// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.planets.asteroids.blocks.AsteroidBlocks): the asteroid blocks; made and registered (with their item block) by initBlocks on first use.
package micdoodle8.mods.galacticraft.planets.asteroids.blocks;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class AsteroidBlocks
{
    public static Block blockBasic;

    static
    {
        initBlocks();
    }

    public static void initBlocks()
    {
        blockBasic = new BlockAsteroid(Material.field_151576_e).func_149663_c("asteroidsBlock");
        GameRegistry.registerBlock(blockBasic, "asteroidsBlock");
    }

    /** An asteroid block that is nothing more than its material and name. */
    private static class BlockAsteroid extends Block
    {
        BlockAsteroid(Material material)
        {
            super(material);
        }
    }
}
