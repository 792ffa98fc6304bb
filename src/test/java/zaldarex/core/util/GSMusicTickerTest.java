/*
 * Checks which sound a new GSMusicTicker starts for two minimal world providers. One implements
 * IAdvancedSpace and must get ClientProxy.GS_MUSIC, and the other must get the game's own music.
 * Both runs share the Minecraft singleton's world field and its sound handler's playing list, so
 * the helper resets the list and the test clears the world at the end.
 */
package zaldarex.core.util;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldProvider;

import zaldarex.TestStart;
import zaldarex.api.dimension.IAdvancedSpace;
import zaldarex.core.proxy.ClientProxy;

public class GSMusicTickerTest
{
	/**
	 * Returns fixed values for IAdvancedSpace. It differs from OverworldProvider in that interface
	 * and in the string func_80007_l returns.
	 */
	static class SpaceProvider extends WorldProvider implements IAdvancedSpace
	{
		@Override
		public String func_80007_l()
		{
			return "space";
		}

		@Override
		public int AtmosphericPressure()
		{
			return 0;
		}

		@Override
		public boolean SolarRadiation()
		{
			return true;
		}

		@Override
		public double getSolarWindMultiplier()
		{
			return 1.0D;
		}

		@Override
		public float getSolarRadiationMultiplier()
		{
			return 1.0F;
		}

		@Override
		public IAdvancedSpace.ClassBody getClassBody()
		{
			return null;
		}
	}

	static class OverworldProvider extends WorldProvider
	{
		@Override
		public String func_80007_l()
		{
			return "overworld";
		}
	}

	/** The music the ticker starts once its first pause (100 ticks) is over. */
	private static ResourceLocation musicIn(WorldProvider provider)
	{
		// Puts a new client world on the shared Minecraft instance before the ticker is built, so
		// the ticker reads this provider.
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71441_e = new WorldClient(provider, 1L);
		GSMusicTicker ticker = new GSMusicTicker(mc);
		List<ISound> playing = mc.func_147118_V().playing;
		// The sound handler is shared between the two calls, so a sound left from the first call
		// would break the size checks of the second.
		playing.clear();
		// Runs 101 ticks (0 to 100). The list must be empty before each one, so nothing may start
		// during the first 100 ticks, and exactly one sound must start on the last tick.
		for (int tick = 0; tick <= 100; tick++)
		{
			assertEquals(0, playing.size());
			ticker.func_73660_a();
		}
		assertEquals(1, playing.size());
		return playing.get(0).func_147650_b();
	}

	@Test
	public void theModsWorldsPlayTheirOwnMusicAndOtherWorldsTheGamesMusic()
	{
		TestStart.start();
		assertEquals(ClientProxy.GS_MUSIC.func_148635_a(), musicIn(new SpaceProvider()));
		assertEquals(Minecraft.func_71410_x().func_147109_W().func_148635_a(), musicIn(new OverworldProvider()));
		// Clears the shared world so no later code sees the overworld client world left by the
		// second call.
		Minecraft.func_71410_x().field_71441_e = null;
	}
}
