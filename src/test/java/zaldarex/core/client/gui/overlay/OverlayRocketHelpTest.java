package zaldarex.core.client.gui.overlay;

import static org.junit.Assert.assertEquals;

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
			for (long seed = 0; seed < 8; seed++)
			{
				world.field_73012_v = new Random(seed);
				player.field_70173_aa = 400;
				OverlayRocketHelp.renderSpaceshipOverlay();
				int hint = new Random(seed).nextInt(5);
				assertEquals(hint, OverlayRocketHelp.randomValue);

				// between the two hundredth ticks the hint stays
				world.field_73012_v = new Random(seed + 100);
				player.field_70173_aa = 401;
				OverlayRocketHelp.renderSpaceshipOverlay();
				assertEquals(hint, OverlayRocketHelp.randomValue);
			}
		}
		finally
		{
			mc.field_71441_e = oldWorld;
			mc.field_71439_g = oldPlayer;
		}
	}
}
