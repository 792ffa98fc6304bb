// Stand-in for Minecraft 1.7.10 (net.minecraft.client.model.ModelBiped): the parts of a biped; the limbs swing and the head looks as the entity moves; drawing does nothing.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public class ModelBiped extends ModelBase
{
	public ModelRenderer field_78116_c;
	public ModelRenderer field_78114_d;
	public ModelRenderer field_78115_e;
	public ModelRenderer field_78112_f;
	public ModelRenderer field_78113_g;
	public ModelRenderer field_78123_h;
	public ModelRenderer field_78124_i;
	public int field_78120_m;
	public boolean field_78117_n;
	public boolean field_78118_o;

	public ModelBiped()
	{
		this(0.0F);
	}

	public ModelBiped(float scale)
	{
		this(scale, 0.0F, 64, 32);
	}

	public ModelBiped(float scale, float offsetY, int textureWidth, int textureHeight)
	{
		this.field_78090_t = textureWidth;
		this.field_78089_u = textureHeight;
		this.field_78116_c = new ModelRenderer(this, 0, 0);
		this.field_78116_c.func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale);
		this.field_78116_c.func_78793_a(0.0F, offsetY, 0.0F);
		this.field_78114_d = new ModelRenderer(this, 32, 0);
		this.field_78114_d.func_78790_a(-4.0F, -8.0F, -4.0F, 8, 8, 8, scale + 0.5F);
		this.field_78114_d.func_78793_a(0.0F, offsetY, 0.0F);
		this.field_78115_e = new ModelRenderer(this, 16, 16);
		this.field_78115_e.func_78790_a(-4.0F, 0.0F, -2.0F, 8, 12, 4, scale);
		this.field_78115_e.func_78793_a(0.0F, offsetY, 0.0F);
		this.field_78112_f = new ModelRenderer(this, 40, 16);
		this.field_78112_f.func_78790_a(-3.0F, -2.0F, -2.0F, 4, 12, 4, scale);
		this.field_78112_f.func_78793_a(-5.0F, 2.0F + offsetY, 0.0F);
		this.field_78113_g = new ModelRenderer(this, 40, 16);
		this.field_78113_g.field_78809_i = true;
		this.field_78113_g.func_78790_a(-1.0F, -2.0F, -2.0F, 4, 12, 4, scale);
		this.field_78113_g.func_78793_a(5.0F, 2.0F + offsetY, 0.0F);
		this.field_78123_h = new ModelRenderer(this, 0, 16);
		this.field_78123_h.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
		this.field_78123_h.func_78793_a(-1.9F, 12.0F + offsetY, 0.0F);
		this.field_78124_i = new ModelRenderer(this, 0, 16);
		this.field_78124_i.field_78809_i = true;
		this.field_78124_i.func_78790_a(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
		this.field_78124_i.func_78793_a(1.9F, 12.0F + offsetY, 0.0F);
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		this.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		this.field_78116_c.func_78785_a(scale);
		this.field_78115_e.func_78785_a(scale);
		this.field_78112_f.func_78785_a(scale);
		this.field_78113_g.func_78785_a(scale);
		this.field_78123_h.func_78785_a(scale);
		this.field_78124_i.func_78785_a(scale);
		this.field_78114_d.func_78785_a(scale);
	}

	/** The head looks where the entity looks; arms and legs swing against each other with the walk; a held item lowers its arm. */
	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
	{
		float toRadians = (float) Math.PI / 180.0F;
		this.field_78116_c.field_78796_g = netHeadYaw * toRadians;
		this.field_78116_c.field_78795_f = headPitch * toRadians;
		this.field_78114_d.field_78796_g = this.field_78116_c.field_78796_g;
		this.field_78114_d.field_78795_f = this.field_78116_c.field_78795_f;
		float swing = limbSwing * 0.6662F;
		// The game also sways the arms slightly with ageInTicks while standing; this stub ignores
		// ageInTicks.
		this.field_78112_f.field_78795_f = (float) Math.cos(swing + Math.PI) * limbSwingAmount;
		this.field_78113_g.field_78795_f = (float) Math.cos(swing) * limbSwingAmount;
		this.field_78123_h.field_78795_f = (float) Math.cos(swing) * 1.4F * limbSwingAmount;
		this.field_78124_i.field_78795_f = (float) Math.cos(swing + Math.PI) * 1.4F * limbSwingAmount;
		if (this.field_78120_m != 0)
		{
			this.field_78112_f.field_78795_f = this.field_78112_f.field_78795_f * 0.5F - (float) Math.PI / 10.0F * this.field_78120_m;
		}
		// In the game sneaking also bends the arms forward and moves the legs and head, and
		// field_78118_o poses the arms for a bow; here sneaking only tilts the body and
		// field_78118_o is never read.
		this.field_78115_e.field_78795_f = this.field_78117_n ? 0.5F : 0.0F;
	}
}
