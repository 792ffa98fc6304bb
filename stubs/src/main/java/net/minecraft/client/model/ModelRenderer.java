// Stand-in for Minecraft 1.7.10 (net.minecraft.client.model.ModelRenderer): a model part keeps its rotation point and angles; its boxes and texture are for drawing, which does nothing.
package net.minecraft.client.model;

public class ModelRenderer
{
	public float field_78800_c;
	public float field_78797_d;
	public float field_78798_e;
	public float field_78795_f;
	public float field_78796_g;
	public float field_78808_h;
	public boolean field_78809_i;
	public boolean field_78806_j = true;

	public ModelRenderer(ModelBase model, int textureX, int textureY)
	{
	}

	/** addBox: drawing does nothing, so the box is not kept. */
	public ModelRenderer func_78789_a(float x, float y, float z, int width, int height, int depth)
	{
		return this;
	}

	/** addBox: drawing does nothing, so the box is not kept. */
	public void func_78790_a(float x, float y, float z, int width, int height, int depth, float scale)
	{
	}

	public void func_78793_a(float x, float y, float z)
	{
		this.field_78800_c = x;
		this.field_78797_d = y;
		this.field_78798_e = z;
	}

	public void func_78785_a(float scale)
	{
	}

	/** setTextureSize: drawing does nothing, so the size is not kept. */
	public ModelRenderer func_78787_b(int width, int height)
	{
		return this;
	}
}
