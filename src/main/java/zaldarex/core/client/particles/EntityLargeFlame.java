/*
 * Builds a white particle from a position and a motion vector, with a random lifetime;
 * EntityIceWater2 reuses it through the protected constructor. Rendering shrinks it from the size
 * saved at construction. As it ages, its packed light value gains block light, while its float
 * brightness moves from full toward the world's own.
 */
package zaldarex.core.client.particles;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.world.World;

/**
 * A flame two and a half times the usual size (as large as GSEffectHandler's large smoke): it
 * passes through blocks, slows, shrinks and brightens as it ages, as EntityIceWater does but
 * without rising.
 */
@SideOnly(Side.CLIENT)
public class EntityLargeFlame extends EntityFX {
	private float flameScale;

	public EntityLargeFlame(World world, Vector3 position, Vector3 motion) {
		// The defaults are 2.5 times the usual size, sheet cell 48, and passing through blocks.
		this(world, position, motion, 2.5F, 48, true);
	}

	/** A white particle of that size (times the usual), cell of the particle sheet and passing through blocks or not. */
	protected EntityLargeFlame(World world, Vector3 position, Vector3 motion, float scale, int textureIndex, boolean noClip) {
		super(world, position.x, position.y, position.z, 0.0D, 0.0D, 0.0D);

		field_70159_w = field_70159_w * 0.01F + motion.x;
		field_70181_x = field_70181_x * 0.01F + motion.y;
		field_70179_y = field_70179_y * 0.01F + motion.z;
		field_70544_f *= scale;
		flameScale = field_70544_f;

		field_70551_j = 1.0F;
		field_70553_i = 1.0F;
		field_70552_h = 1.0F;

		// The lifetime runs from 12 to 44 ticks: the divisor lies in [0.2, 1.0), so 8 divided by
		// it gives just over 8 up to 40, and 4 is added.
		field_70547_e = (int) (8.0D / (Math.random() * 0.8D + 0.2D)) + 4;
		field_70145_X = noClip;

		func_70536_a(textureIndex);
	}

	@Override
	public void func_70539_a(Tessellator tessellator, float partialTicks, float rotationX, float rotationXZ,
			float rotationZ, float rotationYZ, float rotationXY) {
		float progress = (this.field_70546_d + partialTicks) / this.field_70547_e;

		progress = 1.0F - progress * progress * 0.5F;
		this.field_70544_f = (this.flameScale * progress);
		super.func_70539_a(tessellator, partialTicks, rotationX, rotationXZ, rotationZ, rotationYZ, rotationXY);
	}

	@Override
	public int func_70070_b(float partialTicks) {
		float progress = (this.field_70546_d + partialTicks) / this.field_70547_e;
		if (progress < 0.0F) {
			progress = 0.0F;
		}
		if (progress > 1.0F) {
			progress = 1.0F;
		}
		int brightness = super.func_70070_b(partialTicks);
		int blockLight = brightness & 0xFF;
		int skyLight = brightness >> 16 & 0xFF;
		// Block light sits in the low byte and sky light from bit 16; the share of life passed
		// adds up to 240 block light, capped at 240, so half life adds 120.
		blockLight += (int) (progress * 15.0F * 16.0F);
		if (blockLight > 240) {
			blockLight = 240;
		}
		return blockLight | skyLight << 16;
	}

	@Override
	public float func_70013_c(float partialTicks) {
		float progress = (this.field_70546_d + partialTicks) / this.field_70547_e;
		if (progress < 0.0F) {
			progress = 0.0F;
		}
		if (progress > 1.0F) {
			progress = 1.0F;
		}
		float brightness = super.func_70013_c(partialTicks);
		// Returns 1 at birth and the world's brightness at death; halfway with a world value of
		// 0.4 it gives 0.4 * 0.5 + 0.5 = 0.7.
		return brightness * progress + (1.0F - progress);
	}

	public void func_70071_h_() {
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		// Age is checked before being raised, so the particle is marked dead one tick after
		// reaching its lifetime but still moves on that tick.
		if (this.field_70546_d++ >= this.field_70547_e) {
			func_70106_y();
		}

		func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);

		// Each tick keeps 96% of the speed, and on the ground the horizontal speed drops further
		// to 70%.
		this.field_70159_w *= 0.96F;
		this.field_70181_x *= 0.96F;
		this.field_70179_y *= 0.96F;
		if (this.field_70122_E) {
			this.field_70159_w *= 0.7F;
			this.field_70179_y *= 0.7F;
		}
	}
}
