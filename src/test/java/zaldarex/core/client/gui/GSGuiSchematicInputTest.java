/*
 * Checks GSGuiSchematicInput's buttons by clicking them through the screen's own mouse handler and
 * counting the packets queued in GalacticraftCore.packetPipeline.toServer. The test's player is
 * put into Minecraft's field_71439_g for the duration, and the previous one is restored in
 * finally.
 */
package zaldarex.core.client.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Test;

import com.mojang.authlib.GameProfile;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.network.PacketSimple;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.world.WorldProviderSurface;

import zaldarex.TestStart;

public class GSGuiSchematicInputTest
{
	/** The screen as the player sees it, clicked where a button lies. */
	private static class Screen extends GSGuiSchematicInput
	{
		Screen(EntityPlayerSP player)
		{
			// The screen is built from the player's field_71071_by with coordinates 0, 64, 0.
			super(player.field_71071_by, 0, 64, 0);
		}

		GuiButton button(int id)
		{
			for (Object button : this.field_146292_n)
			{
				if (((GuiButton) button).field_146127_k == id)
				{
					return (GuiButton) button;
				}
			}
			// The test fails loudly when the id is missing, instead of returning null.
			throw new AssertionError("no button " + id);
		}

		void click(int id)
		{
			GuiButton button = this.button(id);
			// The click lands one pixel inside the button's corner with mouse button 0, so it hits
			// that button.
			this.func_73864_a(button.field_146128_h + 1, button.field_146129_i + 1, 0);
		}
	}

	@Test
	public void unlockSendsTheRequestToTheServerWhileTheDisabledNextButtonDoesNothing()
	{
		TestStart.start();
		Minecraft mc = Minecraft.func_71410_x();
		WorldClient world = new WorldClient(new WorldProviderSurface(), 0L);
		EntityPlayerSP player = new EntityPlayerSP(mc, world, new GameProfile(UUID.randomUUID(), "engineer"));
		EntityPlayerSP oldPlayer = mc.field_71439_g;
		mc.field_71439_g = player;
		try
		{
			Screen screen = new Screen(player);
			// The screen is initialised at 427 by 240 before any button lookup or click.
			screen.func_146280_a(mc, 427, 240);
			// Button 1 starts disabled (field_146124_l is false), so clicking it must not queue a
			// packet.
			assertFalse(screen.button(1).field_146124_l);
			int sent = GalacticraftCore.packetPipeline.toServer.size();

			screen.click(1);
			assertEquals(sent, GalacticraftCore.packetPipeline.toServer.size());

			screen.click(2);
			// Button 2 queues exactly one packet, read at index sent, and its type must be
			// S_UNLOCK_NEW_SCHEMATIC.
			assertEquals(sent + 1, GalacticraftCore.packetPipeline.toServer.size());
			PacketSimple packet = GalacticraftCore.packetPipeline.toServer.get(sent);
			assertTrue(packet.type == PacketSimple.EnumSimplePacket.S_UNLOCK_NEW_SCHEMATIC);
		}
		finally
		{
			mc.field_71439_g = oldPlayer;
		}
	}
}
