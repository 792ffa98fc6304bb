package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.registry.GameRegistry;

import micdoodle8.mods.galacticraft.core.items.GCItems;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.core.handler.GSGuiHandler;
import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerAdvOxygenSealer;

/** The sealer's tick and validate cross hidden helpers and no block of the tree makes it: the test checks its registration and container. */
public class TileEntityAdvOxygenSealerTest
{
	@Before
	public void start()
	{
		TestStart.start();
	}

	@Test
	public void theContainerLaysOutTheBatteryTankAndThermalSlotsAndSortsItemsIntoThem()
	{
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityAdvOxygenSealer.class));
		WorldServer world = new WorldServer(new WorldProviderSurface());
		// set into a world, the sealer's validate crosses a hidden helper: the container needs only its inventory
		TileEntityAdvOxygenSealer sealer = new TileEntityAdvOxygenSealer();
		EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "engineer"));
		ContainerAdvOxygenSealer container = (ContainerAdvOxygenSealer) GSGuiHandler.getMachineContainer(player, sealer);
		assertEquals(3 + 36, container.field_75151_b.size());

		container.func_75139_a(10).func_75215_d(new ItemStack(GSItems.Battery));
		container.func_75139_a(11).func_75215_d(new ItemStack(GCItems.oxTankLight));
		container.func_75139_a(12).func_75215_d(new ItemStack(GCItems.basicItem, 1, 20));
		container.func_82846_b(player, 10);
		container.func_82846_b(player, 11);
		container.func_82846_b(player, 12);
		assertSame(GSItems.Battery, sealer.func_70301_a(0).func_77973_b());
		assertSame(GCItems.oxTankLight, sealer.func_70301_a(1).func_77973_b());
		assertSame(GCItems.basicItem, sealer.func_70301_a(2).func_77973_b());

		// a thermal controller only counts with power
		assertTrue(!sealer.thermalControlEnabled());
	}
}
