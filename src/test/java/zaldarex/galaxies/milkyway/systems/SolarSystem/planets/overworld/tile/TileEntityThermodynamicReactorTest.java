/*
 * Tests the thermodynamic reactor tile on its own in a server world. Its update empties a water
 * item and a fuel canister into two tanks, takes FLUID_PER_TICK from each tank on every update
 * while both hold fluid, and turns heatGJperTick into stored energy. With one tank empty, it keeps
 * the other tank's fluid and lets the heat fall. The container test checks shift-click routing
 * between the two machine slots and the player's 36.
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

import cpw.mods.fml.common.registry.GameRegistry;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.items.GCItems;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.FluidStack;

import zaldarex.TestStart;
import zaldarex.core.handler.GSGuiHandler;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.ContainerThermodynamicReactor;

/** The reactor's block crosses a hidden helper in its constructor, so the start leaves it out: the tile runs on its own. */
public class TileEntityThermodynamicReactorTest
{
	private WorldServer world;
	private TileEntityThermodynamicReactor reactor;

	@Before
	public void start()
	{
		TestStart.start();
		this.world = new WorldServer(new WorldProviderSurface());
		this.reactor = new TileEntityThermodynamicReactor();
		this.world.func_147455_a(0, 64, 0, this.reactor);
	}

	@Test
	public void theReactorBurnsBothTanksAndGivesOutItsHeatAsEnergy()
	{
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityThermodynamicReactor.class));
		// The water item goes in slot 0 and the canister, with metadata 1, in slot 1. Between them
		// they start each tank at 1000.
		this.reactor.func_70299_a(0, new ItemStack(Items.field_151131_as));
		this.reactor.func_70299_a(1, new ItemStack(GCItems.fuelCanister, 1, 1));
		for (int tick = 0; tick < 100; tick++)
		{
			this.reactor.func_145845_h();
		}
		// Once emptied, the water item becomes the empty container and the canister becomes an oil
		// canister.
		assertSame(Items.field_151133_ar, this.reactor.func_70301_a(0).func_77973_b());
		assertSame(GCItems.oilCanister, this.reactor.func_70301_a(1).func_77973_b());
		// Each tank loses FLUID_PER_TICK on each of the 100 updates. At 2 a tick each would hold
		// 800.
		assertEquals(1000 - 100 * TileEntityThermodynamicReactor.FLUID_PER_TICK, this.reactor.waterTank.getFluidAmount());
		assertEquals(1000 - 100 * TileEntityThermodynamicReactor.FLUID_PER_TICK, this.reactor.fuelTank.getFluidAmount());
		assertTrue(this.reactor.heatGJperTick > 0.0F);
		assertTrue(this.reactor.getEnergyStoredGC() > 0.0F);

		EntityPlayerMP player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "engineer"));
		assertTrue(GSGuiHandler.getMachineContainer(player, this.reactor) instanceof ContainerThermodynamicReactor);
	}

	@Test
	public void withOneTankEmptyTheOtherIsKeptAndTheHeatFalls()
	{
		// Only the fuel tank gets 500. The water tank stays empty, so nothing is burned.
		this.reactor.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, 500), true);
		// Heat is set to 10 by hand so its fall shows after one update.
		this.reactor.heatGJperTick = 10.0F;
		this.reactor.func_145845_h();
		assertEquals(500, this.reactor.fuelTank.getFluidAmount());
		assertTrue(this.reactor.heatGJperTick < 10.0F);
	}

	@Test
	public void shiftClickingMovesStacksBetweenTheReactorsTwoSlotsAndTheWholeInventory()
	{
		EntityPlayerMP player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "engineer"));
		// The container is built directly, not through GSGuiHandler.
		ContainerThermodynamicReactor container = new ContainerThermodynamicReactor(player.field_71071_by, this.reactor);

		// the reactor's two slots come first: the left slot's bucket goes into the player's inventory, not the fuel slot
		this.reactor.func_70299_a(0, new ItemStack(Items.field_151131_as));
		container.func_82846_b(player, 0);
		assertNull(this.reactor.func_70301_a(0));
		assertNull(this.reactor.func_70301_a(1));
		// The bucket lands in player index 9, the first slot after the hotbar, and does not go to
		// slot 1.
		assertSame(Items.field_151131_as, player.field_71071_by.func_70301_a(9).func_77973_b());

		// a fuel bucket from the last hotbar slot goes into the fuel slot, and back out into the player's inventory
		container.func_75139_a(37).func_75215_d(new ItemStack(GCItems.bucketFuel));
		// Slots 0 to 37 are the 2 machine slots, then the 27 main inventory slots (2 to 28), then
		// the hotbar (29 to 37). So slot 37 is the last hotbar slot.
		container.func_82846_b(player, 37);
		assertNull(this.reactor.func_70301_a(0));
		assertSame(GCItems.bucketFuel, this.reactor.func_70301_a(1).func_77973_b());
		container.func_82846_b(player, 1);
		assertNull(this.reactor.func_70301_a(1));
		// The bucket goes to index 10 because index 9 still holds the first bucket.
		assertSame(GCItems.bucketFuel, player.field_71071_by.func_70301_a(10).func_77973_b());

		// the last slot of the inventory is no hotbar slot: its stack goes to the hotbar
		container.func_75139_a(28).func_75215_d(new ItemStack(Blocks.field_150346_d));
		container.func_82846_b(player, 28);
		// Slot 28 is the last main inventory slot. The hotbar is empty here, so the stack goes to
		// index 0.
		assertSame(Item.func_150898_a(Blocks.field_150346_d), player.field_71071_by.func_70301_a(0).func_77973_b());
	}
}
