// Stand-in for Minecraft 1.7.10 (net.minecraft.client.audio.MusicTicker): starts the ambient music when none plays.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class MusicTicker
{
	private final Random field_147679_a = new Random();
	private final Minecraft field_147677_b;
	private ISound field_147678_c;
	private int field_147676_d = 100;

	public MusicTicker(Minecraft mc)
	{
		this.field_147677_b = mc;
	}

	public void func_73660_a()
	{
		MusicTicker.MusicType type = this.field_147677_b.func_147109_W();
		if (this.field_147678_c != null && !this.field_147677_b.func_147118_V().func_147692_c(this.field_147678_c))
		{
			this.field_147678_c = null;
			this.field_147676_d = type.func_148634_b() + this.field_147679_a.nextInt(type.func_148633_c() - type.func_148634_b() + 1);
		}
		if (this.field_147678_c == null && this.field_147676_d-- <= 0)
		{
			this.field_147678_c = PositionedSoundRecord.func_147673_a(type.func_148635_a());
			this.field_147677_b.func_147118_V().func_147682_a(this.field_147678_c);
			this.field_147676_d = Integer.MAX_VALUE;
		}
	}

	/** A kind of music: its sound and the pause before it plays again. A class, so that EnumHelperClient can add kinds. */
	public static final class MusicType
	{
		/** Every kind, in the order made. */
		public static final List<MusicType> values = new ArrayList<MusicType>();
		public static final MusicType MENU = new MusicType("MENU", new ResourceLocation("minecraft", "music.menu"), 20, 600);
		public static final MusicType GAME = new MusicType("GAME", new ResourceLocation("minecraft", "music.game"), 12000, 24000);

		private final String name;
		private final ResourceLocation location;
		private final int minDelay;
		private final int maxDelay;

		public MusicType(String name, ResourceLocation location, int minDelay, int maxDelay)
		{
			this.name = name;
			this.location = location;
			this.minDelay = minDelay;
			this.maxDelay = maxDelay;
			values.add(this);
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

		@Override
		public String toString()
		{
			return this.name;
		}
	}
}
