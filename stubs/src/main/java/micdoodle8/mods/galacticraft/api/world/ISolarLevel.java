// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.world.ISolarLevel): worlds that scale solar power.
package micdoodle8.mods.galacticraft.api.world;

public interface ISolarLevel
{
    double getSolarEnergyMultiplier();
}
