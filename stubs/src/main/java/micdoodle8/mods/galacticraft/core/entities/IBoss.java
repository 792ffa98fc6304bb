// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.entities.IBoss): a dungeon boss, told its room and its spawner.
package micdoodle8.mods.galacticraft.core.entities;

import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.core.tile.TileEntityDungeonSpawner;

public interface IBoss
{
    void setRoom(Vector3 roomCoords, Vector3 roomSize);

    void onBossSpawned(TileEntityDungeonSpawner spawner);
}
