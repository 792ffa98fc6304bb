/*
 * Checks MarsOresBlocks, taken from the GSBlocks registry before each test. The tests cover what
 * each metadata drops and with what damage, how many items drop with and without a fortune level,
 * the experience given, and the item the block registers. Random seeds are fixed where counts
 * vary.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.mars.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;

import micdoodle8.mods.galacticraft.core.items.GCItems;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.WorldProviderSurface;

import zaldarex.TestStart;
import zaldarex.core.registers.blocks.GSBlocks;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.mars.items.ItemBlocksMarsOres;

public class MarsOresBlocksTest
{
	private MarsOresBlocks ores;

	@Before
	public void start()
	{
		TestStart.start();
		this.ores = (MarsOresBlocks) GSBlocks.MarsOresBlocks;
	}

	@Test
	public void theMarsOresDropByMetadataWithTheirHardness()
	{
		// The block's item must be an ItemBlocksMarsOres with func_77614_k true; a damage equal to
		// metadata.length, one past the last name, gives the same name that func_77658_a returns.
		ItemBlocksMarsOres item = (ItemBlocksMarsOres) Item.func_150898_a(this.ores);
		assertTrue(item.func_77614_k());
		assertEquals(item.func_77658_a(), item.func_77667_c(new ItemStack(item, 1, MarsOresBlocks.metadata.length)));

		// Metadata 0, 2, 3 and 4 drop other items, while 1 drops the block's own item.
		assertSame(Items.field_151045_i, this.ores.func_149650_a(0, new Random(), 0));
		assertSame(Item.func_150898_a(this.ores), this.ores.func_149650_a(1, new Random(), 0));
		assertSame(Items.field_151044_h, this.ores.func_149650_a(2, new Random(), 0));
		assertSame(Items.field_151137_ax, this.ores.func_149650_a(3, new Random(), 0));
		assertSame(GCItems.basicItem, this.ores.func_149650_a(4, new Random(), 0));
		// Damage values: 3 gives 0, 4 gives 2 and 5 gives 5.
		assertEquals(0, this.ores.func_149692_a(3));
		assertEquals(2, this.ores.func_149692_a(4));
		assertEquals(5, this.ores.func_149692_a(5));

		World world = new World(new WorldProviderSurface());
		world.func_147465_d(0, 64, 0, this.ores, 1, 3);
		// Meta 1 placed in a world reports a hardness of 2.0.
		assertEquals(2.0F, this.ores.func_149712_f(world, 0, 64, 0), 0.0F);
	}

	@Test
	public void fortuneAddsToEveryOreThatDropsItems()
	{
		Random random = new Random(7L);
		int mostItems = 0;
		int mostRedstone = 0;
		// 200 draws from seed 7 give the maxima room to reach their bounds.
		for (int i = 0; i < 200; i++)
		{
			// Meta 4 drops exactly 1 without fortune and up to 3 at level 3, and the loop must see
			// 3.
			assertEquals(1, this.ores.quantityDropped(4, 0, random));
			mostItems = Math.max(mostItems, this.ores.quantityDropped(4, 3, random));
			int redstone = this.ores.quantityDropped(3, 0, random);
			// Meta 3 drops 4 or 5 without fortune and reaches 6 at level 2, while meta 1 stays at
			// 1 even at level 3.
			assertTrue(redstone == 4 || redstone == 5);
			mostRedstone = Math.max(mostRedstone, this.ores.quantityDropped(3, 2, random));
			assertEquals(1, this.ores.quantityDropped(1, 3, random));
		}
		assertEquals(3, mostItems);
		assertEquals(6, mostRedstone);
	}

	@Test
	public void onlyOresThatDropAnotherItemGiveExperience()
	{
		// Meta 1, which drops itself, gives no experience, and meta 0 gives 3 to 5; the first
		// argument is passed as null in both calls.
		assertEquals(0, this.ores.getExpDrop(null, 1, 0));
		int experience = this.ores.getExpDrop(null, 0, 0);
		assertTrue(experience >= 3 && experience <= 5);
	}
}
