// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.entity.ILandable): what lands on a pad by itself.
package micdoodle8.mods.galacticraft.api.entity;

public interface ILandable
{
    void landEntity(int x, int y, int z);
}
