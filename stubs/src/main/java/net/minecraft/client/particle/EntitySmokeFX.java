// Stand-in for Minecraft 1.7.10 (net.minecraft.client.particle.EntitySmokeFX): a grey puff of the given scale that rises slowly, slows and dies.
package net.minecraft.client.particle;

import net.minecraft.world.World;

public class EntitySmokeFX extends EntityFX
{
	public EntitySmokeFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ)
	{
		this(world, x, y, z, motionX, motionY, motionZ, 1.0F);
	}

	public EntitySmokeFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ, float scale)
	{
		super(world, x, y, z, 0.0D, 0.0D, 0.0D);
		this.field_70159_w = this.field_70159_w * 0.1D + motionX;
		this.field_70181_x = this.field_70181_x * 0.1D + motionY;
		this.field_70179_y = this.field_70179_y * 0.1D + motionZ;
		this.field_70552_h = this.field_70553_i = this.field_70551_j = (float) (Math.random() * 0.3D);
		this.field_70544_f *= 0.75F * scale;
		this.field_70547_e = (int) ((int) (8.0D / (Math.random() * 0.8D + 0.2D)) * scale);
		this.field_70145_X = false;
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
		this.field_70181_x += 0.004D;
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		// Unlike Minecraft, this stub does not multiply sideways motion by 1.1 when the puff's
		// height did not change this tick.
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
