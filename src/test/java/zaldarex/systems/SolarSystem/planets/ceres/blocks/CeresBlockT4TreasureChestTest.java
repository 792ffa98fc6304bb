/*
 * Drives the Ceres tier 4 treasure chest through a player's right-clicks in a fresh server world.
 * While locked it opens nothing and takes only a key of its own tier; once unlocked, a later click
 * opens its inventory. Other tests check that a solid block above keeps it shut, and that two
 * chests side by side open as one 54-slot InventoryLargeChest. They also check that the stored
 * value at the chest's position follows the player's field_70177_z on placement, and that the
 * chest reports -1 for func_149712_f.
 */
package zaldarex.systems.SolarSystem.planets.ceres.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.InventoryLargeChest;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.registers.items.GSItems;
import zaldarex.systems.SolarSystem.planets.ceres.tile.TileEntityCeresTreasureChest;

public class CeresBlockT4TreasureChestTest
{
	private WorldServer world;
	private EntityPlayerMP player;
	private CeresBlockT4TreasureChest chest;

	@Before
	public void start()
	{
		TestStart.start();
		this.chest = (CeresBlockT4TreasureChest) GSBlocks.CeresTChestT4;
		this.world = new WorldServer(new WorldProviderSurface());
		this.player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "explorer"));
	}

	@Test
	public void aRightClickWithAKeyOfTheChestsTierUnlocksItAndThenItOpens()
	{
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityCeresTreasureChest.class));
		this.world.func_147465_d(0, 64, 0, this.chest, 2, 3);
		TileEntityCeresTreasureChest tile = (TileEntityCeresTreasureChest) this.world.func_147438_o(0, 64, 0);
		// An empty hand and a key of damage 1 both count as handled clicks, yet the chest stays
		// locked and field_71070_bA stays the same object as field_71069_bz, so nothing was
		// opened.
		assertTrue(this.rightClick(null));
		assertTrue(this.rightClick(new ItemStack(GSItems.TierKeys, 1, 1)));
		assertTrue(tile.locked);
		assertSame(this.player.field_71069_bz, this.player.field_71070_bA);

		// Damage 0 is the key that unlocks this chest. It is used up, leaving the hand empty, and
		// this unlocking click still opens nothing; only the next empty-handed click does.
		assertTrue(this.rightClick(new ItemStack(GSItems.TierKeys, 1, 0)));
		assertFalse(tile.locked);
		assertNull(this.player.field_71071_by.func_70448_g());
		assertSame(this.player.field_71069_bz, this.player.field_71070_bA);
		assertTrue(this.rightClick(null));
		assertSame(tile, ((ContainerChest) this.player.field_71070_bA).func_85151_d());
	}

	private boolean rightClick(ItemStack held)
	{
		// The stack is put in the selected hotbar slot first, so the stack passed to the click is
		// also what the player holds, and its consumption can be read back from the inventory.
		this.player.field_71071_by.func_70299_a(this.player.field_71071_by.field_70461_c, held);
		return new ItemInWorldManager().func_73078_a(this.player, this.world, held, 0, 64, 0, 1, 0.5F, 0.5F, 0.5F);
	}

	@Test
	public void aChestUnderASolidBlockStaysShutAndTwoSideBySideOpenAsOne()
	{
		this.world.func_147465_d(0, 64, 0, this.chest, 2, 3);
		this.world.func_147465_d(0, 65, 0, Blocks.field_150348_b, 0, 3);
		// Cleared so that a null after the click shows that no container was opened, even though
		// the click reports true.
		this.player.field_71070_bA = null;
		assertTrue(this.chest.func_149727_a(this.world, 0, 64, 0, this.player, 1, 0.5F, 0.5F, 0.5F));
		assertNull(this.player.field_71070_bA);

		this.world.func_147465_d(4, 64, 0, this.chest, 2, 3);
		this.world.func_147465_d(5, 64, 0, this.chest, 2, 3);
		assertTrue(this.chest.func_149727_a(this.world, 4, 64, 0, this.player, 1, 0.5F, 0.5F, 0.5F));
		assertTrue(((ContainerChest) this.player.field_71070_bA).func_85151_d() instanceof InventoryLargeChest);
		// Two halves of 27 slots each make 54.
		assertEquals(2 * 27, ((ContainerChest) this.player.field_71070_bA).func_85151_d().func_70302_i_());
	}

	@Test
	public void thePlacedChestTurnsAwayFromThePlayerAndCannotBeBroken()
	{
		this.player.field_70177_z = 0.0F;
		this.world.func_147465_d(0, 64, 0, this.chest, 0, 3);
		this.chest.func_149689_a(this.world, 0, 64, 0, this.player, new ItemStack(this.chest));
		// With field_70177_z at 0 the stored value becomes 2, and after a second placement call at
		// 90 it becomes 5.
		assertEquals(2, this.world.func_72805_g(0, 64, 0));
		this.player.field_70177_z = 90.0F;
		this.chest.func_149689_a(this.world, 0, 64, 0, this.player, new ItemStack(this.chest));
		assertEquals(5, this.world.func_72805_g(0, 64, 0));
		// The test reads -1 as the block being unbreakable; an exact match is required, with zero
		// tolerance.
		assertEquals(-1.0F, this.chest.func_149712_f(this.world, 0, 64, 0), 0.0F);
	}
}
