/*
 * Checks the fuel generator block and tile: its render type, how it burns fuel from slot 0 into
 * heat and energy, how its block opens a container, which fluids and items it accepts, and that
 * its tank, heat and slot survive a save and load. place() sets the generator block at (0,64,0) in
 * a fresh world and returns the tile the block created. Most tests therefore run the tile with its
 * block in place, and the save test reads into a new tile that has no world.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.core.items.ItemCanisterGeneric;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import zaldarex.TestStart;
import zaldarex.ZaldaRex;
import zaldarex.core.proxy.ClientProxy;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.ContainerFuelGenerator;

public class TileEntityFuelGeneratorTest
{
	private WorldServer world;

	@Before
	public void start()
	{
		TestStart.start();
		this.world = new WorldServer(new WorldProviderSurface());
	}

	private TileEntityFuelGenerator place()
	{
		this.world.func_147465_d(0, 64, 0, GSBlocks.FuelGenerator, 0, 3);
		return (TileEntityFuelGenerator) this.world.func_147438_o(0, 64, 0);
	}

	@Test
	public void theClientDrawsTheGeneratorBlockAsAStandardBlock()
	{
		// The shared start runs with the client proxy, and the block reports render type 0.
		assertTrue(ZaldaRex.proxy instanceof ClientProxy);
		assertEquals(0, GSBlocks.FuelGenerator.func_149645_b());
	}

	@Test
	public void theGeneratorBurnsTheFuelOfItsSlotAndMakesEnergy()
	{
		TileEntityFuelGenerator generator = this.place();
		// A fuel canister at damage 1 goes in slot 0. The first tick moves its fuel into the tank
		// and leaves the slot holding the item used by the empty oil canister.
		generator.func_70299_a(0, new ItemStack(GCItems.fuelCanister, 1, 1));

		generator.func_145845_h();
		assertEquals(new ItemStack(GCItems.oilCanister, 1, ItemCanisterGeneric.EMPTY).func_77973_b(), generator.func_70301_a(0).func_77973_b());
		int fuelAfterFirstTick = generator.fuelTank.getFluidAmount();
		assertTrue(fuelAfterFirstTick > 0);

		for (int tick = 0; tick < 200; tick++)
		{
			generator.func_145845_h();
		}

		// Each of the 200 further ticks burns FUEL_PER_TICK, so the tank falls by exactly 200 *
		// FUEL_PER_TICK from its level after the first tick. By then the heat is above
		// MIN_GENERATE_GJ_PER_TICK and some energy is stored.
		assertEquals(fuelAfterFirstTick - 200 * TileEntityFuelGenerator.FUEL_PER_TICK, generator.fuelTank.getFluidAmount());
		assertTrue(generator.heatGJperTick > TileEntityFuelGenerator.MIN_GENERATE_GJ_PER_TICK);
		assertTrue(generator.getEnergyStoredGC() > 0.0F);
	}

	@Test
	public void theBlockOpensTheGeneratorsContainerWhichTakesFuelFromThePlayer()
	{
		this.place();
		EntityPlayerMP player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "engineer"));
		// The block is activated through the server's in-world manager with an empty hand at
		// (0,64,0). The call returns true and leaves a ContainerFuelGenerator as the player's open
		// container.
		assertTrue(new ItemInWorldManager().func_73078_a(player, this.world, null, 0, 64, 0, 0, 0, 0, 0));
		assertTrue(player.field_71070_bA instanceof ContainerFuelGenerator);

		ContainerFuelGenerator container = (ContainerFuelGenerator) player.field_71070_bA;
		// Slot 5 is a player slot. Shift-clicking a canister at damage 500 there moves it into
		// fuel slot 0 and leaves slot 5 empty.
		container.func_75139_a(5).func_75215_d(new ItemStack(GCItems.fuelCanister, 1, 500));
		container.func_82846_b(player, 5);
		assertNull(container.func_75139_a(5).func_75211_c());
		assertSame(GCItems.fuelCanister, container.func_75139_a(0).func_75211_c().func_77973_b());
	}

	@Test
	public void theGeneratorEmptiesABucketOfFuelAndGivesTheBucketBack()
	{
		TileEntityFuelGenerator generator = this.place();
		generator.func_70299_a(0, new ItemStack(GCItems.bucketFuel));
		generator.func_145845_h();
		// The fuel bucket is emptied into the tank and swapped for an empty bucket in one tick.
		// That same tick already burns FUEL_PER_TICK, so the tank holds 1000 minus one tick's
		// fuel.
		assertSame(Items.field_151133_ar, generator.func_70301_a(0).func_77973_b());
		assertEquals(1000 - TileEntityFuelGenerator.FUEL_PER_TICK, generator.fuelTank.getFluidAmount());
	}

	@Test
	public void withoutFuelTheHeatFallsAndNoEnergyIsMade()
	{
		TileEntityFuelGenerator generator = this.place();
		// With an empty tank, a heat of 0.5 falls on the next tick and no energy is stored.
		generator.heatGJperTick = 0.5F;
		generator.func_145845_h();
		assertTrue(generator.heatGJperTick < 0.5F);
		assertEquals(0.0F, generator.getEnergyStoredGC(), 0.0F);
	}

	@Test
	public void lavaBurnsButWaterIsRefused()
	{
		TileEntityFuelGenerator generator = this.place();
		// Fluid enters only from the side opposite the main electrical output. There lava fills
		// 1000 and water fills 0, and fuel offered on the output side itself also gets 0. Slot 0
		// takes a lava bucket but refuses a water bucket.
		assertEquals(1000, generator.fill(generator.getElectricalOutputDirectionMain().getOpposite(), new FluidStack(FluidRegistry.LAVA, 1000), true));
		assertEquals(0, generator.fill(generator.getElectricalOutputDirectionMain().getOpposite(), new FluidStack(FluidRegistry.WATER, 1000), true));
		assertEquals(0, generator.fill(generator.getElectricalOutputDirectionMain(), new FluidStack(GalacticraftCore.fluidFuel, 1000), true));
		assertTrue(generator.func_94041_b(0, new ItemStack(Items.field_151129_at)));
		assertTrue(!generator.func_94041_b(0, new ItemStack(Items.field_151131_as)));
	}

	@Test
	public void theTankHeatAndSlotAreSavedAndLoaded()
	{
		TileEntityFuelGenerator generator = this.place();
		generator.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, 1234), true);
		generator.heatGJperTick = 3.5F;
		generator.func_70299_a(0, new ItemStack(Items.field_151129_at));
		NBTTagCompound nbt = new NBTTagCompound();
		// The tile writes its state to NBT and a new tile with no world reads it back; the 1234
		// fuel, the 3.5 heat and the slot's item all return.
		generator.func_145841_b(nbt);

		TileEntityFuelGenerator loaded = new TileEntityFuelGenerator();
		loaded.func_145839_a(nbt);
		assertEquals(1234, loaded.fuelTank.getFluidAmount());
		assertEquals(3.5F, loaded.heatGJperTick, 0.0F);
		assertSame(Items.field_151129_at, loaded.func_70301_a(0).func_77973_b());
	}
}
