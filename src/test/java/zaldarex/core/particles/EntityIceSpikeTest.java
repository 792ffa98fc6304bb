/*
 * Checks the ice spike a cold blaze shoots. Hitting a player through func_70184_a must lower the
 * player's func_110143_aJ by exactly 5 and set the spike's field_70128_L. A second spike, hitting
 * a block position instead, must set that flag too. Both spikes are added to the world before
 * their hits.
 */
package zaldarex.core.particles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.galaxies.milkyway.systems.SolarSystem.moons.europa.entities.EntityEvolvedColdBlaze;

public class EntityIceSpikeTest
{
	@Test
	public void theColdBlazesSpikeHurtsWhatItHitsAndBreaks()
	{
		TestStart.start();
		WorldServer world = new WorldServer(new WorldProviderSurface());
		EntityEvolvedColdBlaze blaze = new EntityEvolvedColdBlaze(world);
		EntityPlayerMP target = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "target"));
		EntityIceSpike spike = new EntityIceSpike(world, blaze);
		world.func_72838_d(spike);
		float health = target.func_110143_aJ();

		spike.func_70184_a(new MovingObjectPosition(target));
		// With a tolerance of 1e-6 the loss must be exactly 5.0; for example, 20 before gives 15
		// after.
		assertEquals(health - 5.0F, target.func_110143_aJ(), 1.0E-6F);
		assertTrue(spike.field_70128_L);

		EntityIceSpike other = new EntityIceSpike(world, blaze);
		world.func_72838_d(other);
		// The block hit is at (0, 60, 0) on side 1, with the hit vector just above it. No block is
		// set there in this test, so the spike must end even against an unset position.
		other.func_70184_a(new MovingObjectPosition(0, 60, 0, 1, Vec3.func_72443_a(0.5D, 61.0D, 0.5D)));
		assertTrue(other.field_70128_L);
	}
}
