/*
 * Tests the ancient sword's charge mode and the ancient pickaxe's drill mode, each switched by
 * using the item while the player sneaks. sneak() sets the player's sneaking flag through the data
 * watcher, and attackDamage() sums the sword's attack damage modifiers. With these, each test
 * switches a mode and then checks the stack's tag, the damage the item deals and the wear it
 * takes. ItemAncientSword.mode is static and outlives a test, so it is reset after each one.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.core.prefab.items.ItemPickaxeGS;
import zaldarex.core.registers.items.GSItems;

public class ItemAncientToolsTest
{
	private WorldServer world;
	private EntityPlayerMP player;

	@Before
	public void start()
	{
		TestStart.start();
		this.world = new WorldServer(new WorldProviderSurface(), 1L);
		this.player = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "miner"));
	}

	@After
	public void uncharge()
	{
		// Without this reset, a charge left by one test would carry into the next.
		ItemAncientSword.mode = false;
	}

	private void sneak(boolean sneaking)
	{
		// Writes bit 1 of the flags byte at watcher index 0 when sneaking, and a zero byte
		// otherwise, which also clears any other flag held in that byte.
		this.player.func_70096_w().func_75692_b(0, Byte.valueOf((byte) (sneaking ? 1 << 1 : 0)));
	}

	private static double attackDamage(Item item, ItemStack stack)
	{
		double damage = 0.0D;
		// Adds up every modifier listed under the attack damage attribute's name; a stack with no
		// such modifier gives 0.
		for (Object modifier : item.getAttributeModifiers(stack).get(SharedMonsterAttributes.field_111264_e.func_111108_a()))
		{
			damage += ((AttributeModifier) modifier).func_111164_d();
		}
		return damage;
	}

	@Test
	public void sneakingWithTheSwordChargesItSoItHitsHarderAndWearsFaster()
	{
		Item sword = GSItems.AncientSword;
		ItemStack stack = new ItemStack(sword);
		// Uncharged damage is 4 plus the emerald material's damage against entities.
		double plain = 4.0F + Item.ToolMaterial.EMERALD.func_78000_c();
		assertEquals(plain, attackDamage(sword, stack), 1.0E-4D);

		sword.func_77659_a(stack, this.world, this.player);
		// Using the sword while standing creates the tag but leaves charge false.
		assertFalse(stack.func_77978_p().func_74767_n(ItemAncientSword.charge));

		this.sneak(true);
		sword.func_77659_a(stack, this.world, this.player);
		assertTrue(stack.func_77978_p().func_74767_n(ItemAncientSword.charge));
		assertEquals(1, this.player.receivedChat.size());
		// Once charged, the use sends one chat message, the damage is 1.9 times the plain value,
		// and one hit costs 4 points of durability.
		assertEquals(plain * 1.9D, attackDamage(sword, stack), 1.0E-4D);
		sword.func_77644_a(stack, this.player, this.player);
		assertEquals(4, stack.func_77960_j());

		// The player is still sneaking, so this use turns the charge off and the damage returns to
		// plain.
		sword.func_77659_a(stack, this.world, this.player);
		assertFalse(stack.func_77978_p().func_74767_n(ItemAncientSword.charge));
		assertEquals(plain, attackDamage(sword, stack), 1.0E-4D);
	}

	@Test
	public void chargingOneSwordLeavesAnotherSwordUncharged()
	{
		Item sword = GSItems.AncientSword;
		ItemStack stack = new ItemStack(sword);
		this.sneak(true);
		// Only a different stack is charged, yet this one must keep plain damage and wear by at
		// most 1 per hit.
		sword.func_77659_a(new ItemStack(sword), this.world, this.player);

		assertEquals(4.0F + Item.ToolMaterial.EMERALD.func_78000_c(), attackDamage(sword, stack), 1.0E-4D);
		sword.func_77644_a(stack, this.player, this.player);
		assertTrue(stack.func_77960_j() <= 1);
	}

	@Test
	public void thePickaxeInDrillModeBreaksHardBlocksWithoutWear()
	{
		Item pickaxe = GSItems.AncientPickaxe;
		ItemStack stack = new ItemStack(pickaxe);
		this.world.func_147465_d(0, 64, 0, Blocks.field_150348_b, 0, 3);

		this.sneak(true);
		pickaxe.func_77659_a(stack, this.world, this.player);
		assertTrue(stack.func_77978_p().func_74767_n(ItemPickaxeGS.drill));

		// In drill mode, breaking stone returns true and costs no durability.
		assertTrue(pickaxe.func_150894_a(stack, this.world, Blocks.field_150348_b, 0, 64, 0, this.player));
		assertEquals(0, stack.func_77960_j());

		this.sneak(false);
		// Using the pickaxe without sneaking leaves drill mode on; only a sneaking use turns it
		// off.
		pickaxe.func_77659_a(stack, this.world, this.player);
		assertTrue(stack.func_77978_p().func_74767_n(ItemPickaxeGS.drill));
		this.sneak(true);
		pickaxe.func_77659_a(stack, this.world, this.player);
		assertFalse(stack.func_77978_p().func_74767_n(ItemPickaxeGS.drill));
	}
}
