/*
 * Runs a recycler tile set straight into a server world, calling its update for full cycles of
 * PROCESS_TIME_REQUIRED. It checks what each recipe gives back, the fluid the tank gathers,
 * running from a battery, a blocked output and the container's shift-click routing. Both recipes
 * are added once for the class, after TestStart.start(). Each test then gets a fresh world and
 * recycler whose store is filled to 100000. Slot 0 takes a battery, 1 the input, 2 the item result
 * and 3 a bucket for the tank's fluid.
 */
package zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.registry.GameRegistry;

import micdoodle8.mods.galacticraft.core.energy.item.ItemElectricBase;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fluids.FluidRegistry;

import zaldarex.TestStart;
import zaldarex.core.handler.GSGuiHandler;
import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.recipe.RecyclerRecipes;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.inventory.ContainerRecycler;

public class TileEntityRecyclerTest
{
	private WorldServer world;
	private TileEntityRecycler recycler;

	@BeforeClass
	public static void recipes()
	{
		TestStart.start();
		// an arrow gives back six pieces of coal and some lava; a slimeball gives its redstone back never
		RecyclerRecipes.recycling().addRecipe(new ItemStack(Items.field_151032_g), new ItemStack(Items.field_151044_h, 6), false, 0, 250, FluidRegistry.LAVA);
		RecyclerRecipes.recycling().addRecipe(new ItemStack(Items.field_151123_aH), new ItemStack(Items.field_151137_ax), true, 0, 0, null);
	}

	@Before
	public void start()
	{
		this.world = new WorldServer(new WorldProviderSurface());
		this.recycler = new TileEntityRecycler();
		this.world.func_147455_a(0, 64, 0, this.recycler);
		this.recycler.storage.setCapacity(100000);
		this.recycler.storage.setEnergyStored(100000);
	}

	/**
	 * Runs exactly one process time of updates, which finishes one cycle when the recycler starts
	 * idle.
	 */
	private void runCycle()
	{
		for (int tick = 0; tick < TileEntityRecycler.PROCESS_TIME_REQUIRED; tick++)
		{
			this.recycler.func_145845_h();
		}
	}

	@Test
	public void theRecyclerTurnsAnItemIntoItsRecipesResultAndFluid()
	{
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityRecycler.class));
		this.recycler.func_70299_a(1, new ItemStack(Items.field_151032_g, 4));
		this.runCycle();
		// One cycle takes one of the four arrows, leaving 3, and gives 6 coal and 250 lava.
		assertEquals(3, this.recycler.func_70301_a(1).field_77994_a);
		assertSame(Items.field_151044_h, this.recycler.func_70301_a(2).func_77973_b());
		assertEquals(6, this.recycler.func_70301_a(2).field_77994_a);
		assertSame(FluidRegistry.LAVA, this.recycler.waterTank.getFluid().getFluid());
		assertEquals(250, this.recycler.waterTank.getFluidAmount());
		// Energy below the starting 100000 shows that the cycle drew power.
		assertTrue(this.recycler.getEnergyStoredGC() < 100000);

		// after the other three arrows the tank holds a bucketful, which fills the bucket of the last slot
		this.runCycle();
		this.runCycle();
		this.runCycle();
		this.recycler.func_70299_a(3, new ItemStack(Items.field_151133_ar));
		this.recycler.func_145845_h();
		assertSame(Items.field_151129_at, this.recycler.func_70301_a(3).func_77973_b());
	}

	@Test
	public void theRecyclerRunsFromAChargedBatteryInItsBatterySlot()
	{
		// the recycler uses 75 a tick; its storage takes in more than that from the battery
		ItemStack battery = new ItemStack(GSItems.Battery);
		((ItemElectricBase) GSItems.Battery).setElectricity(battery, 15000.0F);
		// The store starts empty, so the cycle's power has to come through the battery in slot 0.
		this.recycler.storage.setEnergyStored(0);
		this.recycler.func_70299_a(0, battery);
		this.recycler.func_70299_a(1, new ItemStack(Items.field_151032_g, 2));
		this.runCycle();
		// One of the two arrows is used, giving the recipe's 6 coal.
		assertEquals(1, this.recycler.func_70301_a(1).field_77994_a);
		assertEquals(6, this.recycler.func_70301_a(2).field_77994_a);
	}

	@Test
	public void aResultWithNoChanceIsNeverGivenButTheItemIsUsedUp()
	{
		// The slimeball recipe never gives its result, yet the input is used up, so both slots end
		// empty.
		this.recycler.func_70299_a(1, new ItemStack(Items.field_151123_aH));
		this.runCycle();
		assertNull(this.recycler.func_70301_a(1));
		assertNull(this.recycler.func_70301_a(2));
	}

	@Test
	public void anOutputSlotHoldingSomethingElseStopsTheRecycler()
	{
		this.recycler.func_70299_a(1, new ItemStack(Items.field_151032_g));
		// An item in slot 2 other than the recipe's result blocks the cycle: processTicks stays 0
		// and the input stays.
		this.recycler.func_70299_a(2, new ItemStack(Blocks.field_150348_b));
		this.runCycle();
		assertEquals(0, this.recycler.processTicks);
		assertEquals(1, this.recycler.func_70301_a(1).field_77994_a);
		// canRecycle is false for the item in the output slot, which has no recipe here.
		assertTrue(!TileEntityRecycler.canRecycle(new ItemStack(Blocks.field_150348_b)));
	}

	@Test
	public void theContainerSendsRecyclableItemsToTheInputSlotAndBackToThePlayer()
	{
		EntityPlayerMP player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "engineer"));
		ContainerRecycler container = (ContainerRecycler) GSGuiHandler.getMachineContainer(player, this.recycler);
		// Container slot 12 is in the player's part. A recyclable item shift-clicked from it lands
		// in input slot 1.
		container.func_75139_a(12).func_75215_d(new ItemStack(Items.field_151032_g));
		container.func_82846_b(player, 12);
		assertNull(container.func_75139_a(12).func_75211_c());
		assertSame(Items.field_151032_g, this.recycler.func_70301_a(1).func_77973_b());

		// a machine's stack goes to the player's last free slot, the hotbar's end
		container.func_82846_b(player, 1);
		assertNull(this.recycler.func_70301_a(1));
		assertSame(Items.field_151032_g, container.func_75139_a(container.field_75151_b.size() - 1).func_75211_c().func_77973_b());
	}
}
