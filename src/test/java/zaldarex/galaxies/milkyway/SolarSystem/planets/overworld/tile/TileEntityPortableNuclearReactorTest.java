/*
 * Tests the portable nuclear reactor tile, placed alone at the origin. Each test puts items into
 * the reactor's slots and ticks it. Slot 0 takes a coolant into waterTank, either water from a
 * bucket or liquid nitrogen from a canister. Slot 1 takes fuel ingots, each of which burns for
 * FUEL_BURN_TIME ticks, and a battery in slot 2 is charged. Heat is held in heatTick, and at
 * MAX_HEAT no new ingot is taken; the container's shift-click routes a water bucket into slot 0.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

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

import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;
import micdoodle8.mods.galacticraft.core.items.ItemCanisterGeneric;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.FluidRegistry;

import zaldarex.TestStart;
import zaldarex.core.handler.GSGuiHandler;
import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerPortableNuclearReactor;

/** The reactor's block crosses a hidden helper in its constructor, so the start leaves it out: the tile runs on its own. */
public class TileEntityPortableNuclearReactorTest
{
	private WorldServer world;
	private TileEntityPortableNuclearReactor reactor;

	@Before
	public void start()
	{
		TestStart.start();
		this.world = new WorldServer(new WorldProviderSurface());
		this.reactor = new TileEntityPortableNuclearReactor();
		this.world.func_147455_a(0, 64, 0, this.reactor);
	}

	@Test
	public void theReactorBurnsAFuelIngotAndChargesTheBatteriesOfItsLowerSlots()
	{
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityPortableNuclearReactor.class));
		this.reactor.func_70299_a(0, new ItemStack(Items.field_151131_as));
		// One ingot of FUEL_INGOT_DAMAGE; the first tick takes it and leaves slot 1 empty.
		this.reactor.func_70299_a(1, new ItemStack(GSItems.Ingots, 1, TileEntityPortableNuclearReactor.FUEL_INGOT_DAMAGE));
		ItemStack battery = new ItemStack(GSItems.Battery);
		this.reactor.func_70299_a(2, battery);
		for (int tick = 0; tick < 100; tick++)
		{
			this.reactor.func_145845_h();
		}
		assertNull(this.reactor.func_70301_a(1));
		// The burn counts down once per tick, including the tick that took the ingot, so 100 ticks
		// leave FUEL_BURN_TIME - 100.
		assertEquals(TileEntityPortableNuclearReactor.FUEL_BURN_TIME - 100, this.reactor.burnTime);
		assertTrue(this.reactor.heatGJperTick > 0.0F);
		assertTrue(((ItemElectricBase) battery.func_77973_b()).getElectricityStored(battery) > 0.0F);
		// The water bucket's contents go into waterTank, and an empty bucket is left in slot 0.
		assertSame(Items.field_151133_ar, this.reactor.func_70301_a(0).func_77973_b());
		assertTrue(this.reactor.waterTank.getFluidAmount() > 0);

		// Slot 0 is cleared so the shift-click below has room to put the water bucket there.
		this.reactor.func_70299_a(0, null);
		EntityPlayerMP player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "engineer"));
		ContainerPortableNuclearReactor container = (ContainerPortableNuclearReactor) GSGuiHandler.getMachineContainer(player, this.reactor);
		// Container slot 20 receives a water bucket, and the shift-click routes it into the
		// reactor's slot 0.
		container.func_75139_a(20).func_75215_d(new ItemStack(Items.field_151131_as));
		container.func_82846_b(player, 20);
		assertSame(Items.field_151131_as, this.reactor.func_70301_a(0).func_77973_b());
	}

	@Test
	public void theReactorTakesLiquidNitrogenFromAFullCanisterAndRefusesAnEmptyOne()
	{
		// A canister of damage value 1 is expected to hold liquid nitrogen: one tick moves 1000
		// units into waterTank and leaves the canister at ItemCanisterGeneric.EMPTY.
		this.reactor.func_70299_a(0, new ItemStack(AsteroidsItems.canisterLN2, 1, 1));
		this.reactor.func_145845_h();
		assertSame(FluidRegistry.getFluid("liquidnitrogen"), this.reactor.waterTank.getFluid().getFluid());
		assertEquals(1000, this.reactor.waterTank.getFluidAmount());
		assertEquals(ItemCanisterGeneric.EMPTY, this.reactor.func_70301_a(0).func_77960_j());
		// The emptied canister is then refused for slot 0.
		assertFalse(this.reactor.func_94041_b(0, this.reactor.func_70301_a(0)));
	}

	@Test
	public void anOverheatedCoreStopsBurningUntilItHasCooledDown()
	{
		this.reactor.func_70299_a(1, new ItemStack(GSItems.Ingots, 2, TileEntityPortableNuclearReactor.FUEL_INGOT_DAMAGE));
		// At MAX_HEAT a tick lights nothing: burnTime stays 0 and both ingots remain.
		this.reactor.heatTick = TileEntityPortableNuclearReactor.MAX_HEAT;
		this.reactor.func_145845_h();
		assertEquals(0, this.reactor.burnTime);
		assertEquals(2, this.reactor.func_70301_a(1).field_77994_a);

		this.reactor.heatTick = 0;
		// Once heatTick is back at 0, one ingot is taken from the stack of two and one tick of its
		// burn is spent.
		this.reactor.func_145845_h();
		assertEquals(1, this.reactor.func_70301_a(1).field_77994_a);
		assertEquals(TileEntityPortableNuclearReactor.FUEL_BURN_TIME - 1, this.reactor.burnTime);
	}
}
