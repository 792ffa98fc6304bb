package zaldarex.core.client.particles;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.world.World;

/**
 * Icy vapour as EntityIceWater makes it: the large flame's shrinking and brightening (EntityLargeFlame), five times
 * the usual size, in the sheet's cell 5, stopped by blocks, and rising a little faster each tick while it slows.
 */
@SideOnly(Side.CLIENT)
public class EntityIceWater2 extends EntityLargeFlame {

	public EntityIceWater2(World world, Vector3 position, Vector3 motion) {
		super(world, position, motion, 5.0F, 5, false);
	}

	@Override
	public void func_70071_h_() {
		this.field_70181_x += 0.004D;
		super.func_70071_h_();
	}
}
