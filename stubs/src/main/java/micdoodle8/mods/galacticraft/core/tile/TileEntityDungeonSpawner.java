// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.tile.TileEntityDungeonSpawner): the boss spawner of a
// dungeon room, with the boss state its boss keeps up to date; on the server it spawns its boss (made from the boss
// class, with the world) above itself once a player comes within SPAWN_RANGE, while none is spawned or defeated.
package micdoodle8.mods.galacticraft.core.tile;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.core.entities.IBoss;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class TileEntityDungeonSpawner extends TileEntityAdvanced
{
    public IBoss boss;
    public boolean spawned;
    public boolean isBossDefeated;
    public boolean playerCheated;
    /** How near a player must come for the boss to be spawned. */
    private static final double SPAWN_RANGE = 20.0D;
    private final Class<? extends IBoss> bossClass;

    public TileEntityDungeonSpawner(Class<? extends IBoss> bossClass)
    {
        this.bossClass = bossClass;
    }

    @Override
    public void func_145845_h()
    {
        super.func_145845_h();
        World world = this.field_145850_b;
        if (world.field_72995_K || this.spawned || this.isBossDefeated || world.func_72977_a(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D, SPAWN_RANGE) == null)
        {
            return;
        }
        try
        {
            this.boss = this.bossClass.getConstructor(World.class).newInstance(world);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("cannot make the boss " + this.bossClass.getName(), e);
        }
        Entity entity = (Entity) this.boss;
        entity.func_70107_b(this.field_145851_c + 0.5D, this.field_145848_d + 1.0D, this.field_145849_e + 0.5D);
        this.boss.onBossSpawned(this);
        world.func_72838_d(entity);
        this.spawned = true;
        this.playSpawnSound(entity);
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
