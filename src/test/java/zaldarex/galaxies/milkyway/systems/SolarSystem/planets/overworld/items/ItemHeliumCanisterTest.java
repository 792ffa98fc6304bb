/*
 * Checks how the helium-3 canister's per-tick update fixes its damage and tag, and that the liquid
 * extractor's slot 1 accepts an empty canister. Each stack gets one update in a fresh server
 * world, held by the player in slot 0.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import micdoodle8.mods.galacticraft.core.items.ItemCanisterGeneric;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityLiquidExtractor;

public class ItemHeliumCanisterTest
{
	private WorldServer world;
	private EntityPlayerMP player;

	@Before
	public void start()
	{
		TestStart.start();
		this.world = new WorldServer(new WorldProviderSurface(), 1L);
		this.player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "holder"));
	}

	@Test
	public void anEmptiedCanisterForgetsItsTagAndAnOverfilledOneStaysFull()
	{
		ItemStack empty = new ItemStack(GSItems.Helium3Canister, 1, ItemCanisterGeneric.EMPTY);
		empty.func_77982_d(new NBTTagCompound());
		// At the EMPTY damage the update removes the tag entirely, leaving null, and the damage
		// stays EMPTY.
		GSItems.Helium3Canister.func_77663_a(empty, this.world, this.player, 0, false);
		assertNull(empty.func_77978_p());
		assertEquals(ItemCanisterGeneric.EMPTY, empty.func_77960_j());

		ItemStack overfilled = new ItemStack(GSItems.Helium3Canister, 1, 0);
		// Damage 0 counts as overfilled, and the update lifts it to 1, which is full.
		GSItems.Helium3Canister.func_77663_a(overfilled, this.world, this.player, 0, false);
		assertEquals(1, overfilled.func_77960_j());

		ItemStack half = new ItemStack(GSItems.Helium3Canister, 1, 500);
		half.func_77982_d(new NBTTagCompound());
		// A value in range such as 500 passes through unchanged, and the tag it had is kept.
		GSItems.Helium3Canister.func_77663_a(half, this.world, this.player, 0, false);
		assertEquals(500, half.func_77960_j());
		assertTrue(half.func_77942_o());
	}

	@Test
	public void theMachinesThatFillCanistersTakeTheModsCanister()
	{
		assertTrue(new TileEntityLiquidExtractor().func_94041_b(1, new ItemStack(GSItems.Helium3Canister, 1, ItemCanisterGeneric.EMPTY)));
	}
}
