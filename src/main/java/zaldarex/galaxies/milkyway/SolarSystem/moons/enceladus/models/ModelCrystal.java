/*
 * The constructor builds the four shards once, each a box on a 64 by 32 texture pivoting at y 24,
 * and func_78088_a draws all four each time it runs; setRotation only stores a part's three
 * angles.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.enceladus.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * The Enceladus crystal: a tall central shard with three smaller shards leaning out of its foot. Drawn by the
 * crystal's tile renderer (TileEntityBlockCrystall) and its item renderer (ItemRendererEnceladusCrystal).
 */
public class ModelCrystal extends ModelBase
{
	ModelRenderer shardMain;
	ModelRenderer shardLeft;
	ModelRenderer shardRight;
	ModelRenderer shardBack;

	public ModelCrystal()
	{
		this.field_78090_t = 64;
		this.field_78089_u = 32;

		this.shardMain = new ModelRenderer(this, 0, 0);
		// The box runs from y -14 up to 0 above its pivot, so every shard rises from the same
		// base. A box 4 wide and 4 deep takes 2*(4+4) = 16 texels of width, which is why the next
		// shard's texture starts at u 16, then 28 and 40.
		this.shardMain.func_78789_a(-2.0F, -14.0F, -2.0F, 4, 14, 4);
		this.shardMain.func_78793_a(0.0F, 24.0F, 0.0F);
		this.shardMain.func_78787_b(64, 32);
		// 0.7853982 rad is 45 degrees about y, which turns the square main shard corner-on.
		this.setRotation(this.shardMain, 0.0F, 0.7853982F, 0.0F);

		this.shardLeft = new ModelRenderer(this, 16, 0);
		this.shardLeft.func_78789_a(-1.5F, -9.0F, -1.5F, 3, 9, 3);
		this.shardLeft.func_78793_a(-2.5F, 24.0F, 1.0F);
		this.shardLeft.func_78787_b(64, 32);
		// The small shards lean by angles of 15, 10 and 25 degrees, given in radians.
		this.setRotation(this.shardLeft, 0.2617994F, 0.0F, -0.4363323F);

		this.shardRight = new ModelRenderer(this, 28, 0);
		this.shardRight.func_78789_a(-1.5F, -7.0F, -1.5F, 3, 7, 3);
		this.shardRight.func_78793_a(2.5F, 24.0F, 0.5F);
		this.shardRight.func_78787_b(64, 32);
		this.setRotation(this.shardRight, -0.1745329F, 0.0F, 0.4363323F);

		this.shardBack = new ModelRenderer(this, 40, 0);
		this.shardBack.func_78789_a(-1.0F, -6.0F, -1.0F, 2, 6, 2);
		this.shardBack.func_78793_a(0.0F, 24.0F, -2.5F);
		this.shardBack.func_78787_b(64, 32);
		this.setRotation(this.shardBack, -0.4363323F, 0.0F, 0.0F);
	}

	@Override
	public void func_78088_a(Entity entity, float swing, float swingAmount, float age, float yaw, float pitch, float scale)
	{
		super.func_78088_a(entity, swing, swingAmount, age, yaw, pitch, scale);
		this.shardMain.func_78785_a(scale);
		this.shardLeft.func_78785_a(scale);
		this.shardRight.func_78785_a(scale);
		this.shardBack.func_78785_a(scale);
	}

	private void setRotation(ModelRenderer part, float x, float y, float z)
	{
		part.field_78795_f = x;
		part.field_78796_g = y;
		part.field_78808_h = z;
	}
}
