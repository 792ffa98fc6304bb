// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.tile.IMultiBlock): machines that place and remove their fake blocks and are used through them.
package micdoodle8.mods.galacticraft.core.tile;

import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;

public interface IMultiBlock
{
    /** The player used the machine (or one of its fake blocks). */
    boolean onActivated(EntityPlayer player);

    void onCreate(BlockVec3 placedPosition);

    void onDestroy(TileEntity callingBlock);
}
