// Stand-in for Minecraft 1.7.10 (net.minecraft.client.multiplayer.WorldClient): the client's copy of a world; a world whose isRemote flag is set
// before its provider is registered.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;

public class WorldClient extends World
{
	public WorldClient(WorldProvider provider, long seed)
	{
		super(provider, seed, true);
	}
}
