// Stand-in for Minecraft 1.7.10 (net.minecraft.client.audio.PositionedSoundRecord): a sound to play.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public class PositionedSoundRecord implements ISound
{
	protected final ResourceLocation field_147664_a;

	private PositionedSoundRecord(ResourceLocation location)
	{
		this.field_147664_a = location;
	}

	/** Music: not played from a place. */
	public static PositionedSoundRecord func_147673_a(ResourceLocation location)
	{
		return new PositionedSoundRecord(location);
	}

	@Override
	public ResourceLocation func_147650_b()
	{
		return this.field_147664_a;
	}
}
