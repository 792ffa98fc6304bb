// Stand-in for Minecraft 1.7.10 (net.minecraft.client.particle.EntityFlameFX): a small flame that drifts with the given motion, slows and dies young.
package net.minecraft.client.particle;

import net.minecraft.world.World;

public class EntityFlameFX extends EntityFX
{
	public EntityFlameFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ)
	{
		super(world, x, y, z, motionX, motionY, motionZ);
		this.field_70159_w = this.field_70159_w * 0.01D + motionX;
		this.field_70181_x = this.field_70181_x * 0.01D + motionY;
		this.field_70179_y = this.field_70179_y * 0.01D + motionZ;
		this.field_70552_h = this.field_70553_i = this.field_70551_j = 1.0F;
		this.field_70547_e = (int) (8.0D / (Math.random() * 0.8D + 0.2D)) + 4;
		this.field_70145_X = true;
	}

	@Override
	public void func_70071_h_()
	{
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		if (this.field_70546_d++ >= this.field_70547_e)
		{
			this.func_70106_y();
		}
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		this.field_70159_w *= 0.96D;
		this.field_70181_x *= 0.96D;
		this.field_70179_y *= 0.96D;
		if (this.field_70122_E)
		{
			this.field_70159_w *= 0.7D;
			this.field_70179_y *= 0.7D;
		}
	}
}
