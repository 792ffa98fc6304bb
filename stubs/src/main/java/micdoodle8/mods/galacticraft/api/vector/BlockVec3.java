// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.api.vector.BlockVec3): an integer block position.
package micdoodle8.mods.galacticraft.api.vector;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockVec3 implements Cloneable
{
    public int x;
    public int y;
    public int z;

    public BlockVec3(int x, int y, int z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockVec3(TileEntity tile)
    {
        this(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e);
    }

    @Override
    public BlockVec3 clone()
    {
        return new BlockVec3(this.x, this.y, this.z);
    }

    public BlockVec3 translate(int dx, int dy, int dz)
    {
        this.x += dx;
        this.y += dy;
        this.z += dz;
        return this;
    }

    /** The neighbouring position on the given side (0 down, 1 up, 2 north, 3 south, 4 west, 5 east). */
    public BlockVec3 newVecSide(int side)
    {
        BlockVec3 vec = new BlockVec3(this.x, this.y, this.z);
        switch (side)
        {
        case 0:
            vec.y--;
            break;
        case 1:
            vec.y++;
            break;
        case 2:
            vec.z--;
            break;
        case 3:
            vec.z++;
            break;
        case 4:
            vec.x--;
            break;
        case 5:
            vec.x++;
            break;
        default:
            break;
        }
        return vec;
    }

    public TileEntity getTileEntityOnSide(World world, ForgeDirection side)
    {
        return world.func_147438_o(this.x + side.offsetX, this.y + side.offsetY, this.z + side.offsetZ);
    }

    public Block getBlock(World world)
    {
        return world.func_147439_a(this.x, this.y, this.z);
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof BlockVec3))
        {
            return false;
        }
        BlockVec3 v = (BlockVec3) o;
        return this.x == v.x && this.y == v.y && this.z == v.z;
    }

    @Override
    public int hashCode()
    {
        return ((this.x * 379 + this.y) * 373 + this.z) * 7;
    }
}
