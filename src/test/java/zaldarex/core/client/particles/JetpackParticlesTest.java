/*
 * Checks the motion, lifetime and brightness of jetpack and vapour particles on the client's
 * effect renderer, mc.field_71452_i, which @Before points at a fresh client world. spawn copies
 * the current position into the previous-position fields and adds the particle to the renderer.
 * Each func_78868_a call then advances the particles by one tick, and a particle is gone once it
 * is no longer in the list for its layer.
 */
package zaldarex.core.client.particles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import micdoodle8.mods.galacticraft.api.vector.Vector3;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.WorldProviderSurface;

import zaldarex.TestStart;

public class JetpackParticlesTest
{
	private Minecraft mc;
	private WorldClient world;

	@Before
	public void clientWithWorld()
	{
		TestStart.start();
		this.mc = Minecraft.func_71410_x();
		this.world = new WorldClient(new WorldProviderSurface(), 0L);
		this.mc.field_71441_e = this.world;
		// The renderer keeps its own world reference, so it is switched along with Minecraft's.
		this.mc.field_71452_i.field_78878_a = this.world;
	}

	/** Hands the particle to the client's effect renderer as GSEffectHandler.spawnParticle does. */
	private EntityFX spawn(EntityFX fx)
	{
		fx.field_70169_q = fx.field_70165_t;
		fx.field_70167_r = fx.field_70163_u;
		fx.field_70166_s = fx.field_70161_v;
		this.mc.field_71452_i.func_78873_a(fx);
		return fx;
	}

	@Test
	public void jetpackFlameFliesWithItsMotionForTenTicksOnTheEffectRenderer()
	{
		EntityFX flame = this.spawn(new EntityJetpackFlameFX(this.world, new Vector3(0.5D, 64.0D, 0.5D), new Vector3(0.0D, -0.2D, 0.0D)));
		// The layer list is chosen by func_70537_b, the same index that is used to file the
		// particle.
		List layer = this.mc.field_71452_i.field_78876_b[flame.func_70537_b()];
		assertTrue(layer.contains(flame));

		double y = flame.field_70163_u;
		double motionY = flame.field_70181_x;
		// The spawn velocity was -0.2 in y, and motionY must still be below -0.19 after
		// construction.
		assertTrue(motionY < -0.19D);
		this.mc.field_71452_i.func_78868_a();
		// After one tick, the y position has moved by exactly the stored motionY.
		assertEquals(y + motionY, flame.field_70163_u, 1.0E-9D);

		// Ticks 2 to 10 keep the flame in its layer. The eleventh tick marks it dead
		// (field_70128_L) and removes it, so it lives for ten ticks.
		for (int tick = 2; tick <= 10; tick++)
		{
			this.mc.field_71452_i.func_78868_a();
		}
		assertTrue(layer.contains(flame));
		this.mc.field_71452_i.func_78868_a();
		assertTrue(flame.field_70128_L);
		assertFalse(layer.contains(flame));
	}

	@Test
	public void jetpackFlameAndSmokeAreLitByTheGammaSetting()
	{
		EntityFX flame = new EntityJetpackFlameFX(this.world, new Vector3(0.5D, 64.0D, 0.5D), new Vector3(0.0D, 0.0D, 0.0D));
		EntityFX smoke = new EntityJetpackSmokeFX(this.world, new Vector3(0.5D, 64.0D, 0.5D), new Vector3(0.0D, 0.0D, 0.0D));
		float gamma = this.mc.field_71474_y.field_74333_Y;
		try
		{
			// At gamma 0.5, func_70070_b must return 200 for both particles at partial tick 0. The
			// old gamma is restored in finally because field_74333_Y belongs to the shared game
			// settings.
			this.mc.field_71474_y.field_74333_Y = 0.5F;
			assertEquals(200, flame.func_70070_b(0.0F));
			assertEquals(200, smoke.func_70070_b(0.0F));
		}
		finally
		{
			this.mc.field_71474_y.field_74333_Y = gamma;
		}
	}

	@Test
	public void iceVapourRisesAndStopsAtBlocksWhereTheLargeFlameOnlySlowsAndPassesThrough()
	{
		EntityFX vapour = this.spawn(new EntityIceWater2(this.world, new Vector3(0.5D, 64.0D, 0.5D), new Vector3(0.0D, 0.0D, 0.0D)));
		EntityFX flame = this.spawn(new EntityLargeFlame(this.world, new Vector3(0.5D, 64.0D, 0.5D), new Vector3(0.0D, 0.0D, 0.0D)));
		// The vapour collides with blocks (field_70145_X is false), while the large flame passes
		// through them.
		assertFalse(vapour.field_70145_X);
		assertTrue(flame.field_70145_X);

		double vapourMotionY = vapour.field_70181_x;
		double flameMotionY = flame.field_70181_x;
		this.mc.field_71452_i.func_78868_a();
		// One tick adds 0.004 to the vapour's motionY before scaling it by 0.96, while the flame's
		// motionY is only scaled. For example, starting from 0 the vapour gets 0.00384 and the
		// flame stays at 0.
		assertEquals((vapourMotionY + 0.004D) * 0.96F, vapour.field_70181_x, 1.0E-9D);
		assertEquals(flameMotionY * 0.96F, flame.field_70181_x, 1.0E-9D);
	}

	@Test
	public void geyserVapourLivesTheLifetimeItsSpawnerGivesAndRises()
	{
		// the arguments TritonBlocks hands on: lifetime, cell of the particle sheet, no pass through blocks, colour, size
		EntityFX vapour = this.spawn(new EntityIceWater3(this.world, new Vector3(0.5D, 64.0D, 0.5D), new Vector3(0.01D, 0.0001D, 0.0D), 3, 5, false,
				new Vector3(0.65F, 0.6F, 0.6F), 1.0D));
		// A lifetime of 3 was passed, so the particle survives three ticks and is removed on the
		// fourth.
		List layer = this.mc.field_71452_i.field_78876_b[vapour.func_70537_b()];
		assertFalse(vapour.field_70145_X);

		double motionY = vapour.field_70181_x;
		this.mc.field_71452_i.func_78868_a();
		// The rise is the same as for EntityIceWater2: add 0.004, then scale by 0.96. Since the
		// spawn motion was positive, the y position must rise above 64.
		assertEquals((motionY + 0.004D) * 0.96F, vapour.field_70181_x, 1.0E-9D);
		assertTrue(vapour.field_70163_u > 64.0D);

		this.mc.field_71452_i.func_78868_a();
		this.mc.field_71452_i.func_78868_a();
		assertTrue(layer.contains(vapour));
		this.mc.field_71452_i.func_78868_a();
		assertFalse(layer.contains(vapour));
	}
}
