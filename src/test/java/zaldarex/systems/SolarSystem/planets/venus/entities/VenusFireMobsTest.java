package zaldarex.systems.SolarSystem.planets.venus.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.Items;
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
		return !mob.func_70027_ad() && mob.func_110143_aJ() == health;
	}

	@Test
	public void theSkeletonAndSpiderOfVenusStandInFire()
	{
		assertTrue(fireproof(new EntityEvolvedFireSkeleton(this.world)));
		assertTrue(fireproof(new EntityEvolvedFireSpider(this.world)));
		assertFalse(fireproof(new EntityEvolvedColdBlaze(this.world)));
	}

	@Test
	public void theFireBlazeHasItsAttributesAndDropsBlazeRods()
	{
		EntityEvolvedFireBlaze blaze = new EntityEvolvedFireBlaze(this.world);
		assertEquals(30.0D, blaze.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(), 0.0D);
		assertEquals(8.0D, blaze.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e(), 0.0D);
		assertEquals(1.5D, blaze.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 0.0D);
		assertSame(Items.field_151072_bj, blaze.func_146068_u());
		assertTrue(fireproof(blaze));


		EntityEvolvedColdBlaze cold = new EntityEvolvedColdBlaze(this.world);
		assertEquals(6.0D, cold.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e(), 0.0D);
	}
}
