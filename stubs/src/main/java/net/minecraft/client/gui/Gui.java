// Stand-in for Minecraft 1.7.10 (net.minecraft.client.gui.Gui): the drawing helpers of screens; drawing does nothing.
package net.minecraft.client.gui;

public class Gui
{
	protected float field_73735_i;

	public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height)
	{
	}
}
