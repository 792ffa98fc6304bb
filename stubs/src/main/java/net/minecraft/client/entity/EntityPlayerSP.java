// Stand-in for Minecraft 1.7.10 (net.minecraft.client.entity.EntityPlayerSP): the player of the client.
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer
{
	public EntityPlayerSP(Minecraft mc, World world, GameProfile profile)
	{
		super(world, profile);
	}

	/** The client shows the message on screen: drawing does nothing. */
	@Override
	public void func_145747_a(IChatComponent message)
	{
	}
}
