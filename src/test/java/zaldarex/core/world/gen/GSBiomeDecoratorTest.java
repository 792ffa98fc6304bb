/*
 * Checks that GSBiomeDecorator.func_150512_a posts exactly one DecorateBiomeEvent.Pre and one
 * Post, and that both carry the world, Random and chunk coordinates it was given. It then calls
 * again with a listener that calls the decorator from inside the Pre event. That nested call must
 * throw a RuntimeException, while the outer call, made after the first has returned, must finish
 * normally.
 */
package zaldarex.core.world.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import net.minecraft.world.World;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;
import zaldarex.TestStart;

public class GSBiomeDecoratorTest
{
	@BeforeClass
	public static void start()
	{
		TestStart.start();
	}

	@Test
	public void decoratingAChunkPostsPreAndPostForItThenLetsGo()
	{
		final GSBiomeDecorator decorator = new GSBiomeDecorator();
		World world = new World(new WorldProviderSurface(), 5L);
		Random rand = new Random(1L);
		Recorder recorder = new Recorder();
		MinecraftForge.EVENT_BUS.register(recorder);
		try
		{
			// The coordinates 32 and -48 must reach the events unchanged.
			decorator.func_150512_a(world, rand, BiomeGenBase.field_76772_c, 32, -48);
		}
		finally
		{
			MinecraftForge.EVENT_BUS.unregister(recorder);
		}

		// The Recorder listens for the base event type, so this also shows that no other
		// DecorateBiomeEvent subclass is posted during this call.
		assertEquals(2, recorder.events.size());
		assertTrue(recorder.events.get(0) instanceof DecorateBiomeEvent.Pre);
		assertTrue(recorder.events.get(1) instanceof DecorateBiomeEvent.Post);
		for (DecorateBiomeEvent event : recorder.events)
		{
			assertSame(world, event.world);
			// The listeners get the same Random instance, not a copy or a new one.
			assertSame(rand, event.rand);
			assertEquals(32, event.chunkX);
			assertEquals(-48, event.chunkZ);
		}
		// it let go of that chunk: the next is decorated; one asked for while a chunk is being decorated is refused
		Reentrant reentrant = new Reentrant(decorator, world);
		MinecraftForge.EVENT_BUS.register(reentrant);
		try
		{
			// Nothing catches an exception from this outer call. If the first decoration had left
			// the decorator busy, the test would fail here.
			decorator.func_150512_a(world, rand, BiomeGenBase.field_76772_c, 0, 0);
		}
		finally
		{
			MinecraftForge.EVENT_BUS.unregister(reentrant);
		}
		// Set only when the nested call in the Pre handler threw, so the decorator refuses work
		// while a chunk is in progress.
		assertTrue(reentrant.refused);
	}

	public static class Reentrant
	{
		final GSBiomeDecorator decorator;
		final World world;
		/**
		 * Stays false unless the nested call throws.
		 */
		boolean refused;

		Reentrant(GSBiomeDecorator decorator, World world)
		{
			this.decorator = decorator;
			this.world = world;
		}

		@SubscribeEvent
		public void onDecorate(DecorateBiomeEvent.Pre event)
		{
			try
			{
				// Made while the outer call at (0, 0) is still inside its Pre event.
				this.decorator.func_150512_a(this.world, new Random(), BiomeGenBase.field_76772_c, 16, 16);
			}
			catch (RuntimeException expected)
			{
				this.refused = true;
			}
		}
	}

	public static class Recorder
	{
		/**
		 * Events are kept in posting order, which the Pre-then-Post checks rely on.
		 */
		final List<DecorateBiomeEvent> events = new ArrayList<DecorateBiomeEvent>();

		@SubscribeEvent
		public void onDecorate(DecorateBiomeEvent event)
		{
			this.events.add(event);
		}
	}
}
