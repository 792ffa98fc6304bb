// Stand-in for Minecraft 1.7.10 (net.minecraft.client.gui.FontRenderer): measures and splits text; drawing does nothing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.ResourceLocation;

public class FontRenderer
{
	/** Width of every glyph, spacing included: the stand-in has no font texture to measure. */
	public static final int GLYPH_WIDTH = 6;

	public int field_78288_b = 9;

	/** The font texture is for drawing, which does nothing: it is not kept. */
	public FontRenderer(GameSettings settings, ResourceLocation texture, TextureManager textureManager, boolean unicode)
	{
	}

	/** Draws the text and hands back the x where it ends. */
	public int func_78276_b(String text, int x, int y, int color)
	{
		return this.func_85187_a(text, x, y, color, false);
	}

	public int func_85187_a(String text, int x, int y, int color, boolean shadow)
	{
		return text == null ? 0 : x + this.func_78256_a(text) + (shadow ? 1 : 0);
	}

	/** Width of the text, its formatting codes (a section sign and the char after it) not counted. */
	public int func_78256_a(String text)
	{
		if (text == null)
		{
			return 0;
		}
		int width = 0;
		for (int i = 0; i < text.length(); i++)
		{
			if (text.charAt(i) == '\u00a7' && i + 1 < text.length())
			{
				i++;
			}
			else
			{
				width += GLYPH_WIDTH;
			}
		}
		return width;
	}

	/** Breaks the text into lines no wider than the given width, at spaces where it can and at line breaks. */
	public List func_78271_c(String text, int width)
	{
		List<String> lines = new ArrayList<String>();
		for (String paragraph : text.split("\n", -1))
		{
			String line = "";
			for (String word : paragraph.split(" ", -1))
			{
				String joined = line.isEmpty() ? word : line + " " + word;
				if (!line.isEmpty() && this.func_78256_a(joined) > width)
				{
					lines.add(line);
					line = word;
				}
				else
				{
					line = joined;
				}
				while (this.func_78256_a(line) > width && line.length() > 1)
				{
					int cut = 1;
					while (cut < line.length() && this.func_78256_a(line.substring(0, cut + 1)) <= width)
					{
						cut++;
					}
					lines.add(line.substring(0, cut));
					line = line.substring(cut);
				}
			}
			lines.add(line);
		}
		return lines;
	}
}
