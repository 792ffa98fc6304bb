// Stand-in for Minecraft 1.7.10 (net.minecraft.client.audio.ISound).
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public interface ISound
{
	ResourceLocation func_147650_b();
}
