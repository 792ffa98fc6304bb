// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.oxygen.OxygenPressureProtocol): which blocks let air through, and the start of a sealer's seal search.
package micdoodle8.mods.galacticraft.core.oxygen;

import micdoodle8.mods.galacticraft.api.block.IPartialSealableBlock;
import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import micdoodle8.mods.galacticraft.core.tile.TileEntityOxygenSealer;
import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class OxygenPressureProtocol
{
    /** Searches the sealer's space anew. */
    public static void updateSealerStatus(TileEntityOxygenSealer head)
    {
        head.threadSeal = new ThreadFindSeal(head);
    }

    /**
     * Air passes through air, through a partly sealable block on a side it does not seal, and through blocks of a
     * material that is not solid; solid blocks hold it.
     */
    public static boolean canBlockPassAir(World world, Block block, BlockVec3 vec, int side)
    {
        if (block == null || block.isAir(world, vec.x, vec.y, vec.z))
        {
            return true;
        }
        if (block instanceof IPartialSealableBlock)
        {
            return !((IPartialSealableBlock) block).isSealed(world, vec.x, vec.y, vec.z, ForgeDirection.getOrientation(side));
        }
        return !block.func_149688_o().func_76220_a();
    }
}
