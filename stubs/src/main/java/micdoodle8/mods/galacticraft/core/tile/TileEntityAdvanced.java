// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.tile.TileEntityAdvanced): a tile entity that counts its ticks and writes its @NetworkedField fields (and extra data) into packets and reads them back.
package micdoodle8.mods.galacticraft.core.tile;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import io.netty.buffer.ByteBuf;
import micdoodle8.mods.galacticraft.core.network.IPacketReceiver;
import micdoodle8.mods.miccore.Annotations.NetworkedField;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

public abstract class TileEntityAdvanced extends TileEntity implements IPacketReceiver
{
    public long ticks = 0;

    /** How far from the tile its packets reach. */
    public abstract double getPacketRange();

    /** Ticks between two packets. */
    public abstract int getPacketCooldown();

    /** Whether the tile sends packets at all. */
    public abstract boolean isNetworkedTile();

    @Override
    public void func_145845_h()
    {
        this.ticks++;
    }

    /** Adds data beyond the networked fields to an outgoing packet. */
    public void addExtraNetworkedData(List<Object> networkedList)
    {
    }

    /** Reads what addExtraNetworkedData wrote. */
    public void readExtraNetworkedData(ByteBuf dataStream)
    {
    }

    /** The values of the @NetworkedField fields (from the base class down, by name), then the extra data. */
    @Override
    public void getNetworkedData(ArrayList<Object> sendData)
    {
        try
        {
            for (Field field : this.networkedFields())
            {
                sendData.add(field.get(this));
            }
        }
        catch (IllegalAccessException e)
        {
            throw new IllegalStateException(e);
        }
        this.addExtraNetworkedData(sendData);
    }

    /** Reads the networked fields in the order getNetworkedData writes them, then the extra data. */
    @Override
    public void decodePacketdata(ByteBuf buffer)
    {
        try
        {
            for (Field field : this.networkedFields())
            {
                Class<?> type = field.getType();
                if (type == int.class)
                {
                    field.setInt(this, buffer.readInt());
                }
                else if (type == float.class)
                {
                    field.setFloat(this, buffer.readFloat());
                }
                else if (type == double.class)
                {
                    field.setDouble(this, buffer.readDouble());
                }
                else if (type == boolean.class)
                {
                    field.setBoolean(this, buffer.readBoolean());
                }
                else if (type == long.class)
                {
                    field.setLong(this, buffer.readLong());
                }
                else if (type == FluidTank.class)
                {
                    FluidTank tank = (FluidTank) field.get(this);
                    int capacity = buffer.readInt();
                    int fluidID = buffer.readInt();
                    int amount = buffer.readInt();
                    tank.setCapacity(capacity);
                    tank.setFluid(fluidID < 0 ? null : new FluidStack(FluidRegistry.getFluid(fluidID), amount));
                }
                else
                {
                    throw new IllegalStateException("cannot read a networked field of type " + type.getName());
                }
            }
        }
        catch (IllegalAccessException e)
        {
            throw new IllegalStateException(e);
        }
        this.readExtraNetworkedData(buffer);
    }

    private List<Field> networkedFields()
    {
        List<Field> fields = new ArrayList<Field>();
        List<Class<?>> classes = new ArrayList<Class<?>>();
        for (Class<?> c = this.getClass(); c != null && c != TileEntity.class; c = c.getSuperclass())
        {
            classes.add(0, c);
        }
        for (Class<?> c : classes)
        {
            Field[] declared = c.getDeclaredFields();
            Arrays.sort(declared, new Comparator<Field>()
            {
                @Override
                public int compare(Field a, Field b)
                {
                    return a.getName().compareTo(b.getName());
                }
            });
            for (Field field : declared)
            {
                if (field.isAnnotationPresent(NetworkedField.class) && !Modifier.isStatic(field.getModifiers()))
                {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
