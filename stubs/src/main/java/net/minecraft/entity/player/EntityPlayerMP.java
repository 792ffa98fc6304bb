// Stand-in for Minecraft 1.7.10 (net.minecraft.entity.player.EntityPlayerMP): a player on the server; the chat sent
// to its client is kept in receivedChat.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    /** The chat messages sent to this player's client. */
    public final List<IChatComponent> receivedChat = new ArrayList<IChatComponent>();

    public EntityPlayerMP(WorldServer world, GameProfile profile) {
        super(world, profile);
    }

    /** addChatMessage */
    public void func_145747_a(IChatComponent message) {
        this.receivedChat.add(message);
    }

    /** displayGUIChest: opens the chest's container. */
    public void func_71007_a(IInventory inventory) {
        this.field_71070_bA = new ContainerChest(this.field_71071_by, inventory);
    }
}
