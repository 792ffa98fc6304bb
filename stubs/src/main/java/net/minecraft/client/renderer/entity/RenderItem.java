// Stand-in for Minecraft 1.7.10 (net.minecraft.client.renderer.entity.RenderItem): draws item stacks into screens; drawing does nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;

public class RenderItem
{
	public float field_77023_b;

	public void func_77015_a(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y)
	{
	}

	public void func_77021_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y)
	{
	}
}
