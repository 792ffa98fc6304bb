/*
 * Tests the liquid extractor standing on a water source, with its storage raised to 100000 and
 * filled so energy never runs short. The tick() helper runs the tile's update a given number of
 * times. The tests count in EXTRACT_TIME to see a source block pumped into the fluid tank, the
 * tank emptied into a bucket, flowing liquid left alone and the speed item at work. The last test
 * drives the container's shift-click to check which slots stacks move between.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.core.items.ItemCanisterGeneric;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.FluidRegistry;

import zaldarex.TestStart;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.core.registers.items.GSItemBlockDesc;
import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerLiquidExtractor;

public class TileEntityLiquidExtractorTest
{
	private WorldServer world;
	private TileEntityLiquidExtractor extractor;

	@Before
	public void start()
	{
		TestStart.start();
		this.world = new WorldServer(new WorldProviderSurface());
		// The water sits directly under the extractor, at y 63, where it pumps from.
		this.world.func_147465_d(0, 63, 0, Blocks.field_150355_j, 0, 3);
		this.world.func_147465_d(0, 64, 0, GSBlocks.LiquidExtractor, 0, 3);
		this.extractor = (TileEntityLiquidExtractor) this.world.func_147438_o(0, 64, 0);
		this.extractor.storage.setCapacity(100000);
		// The energy is set to the raised capacity, so storage starts full.
		this.extractor.storage.setEnergyStored(100000);
	}

	private void tick(int ticks)
	{
		for (int tick = 0; tick < ticks; tick++)
		{
			this.extractor.func_145845_h();
		}
	}

	@Test
	public void theExtractorPumpsUpTheSourceUnderItAndFillsABucket()
	{
		assertTrue(Item.func_150898_a(GSBlocks.LiquidExtractor) instanceof GSItemBlockDesc);
		// One full EXTRACT_TIME pumps the source: 1000 units of water in the tank and air where
		// the source was.
		this.tick(TileEntityLiquidExtractor.EXTRACT_TIME);
		assertSame(FluidRegistry.WATER, this.extractor.fluidTank.getFluid().getFluid());
		assertEquals(1000, this.extractor.fluidTank.getFluidAmount());
		assertSame(Blocks.field_150350_a, this.world.func_147439_a(0, 63, 0));

		this.extractor.func_70299_a(1, new ItemStack(Items.field_151133_ar));
		// A single tick fills the empty bucket in slot 1 and empties the 1000-unit tank.
		this.tick(1);
		assertSame(Items.field_151131_as, this.extractor.func_70301_a(1).func_77973_b());
		assertEquals(0, this.extractor.fluidTank.getFluidAmount());

		EntityPlayerMP player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "engineer"));
		// Activating the block must open the extractor's container for the player.
		GSBlocks.LiquidExtractor.func_149727_a(this.world, 0, 64, 0, player, 0, 0, 0, 0);
		assertTrue(player.field_71070_bA instanceof ContainerLiquidExtractor);
	}

	@Test
	public void flowingLiquidIsLeftAndTheExtractionItemHalvesTheTime()
	{
		// Damage value 3 makes the water at y 63 flowing rather than a source, and after a full
		// EXTRACT_TIME the tank is still empty.
		this.world.func_147465_d(0, 63, 0, Blocks.field_150355_j, 3, 3);
		this.tick(TileEntityLiquidExtractor.EXTRACT_TIME);
		assertNull(this.extractor.fluidTank.getFluid());

		this.world.func_147465_d(0, 63, 0, Blocks.field_150355_j, 0, 3);
		// BasicItems of damage value 3 in slot 2 is expected to halve the time, so half of
		// EXTRACT_TIME is enough for 1000 units.
		this.extractor.func_70299_a(2, new ItemStack(GSItems.BasicItems, 1, 3));
		this.tick(TileEntityLiquidExtractor.EXTRACT_TIME / 2);
		assertEquals(1000, this.extractor.fluidTank.getFluidAmount());
	}

	@Test
	public void shiftClickingMovesStacksBetweenTheMachineSlotsAndTheWholeInventory()
	{
		EntityPlayerMP player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "engineer"));
		ContainerLiquidExtractor container = new ContainerLiquidExtractor(player.field_71071_by, this.extractor);

		// the three machine slots come first: slot 3 is the player's first inventory slot, and dirt has no machine slot
		container.func_75139_a(3).func_75215_d(new ItemStack(Blocks.field_150346_d));
		// The shift-click returns null and the dirt is then found at inventory index 9, the first
		// slot after the hotbar.
		assertNull(container.func_82846_b(player, 3));
		assertSame(Item.func_150898_a(Blocks.field_150346_d), player.field_71071_by.func_70301_a(9).func_77973_b());

		// a bucket taken out of the machine goes to the last hotbar slot first
		this.extractor.func_70299_a(1, new ItemStack(Items.field_151133_ar));
		// The bucket leaves machine slot 1 empty.
		container.func_82846_b(player, 1);
		assertNull(this.extractor.func_70301_a(1));
		assertSame(Items.field_151133_ar, player.field_71071_by.func_70301_a(8).func_77973_b());

		// an empty oil canister goes into the container slot, where the extractor fills it
		container.func_75139_a(4).func_75215_d(new ItemStack(GCItems.oilCanister, 1, ItemCanisterGeneric.EMPTY));
		// The canister goes to machine slot 1, and slot 2, where the time-halving item sat in the
		// previous test, stays empty.
		container.func_82846_b(player, 4);
		assertSame(GCItems.oilCanister, this.extractor.func_70301_a(1).func_77973_b());
		assertNull(this.extractor.func_70301_a(2));
	}
}
