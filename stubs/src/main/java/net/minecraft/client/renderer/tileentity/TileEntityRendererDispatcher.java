// Stand-in for Minecraft 1.7.10 (net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher): the tile entity renderers by tile entity class.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;

public class TileEntityRendererDispatcher
{
	public static TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();

	/** The renderers bound, by tile entity class. */
	public Map<Class, TileEntitySpecialRenderer> field_147559_m = new HashMap<Class, TileEntitySpecialRenderer>();
	public TextureManager field_147553_e;
}
