package zaldarex.api.block;

import net.minecraft.util.IIcon;

/**
 * A block drawn with a glowing overlay over its faces (GlowingBlockRender).
 */
public interface IGlowBlock
{
	/** The overlay of the side for the metadata, or null where the side has none. */
	IIcon getGlowOverlayForSide(int side, int meta);

	/** Whether the block glows at the metadata. */
	boolean enableGlow(int meta);

	/** The brightness of the glow at the metadata, up to 240. */
	int alphaGlow(int meta);
}
