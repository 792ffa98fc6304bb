/*
 * Exercises the IoBlocks block through its game callbacks: an entity stepping on it, its drops and
 * damage values, its collision box and an entity touching it. Each test places blocks by metadata
 * in a server world and calls the callbacks directly. start runs before every test, so each gets a
 * new world and player.
 */
package zaldarex.galaxies.milkyway.SolarSystem.moons.io.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.registers.items.GSItems;

public class IoBlocksTest
{
	/**
	 * Rebuilt before every test, so placed blocks and the player's fire state do not carry over.
	 */
	private WorldServer world;
	private EntityPlayerMP player;

	@Before
	public void start()
	{
		TestStart.start();
		this.world = new WorldServer(new WorldProviderSurface());
		this.player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "walker"));
	}

	@Test
	public void theLavaGeyserSetsWhatWalksOnItOnFireAndTheOtherStonesDoNot()
	{
		IoBlocks io = (IoBlocks) GSBlocks.IoBlocks;
		// placed as plain stone first: a geyser placed at once schedules its eruptions through a hidden helper
		this.world.func_147465_d(0, 64, 0, io, 0, 3);
		// func_72921_c then sets metadata 8 here and 7 at x 2, leaving x 4 at meta 0.
		this.world.func_72921_c(0, 64, 0, 8, 3);
		this.world.func_147465_d(2, 64, 0, io, 0, 3);
		this.world.func_72921_c(2, 64, 0, 7, 3);
		this.world.func_147465_d(4, 64, 0, io, 0, 3);

		// Stepping on meta 0 and meta 7 first, with the player still not burning, shows neither
		// sets fire before meta 8 is tried.
		io.func_149724_b(this.world, 4, 64, 0, this.player);
		io.func_149724_b(this.world, 2, 64, 0, this.player);
		assertFalse(this.player.func_70027_ad());
		io.func_149724_b(this.world, 0, 64, 0, this.player);
		assertTrue(this.player.func_70027_ad());

		// An item entity on meta 8 is not set alight, unlike the player.
		EntityItem item = new EntityItem(this.world, 0.5D, 65.0D, 0.5D, new ItemStack(Blocks.field_150348_b));
		io.func_149724_b(this.world, 0, 64, 0, item);
		assertFalse(item.func_70027_ad());
	}

	@Test
	public void geysersDropNothingAndTheOreDropsItsIngotMaterial()
	{
		IoBlocks io = (IoBlocks) GSBlocks.IoBlocks;
		// Metadata 7 and 8 drop no item; 4 drops GSItems.BasicItems with damage 9, and 5 gives
		// damage 5.
		assertNull(io.func_149650_a(7, new Random(), 0));
		assertNull(io.func_149650_a(8, new Random(), 0));
		assertSame(GSItems.BasicItems, io.func_149650_a(4, new Random(), 0));
		assertEquals(9, io.func_149692_a(4));
		assertEquals(5, io.func_149692_a(5));
		// isValueable is true for 4 and 5 and false for 7.
		assertTrue(io.isValueable(4));
		assertTrue(io.isValueable(5));
		assertFalse(io.isValueable(7));
	}

	@Test
	public void theSulfurStoneLowersItsTopAndEveryIoStoneSlowsWhatTouchesIt()
	{
		IoBlocks io = (IoBlocks) GSBlocks.IoBlocks;
		this.world.func_147465_d(0, 64, 0, io, 1, 3);
		this.world.func_147465_d(2, 64, 0, io, 0, 3);
		AxisAlignedBB lowered = io.func_149668_a(this.world, 0, 64, 0);
		AxisAlignedBB full = io.func_149668_a(this.world, 2, 64, 0);
		// Meta 1 has its box top at 64.975, 0.025 below the full top at 65 that meta 0 has.
		assertEquals(64.975D, lowered.field_72337_e, 1.0E-5D);
		assertEquals(65.0D, full.field_72337_e, 1.0E-6D);

		this.player.field_70159_w = 0.8D;
		this.player.field_70179_y = -0.4D;
		// func_149670_a halves both horizontal motion fields: 0.8 becomes 0.4 and -0.4 becomes
		// -0.2.
		io.func_149670_a(this.world, 2, 64, 0, this.player);
		assertEquals(0.4D, this.player.field_70159_w, 1.0E-9D);
		assertEquals(-0.2D, this.player.field_70179_y, 1.0E-9D);
	}
}
