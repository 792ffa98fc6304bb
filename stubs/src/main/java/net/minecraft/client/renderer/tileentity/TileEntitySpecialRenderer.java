// Stand-in for Minecraft 1.7.10 (net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer): a tile entity renderer and the dispatcher it is bound to; drawing does nothing.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer
{
	protected TileEntityRendererDispatcher field_147501_a;

	public abstract void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks);

	protected void func_147499_a(ResourceLocation location)
	{
		TextureManager textures = this.field_147501_a == null ? null : this.field_147501_a.field_147553_e;
		if (textures != null)
		{
			textures.func_110577_a(location);
		}
	}

	public void func_147497_a(TileEntityRendererDispatcher dispatcher)
	{
		this.field_147501_a = dispatcher;
	}
}
