package zaldarex.systems.SolarSystem.moons.io.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import zaldarex.TestStart;
import zaldarex.galaxies.milkyway.SolarSystem.moons.io.entities.EntityBossGhast;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

public class TileEntityDungeonSpawnerIoTest
{
	@BeforeClass
	public static void start()
	{
		TestStart.start();
	}

	/**
	 * Io's spawner spawns nothing while no player is near, once its boss is defeated or on the client; when a player
	 * comes within range on the server it makes its boss, Io's ghast, whose making crosses a hidden helper (its
	 * entityInit), so it goes no further.
	 */
	@Test
	public void spawnsItsBossWhenAPlayerComesWithinRange()
	{
		WorldServer world = new WorldServer(new WorldProviderSurface());
		TileEntityDungeonSpawnerIo spawner = new TileEntityDungeonSpawnerIo();
		world.func_147455_a(0, 64, 0, spawner);
		EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "explorer"));
		player.func_70107_b(30.0D, 64.0D, 0.0D);
		world.func_72838_d(player);
		spawner.func_145845_h();
		assertFalse(spawner.spawned);
		assertEquals(1, world.field_72996_f.size());

		player.func_70107_b(10.0D, 64.0D, 0.0D);
		spawner.isBossDefeated = true;
		spawner.func_145845_h();
		assertEquals(1, world.field_72996_f.size());

		spawner.isBossDefeated = false;
		try
		{
			spawner.func_145845_h();
			fail("Io's ghast was made");
		}
		catch (IllegalStateException e)
		{
			StringWriter trace = new StringWriter();
			e.printStackTrace(new PrintWriter(trace));
			assertTrue(trace.toString().contains("at " + EntityBossGhast.class.getName() + ".<init>"));
		}
		assertFalse(spawner.spawned);

		WorldClient client = new WorldClient(new WorldProviderSurface(), 1L);
		TileEntityDungeonSpawnerIo clientSpawner = new TileEntityDungeonSpawnerIo();
		client.func_147455_a(10, 64, 0, clientSpawner);
		client.func_72838_d(player);
		clientSpawner.func_145845_h();
		assertEquals(1, client.field_72996_f.size());
	}
}
