// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.prefab.entity.EntitySpaceshipBase): a rocket and its launch: ignited, it counts down, launches, climbs and leaves at the exit height of its world.
package micdoodle8.mods.galacticraft.api.prefab.entity;

import java.util.ArrayList;
import java.util.List;

import io.netty.buffer.ByteBuf;
import micdoodle8.mods.galacticraft.api.world.IExitHeight;
import micdoodle8.mods.galacticraft.core.network.IPacketReceiver;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntitySpaceshipBase extends Entity implements IPacketReceiver
{
    public enum EnumLaunchPhase
    {
        UNIGNITED,
        IGNITED,
        LAUNCHED
    }

    /** Height rockets leave at in worlds that name none. */
    private static final double DEFAULT_EXIT_HEIGHT = 1200.0D;

    public int launchPhase = EnumLaunchPhase.UNIGNITED.ordinal();
    /** Ticks left before an ignited rocket launches. */
    public int timeUntilLaunch;
    /** Ticks since launch. */
    public float timeSinceLaunch;

    public EntitySpaceshipBase(World world)
    {
        super(world);
    }

    /** Ticks from ignition to launch. */
    public abstract int getPreLaunchWait();

    /** The rocket has left its world: carry its rider on (or end the flight). */
    public abstract void onReachAtmosphere();

    public abstract List<ItemStack> getItemsDropped(List<ItemStack> droppedItems);

    public boolean getLaunched()
    {
        return this.launchPhase == EnumLaunchPhase.LAUNCHED.ordinal();
    }

    public void cancelLaunch()
    {
        this.launchPhase = EnumLaunchPhase.UNIGNITED.ordinal();
        this.timeUntilLaunch = 0;
    }

    /** The countdown is over: the rocket is in flight. */
    public void onLaunch()
    {
        this.launchPhase = EnumLaunchPhase.LAUNCHED.ordinal();
        this.timeSinceLaunch = 0;
    }

    /** Counts down, launches, moves by its motion, and leaves the world above its exit height. */
    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();

        if (this.launchPhase == EnumLaunchPhase.IGNITED.ordinal())
        {
            if (this.timeUntilLaunch > 0)
            {
                this.timeUntilLaunch--;
            }
            if (this.timeUntilLaunch <= 0)
            {
                this.onLaunch();
            }
        }
        else if (this.launchPhase == EnumLaunchPhase.LAUNCHED.ordinal())
        {
            this.timeSinceLaunch++;
        }

        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);

        if (this.getLaunched() && !this.field_70128_L && this.field_70163_u > this.getExitHeight())
        {
            this.onReachAtmosphere();
        }
    }

    private double getExitHeight()
    {
        if (this.field_70170_p != null && this.field_70170_p.field_73011_w instanceof IExitHeight)
        {
            return ((IExitHeight) this.field_70170_p.field_73011_w).getYCoordinateToTeleport();
        }
        return DEFAULT_EXIT_HEIGHT;
    }

    /** Drops what getItemsDropped names where the rocket stands. */
    public void dropShipAsItem()
    {
        if (this.field_70170_p.field_72995_K)
        {
            return;
        }
        for (ItemStack stack : this.getItemsDropped(new ArrayList<ItemStack>()))
        {
            if (stack != null)
            {
                this.func_70099_a(stack, 0.0F);
            }
        }
    }

    /** The rocket sound: sound does nothing on the stand-in host. */
    public void stopRocketSound()
    {
    }

    @Override
    public void getNetworkedData(ArrayList<Object> sendData)
    {
        sendData.add(this.launchPhase);
        sendData.add(this.timeUntilLaunch);
        sendData.add(this.timeSinceLaunch);
    }

    @Override
    public void decodePacketdata(ByteBuf buffer)
    {
        this.launchPhase = buffer.readInt();
        this.timeUntilLaunch = buffer.readInt();
        this.timeSinceLaunch = buffer.readFloat();
    }

    @Override
    protected void func_70088_a()
    {
    }

    @Override
    protected void func_70014_b(NBTTagCompound nbt)
    {
        nbt.func_74768_a("launchPhase", this.launchPhase);
        nbt.func_74768_a("timeUntilLaunch", this.timeUntilLaunch);
        nbt.func_74776_a("timeSinceLaunch", this.timeSinceLaunch);
    }

    @Override
    protected void func_70037_a(NBTTagCompound nbt)
    {
        this.launchPhase = nbt.func_74762_e("launchPhase");
        this.timeUntilLaunch = nbt.func_74762_e("timeUntilLaunch");
        this.timeSinceLaunch = nbt.func_74760_g("timeSinceLaunch");
    }
}
