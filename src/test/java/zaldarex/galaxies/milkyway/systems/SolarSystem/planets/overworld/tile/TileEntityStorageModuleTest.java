/*
 * Exercises the storage module tile: on each update it draws energy from a battery in slot 1 into
 * its store and charges a battery in slot 0 from that store. Its container sends batteries to a
 * slot by their charge and keeps track of the players using it. The battery and charge helpers
 * build a battery stack with a given charge and read it back, so the energy moved can be checked
 * on both sides.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.registry.GameRegistry;

import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.core.handler.GSGuiHandler;
import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.ContainerStorageModule;

public class TileEntityStorageModuleTest
{
	private WorldServer world;
	private TileEntityStorageModule module;

	@Before
	public void start()
	{
		TestStart.start();
		this.world = new WorldServer(new WorldProviderSurface());
		this.module = new TileEntityStorageModule();
		this.world.func_147455_a(0, 64, 0, this.module);
	}

	/**
	 * Builds a one-item battery stack holding the given charge.
	 */
	private static ItemStack battery(float charge)
	{
		ItemStack battery = new ItemStack(GSItems.Battery);
		((ItemElectricBase) GSItems.Battery).setElectricity(battery, charge);
		return battery;
	}

	private static float charge(ItemStack battery)
	{
		return ((ItemElectricBase) battery.func_77973_b()).getElectricityStored(battery);
	}

	@Test
	public void theModuleStoresWhatTheSecondSlotGivesAndChargesTheFirst()
	{
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityStorageModule.class));
		assertEquals(TileEntityStorageModule.CAPACITY, this.module.getMaxEnergyStoredGC(), 0.0F);
		ItemStack full = battery(1000.0F);
		this.module.func_70299_a(1, full);
		this.module.func_145845_h();
		assertTrue(charge(full) < 1000.0F);
		// Within 0.01, what left the 1000 battery is exactly what the module now holds.
		assertEquals(1000.0F - charge(full), this.module.getEnergyStoredGC(), 0.01F);

		ItemStack empty = battery(0.0F);
		this.module.func_70299_a(0, empty);
		float stored = this.module.getEnergyStoredGC();
		// Slot 1 is emptied so this update only charges slot 0. The module's loss must then equal
		// the empty battery's gain.
		this.module.func_70299_a(1, null);
		this.module.func_145845_h();
		assertTrue(charge(empty) > 0.0F);
		assertEquals(stored - charge(empty), this.module.getEnergyStoredGC(), 0.01F);
	}

	@Test
	public void theContainerSendsChargedBatteriesToTheSecondSlotAndEmptyOnesToTheFirst()
	{
		EntityPlayerMP player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "engineer"));
		ContainerStorageModule container = (ContainerStorageModule) GSGuiHandler.getMachineContainer(player, this.module);
		// Building the container adds the player to playersUsing, and closing it below removes
		// them.
		assertTrue(this.module.playersUsing.contains(player));

		// Slots 10 and 11 are in the player's part. A charged battery goes to slot 1 and an empty
		// one to slot 0.
		container.func_75139_a(10).func_75215_d(battery(500.0F));
		container.func_82846_b(player, 10);
		assertSame(GSItems.Battery, this.module.func_70301_a(1).func_77973_b());

		container.func_75139_a(11).func_75215_d(battery(0.0F));
		container.func_82846_b(player, 11);
		assertSame(GSItems.Battery, this.module.func_70301_a(0).func_77973_b());

		container.func_75134_a(player);
		assertTrue(!this.module.playersUsing.contains(player));
	}
}
