// Stand-in for Minecraft 1.7.10 (net.minecraft.client.gui.ScaledResolution): the GUI scale for a display size.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution
{
	private int field_78333_a;
	private int field_78331_b;
	private int field_78334_e;

	/** The largest whole scale that leaves at least 320 x 240 scaled pixels. */
	public ScaledResolution(Minecraft mc, int width, int height)
	{
		this.field_78334_e = 1;
		while (width / (this.field_78334_e + 1) >= 320 && height / (this.field_78334_e + 1) >= 240)
		{
			this.field_78334_e++;
		}
		this.field_78333_a = (int) Math.ceil((double) width / this.field_78334_e);
		this.field_78331_b = (int) Math.ceil((double) height / this.field_78334_e);
	}

	public int func_78326_a()
	{
		return this.field_78333_a;
	}

	public int func_78328_b()
	{
		return this.field_78331_b;
	}
}
