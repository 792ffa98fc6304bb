// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.vector.Vector3): a vector of three doubles.
package micdoodle8.mods.galacticraft.api.vector;

import net.minecraft.entity.Entity;

public class Vector3 implements Cloneable
{
    public double x;
    public double y;
    public double z;

    public Vector3(double x, double y, double z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3()
    {
        this(0, 0, 0);
    }

    public Vector3(double amount)
    {
        this(amount, amount, amount);
    }

    public Vector3(Entity entity)
    {
        this(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }

    public int intX()
    {
        return (int) Math.floor(this.x);
    }

    public int intY()
    {
        return (int) Math.floor(this.y);
    }

    public int intZ()
    {
        return (int) Math.floor(this.z);
    }

    @Override
    public Vector3 clone()
    {
        return new Vector3(this.x, this.y, this.z);
    }

    /** This vector turned by the angle (degrees) about the axis through the origin (Rodrigues' rotation); this one is left as it is. */
    public Vector3 rotate(float angle, Vector3 axis)
    {
        double length = Math.sqrt(axis.x * axis.x + axis.y * axis.y + axis.z * axis.z);
        double kx = axis.x / length;
        double ky = axis.y / length;
        double kz = axis.z / length;
        double theta = Math.toRadians(angle);
        double cos = Math.cos(theta);
        double sin = Math.sin(theta);
        double dot = kx * this.x + ky * this.y + kz * this.z;
        double crossX = ky * this.z - kz * this.y;
        double crossY = kz * this.x - kx * this.z;
        double crossZ = kx * this.y - ky * this.x;
        return new Vector3(this.x * cos + crossX * sin + kx * dot * (1 - cos), this.y * cos + crossY * sin + ky * dot * (1 - cos), this.z * cos + crossZ * sin + kz * dot * (1 - cos));
    }

    public Vector3 translate(Vector3 addition)
    {
        this.x += addition.x;
        this.y += addition.y;
        this.z += addition.z;
        return this;
    }
}
