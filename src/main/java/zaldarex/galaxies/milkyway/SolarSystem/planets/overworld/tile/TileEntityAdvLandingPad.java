/*
 * On its first tick, where field_72995_K is false, the centre lays fake blocks over the 24 places
 * around it; from then on each such tick it looks for a dockable entity in a one-block box over
 * the centre and lands or attaches it, or, finding none, releases the entity it had. dockedEntity
 * is the shared state: in this class it becomes non-null only through dockEntity, addFuel and
 * removeFuel pass through to it, and onDestroy warns it. getConnectedTiles collects attachable
 * machines from the ring just outside the 5x5 area.
 */
package zaldarex.galaxies.milkyway.SolarSystem.planets.overworld.tile;

import java.util.HashSet;
import java.util.List;

import micdoodle8.mods.galacticraft.api.entity.IDockable;
import micdoodle8.mods.galacticraft.api.entity.IFuelable;
import micdoodle8.mods.galacticraft.api.entity.ILandable;
import micdoodle8.mods.galacticraft.api.tile.IFuelDock;
import micdoodle8.mods.galacticraft.api.tile.ILandingPadAttachable;
import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import micdoodle8.mods.galacticraft.core.blocks.BlockMulti;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.tile.IMultiBlock;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fluids.FluidStack;

/**
 * The centre of a full 5x5 advanced landing pad (the 25 single pads join into it). It covers the other 24 places
 * with Galacticraft's fake blocks, docks the rocket that stands on it and hands fuel on to that rocket.
 */
public class TileEntityAdvLandingPad extends TileEntity implements IMultiBlock, IFuelable, IFuelDock
{
    /** The pad reaches this far from its centre on each side. */
    public static final int RADIUS = 2;

    /**
     * Null while nothing is docked; cleared when the box holds no dockable or the pad is
     * destroyed.
     */
    private IDockable dockedEntity;
    /**
     * Not saved, so after a reload the first tick runs onCreate again.
     */
    private boolean initialised;

    @Override
    public void func_145845_h()
    {
        if (!this.initialised)
        {
            if (!this.field_145850_b.field_72995_K)
            {
                this.onCreate(new BlockVec3(this));
            }

            this.initialised = true;
        }

        if (!this.field_145850_b.field_72995_K)
        {
            // For a centre at 10,64,20 the box spans 9.5 to 10.5, 64 to 65 and 19.5 to 20.5.
            final List<?> list = this.field_145850_b.func_72872_a(IFuelable.class, AxisAlignedBB.func_72330_a(this.field_145851_c - 0.5D, this.field_145848_d, this.field_145849_e - 0.5D, this.field_145851_c + 0.5D, this.field_145848_d + 1.0D, this.field_145849_e + 0.5D));
            boolean docked = false;

            for (final Object o : list)
            {
                // Entries with field_70128_L set are skipped; the cast expects every dockable
                // found to be an entity.
                if (o instanceof IDockable && !((Entity) o).field_70128_L)
                {
                    docked = true;
                    final IDockable fuelable = (IDockable) o;

                    // Nothing is redone for the entity already docked; a new one is landed at the
                    // centre's coordinates if it is ILandable, or else given this pad, and
                    // dockedEntity itself is left for dockEntity to set.
                    if (fuelable != this.dockedEntity && fuelable.isDockValid(this))
                    {
                        if (fuelable instanceof ILandable)
                        {
                            ((ILandable) fuelable).landEntity(this.field_145851_c, this.field_145848_d, this.field_145849_e);
                        }
                        else
                        {
                            fuelable.setPad(this);
                        }
                    }

                    // Only the first live dockable is handled; others in the box are ignored.
                    break;
                }
            }

            if (!docked)
            {
                // The old entity is told it has no pad before the reference is dropped.
                if (this.dockedEntity != null)
                {
                    this.dockedEntity.setPad(null);
                }

                this.dockedEntity = null;
            }
        }
    }

    @Override
    public boolean onActivated(EntityPlayer entityPlayer)
    {
        // Forwards to the block's own handler at the centre's coordinates, with the four trailing
        // arguments all 0.
        return this.func_145838_q().func_149727_a(this.field_145850_b, this.field_145851_c, this.field_145848_d, this.field_145849_e, entityPlayer, 0, 0, 0, 0);
    }

