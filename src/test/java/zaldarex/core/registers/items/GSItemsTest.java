/*
 * Checks that after TestStart.start() the four rocket fields of GSItems hold the expected item
 * classes and are registered in GameRegistry.items. It also checks that
 * EntityRegistry.registrations hold the rocket entity classes and GSEntityMeteor, and that the
 * TierKeys item lists exactly five stacks whose tiers run from 4 to 8.
 */
package zaldarex.core.registers.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;

import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import micdoodle8.mods.galacticraft.api.item.IKeyItem;

import net.minecraft.item.ItemStack;

import zaldarex.TestStart;
import zaldarex.SolarSystem.core.prefab.entity.GSEntityMeteor;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.rockets.ItemCargoFluidRocket;
import zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.items.rockets.ItemTier6Rocket;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities.EntityCargoFluidRocket;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities.EntityTier4Rocket;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities.EntityTier5Rocket;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities.EntityTier6Rocket;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items.rockets.ItemTier4Rocket;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.items.rockets.ItemTier5Rocket;

public class GSItemsTest
{
	/**
	 * Runs before each test, so both tests read the registries and GSItems fields as
	 * TestStart.start() leaves them.
	 */
	@Before
	public void start()
	{
		TestStart.start();
	}

	@Test
	public void theStartCreatesAndRegistersTheRocketItemsAndTheirEntities()
	{
		// An instanceof check is false for null, so these four lines also prove that start filled
		// each field.
		assertTrue(GSItems.Tier4Rocket instanceof ItemTier4Rocket);
		assertTrue(GSItems.Tier5Rocket instanceof ItemTier5Rocket);
		assertTrue(GSItems.Tier6Rocket instanceof ItemTier6Rocket);
		assertTrue(GSItems.CargoFluidRocket instanceof ItemCargoFluidRocket);
		// The check looks at the values of the map, so it holds whatever key the item was
		// registered under.
		assertTrue(GameRegistry.items.values().contains(GSItems.Tier4Rocket));
		assertTrue(GameRegistry.items.values().contains(GSItems.Tier5Rocket));
		assertTrue(GameRegistry.items.values().contains(GSItems.Tier6Rocket));
		assertTrue(GameRegistry.items.values().contains(GSItems.CargoFluidRocket));

		// Collecting the classes into a set makes each later check one lookup, whatever the
		// registration order and even if a class appears twice.
		Set<Class<?>> entities = new HashSet<Class<?>>();
		for (EntityRegistry.EntityRegistration registration : EntityRegistry.registrations)
		{
			entities.add(registration.entityClass);
		}
		assertTrue(entities.contains(EntityTier4Rocket.class));
		assertTrue(entities.contains(EntityTier5Rocket.class));
		assertTrue(entities.contains(EntityTier6Rocket.class));
		assertTrue(entities.contains(EntityCargoFluidRocket.class));
		assertTrue(entities.contains(GSEntityMeteor.class));
	}

	@Test
	public void theChestKeysOpenTheTreasureChestsOfTiersFourToEight()
	{
		List<ItemStack> keys = new ArrayList<ItemStack>();
		// The item is passed as the first argument together with a null second argument, and
		// func_150895_a appends its stacks to keys.
		GSItems.TierKeys.func_150895_a(GSItems.TierKeys, null, keys);

		assertEquals(5, keys.size());
		for (int i = 0; i < keys.size(); i++)
		{
			// Stack i must report tier 4 + i, so the five stacks must come in order: index 0 gives
			// tier 4 and index 4 gives tier 8.
			assertEquals(4 + i, ((IKeyItem) GSItems.TierKeys).getTier(keys.get(i)));
		}
	}
}
