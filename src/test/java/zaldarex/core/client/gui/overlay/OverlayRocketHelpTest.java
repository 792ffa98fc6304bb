/*
 * Checks when OverlayRocketHelp picks a new hint. renderSpaceshipOverlay is called with the test's
 * world and player installed in Minecraft, and the world's Random is swapped for seeded ones, so
 * the expected hint index can be computed from the same seed. The previous world and player are
 * restored in finally.
 */
package zaldarex.core.client.gui.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Random;
import java.util.UUID;

import org.junit.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.world.WorldProviderSurface;

import zaldarex.TestStart;

public class OverlayRocketHelpTest
{
	@Test
	public void theRocketHelpShowsANewHintEveryTwoHundredTicks()
	{
		TestStart.start();
		Minecraft mc = Minecraft.func_71410_x();
		WorldClient world = new WorldClient(new WorldProviderSurface(), 0L);
		EntityPlayerSP player = new EntityPlayerSP(mc, world, new GameProfile(UUID.randomUUID(), "pilot"));
		WorldClient oldWorld = mc.field_71441_e;
		EntityPlayerSP oldPlayer = mc.field_71439_g;
		mc.field_71441_e = world;
		mc.field_71439_g = player;
		try
		{
			// Seeds 2 and 0 give different first nextInt(5) values, which is asserted next, so a
			// redraw shows up as a change.
			int hint = new Random(2L).nextInt(5);
			int other = new Random(0L).nextInt(5);
			assertNotEquals(hint, other);

			world.field_73012_v = new Random(2L);
			// At tick 400, a multiple of 200, the hint is drawn from the seed-2 random.
			player.field_70173_aa = 400;
			OverlayRocketHelp.renderSpaceshipOverlay();
			assertEquals(hint, OverlayRocketHelp.randomValue);

			// between the two hundredth ticks the hint stays, on the next one it is drawn anew
			world.field_73012_v = new Random(0L);
			// Tick 401 is not a multiple of 200, so the seed-0 random is not used and the hint
			// stays. At tick 600 the hint is drawn from seed 0.
			player.field_70173_aa = 401;
			OverlayRocketHelp.renderSpaceshipOverlay();
			assertEquals(hint, OverlayRocketHelp.randomValue);
			player.field_70173_aa = 600;
			OverlayRocketHelp.renderSpaceshipOverlay();
			assertEquals(other, OverlayRocketHelp.randomValue);
		}
		finally
		{
			mc.field_71441_e = oldWorld;
			mc.field_71439_g = oldPlayer;
		}
	}
}
