/*
 * Registers the mod's fifteen entity classes with FML under ids taken in call order from a private
 * counter, so the first registration gets 0 and the last gets 14. Each call also sets the tracking
 * range, the update frequency and whether velocity is sent. The mobs use 80, 3, true; the
 * projectiles 64, 10, true; the rockets 150, 1, false; and the meteor 150, 5, true.
 */
package zaldarex.core.registers.entities;

import cpw.mods.fml.common.registry.EntityRegistry;

import zaldarex.ZaldaRex;
import zaldarex.BarnardsSystem.planets.barnardaC.entities.EntityVolneskor;
import zaldarex.SolarSystem.core.prefab.entity.GSEntityMeteor;
import zaldarex.core.client.particles.EntityPlasmaBall;
import zaldarex.core.client.particles.EntityPlasmaLaser;
import zaldarex.core.particles.EntityIceSpike;
import zaldarex.galaxies.milkyway.SolarSystem.moons.io.entities.EntityBossGhast;
import zaldarex.galaxies.milkyway.systems.SolarSystem.moons.europa.entities.EntityEvolvedColdBlaze;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities.EntityCargoFluidRocket;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities.EntityTier4Rocket;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities.EntityTier5Rocket;
import zaldarex.galaxies.milkyway.systems.SolarSystem.planets.overworld.entities.EntityTier6Rocket;
import zaldarex.systems.SolarSystem.planets.venus.entities.EntityEvolvedFireBlaze;
import zaldarex.systems.SolarSystem.planets.venus.entities.EntityEvolvedFireCreeper;
import zaldarex.systems.SolarSystem.planets.venus.entities.EntityEvolvedFireSkeleton;
import zaldarex.systems.SolarSystem.planets.venus.entities.EntityEvolvedFireSpider;

public class GSEntities
{
	/**
	 * The counter behind the ids. It starts at 0 and is never reset, so calling initialize a
	 * second time would continue from 15.
	 */
	private static int nextID = 0;

	/** Registers the mod's entities with FML, each under the next free id of the mod (init). */
	public static void initialize()
	{
		// The ids follow the order of these lines. Inserting, removing or moving one shifts the id
		// of every entity after it; for example, a new line placed first would move Volneskor from
		// 0 to 1. Client and server must run the same list to agree.
		EntityRegistry.registerModEntity(EntityVolneskor.class, "Volneskor", nextID(), ZaldaRex.instance, 80, 3, true);
		EntityRegistry.registerModEntity(EntityEvolvedFireCreeper.class, "EvolvedFireCreeper", nextID(), ZaldaRex.instance, 80, 3, true);
		EntityRegistry.registerModEntity(EntityEvolvedFireBlaze.class, "EvolvedFireBlaze", nextID(), ZaldaRex.instance, 80, 3, true);
		EntityRegistry.registerModEntity(EntityEvolvedFireSkeleton.class, "EvolvedFireSkeleton", nextID(), ZaldaRex.instance, 80, 3, true);
		EntityRegistry.registerModEntity(EntityEvolvedFireSpider.class, "EvolvedFireSpider", nextID(), ZaldaRex.instance, 80, 3, true);
		EntityRegistry.registerModEntity(EntityEvolvedColdBlaze.class, "EvolvedColdBlaze", nextID(), ZaldaRex.instance, 80, 3, true);
		EntityRegistry.registerModEntity(EntityBossGhast.class, "BossGhast", nextID(), ZaldaRex.instance, 80, 3, true);
		EntityRegistry.registerModEntity(EntityIceSpike.class, "IceSpike", nextID(), ZaldaRex.instance, 64, 10, true);
		EntityRegistry.registerModEntity(EntityTier4Rocket.class, "Tier4Rocket", nextID(), ZaldaRex.instance, 150, 1, false);
		EntityRegistry.registerModEntity(EntityTier5Rocket.class, "Tier5Rocket", nextID(), ZaldaRex.instance, 150, 1, false);
		EntityRegistry.registerModEntity(EntityTier6Rocket.class, "Tier6Rocket", nextID(), ZaldaRex.instance, 150, 1, false);
		EntityRegistry.registerModEntity(EntityCargoFluidRocket.class, "CargoFluidRocket", nextID(), ZaldaRex.instance, 150, 1, false);
		EntityRegistry.registerModEntity(GSEntityMeteor.class, "Meteor", nextID(), ZaldaRex.instance, 150, 5, true);
		EntityRegistry.registerModEntity(EntityPlasmaBall.class, "PlasmaBall", nextID(), ZaldaRex.instance, 64, 10, true);
		EntityRegistry.registerModEntity(EntityPlasmaLaser.class, "PlasmaLaser", nextID(), ZaldaRex.instance, 64, 10, true);
	}

	/** The next free entity id of the mod. */
	private static int nextID()
	{
		// The post-increment returns the current value and then advances it: the first call
		// returns 0 and leaves 1.
		return nextID++;
	}
}
