// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.block.ITerraformableBlock): blocks a terraformer may replace.
package micdoodle8.mods.galacticraft.api.block;

import net.minecraft.world.World;

public interface ITerraformableBlock
{
    boolean isTerraformable(World world, int x, int y, int z);
}
