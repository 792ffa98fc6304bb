// Stand-in for Minecraft 1.7.10 (net.minecraft.client.renderer.EntityRenderer): the world renderer's switches; drawing does nothing.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResourceManager;

public class EntityRenderer
{
	public EntityRenderer(Minecraft mc, IResourceManager resourceManager)
	{
	}

	public void func_78478_c()
	{
	}

	public void func_78463_b(double partialTicks)
	{
	}

	public void func_78483_a(double partialTicks)
	{
	}
}
