/*
 * Checks that TileEntityAssemblyMachine is registered, and that the container GSGuiHandler builds
 * for it lays out its slots in a fixed order. That order is slot 0, a SlotFurnace at 1, nine grid
 * slots on the machine's testCraftMatrix, then 36 player slots. The test also checks that the
 * container becomes the matrix's event handler, and that shift-moving an item from the player
 * section puts it in slot 0 of the machine.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.SlotFurnace;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.core.handler.GSGuiHandler;
import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityAssemblyMachine;

/** The machine's block crosses a hidden helper in its constructor, and its recipe lookup crosses others: the test checks the registration and the container. */
public class ContainerAssemblyMachineTest
{
	@Before
	public void start()
	{
		TestStart.start();
	}

	@Test
	public void theContainerLaysOutBatteryOutputAndTheGridOfTheMachinesMatrix()
	{
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityAssemblyMachine.class));
		WorldServer world = new WorldServer(new WorldProviderSurface());
		TileEntityAssemblyMachine machine = new TileEntityAssemblyMachine();
		world.func_147455_a(0, 64, 0, machine);
		EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "engineer"));
		ContainerAssemblyMachine container = (ContainerAssemblyMachine) GSGuiHandler.getMachineContainer(player, machine);

		assertSame(container, machine.testCraftMatrix.eventHandler);
		// 2 machine slots, 9 grid slots and the player's 36 give 47.
		assertEquals(2 + 9 + 36, container.field_75151_b.size());
		assertTrue(container.func_75139_a(1) instanceof SlotFurnace);
		for (int grid = 0; grid < 9; grid++)
		{
			assertSame(machine.testCraftMatrix, container.func_75139_a(2 + grid).field_75224_c);
			// Container slots 2 to 10 map to matrix indices 0 to 8, an offset of 2.
			assertEquals(grid, container.func_75139_a(2 + grid).getSlotIndex());
		}

		// Slot 20 lies in the player section, which starts at 11; func_82846_b moves the battery
		// from there into the machine's slot 0.
		container.func_75139_a(20).func_75215_d(new ItemStack(GSItems.Battery));
		container.func_82846_b(player, 20);
		assertSame(GSItems.Battery, machine.func_70301_a(0).func_77973_b());
	}
}
