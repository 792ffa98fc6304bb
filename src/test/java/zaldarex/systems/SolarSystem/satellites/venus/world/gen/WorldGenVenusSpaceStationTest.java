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
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;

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

	/**
	 * A player reaches the station over Venus through the stations' teleport type, inside the hull
	 * that the station's chunk provider builds around the station's base block (placed first, at
	 * 0, 63, 0): the hull keeps the base block and leaves room above it under its roof.
	 */
	@Test
	public void stationIsBuiltAroundItsBaseAndReachedByItsTeleportType()
	{
		World world = new World(new WorldProviderSurface(), 3L);
		world.func_147465_d(0, 63, 0, GCBlocks.spaceStationBase, 0, 3);
		assertTrue(new WorldGenVenusSpaceStation().func_76484_a(world, new Random(1L), -10, 62, -3));

		ITeleportType teleport = GalacticraftRegistry.teleportTypeMap.get(WorldProviderVenusSS.class);
		Vector3 spawn = teleport.getPlayerSpawnLocation(null, null);
		assertEquals(0.5D, spawn.x, 0.0D);
		assertEquals(65.0D, spawn.y, 0.0D);
		assertEquals(0.5D, spawn.z, 0.0D);

		assertSame(GCBlocks.spaceStationBase, world.func_147439_a(0, 63, 0));
		assertSame(Blocks.field_150350_a, world.func_147439_a(0, 64, 0));
		assertSame(Blocks.field_150350_a, world.func_147439_a(0, 65, 0));
		assertSame(GSBlocks.DecoMetalsBlock, world.func_147439_a(0, 68, 0));
		assertEquals(3, world.func_72805_g(0, 68, 0));
		assertSame(GSBlocks.DecoMetalsBlock, world.func_147439_a(-10, 62, -3));
	}
}
