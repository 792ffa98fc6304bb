/*
 * Checks the blocks the start creates. It confirms that each body's block is in GameRegistry with
 * an ItemBlock, and that five of them use their own item-block classes. It also checks that an ore
 * item places its own kind and keeps kinds apart as subtypes, what item and damage each ore
 * variant drops, and how fortune changes drop counts. Finally it checks which kinds the machine
 * frame and the deco metals list for the creative tab. TestStart.start() runs before each test.
 * itemBlockOf finds a block's item by scanning the registry, and assertDrops compares
 * func_149650_a and func_149692_a for one metadata.
 */
package zaldarex.core.registers.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import cpw.mods.fml.common.registry.GameRegistry;

import micdoodle8.mods.galacticraft.api.block.IDetectableResource;
import micdoodle8.mods.galacticraft.core.items.GCItems;
import micdoodle8.mods.galacticraft.planets.asteroids.items.AsteroidsItems;
import micdoodle8.mods.galacticraft.planets.mars.items.MarsItems;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.core.registers.items.GSItems;
import zaldarex.galaxies.andromeda.PA99N2.core.registers.blocks.PA99N2Blocks;
import zaldarex.galaxies.milkyway.SolarSystem.moons.ganymede.items.ItemBlocksGanymede;
import zaldarex.galaxies.milkyway.SolarSystem.planets.mecrury.items.ItemBlocksMercury;
import zaldarex.galaxies.milkyway.SolarSystem.planets.pluto.items.ItemBlocksPluto;
import zaldarex.galaxies.milkyway.systems.SolarSystem.moons.titan.items.ItemBlocksTitan;
import zaldarex.systems.ACentauriSystem.core.registers.blocks.ACBlocks;
import zaldarex.systems.ACentauriSystem.planets.proximaB.items.ItemBlocksProximaB;
import zaldarex.systems.BarnardsSystem.core.registers.blocks.BRBlocks;
import zaldarex.systems.SolarSystem.planets.ceres.tile.TileEntityCeresTreasureChest;

public class GSBlocksTest
{
	@Before
	public void start()
	{
		TestStart.start();
	}

	private static Item itemBlockOf(Block block)
	{
		// This is a linear scan over every registered item in which the first ItemBlock tied to
		// the block wins; null means the block has no item.
		for (Item item : GameRegistry.items.values())
		{
			if (item instanceof ItemBlock && ((ItemBlock) item).field_150939_a == block)
			{
				return item;
			}
		}
		return null;
	}

	@Test
	public void theStartCreatesTheBodiesBlocksAndRegistersEachWithItsItemBlock()
	{
		Block[] blocks = { GSBlocks.CallistoBlocks, GSBlocks.CeresBlocks, GSBlocks.EnceladusBlocks, GSBlocks.EuropaBlocks,
				GSBlocks.GanymedeBlocks, GSBlocks.IoBlocks, GSBlocks.MarsOresBlocks, GSBlocks.MercuryBlocks, GSBlocks.MirandaBlocks,
				GSBlocks.PhobosBlocks, GSBlocks.PlutoBlocks, GSBlocks.TitanBlocks, GSBlocks.TritonBlocks, GSBlocks.VenusBlocks,
				GSBlocks.OresBlock, GSBlocks.MetalsBlock, GSBlocks.DecoMetalsBlock, GSBlocks.MachineFrames, GSBlocks.FutureGlass, ACBlocks.ProximaBBlocks,
				BRBlocks.BarnardaCDirt, PA99N2Blocks.PA99N2BBlocks };
		for (Block block : blocks)
		{
			assertNotNull(block);
			assertTrue(GameRegistry.blocks.containsValue(block));
			// block.toString() is the failure message, naming the block that lacked an item.
			assertNotNull(block.toString(), itemBlockOf(block));
		}
		assertTrue(itemBlockOf(GSBlocks.GanymedeBlocks) instanceof ItemBlocksGanymede);
		assertTrue(itemBlockOf(GSBlocks.MercuryBlocks) instanceof ItemBlocksMercury);
		assertTrue(itemBlockOf(GSBlocks.PlutoBlocks) instanceof ItemBlocksPluto);
		assertTrue(itemBlockOf(GSBlocks.TitanBlocks) instanceof ItemBlocksTitan);
		assertTrue(itemBlockOf(ACBlocks.ProximaBBlocks) instanceof ItemBlocksProximaB);
	}

