package zaldarex.core.client.particles;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.world.World;

/**
 * The jetpack's smoke: JPParticles' smoke (ten ticks long, lit by the gamma setting), placed and
 * thrown by vectors as GSEffectHandler gives them.
 */
@SideOnly(Side.CLIENT)
public class EntityJetpackSmokeFX extends JPParticles.EntityCustomSmokeFX
{
	public EntityJetpackSmokeFX(World world, Vector3 position, Vector3 motion)
	{
		super(world, position.x, position.y, position.z, motion.x, motion.y, motion.z);
	}
}
