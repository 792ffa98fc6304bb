// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.block.IPartialSealableBlock): blocks that seal air on some sides only.
package micdoodle8.mods.galacticraft.api.block;

import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public interface IPartialSealableBlock
{
    boolean isSealed(World world, int x, int y, int z, ForgeDirection direction);
}
