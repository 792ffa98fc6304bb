/*
 * Checks the rocket assembly machine's registration and container layout, which item each
 * SlotRocketAssembly index accepts, and that changes to a RocketAssemblyInventory notify its
 * eventHandler. The first test builds the container through GSGuiHandler; the other two build
 * slots and inventories directly, without a world.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.core.handler.GSGuiHandler;
import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile.TileEntityRocketAssemblyMachine;

/** The machine's block crosses a hidden helper in its constructor, and its tick crosses others: the test checks the registration, the container and the parts grid. */
public class RocketAssemblyInventoryTest
{
	@Before
	public void start()
	{
		TestStart.start();
	}

	@Test
	public void theContainerPutsTheMachinesPartsGridIntoElevenPartSlots()
	{
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityRocketAssemblyMachine.class));
		WorldServer world = new WorldServer(new WorldProviderSurface());
		TileEntityRocketAssemblyMachine machine = new TileEntityRocketAssemblyMachine();
		world.func_147455_a(0, 64, 0, machine);
		EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "engineer"));
		ContainerRocketAssemblyMachine container = (ContainerRocketAssemblyMachine) GSGuiHandler.getMachineContainer(player, machine);

		assertSame(container, machine.rocketCraftMatrix.eventHandler);
		// 2 machine slots, 11 part slots and 36 player slots make 49.
		assertEquals(2 + 11 + 36, container.field_75151_b.size());
		// Unlike the assembly machine's grid, these slots keep no offset: container slots 2 to 12
		// use matrix indices 2 to 12.
		for (int part = 2; part <= 12; part++)
		{
			assertTrue(container.func_75139_a(part) instanceof SlotRocketAssembly);
			assertSame(machine.rocketCraftMatrix, container.func_75139_a(part).field_75224_c);
			assertEquals(part, container.func_75139_a(part).getSlotIndex());
		}
	}

	@Test
	public void eachPartSlotTakesItsKindOfPartAndTheLastThreeTakeChests()
	{
		// The slot index decides what is accepted: index 2 takes RocketParts damage 10 but not 11,
		// 7 takes damage 8 but not a battery, and 11 takes the item of Blocks.field_150486_ae but
		// not part damage 0.
		SlotRocketAssembly nose = new SlotRocketAssembly(new RocketAssemblyInventory(), 2, 0, 0);
		SlotRocketAssembly fin = new SlotRocketAssembly(new RocketAssemblyInventory(), 7, 0, 0);
		SlotRocketAssembly chest = new SlotRocketAssembly(new RocketAssemblyInventory(), 11, 0, 0);
		assertTrue(nose.func_75214_a(new ItemStack(GSItems.RocketParts, 1, 10)));
		assertFalse(nose.func_75214_a(new ItemStack(GSItems.RocketParts, 1, 11)));
		assertTrue(fin.func_75214_a(new ItemStack(GSItems.RocketParts, 1, 8)));
		assertFalse(fin.func_75214_a(new ItemStack(GSItems.Battery)));
		assertTrue(chest.func_75214_a(new ItemStack(Item.func_150898_a(Blocks.field_150486_ae))));
		assertFalse(chest.func_75214_a(new ItemStack(GSItems.RocketParts, 1, 0)));
	}

	@Test
	public void changingTheGridTellsTheOpenContainer()
	{
		// A one-element array lets the anonymous class count calls, since it cannot assign to a
		// local int.
		final int[] changes = { 0 };
		RocketAssemblyInventory grid = new RocketAssemblyInventory();
		grid.eventHandler = new Container()
		{
			@Override
			public boolean func_75145_c(EntityPlayer player)
			{
				return true;
			}

			@Override
			public void func_75130_a(IInventory inventory)
			{
				changes[0]++;
			}
		};
		// Setting slot 3 and then taking 1 of its 2 items notify once each, giving 2; the stack
		// taken and the stack left each hold 1.
		grid.func_70299_a(3, new ItemStack(GSItems.RocketParts, 2, 1));
		assertEquals(1, grid.func_70298_a(3, 1).field_77994_a);
		assertEquals(1, grid.func_70301_a(3).field_77994_a);
		assertEquals(2, changes[0]);
	}
}
