// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.prefab.entity.EntityTieredRocket): a player rocket of a tier and a type; at the top of its flight it hands its rider on and is gone.
package micdoodle8.mods.galacticraft.api.prefab.entity;

import micdoodle8.mods.galacticraft.api.entity.IRocketType;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityTieredRocket extends EntityAutoRocket implements IRocketType
{
    public EnumRocketType rocketType;

    public EntityTieredRocket(World world)
    {
        super(world);
    }

    public EntityTieredRocket(World world, double x, double y, double z)
    {
        super(world, x, y, z);
    }

    /** The rider leaves with the rocket: its cargo, fuel and rocket are noted for the arrival. */
    public abstract void onTeleport(EntityPlayerMP player);

    /** How far the camera stays behind the rider. */
    public abstract float getCameraZoom();

    /** Whether the rider sees the rocket from behind at first. */
    public abstract boolean defaultThirdPerson();

    /** The angle the rocket model turns by to sit on its pad. */
    public abstract float getRotateOffset();

    /** The inventory of the rocket's type. */
    @Override
    public int func_70302_i_()
    {
        return this.rocketType == null ? 0 : this.rocketType.getInventorySpace();
    }

    @Override
    public EnumRocketType getType()
    {
        return this.rocketType;
    }

    @Override
    public boolean isPlayerRocket()
    {
        return true;
    }

    @Override
    public boolean shouldMoveClientSide()
    {
        return true;
    }

    @Override
    public void onReachAtmosphere()
    {
        if (this.field_70170_p.field_72995_K)
        {
            this.stopRocketSound();
            return;
        }
        if (this.field_70153_n instanceof EntityPlayerMP)
        {
            this.onTeleport((EntityPlayerMP) this.field_70153_n);
        }
        this.func_70106_y();
    }

    @Override
    protected void func_70014_b(NBTTagCompound nbt)
    {
        super.func_70014_b(nbt);
        nbt.func_74768_a("rocketType", this.rocketType == null ? 0 : this.rocketType.getIndex());
    }

    @Override
    protected void func_70037_a(NBTTagCompound nbt)
    {
        super.func_70037_a(nbt);
        this.rocketType = EnumRocketType.values()[nbt.func_74762_e("rocketType")];
    }
}
