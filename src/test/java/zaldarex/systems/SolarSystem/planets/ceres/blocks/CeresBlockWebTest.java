/*
 * Checks the Ceres web. Touching it slows an entity's next move. A player on a WorldProviderCeres
 * world also gets exactly one potion effect, with the id of Potion.field_82731_v, while one on a
 * surface world gets none. The block also has no collision box and no dropped item, is not opaque,
 * and uses render type 1.
 */
package zaldarex.systems.SolarSystem.planets.ceres.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;

import net.minecraft.potion.Potion;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.EffectRecordingPlayer;
import zaldarex.TestStart;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.ceres.dimension.WorldProviderCeres;

public class CeresBlockWebTest
{
	@Before
	public void start()
	{
		TestStart.start();
	}

	@Test
	public void theWebHoldsWhatWalksIntoItAndWeakensPlayersOnASpaceWorld()
	{
		CeresBlockWeb web = (CeresBlockWeb) GSBlocks.CeresWeb;
		WorldServer ceres = new WorldServer(new WorldProviderCeres());
		EffectRecordingPlayer player = new EffectRecordingPlayer(ceres);
		player.func_70107_b(0.5D, 80.0D, 0.5D);

		web.func_149670_a(ceres, 0, 80, 0, player);
		player.func_70091_d(1.0D, 0.0D, 0.0D);
		// A move of 1.0 from x 0.5 ends at 0.75, so only a quarter of the requested distance is
		// covered after touching the web.
		assertEquals(0.75D, player.field_70165_t, 1.0E-6D);
		assertEquals(1, player.effects.size());
		assertEquals(Potion.field_82731_v.field_76415_H, player.effects.get(0).func_76456_a());

		EffectRecordingPlayer walker = new EffectRecordingPlayer(new WorldServer(new WorldProviderSurface()));
		web.func_149670_a(walker.field_70170_p, 0, 80, 0, walker);
		// The same touch on a WorldProviderSurface world records no effect, so the effect depends
		// on the world's provider.
		assertTrue(walker.effects.isEmpty());
	}

	@Test
	public void theWebHasNoBoxAndDropsNothing()
	{
		CeresBlockWeb web = (CeresBlockWeb) GSBlocks.CeresWeb;
		assertNull(web.func_149668_a(null, 0, 0, 0));
		assertNull(web.func_149650_a(0, new Random(), 0));
		assertFalse(web.func_149662_c());
		assertEquals(1, web.func_149645_b());
	}
}