    @Override
    public void onCreate(BlockVec3 placedPosition)
    {
        // With RADIUS 2, x and z each run from -2 to 2: 25 places less the centre, so 24 fake
        // blocks, each given placedPosition.
        for (int x = -RADIUS; x <= RADIUS; x++)
        {
            for (int z = -RADIUS; z <= RADIUS; z++)
            {
                if (x != 0 || z != 0)
                {
                    final BlockVec3 vecToAdd = new BlockVec3(placedPosition.x + x, placedPosition.y, placedPosition.z + z);
                    ((BlockMulti) GCBlocks.fakeBlock).makeFakeBlock(this.field_145850_b, vecToAdd, placedPosition, 2);
                }
            }
        }
    }

    @Override
    public void onDestroy(TileEntity callingBlock)
    {
        final BlockVec3 thisBlock = new BlockVec3(this);

        // The 24 surrounding places are cleared before the centre itself.
        for (int x = -RADIUS; x <= RADIUS; x++)
        {
            for (int z = -RADIUS; z <= RADIUS; z++)
            {
                if (x != 0 || z != 0)
                {
                    this.field_145850_b.func_147468_f(thisBlock.x + x, thisBlock.y, thisBlock.z + z);
                }
            }
        }

        this.field_145850_b.func_147480_a(thisBlock.x, thisBlock.y, thisBlock.z, true);

        if (this.dockedEntity != null)
        {
            // The docked entity hears of it after the blocks are gone, then the reference is
            // dropped.
            this.dockedEntity.onPadDestroyed();
            this.dockedEntity = null;
        }
    }

    @Override
    public int addFuel(FluidStack liquid, boolean doFill)
    {
        // With nothing docked 0 is returned, which is what keeps the fuel loader from draining its
        // tank.
        if (this.dockedEntity != null)
        {
            return this.dockedEntity.addFuel(liquid, doFill);
        }

        return 0;
    }

    @Override
    public FluidStack removeFuel(int amount)
    {
        if (this.dockedEntity != null)
        {
            return this.dockedEntity.removeFuel(amount);
        }

        return null;
    }

    @Override
    public HashSet<ILandingPadAttachable> getConnectedTiles()
    {
        final HashSet<ILandingPadAttachable> connectedTiles = new HashSet<ILandingPadAttachable>();

        // The places along the pad's edge, one block outside it
        for (int x = this.field_145851_c - RADIUS - 1; x <= this.field_145851_c + RADIUS + 1; x++)
        {
            for (int z = this.field_145849_e - RADIUS - 1; z <= this.field_145849_e + RADIUS + 1; z++)
            {
                final boolean edgeX = x == this.field_145851_c - RADIUS - 1 || x == this.field_145851_c + RADIUS + 1;
                final boolean edgeZ = z == this.field_145849_e - RADIUS - 1 || z == this.field_145849_e + RADIUS + 1;

                // True when exactly one coordinate lies on the ring: with RADIUS 2 the ring is 3
                // from the centre, giving 4 sides of 5 places, 20 in all, with the four corners
                // left out.
                if (edgeX != edgeZ)
                {
                    final TileEntity tile = this.field_145850_b.func_147438_o(x, this.field_145848_d, z);

                    // A tile counts only if it also agrees to attach to this pad.
                    if (tile instanceof ILandingPadAttachable && this.isBlockAttachable(this.field_145850_b, x, this.field_145848_d, z))
                    {
                        connectedTiles.add((ILandingPadAttachable) tile);
                    }
                }
            }
        }

        return connectedTiles;
    }

    @Override
    public boolean isBlockAttachable(IBlockAccess world, int x, int y, int z)
    {
        final TileEntity tile = world.func_147438_o(x, y, z);

        if (tile instanceof ILandingPadAttachable)
        {
            // The tile is asked with the centre's coordinates; the advanced fuel loader agrees
            // because the tile there is this pad.
            return ((ILandingPadAttachable) tile).canAttachToLandingPad(world, this.field_145851_c, this.field_145848_d, this.field_145849_e);
        }

        return false;
    }

    @Override
    public IDockable getDockedEntity()
    {
        return this.dockedEntity;
    }

    @Override
    public void dockEntity(IDockable entity)
    {
        // Replaces any earlier entity without telling it.
        this.dockedEntity = entity;
    }
}
