// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.tile.TileEntityDungeonSpawner): the boss spawner of a
// dungeon room, with the boss state its boss keeps up to date; nothing on the stand-in host gives it a room, so it
// spawns no boss.
package micdoodle8.mods.galacticraft.core.tile;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.core.entities.IBoss;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class TileEntityDungeonSpawner extends TileEntityAdvanced
{
    public IBoss boss;
    public boolean spawned;
    public boolean isBossDefeated;
    public boolean playerCheated;

    public TileEntityDungeonSpawner(Class<? extends IBoss> bossClass)
    {
    }

    /** The creatures removed from the room. */
    public List<Class<? extends EntityLiving>> getDisabledCreatures()
    {
        return new ArrayList<Class<? extends EntityLiving>>();
    }

    /** Sound does nothing on the stand-in host. */
    public void playSpawnSound(Entity entity)
    {
    }

    @Override
    public double getPacketRange()
    {
        return 0;
    }

    @Override
    public int getPacketCooldown()
    {
        return 0;
    }

    @Override
    public boolean isNetworkedTile()
    {
        return false;
    }
}
