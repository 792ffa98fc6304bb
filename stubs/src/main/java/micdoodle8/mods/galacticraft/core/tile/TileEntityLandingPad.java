// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.tile.TileEntityLandingPad): the centre of a 3 by 3 landing pad: the rocket docked on it (docked by its tick) and the machines attached to its edge.
package micdoodle8.mods.galacticraft.core.tile;

import java.util.HashSet;
import java.util.List;

import micdoodle8.mods.galacticraft.api.entity.IDockable;
import micdoodle8.mods.galacticraft.api.tile.IFuelDock;
import micdoodle8.mods.galacticraft.api.tile.ILandingPadAttachable;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;

public class TileEntityLandingPad extends TileEntity implements IFuelDock
{
    /** The pad reaches this far from its centre on each side. */
    private static final int RADIUS = 1;

    private IDockable dockedEntity;

    /** Docks the first rocket standing on the pad that may dock at it, unless the rocket docked is still there. */
    @Override
    public void func_145845_h()
    {
        if (this.field_145850_b.field_72995_K)
        {
            return;
        }
        List<?> list = this.field_145850_b.func_72872_a(IDockable.class, AxisAlignedBB.func_72330_a(this.field_145851_c - RADIUS, this.field_145848_d, this.field_145849_e - RADIUS, this.field_145851_c + RADIUS + 1, this.field_145848_d + 2, this.field_145849_e + RADIUS + 1));
        for (Object o : list)
        {
            IDockable rocket = (IDockable) o;
            if (rocket == this.dockedEntity)
            {
                return;
            }
            if (rocket.isDockValid(this))
            {
                rocket.setPad(this);
                return;
            }
        }
    }

    @Override
    public void dockEntity(IDockable entity)
    {
        this.dockedEntity = entity;
    }

    /** The docked rocket; a rocket that is gone is docked no more. */
    @Override
    public IDockable getDockedEntity()
    {
        if (this.dockedEntity instanceof Entity && ((Entity) this.dockedEntity).field_70128_L)
        {
            this.dockedEntity = null;
        }
        return this.dockedEntity;
    }

    /** The attachable machines in the ring one block outside the pad (corners left out). */
    @Override
    public HashSet<ILandingPadAttachable> getConnectedTiles()
    {
        HashSet<ILandingPadAttachable> connected = new HashSet<ILandingPadAttachable>();
        for (int x = this.field_145851_c - RADIUS - 1; x <= this.field_145851_c + RADIUS + 1; x++)
        {
            for (int z = this.field_145849_e - RADIUS - 1; z <= this.field_145849_e + RADIUS + 1; z++)
            {
                boolean edgeX = x == this.field_145851_c - RADIUS - 1 || x == this.field_145851_c + RADIUS + 1;
                boolean edgeZ = z == this.field_145849_e - RADIUS - 1 || z == this.field_145849_e + RADIUS + 1;
                if (edgeX != edgeZ && this.isBlockAttachable(this.field_145850_b, x, this.field_145848_d, z))
                {
                    connected.add((ILandingPadAttachable) this.field_145850_b.func_147438_o(x, this.field_145848_d, z));
                }
            }
        }
        return connected;
    }

    @Override
    public boolean isBlockAttachable(IBlockAccess world, int x, int y, int z)
    {
        TileEntity tile = world.func_147438_o(x, y, z);
        return tile instanceof ILandingPadAttachable && ((ILandingPadAttachable) tile).canAttachToLandingPad(world, this.field_145851_c, this.field_145848_d, this.field_145849_e);
    }
}
