// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.galaxies.CelestialBody): a body of a solar system; keeps what its setters set and
// something reads (size, orbit time, phase and icon are for the map screen, which draws nothing here).
package micdoodle8.mods.galacticraft.api.galaxies;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldProvider;

public abstract class CelestialBody
{
    protected final String bodyName;
    protected int dimensionID = 0;
    protected Class<? extends WorldProvider> providerClass;
    protected int tierRequired = 0;
    protected ScalableDistance relativeDistanceFromCenter = new ScalableDistance(1.0F, 1.0F);
    protected float ringColorR;
    protected float ringColorG;
    protected float ringColorB;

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
        return this;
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
        return this;
    }

    public CelestialBody setPhaseShift(float phaseShift)
    {
        return this;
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
        return this;
    }

    /** A distance from the body the orbit goes round, unscaled and scaled for the map (the map's is not kept). */
    public static class ScalableDistance
    {
        public final float unScaledDistance;

        public ScalableDistance(float unScaledDistance, float scaledDistance)
        {
            this.unScaledDistance = unScaledDistance;
        }
    }
}
