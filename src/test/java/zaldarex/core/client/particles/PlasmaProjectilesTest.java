/*
 * Checks what EntityPlasmaBall and EntityPlasmaLaser do in func_70184_a on an entity hit and on a
 * block hit in a fresh server world, plus a ball on a block in a client world. Players placed by
 * the player helper act as targets or bystanders, and the func_110143_aJ values read before and
 * after show any damage.
 */
package zaldarex.core.client.particles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;

public class PlasmaProjectilesTest
{
	private WorldServer world;

	@Before
	public void serverWorld()
	{
		TestStart.start();
		this.world = new WorldServer(new WorldProviderSurface());
	}

	private EntityPlayerMP player(double x, double y, double z)
	{
		EntityPlayerMP player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "target"));
		player.func_70107_b(x, y, z);
		// The player is added to the world so that effects acting through the world, such as the
		// ball's block-hit explosion, can reach it.
		this.world.func_72838_d(player);
		return player;
	}

	private static MovingObjectPosition blockHit(int x, int y, int z)
	{
		// The hit is on side 1, with the hit vector at the centre of the block's top face.
		return new MovingObjectPosition(x, y, z, 1, Vec3.func_72443_a(x + 0.5D, y + 1.0D, z + 0.5D));
	}

	@Test
	public void theBallHurtsWhatItHitsByTenTheLaserByEightAndBothAreSpent()
	{
		// The targets stand 20 blocks apart, and each projectile is created one block above its
		// own target.
		EntityPlayerMP hitByBall = this.player(0.5D, 64.0D, 0.5D);
		EntityPlayerMP hitByLaser = this.player(20.5D, 64.0D, 0.5D);
		float ballHealth = hitByBall.func_110143_aJ();
		float laserHealth = hitByLaser.func_110143_aJ();

		EntityPlasmaBall ball = new EntityPlasmaBall(this.world, 0.5D, 65.0D, 0.5D);
		ball.func_70184_a(new MovingObjectPosition(hitByBall));
		EntityPlasmaLaser laser = new EntityPlasmaLaser(this.world, 20.5D, 65.0D, 0.5D);
		laser.func_70184_a(new MovingObjectPosition(hitByLaser));

		// The ball takes exactly 10 off the struck player and the laser exactly 8, within 1e-6,
		// and func_70184_a marks both projectiles dead.
		assertEquals(ballHealth - 10.0F, hitByBall.func_110143_aJ(), 1.0E-6F);
		assertEquals(laserHealth - 8.0F, hitByLaser.func_110143_aJ(), 1.0E-6F);
		assertTrue(ball.field_70128_L);
		assertTrue(laser.field_70128_L);
	}

	@Test
	public void onABlockOnlyTheServersBallExplodesAndTheLaserIsSpentQuietly()
	{
		EntityPlayerMP nearBall = this.player(0.5D, 64.0D, 1.5D);
		// The bystanders stand about a block from each impact, 40 blocks apart. The ball's block
		// hit must hurt its bystander, while the laser's hit leaves its bystander's health exactly
		// unchanged.
		EntityPlayerMP nearLaser = this.player(40.5D, 64.0D, 1.5D);
		float ballHealth = nearBall.func_110143_aJ();
		float laserHealth = nearLaser.func_110143_aJ();

		EntityPlasmaBall ball = new EntityPlasmaBall(this.world, 0.5D, 65.0D, 0.5D);
		ball.func_70184_a(blockHit(0, 63, 0));
		assertTrue(ball.field_70128_L);
		assertTrue(nearBall.func_110143_aJ() < ballHealth);

		EntityPlasmaLaser laser = new EntityPlasmaLaser(this.world, 40.5D, 65.0D, 0.5D);
		laser.func_70184_a(blockHit(40, 63, 0));
		assertTrue(laser.field_70128_L);
		assertEquals(laserHealth, nearLaser.func_110143_aJ(), 0.0F);

		// the client's copy of the ball leaves a block hit to the server
		WorldClient client = new WorldClient(new WorldProviderSurface(), 0L);
		EntityPlasmaBall clientBall = new EntityPlasmaBall(client, 0.5D, 65.0D, 0.5D);
		clientBall.func_70184_a(blockHit(0, 63, 0));
		// In a client world the same block hit leaves the ball alive, so only the server's copy is
		// ended by it.
		assertFalse(clientBall.field_70128_L);
	}
}
