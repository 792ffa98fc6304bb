// Stand-in for Forge 1.7.10 (net.minecraftforge.client.IRenderHandler): a sky, cloud or weather renderer of a world provider.
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;

public abstract class IRenderHandler
{
	public abstract void render(float partialTicks, WorldClient world, Minecraft mc);
}
