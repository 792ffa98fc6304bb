package zaldarex.core.world.gen;

import zaldarex.api.BodiesHelper;
import zaldarex.api.dimension.IAdvancedSpace;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.galaxies.Moon;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldProviderSpace;
import micdoodle8.mods.galacticraft.api.world.IExitHeight;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

/**
 * The world provider of the mod's bodies. A body's gravity, temperature, wind, day length, air,
 * pressure and solar radiation are those registered with {@link BodiesHelper} for it.
 */
public abstract class WorldProviderAdvancedSpace extends WorldProviderSpace implements IAdvancedSpace, IExitHeight
{
	/** The index of this world's body in the lists of {@link BodiesHelper}. */
	protected int getIndexBody()
	{
		return BodiesHelper.bodies.indexOf(this.getCelestialBody());
	}

	@Override
	public float getGravity()
	{
		return BodiesHelper.gravityPlanet.get(this.getIndexBody());
	}

	@Override
	public float getThermalLevelModifier()
	{
		return BodiesHelper.tempPlanet.get(this.getIndexBody());
	}

	@Override
	public float getWindLevel()
	{
		return BodiesHelper.windPlanet.get(this.getIndexBody());
	}

	@Override
	public long getDayLength()
	{
		return BodiesHelper.dayPlanet.get(this.getIndexBody());
	}

	@Override
	public boolean hasBreathableAtmosphere()
	{
		return BodiesHelper.breathablePlanet.get(this.getIndexBody());
	}

	@Override
	public int AtmosphericPressure()
	{
		return BodiesHelper.pressurePlanet.get(this.getIndexBody());
	}

	@Override
	public boolean SolarRadiation()
	{
		return BodiesHelper.solarPlanet.get(this.getIndexBody());
	}

	@Override
	public boolean canSpaceshipTierPass(int tier)
	{
		return tier >= this.getCelestialBody().getTierRequirement();
	}

	/** The size of the sun seen from here: a moon sees it from its planet's distance. */
	public float getSolarSizeForMoon()
	{
		CelestialBody body = this.getCelestialBody();

		if (body instanceof Moon)
		{
			body = ((Moon) body).getParentPlanet();
		}

		return 1.0F / body.getRelativeDistanceFromCenter().unScaledDistance;
	}

	@Override
	public double getSolarWindMultiplier()
	{
		double solarSize = this.getSolarSizeForMoon();
		return solarSize * solarSize * solarSize * ConfigManagerCore.spaceStationEnergyScalar;
	}

	@Override
	public float getSolarRadiationMultiplier()
	{
		return 0.0F;
	}

	@Override
	public IAdvancedSpace.ClassBody getClassBody()
	{
		return null;
	}

	@Override
	public double getYCoordinateToTeleport()
	{
		return 1200.0D;
	}
}
