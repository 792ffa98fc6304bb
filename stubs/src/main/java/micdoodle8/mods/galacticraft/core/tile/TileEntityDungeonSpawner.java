// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.tile.TileEntityDungeonSpawner): the boss spawner of a dungeon room: when a player enters the room it spawns the boss, and it keeps the room free of the creatures it names.
package micdoodle8.mods.galacticraft.core.tile;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.core.entities.IBoss;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class TileEntityDungeonSpawner extends TileEntityAdvanced
{
    public Class<? extends IBoss> bossClass;
    public IBoss boss;
    public boolean spawned;
    public boolean isBossDefeated;
    public boolean playerCheated;
    public Vector3 roomCoords;
    public Vector3 roomSize;

    public TileEntityDungeonSpawner(Class<? extends IBoss> bossClass)
    {
        this.bossClass = bossClass;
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

    public void setRoom(Vector3 coords, Vector3 size)
    {
        this.roomCoords = coords;
        this.roomSize = size;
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

    @Override
    public void func_145845_h()
    {
        super.func_145845_h();
        World world = this.field_145850_b;
        if (this.roomCoords == null || this.roomSize == null || world == null || world.field_72995_K)
        {
            return;
        }
        AxisAlignedBB room = AxisAlignedBB.func_72330_a(this.roomCoords.x, this.roomCoords.y, this.roomCoords.z, this.roomCoords.x + this.roomSize.x, this.roomCoords.y + this.roomSize.y, this.roomCoords.z + this.roomSize.z);

        for (Class<? extends EntityLiving> creature : this.getDisabledCreatures())
        {
            for (Object entity : world.func_72872_a(creature, room))
            {
                ((Entity) entity).func_70106_y();
            }
        }

        if (this.boss instanceof Entity && ((Entity) this.boss).field_70128_L)
        {
            this.boss = null;
        }
        if (!this.spawned && !this.isBossDefeated && this.boss == null && !world.func_72872_a(EntityPlayer.class, room).isEmpty())
        {
            try
            {
                IBoss newBoss = this.bossClass.getConstructor(World.class).newInstance(world);
                Entity bossEntity = (Entity) newBoss;
                bossEntity.func_70107_b(this.field_145851_c + 0.5, this.field_145848_d + 1.0, this.field_145849_e + 0.5);
                newBoss.setRoom(this.roomCoords, this.roomSize);
                newBoss.onBossSpawned(this);
                world.func_72838_d(bossEntity);
                this.playSpawnSound(bossEntity);
                this.boss = newBoss;
                this.spawned = true;
            }
            catch (ReflectiveOperationException e)
            {
                throw new IllegalStateException("cannot make the boss " + this.bossClass.getName(), e);
            }
        }
    }
}
