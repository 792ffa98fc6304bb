// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.galaxies.CelestialBody): a body of a solar system; keeps what its setters set.
package micdoodle8.mods.galacticraft.api.galaxies;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldProvider;

public abstract class CelestialBody
{
    protected final String bodyName;
    protected int dimensionID = 0;
    protected Class<? extends WorldProvider> providerClass;
    protected int tierRequired = 0;
    protected float relativeSize = 1.0F;
    protected ScalableDistance relativeDistanceFromCenter = new ScalableDistance(1.0F, 1.0F);
    protected float relativeOrbitTime = 1.0F;
    protected float phaseShift = 0.0F;
    protected float ringColorR = 1.0F;
    protected float ringColorG = 1.0F;
    protected float ringColorB = 1.0F;
    protected ResourceLocation celestialBodyIcon;

    public CelestialBody(String bodyName)
    {
        this.bodyName = bodyName.toLowerCase();
    }

    public String getName()
    {
        return this.bodyName;
    }

    /** "planet", "moon", ...: what kind of body it is. */
    public abstract String getUnlocalizedNamePrefix();

    /** The translation key of the body: its kind and its name. */
    public String getUnlocalizedName()
    {
        return this.getUnlocalizedNamePrefix() + "." + this.bodyName;
    }

    /** The body's world: its dimension and the provider class. */
    public CelestialBody setDimensionInfo(int dimID, Class<? extends WorldProvider> providerClass)
    {
        this.dimensionID = dimID;
        this.providerClass = providerClass;
        return this;
    }

    public int getDimensionID()
    {
        return this.dimensionID;
    }

    public Class<? extends WorldProvider> getWorldProvider()
    {
        return this.providerClass;
    }

    public CelestialBody setTierRequired(int tier)
    {
        this.tierRequired = tier;
        return this;
    }

    public int getTierRequirement()
    {
        return this.tierRequired;
    }

    public CelestialBody setRelativeSize(float relativeSize)
    {
        this.relativeSize = relativeSize;
        return this;
    }

    public float getRelativeSize()
    {
        return this.relativeSize;
    }

    public CelestialBody setRelativeDistanceFromCenter(ScalableDistance distance)
    {
        this.relativeDistanceFromCenter = distance;
        return this;
    }

    public ScalableDistance getRelativeDistanceFromCenter()
    {
        return this.relativeDistanceFromCenter;
    }

    public CelestialBody setRelativeOrbitTime(float relativeOrbitTime)
    {
        this.relativeOrbitTime = relativeOrbitTime;
        return this;
    }

    public float getRelativeOrbitTime()
    {
        return this.relativeOrbitTime;
    }

    public CelestialBody setPhaseShift(float phaseShift)
    {
        this.phaseShift = phaseShift;
        return this;
    }

    public float getPhaseShift()
    {
        return this.phaseShift;
    }

    public CelestialBody setRingColorRGB(float r, float g, float b)
    {
        this.ringColorR = r;
        this.ringColorG = g;
        this.ringColorB = b;
        return this;
    }

    public float getRingColorR()
    {
        return this.ringColorR;
    }

    public float getRingColorG()
    {
        return this.ringColorG;
    }

    public float getRingColorB()
    {
        return this.ringColorB;
    }

    public CelestialBody setBodyIcon(ResourceLocation icon)
    {
        this.celestialBodyIcon = icon;
        return this;
    }

    public ResourceLocation getBodyIcon()
    {
        return this.celestialBodyIcon;
    }

    /** A distance from the body the orbit goes round, unscaled and scaled for the map. */
    public static class ScalableDistance
    {
        public final float unScaledDistance;
        public final float scaledDistance;

        public ScalableDistance(float unScaledDistance, float scaledDistance)
        {
            this.unScaledDistance = unScaledDistance;
            this.scaledDistance = scaledDistance;
        }
    }
}
