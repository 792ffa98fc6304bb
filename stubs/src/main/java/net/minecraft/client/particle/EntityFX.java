// Stand-in for Minecraft 1.7.10 (net.minecraft.client.particle.EntityFX): a particle with its age, size, colour and motion; it moves and ages each tick, drawing does nothing.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityFX extends Entity
{
	protected int field_70546_d;
	protected int field_70547_e;
	protected float field_70544_f;
	protected float field_70545_g;
	protected float field_70552_h;
	protected float field_70553_i;
	protected float field_70551_j;

	/** At rest at the point, white, of a random size and a random short life. */
	protected EntityFX(World world, double x, double y, double z)
	{
		super(world);
		this.func_70105_a(0.2F, 0.2F);
		this.func_70107_b(x, y, z);
		this.field_70142_S = this.field_70169_q = x;
		this.field_70137_T = this.field_70167_r = y;
		this.field_70136_U = this.field_70166_s = z;
		this.field_70552_h = this.field_70553_i = this.field_70551_j = 1.0F;
		this.field_70544_f = (this.field_70146_Z.nextFloat() * 0.5F + 0.5F) * 2.0F;
		this.field_70547_e = (int) (4.0F / (this.field_70146_Z.nextFloat() * 0.9F + 0.1F));
		this.field_70546_d = 0;
	}

	/** As above, thrown off in about the given direction at a small random speed, a little upwards. */
	public EntityFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ)
	{
		this(world, x, y, z);
		this.field_70159_w = motionX + (Math.random() * 2.0D - 1.0D) * 0.4D;
		this.field_70181_x = motionY + (Math.random() * 2.0D - 1.0D) * 0.4D;
		this.field_70179_y = motionZ + (Math.random() * 2.0D - 1.0D) * 0.4D;
		float speed = (float) (Math.random() + Math.random() + 1.0D) * 0.15F;
		double length = Math.sqrt(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
		this.field_70159_w = this.field_70159_w / length * speed * 0.4D;
		this.field_70181_x = this.field_70181_x / length * speed * 0.4D + 0.1D;
		this.field_70179_y = this.field_70179_y / length * speed * 0.4D;
	}

	@Override
	protected void func_70088_a()
	{
	}

	/** Ages by one tick and dies at its maximum age; falls with its gravity, moves, and slows by 2 %, on the ground by 30 % more across. */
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
		this.field_70181_x -= 0.04D * this.field_70545_g;
		this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		this.field_70159_w *= 0.98D;
		this.field_70181_x *= 0.98D;
		this.field_70179_y *= 0.98D;
		if (this.field_70122_E)
		{
			this.field_70159_w *= 0.7D;
			this.field_70179_y *= 0.7D;
		}
	}

	public void func_70539_a(Tessellator tessellator, float partialTicks, float rotationX, float rotationXZ, float rotationZ, float rotationYZ, float rotationXY)
	{
	}

	/** The sheet the particle is drawn from: 0 particles, 1 blocks, 2 items. */
	public int func_70537_b()
	{
		return 0;
	}

	/** Picks the cell of the particle sheet: drawing does nothing, so it is not kept. */
	public void func_70536_a(int index)
	{
	}

	@Override
	public void func_70014_b(NBTTagCompound tag)
	{
	}

	@Override
	public void func_70037_a(NBTTagCompound tag)
	{
	}
}
