/*
 * Drives the client tick handler that the mod start registers, by swapping the world, player and
 * screen fields of the Minecraft singleton and then firing render and client tick events at it.
 * The @Before step saves those three fields and finds the handler among the FML bus listeners. The
 * @After step puts them back and clears ThreadVersionCheckGS.version, because every test writes
 * this shared static state. Drawing is measured as the change in the Tessellator's drawnVertices
 * counter across one onRenderTick call.
 */
package zaldarex.SolarSystem.core.coremod.gui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldProviderSurface;

import zaldarex.TestStart;
import zaldarex.ThreadVersionCheckGS;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.ceres.dimension.WorldProviderCeres;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities.EntityTier4Rocket;

public class GSClientTickHandlerTest
{
	private Minecraft mc;
	private GSClientTickHandler handler;
	private WorldClient oldWorld;
	private EntityPlayerSP oldPlayer;
	private GuiScreen oldScreen;

	@Before
	public void start()
	{
		TestStart.start();
		this.mc = Minecraft.func_71410_x();
		this.oldWorld = this.mc.field_71441_e;
		this.oldPlayer = this.mc.field_71439_g;
		this.oldScreen = this.mc.field_71462_r;
		// If several GSClientTickHandler listeners are on the bus, the last one wins. If none is
		// there, handler stays null and the first test fails on assertNotNull.
		for (Object listener : FMLCommonHandler.instance().bus().listeners)
		{
			if (listener instanceof GSClientTickHandler)
			{
				this.handler = (GSClientTickHandler) listener;
			}
		}
	}

	@After
	public void restore()
	{
		this.mc.field_71441_e = this.oldWorld;
		this.mc.field_71439_g = this.oldPlayer;
		this.mc.field_71462_r = this.oldScreen;
		// Cleared so that a version set by one test cannot open the update screen in another.
		ThreadVersionCheckGS.version = null;
	}

	/** The vertices the handler draws after a frame in a world of that provider. */
	private long drawnAfterAFrameOn(WorldProvider provider)
	{
		// The fresh client world and player on the given provider, with no screen open, leave only
		// the provider to decide whether anything is drawn. The returned difference is zero when
		// nothing was tessellated.
		WorldClient world = new WorldClient(provider, 0L);
		this.mc.field_71441_e = world;
		this.mc.field_71439_g = new EntityPlayerSP(this.mc, world, new GameProfile(UUID.randomUUID(), "watcher"));
		this.mc.field_71462_r = null;
		long before = Tessellator.field_78398_a.drawnVertices;
		this.handler.onRenderTick(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 0.0F));
		return Tessellator.field_78398_a.drawnVertices - before;
	}

	@Test
	public void theClientStartHandsTheHandlerThatDrawsTheDetectorsOnTheModsBodiesOnly()
	{
		assertNotNull(this.handler);
		// Ceres must produce vertices and the vanilla surface must produce none, which is how the
		// test tells the mod's bodies from the others.
		assertTrue(this.drawnAfterAFrameOn(new WorldProviderCeres()) > 0);
		assertTrue(this.drawnAfterAFrameOn(new WorldProviderSurface()) == 0);
	}

	@Test
	public void theRocketHelpIsDrawnWhileThePlayerRidesARocket()
	{
		WorldClient world = new WorldClient(new WorldProviderSurface(), 0L);
		this.mc.field_71441_e = world;
		this.mc.field_71439_g = new EntityPlayerSP(this.mc, world, new GameProfile(UUID.randomUUID(), "pilot"));
		this.mc.field_71462_r = null;
		// Setting field_70154_o to a Tier 4 rocket makes the player ride it as far as the handler
		// can see. The surface provider keeps detector drawing out of the count, so any new
		// vertices come from the rocket help.
		this.mc.field_71439_g.field_70154_o = new EntityTier4Rocket(world);
		long before = Tessellator.field_78398_a.drawnVertices;
		this.handler.onRenderTick(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 0.0F));
		assertTrue(Tessellator.field_78398_a.drawnVertices > before);

		// no overlay over an open screen
		this.mc.field_71462_r = new GuiMainMenu();
		// The main menu now covers the frame, so the vertex count must not move.
		before = Tessellator.field_78398_a.drawnVertices;
		this.handler.onRenderTick(new TickEvent.RenderTickEvent(TickEvent.Phase.END, 0.0F));
		assertTrue(Tessellator.field_78398_a.drawnVertices == before);
	}

	@Test
	public void theUpdateScreenOpensOnceInAWorldWithNoScreenOpenAndNeverOverTheMainMenu()
	{
		// With a newer version known but no player, the main menu must stay, because the update
		// screen never replaces it.
		ThreadVersionCheckGS.version = "9.9";
		this.mc.field_71439_g = null;
		this.mc.field_71462_r = new GuiMainMenu();
		this.handler.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		assertTrue(this.mc.field_71462_r instanceof GuiMainMenu);

		WorldClient world = new WorldClient(new WorldProviderSurface(), 0L);
		this.mc.field_71441_e = world;
		this.mc.field_71439_g = new EntityPlayerSP(this.mc, world, new GameProfile(UUID.randomUUID(), "reader"));
		// Any other open screen is also left alone, and this is checked by identity.
		GuiScreen other = new GuiScreen();
		this.mc.field_71462_r = other;
		this.handler.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		assertSame(other, this.mc.field_71462_r);

		// no newer version known, no screen
		ThreadVersionCheckGS.version = null;
		this.mc.field_71462_r = null;
		this.handler.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		assertNull(this.mc.field_71462_r);

		// Once a version is set, with no screen open and a player in the world, a single client
		// tick opens GSGuiUpdate.
		ThreadVersionCheckGS.version = "9.9";
		this.handler.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		assertTrue(this.mc.field_71462_r instanceof GSGuiUpdate);

		// Closing the screen and ticking again with the same version must not reopen it, so the
		// handler remembers that it has already shown the screen once.
		this.mc.field_71462_r = null;
		this.handler.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		assertNull(this.mc.field_71462_r);
	}
}
