/*
 * Drives a hydroponic base and two farm tiles stacked right above it in a server world, with no
 * blocks placed, and checks growth, water use, harvest output and the container's slot layout.
 * Only the base is updated, by calling its update through tick, and the farms are read to see what
 * they show. Each test starts from start(), which fills the base's energy store. The module count
 * is only taken on the base's twentieth update. So every test that needs two levels first runs 20
 * updates before it reads moduleLevel or builds a container.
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

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.core.handler.GSGuiHandler;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.inventory.ContainerHydroponicBase;

/** The base's and the farm's blocks cross hidden helpers in their constructors, so the start leaves them out: the tiles run on their own. */
public class TileEntityHydroponicBaseTest
{
	/**
	 * The base sits at y 64 with lower one block above it and upper two above. The tests expect
	 * lower to show the plant from slot 2's seeds and upper the one from slot 4's.
	 */
	private WorldServer world;
	private TileEntityHydroponicBase base;
	private TileEntityHydroponicFarm lower;
	private TileEntityHydroponicFarm upper;

	@Before
	public void start()
	{
		TestStart.start();
		this.world = new WorldServer(new WorldProviderSurface());
		this.base = new TileEntityHydroponicBase();
		this.lower = new TileEntityHydroponicFarm();
		this.upper = new TileEntityHydroponicFarm();
		// The two farms stacked over the base are what bring moduleLevel to 2 in these tests.
		this.world.func_147455_a(0, 64, 0, this.base);
		this.world.func_147455_a(0, 65, 0, this.lower);
		this.world.func_147455_a(0, 66, 0, this.upper);
		// Capacity is set first and then filled, so in these tests a cycle is not held back for
		// want of energy.
		this.base.storage.setCapacity(100000);
		this.base.storage.setEnergyStored(100000);
	}

	/**
	 * Calls the base's update the given number of times. The farms are never updated themselves.
	 */
	private void tick(int ticks)
	{
		for (int tick = 0; tick < ticks; tick++)
		{
			this.base.func_145845_h();
		}
	}

