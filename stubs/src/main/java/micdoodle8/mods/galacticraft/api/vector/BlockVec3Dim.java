// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.vector.BlockVec3Dim): an integer block position in a dimension.
package micdoodle8.mods.galacticraft.api.vector;

public class BlockVec3Dim
{
    public int x;
    public int y;
    public int z;
    public int dim;

    public BlockVec3Dim(int x, int y, int z, int dim)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.dim = dim;
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof BlockVec3Dim))
        {
            return false;
        }
        BlockVec3Dim v = (BlockVec3Dim) o;
        return this.x == v.x && this.y == v.y && this.z == v.z && this.dim == v.dim;
    }

    @Override
    public int hashCode()
    {
        return (((this.x * 379 + this.y) * 373 + this.z) * 7) ^ this.dim;
    }
}
