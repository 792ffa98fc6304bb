// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider): the settings of a space world.
package micdoodle8.mods.galacticraft.api.world;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;

public interface IGalacticraftWorldProvider
{
    float getGravity();

    double getMeteorFrequency();

    double getFuelUsageMultiplier();

    boolean canSpaceshipTierPass(int tier);

    float getFallDamageModifier();

    float getSoundVolReductionAmount();

    boolean hasBreathableAtmosphere();

    float getThermalLevelModifier();

    float getWindLevel();

    CelestialBody getCelestialBody();

    /** The size of the sun seen from the world (1 on the overworld). */
    float getSolarSize();
}
