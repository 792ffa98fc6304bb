// Stand-in for Minecraft 1.7.10 (net.minecraft.client.renderer.texture.DynamicTexture): a texture made in code; it gets a texture id the first time one is asked; nothing is uploaded.
package net.minecraft.client.renderer.texture;

public class DynamicTexture
{
	private static int nextTextureId = 1;

	protected int field_110553_a = -1;

	public int func_110552_b()
	{
		if (this.field_110553_a == -1)
		{
			synchronized (DynamicTexture.class)
			{
				this.field_110553_a = nextTextureId++;
			}
		}
		return this.field_110553_a;
	}
}