	@Test
	public void eachFarmModuleGrowsTheSeedsOfItsLevelWithWaterAndEnergy()
	{
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityHydroponicBase.class));
		assertTrue(GameRegistry.tileEntities.containsValue(TileEntityHydroponicFarm.class));
		// One water item goes in SLOT_WATER, and the seeds for the first and second levels go in
		// slots 2 and 4.
		this.base.func_70299_a(TileEntityHydroponicBase.SLOT_WATER, new ItemStack(Items.field_151131_as));
		this.base.func_70299_a(2, new ItemStack(Items.field_151014_N));
		this.base.func_70299_a(4, new ItemStack(Items.field_151172_bF));

		// the base counts its modules every 20 ticks, then a cycle takes the process time
		this.tick(20 + TileEntityHydroponicBase.PROCESS_TIME_REQUIRED - 2);
		// Twenty updates for the count plus PROCESS_TIME_REQUIRED - 2 leave the cycle one update
		// short, so slot 3 is still empty while the farms already show their plants. With a
		// process time of 100 that is 118 updates, and the 119th finishes the cycle.
		assertEquals(2, this.base.moduleLevel);
		assertEquals(2, this.base.getEvolutionAmount());
		// The water item has been emptied into the tank and the empty container is left in
		// SLOT_WATER. That 1000 is what the tank check at the end starts from.
		assertSame(Items.field_151133_ar, this.base.func_70301_a(TileEntityHydroponicBase.SLOT_WATER).func_77973_b());
		assertSame(Blocks.field_150464_aj, this.lower.getPlantBlock());
		assertSame(Blocks.field_150459_bM, this.upper.getPlantBlock());
		assertEquals(7, this.lower.getPlantMeta());
		assertNull(this.base.func_70301_a(3));

		this.tick(1);

		// Slot 2 still holds its seed after the harvest, so a cycle does not use up the planted
		// seed.
		assertSame(Items.field_151015_O, this.base.func_70301_a(3).func_77973_b());
		assertSame(Items.field_151014_N, this.base.func_70301_a(9).func_77973_b());
		assertEquals(2, this.base.func_70301_a(5).field_77994_a);
		assertSame(Items.field_151014_N, this.base.func_70301_a(2).func_77973_b());
		// Water is charged per level: two levels take 2 * WATER_PER_LEVEL from the bucket's 1000.
		// With 50 per level that would leave 900.
		assertEquals(1000 - 2 * TileEntityHydroponicBase.WATER_PER_LEVEL, this.base.waterTank.getFluidAmount());
	}

	@Test
	public void withoutWaterNothingGrowsAndBoneMealHalvesACycle()
	{
		this.base.func_70299_a(2, new ItemStack(Items.field_151014_N));
		// This is more updates than the first test needed for a harvest, so the empty slot 3 comes
		// from the missing water alone.
		this.tick(20 + TileEntityHydroponicBase.PROCESS_TIME_REQUIRED);
		assertNull(this.base.func_70301_a(3));

		this.base.func_70299_a(TileEntityHydroponicBase.SLOT_WATER, new ItemStack(Items.field_151131_as));
		this.base.func_70299_a(TileEntityHydroponicBase.SLOT_FERTILISER, new ItemStack(Items.field_151100_aR, 2, 15));
		// The modules were counted during the first phase, so there is no 20-update wait here.
		// With fertiliser, PROCESS_TIME_REQUIRED / 2 + 1 updates are enough: 51 for a process time
		// of 100.
		this.tick(1 + TileEntityHydroponicBase.PROCESS_TIME_REQUIRED / 2);
		assertSame(Items.field_151015_O, this.base.func_70301_a(3).func_77973_b());
		// The halved cycle uses one of the two fertiliser items.
		assertEquals(1, this.base.func_70301_a(TileEntityHydroponicBase.SLOT_FERTILISER).field_77994_a);
	}

	@Test
	public void theContainerLaysOutALevelPerModuleAndTakesWaterBuckets()
	{
		// The container lays out its slots from the levels present when it is built, so
		// moduleLevel must already be 2.
		this.tick(20);
		EntityPlayerMP player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "farmer"));
		ContainerHydroponicBase container = (ContainerHydroponicBase) GSGuiHandler.getMachineContainer(player, this.base);
		// battery, water, three slots for each of the two levels, the fertiliser, then the player's 36
		assertEquals(2 + 3 * 2 + 1 + 36, container.field_75151_b.size());

		// With nine machine slots (2 + 3 * 2 + 1), container slot 30 is the player's
		// twenty-second. Shift-clicking the water item there sends it to SLOT_WATER.
		container.func_75139_a(30).func_75215_d(new ItemStack(Items.field_151131_as));
		container.func_82846_b(player, 30);
		assertSame(Items.field_151131_as, this.base.func_70301_a(TileEntityHydroponicBase.SLOT_WATER).func_77973_b());
	}

	@Test
	public void shiftClickingFollowsTheSlotsOfTheLevelsThereAre()
	{
		this.tick(20);
		EntityPlayerMP player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "farmer"));
		ContainerHydroponicBase container = (ContainerHydroponicBase) GSGuiHandler.getMachineContainer(player, this.base);

		// with two levels the machine has nine slots: slot 9 is the player's first inventory slot, and dirt has no machine slot
		container.func_75139_a(9).func_75215_d(new ItemStack(Blocks.field_150346_d));
		// A null result means the shift-click moved nothing. Container slot 9 is the player's
		// inventory index 9, the first one after hotbar indexes 0 to 8.
		assertNull(container.func_82846_b(player, 9));
		assertSame(Item.func_150898_a(Blocks.field_150346_d), player.field_71071_by.func_70301_a(9).func_77973_b());

		// the harvest taken out of the machine goes to the last hotbar slot first
		this.base.func_70299_a(3, new ItemStack(Items.field_151015_O));
		container.func_82846_b(player, 3);
		assertNull(this.base.func_70301_a(3));
		// Index 8 is the last of the nine hotbar slots.
		assertSame(Items.field_151015_O, player.field_71071_by.func_70301_a(8).func_77973_b());
	}

	@Test
	public void otherSeedsOnTheUpperLevelStartTheCycleAgain()
	{
		// The container must exist before the seeds change, because the change is picked up
		// through it.
		this.tick(20);
		EntityPlayerMP player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "farmer"));
		ContainerHydroponicBase container = (ContainerHydroponicBase) GSGuiHandler.getMachineContainer(player, this.base);
		this.base.func_70299_a(4, new ItemStack(Items.field_151014_N));
		// The container is run once with the first seed in place, so its next run sees a different
		// seed.
		container.func_75142_b();

		// A running cycle is set up by hand, 100 ticks in.
		this.base.processTicks = 100;
		this.base.func_70299_a(4, new ItemStack(Items.field_151172_bF));
		container.func_75142_b();
		// Swapping in a different seed on the upper level drops processTicks back to 0.
		assertEquals(0, this.base.processTicks);
	}
}
