/*
 * Checks that the three evolved fire mobs of Venus are unharmed by fire while the evolved cold
 * blaze is not, using one helper that sets each mob alight and deals it fire damage.
 */
package zaldarex.systems.SolarSystem.planets.venus.entities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.galaxies.milkyway.systems.SolarSystem.moons.europa.entities.EntityEvolvedColdBlaze;

public class VenusFireMobsTest
{
	private WorldServer world;

	@Before
	public void start()
	{
		TestStart.start();
		this.world = new WorldServer(new WorldProviderSurface());
	}

	/** Whether fire neither sets the mob burning nor hurts it. */
	private static boolean fireproof(EntityLivingBase mob)
	{
		mob.func_70015_d(8);
		float health = mob.func_110143_aJ();
		mob.func_70097_a(DamageSource.field_76372_a, 4.0F);
		// A mob passes only if it is not burning afterwards and its health is exactly unchanged;
		// burning, or losing any part of the 4 points of fire damage, fails it.
		return !mob.func_70027_ad() && mob.func_110143_aJ() == health;
	}

	@Test
	public void theFireMobsOfVenusStandInFire()
	{
		assertTrue(fireproof(new EntityEvolvedFireSkeleton(this.world)));
		assertTrue(fireproof(new EntityEvolvedFireSpider(this.world)));
		assertTrue(fireproof(new EntityEvolvedFireBlaze(this.world)));
		assertFalse(fireproof(new EntityEvolvedColdBlaze(this.world)));
	}
}
