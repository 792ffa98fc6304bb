// Stand-in for Minecraft 1.7.10 (net.minecraft.client.renderer.Tessellator): keeps the state of the batch being built and counts its vertices; nothing is drawn.
package net.minecraft.client.renderer;

public class Tessellator
{
	public static final Tessellator field_78398_a = new Tessellator();

	/** The batch being built: its mode, vertex count and the values the next vertex takes. */
	public boolean isDrawing;
	public int drawMode;
	public int vertexCount;
	/** Vertices of all the batches drawn so far. */
	public long drawnVertices;
	public double xOffset;
	public double yOffset;
	public double zOffset;
	public double textureU;
	public double textureV;
	public float normalX;
	public float normalY;
	public float normalZ;
	public int color = -1;
	public int brightness;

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
		this.drawMode = mode;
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
		this.textureU = u;
		this.textureV = v;
		this.func_78377_a(x, y, z);
	}

	public void func_78377_a(double x, double y, double z)
	{
		this.vertexCount++;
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

	public void func_78375_b(float x, float y, float z)
	{
		this.normalX = x;
		this.normalY = y;
		this.normalZ = z;
	}

	public void func_78369_a(float red, float green, float blue, float alpha)
	{
		this.func_78370_a((int) (red * 255.0F), (int) (green * 255.0F), (int) (blue * 255.0F), (int) (alpha * 255.0F));
	}

	public void func_78384_a(int rgb, int alpha)
	{
		this.func_78370_a(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255, alpha);
	}

	public void func_78370_a(int red, int green, int blue, int alpha)
	{
		red = Math.max(0, Math.min(255, red));
		green = Math.max(0, Math.min(255, green));
		blue = Math.max(0, Math.min(255, blue));
		alpha = Math.max(0, Math.min(255, alpha));
		this.color = alpha << 24 | red << 16 | green << 8 | blue;
	}

	public void func_78380_c(int brightness)
	{
		this.brightness = brightness;
	}
}
