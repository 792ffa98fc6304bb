// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.world.IZeroGDimension): marks worlds without gravity.
package micdoodle8.mods.galacticraft.api.world;

public interface IZeroGDimension
{
}
