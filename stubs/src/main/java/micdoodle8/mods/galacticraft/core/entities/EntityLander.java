// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.entities.EntityLander): the lander a player arrives in: it carries the player and sinks until it is on the ground.
package micdoodle8.mods.galacticraft.core.entities;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityLander extends Entity
{
    /** Blocks per tick the lander sinks. */
    private static final double DESCENT_SPEED = 1.0D;

    public EntityLander(World world)
    {
        super(world);
        this.func_70105_a(3.0F, 4.25F);
    }

    /** A lander where the player is, with the player in it. */
    public EntityLander(EntityPlayerMP player)
    {
        this(player.field_70170_p);
        this.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
        this.field_70153_n = player;
        player.field_70154_o = this;
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        this.field_70181_x = this.field_70122_E ? 0.0D : -DESCENT_SPEED;
        this.func_70091_d(0.0D, this.field_70181_x, 0.0D);
    }

    @Override
    protected void func_70088_a()
    {
    }

    @Override
    protected void func_70037_a(NBTTagCompound nbt)
    {
    }

    @Override
    protected void func_70014_b(NBTTagCompound nbt)
    {
    }
}
