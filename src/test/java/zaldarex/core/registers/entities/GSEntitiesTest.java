/*
 * Checks that the start registers eight entity classes with EntityRegistry under
 * ZaldaRex.instance, each with velocity updates turned on. It also checks that no mod id appears
 * twice among this mod's registrations. The loop walks every registration once, collecting this
 * mod's ids and counting matches against the expected classes.
 */
package zaldarex.core.registers.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import cpw.mods.fml.common.registry.EntityRegistry;

import zaldarex.TestStart;
import zaldarex.ZaldaRex;
import zaldarex.BarnardsSystem.planets.barnardaC.entities.EntityVolneskor;
import zaldarex.core.particles.EntityIceSpike;
import zaldarex.galaxies.milkyway.SolarSystem.moons.io.entities.EntityBossGhast;
import zaldarex.galaxies.milkyway.systems.SolarSystem.moons.europa.entities.EntityEvolvedColdBlaze;
import zaldarex.systems.SolarSystem.planets.venus.entities.EntityEvolvedFireBlaze;
import zaldarex.systems.SolarSystem.planets.venus.entities.EntityEvolvedFireCreeper;
import zaldarex.systems.SolarSystem.planets.venus.entities.EntityEvolvedFireSkeleton;
import zaldarex.systems.SolarSystem.planets.venus.entities.EntityEvolvedFireSpider;

public class GSEntitiesTest
{
	@Test
	public void theStartRegistersTheMobsAndTheIceSpikeForTheModEachUnderItsOwnId()
	{
		TestStart.start();
		Class<?>[] expected = { EntityVolneskor.class, EntityEvolvedFireCreeper.class, EntityEvolvedFireBlaze.class, EntityEvolvedFireSkeleton.class,
				EntityEvolvedFireSpider.class, EntityEvolvedColdBlaze.class, EntityBossGhast.class, EntityIceSpike.class };
		Set<Integer> ids = new HashSet<Integer>();
		int found = 0;
		for (EntityRegistry.EntityRegistration registration : EntityRegistry.registrations)
		{
			if (registration.mod == ZaldaRex.instance)
			{
				// Set.add returns false for an id already seen, so a repeated id fails with its
				// number in the message.
				assertTrue("id " + registration.modId + " twice", ids.add(registration.modId));
			}
			for (Class<?> entity : expected)
			{
				// Classes are compared by identity, so a subclass of an expected class is not
				// counted.
				if (registration.entityClass == entity)
				{
					assertSame(ZaldaRex.instance, registration.mod);
					assertTrue(registration.sendsVelocityUpdates);
					found++;
				}
			}
		}
		// found must equal 8: a class registered twice would push it above 8, and a missing one
		// would leave it below.
		assertEquals(expected.length, found);
	}
}
