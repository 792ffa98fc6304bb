/*
 * Takes its lifetime, colour, size factor, sheet cell and block collision from the spawner instead
 * of fixing them. The constructor keeps a hundredth of the base particle's starting motion and
 * adds the given motion. Each tick then lifts, moves and damps the particle, and each frame
 * shrinks it with age from the size saved at construction.
 */
package zaldarex.core.client.particles;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.world.World;

/**
 * Vapour of a geyser: rises and slows as EntityIceWater does, with the lifetime, cell of the
 * particle sheet, passing through blocks or not, colour and size its spawner gives
 * (GSEffectHandler hands on the extra arguments in that order).
 */
@SideOnly(Side.CLIENT)
public class EntityIceWater3 extends EntityFX {
	private float flameScale;

	public EntityIceWater3(World world, Vector3 position, Vector3 motion, int maxAge, int textureIndex,
			boolean noClip, Vector3 color, double scale) {
		super(world, position.x, position.y, position.z, 0.0D, 0.0D, 0.0D);

		// Keeps a hundredth of whatever motion the base constructor set, then adds the spawner's
		// motion so that the given motion decides the path.
		field_70159_w = field_70159_w * 0.01F + motion.x;
		field_70181_x = field_70181_x * 0.01F + motion.y;
		field_70179_y = field_70179_y * 0.01F + motion.z;
		field_70544_f *= scale;
		// Saved because rendering overwrites the size every frame, always scaling from this
		// starting value.
		flameScale = field_70544_f;

		field_70552_h = (float) color.x;
		field_70553_i = (float) color.y;
		field_70551_j = (float) color.z;

		field_70547_e = maxAge;
		field_70145_X = noClip;

		func_70536_a(textureIndex);
	}

	@Override
	public void func_70539_a(Tessellator tessellator, float partialTicks, float rotationX, float rotationXZ,
			float rotationZ, float rotationYZ, float rotationXY) {
		float progress = (this.field_70546_d + partialTicks) / this.field_70547_e;

		// The size factor is 1 - p²/2, where p is the share of life passed: 1 at birth, 0.875 at
		// half life and 0.5 at the end.
		progress = 1.0F - progress * progress * 0.5F;
		this.field_70544_f = (this.flameScale * progress);
		super.func_70539_a(tessellator, partialTicks, rotationX, rotationXZ, rotationZ, rotationYZ, rotationXY);
	}

	public void func_70071_h_() {
		this.field_70169_q = this.field_70165_t;
		this.field_70167_r = this.field_70163_u;
		this.field_70166_s = this.field_70161_v;
		// Age is compared before it is raised, so with maxAge 20 the particle is marked dead on
		// its 21st tick and still moves on that tick.
		if (this.field_70546_d++ >= this.field_70547_e) {
			func_70106_y();
		}

		// Added before the move and the damping, so the lift builds up each tick while the 0.96
		// factor eats into it.
		this.field_70181_x += 0.004D;

		func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);

		this.field_70159_w *= 0.96F;
		this.field_70181_x *= 0.96F;
		this.field_70179_y *= 0.96F;
		if (this.field_70122_E) {
			this.field_70159_w *= 0.7F;
			this.field_70179_y *= 0.7F;
		}
	}
}
