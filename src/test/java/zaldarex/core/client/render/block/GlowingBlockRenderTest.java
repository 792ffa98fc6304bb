/*
 * Checks the glowing-block renderer that the client start registers: RenderingRegistry must hold
 * it under ClientProxy.glowBlockRenderID, and the Barnarda C log must report that same id. The
 * tests then draw logs through it and read the shared static Tessellator's vertex count, lastX and
 * offsets, as well as OpenGlHelper's last brightness values. TestStart.start() runs before each
 * test, so the renderer is always registered before a test looks it up. The drawnFor helper wraps
 * one renderWorldBlock call between the tessellator's func_78382_b and func_78381_a calls and
 * returns the change in drawnVertices. This lets two draws be compared face for face.
 */
package zaldarex.core.client.render.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;
import net.minecraft.world.WorldProviderSurface;

import zaldarex.TestStart;
import zaldarex.core.proxy.ClientProxy;
import zaldarex.systems.BarnardsSystem.core.registers.blocks.BRBlocks;
import zaldarex.systems.BarnardsSystem.planets.barnardaC.blocks.BarnardaCBlockLog;

public class GlowingBlockRenderTest
{
	@Before
	public void start()
	{
		TestStart.start();
	}

	@Test
	public void clientStartHandsTheGlowingBlockRendererToRenderingRegistryForTheGlowingLog()
	{
		// The handler is taken from the registry instead of being built here, so the test fails if
		// the start registered nothing, or a different handler, under this id.
		ISimpleBlockRenderingHandler handler = RenderingRegistry.blockRenderers.get(ClientProxy.glowBlockRenderID);
		assertTrue(handler instanceof GlowingBlockRender);
		assertEquals(ClientProxy.glowBlockRenderID, handler.getRenderId());
		// The block's func_149645_b must return the handler's id as well, because that id is what
		// links the block to this renderer.
		assertEquals(ClientProxy.glowBlockRenderID, BRBlocks.BarnardaCLog.func_149645_b());
	}

