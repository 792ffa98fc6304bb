// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.transmission.tile.IConnector): tiles that connect to a network on some sides.
package micdoodle8.mods.galacticraft.api.transmission.tile;

import micdoodle8.mods.galacticraft.api.transmission.NetworkType;
import net.minecraftforge.common.util.ForgeDirection;

public interface IConnector
{
    boolean canConnect(ForgeDirection direction, NetworkType type);
}
