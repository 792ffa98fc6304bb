/*
 * Checks two behaviours of EntityVolneskor in a fresh server world that is built after the shared
 * mod start. The first test covers its starting func_110143_aJ value and which player func_70782_k
 * picks, and the second covers what func_70628_a drops. Each test places the entity at 0.5, 64,
 * 0.5 and adds it to the world before checking, so that lookups through the world can see it.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.WorldServer;

import zaldarex.TestStart;
import zaldarex.BarnardsSystem.core.registers.items.BRItems;

public class EntityVolneskorTest
{
	private WorldServer world;

	/**
	 * TestStart.start loads the mod only once per run, so each test gets a new world but keeps the
	 * same registries.
	 */
	@Before
	public void start()
	{
		TestStart.start();
		this.world = new WorldServer(new WorldProviderSurface());
	}

	@Test
	public void theVolneskorIsBornWithItsHealthAndHuntsTheNearPlayerItSees()
	{
		EntityVolneskor volneskor = new EntityVolneskor(this.world);
		assertEquals(75.0F, volneskor.func_110143_aJ(), 0.0F);

		// The far player stands 30 blocks along x from the entity and the near one stands 8 blocks
		// away. func_70782_k must return null while only the far player is in the world, then the
		// near player once it is added, so the search range lies between 8 and 30.
		volneskor.func_70107_b(0.5D, 64.0D, 0.5D);
		this.world.func_72838_d(volneskor);
		EntityPlayerMP far = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "far"));
		far.func_70107_b(30.5D, 64.0D, 0.5D);
		this.world.func_72838_d(far);
		assertNull(volneskor.func_70782_k());

		EntityPlayerMP near = new EntityPlayerMP(this.world, new GameProfile(UUID.randomUUID(), "near"));
		near.func_70107_b(8.5D, 64.0D, 0.5D);
		this.world.func_72838_d(near);
		assertSame(near, volneskor.func_70782_k());
	}

	@Test
	public void theVolneskorAlwaysDropsBarnardaFood()
	{
		EntityVolneskor volneskor = new EntityVolneskor(this.world);
		volneskor.func_70107_b(0.5D, 64.0D, 0.5D);
		this.world.func_72838_d(volneskor);
		// func_70628_a is called with false and 0. The loop below then counts item entities in
		// field_72996_f that hold BarnardaFood, and expects exactly one stack, with damage value
		// 1.
		volneskor.func_70628_a(false, 0);

		int food = 0;
		for (Object entity : this.world.field_72996_f)
		{
			if (entity instanceof EntityItem && ((EntityItem) entity).func_92059_d().func_77973_b() == BRItems.BarnardaFood)
			{
				assertEquals(1, ((EntityItem) entity).func_92059_d().func_77960_j());
				food++;
			}
		}
		assertEquals(1, food);
	}
}