	/** Draws the block at the point inside a batch of the world renderer and hands back the vertices drawn. */
	private static long drawnFor(GlowingBlockRender renderer, WorldClient world, BarnardaCBlockLog block, int x, int y, int z)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		tessellator.func_78382_b();
		// The result is taken as a difference because drawnVertices is a running total on the one
		// static tessellator, shared by every draw in every test.
		long before = tessellator.drawnVertices;
		// The renderer's own id is passed as the model id, matching what the registry lookup would
		// hand it.
		renderer.renderWorldBlock(world, x, y, z, block, renderer.getRenderId(), new RenderBlocks(world));
		tessellator.func_78381_a();
		return tessellator.drawnVertices - before;
	}

	@Test
	public void overlaysAreDrawnAtFullBrightnessOnlyOnTheSidesThatHaveOne()
	{
		GlowingBlockRender renderer = (GlowingBlockRender) RenderingRegistry.blockRenderers.get(ClientProxy.glowBlockRenderID);
		WorldClient world = new WorldClient(new WorldProviderSurface(), 0L);
		BarnardaCBlockLog log = new BarnardaCBlockLog();
		// The register answers every name with the same icon spanning u and v from 0 to 1, so
		// every icon the log asks for exists, whatever its name.
		log.func_149651_a(new IIconRegister()
		{
			@Override
			public IIcon func_94245_a(String name)
			{
				return new IIcon()
				{
					public float func_94209_e() { return 0.0F; }
					public float func_94212_f() { return 1.0F; }
					public float func_94206_g() { return 0.0F; }
					public float func_94210_h() { return 1.0F; }
				};
			}
		});
		// metadata 1 glows on its four sides, metadata 0 nowhere
		world.func_147465_d(2, 64, 5, log, 1, 3);
		world.func_147465_d(7, 64, 5, log, 0, 3);
		Tessellator tessellator = Tessellator.field_78398_a;
		double xOffset = tessellator.xOffset;
		double yOffset = tessellator.yOffset;
		double zOffset = tessellator.zOffset;

		// Both values are zeroed first, so the 240 checks below can only pass if drawing the
		// glowing log set them.
		OpenGlHelper.lastBrightnessX = OpenGlHelper.lastBrightnessY = 0.0F;
		long glowing = drawnFor(renderer, world, log, 2, 64, 5);
		// Both values are read right after the glowing log and before the plain one, so a later
		// draw cannot mask what the glowing draw set.
		assertEquals(240.0F, OpenGlHelper.lastBrightnessX, 0.0F);
		assertEquals(240.0F, OpenGlHelper.lastBrightnessY, 0.0F);
		long plain = drawnFor(renderer, world, log, 7, 64, 5);

		// Each face is a quad of four vertices, so four extra overlay faces give 4 * 4 = 16 more
		// vertices for metadata 1 than for metadata 0. For example, 24 for the plain log means 40
		// for the glowing one.
		assertEquals(4 * 4, glowing - plain);
		// The offsets captured before drawing must be unchanged afterwards, so any translation the
		// renderer applies has to be undone before it returns.
		assertEquals(xOffset, tessellator.xOffset, 0.0D);
		assertEquals(yOffset, tessellator.yOffset, 0.0D);
		assertEquals(zOffset, tessellator.zOffset, 0.0D);
	}

	@Test
	public void theEastOverlayIsDrawnOnTheEastFaceAndTheWestOverlayOnTheWestFace()
	{
		GlowingBlockRender renderer = (GlowingBlockRender) RenderingRegistry.blockRenderers.get(ClientProxy.glowBlockRenderID);
		WorldClient world = new WorldClient(new WorldProviderSurface(), 0L);
		final IIcon glow = new IIcon()
		{
			public float func_94209_e() { return 0.0F; }
			public float func_94212_f() { return 1.0F; }
			public float func_94206_g() { return 0.0F; }
			public float func_94210_h() { return 1.0F; }
		};
		// A one-element array lets the anonymous subclass read a side that the test changes
		// between draws; a captured local variable could not be reassigned.
		final int[] glowingSide = new int[1];
		BarnardaCBlockLog log = new BarnardaCBlockLog()
		{
			@Override
			public IIcon getGlowOverlayForSide(int side, int meta)
			{
				// Only the chosen side returns an icon and every other side gets null, so the
				// overlay pass has exactly one face to add.
				return side == glowingSide[0] ? glow : null;
			}
		};
		world.func_147465_d(2, 64, 5, log, 1, 3);
		Tessellator tessellator = Tessellator.field_78398_a;

		// side 5 faces east, towards +x: its overlay lies on the block's far x side, the one of side 4 on its near side
		glowingSide[0] = 5;
		drawnFor(renderer, world, log, 2, 64, 5);
		// The last vertex sent for side 5 must sit at the tessellator offset plus block x 2 plus
		// 1, that is world x 3, the block's far edge.
		assertEquals(tessellator.xOffset + 2 + 1, tessellator.lastX, 0.0D);
		glowingSide[0] = 4;
		drawnFor(renderer, world, log, 2, 64, 5);
		// For side 4 the last vertex lies at world x 2, the block's near edge, with no +1.
		assertEquals(tessellator.xOffset + 2, tessellator.lastX, 0.0D);
	}

	@Test
	public void theWorldRendererIsToldThatTheGlowingBlockWasDrawn()
	{
		GlowingBlockRender renderer = (GlowingBlockRender) RenderingRegistry.blockRenderers.get(ClientProxy.glowBlockRenderID);
		WorldClient world = new WorldClient(new WorldProviderSurface(), 0L);
		BarnardaCBlockLog log = new BarnardaCBlockLog();
		world.func_147465_d(2, 64, 5, log, 1, 3);
		Tessellator tessellator = Tessellator.field_78398_a;

		// the chunk section's pass counts as drawn only when a block's renderer says so
		tessellator.func_78382_b();
		boolean drawn = renderer.renderWorldBlock(world, 2, 64, 5, log, renderer.getRenderId(), new RenderBlocks(world));
		tessellator.func_78381_a();
		assertTrue(drawn);
	}

	@Test
	public void inTheInventoryASideWithoutAnOverlayGetsNoOverlayFace()
	{
		GlowingBlockRender renderer = (GlowingBlockRender) RenderingRegistry.blockRenderers.get(ClientProxy.glowBlockRenderID);
		Tessellator tessellator = Tessellator.field_78398_a;
		long before = tessellator.drawnVertices;

		// the plain log (metadata 0) has no overlay on any side: its six base faces alone are drawn
		renderer.renderInventoryBlock(new BarnardaCBlockLog(), 0, renderer.getRenderId(), new RenderBlocks(new WorldClient(new WorldProviderSurface(), 0L)));
		// Six faces of four vertices each give 24; any overlay face would add four more and break
		// this equality.
		assertEquals(6 * 4, tessellator.drawnVertices - before);
	}
}
