/*
 * Checks the lightning storm handler through player tick events. A provider either implements
 * ILightning with a fixed storm frequency or does not implement it at all. The tick helper builds
 * a WorldServer around the provider, adds one player, and posts a single end-phase PlayerTickEvent
 * on the FML bus. A calm world, or a frequency of 0, must leave field_73007_j empty. A frequency
 * of 0.5 is expected to throw a RuntimeException whose cause is a LinkageError.
 */
package zaldarex.core.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.UUID;

import org.junit.Test;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.api.dimension.ILightning;

public class GSLightningStormHandlerTest
{
	static class StormProvider extends WorldProvider implements ILightning
	{
		/**
		 * Returned unchanged by getLightningStormFrequency, so each instance fixes one frequency
		 * for its world.
		 */
		final float frequency;

		StormProvider(float frequency)
		{
			this.frequency = frequency;
		}

		@Override
		public String func_80007_l()
		{
			return "storm";
		}

		@Override
		public float getLightningStormFrequency()
		{
			return this.frequency;
		}

		@Override
		public int getYPosLightning()
		{
			return 0;
		}
	}

	static class CalmProvider extends WorldProvider
	{
		@Override
		public String func_80007_l()
		{
			return "calm";
		}
	}

	private static WorldServer tick(WorldProvider provider)
	{
		WorldServer world = new WorldServer(provider, 1L);
		EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "p"));
		world.func_72838_d(player);
		// Only the END phase is posted, and only once, so each call runs a single tick for the one
		// player.
		FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		return world;
	}

	@Test
	public void noBoltFallsWhereTheWorldHasNoStorms()
	{
		TestStart.start();
		// After one tick, both the world without ILightning and the world with frequency 0 must
		// have no entries in field_73007_j.
		assertEquals(0, tick(new CalmProvider()).field_73007_j.size());
		assertEquals(0, tick(new StormProvider(0.0F)).field_73007_j.size());
	}

	@Test
	public void aStormWorldsPlayerTickReachesTheStormRoll()
	{
		TestStart.start();
		try
		{
			tick(new StormProvider(0.5F));
			fail("the roll for a bolt is a hidden helper on this host and throws when it is reached");
		}
		catch (RuntimeException e)
		{
			// The LinkageError is expected as the cause of the RuntimeException, not thrown
			// directly, so a RuntimeException with any other cause fails the test.
			assertTrue(e.getCause() instanceof LinkageError);
		}
	}
}
