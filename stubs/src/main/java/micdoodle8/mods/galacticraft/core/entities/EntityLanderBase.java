// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.entities.EntityLanderBase): what a player arrives in
// on a world: it is made where the player is, carries the player and sinks at its speed until it is on the ground.
package micdoodle8.mods.galacticraft.core.entities;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;

public abstract class EntityLanderBase extends Entity
{
    /** Blocks per tick it sinks. */
    private final double descentSpeed;

    protected EntityLanderBase(EntityPlayerMP player, float width, float height, double descentSpeed)
    {
        super(player.field_70170_p);
        this.func_70105_a(width, height);
        this.descentSpeed = descentSpeed;
        this.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
        this.field_70153_n = player;
        player.field_70154_o = this;
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        this.field_70181_x = this.field_70122_E ? 0.0D : -this.descentSpeed;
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
