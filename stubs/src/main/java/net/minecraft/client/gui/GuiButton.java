// Stand-in for Minecraft 1.7.10 (net.minecraft.client.gui.GuiButton): a button's place, size, text and state; drawing does nothing.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui
{
	public int field_146120_f;
	public int field_146121_g;
	public int field_146128_h;
	public int field_146129_i;
	public String field_146126_j;
	public int field_146127_k;
	public boolean field_146124_l;
	public boolean field_146125_m;

	public GuiButton(int id, int x, int y, int width, int height, String text)
	{
		this.field_146124_l = true;
		this.field_146125_m = true;
		this.field_146127_k = id;
		this.field_146128_h = x;
		this.field_146129_i = y;
		this.field_146120_f = width;
		this.field_146121_g = height;
		this.field_146126_j = text;
	}

	/**
	 * Draws nothing; in the game drawing also sets the button's hover state, which this stub never
	 * tracks.
	 */
	public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
	{
	}

	public void func_146118_a(int mouseX, int mouseY)
	{
	}

	/** True when an enabled, visible button is under the mouse. */
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
	{
		return this.field_146124_l && this.field_146125_m && this.isInside(mouseX, mouseY);
	}

	private boolean isInside(int mouseX, int mouseY)
	{
		return mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
	}
}
