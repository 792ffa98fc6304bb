package zaldarex.systems.SolarSystem.satellites.venus.world.gen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

import zaldarex.TestStart;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.galaxies.milkyway.systems.SolarSystem.satellites.venus.dimension.WorldProviderVenusSS;

import micdoodle8.mods.galacticraft.api.GalacticraftRegistry;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.api.world.ITeleportType;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.WorldProviderSurface;

public class WorldGenVenusSpaceStationTest
{
	@BeforeClass
	public static void start()
	{
		TestStart.start();
	}

	/** The station over Venus is built as its hull in the mod's metal blocks, and a player arrives on it through the stations' teleport type. */
	@Test
	public void stationIsBuiltAndReachedByItsTeleportType()
	{
		World world = new World(new WorldProviderSurface(), 3L);
		int x = -10, y = 62, z = -3;
		assertTrue(new WorldGenVenusSpaceStation().func_76484_a(world, new Random(1L), x, y, z));
		int hull = 0;

		for (int dx = -1; dx <= 14; dx++)
		{
			for (int dy = -1; dy <= 7; dy++)
			{
				for (int dz = -1; dz <= 7; dz++)
				{
					boolean inBox = dx >= 0 && dx <= 13 && dy >= 0 && dy <= 6 && dz >= 0 && dz <= 6;

					if (inBox && WorldGenVenusSpaceStation.isHull(dx, dy, dz))
					{
						assertSame(GSBlocks.DecoMetalsBlock, world.func_147439_a(x + dx, y + dy, z + dz));
						assertEquals(3, world.func_72805_g(x + dx, y + dy, z + dz));
						++hull;
					}
					else
					{
						assertSame(Blocks.field_150350_a, world.func_147439_a(x + dx, y + dy, z + dz));
					}
				}
			}
		}

		assertTrue(hull > 100);

		ITeleportType teleport = GalacticraftRegistry.teleportTypeMap.get(WorldProviderVenusSS.class);
		Vector3 spawn = teleport.getPlayerSpawnLocation(null, null);
		assertEquals(0.5D, spawn.x, 0.0D);
		assertEquals(65.0D, spawn.y, 0.0D);
		assertEquals(0.5D, spawn.z, 0.0D);
	}

	/** The hall has its floor and roof, a doorway three wide and high in each end wall and windows between the ribs; the deck is open above. */
	@Test
	public void hullShape()
	{
		for (int dz = 0; dz <= 6; dz++)
		{
			assertTrue(WorldGenVenusSpaceStation.isHull(3, 0, dz));
			assertTrue(WorldGenVenusSpaceStation.isHull(10, 1, dz));
			assertTrue(WorldGenVenusSpaceStation.isHull(10, 6, dz));
			assertEquals(dz == 0 || dz == 6, WorldGenVenusSpaceStation.isHull(3, 1, dz));
			assertEquals(dz <= 1 || dz >= 5, WorldGenVenusSpaceStation.isHull(7, 3, dz));
			assertEquals(dz <= 1 || dz >= 5, WorldGenVenusSpaceStation.isHull(13, 2, dz));
			assertEquals(dz == 0 || dz == 6, WorldGenVenusSpaceStation.isHull(8, 4, dz));
			assertTrue(!WorldGenVenusSpaceStation.isHull(10, 3, dz));
		}

		assertTrue(WorldGenVenusSpaceStation.isHull(0, 1, 3));
		assertTrue(!WorldGenVenusSpaceStation.isHull(3, 2, 0));
		assertTrue(WorldGenVenusSpaceStation.isHull(10, 5, 0));
	}
}
