// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.entity.IWorldTransferCallback): entities told when they have been moved to another world.
package micdoodle8.mods.galacticraft.api.entity;

import net.minecraft.world.World;

public interface IWorldTransferCallback
{
    void onWorldTransferred(World world);
}
