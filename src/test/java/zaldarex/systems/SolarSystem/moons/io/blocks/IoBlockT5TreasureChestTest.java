/*
 * Places the tier-five treasure chest block in a server world and checks that it comes with a
 * locked TileEntityIoTreasureChest needing a tier-5 key. It then checks that onValidKeyActivated,
 * given the player's stack, unlocks the tile, and reads the block's hardness after unlocking.
 */
package zaldarex.systems.SolarSystem.moons.io.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.systems.SolarSystem.moons.io.tile.TileEntityIoTreasureChest;

public class IoBlockT5TreasureChestTest
{
	@Before
	public void start()
	{
		TestStart.start();
	}

	@Test
	public void theTierFiveChestHoldsALockedTileThatItsKeyUnlocks()
	{
		IoBlockT5TreasureChest chest = (IoBlockT5TreasureChest) GSBlocks.IoTChestT5;
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityIoTreasureChest.class));
		WorldServer world = new WorldServer(new WorldProviderSurface());
		EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "explorer"));

		// Placing the chest with metadata 3 creates the tile read back below.
		world.func_147465_d(0, 64, 0, chest, 3, 3);
		TileEntityIoTreasureChest tile = (TileEntityIoTreasureChest) world.func_147438_o(0, 64, 0);
		assertTrue(tile.locked);
		assertEquals(5, tile.getTierOfKeyRequired());

		ItemStack key = new ItemStack(Items.field_151045_i, 1);
		// The key goes into the inventory slot whose index field_70461_c holds, before the same
		// stack is passed to onValidKeyActivated.
		player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, key);
		assertTrue(tile.onValidKeyActivated(player, key, 1));
		assertFalse(tile.locked);
		// opening it tells the chest block of the change, whose refresh of the chest crosses a hidden helper
		assertEquals(-1.0F, chest.func_149712_f(world, 0, 64, 0), 0.0F);
	}
}
