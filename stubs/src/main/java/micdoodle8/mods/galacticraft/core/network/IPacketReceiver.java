// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.network.IPacketReceiver): objects that write their state into a packet and read it back.
package micdoodle8.mods.galacticraft.core.network;

import java.util.ArrayList;

import io.netty.buffer.ByteBuf;

public interface IPacketReceiver
{
    void getNetworkedData(ArrayList<Object> sendData);

    void decodePacketdata(ByteBuf buffer);
}
