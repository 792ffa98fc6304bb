// Stand-in for Minecraft 1.7.10 (net.minecraft.client.gui.GuiScreen): a screen with its size and buttons; a click on a button reaches func_146284_a.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;

public class GuiScreen extends Gui
{
	protected static RenderItem field_146296_j = new RenderItem();
	protected Minecraft field_146297_k;
	public int field_146294_l;
	public int field_146295_m;
	protected List field_146292_n = new ArrayList();
	protected FontRenderer field_146289_q;
	private GuiButton field_146290_a;

	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		for (int i = 0; i < this.field_146292_n.size(); i++)
		{
			((GuiButton) this.field_146292_n.get(i)).func_146112_a(this.field_146297_k, mouseX, mouseY);
		}
	}

	protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
	{
		if (mouseButton == 0)
		{
			for (int i = 0; i < this.field_146292_n.size(); i++)
			{
				GuiButton button = (GuiButton) this.field_146292_n.get(i);
				if (button.func_146116_c(this.field_146297_k, mouseX, mouseY))
				{
					this.field_146290_a = button;
					this.func_146284_a(button);
				}
			}
		}
	}

	protected void func_146286_b(int mouseX, int mouseY, int state)
	{
		if (this.field_146290_a != null && state == 0)
		{
			this.field_146290_a.func_146118_a(mouseX, mouseY);
			this.field_146290_a = null;
		}
	}

	protected void func_146284_a(GuiButton button)
	{
	}

	/** Draws the tooltip of the stack at the mouse. */
	protected void func_146285_a(ItemStack stack, int x, int y)
	{
	}

	/** Opens the screen on the client at the given size: its buttons are laid out anew. */
	public void func_146280_a(Minecraft mc, int width, int height)
	{
		this.field_146297_k = mc;
		this.field_146289_q = mc.field_71466_p;
		this.field_146294_l = width;
		this.field_146295_m = height;
		this.field_146292_n.clear();
		this.func_73866_w_();
	}

	public void func_73866_w_()
	{
	}

	public void func_73876_c()
	{
	}

	public void func_146276_q_()
	{
	}

	public boolean func_73868_f()
	{
		return true;
	}
}
