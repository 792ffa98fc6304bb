// Stand-in for Minecraft 1.7.10 (net.minecraft.client.entity.EntityPlayerSP): the player of the client; the chat messages it is told are kept.
package net.minecraft.client.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer
{
	protected Minecraft field_71159_c;
	/** The chat messages the player was told, in order. */
	public final List<IChatComponent> chat = new ArrayList<IChatComponent>();

	public EntityPlayerSP(Minecraft mc, World world, GameProfile profile)
	{
		super(world, profile);
		this.field_71159_c = mc;
	}

	@Override
	public void func_145747_a(IChatComponent message)
	{
		this.chat.add(message);
	}
}
