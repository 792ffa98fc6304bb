// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.transmission.NetworkType): the kinds of network a tile connects to.
package micdoodle8.mods.galacticraft.api.transmission;

public enum NetworkType
{
    POWER
}
