/*
 * Shows the page at the current index into the static GSBookComponent.names list. On init the list
 * is loaded if it is empty and two arrows are placed relative to the centred book. Each click
 * keeps the index within 0 to size minus 1 and reruns updateButtons. Drawing puts down the
 * background and the page's name, then the buttons.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.core.util.GSBookComponent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * The guide book: one page for each chapter that the book's components name, turned with the arrows at its foot.
 */
@SideOnly(Side.CLIENT)
public class GuiGuideBook extends GuiScreen
{
	private static final ResourceLocation bookTexture = new ResourceLocation("textures/gui/book.png");
	private static final int bookWidth = 192;
	private static final int bookHeight = 192;

	private int page;
	private NextPageButton nextPage;
	private NextPageButton previousPage;

	@Override
	public void func_73866_w_()
	{
		// The list is static and shared, so it is only loaded when an opening finds it empty.
		if (GSBookComponent.names.isEmpty())
		{
			GSBookComponent.load();
		}

		this.field_146292_n.clear();
		// On a screen 427 wide, left is (427-192)/2 = 117, which puts next at x 237 and previous
		// at x 155, both at y 156.
		int left = (this.field_146294_l - bookWidth) / 2;
		this.field_146292_n.add(this.nextPage = new NextPageButton(1, left + 120, 156, true));
		this.field_146292_n.add(this.previousPage = new NextPageButton(2, left + 38, 156, false));
		this.updateButtons();
	}

	private void updateButtons()
	{
		// An arrow shows only where its step stays in range. With three names, next shows on pages
		// 0 and 1. An empty list hides both arrows, since size-1 is -1.
		this.nextPage.field_146125_m = this.page < GSBookComponent.names.size() - 1;
		this.previousPage.field_146125_m = this.page > 0;
	}

	@Override
	protected void func_146284_a(GuiButton button)
	{
		if (button.field_146124_l)
		{
			// The bounds are checked again, so a click never moves the page out of range.
			if (button.field_146127_k == 1 && this.page < GSBookComponent.names.size() - 1)
			{
				++this.page;
			}
			else if (button.field_146127_k == 2 && this.page > 0)
			{
				--this.page;
			}

			this.updateButtons();
		}
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.func_110434_K().func_110577_a(bookTexture);
		int left = (this.field_146294_l - bookWidth) / 2;
		this.func_73729_b(left, 2, 0, 0, bookWidth, bookHeight);

		// Guards an empty list, where page 0 has no name.
		if (this.page < GSBookComponent.names.size())
		{
			String title = GSBookComponent.names.get(this.page);
			// Centres the title: one 100 wide lands at left + (192-100)/2 = left + 46.
			this.field_146289_q.func_78276_b(title, left + (bookWidth - this.field_146289_q.func_78256_a(title)) / 2, 18, 0);
		}

		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	public boolean func_73868_f()
	{
		// The game keeps running while the book is open.
		return false;
	}

	/** An arrow at the foot of the page: forward or back. */
	@SideOnly(Side.CLIENT)
	static class NextPageButton extends GuiButton
	{
		private final boolean forward;

		public NextPageButton(int id, int x, int y, boolean forward)
		{
			super(id, x, y, 23, 13, "");
			this.forward = forward;
		}

		@Override
		public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
		{
			if (this.field_146125_m)
			{
				boolean hovered = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
				GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				mc.func_110434_K().func_110577_a(bookTexture);
				// Texture row 192 holds the forward arrow and row 205 the back one; the hovered
				// image sits 23 to the right.
				this.func_73729_b(this.field_146128_h, this.field_146129_i, hovered ? 23 : 0, this.forward ? 192 : 205, 23, 13);
			}
		}
	}
}
