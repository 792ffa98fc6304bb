/*
 * Checks what using GSItems.BasicItems does at damage 11 and 12, calling func_77659_a with a stack
 * placed in the player's inventory. EffectRecordingPlayer is used where the test reads chat
 * messages and added effects, a plain EntityPlayerMP where only the inventory matters. The last
 * test checks that the stack used up is the one in the selected slot, not an earlier BasicItems
 * stack of another damage.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.EffectRecordingPlayer;
import zaldarex.TestStart;
import zaldarex.core.registers.items.GSItems;
import zaldarex.core.registers.potions.GSPotions;
import zaldarex.core.util.GSAttributePlayer;

public class ItemBasicGSTest
{
	@Before
	public void start()
	{
		TestStart.start();
	}

	@Test
	public void theAntiRadiationItemTellsAFreshPlayerAndHelpsOneWithRadiation()
	{
		WorldServer world = new WorldServer(new WorldProviderSurface(), 1L);
		EffectRecordingPlayer fresh = new EffectRecordingPlayer(world);
		ItemStack item = new ItemStack(GSItems.BasicItems, 1, 11);
		// Slot 0 is the selected slot of a new inventory, so this stack is the held item.
		fresh.field_71071_by.field_70462_a[0] = item;

		GSItems.BasicItems.func_77659_a(item, world, fresh);

		// A player with no radiation level set gets one chat message and no effect, and keeps the
		// item at a count of 1.
		assertEquals(1, fresh.receivedChat.size());
		assertTrue(fresh.effects.isEmpty());
		assertTrue(fresh.field_71071_by.field_70462_a[0] == item && item.field_77994_a == 1);

		EffectRecordingPlayer exposed = new EffectRecordingPlayer(world);
		// Sets the base value of RADIATION_LVL to 5.0, so this player is treated as exposed.
		exposed.func_110148_a(GSAttributePlayer.RADIATION_LVL).func_111128_a(5.0D);
		item = new ItemStack(GSItems.BasicItems, 1, 11);
		exposed.field_71071_by.field_70462_a[0] = item;

		GSItems.BasicItems.func_77659_a(item, world, exposed);

		assertTrue(exposed.receivedChat.isEmpty());
		// One effect with the antiradiation potion's id is added, and the only item is used up,
		// leaving its slot null.
		assertEquals(1, exposed.effects.size());
		assertEquals(GSPotions.antiradiation.field_76415_H, exposed.effects.get(0).func_76456_a());
		assertNull(exposed.field_71071_by.field_70462_a[0]);
	}

	@Test
	public void theSchematicsPackGivesTheFirstFiveSchematicsAndIsUsedUp()
	{
		WorldServer world = new WorldServer(new WorldProviderSurface(), 1L);
		EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "engineer"));
		ItemStack pack = new ItemStack(GSItems.BasicItems, 1, 12);
		player.field_71071_by.field_70462_a[0] = pack;

		// Damage 12 is the pack; using it empties its slot and fills other slots with schematics.
		GSItems.BasicItems.func_77659_a(pack, world, player);

		assertNull(player.field_71071_by.field_70462_a[0]);
		Set<Integer> schematics = new HashSet<Integer>();
		// Every non-null stack left must be a schematic; the set keeps distinct damage values, so
		// duplicates do not add to the count.
		for (ItemStack stack : player.field_71071_by.field_70462_a)
		{
			if (stack != null)
			{
				assertTrue(stack.func_77973_b() == GSItems.Schematics);
				schematics.add(stack.func_77960_j());
			}
		}
		// Five distinct values, all from 0 to 4, mean exactly damages 0 to 4 were given.
		assertEquals(5, schematics.size());
		for (int meta = 0; meta < 5; meta++)
		{
			assertTrue(schematics.contains(meta));
		}
	}

	@Test
	public void usingASubtypeUsesUpTheHeldItemNotAnotherSubtypeInAnEarlierSlot()
	{
		WorldServer world = new WorldServer(new WorldProviderSurface(), 1L);
		EffectRecordingPlayer exposed = new EffectRecordingPlayer(world);
		exposed.func_110148_a(GSAttributePlayer.RADIATION_LVL).func_111128_a(5.0D);
		ItemStack other = new ItemStack(GSItems.BasicItems, 1, 0);
		ItemStack item = new ItemStack(GSItems.BasicItems, 1, 11);
		exposed.field_71071_by.field_70462_a[0] = other;
		exposed.field_71071_by.field_70462_a[1] = item;
		// Selects slot 1, so the held stack sits behind a damage 0 stack in slot 0.
		exposed.field_71071_by.field_70461_c = 1;

		GSItems.BasicItems.func_77659_a(item, world, exposed);

		assertEquals(1, exposed.effects.size());
		// Slot 0 keeps the same stack at count 1 and slot 1 becomes null, so the item was taken
		// from the selected slot.
		assertTrue(exposed.field_71071_by.field_70462_a[0] == other && other.field_77994_a == 1);
		assertNull(exposed.field_71071_by.field_70462_a[1]);

		EntityPlayerMP player = new EntityPlayerMP(world, new GameProfile(UUID.randomUUID(), "engineer"));
		other = new ItemStack(GSItems.BasicItems, 1, 0);
		ItemStack pack = new ItemStack(GSItems.BasicItems, 1, 12);
		player.field_71071_by.field_70462_a[0] = other;
		player.field_71071_by.field_70462_a[1] = pack;
		player.field_71071_by.field_70461_c = 1;

		// The pack is checked the same way from slot 1.
		GSItems.BasicItems.func_77659_a(pack, world, player);

		assertTrue(player.field_71071_by.field_70462_a[0] == other && other.field_77994_a == 1);
		assertNull(player.field_71071_by.field_70462_a[1]);
	}
}
