// Stand-in for Minecraft 1.7.10 (net.minecraft.client.renderer.GLAllocation): hands out display list ids.
package net.minecraft.client.renderer;

public class GLAllocation
{
	private static int nextList = 1;

	/** Reserves the given number of consecutive display lists and hands back the first. */
	public static synchronized int func_74526_a(int range)
	{
		int first = nextList;
		nextList += range;
		return first;
	}
}
