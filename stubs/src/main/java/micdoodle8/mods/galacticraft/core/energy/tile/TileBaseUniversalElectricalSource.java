// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalElectricalSource): a tile that makes energy and hands it out on its output sides, straight to machines or along wires.
package micdoodle8.mods.galacticraft.core.energy.tile;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public abstract class TileBaseUniversalElectricalSource extends TileBaseUniversalElectrical
{
    /** The most wire blocks a network search goes through. */
    private static final int MAX_WIRES = 1024;

    /** A source takes nothing in. */
    @Override
    public EnumSet<ForgeDirection> getElectricalInputDirections()
    {
        return EnumSet.noneOf(ForgeDirection.class);
    }

    /** The output side that matters most; UNKNOWN when the tile has none. */
    public ForgeDirection getElectricalOutputDirectionMain()
    {
        EnumSet<ForgeDirection> outputs = this.getElectricalOutputDirections();
        return outputs.isEmpty() ? ForgeDirection.UNKNOWN : outputs.iterator().next();
    }

    /**
     * Hands out what it can give this tick (up to its maximum output) to the electric tiles beside its output sides,
     * directly or through connected wires, in equal shares; returns what was handed out.
     */
    public float produce()
    {
        if (this.field_145850_b == null || this.field_145850_b.field_72995_K)
        {
            return 0.0F;
        }
        List<TileBaseUniversalElectrical> acceptors = new ArrayList<TileBaseUniversalElectrical>();
        List<ForgeDirection> acceptorSides = new ArrayList<ForgeDirection>();
        Set<BlockVec3> visited = new HashSet<BlockVec3>();
        visited.add(new BlockVec3(this));
        for (ForgeDirection dir : this.getElectricalOutputDirections())
        {
            this.collectAcceptors(new BlockVec3(this), dir, visited, acceptors, acceptorSides);
        }
        float available = this.storage.extractEnergyGC(this.storage.getMaxExtract(), true);
        float sent = 0.0F;
        for (int i = 0; i < acceptors.size() && available - sent > 0; i++)
        {
            float share = (available - sent) / (acceptors.size() - i);
            TileBaseUniversalElectrical acceptor = acceptors.get(i);
            float taken = acceptor.receiveEnergyGC(acceptorSides.get(i), share, false);
            if (taken > 0)
            {
                acceptor.poweredByTierGC = this.tierGC;
            }
            sent += taken;
        }
        this.storage.extractEnergyGC(sent, false);
        return sent;
    }

    private void collectAcceptors(BlockVec3 from, ForgeDirection dir, Set<BlockVec3> visited, List<TileBaseUniversalElectrical> acceptors, List<ForgeDirection> acceptorSides)
    {
        Deque<BlockVec3> wires = new ArrayDeque<BlockVec3>();
        Deque<ForgeDirection> steps = new ArrayDeque<ForgeDirection>();
        wires.add(from);
        steps.add(dir);
        int searched = 0;
        while (!wires.isEmpty() && searched < MAX_WIRES)
        {
            BlockVec3 at = wires.poll();
            ForgeDirection step = steps.poll();
            BlockVec3 next = new BlockVec3(at.x + step.offsetX, at.y + step.offsetY, at.z + step.offsetZ);
            if (!visited.add(next))
            {
                continue;
            }
            TileEntity tile = this.field_145850_b.func_147438_o(next.x, next.y, next.z);
            if (tile instanceof TileBaseUniversalConductor)
            {
                searched++;
                for (ForgeDirection onward : ForgeDirection.VALID_DIRECTIONS)
                {
                    wires.add(next);
                    steps.add(onward);
                }
            }
            else if (tile instanceof TileBaseUniversalElectrical && !acceptors.contains(tile))
            {
                acceptors.add((TileBaseUniversalElectrical) tile);
                acceptorSides.add(step.getOpposite());
            }
        }
    }
}
