// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.network.PacketPipeline): hands packets on; the stand-in host has no connection, so each packet waits in the queue of its destination.
package micdoodle8.mods.galacticraft.core.network;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.network.NetworkRegistry.TargetPoint;
import net.minecraft.entity.player.EntityPlayerMP;

public class PacketPipeline
{
    public final List<PacketSimple> toServer = new ArrayList<PacketSimple>();
    public final List<PacketSimple> toPlayers = new ArrayList<PacketSimple>();
    public final List<EntityPlayerMP> toPlayersTargets = new ArrayList<EntityPlayerMP>();
    public final List<PacketSimple> toAllAround = new ArrayList<PacketSimple>();
    public final List<TargetPoint> toAllAroundTargets = new ArrayList<TargetPoint>();

    public void sendToServer(PacketSimple packet)
    {
        this.toServer.add(packet);
    }

    public void sendTo(PacketSimple packet, EntityPlayerMP player)
    {
        this.toPlayers.add(packet);
        this.toPlayersTargets.add(player);
    }

    public void sendToAllAround(PacketSimple packet, TargetPoint point)
    {
        this.toAllAround.add(packet);
        this.toAllAroundTargets.add(point);
    }
}
