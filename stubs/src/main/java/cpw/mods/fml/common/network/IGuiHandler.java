// Stand-in for FML 1.7.10 (cpw.mods.fml.common.network.IGuiHandler): gives the container (server) and the screen
// (client) for a GUI id at a position.
package cpw.mods.fml.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IGuiHandler {
    Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);

    Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);
}
