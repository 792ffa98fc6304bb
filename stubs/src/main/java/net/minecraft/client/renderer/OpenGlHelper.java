// Stand-in for Minecraft 1.7.10 / Forge (net.minecraft.client.renderer.OpenGlHelper): the texture units and the last lightmap coordinates; drawing does nothing.
package net.minecraft.client.renderer;

public class OpenGlHelper
{
	public static int field_77476_b = 0x84C1;
	public static float lastBrightnessX = 0.0F;
	public static float lastBrightnessY = 0.0F;

	public static void func_77475_a(int target, float x, float y)
	{
		if (target == field_77476_b)
		{
			lastBrightnessX = x;
			lastBrightnessY = y;
		}
	}

	public static void func_148821_a(int srcColor, int dstColor, int srcAlpha, int dstAlpha)
	{
	}
}
