// Stand-in for Minecraft 1.7.10 (net.minecraft.client.audio.MusicTicker): the ambient music; sound does nothing.
package net.minecraft.client.audio;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class MusicTicker
{
	public MusicTicker(Minecraft mc)
	{
	}

	/** Sound does nothing. */
	public void func_73660_a()
	{
	}

	/** A kind of music: its sound and the pause before it plays again. A class, so that EnumHelperClient can add kinds. */
	public static final class MusicType
	{
		public static final MusicType MENU = new MusicType("MENU", new ResourceLocation("minecraft", "music.menu"), 20, 600);
		public static final MusicType GAME = new MusicType("GAME", new ResourceLocation("minecraft", "music.game"), 12000, 24000);

		private final ResourceLocation location;
		private final int minDelay;
		private final int maxDelay;

		public MusicType(String name, ResourceLocation location, int minDelay, int maxDelay)
		{
			this.location = location;
			this.minDelay = minDelay;
			this.maxDelay = maxDelay;
		}

		public ResourceLocation func_148635_a()
		{
			return this.location;
		}

		public int func_148634_b()
		{
			return this.minDelay;
		}

		public int func_148633_c()
		{
			return this.maxDelay;
		}
	}
}
