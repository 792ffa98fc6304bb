/*
 * Tests the advanced fuel loader tile, set beside an advanced landing pad, without its block. The
 * setup builds the pad at the origin, docks a stub rocket on it, and places the loader three
 * blocks along x with 10000 energy; each test then ticks the loader. Fuel moves from a canister
 * into the loader's tank and then, once the loader has found the pad, from the tank into the
 * docked rocket. Being disabled or having no energy stops the flow. A last test checks that the
 * machine container routes a fuel canister into the loader's fuel slot.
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

import cpw.mods.fml.common.registry.GameRegistry;

import micdoodle8.mods.galacticraft.api.entity.IDockable;
import micdoodle8.mods.galacticraft.api.tile.IFuelDock;
import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.items.GCItems;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import zaldarex.TestStart;
import zaldarex.core.handler.GSGuiHandler;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerAdvFuelLoader;

/** The loader's block crosses a hidden helper in its constructor, so the start leaves it out: the tile runs on its own. */
public class TileEntityAdvFuelLoaderTest
{
	private WorldServer world;
	private TileEntityAdvFuelLoader loader;
	private TileEntityAdvLandingPad pad;
	private Rocket rocket;

	/** A rocket standing on the pad: it keeps the fuel it is given. */
	static class Rocket implements IDockable
	{
		/**
		 * The 1000-unit tank caps what a test can load into the rocket; fill and drain return the
		 * amounts actually moved.
		 */
		FluidTank tank = new FluidTank(1000);

		@Override
		public int addFuel(FluidStack liquid, boolean doFill)
		{
			return this.tank.fill(liquid, doFill);
		}

		@Override
		public FluidStack removeFuel(int amount)
		{
			return this.tank.drain(amount, true);
		}

		/**
		 * setPad and onPadDestroyed do nothing, and isDockValid accepts every dock, so docking
		 * depends only on the pad.
		 */
		@Override
		public void setPad(IFuelDock pad)
		{
		}

		@Override
		public boolean isDockValid(IFuelDock dock)
		{
			return true;
		}

		@Override
		public void onPadDestroyed()
		{
		}
	}

	@Before
	public void start()
	{
		TestStart.start();
		this.world = new WorldServer(new WorldProviderSurface());
		this.pad = new TileEntityAdvLandingPad();
		this.world.func_147455_a(0, 64, 0, this.pad);
		this.pad.onCreate(new BlockVec3(0, 64, 0));
		this.rocket = new Rocket();
		this.pad.dockEntity(this.rocket);
		// the loader stands beside the pad's edge
		this.loader = new TileEntityAdvFuelLoader();
		this.world.func_147455_a(3, 64, 0, this.loader);
		// 10000 stored energy lets the loader run in every test unless the test empties it.
		this.loader.storage.setEnergyStored(10000);
	}

	@Test
	public void theLoaderEmptiesAFuelCanisterAndFuelsTheRocketOnThePadBesideIt()
	{
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityAdvFuelLoader.class));
		// Slot 1 holds a fuel canister of damage value 1; one tick empties it into the tank as
		// 1000 units and leaves an oil canister in the slot.
		this.loader.func_70299_a(1, new ItemStack(GCItems.fuelCanister, 1, 1));
		this.loader.func_145845_h();
		assertSame(GCItems.oilCanister, this.loader.func_70301_a(1).func_77973_b());
		assertEquals(1000, this.loader.fuelTank.getFluidAmount());

		// it looks for the pad every 100 ticks: it finds it on the 100th and loads from then on
		for (int tick = 1; tick < 109; tick++)
		{
			this.loader.func_145845_h();
		}
		assertSame(this.pad, this.loader.attachedFuelable);
		// Counting the tick before the loop, 109 ticks run in all; ticks 100 through 109 load, so
		// 10 times LOAD_PER_TICK moves from the tank into the rocket.
		assertEquals(10 * TileEntityAdvFuelLoader.LOAD_PER_TICK, this.rocket.tank.getFluidAmount());
		assertEquals(1000 - 10 * TileEntityAdvFuelLoader.LOAD_PER_TICK, this.loader.fuelTank.getFluidAmount());
	}

	@Test
	public void aDisabledOrUnpoweredLoaderKeepsItsFuel()
	{
		this.loader.fuelTank.fill(new FluidStack(GalacticraftCore.fluidFuel, 500), true);
		// Disabled at index 0, the loader keeps its 500 units through a tick.
		this.loader.setDisabled(0, true);
		this.loader.func_145845_h();
		assertEquals(500, this.loader.fuelTank.getFluidAmount());

		// The cooldown is zeroed before re-enabling; then, with the energy at 0, a tick must move
		// no fuel either way.
		this.loader.disableCooldown = 0;
		this.loader.setDisabled(0, false);
		this.loader.storage.setEnergyStored(0);
		this.loader.func_145845_h();
		assertEquals(500, this.loader.fuelTank.getFluidAmount());
		assertEquals(0, this.rocket.tank.getFluidAmount());
	}

	@Test
	public void theContainerTakesFuelCanistersIntoTheFuelSlot()
	{
		EntityPlayerMP player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "engineer"));
		ContainerAdvFuelLoader container = (ContainerAdvFuelLoader) GSGuiHandler.getMachineContainer(player, this.loader);
		// The shift-click empties container slot 10 and the canister ends in the loader's slot 1.
		container.func_75139_a(10).func_75215_d(new ItemStack(GCItems.fuelCanister, 1, 200));
		container.func_82846_b(player, 10);
		assertNull(container.func_75139_a(10).func_75211_c());
		assertSame(GCItems.fuelCanister, this.loader.func_70301_a(1).func_77973_b());
	}
}
