// Stand-in for Minecraft 1.7.10 (net.minecraft.client.audio.SoundHandler): keeps the sounds that play; nothing is heard.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.settings.GameSettings;

public class SoundHandler
{
	/** The sounds playing now. */
	public final List<ISound> playing = new ArrayList<ISound>();

	public SoundHandler(IResourceManager resourceManager, GameSettings settings)
	{
	}

	public void func_147682_a(ISound sound)
	{
		if (sound != null && !this.playing.contains(sound))
		{
			this.playing.add(sound);
		}
	}

	public void func_147683_b(ISound sound)
	{
		this.playing.remove(sound);
	}

	public boolean func_147692_c(ISound sound)
	{
		return this.playing.contains(sound);
	}
}
