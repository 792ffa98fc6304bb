/*
 * Checks that using the guide book sets the client's current screen only when it is called with a
 * client world. Each test saves the current screen first and puts it back afterwards. It also adds
 * one chapter name to the shared GSBookComponent.names list and removes the last entry afterwards.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.core.registers.items.GSItems;
import zaldarex.core.util.GSBookComponent;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.gui.GuiGuideBook;

public class ItemGuideBookTest
{
	private Minecraft mc;
	private GuiScreen oldScreen;

	@Before
	public void start()
	{
		TestStart.start();
		this.mc = Minecraft.func_71410_x();
		// Saved so restore can put back whatever screen was open.
		this.oldScreen = this.mc.field_71462_r;
		// one chapter, as if the book's chapters were loaded already (their loading crosses a hidden call-site helper)
		GSBookComponent.names.add("");
	}

	@After
	public void restore()
	{
		this.mc.field_71462_r = this.oldScreen;
		// Removes the last entry, which is the one start added as long as nothing else appended
		// after it.
		GSBookComponent.names.remove(GSBookComponent.names.size() - 1);
	}

	@Test
	public void theBookOpensItsScreenFromTheClientsUseAloneNotFromTheServers()
	{
		// Cleared first, so a screen found afterwards can only have come from the book.
		this.mc.field_71462_r = null;
		ItemStack book = new ItemStack(GSItems.GuideBook);
		WorldServer server = new WorldServer(new WorldProviderSurface(), 1L);
		EntityPlayerMP player = new EntityPlayerMP(server, new GameProfile(UUID.randomUUID(), "reader"));

		// With a server world the screen stays null.
		GSItems.GuideBook.func_77659_a(book, server, player);

		assertNull(this.mc.field_71462_r);

		WorldClient client = new WorldClient(new WorldProviderSurface(), 0L);
		EntityPlayerSP viewer = new EntityPlayerSP(this.mc, client, new GameProfile(UUID.randomUUID(), "reader"));

		GSItems.GuideBook.func_77659_a(book, client, viewer);

		// With a client world and a client player the screen becomes a GuiGuideBook.
		assertTrue(this.mc.field_71462_r instanceof GuiGuideBook);
	}
}
