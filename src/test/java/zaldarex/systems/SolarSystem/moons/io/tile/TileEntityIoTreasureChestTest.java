package zaldarex.systems.SolarSystem.moons.io.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import zaldarex.TestStart;
import zaldarex.core.registers.blocks.GSBlocks;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

public class TileEntityIoTreasureChestTest
{
	@BeforeClass
	public static void start()
	{
		TestStart.start();
	}

	/**
	 * Two of Io's chests side by side make a double chest, which a Ceres chest beside them does not
	 * join; a tier 5 key unlocks both halves and is used up.
	 */
	@Test
	public void ioChestsJoinAndUnlockTogether()
	{
		WorldServer world = new WorldServer(new WorldProviderSurface());
		// placed as on the client: the chest blocks' own merging of neighbours crosses a hidden helper
		world.field_72995_K = true;
		world.func_147465_d(0, 64, 0, GSBlocks.IoTChestT5, 0, 2);
		world.func_147465_d(1, 64, 0, GSBlocks.IoTChestT5, 0, 2);
		world.func_147465_d(0, 64, 1, GSBlocks.CeresTChestT4, 0, 2);
		world.field_72995_K = false;
		TileEntityIoTreasureChest chest = (TileEntityIoTreasureChest) world.func_147438_o(0, 64, 0);
		TileEntityIoTreasureChest other = (TileEntityIoTreasureChest) world.func_147438_o(1, 64, 0);

		chest.checkForAdjacentChests();
		assertSame(other, chest.adjacentChestXPos);
		assertNull(chest.adjacentChestXNeg);
		assertNull(chest.adjacentChestZPos);
		assertNull(chest.adjacentChestZNeg);
		assertEquals(5, chest.getTierOfKeyRequired());
		assertTrue(chest.locked && other.locked);

		EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "explorer"));
		ItemStack key = new ItemStack(Items.field_151045_i, 1);
		player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, key);
		assertTrue(chest.onValidKeyActivated(player, key, 1));
		assertFalse(chest.locked);
		assertFalse(other.locked);
		assertNull(player.field_71071_by.func_70448_g());
		assertFalse(chest.onValidKeyActivated(player, key, 1));
	}
}
