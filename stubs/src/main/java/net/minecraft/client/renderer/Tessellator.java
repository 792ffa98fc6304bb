// Stand-in for Minecraft 1.7.10 (net.minecraft.client.renderer.Tessellator): keeps the state of the batch being built, counts its vertices and keeps the x of the last; nothing is drawn.
package net.minecraft.client.renderer;

public class Tessellator
{
	public static final Tessellator field_78398_a = new Tessellator();

	/** The batch being built and its vertex count. */
	public boolean isDrawing;
	public int vertexCount;
	/** Vertices of all the batches drawn so far. */
	public long drawnVertices;
	public double xOffset;
	public double yOffset;
	public double zOffset;
	/** The x of the last vertex added, its offset included. */
	public double lastX;

	public void func_78382_b()
	{
		this.func_78371_b(7);
	}

	public void func_78371_b(int mode)
	{
		if (this.isDrawing)
		{
			throw new IllegalStateException("Already tesselating!");
		}
		this.isDrawing = true;
		this.vertexCount = 0;
	}

	/** Ends the batch and hands back the number of vertices it held. */
	public int func_78381_a()
	{
		if (!this.isDrawing)
		{
			throw new IllegalStateException("Not tesselating!");
		}
		this.isDrawing = false;
		int count = this.vertexCount;
		this.vertexCount = 0;
		this.drawnVertices += count;
		return count;
	}

	public void func_78374_a(double x, double y, double z, double u, double v)
	{
		this.func_78377_a(x, y, z);
	}

	public void func_78377_a(double x, double y, double z)
	{
		this.vertexCount++;
		this.lastX = x + this.xOffset;
	}

	public void func_78373_b(double x, double y, double z)
	{
		this.xOffset = x;
		this.yOffset = y;
		this.zOffset = z;
	}

	public void func_78372_c(float x, float y, float z)
	{
		this.xOffset += x;
		this.yOffset += y;
		this.zOffset += z;
	}

	/** setNormal: nothing is drawn, so the normal is not kept. */
	public void func_78375_b(float x, float y, float z)
	{
	}

	/** setColorRGBA_F: nothing is drawn, so the colour is not kept. */
	public void func_78369_a(float red, float green, float blue, float alpha)
	{
	}

	/** setColorRGBA_I: nothing is drawn, so the colour is not kept. */
	public void func_78384_a(int rgb, int alpha)
	{
	}

	/** setBrightness: nothing is drawn, so the brightness is not kept. */
	public void func_78380_c(int brightness)
	{
	}
}
