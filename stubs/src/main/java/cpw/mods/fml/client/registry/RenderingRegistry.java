// Stand-in for FML 1.7.10 (cpw.mods.fml.client.registry.RenderingRegistry): hands out render ids and keeps the block renderers registered under them.
package cpw.mods.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;


public class RenderingRegistry
{
	/** Minecraft's own block render types run up to 41; the ids handed out start after them. */
	private static int nextRenderId = 42;

	/** The block renderers by render id. */
	public static final Map<Integer, ISimpleBlockRenderingHandler> blockRenderers = new LinkedHashMap<Integer, ISimpleBlockRenderingHandler>();

	public static synchronized int getNextAvailableRenderId()
	{
		return nextRenderId++;
	}

	public static void registerBlockHandler(int renderId, ISimpleBlockRenderingHandler handler)
	{
		blockRenderers.put(renderId, handler);
	}
}
