/*
 * init builds the Alpha Centauri solar system and its star, and sets that star as the system's
 * main star. It then builds Proxima B and binds it to its dimension id and world provider. Last it
 * registers the system, the planet's properties, the dimension and the teleport type. The bodies
 * stay in public static fields once init has run.
 */
package zaldarex.galaxies.milkyway.systems.ACentauriSystem;

import zaldarex.ZaldaRex;
import zaldarex.api.BodiesHelper;
import zaldarex.core.configs.GSConfigDimensions;
import zaldarex.galaxies.milkyway.systems.ACentauriSystem.planets.proximaB.dimension.WorldProviderProximaB;

import micdoodle8.mods.galacticraft.api.GalacticraftRegistry;
import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.galaxies.GalaxyRegistry;
import micdoodle8.mods.galacticraft.api.galaxies.Planet;
import micdoodle8.mods.galacticraft.api.galaxies.SolarSystem;
import micdoodle8.mods.galacticraft.api.galaxies.Star;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.core.dimension.TeleportTypeMoon;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.DimensionManager;

/**
 * The Alpha Centauri system: its star Proxima Centauri and the planet Proxima B with its world
 * (gravity from 10.8 m/s^2, a day of 1000 ticks an hour).
 */
public class ACentauriSystemBodies
{
	public static SolarSystem ACentauriSystem;
	public static Star proximaCentauri;
	public static Planet proximaB;

	public static void init()
	{
		ACentauriSystem = new SolarSystem("acentauri", BodiesHelper.Galaxies.MILKYWAY.getName()).setMapPosition(new Vector3(-1.5, -1.2, 0));
		// The star must exist before setMainStar below; the cast back to Star is needed because
		// the chained setter returns a wider type.
		proximaCentauri = (Star) new Star("proximacentauri").setParentSolarSystem(ACentauriSystem).setTierRequired(-1);
		proximaCentauri.setBodyIcon(new ResourceLocation(ZaldaRex.ASSET_PREFIX, "textures/gui/celestialbodies/proximacentauri.png"));
		ACentauriSystem.setMainStar(proximaCentauri);

		proximaB = new Planet("proximab");
		proximaB.setParentSolarSystem(ACentauriSystem);
		proximaB.setPhaseShift(0.5F);
		proximaB.setRelativeSize(1.1F);
		proximaB.setRelativeDistanceFromCenter(new CelestialBody.ScalableDistance(0.75F, 0.75F));
		proximaB.setRelativeOrbitTime(0.03F);
		proximaB.setTierRequired(6);
		proximaB.setBodyIcon(new ResourceLocation(ZaldaRex.ASSET_PREFIX, "textures/gui/celestialbodies/proximab.png"));
		proximaB.setDimensionInfo(GSConfigDimensions.dimensionIDProximaB, WorldProviderProximaB.class);

		// The system is registered before the planet that names it as parent.
		GalaxyRegistry.registerSolarSystem(ACentauriSystem);
		BodiesHelper.registerBody(proximaB, BodiesHelper.calculateGravity(10.8F), 1, -1.0F, 1.0F, 268800L, false, true, true);

		// The provider type comes first, then the dimension under the same id; init must run only
		// once, since DimensionManager refuses an id registered twice.
		DimensionManager.registerProviderType(GSConfigDimensions.dimensionIDProximaB, WorldProviderProximaB.class, false);
		DimensionManager.registerDimension(GSConfigDimensions.dimensionIDProximaB, GSConfigDimensions.dimensionIDProximaB);
		GalacticraftRegistry.registerTeleportType(WorldProviderProximaB.class, new TeleportTypeMoon());
	}
}
