// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.network.PacketPipeline): hands packets on; the stand-in host has no connection, so a packet to the server waits in its queue and one to the clients goes nowhere.
package micdoodle8.mods.galacticraft.core.network;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.network.NetworkRegistry.TargetPoint;
import net.minecraft.entity.player.EntityPlayerMP;

public class PacketPipeline
{
    public final List<PacketSimple> toServer = new ArrayList<PacketSimple>();

    public void sendToServer(PacketSimple packet)
    {
        this.toServer.add(packet);
    }

    /** No client is connected to the stand-in host. */
    public void sendTo(PacketSimple packet, EntityPlayerMP player)
    {
    }

    /** No client is connected to the stand-in host. */
    public void sendToAllAround(PacketSimple packet, TargetPoint point)
    {
    }
}
