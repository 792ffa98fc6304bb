/*
 * Checks the cone schematic bench. start adds a NasaWorkbenchRecipe to the static
 * InventorySchematicCone.recipes list, and forgetTheRecipe removes it after each test so the list
 * does not grow. Slot 0 of the container shows the result when the 24 grid slots match. Taking the
 * result uses up the grid, and closing the container drops the grid's items into the world.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.schematics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.HashMap;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import micdoodle8.mods.galacticraft.core.recipe.NasaWorkbenchRecipe;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.core.registers.items.GSItems;

public class ContainerSchematicConeTest
{
	private EntityPlayerMP player;
	private ContainerSchematicCone container;
	private NasaWorkbenchRecipe recipe;

	@Before
	public void start()
	{
		TestStart.start();
		this.player = new EntityPlayerMP(new WorldServer(new WorldProviderSurface(), 1L), new GameProfile(UUID.randomUUID(), "builder"));
		// Slots 1 to 24 alternate damage 1 and 0 by parity, so one slot of the wrong damage breaks
		// the match.
		HashMap<Integer, ItemStack> input = new HashMap<Integer, ItemStack>();
		for (int slot = 1; slot <= 24; slot++)
		{
			input.put(slot, new ItemStack(GSItems.HeavyDutyPlates, 1, slot % 2));
		}
		this.recipe = new NasaWorkbenchRecipe(new ItemStack(GSItems.RocketParts, 1, 5), input);
		InventorySchematicCone.recipes.add(this.recipe);
		this.container = new ContainerSchematicCone(this.player.field_71071_by, 0, 64, 0);
	}

	@After
	public void forgetTheRecipe()
	{
		InventorySchematicCone.recipes.remove(this.recipe);
	}

	private void fillGrid()
	{
		for (int slot = 1; slot <= 24; slot++)
		{
			// Uses the same pattern as the recipe; a second call overwrites every slot.
			this.container.craftMatrix.func_70299_a(slot, new ItemStack(GSItems.HeavyDutyPlates, 1, slot % 2));
		}
	}

	@Test
	public void aFullGridMakesTheConeAndTakingItUsesUpTheParts()
	{
		this.fillGrid();

		// Slot 0 is read with no other call, so changing the grid alone updated it.
		ItemStack result = this.container.func_75139_a(0).func_75211_c();
		assertSame(GSItems.RocketParts, result.func_77973_b());
		assertEquals(5, result.func_77960_j());

		// func_82870_a takes the result for the player, which empties all 24 grid slots and then
		// slot 0.
		this.container.func_75139_a(0).func_82870_a(this.player, result);
		for (int slot = 1; slot <= 24; slot++)
		{
			assertNull(this.container.craftMatrix.func_70301_a(slot));
		}
		assertNull(this.container.func_75139_a(0).func_75211_c());
	}

	@Test
	public void aMissingOrWrongPartMakesNothing()
	{
		this.fillGrid();
		// Slot 7 is odd and needs damage 1, so damage 0 there breaks the match.
		this.container.craftMatrix.func_70299_a(7, new ItemStack(GSItems.HeavyDutyPlates, 1, 0));
		assertNull(this.container.func_75139_a(0).func_75211_c());

		this.fillGrid();
		// Taking the one item of slot 24 leaves it empty, which also breaks the match.
		this.container.craftMatrix.func_70298_a(24, 1);
		assertNull(this.container.func_75139_a(0).func_75211_c());
	}

	@Test
	public void closingTheBenchGivesThePartsBack()
	{
		this.fillGrid();
		// Counts the world's loaded entities before closing.
		int before = this.player.field_70170_p.field_72996_f.size();

		this.container.func_75134_a(this.player);

		// Closing adds one item entity per filled slot, 24 in all.
		assertEquals(before + 24, this.player.field_70170_p.field_72996_f.size());
	}
}
