// Stand-in for Minecraft 1.7.10 (net.minecraft.client.renderer.RenderBlocks): holds the world; each face adds its four vertices to the Tessellator.
package net.minecraft.client.renderer;

import net.minecraft.block.Block;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;

public class RenderBlocks
{
	public IBlockAccess field_147845_a;

	public RenderBlocks(IBlockAccess world)
	{
		this.field_147845_a = world;
	}

	/** setRenderBounds: the faces added take no bounds, so they are not kept. */
	public void func_147782_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
	}

	/** Draws the six faces of the block with its own icons. */
	public boolean func_147784_q(Block block, int x, int y, int z)
	{
		int meta = this.field_147845_a.func_72805_g(x, y, z);
		this.func_147768_a(block, x, y, z, block.func_149691_a(0, meta));
		this.func_147806_b(block, x, y, z, block.func_149691_a(1, meta));
		this.func_147761_c(block, x, y, z, block.func_149691_a(2, meta));
		this.func_147734_d(block, x, y, z, block.func_149691_a(3, meta));
		this.func_147798_e(block, x, y, z, block.func_149691_a(4, meta));
		this.func_147764_f(block, x, y, z, block.func_149691_a(5, meta));
		return true;
	}

	public void func_147768_a(Block block, double x, double y, double z, IIcon icon)
	{
		this.face(x, y, z);
	}

	public void func_147806_b(Block block, double x, double y, double z, IIcon icon)
	{
		this.face(x, y, z);
	}

	public void func_147761_c(Block block, double x, double y, double z, IIcon icon)
	{
		this.face(x, y, z);
	}

	public void func_147734_d(Block block, double x, double y, double z, IIcon icon)
	{
		this.face(x, y, z);
	}

	public void func_147798_e(Block block, double x, double y, double z, IIcon icon)
	{
		this.face(x, y, z);
	}

	public void func_147764_f(Block block, double x, double y, double z, IIcon icon)
	{
		this.face(x, y, z);
	}

	private void face(double x, double y, double z)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		for (int i = 0; i < 4; i++)
		{
			tessellator.func_78377_a(x, y, z);
		}
	}
}
