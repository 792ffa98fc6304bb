// Stand-in for Minecraft 1.7.10 (net.minecraft.client.model.ModelBox): the corners of a box of a model part.
package net.minecraft.client.model;

public class ModelBox
{
	public final float field_78252_a;
	public final float field_78250_b;
	public final float field_78251_c;
	public final float field_78248_d;
	public final float field_78249_e;
	public final float field_78246_f;

	/** A box of the given size at the given corner, grown by the scale on every side; a mirrored part swaps its x corners. */
	public ModelBox(ModelRenderer part, int textureX, int textureY, float x, float y, float z, int width, int height, int depth, float scale)
	{
		float minX = x - scale;
		float maxX = x + width + scale;
		if (part.field_78809_i)
		{
			float swap = maxX;
			maxX = minX;
			minX = swap;
		}
		this.field_78252_a = minX;
		this.field_78250_b = y - scale;
		this.field_78251_c = z - scale;
		this.field_78248_d = maxX;
		this.field_78249_e = y + height + scale;
		this.field_78246_f = z + depth + scale;
	}
}
