package zaldarex.systems.SolarSystem.moons.io.tile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import zaldarex.TestStart;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class TileEntityIoTreasureChestTest
{
	@BeforeClass
	public static void start()
	{
		TestStart.start();
	}

	/** The treasure of Io's dungeon waits locked for a key of tier 5, and keeps its lock, tier and contents when saved and loaded. */
	@Test
	public void chestKeepsItsTreasureLocked()
	{
		TileEntityIoTreasureChest chest = new TileEntityIoTreasureChest();
		assertTrue(chest.locked);
		assertEquals(5, chest.getTierOfKeyRequired());
		assertFalse(chest.canBreak());

		chest.func_70299_a(4, new ItemStack(Items.field_151045_i, 70));
		assertEquals(64, chest.func_70301_a(4).field_77994_a);
		ItemStack taken = chest.func_70298_a(4, 10);
		assertEquals(10, taken.field_77994_a);
		assertEquals(54, chest.func_70301_a(4).field_77994_a);

		chest.locked = false;
		NBTTagCompound nbt = new NBTTagCompound();
		chest.func_145841_b(nbt);
		TileEntityIoTreasureChest loaded = new TileEntityIoTreasureChest(3);
		loaded.func_145839_a(nbt);
		assertFalse(loaded.locked);
		assertEquals(5, loaded.getTierOfKeyRequired());
		assertSame(Items.field_151045_i, loaded.func_70301_a(4).func_77973_b());
		assertEquals(54, loaded.func_70301_a(4).field_77994_a);
		assertNull(loaded.func_70301_a(5));

		assertSame(loaded.func_70301_a(4), loaded.func_70304_b(4));
		assertNull(loaded.func_70301_a(4));
	}
}
