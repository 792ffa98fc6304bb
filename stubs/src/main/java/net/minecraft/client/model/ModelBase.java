// Stand-in for Minecraft 1.7.10 (net.minecraft.client.model.ModelBase): a model keeps its state; drawing does nothing.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public abstract class ModelBase
{
	public boolean field_78093_q;
	public boolean field_78091_s = true;
	public int field_78090_t = 64;
	public int field_78089_u = 32;

	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
	}
}
