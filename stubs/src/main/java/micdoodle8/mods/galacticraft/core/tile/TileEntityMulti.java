// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.tile.TileEntityMulti): the tile entity of a fake block: where its machine's main block is.
package micdoodle8.mods.galacticraft.core.tile;

import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class TileEntityMulti extends TileEntity
{
    public BlockVec3 mainBlockPosition;

    /** The tile entity of the machine's main block; null while none is known. */
    public TileEntity getMainBlockTile()
    {
        if (this.mainBlockPosition == null)
        {
            return null;
        }
        return this.field_145850_b.func_147438_o(this.mainBlockPosition.x, this.mainBlockPosition.y, this.mainBlockPosition.z);
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt)
    {
        super.func_145839_a(nbt);
        if (nbt.func_74764_b("mainBlockX"))
        {
            this.mainBlockPosition = new BlockVec3(nbt.func_74762_e("mainBlockX"), nbt.func_74762_e("mainBlockY"), nbt.func_74762_e("mainBlockZ"));
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt)
    {
        super.func_145841_b(nbt);
        if (this.mainBlockPosition != null)
        {
            nbt.func_74768_a("mainBlockX", this.mainBlockPosition.x);
            nbt.func_74768_a("mainBlockY", this.mainBlockPosition.y);
            nbt.func_74768_a("mainBlockZ", this.mainBlockPosition.z);
        }
    }
}
