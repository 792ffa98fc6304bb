/*
 * Checks a tier-6 rocket with the 27-slot inventory type, built in a fresh server world at height
 * 64: its tier, cargo size and dock, which fluid it takes as fuel, what it drops when broken and
 * what it hands its rider on teleport. The @Before method reruns the shared start and makes a new
 * rocket for each test, so fuel and cargo never carry over from one test to the next. The tests
 * fill the tank and the cargo array directly and then read the results back.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import micdoodle8.mods.galacticraft.api.entity.IRocketType.EnumRocketType;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.entities.player.GCPlayerStats;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.FluidStack;

import zaldarex.TestStart;
import zaldarex.core.registers.fluids.GSFluids;
import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityAdvLandingPad;

public class EntityTier6RocketTest
{
	private EntityTier6Rocket rocket;

	@Before
	public void start()
	{
		TestStart.start();
		this.rocket = new EntityTier6Rocket(new WorldServer(new WorldProviderSurface(), 1L), 0.0D, 64.0D, 0.0D, EnumRocketType.INVENTORY27);
	}

	@Test
	public void theTier6RocketBurnsHeliumHydrogenAndHoldsTheCargoOfItsType()
	{
		// INVENTORY27 fixes the cargo array length, so a rocket built with another type would fail
		// the second check.
		assertEquals(6, this.rocket.getRocketTier());
		assertEquals(EnumRocketType.INVENTORY27.getInventorySpace(), this.rocket.cargoItems.length);
		assertTrue(this.rocket.isDockValid(new TileEntityAdvLandingPad()));

		// addFuel returns the amount taken. Core Galacticraft fuel is refused whole and leaves the
		// tank at 0, and a null stack also yields 0. Only HeliumHydrogen goes in, and here all 150
		// offered units fit.
		assertEquals(0, this.rocket.addFuel(new FluidStack(GalacticraftCore.fluidFuel, 100), true));
		assertEquals(0, this.rocket.fuelTank.getFluidAmount());
		assertEquals(0, this.rocket.addFuel(null, true));
		assertEquals(150, this.rocket.addFuel(new FluidStack(GSFluids.HeliumHydrogen, 150), true));
		assertEquals(150, this.rocket.fuelTank.getFluidAmount());
		assertSame(GSFluids.HeliumHydrogen, this.rocket.fuelTank.getFluid().getFluid());
	}

	@Test
	public void aBrokenRocketDropsItsItemWithItsCargoAndTheFuelLeft()
	{
		ItemStack cargo = new ItemStack(GSItems.HeavyDutyPlates, 5, 1);
		// Only one cargo slot is filled, here index 3. The two drops are therefore that very stack
		// followed by the rocket item.
		this.rocket.cargoItems[3] = cargo;
		this.rocket.addFuel(new FluidStack(GSFluids.HeliumHydrogen, 420), true);

		List<ItemStack> drops = this.rocket.getItemsDropped(new ArrayList<ItemStack>());

		assertEquals(2, drops.size());
		assertSame(cargo, drops.get(0));
		ItemStack item = drops.get(1);
		assertSame(GSItems.Tier6Rocket, item.func_77973_b());
		// The dropped rocket item carries the rocket type's index as its damage. Its tag carries
		// the 420 units of fuel left in the tank, stored as an int.
		assertEquals(EnumRocketType.INVENTORY27.getIndex(), item.func_77960_j());
		assertEquals(420, item.func_77978_p().func_74762_e(EntityCargoFluidRocket$EntityTier6Rocket.ꌗ("")));
	}

	@Test
	public void itsRiderArrivesWithTheTier6RocketItemItsCargoAndFuel()
	{
		// The rider is built in the rocket's own world. onTeleport writes into the rider's
		// GCPlayerStats, and the asserts read back three things: the rocket item, the same cargo
		// array reference (not a copy) and a fuel level of 300.
		EntityPlayerMP rider = new EntityPlayerMP((WorldServer) this.rocket.field_70170_p, new GameProfile(UUID.randomUUID(), "pilot"));
		this.rocket.addFuel(new FluidStack(GSFluids.HeliumHydrogen, 300), true);

		this.rocket.onTeleport(rider);

		GCPlayerStats stats = GCPlayerStats.get(rider);
		assertSame(GSItems.Tier6Rocket, stats.rocketItem);
		assertSame(this.rocket.cargoItems, stats.rocketStacks);
		assertEquals(300, stats.fuelLevel);
	}
}