	@Test
	public void anOreItemPlacesItsOwnKindAndStacksApartFromTheOthers()
	{
		WorldServer world = new WorldServer(new WorldProviderSurface());
		// A block is set at y 63 first, so the ore item has a surface to be used on.
		world.func_147465_d(0, 63, 0, Blocks.field_150348_b, 0, 3);
		EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "miner"));
		// A stack of 2 with damage 2 selects ore kind 2.
		ItemStack stack = new ItemStack(GSBlocks.OresBlock, 2, 2);

		// Used on (0, 63, 0) from side 1, the ore lands one block higher, at y 64, with metadata
		// 2, and the stack drops from 2 to 1.
		assertTrue(stack.func_77973_b().func_77648_a(stack, player, world, 0, 63, 0, 1, 0.5F, 1.0F, 0.5F));
		assertSame(GSBlocks.OresBlock, world.func_147439_a(0, 64, 0));
		assertEquals(2, world.func_72805_g(0, 64, 0));
		assertEquals(1, stack.field_77994_a);

		// the kinds are subtypes: shifted out of a chest, kind 2 keeps apart from kind 0 in the player's inventory
		world.func_147465_d(2, 64, 0, GSBlocks.CeresTChestT4, 2, 3);
		// The tile at the chest's spot is cast straight to the treasure chest class, so the test
		// fails there if that block made no such tile.
		TileEntityCeresTreasureChest chest = (TileEntityCeresTreasureChest) world.func_147438_o(2, 64, 0);
		chest.func_70299_a(0, stack);
		player.field_71071_by.func_70299_a(0, new ItemStack(GSBlocks.OresBlock, 1, 0));
		// func_82846_b moves the chest's slot 0 stack, the remaining kind-2 ore, into the player's
		// inventory, whose slot 0 already holds one kind-0 ore.
		new ContainerChest(player.field_71071_by, chest).func_82846_b(player, 0);
		// Slot 0 still holding 1 shows that the kind-2 stack did not merge with kind 0. The moved
		// stack is found in slot 8 with its damage of 2 intact.
		assertEquals(1, player.field_71071_by.func_70301_a(0).field_77994_a);
		assertEquals(2, player.field_71071_by.func_70301_a(8).func_77960_j());
	}

	/** The item and damage a block of that metadata drops without fortune. */
	private static void assertDrops(Block block, int meta, Item item, int damage)
	{
		// A fixed seed keeps any random choice in func_149650_a repeatable, and fortune is 0.
		assertSame(block + " meta " + meta, item, block.func_149650_a(meta, new Random(1L), 0));
		assertEquals(block + " meta " + meta, damage, block.func_149692_a(meta));
	}

	@Test
	public void oreVariantsDropTheirMaterialAndTheOthersThemselves()
	{
		// Each line gives meta, item and damage. When a block drops itself, the damage equals the
		// meta; for example, Ganymede meta 1 drops its own item with damage 1.
		assertDrops(GSBlocks.GanymedeBlocks, 3, AsteroidsItems.basicItem, 4);
		assertDrops(GSBlocks.GanymedeBlocks, 1, Item.func_150898_a(GSBlocks.GanymedeBlocks), 1);
		assertDrops(GSBlocks.VenusBlocks, 2, GSItems.BasicItems, 9);
		assertDrops(GSBlocks.VenusBlocks, 3, Items.field_151045_i, 0);
		assertDrops(GSBlocks.VenusBlocks, 4, GSItems.BasicItems, 13);
		assertDrops(GSBlocks.CeresBlocks, 2, GSItems.BasicItems, 4);
		assertDrops(GSBlocks.CeresBlocks, 3, GCItems.meteoricIronRaw, 0);
		assertDrops(GSBlocks.EuropaBlocks, 3, Items.field_151166_bC, 0);
		assertDrops(GSBlocks.EuropaBlocks, 4, GCItems.basicItem, 2);
		assertDrops(GSBlocks.EnceladusBlocks, 2, Items.field_151044_h, 0);
		assertDrops(GSBlocks.PhobosBlocks, 3, MarsItems.marsItemBasic, 0);
		assertDrops(GSBlocks.MirandaBlocks, 4, GSItems.BasicItems, 4);
		assertDrops(GSBlocks.OresBlock, 2, GSItems.BasicItems, 6);
		assertDrops(GSBlocks.OresBlock, 4, Item.func_150898_a(GSBlocks.OresBlock), 4);
		assertDrops(ACBlocks.ProximaBBlocks, 9, GCItems.basicItem, 2);
		assertDrops(ACBlocks.ProximaBBlocks, 10, Items.field_151166_bC, 0);

		// isValueable is checked on one valuable and one non-valuable meta for each of Venus and
		// Mercury.
		assertTrue(((IDetectableResource) GSBlocks.VenusBlocks).isValueable(2));
		assertFalse(((IDetectableResource) GSBlocks.VenusBlocks).isValueable(1));
		assertTrue(((IDetectableResource) GSBlocks.MercuryBlocks).isValueable(4));
		assertFalse(((IDetectableResource) GSBlocks.MercuryBlocks).isValueable(5));
	}

	@Test
	public void fortuneRaisesTheCountOfTheOreDropsOnly()
	{
		// Seed 3 gives 100 repeatable rounds; every call draws from the same Random, so the
		// results also depend on the order of calls in the loop.
		Random random = new Random(3L);
		int mostCopper = 0;
		for (int i = 0; i < 100; i++)
		{
			// Without fortune, kind 2 drops exactly one in every round.
			assertEquals(1, GSBlocks.OresBlock.quantityDropped(2, 0, random));
			// Only the maximum over all rounds is kept for kind 2 at fortune 3. The final check
			// that it equals 3 proves that 3 was reached and never exceeded.
			mostCopper = Math.max(mostCopper, GSBlocks.OresBlock.quantityDropped(2, 3, random));
			// Kind 0 ignores fortune and still gives 1 at fortune 3.
			assertEquals(1, GSBlocks.OresBlock.quantityDropped(0, 3, random));
			// Europa kind 4 at fortune 2 may give 1 or 2, never anything else.
			int europa = GSBlocks.EuropaBlocks.quantityDropped(4, 2, random);
			assertTrue(europa == 1 || europa == 2);
		}
		assertEquals(3, mostCopper);
	}

	@Test
	public void theMachineFrameKeepsItsMiddleKindOutOfTheCreativeTab()
	{
		List<ItemStack> frames = new ArrayList<ItemStack>();
		// A null tab is passed, and the list is filled with the kinds the block offers.
		GSBlocks.MachineFrames.func_149666_a(Item.func_150898_a(GSBlocks.MachineFrames), null, frames);
		// Two stacks with damages 0 and 2 mean that kind 1, the middle one, is left out.
		assertEquals(2, frames.size());
		assertEquals(0, frames.get(0).func_77960_j());
		assertEquals(2, frames.get(1).func_77960_j());

		List<ItemStack> metals = new ArrayList<ItemStack>();
		GSBlocks.DecoMetalsBlock.func_149666_a(Item.func_150898_a(GSBlocks.DecoMetalsBlock), null, metals);
		// The deco metals block, by contrast, lists ten stacks.
		assertEquals(10, metals.size());
	}
}
