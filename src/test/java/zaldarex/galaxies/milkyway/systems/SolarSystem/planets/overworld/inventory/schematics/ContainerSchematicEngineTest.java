/*
 * Checks the slot layout of three schematic benches built over one player's inventory, and how the
 * booster bench moves parts on shift-click. Each bench has a result slot at index 0, then one slot
 * per part, then the player's 36 inventory slots. The shared helper proves that pattern for each
 * bench's part count and slot class. The second test puts plates in player inventory stack 9 and
 * shift-clicks them into and back out of the booster's grid.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.schematics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.core.registers.items.GSItems;
import zaldarex.SolarSystem.planets.overworld.inventory.schematics.ContainerSchematicBooster;
import zaldarex.SolarSystem.planets.overworld.inventory.schematics.SlotSchematicEngine;
import zaldarex.systems.SolarSystem.planets.overworld.inventory.schematics.ContainerSchematicTier2Rocket;
import zaldarex.systems.SolarSystem.planets.overworld.inventory.schematics.SlotSchematicTier2Rocket;

public class ContainerSchematicEngineTest
{
	private EntityPlayerMP player;

	@Before
	public void start()
	{
		TestStart.start();
		this.player = new EntityPlayerMP(new WorldServer(new WorldProviderSurface(), 1L), new GameProfile(UUID.randomUUID(), "builder"));
	}

	/** After the result slot come the part slots, one for each grid slot 1..parts, then the player's 36 slots. */
	private void assertLaysOutItsGrid(Container container, IInventory grid, int parts, Class<? extends Slot> partSlot)
	{
		// For the booster's 10 parts this is 1 + 10 + 36 = 47 slots. Its grid holds 11 stacks: the
		// 10 parts plus the result at index 0.
		assertEquals(1 + parts + 36, container.field_75151_b.size());
		assertEquals(parts + 1, grid.func_70302_i_());
		Set<Integer> indices = new HashSet<Integer>();
		Set<String> places = new HashSet<String>();
		for (int i = 1; i <= parts; i++)
		{
			Slot slot = container.func_75139_a(i);
			assertSame(grid, slot.field_75224_c);
			assertTrue(partSlot.isInstance(slot));
			// Indices and x,y positions are gathered in sets, so two slots bound to the same grid
			// index or drawn on the same spot would shrink a set below the part count.
			indices.add(slot.getSlotIndex());
			places.add(slot.field_75223_e + "," + slot.field_75221_f);
		}
		for (int index = 1; index <= parts; index++)
		{
			assertTrue(indices.contains(index));
		}
		assertEquals(parts, places.size());
		// The first slot after the parts must already wrap the player inventory, so no extra slot
		// sits between the grid and the player's slots.
		assertSame(this.player.field_71071_by, container.func_75139_a(parts + 1).field_75224_c);
	}

	@Test
	public void theEngineBoosterAndTier2BenchesLayOutEveryPartOfTheirGrids()
	{
		ContainerSchematicEngine engine = new ContainerSchematicEngine(this.player.field_71071_by, 0, 64, 0);
		this.assertLaysOutItsGrid(engine, engine.craftMatrix, 18, SlotSchematicEngine.class);

		ContainerSchematicBooster booster = new ContainerSchematicBooster(this.player.field_71071_by, 0, 64, 0);
		this.assertLaysOutItsGrid(booster, booster.craftMatrix, 10, Slot.class);

		ContainerSchematicTier2Rocket tier2 = new ContainerSchematicTier2Rocket(this.player.field_71071_by, 0, 64, 0);
		this.assertLaysOutItsGrid(tier2, tier2.craftMatrix, 25, SlotSchematicTier2Rocket.class);
	}

	@Test
	public void shiftClickingPartsPutsOneIntoEachFreePartSlotAndTakesThemBack()
	{
		ContainerSchematicBooster booster = new ContainerSchematicBooster(this.player.field_71071_by, 0, 64, 0);
		this.player.field_71071_by.field_70462_a[9] = new ItemStack(GSItems.HeavyDutyPlates, 3, 1);

		// Container slot 11 comes right after the booster's 1 + 10 grid slots and here shows
		// inventory stack 9. Each shift-click moves one plate into the next free part slot, so 3
		// plates become 1 in grid slot 1, 1 in grid slot 2, and 1 left behind.
		booster.func_82846_b(this.player, 11);
		booster.func_82846_b(this.player, 11);

		assertEquals(1, booster.craftMatrix.func_70301_a(1).field_77994_a);
		assertEquals(1, booster.craftMatrix.func_70301_a(2).field_77994_a);
		assertEquals(1, this.player.field_71071_by.field_70462_a[9].field_77994_a);

		// Shift-clicking grid slot 1 sends its single plate back to the same stack, which grows to
		// 2 and leaves the grid slot null.
		booster.func_82846_b(this.player, 1);
		assertNull(booster.craftMatrix.func_70301_a(1));
		assertEquals(2, this.player.field_71071_by.field_70462_a[9].field_77994_a);
	}
}
