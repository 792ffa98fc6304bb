// Stand-in for Galacticraft 3 (micdoodle8.mods.galacticraft.core.oxygen.ThreadFindSeal): the seal search of a sealer, run at once: it fills the space above the sealer; a space that ends before the sealer's limit is sealed and its air becomes breathable, an open one loses its breathable air.
package micdoodle8.mods.galacticraft.core.oxygen;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import micdoodle8.mods.galacticraft.api.vector.BlockVec3;
import micdoodle8.mods.galacticraft.core.blocks.GCBlocks;
import micdoodle8.mods.galacticraft.core.tile.TileEntityOxygenSealer;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.world.World;

public class ThreadFindSeal
{
    /** Whether the search is still running. */
    public AtomicBoolean looping = new AtomicBoolean();
    /** Whether the space was found sealed. */
    public AtomicBoolean sealedFinal = new AtomicBoolean();

    public ThreadFindSeal(TileEntityOxygenSealer sealer)
    {
        this.looping.set(true);
        this.search(sealer.func_145831_w(), new BlockVec3(sealer.field_145851_c, sealer.field_145848_d + 1, sealer.field_145849_e), sealer.getFindSealChecks());
        this.looping.set(false);
    }

    private void search(World world, BlockVec3 start, int checks)
    {
        Set<BlockVec3> space = new HashSet<BlockVec3>();
        Deque<BlockVec3> queue = new ArrayDeque<BlockVec3>();
        boolean sealed = checks > 0;
        if (sealed && passesAir(world, start, 1))
        {
            space.add(start);
            queue.add(start);
        }
        while (sealed && !queue.isEmpty())
        {
            BlockVec3 at = queue.poll();
            for (int side = 0; side < 6; side++)
            {
                BlockVec3 next = at.newVecSide(side);
                if (space.contains(next))
                {
                    continue;
                }
                if (next.y < 0 || next.y > 255)
                {
                    sealed = false;
                    break;
                }
                if (passesAir(world, next, side ^ 1))
                {
                    space.add(next);
                    queue.add(next);
                    if (space.size() > checks)
                    {
                        sealed = false;
                        break;
                    }
                }
            }
        }
        this.sealedFinal.set(sealed);

        List<BlockVec3> changed = new ArrayList<BlockVec3>();
        for (BlockVec3 vec : space)
        {
            Block block = vec.getBlock(world);
            if (sealed && block == Blocks.field_150350_a)
            {
                changed.add(vec);
            }
            else if (!sealed && block == GCBlocks.breatheableAir)
            {
                changed.add(vec);
            }
        }
        for (BlockVec3 vec : changed)
        {
            world.func_147465_d(vec.x, vec.y, vec.z, sealed ? GCBlocks.breatheableAir : Blocks.field_150350_a, 0, 3);
        }
    }

    private static boolean passesAir(World world, BlockVec3 vec, int side)
    {
        Block block = vec.getBlock(world);
        return block == GCBlocks.breatheableAir || OxygenPressureProtocol.canBlockPassAir(world, block, vec, side);
    }
}
