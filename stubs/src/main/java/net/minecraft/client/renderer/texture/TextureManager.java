// Stand-in for Minecraft 1.7.10 (net.minecraft.client.renderer.texture.TextureManager): the atlases; nothing is drawn.
package net.minecraft.client.renderer.texture;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

public class TextureManager
{
	private static final ResourceLocation BLOCKS = new ResourceLocation("minecraft", "textures/atlas/blocks.png");
	private static final ResourceLocation ITEMS = new ResourceLocation("minecraft", "textures/atlas/items.png");

	public TextureManager(IResourceManager resourceManager)
	{
	}

	/** bindTexture: nothing is drawn. */
	public void func_110577_a(ResourceLocation location)
	{
	}

	/** The atlas of the given sheet: 0 blocks, else items. */
	public ResourceLocation func_130087_a(int sheet)
	{
		return sheet == 0 ? BLOCKS : ITEMS;
	}
}
